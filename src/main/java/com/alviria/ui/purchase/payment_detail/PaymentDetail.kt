/*
 * A bottom-sheet dialog fragment that collects card details and a billing address for a purchase.
 * It prefills the fields from the purchase item stored in MyPreferences and writes the edited
 * values back to it before navigating to the checkout card screen. setupUI loads the stored model,
 * fills the fields and wires the checkout button (validate, save, navigate). It also attaches text
 * watchers and wires a toggle that either copies the model's own address into the billing fields
 * or clears them. isValid checks fields in a fixed order and stops at the first failure, flagging
 * and focusing that field.
 */
package com.alviria.ui.purchase.payment_detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.PurchaseReaderModel
import com.alviria.databinding.FragmentPaymentDetailBinding
import com.alviria.ui.ccwatchers.OtherCardTextWatcher
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toNonNullString
import com.alviria.utils.Validators
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentDetail : Hilt_PaymentDetail<FragmentPaymentDetailBinding, PaymentDetailViewModel>(),
    PaymentDetailNavigator {
    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * Toggle state for lbUseDifferent. 1 means the billing fields were left to the user or
     * cleared, and the button reads "same as delivery address". 2 means they were filled from the
     * model's address.
     */
    private var sendToBusinessDeliveryAddress = 1
    /**
     * Loaded in setupUI and read by autoPopulateData and setBusinessAddress. The checkout path
     * reads a fresh copy from preferences instead of this one.
     */
    var purchaseReaderModel = PurchaseReaderModel()
    private val paymentDetailViewModel: PaymentDetailViewModel by viewModels()

    override fun getBindingVariable(): Int {
        return 38
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_detail
    }

    override fun getViewModel(): PaymentDetailViewModel {
        // Registers this fragment as navigator on every call, so whenever the base class fetches
        // the view model its navigator is set.
        paymentDetailViewModel.setNavigator(this)
        return paymentDetailViewModel

    }

    override fun setupUI() {
        val binding = getViewDataBinding()
        binding!!.lbCheckout.setBackGroundTint(R.color.color_primary)
        // Must be loaded before autoPopulateData, which reads only this field.
        purchaseReaderModel = myPreferences.getPurchaseCardItem
        autoPopulateData()
        binding.lbCheckout.setSafeOnClickListener {
            if (isValid(binding)) {
                // Re-reads the stored item rather than using purchaseReaderModel, so any other
                // fields on it keep what is currently stored and only the card fields and billing
                // address are overwritten.
                val cardItem: PurchaseReaderModel = myPreferences.getPurchaseCardItem.apply {
                    cvv = binding.etCVV.text.toString()
                    card_number = binding.edtCardNumber.text.toString()
                    expire_date = binding.etExpiryDate.text.toString()
                    card_holder_name = binding.etCardHolderName.text.toString()
                }
                // Same view-to-field mapping as autoPopulateData: building name to address,
                // ceCountry to city, postcode to zipcode, street to second_line.
                cardItem.billing_address.apply {
                    address = binding.ceBuildingName.ediCustom!!.text.toString()
                    city = binding.ceCountry.ediCustom!!.text.toString()
                    zipcode = binding.cePostcode.ediCustom!!.text.toString()
                    second_line = binding.ceStreet.ediCustom!!.text.toString()
                }
                myPreferences.savePurchaseCardItem(cardItem)
                findNavController().navigate(
                    PaymentDetailDirections.actionPaymentDetailToCheckOutCard()
                )
            }
        }
        // Watchers are attached after autoPopulateData, so prefilled text is not reformatted by
        // the expiry watcher.
        changeTextListener()
        binding.lbUseDifferent.setBackGroundTint(R.color.rama)
        binding.lbUseDifferent.setSafeOnClickListener {
            // First tap fills the billing fields from the model and sets state 2; the next tap
            // clears them and returns to 1.
            if (sendToBusinessDeliveryAddress == 1) {
                sendToBusinessDeliveryAddress = 2
                setBusinessAddress(true)
                binding.lbUseDifferent.setBackGroundTint(R.color.black)
                binding.lbUseDifferent.updateText(getString(R.string.use_different_address))
            } else {
                setBusinessAddress()
                sendToBusinessDeliveryAddress = 1
                binding.lbUseDifferent.setBackGroundTint(R.color.rama)
                binding.lbUseDifferent.updateText(getString(R.string.same_as_delivery_address))
            }
        }
    }

    private fun autoPopulateData() {
        // Each field is set only when its stored value is non-empty after toNonNullString, so
        // empty values leave the field's existing text in place.
        if (purchaseReaderModel.billing_address.address.toNonNullString() != "") {
            getViewDataBinding()!!.ceBuildingName.ediCustom!!.setText(purchaseReaderModel.billing_address.address.toNonNullString())
        }
        if (purchaseReaderModel.billing_address.second_line.toNonNullString() != "") {
            getViewDataBinding()!!.ceStreet.ediCustom!!.setText(purchaseReaderModel.billing_address.second_line.toNonNullString())
        }
        if (purchaseReaderModel.billing_address.zipcode.toNonNullString() != "") {
            getViewDataBinding()!!.cePostcode.ediCustom!!.setText(purchaseReaderModel.billing_address.zipcode.toNonNullString())
        }
        if (purchaseReaderModel.billing_address.city.toNonNullString() != "") {
            getViewDataBinding()!!.ceCountry.ediCustom!!.setText(purchaseReaderModel.billing_address.city.toNonNullString())
        }
        if (purchaseReaderModel.card_number.toNonNullString() != "") {
            getViewDataBinding()!!.edtCardNumber.setText(purchaseReaderModel.card_number.toNonNullString())
        }
        if (purchaseReaderModel.expire_date.toNonNullString() != "") {
            getViewDataBinding()!!.etExpiryDate.setText(purchaseReaderModel.expire_date.toNonNullString())
        }
        if (purchaseReaderModel.cvv.toNonNullString() != "") {
            getViewDataBinding()!!.etCVV.setText(purchaseReaderModel.cvv.toNonNullString())
        }
        if (purchaseReaderModel.card_holder_name.toNonNullString() != "") {
            getViewDataBinding()!!.etCardHolderName.setText(purchaseReaderModel.card_holder_name.toNonNullString())
        }
    }

    /**
     * Order of checks: empty card number, expiry and CVV, then the expiry format, then building,
     * street, postcode and city. Returns false at the first failure after setting an error and
     * focus on that field, so only one error shows at a time.
     */
    private fun isValid(binding: FragmentPaymentDetailBinding): Boolean {
        if (Validators.isNullOrEmpty(binding.edtCardNumber.text.toString())) {
            binding.edtCardNumber.error = "Please enter card number"
            binding.edtCardNumber.requestFocus()
            return false
        }
        if (Validators.isNullOrEmpty(binding.etExpiryDate.text.toString())) {
            binding.etExpiryDate.error = "Please enter card expiry"
            binding.etExpiryDate.requestFocus()
            return false
        }
        if (Validators.isNullOrEmpty(binding.etCVV.text.toString())) {
            binding.etCVV.error = "Please enter card cvv"
            binding.etCVV.requestFocus()
            return false
        }

        // Examples: "05/27" splits to ["05","27"] and passes; "05" has size 1 and asks for the
        // year; "ab/27" fails the month check because expiry[0] holds no digit.
        val expiry = binding.etExpiryDate.text.toString().split("/")
        if (!isNumberChar(expiry[0])) {
            binding.etExpiryDate.error = "Invalid expiry month"
            binding.etExpiryDate.requestFocus()
            return false
        } else if (expiry.size == 1) {
            binding.etExpiryDate.error = "Please enter expiry year"
            binding.etExpiryDate.requestFocus()
            return false
        } else if (expiry.size > 1) {
            if (!isNumberChar(expiry[1])) {
                binding.etExpiryDate.error = "Invalid expiry year"
                binding.etExpiryDate.requestFocus()
                return false
            }
        }
        if (Validators.isNullOrEmpty(binding.etCVV.text.toString())) {
            binding.etCVV.error = "Please enter card cvv"
            binding.etCVV.requestFocus()
            return false
        }

        // These checks use isEmpty on the raw text, so a field holding only spaces passes.
        if (binding.ceBuildingName.ediCustom!!.text.isEmpty()) {
            binding.ceBuildingName.ediCustom!!.error = getString(R.string.enter_building_number)
            binding.ceBuildingName.ediCustom!!.requestFocus()
            return false
        } else if (binding.ceStreet.ediCustom!!.text.isEmpty()) {
            binding.ceStreet.ediCustom!!.error = getString(R.string.enter_street)
            binding.ceStreet.ediCustom!!.requestFocus()
            return false
        } else if (binding.cePostcode.ediCustom!!.text.isEmpty()) {
            binding.cePostcode.ediCustom!!.error = getString(R.string.enter_postcode)
            binding.cePostcode.ediCustom!!.requestFocus()
            return false
        } else if (binding.ceCountry.ediCustom!!.text.isEmpty()) {
            binding.ceCountry.ediCustom!!.error = getString(R.string.enter_city)
            binding.ceCountry.ediCustom!!.requestFocus()
            return false
        }

        return true
    }

    /**
     * True when the input holds at least one digit anywhere, so "1a" passes and "" or "ab" fail.
     */
    private fun isNumberChar(input: String): Boolean = input.matches(".*\\d.*".toRegex())

    override fun setupObserver() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every global layout pass of the view and casts dialog, so this fragment must be
        // shown as a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            setAsBottomSheet(dialog as BottomSheetDialog, requireContext())
        }
    }

    override fun onBackButtonClicked() {
        dismiss()
    }

    /**
     * With true, copies the model's top-level city, zipcode, address and second_line (not its
     * billing_address) into the four billing fields. With false, it clears all four.
     */
    private fun setBusinessAddress(isSetBusinessAddress: Boolean = false) {
        if (isSetBusinessAddress) {
            myPreferences.loggedInUser
            getViewDataBinding()!!.ceCountry.ediCustom!!.setText(purchaseReaderModel.city.toNonNullString())
            getViewDataBinding()!!.cePostcode.ediCustom!!.setText(purchaseReaderModel.zipcode.toNonNullString())
            getViewDataBinding()!!.ceBuildingName.ediCustom!!.setText(purchaseReaderModel.address.toNonNullString())
            getViewDataBinding()!!.ceStreet.ediCustom!!.setText(purchaseReaderModel.second_line.toNonNullString())
        } else {
            getViewDataBinding()!!.ceCountry.ediCustom!!.setText("")
            getViewDataBinding()!!.cePostcode.ediCustom!!.setText("")
            getViewDataBinding()!!.ceBuildingName.ediCustom!!.setText("")
            getViewDataBinding()!!.ceStreet.ediCustom!!.setText("")
        }
    }

    private fun changeTextListener() {
        val binding = getViewDataBinding()!!
        binding.edtCardNumber.addTextChangedListener(
            OtherCardTextWatcher(
                binding.edtCardNumber, null
            )
        )

        // Formats the expiry field as MM/YY while typing
        binding.etExpiryDate.addTextChangedListener(object : TextWatcher {
            // previousText holds the field's text from just before each change, so onTextChanged
            // can revert a month above 12.
            var previousLength = 0
            var previousText: String = ""

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                try {
                    if (!binding.etExpiryDate.text.toString().equals("", ignoreCase = true)) {
                        previousLength = binding.etExpiryDate.text.toString().length
                    }
                    previousText = charSequence.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                val edtText: String = charSequence.toString()
                // A single digit above 1 must be a month, so "5" becomes "05/" with the cursor at
                // 3. The setText call re-enters this watcher with length 3, which matches no
                // branch.
                if (charSequence.length == 1) {
                    if (edtText.toInt() > 1) {
                        binding.etExpiryDate.setText("0$edtText/")
                        binding.etExpiryDate.setSelection(edtText.length + 2)
                    } else if (edtText.length == 2 && start == 1) {
                        binding.etExpiryDate.setText("$edtText/")
                        binding.etExpiryDate.setSelection(edtText.length + 1)
                    } else if (edtText.length == 2 && before == 1) {
                        binding.etExpiryDate.setText(edtText.substring(0, 1))
                        binding.etExpiryDate.setSelection(edtText.substring(0, 1).length)
                    }
                } else if (charSequence.length == 2) {
                    // Rejects months over 12. For example, typing "3" after "1" gives "13", which
                    // is reverted to previousText "1" with the cursor at its end.
                    if (edtText.toInt() > 12) {
                        binding.etExpiryDate.setText(previousText)
                        binding.etExpiryDate.setSelection(binding.etExpiryDate.text.toString().length)
                        return
                    }
                    // start == 1 means the second character was just typed, so "12" becomes "12/"
                    // with the cursor at 3.
                    if (edtText.length == 2 && start == 1) {
                        binding.etExpiryDate.setText("$edtText/")
                        binding.etExpiryDate.setSelection(edtText.length + 1)
                    } else if (edtText.length == 2 && before == 1) {
                        binding.etExpiryDate.setText(edtText.substring(0, 1))
                        binding.etExpiryDate.setSelection(edtText.substring(0, 1).length)
                    }
                }
                // A full "MM/YY" value such as "05/27" is 5 characters long and moves focus on to
                // the CVV field.
                if (binding.etExpiryDate.text.toString().length == 5) {
                    binding.etCVV.requestFocus()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }
}
