/*
 * Shows a bottom-sheet dialog fragment that checks a one-time code for a new email address.
 * `setupUI` takes the address from the navigation arguments and keeps it in `email`, which the
 * verify, resend and edit paths all read. The edit dialog is the only place that changes it.
 * Typing six characters sends a verify request to `VerifyOtpViewModel`, and resend or edit sends a
 * send request. The two observers in `setupObserver` turn each resource status into the button's
 * spinner, toasts, and on success a stored-user update followed by navigation to a success page.
 */
package com.alviria.ui.change_email_address.verify_email_address_otp

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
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
import com.alviria.databinding.FragmentVerifyEmailAddressOtpBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.BaseDialogFragment
import com.alviria.ui.signup.verify_otp.VerifyOtpNavigator
import com.alviria.ui.signup.verify_otp.VerifyOtpViewModel
import com.alviria.utils.EventObserver
import com.alviria.utils.Validators
import com.alviria.utils.hideKeyboard
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VerifyEmailAddressOtp : Hilt_VerifyEmailAddressOtp<FragmentVerifyEmailAddressOtpBinding, VerifyOtpViewModel>(), VerifyOtpNavigator {
    /**
     * Supplies the starting address. `setupUI` copies it into `email`, so later edits change only
     * the field and not the arguments.
     */
    private val args: VerifyEmailAddressOtpArgs by navArgs()
    var editContactDialog: Dialog? =null
     private var email: String = ""
    /**
     * Holds the save button of the edit dialog. It is replaced each time that dialog is built.
     */
    var lbEditProfile: LoadingButton?=null
    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * Set when an edited address is submitted, and cleared only by the next successful send. It
     * picks which confirmation toast the send observer shows.
     */
    var isFromUpdateNumber: Boolean = false
    private val verifyOtpViewModel: VerifyOtpViewModel by viewModels()

    override fun getViewModel(): VerifyOtpViewModel {
        // Registers this fragment as the navigator before returning the view model, so its back,
        // edit and resend callbacks reach this fragment.
        verifyOtpViewModel.setNavigator(this)
        return verifyOtpViewModel


    }

    override fun getBindingVariable(): Int = 53

    override fun getLayoutId(): Int = R.layout.fragment_verify_email_address_otp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every global layout pass and reapplies the bottom-sheet setup each time.
        // The cast requires the hosting dialog to be a `BottomSheetDialog`, or it throws.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            setAsBottomSheet(dialog as BottomSheetDialog, requireContext())
        }

    }

    override fun setupUI() {

        email = args.email
        // Shows the address the code was sent to. The edit dialog updates this label along with
        // `email`.
        viewDataBinding!!.txtOtpNumber.text = email
        viewDataBinding!!.lbOtp.setOnClickListener { onResendButtonClicked() }
        viewDataBinding!!.imgBackOtp.setOnClickListener { onBackButtonClicked() }
        viewDataBinding!!.edtOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Verify automatically once a full six-digit code is entered
                if (s.toString().length == 6) {
                    // Hides the keyboard before the request starts, so input stops once the full
                    // code is in.
                    hideKeyboard(viewDataBinding!!.edtOtp, requireActivity())
                    // Uses the current `email`, so a code sent to an edited address is checked
                    // against that address.
                    verifyOtpViewModel.executeVerifyEmailPhoneOtp(
                        email = email,
                        otp = s.toString(),
                        verifyType = "email"
                    )
                }
            }
        })
    }

    override fun onBackButtonClicked() {
        Log.e("onBackButtonClicked", "onBackButtonClicked")
        dismiss()
    }

    override fun onEditButtonClicked() {
        showEditEmailMobileDialog()
    }


    override fun onResendButtonClicked() {
        verifyOtpViewModel.executeSendEmailPhoneOtp(email, "email")

    }

    override fun setupObserver() {
        // Each event first clears the spinner, so it stays on only while the status is LOADING.
        // The verify observer drives the same button.
        verifyOtpViewModel.lvSendEmailPhoneOtp.observe(this, EventObserver { resource ->
            viewDataBinding!!.lbOtp.setLoading(false)
            when (resource.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lbOtp.setLoading(true)

                }
                Status.SUCCESS -> {
                    // Reads the flag set by the edit dialog to tell a send to an edited address
                    // from a first send or resend.
                    if (isFromUpdateNumber) {
                        isFromUpdateNumber = false
                        showToast(requireContext(), "OTP is sent to the updated email")
                    } else {
                        showToast(requireContext(), "OTP is sent to the email")
                    }
                }
                Status.ERROR -> showToast(requireContext(), resource.message.toNonNullString())
            }
        })

        verifyOtpViewModel.lvVerifyEmailPhoneOtp.observe(this, EventObserver { resource ->
            viewDataBinding!!.lbOtp.setLoading(false)
            when (resource.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lbOtp.setLoading(true)

                }
                Status.SUCCESS -> {
                    // Reads the stored user through the application instance but saves it through
                    // the injected preferences. If no user is stored, `loginUser` is null, the
                    // assignment is skipped, and null is passed to `saveLoggedInUser`.
                    val envInstance = Application.ourInstance
                    var loginUser
                            : User? = envInstance?.myPreferences?.loggedInUser

                    // The new login email comes from the response's `contact_emails`, not from the
                    // local `email` field.
                    loginUser?.login_email =
                        resource.data?.contact_emails.toNonNullString()
                    myPreferences.saveLoggedInUser(loginUser)
                    // Passes the screen title, a confirmation message and the verified address to
                    // the success page.
                    findNavController().navigate(
                        VerifyEmailAddressOtpDirections.actionVerifyEmailAddressOtpToSuccessPageCommon(
                            getString(R.string.change_email_address),
                            "Email Confirmed",
                            email
                        )
                    )
                }
                Status.ERROR -> showToast(requireContext(), resource.message.toNonNullString())
            }
        })
    }

    /**
     * Builds a plain dialog, not a bottom sheet, that reuses the shared email/phone edit layout
     * with the phone field hidden. It is rebuilt on every call.
     */
    private fun showEditEmailMobileDialog() {
        editContactDialog = Dialog(requireContext())
        editContactDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        editContactDialog?.setContentView(R.layout.otp_email_phone_edit)
        editContactDialog?.setCanceledOnTouchOutside(false)

        // `window` is only read here. The layout values are applied to it after the listeners are
        // set, just before `show`.
        val window: Window = editContactDialog?.window!!
        val wlp = window.attributes

        val imgBackOption = editContactDialog!!.findViewById(R.id.img_back) as ImageView
        val txtSubTitle1 =
            editContactDialog!!.findViewById(R.id.txt_sub_title) as TextView
        val edit_email = editContactDialog!!.findViewById(R.id.ce_email) as CustomEditText
        val edit_phone = editContactDialog!!.findViewById(R.id.ce_phone_number) as CustomEditText
        lbEditProfile = editContactDialog!!.findViewById(R.id.lb_edit_profile) as LoadingButton

        txtSubTitle1.text = "Edit Email"

        edit_email.ediCustom!!.setText(email)
        edit_phone.setVisibility(View.GONE)

        imgBackOption.setOnClickListener { v: View? -> editContactDialog!!.dismiss() }
        // Checks run in order: an empty field and a malformed address each set an inline error,
        // focus the field and keep the dialog open. Only a valid address reaches the final branch.
        lbEditProfile!!.setOnClickListener { v: View? ->

            if (edit_email.ediCustom!!.text.isEmpty()) {
                edit_email.ediCustom!!.error = getString(R.string.enter_email)
                edit_email.ediCustom!!.requestFocus()
            } else if (!Validators.isEmail(edit_email.ediCustom!!.text.toString())) {
                edit_email.ediCustom!!.error = getString(R.string.enter_valid_email)
                edit_email.ediCustom!!.requestFocus()
            } else {
                // Set before the request, so the send observer's success toast names the updated
                // email.
                isFromUpdateNumber = true
                editContactDialog!!.dismiss()
                email = edit_email.ediCustom!!.text.toString()
                viewDataBinding!!.txtOtpNumber.text = email
                // Sends the code to the text just saved into `email`, which matches what verify
                // and resend will use next.
                verifyOtpViewModel.executeSendEmailPhoneOtp("${edit_email.ediCustom!!.text}", "email")



            }
        }

        // Anchors the dialog to the bottom at full width with wrapped height. The transparent
        // background lets the layout's own shape show.
        window.setGravity(Gravity.BOTTOM)
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = R.style.DialogAnimation
        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        editContactDialog?.show()
    }

}
