/*
 * A bottom-sheet dialog takes a one-time code and sends it to ForgetPasswordViewModel to be
 * checked, then opens the new-password screen when the check succeeds. The isFromForgetPassword
 * navigation argument chooses the path. The email path calls executeVerifyEmailOtp, and the other
 * path calls executeVerifyEmailPhoneOtp with type "phone". Both the text watcher and the Next
 * button start the same call. setupObserver then reacts to the view model's two result streams by
 * setting the button's loading state, showing an error toast or navigating.
 */
package com.alviria.ui.forget_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.databinding.FragmentForgetPasswordBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.BaseBottomSheetFragment
import com.alviria.utils.EventObserver
import com.alviria.utils.hideKeyboard
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgetPassword :
    Hilt_ForgetPassword<FragmentForgetPasswordBinding, ForgetPasswordViewModel>(),
    ForgetPasswordNavigator {

    private val args: ForgetPasswordArgs by navArgs()
    private val forgetPasswordViewModel: ForgetPasswordViewModel by viewModels()
    override fun getBindingVariable(): Int = 29

    /**
     * Registers this fragment as the view model's navigator on every call, then returns the same
     * instance that setupUI and setupObserver use through forgetPasswordViewModel.
     */
    override fun getViewModel(): ForgetPasswordViewModel {
            forgetPasswordViewModel.setNavigator(this)
            return forgetPasswordViewModel
        }

    override fun getLayoutId(): Int = R.layout.fragment_forget_password


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom-sheet setup is applied again after every layout pass. The cast throws if the
        // dialog is not a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun setupUI() {
        // Only the email path replaces the title. The other path keeps the title text from the
        // layout.
        if (args.isFromForgetPassword) {
            viewDataBinding!!.txtForgetTitle.text =
                "A reset code will be sent to your email. Please enter the one-time code which has been sent to the following email:"
        }
        // The same mobileNumber argument is shown here and later sent to the view model as the
        // email value on both paths.
        viewDataBinding!!.txtNumber.text = args.mobileNumber.toString()

        viewDataBinding!!.edtOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Auto-submit fires only when the text is exactly 6 characters long. For example,
                // typing the sixth digit sends the code, but a seventh character sends nothing.
                // Deleting back to five and retyping the sixth sends the code again.
                if (s.toString().length == 6) {
                    hideKeyboard(viewDataBinding!!.edtOtp, requireActivity())

                    if (args.isFromForgetPassword) {
                        forgetPasswordViewModel.executeVerifyEmailOtp(
                            args.mobileNumber.toNonNullString(),
                            s.toString()
                        )
                    } else {
                        forgetPasswordViewModel.executeVerifyEmailPhoneOtp(
                            args.mobileNumber.toNonNullString(),
                            s.toString(), "phone"
                        )
                    }
                }
            }
        })

        // Manual submit checks only that the field is not empty, so a code shorter than six
        // characters still reaches the view model.
        viewDataBinding!!.lbNext.setOnClickListener {
            // The old error is cleared first, so an error shows only when the current check fails.
            viewDataBinding!!.edtOtp.error = null
            if (viewDataBinding!!.edtOtp.text.isEmpty()) {
                viewDataBinding!!.edtOtp.error = "Please enter otp"
            } else {
                if (args.isFromForgetPassword) {
                    forgetPasswordViewModel.executeVerifyEmailOtp(
                        args.mobileNumber.toNonNullString(),
                        viewDataBinding!!.edtOtp.text.toString()
                    )
                } else {
                    forgetPasswordViewModel.executeVerifyEmailPhoneOtp(
                        args.mobileNumber.toNonNullString(),
                        viewDataBinding!!.edtOtp.text.toString(), "phone"
                    )
                }
            }
        }
    }

    override fun setupObserver() {
        // The phone-path result is observed through EventObserver, while the email-path result
        // below is observed directly.
        forgetPasswordViewModel.lvVerifyEmailPhoneOtp.observe(this, EventObserver {
            // Loading is reset on every emission and set again only for LOADING, so both SUCCESS
            // and ERROR stop the button's spinner.
            viewDataBinding!!.lbNext.isLoading = false
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lbNext.isLoading = true
                }
                Status.SUCCESS -> {
                    findNavController().navigate(ForgetPasswordDirections.actionForgetPasswordToNewPassword())
                }
                Status.ERROR -> {
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        })

        forgetPasswordViewModel.lvVerifyEmailOtp.observe(this) {
            viewDataBinding!!.lbNext.isLoading = false
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lbNext.isLoading = true
                }
                Status.SUCCESS -> {
                    // Only the email path stores the returned data as the logged-in user, and it
                    // does so before navigating.
                    Application.instance.myPreferences.saveLoggedInUser(it.data)
                    findNavController().navigate(ForgetPasswordDirections.actionForgetPasswordToNewPassword())
                }
                Status.ERROR -> {
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        }
    }


    /**
     * The back button just closes the sheet.
     */
    override fun onBackButtonClicked() {
        dismiss()
    }
}
