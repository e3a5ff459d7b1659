/*
 * Bottom-sheet dialog that asks for the current password before a password change. The Next button
 * checks that the field is not empty and then asks the view model to compare it. `setupObserver`
 * turns each result into a state change: a loading spinner on the button, navigation to the
 * new-password screen on success, or a toast on error. The view model holds this fragment as its
 * navigator, so button callbacks come back here.
 */
package com.alviria.ui.change_password.current_password

import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentCurrentPasswordBinding
import com.alviria.ui.base.BaseBottomSheetDialog
import com.alviria.utils.EventObserver
import com.alviria.utils.changeInputType
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CurrentPassword : Hilt_CurrentPassword<FragmentCurrentPasswordBinding,
        CurrentPasswordViewModel>(), CurrentPasswordNavigator {

	@Inject
	lateinit var myPreferences: MyPreferences

	private val currentPasswordViewModel: CurrentPasswordViewModel by viewModels()


	override fun getLayoutId(): Int = R.layout.fragment_current_password
	/**
	 * Every call re-attaches this fragment as the navigator, so the navigator callbacks below
	 * reach the current fragment instance.
	 */
	override fun getViewModel(): CurrentPasswordViewModel {
		currentPasswordViewModel.setNavigator(this)
		return currentPasswordViewModel
	}

	override fun getBindingVariable(): Int = 20


	override fun setupUI() {
		with(getViewDataBinding()!!.cePassword.ediCustom!!) {
			// The input-type flags are combined with a password transformation, so typed
			// characters are masked.
			inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
			transformationMethod = PasswordTransformationMethod()
			changeInputType(this, requireActivity())
		}
	}

	override fun setupObserver() {
		currentPasswordViewModel.lvCurrentPasswordCompare.observe(this, EventObserver {
			// Loading is cleared first so that SUCCESS and ERROR leave the button idle. Only
			// LOADING turns the spinner back on.
			getViewDataBinding()!!.lbNext.setLoading(false)
			when (it.status) {
				Status.LOADING -> {
					getViewDataBinding()!!.lbNext.setLoading(true)
				}
				Status.SUCCESS -> {
					findNavController().navigate(CurrentPasswordDirections.actionCurrentPasswordToNewPassword())
				}
				Status.ERROR -> {
					requireContext().showToast(it.message.toNonNullString())
				}
			}
		})
	}

	override fun onBackButtonClicked() {
		dismiss()
	}

	override fun onNextButtonClicked() {
		// Any previous error is cleared first, so a stale message does not stay after a valid
		// entry.
		getViewDataBinding()!!.cePassword.ediCustom!!.error = null
		// Only emptiness is checked here. A whitespace-only password is still sent for comparison.
		if (getViewDataBinding()!!.cePassword.ediCustom!!.text.isEmpty())
			getViewDataBinding()!!.cePassword.ediCustom!!.error = "Please enter password"
		else
			currentPasswordViewModel.executeCurrentPasswordCompare(getViewDataBinding()!!.cePassword.ediCustom!!.text.toString())
	}

	override fun onForgetButtonClicked() {
		// Passes true as the first argument of the generated change-number action.
		findNavController().navigate(
			CurrentPasswordDirections.actionCurrentPasswordToChangeNumber(true)
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The listener is never removed, so `setAsBottomSheet` runs again on every layout pass.
		// The cast throws if the dialog is not a BottomSheetDialog.
		view.viewTreeObserver.addOnGlobalLayoutListener {
			(dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
		}
	}
}
