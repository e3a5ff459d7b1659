/*
 * Bottom sheet fragment for a new login email. onNextButtonClicked checks the input in order
 * (empty, malformed, same as current), and only a valid, changed address reaches the view model.
 * The view model's lvSendEmailPhoneOtp result then drives the screen: LOADING shows the spinner on
 * the Next button, SUCCESS navigates to the code screen with the trimmed email as its argument,
 * and ERROR shows the message as a toast.
 */
package com.alviria.ui.change_email_address

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentChangeEmailAddressBinding
import com.alviria.utils.EventObserver
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Takes the new email address (prefilled with the current one) and asks the server to send it a
 * one-time code; the code is checked on the next screen.
 */
@AndroidEntryPoint
class ChangeEmailAddress :
    Hilt_ChangeEmailAddress<FragmentChangeEmailAddressBinding, ChangeEmailAddressViewModel>(),
    ChangeEmailAddressNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val changeEmailAddressViewModel: ChangeEmailAddressViewModel by viewModels()

    override fun getBindingVariable(): Int = 12

    override fun getLayoutId(): Int = R.layout.fragment_change_email_address

    /**
     * Sets the navigator each time the view model is requested, so layout clicks reach this
     * fragment instance.
     */
    override fun getViewModel(): ChangeEmailAddressViewModel {
        changeEmailAddressViewModel.setNavigator(this)
        return changeEmailAddressViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every layout pass, and applies the bottom sheet setup only when the fragment is
        // shown in a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.let { setAsBottomSheet(it, requireContext()) }
        }
    }

    override fun setupUI() {
        // Prefills the field with the logged-in user's current email.
        viewDataBinding!!.ceEmail.ediCustom!!.setText(myPreferences.loggedInUser?.login_email.toNonNullString())
    }

    override fun setupObserver() {
        changeEmailAddressViewModel.lvSendEmailPhoneOtp.observe(this, EventObserver {
            // Loading is cleared first and set again only for LOADING, so both success and error
            // leave the button idle.
            viewDataBinding!!.lbNext.setLoading(false)
            when (it.status) {
                Status.LOADING -> viewDataBinding!!.lbNext.setLoading(true)
                // The email is read from the field again when the result arrives. The argument is
                // whatever the field holds at that moment.
                Status.SUCCESS -> findNavController().navigate(
                    ChangeEmailAddressDirections.actionChangeEmailAddressToVerifyEmailAddressOtp(
                        viewDataBinding!!.ceEmail.ediCustom!!.text.toString().trim()
                    )
                )
                Status.ERROR -> requireContext().showToast(it.message.toNonNullString())
            }
        })
    }

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onNextButtonClicked() {
        val edit = viewDataBinding!!.ceEmail.ediCustom!!
        val email = edit.text.toString().trim()
        // Clears any earlier error so only the first failing check below is shown.
        edit.error = null
        when {
            email.isEmpty() -> edit.error = getString(R.string.s8_enter_email)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> edit.error = getString(R.string.s8_enter_valid_email)
            email.equals(myPreferences.loggedInUser?.login_email.toNonNullString(), true) ->
                edit.error = getString(R.string.s8_email_unchanged)
            else -> changeEmailAddressViewModel.executeSendEmailPhoneOtp(email)
        }
    }
}
