/*
 * The screen's data lives only in MyPreferences. setupUI() reads the stored cart item into the
 * four fields. onContinueButtonClicked() validates them, writes them into a fresh read of that
 * item and saves it before navigating. The view model does no work beyond receiving the navigator.
 */
package com.alviria.ui.purchase.delivery_address

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentDeliveryAddressBasicDetailBinding
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.toNonNullString
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Where the ordered hardware is delivered: building, street, city and postcode, prefilled from
 * the cart item (or, the first time, from the merchant's home address). The address is saved on
 * the stored cart item; the order goes on to the card details, or back to the checkout when the
 * address was opened from there to be edited.
 */
@AndroidEntryPoint
class DeliveryAddressBasicDetail :
    Hilt_DeliveryAddressBasicDetail<FragmentDeliveryAddressBasicDetailBinding, DeliveryAddressBasicDetailViewModel>(),
    DeliveryAddressBasicDetailNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val deliveryAddressBasicDetailViewModel: DeliveryAddressBasicDetailViewModel by viewModels()
    private val args: DeliveryAddressBasicDetailArgs by navArgs()

    override fun getBindingVariable(): Int = 21

    override fun getLayoutId(): Int = R.layout.fragment_delivery_address_basic_detail

    /**
     * Each call re-sets the navigator, so the model points at this fragment whenever the base
     * class fetches it.
     */
    override fun getViewModel(): DeliveryAddressBasicDetailViewModel {
        deliveryAddressBasicDetailViewModel.setNavigator(this)
        return deliveryAddressBasicDetailViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires on every layout pass, and acts only when the fragment is hosted in a
        // BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.let { setAsBottomSheet(it, requireContext()) }
        }
    }

    override fun setupUI() {
        val binding = viewDataBinding!!
        val item = myPreferences.getPurchaseCardItem
        val user = myPreferences.loggedInUser
        // A stored address line or postcode counts as a saved address. Only when both are empty do
        // the user's details fill in, and with no logged-in user the fields stay empty.
        if (item.address.toNonNullString() != "" || item.zipcode.toNonNullString() != "") {
            binding.ceBuildingName.ediCustom!!.setText(item.address.toNonNullString())
            binding.ceStreet.ediCustom!!.setText(item.second_line.toNonNullString())
            binding.ceCity.ediCustom!!.setText(item.city.toNonNullString())
            binding.cePostcode.ediCustom!!.setText(item.zipcode.toNonNullString())
        } else if (user != null) {
            binding.ceBuildingName.ediCustom!!.setText(user.door_no.toNonNullString())
            binding.ceStreet.ediCustom!!.setText(user.residential_address.toNonNullString())
            binding.ceCity.ediCustom!!.setText(user.city.toNonNullString())
            binding.cePostcode.ediCustom!!.setText(user.postcode.toNonNullString())
        }
    }

    override fun setupObserver() {
    }

    /**
     * Clears the old error first, then fails on a field that is empty after trimming, showing the
     * message on it and focusing it. Returns whether the field passed.
     */
    private fun required(field: EditText, message: Int): Boolean {
        field.error = null
        if (field.text.toString().trim().isEmpty()) {
            field.error = getString(message)
            field.requestFocus()
            return false
        }
        return true
    }

    /**
     * Dismisses without saving, so nothing typed here reaches the stored item.
     */
    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onContinueButtonClicked() {
        val binding = viewDataBinding!!
        // The || chain short-circuits, so checking stops at the first empty field and only that
        // field gets an error and focus.
        if (!required(binding.ceBuildingName.ediCustom!!, R.string.enter_building_number) ||
            !required(binding.ceStreet.ediCustom!!, R.string.enter_street) ||
            !required(binding.ceCity.ediCustom!!, R.string.enter_city) ||
            !required(binding.cePostcode.ediCustom!!, R.string.enter_postcode)
        ) return
        // Read again rather than reused from setupUI(), so the item's other fields are saved as
        // they are currently stored.
        val item = myPreferences.getPurchaseCardItem
        item.address = binding.ceBuildingName.ediCustom!!.text.toString().trim()
        item.second_line = binding.ceStreet.ediCustom!!.text.toString().trim()
        item.city = binding.ceCity.ediCustom!!.text.toString().trim()
        item.zipcode = binding.cePostcode.ediCustom!!.text.toString().trim()
        // Saved before navigating, so the new address is already stored when the destination
        // changes.
        myPreferences.savePurchaseCardItem(item)
        // isFromEdit defaults to false, so without the argument the flow goes on to PaymentDetail.
        // When true, it returns to CheckOutCard.
        findNavController().navigate(
            if (args.isFromEdit) DeliveryAddressBasicDetailDirections.actionDeliveryAddressBasicDetailToCheckOutCard()
            else DeliveryAddressBasicDetailDirections.actionDeliveryAddressBasicDetailToPaymentDetail()
        )
    }
}
