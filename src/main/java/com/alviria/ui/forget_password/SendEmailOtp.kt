package com.alviria.ui.forget_password

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentChangeNumberBinding
import com.alviria.ui.change_number.ChangeNumberNavigator
import com.alviria.ui.change_number.ChangeNumberViewModel
import com.alviria.utils.Validators
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First step of "forgot password": asks for the login e-mail, has a reset code sent to it, then
 * opens ForgetPassword to enter that code.
 *
 * It shows the change-number sheet (fragment_change_number, ChangeNumberViewModel, variable 13)
 * with the e-mail in place of the number; the view model's forgot-password call sends the code.
 */
@AndroidEntryPoint
class SendEmailOtp : Hilt_SendEmailOtp<FragmentChangeNumberBinding, ChangeNumberViewModel>(),
    ChangeNumberNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val args: SendEmailOtpArgs by navArgs()
    private val changeNumberViewModel: ChangeNumberViewModel by viewModels()

    override fun getBindingVariable(): Int = 13

    /**
     * Every read re-registers this fragment as the navigator, so the bound back and next clicks
     * reach the current instance.
     */
    override fun getViewModel(): ChangeNumberViewModel {
            changeNumberViewModel.setNavigator(this)
            return changeNumberViewModel
        }

    override fun getLayoutId(): Int = R.layout.fragment_change_number

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun setupUI() {
        with(viewDataBinding!!) {
            if (args.isFromForgetPassword) txtSetting.text = getString(R.string.forgot_password)
            // The sheet asks for an e-mail here, so the country prefix of the number form is hidden.
            cvCountry.visibility = View.GONE
            txtCountry.visibility = View.GONE
            edtMobile.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            edtMobile.hint = getString(R.string.enter_email)
            edtMobile.setText(myPreferences.loggedInUser?.login_email.toNonNullString())
        }
    }

    override fun setupObserver() {
        changeNumberViewModel.lvEmailOtp.observe(this) {
            // Loading is cleared on every state; only LOADING turns it back on.
            viewDataBinding!!.lbNext.setLoading(false)
            when (it.status) {
                Status.LOADING -> viewDataBinding!!.lbNext.setLoading(true)
                Status.SUCCESS -> findNavController().navigate(
                    SendEmailOtpDirections.actionSendEmailOtpToForgetPassword(
                        viewDataBinding!!.edtMobile.text.toString().trim(),
                        args.isFromForgetPassword
                    )
                )
                else -> requireContext().showToast(it.message.toNonNullString())
            }
        }
    }

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onNextButtonClicked() {
        val email = viewDataBinding!!.edtMobile.text.toString().trim()
        viewDataBinding!!.edtMobile.error = null
        if (email.isEmpty()) {
            viewDataBinding!!.edtMobile.error = getString(R.string.enter_email)
        } else if (!Validators.isEmail(email)) {
            viewDataBinding!!.edtMobile.error = getString(R.string.enter_valid_email)
        } else {
            changeNumberViewModel.executeForgotPassword(email)
        }
    }
}
