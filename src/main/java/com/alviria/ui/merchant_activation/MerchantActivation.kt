package com.alviria.ui.merchant_activation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentMerchantActivationBinding
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shown by Payment when the business cannot take payments yet (Payment.isAccountConnectSuccessFull):
 * it says why, from the stored business, and closes on either button.
 */
@AndroidEntryPoint
class MerchantActivation :
    Hilt_MerchantActivation<FragmentMerchantActivationBinding, MerchantActivationViewModel>(),
    MerchantActivationNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val merchantActivationViewModel: MerchantActivationViewModel by viewModels()

    override fun getViewModel(): MerchantActivationViewModel {
        merchantActivationViewModel.setNavigator(this)
        return merchantActivationViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_merchant_activation

    override fun getBindingVariable(): Int = 34

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun setupUI() {
        val business = myPreferences.loggedInBusiness
        // The same two conditions Payment checks: a disabled business is under review, otherwise
        // the bank account is still missing.
        val noBank = business?.default_bank?.id.toNonNullString() == ""
        getViewDataBinding()!!.txtSubTitle.text = getString(
            if (noBank && business?.disabled != true) R.string.s5_activation_no_bank
            else R.string.s5_activation_under_review
        )
    }

    override fun setupObserver() {}

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onOkayButtonClicked() {
        dismiss()
    }
}
