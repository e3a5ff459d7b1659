/*
 * Drives a one-time-code verification screen shown as a bottom sheet, in two modes chosen by
 * args.isFromRegister. In registration mode it verifies the stored logged-in user's code, clears
 * that user's disabled flag and moves on to business details. In the other mode it verifies a
 * changed contact held in updatedPhone and opens a success page. setupUI must run first to fill
 * loginUser and updatedPhone, which the code watcher, the resend handler and the edit dialog then
 * read and change. setupObserver turns each ViewModel result's status into progress display,
 * toasts, saving the user and navigation.
 */
package com.alviria.ui.signup.verify_otp

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.custom_view.LoadingButton
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.User
import com.alviria.databinding.FragmentVerifyOtpBinding
import com.alviria.utils.EventObserver
import com.alviria.utils.Validators
import com.alviria.utils.hideKeyboard
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VerifyOtp : Hilt_VerifyOtp<FragmentVerifyOtpBinding, VerifyOtpViewModel>(), VerifyOtpNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * isFromRegister picks the mode in every handler; email supplies the initial target when not
     * registering.
     */
    private val args by navArgs<VerifyOtpArgs>()
    /**
     * Working copy of the user that the dialog and code input modify; it is written to preferences
     * only on a successful update or verification, so edits before a failed call live in memory
     * only.
     */
    var loginUser = User()
    private val verifyOtpViewModel by viewModels<VerifyOtpViewModel>()
    /**
     * Set only by showEditEmailMobileDialog and null before the first edit, which is why the
     * update observer reaches them through safe calls.
     */
    var editContactDialog: Dialog? = null
    var lbEditProfile: LoadingButton? = null
    /**
     * Target of verification and resend in the non-register mode; it stays empty until setupUI
     * runs.
     */
    var updatedPhone = ""
     override fun getBindingVariable(): Int = 53
     override fun getLayoutId(): Int = R.layout.fragment_verify_otp
     override fun getViewModel(): VerifyOtpViewModel {
            // Hands this fragment to the ViewModel as its navigator before returning it.
            verifyOtpViewModel.setNavigator(this)
            return verifyOtpViewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The six-character cap matches the watcher's exact-length check, so a longer paste is cut
        // to six and still triggers submission.
        viewDataBinding!!.edtOtp.filters = arrayOf(InputFilter.LengthFilter(6))
        // Runs on every layout pass, reapplying setAsBottomSheet each time; the cast assumes the
        // fragment's dialog is a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            dialog.setAsBottomSheet(requireContext())
        }
    }

    override fun setupUI() {
        // Requires a user already saved in preferences; with none, the !! throws.
        loginUser = myPreferences.loggedInUser!!
        viewDataBinding!!.lbOtp.setSafeOnClickListener { onResendButtonClicked() }
        if (args.isFromRegister) {
            viewDataBinding!!.txtOtp.text = "Please enter the one-time code which has been sent to the following number/email: "
            updatedPhone = loginUser.contact_numbers
            viewDataBinding!!.txtOtpNumber.text = loginUser.contact_numbers + "/" + loginUser.login_email
        } else {
            updatedPhone = args.email.toNonNullString()
            viewDataBinding!!.txtOtpNumber.text = args.email.toNonNullString()
        }
        viewDataBinding!!.edtOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Submit automatically once the full 6-digit code is entered
                if (s.toString().length == 6) {
                    hideKeyboard(viewDataBinding!!.edtOtp, requireActivity())
                    if (args.isFromRegister) {
                        hideKeyboard(viewDataBinding!!.edtOtp, requireActivity())
                        // In registration the code travels inside the user object rather than as a
                        // separate argument.
                        loginUser.otp = s.toString()
                        viewDataBinding!!.lbOtp.enable = true
                        verifyOtpViewModel.executeVerifyOtp(loginUser)
                    } else {
                        // The new number is set before verifying so the save on success stores it.
                        loginUser.contact_numbers = updatedPhone
                        verifyOtpViewModel.executeVerifyEmailPhoneOtp(updatedPhone, s.toString(), "phone")
                    }
                }
            }
        })
    }

    override fun setupObserver() {
        verifyOtpViewModel.lvVerifyOtp.observe(this, {
            // Progress is hidden first and shown again only for LOADING, so every final status
            // leaves it hidden.
            viewDataBinding!!.progressOtp.setVisibility(View.GONE)
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.progressOtp.setVisibility(View.VISIBLE)
                }
                Status.SUCCESS -> {
                    // Reads the stored user rather than loginUser, so only the disabled flag
                    // changes in the saved copy.
                    val loggedInUser = myPreferences.loggedInUser
                    loggedInUser!!.disabled = false
                    myPreferences.saveLoggedInUser(loggedInUser)
                    requireContext().showToast(it.message.toNonNullString())
                    findNavController().navigate(VerifyOtpDirections.actionVerifyOtpToBusinessDetail())
                }
                else -> {
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        })
        // Results of executeUpdateUserOrSendOtp, reached from both resend and the edit dialog in
        // registration mode.
        verifyOtpViewModel.lvUpdateUserOrSendOtp.observe(this, {
            lbEditProfile?.setLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    lbEditProfile?.setLoading(true)
                }
                Status.SUCCESS -> {
                    editContactDialog?.dismiss()
                    myPreferences.saveLoggedInUser(loginUser)
                    viewDataBinding!!.txtOtpNumber.text = loginUser.contact_numbers + "/" + loginUser.login_email
                    requireContext().showToast("OTP is sent to the updated email/mobile number")
                }
                else -> {
                    // The dialog closes on failure too, leaving the rejected values in loginUser
                    // until the next edit.
                    editContactDialog?.dismiss()
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        })
        // Observed through EventObserver, unlike the first two results; only LOADING, SUCCESS and
        // ERROR are handled.
        verifyOtpViewModel.lvVerifyEmailPhoneOtp.observe(this, EventObserver {
            viewDataBinding!!.progressOtp.setVisibility(View.GONE)
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.progressOtp.setVisibility(View.VISIBLE)
                }
                Status.SUCCESS -> {
                    myPreferences.saveLoggedInUser(loginUser)
                    // updatedPhone is passed to the success page as its third argument.
                    findNavController().navigate(VerifyOtpDirections.actionVerifyOtpToSuccessPageCommon(getString(R.string.change_number), getString(R.string.number_updated), updatedPhone))
                }
                Status.ERROR -> {
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        })
        // Results of sending a code to updatedPhone, shown through the main screen's button
        // loading state.
        verifyOtpViewModel.lvSendEmailPhoneOtp.observe(this, EventObserver {
            viewDataBinding!!.lbOtp.setLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lbOtp.setLoading(true)
                }
                Status.SUCCESS -> {
                    requireContext().showToast("OTP is sent to the updated mobile number")
                }
                Status.ERROR -> {
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        })
    }

    override fun onBackButtonClicked() {
        // Registration closes the whole activity; otherwise only this sheet is dismissed.
        if (args.isFromRegister) requireActivity().finish() else dismiss()
    }

    override fun onEditButtonClicked() {
        showEditEmailMobileDialog()
    }

    override fun onResendButtonClicked() {
        // Registration resends by resubmitting the whole user, so its result arrives through
        // lvUpdateUserOrSendOtp with that observer's toast.
        if (args.isFromRegister) {
            verifyOtpViewModel.executeUpdateUserOrSendOtp(loginUser)
        } else {
            verifyOtpViewModel.executeSendEmailPhoneOtp(updatedPhone, "phone")
        }
    }

    private fun showEditEmailMobileDialog() {
        // A new dialog is built on every edit. editContactDialog and lbEditProfile are replaced, so the
        // update observer acts on the latest one.
        editContactDialog = Dialog(requireContext())
        editContactDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        editContactDialog!!.setContentView(R.layout.otp_email_phone_edit)
        editContactDialog!!.setCanceledOnTouchOutside(false)
        val window = editContactDialog!!.window
        val layoutParams = window!!.attributes
        val backImg = editContactDialog!!.findViewById<ImageView>(R.id.img_back)
        val email = editContactDialog!!.findViewById<CustomEditText>(R.id.ce_email)
        val ceMobileNumber = editContactDialog!!.findViewById<CustomEditText>(R.id.ce_phone_number)
        lbEditProfile = editContactDialog!!.findViewById(R.id.lb_edit_profile)
        email.ediCustom!!.setText(loginUser.login_email)
        ceMobileNumber.ediCustom!!.setText(updatedPhone)
        backImg.setSafeOnClickListener { editContactDialog!!.dismiss() }
        // Checks run in order email empty, email format, phone empty; the first failure sets an
        // error and focuses that field, and the phone format is not checked.
        lbEditProfile!!.setSafeOnClickListener {
            if (email.ediCustom!!.text.isEmpty()) {
                email.ediCustom!!.error = getString(R.string.enter_email)
                email.ediCustom!!.requestFocus()
            } else if (!(Validators.isEmail(email.ediCustom!!.text.toString()))) {
                email.ediCustom!!.error = getString(R.string.enter_valid_email)
                email.ediCustom!!.requestFocus()
            } else if (ceMobileNumber.ediCustom!!.text.isEmpty()) {
                ceMobileNumber.ediCustom!!.error = getString(R.string.enter_phone_number)
                ceMobileNumber.ediCustom!!.requestFocus()
            } else {
                // Fields are copied into loginUser and updatedPhone before any server call.
                updatedPhone = ceMobileNumber.ediCustom!!.text.toString()
                loginUser.login_email = email.ediCustom!!.text.toString()
                loginUser.contact_emails = email.ediCustom!!.text.toString()
                loginUser.contact_numbers = ceMobileNumber.ediCustom!!.text.toString()
                // Registration waits for the update observer to close the dialog; the other mode
                // closes it and relabels at once, before the send completes.
                if (args.isFromRegister) {
                    verifyOtpViewModel.executeUpdateUserOrSendOtp(loginUser)
                } else {
                    viewDataBinding!!.txtOtpNumber.text = updatedPhone
                    editContactDialog!!.dismiss()
                    verifyOtpViewModel.executeSendEmailPhoneOtp(updatedPhone, "phone")
                }
            }
        }
        // Window layout is applied after the content is set: full width, wrapped height, pinned to
        // the bottom, with a transparent background so only the layout's own drawing shows.
        window.setGravity(Gravity.BOTTOM)
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = R.style.DialogAnimation
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        editContactDialog!!.show()
    }
}
