/*
 * Bottom-sheet dialog where the user enters a mobile number to have an OTP sent. setupUI prefills
 * the country flag, dial code and current number from the logged-in user in preferences.
 * onNextButtonClicked checks the field and asks the view model to send the OTP. setupObserver
 * handles the result by showing an error or navigating, with the target chosen by the
 * isFromForgetPassword argument and the typed number passed along.
 */
package com.alviria.ui.change_number

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentChangeNumberBinding
import com.alviria.utils.EventObserver
import com.alviria.utils.loadImage
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setMobileNumberLimit
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ChangeNumber :
    Hilt_ChangeNumber<FragmentChangeNumberBinding, ChangeNumberViewModel>(),
    ChangeNumberNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val args: ChangeNumberArgs by navArgs()
    private val changeNumberViewModel: ChangeNumberViewModel by viewModels()

    /**
     * The navigator is attached on every call, so the view model's callbacks reach this fragment
     * instance.
     */
    override fun getViewModel(): ChangeNumberViewModel {
        changeNumberViewModel.setNavigator(this)
        return changeNumberViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_number
    }

    override fun getBindingVariable(): Int {
        return 13
    }

    override fun setupUI() {
        viewDataBinding!!.edtMobile.setMobileNumberLimit()

        if (args.isFromForgetPassword) viewDataBinding!!.txtSetting.text = getString(R.string.forgot_password)

        viewDataBinding!!.cvCountry.loadImage(
            myPreferences.loggedInUser?.country?.image.toNonNullString(),
            R.mipmap.ic_united_kingdom,
            R.mipmap.ic_united_kingdom
        )

        // Shows the dial code with a leading plus, e.g. code 44 becomes "+44". When the code text
        // is empty, the label stays empty.
        viewDataBinding!!.txtCountry.text = if (myPreferences.loggedInUser?.country?.phone_code.toNonNullString() != "")
            "+" + myPreferences.loggedInUser?.country?.phone_code.toNonNullString() else ""

        viewDataBinding!!.edtMobile.setText(myPreferences.loggedInUser?.contact_numbers.toNonNullString())
    }

    override fun setupObserver() {
        changeNumberViewModel.lvSendEmailPhoneOtp.observe(this, EventObserver {
            // Loading is cleared first for every event, so only the LOADING branch leaves the
            // button spinning.
            viewDataBinding!!.lbNext.setLoading(false)
            when (it.status) {
                Status.ERROR -> requireContext().showToast(it.message.toNonNullString())
                Status.LOADING -> viewDataBinding!!.lbNext.setLoading(true)
                Status.SUCCESS -> {
                    // In the forgot-password flow the entered number goes straight to the password
                    // screen. Otherwise the OTP screen opens with false and the number.
                    if (args.isFromForgetPassword) {
                        findNavController().navigate(ChangeNumberDirections.actionChangeNumberToForgetPassword(viewDataBinding!!.edtMobile.text.toString()))
                    } else {
                        findNavController().navigate(
                            ChangeNumberDirections.actionChangeNumberToVerifyOtp(
                                false,
                                viewDataBinding!!.edtMobile.text.toString()
                            )
                        )
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom-sheet setup runs again on every global layout pass. The cast requires the
        // dialog to be a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onNextButtonClicked() {
        // Any old error is cleared first, so a corrected entry does not keep a stale message. An
        // empty field only shows an inline error and sends no request.
        viewDataBinding!!.edtMobile.error = null
        if (viewDataBinding!!.edtMobile.text.isEmpty()) {
            viewDataBinding!!.edtMobile.error = "Please enter number"
        } else {
            // The number is sent exactly as typed, without the country code shown beside it.
            changeNumberViewModel.executeSendEmailPhoneOtp(viewDataBinding!!.edtMobile.text.toString(), "phone")
        }
    }

}
