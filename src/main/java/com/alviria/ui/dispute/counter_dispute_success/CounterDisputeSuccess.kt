/*
 * The last screen of the counter flow, showing that the counter evidence was sent. Because it is
 * not cancelable, the Done button is the only way out.
 */
package com.alviria.ui.dispute.counter_dispute_success

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.databinding.FragmentCounterDisputeSuccessBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells that the counter evidence was sent. Done returns to the dispute list, dropping the
 * detail and counter steps.
 */
@AndroidEntryPoint
class CounterDisputeSuccess :
    Hilt_CounterDisputeSuccess<FragmentCounterDisputeSuccessBinding, CounterDisputeSuccessViewModel>(),
    CounterDisputeSuccessNavigator {

    private val counterDisputeSuccessViewModel: CounterDisputeSuccessViewModel by viewModels()

    override fun getBindingVariable(): Int = 19

    override fun getLayoutId(): Int = R.layout.fragment_counter_dispute_success

    override fun getViewModel(): CounterDisputeSuccessViewModel {
        counterDisputeSuccessViewModel.setNavigator(this)
        return counterDisputeSuccessViewModel
    }

    override fun setupUI() {
        // Taps outside the sheet and the back button no longer close it, so Done is the only exit.
        isCancelable = false
    }

    override fun setupObserver() {
    }

    override fun onDoneButtonClicked() {
        // Pops back to the dispute destination, keeping that destination itself. If it is not on
        // the back stack, popBackStack returns false and only this screen is popped.
        if (!findNavController().popBackStack(R.id.dispute, false)) {
            findNavController().popBackStack()
        }
    }
}
