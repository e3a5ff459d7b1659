/*
 * Shows one product in a bottom sheet, lets the user choose a quantity, then saves a one-item
 * purchase to preferences and moves on to the delivery address step. The product arrives as a JSON
 * string in the navigation arguments, and setupUI fills in the unit price before the text watcher
 * or the checkout handler reads it. The plus and minus callbacks come through the view model's
 * navigator and rewrite the quantity field. The field's watcher then updates the shown price and
 * quntity, and checkout reads both quntity and the field's text.
 */
package com.alviria.ui.purchase.add_to_cart

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.OrderItemPurchaseModel
import com.alviria.data.model.ProductModel
import com.alviria.data.model.PurchaseReaderModel
import com.alviria.databinding.FragmentAddToCartBinding
import com.alviria.utils.loadImageWithoutCircleCrop
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint
class AddToCart : Hilt_AddToCart<FragmentAddToCartBinding, AddToCartViewModel>(),
    AddToCartNavigator {

    private val addToCartViewModel: AddToCartViewModel by viewModels()

    private val args by navArgs<AddToCartArgs>()

    /**
     * The quantity in the field (plus, minus or typed); this value is what gets saved at checkout.
     */
    var quntity: Int = 1
    /**
     * Total for the current quantity, used only to refresh the price label. Checkout works out its
     * own total from itemPrice and quntity.
     */
    private var totalAmount = BigDecimal(0)
    /**
     * Unit price of the product. It falls back to zero when the product has no amount, which makes
     * every total zero.
     */
    private var itemPrice = BigDecimal(0)

    @Inject
    lateinit var myPreferences: MyPreferences

    /**
     * Registers this fragment as the navigator, so the back, plus and minus actions from the view
     * model land in the overrides below.
     */
    override fun getViewModel() = addToCartViewModel.apply { setNavigator(this@AddToCart) }

    override fun getBindingVariable() = 4

    override fun getLayoutId() = R.layout.fragment_add_to_cart

    override fun setupUI() {
        // The navigation argument holds the product as JSON, which Gson parses into a
        // ProductModel.
        val productModel = Gson().fromJson(args.productModel, ProductModel::class.java)
        itemPrice = productModel.amount ?: BigDecimal(0)
        viewDataBinding!!.txtInstruction.text = HtmlCompat.fromHtml(
            productModel.description.toNonNullString(),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        viewDataBinding!!.txtCardReaderName.text = productModel.name
        viewDataBinding!!.txtPrice.text = "£" + itemPrice

        // Only the first image's thumbnail is shown. With no images, the image view is left
        // untouched.
        if (productModel.productImage.isNullOrEmpty().not()) {
            viewDataBinding!!.imgCardReader.loadImageWithoutCircleCrop(productModel.productImage!![0].thumb_url.toNonNullString())
        }

        viewDataBinding!!.lblAddToCart.setBackGroundTint(R.color.color_primary)

        // quntity keeps its last valid value when the field is cleared or holds non-numeric text,
        // so the field's text is checked as well. Example: the user types 3, then clears the
        // field; quntity stays 3 but the text is empty, so the toast is shown.
        viewDataBinding!!.lblAddToCart.setSafeOnClickListener {

            if (quntity >= 1) {

                if (viewDataBinding!!.edtQuantity.text.toString().toNonNullString() != "") {
                    if ((viewDataBinding!!.edtQuantity.text.toString().toIntOrNull() ?: 0) >= 1) {
                        val localProduct = PurchaseReaderModel()
                        localProduct.quantity = quntity
                        localProduct.product_price_for_local = itemPrice
                        localProduct.product_name_for_local = productModel.name
                        if (productModel.productImage.isNullOrEmpty().not()) {
                            localProduct.product_image_for_local =
                                productModel.productImage!![0].thumb_url.toNonNullString()
                        }

                        //create list of order_items
                        var list: ArrayList<OrderItemPurchaseModel> = arrayListOf()
                        // The line total is the unit price times the quantity, for example 12.50 ×
                        // 3 = 37.50.
                        list.add(
                            OrderItemPurchaseModel(
                                productModel.id.toString(),
                                myPreferences.getLoggedInUser()?.id
                                    .toNonNullString(),
                                "Ubsidi Payment Terminal - Bluetooth",
                                itemPrice.toString(),
                                itemPrice.multiply(quntity.toBigDecimal()).toString(),
                                quntity
                            )
                        )

                        localProduct.order_items = list
                        myPreferences.savePurchaseCardItem(localProduct)
                        // The purchase has already been stored by this point. The action is built
                        // with its default isFromEdit of false.
                        findNavController().navigate(
                            AddToCartDirections.actionAddToCartToDeliveryAddressBasicDetail()
                        )
                    } else {
                        requireContext().showToast("Quantity must be greater than or equal to 1")
                    }
                } else {
                    requireContext().showToast("Quantity must be greater than or equal to 1")
                }

            } else {
                requireContext().showToast("Quantity must be greater than or equal to 1")
            }


        }

        viewDataBinding!!.edtQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

                // Empty text leaves the price and quntity as they were.
                if (editable.toString().toNonNullString() != "") {

                    //show price according to quantity
                    try {

                        // toInt throws on non-numeric or overflowing text such as "99999999999".
                        // It fails before either assignment, so the catch keeps the previous price
                        // and quantity.
                        totalAmount =
                            itemPrice.multiply(editable.toString().toInt().toBigDecimal())
                        viewDataBinding!!.txtPrice.text = "£" + totalAmount.toString()
                        quntity = editable.toString().toInt()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every layout pass and re-applies the bottom-sheet setup. The cast requires the
        // fragment to be shown as a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun setupObserver() {

    }

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onPlusButtonClicked() {
        // An empty field counts as 0 and becomes 1. Text that isn't a number returns without any
        // change. The value is capped at Int.MAX_VALUE - 1 so that adding 1 cannot overflow; for
        // example, "7" becomes "8". setText also fires the watcher, which refreshes the price.
        viewDataBinding!!.edtQuantity.setText(
            (1 + (if (viewDataBinding!!.edtQuantity.text.toString()
                    .toNonNullString() == ""
            ) 0 else (viewDataBinding!!.edtQuantity.text.toString()
                .toIntOrNull() ?: return).coerceAtMost(Int.MAX_VALUE - 1))).toString()
        )
        quntity = viewDataBinding!!.edtQuantity.text.toString().toInt()
    }

    override fun onMinusButtonClicked() {
        // An empty field has nothing to decrease
        val currentText = viewDataBinding!!.edtQuantity.text.toString().toNonNullString()
        // Decreases only from values above 1, so the button never brings the field below 1. "2"
        // becomes "1", while "1" stays "1".
        if (currentText != "" && (currentText.toIntOrNull() ?: 0) > 1) {
            viewDataBinding!!.edtQuantity.setText(
                (viewDataBinding!!.edtQuantity.text.toString()
                    .toInt() - 1).toString()
            )
            quntity = viewDataBinding!!.edtQuantity.text.toString().toInt()
        }
    }

}
