/*
 * A bottom-sheet fragment that shows the merchant's payment settings, loads saved values from
 * MyPreferences into the bound views, and writes changes back. setupUI runs the load first and
 * then attaches the listeners. The on...Clicked overrides implement PaymentSettingsNavigator, and
 * getViewModel registers this fragment as the view model's navigator. Every method reaches its
 * views by casting viewDataBinding to FragmentPaymentSettingsBinding and shares the injected
 * myPreferences. onBackClicked may post a fragment result for merchant roles 1 and 2 before it
 * dismisses the sheet.
 */
package com.alviria.ui.payment_settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentPaymentSettingsBinding
import com.alviria.ui.base.BaseFragment
import com.alviria.ui.base.MainActivity
import com.alviria.utils.MoneyTextWatcher
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentSettings : Hilt_PaymentSettings<FragmentPaymentSettingsBinding, PaymentSettingsViewModel>(),
    PaymentSettingsNavigator {

    /**
     * This is resolved lazily through the viewModels delegate, so it is scoped to this fragment
     * and survives configuration changes together with it.
     */
    private val paymentSettingsViewModel: PaymentSettingsViewModel by viewModels<PaymentSettingsViewModel>()
    override fun getViewModel(): PaymentSettingsViewModel {
            // The navigator is set again on each call to getViewModel, so the view model always
            // points at the current fragment instance.
            paymentSettingsViewModel.setNavigator(this)
            return paymentSettingsViewModel
        }
    override fun getBindingVariable(): Int = 39
    override fun getLayoutId(): Int = R.layout.fragment_payment_settings

    /**
     * Hilt injects this field when the fragment attaches. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var myPreferences: MyPreferences
    override fun setupObserver() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A global layout listener fires on every layout pass, not just once, so setAsBottomSheet
        // is applied again each time. The cast throws ClassCastException if the dialog is not a
        // BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    /**
     * The order matters here. Saved state is pushed into the switches before their listeners are
     * attached, so the initial isChecked assignments never write back to preferences.
     */
    override fun setupUI() {

        // The payment options section is made visible only for roles 1 and 2. For any other role
        // it keeps the visibility set in the layout.
        if(myPreferences.getMerchantRole()==2 || myPreferences.getMerchantRole()==1) {
            (viewDataBinding as FragmentPaymentSettingsBinding).constPaymentOptions.visibility = View.VISIBLE
        }
        // The symbol is used only as a hint prefix. For example, "£" gives the hint "£0.00".
        val currencySymbol = MainActivity.currencySymbol.toNonNullString()

        (viewDataBinding as FragmentPaymentSettingsBinding).edtAmount.hint = "${currencySymbol}0.00"
        (viewDataBinding as FragmentPaymentSettingsBinding).edtAmountTip.hint = "${currencySymbol}0.00"

        (viewDataBinding as FragmentPaymentSettingsBinding).edtAmountTip.addTextChangedListener(
            MoneyTextWatcher((viewDataBinding as FragmentPaymentSettingsBinding).edtAmountTip)
        )
        (viewDataBinding as FragmentPaymentSettingsBinding).edtAmount.addTextChangedListener(
            MoneyTextWatcher((viewDataBinding as FragmentPaymentSettingsBinding).edtAmount)
        )


        (viewDataBinding as FragmentPaymentSettingsBinding).txtAmount.setActivated(true)
        (viewDataBinding as FragmentPaymentSettingsBinding).txtAmountService.setActivated(true)
        (viewDataBinding as FragmentPaymentSettingsBinding).txt0Percentage.setActivated(true)
        // The MoneyTextWatchers are already attached at this point, so the saved amount set below
        // goes through them as well. The flat and percentage toggles, as well as the 0% choice,
        // start activated above and are then corrected from preferences.
        if (myPreferences.isTipEnabled()) {
            (viewDataBinding as FragmentPaymentSettingsBinding).switchTip.isChecked = true
            (viewDataBinding as FragmentPaymentSettingsBinding).constAmountSelect.visibility =
                View.VISIBLE
            // Exactly one of the two tip toggles ends up activated: the amount toggle for flat
            // mode and the percentage toggle otherwise.
            if (myPreferences.isOnFlatAmount()) {
                (viewDataBinding as FragmentPaymentSettingsBinding).txtAmount.setActivated(true)
                (viewDataBinding as FragmentPaymentSettingsBinding).txtPercentage.setActivated(false)
            } else {
                (viewDataBinding as FragmentPaymentSettingsBinding).txtAmount.setActivated(false)
                (viewDataBinding as FragmentPaymentSettingsBinding).txtPercentage.setActivated(true)
            }
            (viewDataBinding as FragmentPaymentSettingsBinding).edtAmountTip.setText(myPreferences.getTipAmount())
        }

        // This mirrors the tip block, but for service charge. The saved charge goes into
        // edtAmount, not edtAmountTip.
        if (myPreferences.isServiceChargeEnabled()) {
            (viewDataBinding as FragmentPaymentSettingsBinding).switchService.isChecked = true
            (viewDataBinding as FragmentPaymentSettingsBinding).constServiceSelect.visibility =
                View.VISIBLE
            if (myPreferences.isOnFlatServiceCharge()) {
                (viewDataBinding as FragmentPaymentSettingsBinding).txtAmountService.setActivated(true)
                (viewDataBinding as FragmentPaymentSettingsBinding).txtPercentageService.setActivated(
                    false
                )
            } else {
                (viewDataBinding as FragmentPaymentSettingsBinding).txtAmountService.setActivated(
                    false
                )
                (viewDataBinding as FragmentPaymentSettingsBinding).txtPercentageService.setActivated(
                    true
                )
            }
            (viewDataBinding as FragmentPaymentSettingsBinding).edtAmount.setText(myPreferences.getServiceChargeAmount())
        }

        (viewDataBinding as FragmentPaymentSettingsBinding).switchTip.setOnCheckedChangeListener { _, isChecked ->
            myPreferences.setTipEnabled(isChecked)
            // This listener stores every change once it is attached, with no isPressed filter, so
            // a later programmatic change to switchTip would also be saved.
            if (isChecked) {
                (viewDataBinding as FragmentPaymentSettingsBinding).constAmountSelect.visibility =
                    View.VISIBLE
            } else {
                (viewDataBinding as FragmentPaymentSettingsBinding).constAmountSelect.visibility =
                    View.GONE
            }
        }

        (viewDataBinding as FragmentPaymentSettingsBinding).switchVat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                (viewDataBinding as FragmentPaymentSettingsBinding).constVatSelect.visibility =
                    View.VISIBLE
            } else {
                (viewDataBinding as FragmentPaymentSettingsBinding).constVatSelect.visibility =
                    View.GONE
            }
        }
        (viewDataBinding as FragmentPaymentSettingsBinding).switchService.setOnCheckedChangeListener { _, isChecked ->
            myPreferences.setServiceChargeEnabled(isChecked)
            // The VAT switch above only shows or hides its section and stores nothing, so its
            // section always opens in the layout's default state. Service charge, by contrast, is
            // persisted on each change.
            if (isChecked) {
                (viewDataBinding as FragmentPaymentSettingsBinding).constServiceSelect.visibility =
                    View.VISIBLE
            } else {
                (viewDataBinding as FragmentPaymentSettingsBinding).constServiceSelect.visibility =
                    View.GONE
            }
        }

        // Only store changes made by the user, not the programmatic initial state
        (viewDataBinding as FragmentPaymentSettingsBinding).switchMoto.isChecked =
            myPreferences.isMotoEnabled()
        (viewDataBinding as FragmentPaymentSettingsBinding).switchMoto.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Because isChecked was assigned before this listener existed, the initial load
                // never reaches it. The isPressed check filters out any later programmatic toggles
                // as well.
                myPreferences.setMotoEnabled(isChecked)
            }
        }
        (viewDataBinding as FragmentPaymentSettingsBinding).switchCash.isChecked =
            myPreferences.isCashEnable()
        (viewDataBinding as FragmentPaymentSettingsBinding).switchCash.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                myPreferences.setCashEnable(isChecked)
            }
        }
        (viewDataBinding as FragmentPaymentSettingsBinding).switchQrCode.isChecked =
            myPreferences.isQrCodeEnable()
        (viewDataBinding as FragmentPaymentSettingsBinding).switchQrCode.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                myPreferences.setQrCodeEnable(isChecked)
            }
        }
        (viewDataBinding as FragmentPaymentSettingsBinding).switchPayByLink.isChecked =
            myPreferences.isPayByLinkEnable()
        (viewDataBinding as FragmentPaymentSettingsBinding).switchPayByLink.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                myPreferences.setPayByLinkEnable(isChecked)
            }
        }
    }


    /**
     * This stores flat tip mode and activates the same toggle pair that setupUI would restore on
     * the next open.
     */
    override fun onAmountClicked() {
        myPreferences.setOnFlatAmount(true)
        (viewDataBinding as FragmentPaymentSettingsBinding).txtAmount.setActivated(true)
        (viewDataBinding as FragmentPaymentSettingsBinding).txtPercentage.setActivated(false)
    }

    /**
     * This stores flat service-charge mode and keeps the service toggles consistent with what
     * setupUI restores.
     */
    override fun onAmountServiceClicked() {
        myPreferences.setOnFlatServiceCharge(true)
        (viewDataBinding as FragmentPaymentSettingsBinding).txtAmountService.setActivated(true)
        (viewDataBinding as FragmentPaymentSettingsBinding).txtPercentageService.setActivated(false)
    }

    /**
     * Setting flat mode to false means the tip is read as a percentage. The toggles flip to match.
     */
    override fun onPercentageClicked() {
        myPreferences.setOnFlatAmount(false)
        (viewDataBinding as FragmentPaymentSettingsBinding).txtAmount.setActivated(false)
        (viewDataBinding as FragmentPaymentSettingsBinding).txtPercentage.setActivated(true)
    }

    /**
     * This is the percentage counterpart of onAmountServiceClicked for service charge.
     */
    override fun onPercentageServiceClicked() {
        myPreferences.setOnFlatServiceCharge(false)
        (viewDataBinding as FragmentPaymentSettingsBinding).txtAmountService.setActivated(false)
        (viewDataBinding as FragmentPaymentSettingsBinding).txtPercentageService.setActivated(true)
    }

    /**
     * The 0%, 5% and 20% choices only change which label is activated, and nothing is stored.
     * Reopening the sheet therefore always shows 0%, as set in setupUI.
     */
    override fun onPercentage0Clicked()
    {
        (viewDataBinding as FragmentPaymentSettingsBinding).txt0Percentage.setActivated(true)
        (viewDataBinding as FragmentPaymentSettingsBinding).txt5Percentage.setActivated(false)
        (viewDataBinding as FragmentPaymentSettingsBinding).txt20Percentage.setActivated(false)

    }

    /**
     * This activates only the 5% label and deactivates the other two.
     */
    override fun onPercentage5Clicked()
    {
        (viewDataBinding as FragmentPaymentSettingsBinding).txt0Percentage.setActivated(false)
        (viewDataBinding as FragmentPaymentSettingsBinding).txt5Percentage.setActivated(true)
        (viewDataBinding as FragmentPaymentSettingsBinding).txt20Percentage.setActivated(false)
    }

    /**
     * This activates only the 20% label and deactivates the other two.
     */
    override fun onPercentage20Clicked()
    {
        (viewDataBinding as FragmentPaymentSettingsBinding).txt0Percentage.setActivated(false)
        (viewDataBinding as FragmentPaymentSettingsBinding).txt5Percentage.setActivated(false)
        (viewDataBinding as FragmentPaymentSettingsBinding).txt20Percentage.setActivated(true)
    }

    /**
     * For roles 1 and 2, a result is posted before dismissing so that a listener on
     * "request_setting_updated" can react. Other roles just close the sheet and post no result.
     */
    override fun onBackClicked() {
        if (myPreferences.getMerchantRole() == 2 || myPreferences.getMerchantRole() == 1) {
            val result = Bundle().apply {
                putBoolean("is_setting_updated", true)
            }
            setFragmentResult("request_setting_updated", result)
        }
        dismiss()
    }

    override fun onTipSaveClicked() {
        (viewDataBinding as FragmentPaymentSettingsBinding).edtAmountTip.error = null
        // An empty field shows an inline error and stores nothing. Any non-empty text, including
        // spaces, passes this check.
        if ((viewDataBinding as FragmentPaymentSettingsBinding).edtAmountTip.text.isEmpty()) {
            (viewDataBinding as FragmentPaymentSettingsBinding).edtAmountTip.error =
                "Please enter tip amount"
        } else {
            // The toast is shown before the amount is stored, so it appears whatever the stored
            // text turns out to be.
            requireContext().showToast("Tip save successfully")
            // "£" and the thousands commas are stripped before storing, for example "£1,012.50"
            // becomes "1012.50". A different currency symbol from the hint would be kept in the
            // stored text.
            myPreferences.setTipAmount(
                (viewDataBinding as FragmentPaymentSettingsBinding).edtAmountTip.text.toString()
                    .replace("£", "").replace(",", "")
            )
        }
    }

    override fun onServiceChargeSaveClicked() {
        (viewDataBinding as FragmentPaymentSettingsBinding).edtAmount.error = null
        // The empty check and error message here are the same as for the tip field, but they apply
        // to edtAmount.
        if ((viewDataBinding as FragmentPaymentSettingsBinding).edtAmount.text.isEmpty()) {
            (viewDataBinding as FragmentPaymentSettingsBinding).edtAmount.error =
                "Please enter tip amount"
        } else {
            requireContext().showToast("Service charge save successfully")
            // This strips "£" and commas the same way as the tip amount, so "£3.00" is stored as
            // "3.00".
            myPreferences.setServiceChargeAmount(
                (viewDataBinding as FragmentPaymentSettingsBinding).edtAmount.text.toString()
                    .replace("£", "").replace(",", "")
            )
        }
    }
}
