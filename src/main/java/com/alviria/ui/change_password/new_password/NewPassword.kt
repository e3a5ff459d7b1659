/*
 * Collects a new password twice, checks the two entries on the device, and only then hands the
 * password to the view model. The request's results come back through lvChangePassword, where they
 * switch the confirm button's loading state and, on success, leave the screen. The fragment runs
 * as a bottom sheet dialog, and its sheet setup is applied again after layout passes. The stored
 * login state is read at the moment of success and decides whether the common success page or the
 * login screen comes next.
 */
package com.alviria.ui.change_password.new_password

import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentNewPasswordBinding
import com.alviria.ui.base.Application
import com.alviria.utils.EventObserver
import com.alviria.utils.changeInputType
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sets a new password, reached from CurrentPassword (signed in) and from ForgetPassword (after the
 * e-mail code was verified). A signed-in user sees the success page; otherwise login opens again.
 */
@AndroidEntryPoint
class NewPassword : Hilt_NewPassword<FragmentNewPasswordBinding, NewPasswordViewModel>(),
    NewPasswordNavigator {

    // The component's injectNewPassword sets no fields, so the preferences come from the application.
    private val myPreferences: MyPreferences get() = Application.instance.myPreferences

    private val newPasswordViewModel: NewPasswordViewModel by viewModels()

    /**
     * Attaches this fragment as the navigator on each call before returning the view model, so the
     * layout's back click reaches onBackButtonClicked.
     */
    override fun getViewModel(): NewPasswordViewModel {
        newPasswordViewModel.setNavigator(this)
        return newPasswordViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_password

    override fun getBindingVariable(): Int = 36

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is added once and fires on every later layout pass, so the bottom sheet
        // setup is reapplied each time; it requires the dialog to be a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun setupUI() {
        val binding = getViewDataBinding()!!
        // Both fields are masked the same way as the current-password field.
        for (field in listOf(binding.cePassword.ediCustom!!, binding.ceConfirmPassword.ediCustom!!)) {
            field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            field.transformationMethod = PasswordTransformationMethod()
            field.changeInputType(requireActivity())
        }
        binding.cePassword.ediCustom!!.hint = getString(R.string.password)
        binding.ceConfirmPassword.ediCustom!!.hint = getString(R.string.enter_confirm_password)
        binding.lbNext.updateText(
            getString(R.string.confirm),
            ContextCompat.getColor(requireContext(), R.color.color_primary_2)
        )
        binding.lbNext.setSafeOnClickListener { submit() }
    }

    /**
     * Clears both errors, then stops at the first failing check in this order: empty password,
     * empty confirmation, unequal texts. For example "abc1" and "abc2" pass the first two checks,
     * and only the confirmation field shows the mismatch; a request starts only when all three
     * checks pass.
     */
    private fun submit() {
        val password = getViewDataBinding()!!.cePassword.ediCustom!!
        val confirm = getViewDataBinding()!!.ceConfirmPassword.ediCustom!!
        password.error = null
        confirm.error = null
        when {
            password.text.isEmpty() -> {
                password.error = "Please enter password"
                password.requestFocus()
            }
            confirm.text.isEmpty() -> {
                confirm.error = getString(R.string.enter_confirm_password)
                confirm.requestFocus()
            }
            // The strings are compared exactly, so a different letter case or a trailing space
            // counts as a mismatch.
            confirm.text.toString() != password.text.toString() -> {
                confirm.error = "Make sure your passwords match."
                confirm.requestFocus()
            }
            else -> newPasswordViewModel.executeChangePassword(password.text.toString())
        }
    }

    override fun setupObserver() {
        newPasswordViewModel.lvChangePassword.observe(this, EventObserver {
            // Loading is switched off on every result and back on only for LOADING, so a success
            // or failure always leaves the button usable.
            getViewDataBinding()!!.lbNext.setLoading(false)
            when (it.status) {
                Status.LOADING -> getViewDataBinding()!!.lbNext.setLoading(true)
                Status.SUCCESS -> {
                    // Read at success time: signed-in users get the success page with an empty
                    // new-email argument, and others see a toast and are sent to login.
                    if (myPreferences.isLogin()) {
                        findNavController().navigate(
                            NewPasswordDirections.actionNewPasswordToSuccessPageCommon(
                                getString(R.string.s5_new_password),
                                getString(R.string.s5_password_changed),
                                ""
                            )
                        )
                    } else {
                        // The forgot-password flow is not logged in: the new password is used on
                        // the next login.
                        requireContext().showToast(getString(R.string.s5_password_changed))
                        findNavController().navigate(NewPasswordDirections.actionNewPasswordToLogin())
                    }
                }
                else -> requireContext().showToast(it.message.toNonNullString())
            }
        })
    }

    /**
     * The screen is a dialog, so back closes it with dismiss rather than popping the navigation
     * stack.
     */
    override fun onBackButtonClicked() {
        dismiss()
    }
}
