/*
 * Checks after sign-up whether the current device or the selected business is approved, and moves
 * the user on to the home or PIN screen. The isFromDeviceValidate navigation argument picks one of
 * two view-model requests. The same request runs on setup, on a tap of lbLogIn and on
 * swipe-to-refresh. Observers on the two live results stop the refresh spinner, set the button's
 * loading state, and then either navigate or show a not-approved message. The business result is
 * also written back into the stored logged-in user before any navigation.
 */
package com.alviria.ui.signup.signup_success

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentSignUpSuccessBinding
import com.alviria.ui.signup.about_you.BasicDetailNavigator
import com.alviria.ui.signup.about_you.BasicDetailViewModel
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import com.alviria.utils.Validators1
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignUpSuccess : Hilt_SignUpSuccess<FragmentSignUpSuccessBinding, BasicDetailViewModel>(),
    BasicDetailNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val basicDetailViewModel: BasicDetailViewModel by viewModels()

    private val args: SignUpSuccessArgs by navArgs()

    override fun getViewModel(): BasicDetailViewModel {
            // The fragment is registered as navigator on every call, and the same viewModels()
            // instance is returned each time.
            basicDetailViewModel.setNavigator(this)
            return basicDetailViewModel
        }

    override fun getBindingVariable(): Int = 7
    override fun getLayoutId(): Int = R.layout.fragment_sign_up_success

    override fun setupUI() {
        // The check starts as soon as the UI is set up, and both retry paths below call the same
        // method, so a retry always takes the same branch.
        callDeviceRegisterApi()
        viewDataBinding!!.lbLogIn.setSafeOnClickListener {
            callDeviceRegisterApi()
        }

        viewDataBinding!!.swipeRefreshSignUp.setOnRefreshListener {
            callDeviceRegisterApi()
        }
    }

    private fun callDeviceRegisterApi() {
        // The argument is read on each call, and both branches send the selected business id from
        // the stored user.
        if (args.isFromDeviceValidate) {
            basicDetailViewModel.executeValidateDevice(
                toNonNullString(myPreferences.getLoggedInUser()?.selected_business?.id),
                toNonNullString(myPreferences.androidDeviceId),
            )
        } else {
            basicDetailViewModel.executeBusinessById(
                toNonNullString(myPreferences.getLoggedInUser()?.selected_business?.id),
            )
        }
    }

    override fun setupObserver() {
        basicDetailViewModel.lvValidateDevice.observe(this) {
            // The spinner and button loading are cleared on every emission before the status is
            // read. LOADING then turns loading back on, so the button shows loading only while the
            // latest state is LOADING.
            if (viewDataBinding!!.swipeRefreshSignUp.isRefreshing) {
                viewDataBinding!!.swipeRefreshSignUp.isRefreshing = false
            }
            viewDataBinding!!.lbLogIn.setLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lbLogIn.setLoading(true)
                }

                Status.SUCCESS -> {
                    // The status match ignores case, so "Approved" navigates home, while
                    // "pending", an empty status or a null status keeps the user here with the
                    // device-id message.
                    if (it.data != null) {
                        // Only an explicit "approved" status lets the device through
                        if (Validators1.isNullOrEmpty(it.data?.status) || !it.data?.status.equals(
                                "approved",
                                true
                            )
                        ) {
                            viewDataBinding!!.txtSubTitle.text =
                                "Your device ${toNonNullString(myPreferences.androidDeviceId)} is not approved yet, Please contact service provider to activate"
                            showToast("Your device ${toNonNullString(myPreferences.androidDeviceId)} is not approved yet, Please contact service provider to activate")
                        } else {
                            // No argument is given, so the action's default fromPaymentType is
                            // sent.
                            findNavController().navigate(
                                SignUpSuccessDirections.actionSignUpSuccessToHome2()
                            )
                        }
                    } else {
                        viewDataBinding!!.txtSubTitle.text =
                            "Your device ${toNonNullString(myPreferences.androidDeviceId)} is not approved yet, Please contact service provider to activate"
                        // A non-empty server message takes priority over the generic not-approved
                        // text, but the subtitle always shows the generic text.
                        showToast(if (toNonNullString(it.message) == "") "Your device ${toNonNullString(myPreferences.androidDeviceId)} is not approved yet, Please contact service provider to activate" else toNonNullString(
                            it.message
                        ))
                    }
                }

                else -> {
                    // Error and any other non-LOADING status are handled the same as an unapproved
                    // response.
                    viewDataBinding!!.txtSubTitle.text =
                        "Your device ${toNonNullString(myPreferences.androidDeviceId)} is not approved yet, Please contact service provider to activate"
                    showToast(if (toNonNullString(it.message) == "") "Your device ${toNonNullString(myPreferences.androidDeviceId)} is not approved yet, Please contact service provider to activate" else toNonNullString(
                        it.message
                    ))
                }
            }
        }
        basicDetailViewModel.lvGetBusinessById.observe(this) {
            if (viewDataBinding!!.swipeRefreshSignUp.isRefreshing) {
                viewDataBinding!!.swipeRefreshSignUp.isRefreshing = false
            }
            viewDataBinding!!.lbLogIn.setLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lbLogIn.setLoading(true)
                }

                Status.SUCCESS -> {
                    if (it.data != null) {
                        val user = myPreferences.getLoggedInUser()
                        // If no user is stored, the safe call skips the assignment and
                        // saveLoggedInUser receives null. Otherwise the fetched business is saved
                        // before the disabled check, so it is stored even when access is refused.
                        user?.selected_business = it.data
                        myPreferences.saveLoggedInUser(user)

                        // A disabled business stays on this screen with a toast, and an enabled
                        // one goes to the PIN screen.
                        if (it.data.disabled) {
                            requireContext().showToast(
                                "Your account is not approved yet, Please contact service provider to approve"
                            )
                        } else {
                            findNavController().navigate(
                                SignUpSuccessDirections.actionSignUpSuccessToPin2()
                            )
                        }
                    } else {
                        requireContext().showToast(
                            "Your account is not approved yet, Please contact service provider to approve"
                        )
                    }
                }

                else -> {
                    // Non-success results give the same message as a disabled business.
                    requireContext().showToast(
                        "Your account is not approved yet, Please contact service provider to approve"
                    )
                }
            }
        }
    }

    /**
     * Local wrapper so the device-status branches show toasts through the fragment's context.
     */
    private fun showToast(message: String) {
        requireContext().showToast(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener runs on every global layout pass, not once. The cast requires the
        // fragment's dialog to be a BottomSheetDialog, otherwise it throws.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            setAsBottomSheet(dialog as BottomSheetDialog, requireContext())
        }
    }

    override fun onBackButtonClicked() {

    }

    override fun onSubmitButtonClicked() {

    }

    override fun onAlreadyHaveAccountClicked() {

    }

    override fun onAccountOwnerClicked() {

    }

    override fun onAccountOpenerClicked() {

    }
}
