/*
 * Loads the product list through a trigger LiveData. Each value set on _tagProductList makes
 * switchMap call the repository, and lvProductList exposes the repository's latest resource to the
 * fragment.
 */
package com.alviria.ui.purchase.product_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alviria.data.Resource
import com.alviria.data.model.ProductListResponse
import com.alviria.data.network.repo.HomeRepo
import com.alviria.ui.base.BaseViewModel

import javax.inject.Inject

class ProductListViewModel @Inject constructor(private val homeRepo: HomeRepo
) : BaseViewModel<ProductListNavigator>() {

    private val _tagProductList = MutableLiveData<Boolean>()

    val lvProductList: LiveData<Resource<ProductListResponse>> =
        _tagProductList.switchMap {
            callProductList()
        }



    fun executeProductList() {
        // MutableLiveData dispatches even when the value is unchanged, so every call starts a new
        // repository request. setValue must be called on the main thread.
        _tagProductList.value = true
    }



    private fun callProductList(): LiveData<Resource<ProductListResponse>>? {
        @Suppress("UNCHECKED_CAST")
        return homeRepo.callProducList() as LiveData<Resource<ProductListResponse>>
    }





}
