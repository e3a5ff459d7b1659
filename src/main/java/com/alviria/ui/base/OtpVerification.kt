package com.alviria.ui.base

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.User
import com.alviria.databinding.FragmentOtpVerificationBinding
import com.alviria.ui.login.LoginViewModel
import com.alviria.utils.EventObserver
import com.alviria.utils.hideKeyboard
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Second step of logging in by number: the code sent to [OtpVerificationArgs.mobileNumber] is sent
 * back through the same login call, and the returned user decides the next screen.
 *
 * It reuses LoginViewModel (binding variable 32), whose login call already takes the OTP. The
 * screen's buttons are handled here, so no navigator is attached.
 */
@AndroidEntryPoint
class OtpVerification : Hilt_OtpVerification<FragmentOtpVerificationBinding, LoginViewModel>() {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val args: OtpVerificationArgs by navArgs()
    private val loginViewModel: LoginViewModel by viewModels()

    // True while the request in flight is the resend (no OTP), so its answer only tells the user
    // the code was sent again.
    private var isResending = false

    override fun getViewModel(): LoginViewModel = loginViewModel

    override fun getLayoutId(): Int = R.layout.fragment_otp_verification

    override fun getBindingVariable(): Int = 32

    override fun setupUI() {
        val binding = getViewDataBinding()!!
        binding.txtOtpNumber.text = args.mobileNumber
        binding.lbVerify.updateText(
            getString(R.string.s5_verify),
            ContextCompat.getColor(requireContext(), R.color.color_primary_2)
        )
        binding.imgBack.setSafeOnClickListener { findNavController().popBackStack() }
        binding.edtOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A full six-digit code is sent at once.
                if (s.toString().length == 6) {
                    hideKeyboard(binding.edtOtp, requireActivity())
                    verify()
                }
            }
        })
        binding.lbVerify.setSafeOnClickListener { verify() }
        binding.txtResend.setSafeOnClickListener {
            isResending = true
            loginViewModel.executeLoginByNumberAPi(args.mobileNumber, null)
        }
    }

    private fun verify() {
        val binding = getViewDataBinding()!!
        binding.edtOtp.error = null
        if (binding.edtOtp.text.toString().length != 6) {
            binding.edtOtp.error = getString(R.string.s5_enter_otp)
            binding.edtOtp.requestFocus()
        } else {
            isResending = false
            // Loading at once: the button then ignores a tap that would send the same code again.
            binding.lbVerify.setLoading(true)
            loginViewModel.executeLoginByNumberAPi(args.mobileNumber, binding.edtOtp.text.toString())
        }
    }

    override fun setupObserver() {
        loginViewModel.lvLoginAPi.observe(this, EventObserver { response ->
            val binding = getViewDataBinding()!!
            binding.lbVerify.setLoading(false)
            when (response.status) {
                Status.LOADING -> binding.lbVerify.setLoading(true)
                Status.SUCCESS -> {
                    if (isResending) {
                        isResending = false
                        requireContext().showToast(getString(R.string.s5_code_sent_again))
                    } else if (response.data != null) {
                        onLoggedIn(response.data!!)
                    } else {
                        requireContext().showToast(response.message.toNonNullString())
                    }
                }
                else -> {
                    isResending = false
                    requireContext().showToast(response.message.toNonNullString())
                }
            }
        })
    }

    /**
     * Stores the user as logged in, then routes as Splash does for a stored user: a disabled user
     * verifies again, a user without a business creates one, others pick their business.
     */
    private fun onLoggedIn(user: User) {
        myPreferences.saveLoggedInUser(user)
        myPreferences.setLogin(true)
        when {
            user.disabled -> findNavController().navigate(
                OtpVerificationDirections.actionOtpVerificationToVerifyOtp()
            )
            user.selected_business == null || user.selected_business?.id.toNonNullString() == "" ->
                findNavController().navigate(OtpVerificationDirections.actionOtpVerificationToBusinessDetail())
            else -> findNavController().navigate(OtpVerificationDirections.actionOtpVerificationToSelectBusiness())
        }
    }
}
