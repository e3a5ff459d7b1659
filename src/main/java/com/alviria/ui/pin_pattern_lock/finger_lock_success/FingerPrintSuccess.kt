/*
 * Shows a bottom-sheet confirmation after fingerprint unlock has been enabled, and sends the user
 * home when they tap continue. The base class drives the screen through the overridden hooks. The
 * layout id and binding variable choose the view, getViewModel links the view model back to this
 * fragment as its navigator, and setupUI wires the single button.
 */
package com.alviria.ui.pin_pattern_lock.finger_lock_success

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.databinding.FragmentFingerPrintSuccessBinding
import com.alviria.utils.setAsBottomSheet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FingerPrintSuccess :
    Hilt_FingerPrintSuccess<FragmentFingerPrintSuccessBinding, FingerPrintSuccessViewModel>(),
    FingerPrintSuccessNavigator {

    private val fingerPrintSuccessViewModel: FingerPrintSuccessViewModel by viewModels()

    override fun setupUI() {
        // The binding must already exist when setupUI runs, because a null binding throws here and
        // the button is never wired.
        getViewDataBinding()!!.apply {

            lbContinue.setOnClickListener {
                // Passes "from_card_reader" explicitly, and the directions class stores it in the
                // Bundle under "from_payment_type".
                val directions =
                    FingerPrintSuccessDirections.actionFingerPrintSuccessToHome2(fromPaymentType = "from_card_reader")

                findNavController().navigate(directions)
            }
        }
    }

    override fun setupObserver() {}

    /**
     * Back closes this dialog-based fragment with dismiss instead of navigating.
     */
    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun getViewModel(): FingerPrintSuccessViewModel {
        // Registers this fragment as the navigator on each call, so navigator callbacks go to this
        // instance.
        fingerPrintSuccessViewModel.setNavigator(this)
        return fingerPrintSuccessViewModel
    }

    override fun getBindingVariable() = 27

    override fun getLayoutId() = R.layout.fragment_finger_print_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewTreeObserver = view.viewTreeObserver
        // The listener runs on every layout pass, so the sheet setup is applied again each time.
        // The cast requires the fragment's dialog to be a BottomSheetDialog.
        viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            val context = this@FingerPrintSuccess.requireContext()
            setAsBottomSheet(dialog, context)
        }
    }
}
