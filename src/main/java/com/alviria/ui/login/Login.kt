/*
 * Login screen that asks for a mobile number in the ceEmail field and sends it to
 * LoginViewModel.executeLoginByNumberAPi. setupUI styles the button, enables sign-up, loads any
 * saved ConnectAccount and installs the listeners. setupObserver watches lvLoginAPi. A success
 * that carries data opens OTP verification with the entered number, and any other outcome shows
 * the response message as a toast. Sign-up and forgot-password requests arrive through the
 * LoginNavigator callbacks, because getViewModel registers this fragment as the navigator.
 */
package com.alviria.ui.login

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.ConnectAccount
import com.alviria.databinding.FragmentLoginBinding
import com.alviria.utils.EventObserver
import com.alviria.utils.changeInputType
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Login : Hilt_Login<FragmentLoginBinding, LoginViewModel>(), LoginNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * Starts as an empty ConnectAccount and is replaced in setupUI when preferences hold a stored
     * one.
     */
    private var connectAccount = ConnectAccount()
    private val loginViewModel: LoginViewModel by viewModels()
    override fun getViewModel(): LoginViewModel {
        // The fragment is registered on every request so that the view model's navigator callbacks
        // reach this instance.
        loginViewModel.setNavigator(this)
        return loginViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun getBindingVariable(): Int {
        return 32
    }

    override fun setupUI() {
        getViewDataBinding()!!.lbLogIn.updateText(
            "Log in",
            ContextCompat.getColor(requireContext(), R.color.color_primary_2)
        )


        // Re-enabled on each setup because onSignUpClicked disables it after navigating away.
        getViewDataBinding()!!.txtSignUp.isEnabled = true

        connectAccount = myPreferences.connectAccount ?: ConnectAccount()
        setListener()

    }

    override fun setupObserver() {

        // Loading is switched off first for every status, and only the LOADING branch switches it
        // back on.
        loginViewModel.lvLoginAPi.observe(this, EventObserver { response ->
            getViewDataBinding()!!.lbLogIn.setLoading(false)
            when (response.status) {
                Status.SUCCESS -> {

                    // A success with null data is handled like a failure, so only the message is
                    // shown.
                    if (response.data != null) {

                        // The raw text of the number field is passed on as the argument of the OTP
                        // screen.
                        findNavController().navigate(
                            LoginDirections.actionLoginToOtpVerification(
                                getViewDataBinding()!!.ceEmail.ediCustom?.text.toString()
                            )
                        )
                    } else {
                        showToast(requireContext(), response.message.toNonNullString())
                    }
                }
                Status.LOADING -> {
                    getViewDataBinding()!!.lbLogIn.setLoading(true)
                }
               else -> {
                    showToast(requireContext(), response.message.toNonNullString())
                }
            }
        })

    }

    private fun setListener() {
        // The password field is made single-line text, masked with a password transformation, and
        // then changeInputType is applied.
        getViewDataBinding()!!.cePassword.ediCustom!!.inputType =
            InputType.TYPE_TEXT_VARIATION_URI or InputType.TYPE_CLASS_TEXT
        getViewDataBinding()!!.cePassword.ediCustom!!.transformationMethod =
            PasswordTransformationMethod()
        getViewDataBinding()!!.cePassword.ediCustom!!
            .changeInputType(requireActivity())

        getViewDataBinding()!!.lbLogIn.setSafeOnClickListener {
            // An empty number is never sent; the field shows the enter-mobile-number error instead
            // and takes focus.
            if (getViewDataBinding()!!.ceEmail.ediCustom!!.text.isEmpty()
            ) {
                getViewDataBinding()!!.ceEmail.ediCustom!!.error =
                    getString(R.string.enter_mobile_number)
                getViewDataBinding()!!.ceEmail.ediCustom!!.requestFocus()
            } else {

                    // Only the number is sent, and the second argument is always null here.
                    loginViewModel.executeLoginByNumberAPi(
                        getViewDataBinding()!!.ceEmail.ediCustom!!.text.toString(),
                        null
                    )


            }
        }
    }

    override fun onSignUpClicked() {

        // This guard stops repeated taps from navigating twice until setupUI enables sign-up
        // again.
        if (getViewDataBinding()!!.txtSignUp.isEnabled) {
            findNavController().navigate(LoginDirections.actionLoginToBasicDetail())
            getViewDataBinding()!!.txtSignUp.isEnabled = false
        }

    }

    override fun onForgetPasswordClicked() {
        // Opens the email OTP screen with the flag set to true.
        findNavController().navigate(LoginDirections.actionLoginToSendEmailOtp(true))
    }


}
