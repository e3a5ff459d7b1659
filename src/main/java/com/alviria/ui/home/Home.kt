/*
 * Shows the business stored on the logged-in user and loads its statements into a list. setupUI
 * reads the business from preferences, attaches the adapter and asks the view model for the range
 * from three months ago to now. setupObserver turns each resulting state into the progress bar,
 * new adapter items or a toast.
 */
package com.alviria.ui.home

import androidx.fragment.app.viewModels
import android.view.View
import com.alviria.R
import com.alviria.custom_view.carouselview.EmptySampleModel
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentHomeBinding
import com.alviria.utils.showToast
import com.alviria.utils.toAny
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Home of the selected business: its name and a carousel of its payout statements over the last
 * three months (the same default range as the statements list).
 */
@AndroidEntryPoint
class Home : Hilt_Home<FragmentHomeBinding, HomeViewModel>(), HomeNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val homeViewModel: HomeViewModel by viewModels()
    private val transactionListAdapter = TransactionListAdapter()

    /**
     * Registers this fragment as the navigator on every call before returning the shared view
     * model.
     */
    override fun getViewModel(): HomeViewModel {
        homeViewModel.setNavigator(this)
        return homeViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun getBindingVariable(): Int = 31

    override fun setupUI() {
        val business = myPreferences.loggedInUser?.selected_business
        getViewDataBinding()!!.txtBusinessName.text = business?.name.toNonNullString()
        getViewDataBinding()!!.rvTransaction.adapter = transactionListAdapter

        val calendar = Calendar.getInstance(Locale.getDefault())
        // toDate is read before the calendar is moved back, because add changes this same
        // Calendar.
        val toDate = calendar.time.toAny()
        // Calendar keeps the day in range: from the 31st of a month, going back three months into
        // a 30-day month lands on the 30th.
        calendar.add(Calendar.MONTH, -3)
        val fromDate = calendar.time.toAny()
        homeViewModel.executeMerchantBusinessesStatement(
            fromDate.toString(),
            toDate.toString(),
            business?.id.toNonNullString()
        )
    }

    override fun setupObserver() {
        homeViewModel.lvMerchantBusinessesStatement.observe(this) {
            val binding = getViewDataBinding()!!
            // Hidden first on every state, so only LOADING leaves the progress bar showing.
            binding.progressHome.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> binding.progressHome.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    // Null data on success is treated as no statements.
                    val statements = it.data.orEmpty()
                    // With no statement the carousel shows one placeholder card instead.
                    val items: List<Any> = if (statements.isEmpty())
                        listOf(EmptySampleModel(getString(R.string.s5_no_payouts)))
                    else statements
                    transactionListAdapter.setItems(items)
                }
                else -> requireContext().showToast(it.message.toNonNullString())
            }
        }
    }
}
