/*
 * Fragment that loads the product list and shows it in a RecyclerView. setupUI builds the adapter
 * and then sets off the load through the view model. setupObserver watches the list LiveData and
 * switches between the shimmer placeholder and the list according to the resource status. Tapping
 * a product turns it into JSON with Gson and passes that string to the add-to-cart screen.
 */
package com.alviria.ui.purchase.product_list

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.alviria.R
import com.alviria.data.Status
import com.alviria.databinding.FragmentProductListBinding
import com.alviria.ui.base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductList : Hilt_ProductList<FragmentProductListBinding, ProductListViewModel>(),
    ProductListNavigator {

    private val productListViewModel: ProductListViewModel by viewModels()

    private lateinit var productListAdapter: ProductListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_list
    }

    override fun getBindingVariable(): Int {
        // generated binding variable id
        return 43
    }

    /**
     * Sets the navigator on every call, so the view model can call back into this fragment, for
     * example through onBackClicked.
     */
    override fun getViewModel(): ProductListViewModel {
        productListViewModel.setNavigator(this)
        return productListViewModel
    }

    override fun setupUI() {
        // The adapter is lateinit, so it must be built before any SUCCESS result reaches the
        // observer, which assigns to it.
        iniProductAdapter()
        productListViewModel.executeProductList()

    }

    override fun setupObserver() {

        productListViewModel.lvProductList.observe(this) {
            // Both views are hidden first so only the one matching the status is shown. Any other
            // status, or a SUCCESS with null data or a null productList, leaves both hidden.
            viewDataBinding!!.shimmerProductList.visibility = View.GONE
            viewDataBinding!!.rvProductList.visibility = View.GONE

            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.shimmerProductList.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    it.data?.let { list ->
                        list.productList?.let { productList ->
                            viewDataBinding!!.rvProductList.visibility = View.VISIBLE
                            productListAdapter.productList = productList
                            // The whole list is replaced, so every row is rebound.
                            productListAdapter.notifyDataSetChanged()
                        }
                    }

                }

                else -> {}
            }

        }
    }

    private fun iniProductAdapter() {
        productListAdapter = ProductListAdapter(
            requireContext(),
            arrayListOf(), onItemClicked = { model, _position ->
                findNavController().navigate(
                    ProductListDirections.actionProductListToAddToCart(
                        Gson().toJson(model)
                    )
                )
            })

        viewDataBinding!!.rvProductList.adapter = productListAdapter

    }

    /**
     * Called through ProductListNavigator and returns to the previous destination.
     */
    override fun onBackClicked() {
        findNavController().popBackStack()
    }


}
