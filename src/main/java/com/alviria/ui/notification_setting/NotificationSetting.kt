/*
 * Shows a bottom-sheet dialog listing notification switches grouped under header rows. setupUI
 * builds a fixed list and passes it, with a click callback, to NotificationSettingAdapter. The
 * callback and the select/clear-all action both change isChecked on the shared model objects and
 * then refresh the adapter. getViewModel registers this fragment as the view model's navigator,
 * which is how back and select-all clicks reach it.
 */
package com.alviria.ui.notification_setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.model.NotificationSettingModel
import com.alviria.databinding.FragmentNotificationSettingBinding
import com.alviria.utils.setAsBottomSheet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSetting : Hilt_NotificationSetting<FragmentNotificationSettingBinding, NotificationSettingViewModel>(),
    NotificationSettingNavigator {

    /**
     * Scoped to this fragment by the viewModels delegate; getViewModel hands out this same
     * instance after attaching the navigator.
     */
    private val notificationSettingViewModel : NotificationSettingViewModel by viewModels()
    /**
     * Assigned in setupUI; the click lambda and onSelectAllClearAllButtonClicked both read it, so
     * neither may run before setupUI.
     */
    private lateinit var notificationSettingAdapter: NotificationSettingAdapter

    override fun getViewModel(): NotificationSettingViewModel {
        // Set on every call so the view model's navigator callbacks land on this fragment
        // instance.
        notificationSettingViewModel.setNavigator(this)
        return notificationSettingViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_notification_setting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is never removed, so setAsBottomSheet runs again on every layout pass; the
        // cast throws if the dialog is not a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun setupObserver() {}

    override fun setupUI() {
        initNotificationSettingAdapter()
    }

    private fun initNotificationSettingAdapter() {
        // The lambda flips the model object held in the list itself, then redraws every row so
        // each switch rebinds from isChecked.
        notificationSettingAdapter = NotificationSettingAdapter(requireContext(), prepareNotificationList()){
            // header rows (type 1) are not toggleable
            if (it.notificationTypeType != 1){
                it.isChecked = !it.isChecked
                notificationSettingAdapter.notifyDataSetChanged()
            }
        }
        // Requires the binding to exist already, or the !! throws.
        getViewDataBinding()!!.rvNotificationSetting.adapter = notificationSettingAdapter
    }

    override fun getBindingVariable(): Int = 37

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onSelectAllClearAllButtonClicked() {
        // Header rows count here too, and both branches set every row, headers included. Example:
        // one checked body row clears all twelve rows and the label becomes select_all; with none
        // checked, all twelve become true and it reads clear_all.
        if (notificationSettingAdapter.notificationSettingList.any {it.isChecked }){
            getViewDataBinding()!!.txtClearAll.text = getString(R.string.select_all)
            notificationSettingAdapter.notificationSettingList.forEach { it.isChecked = false }
        }else{
            getViewDataBinding()!!.txtClearAll.text = getString(R.string.clear_all)
            notificationSettingAdapter.notificationSettingList.forEach { it.isChecked = true }
        }
        notificationSettingAdapter.notifyDataSetChanged()
    }

    private fun prepareNotificationList(): ArrayList<NotificationSettingModel> {
        // List order is display order: each row built with 1 as its second argument is a header
        // drawn above the rows after it, giving groups of four, three and two switch rows, twelve
        // rows in all.
        val notificationSettingList = ArrayList<NotificationSettingModel>()

        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.payments),
                1
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.incoming_payments),
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.outgoing_payments),
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.payment_rejected),
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.refund_initiated),
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.payouts),
                 1
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.payout_initiated),
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.payout_sent),
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.payout_cancelled),
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.disputes),
                1
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.new_dispute),
            )
        )
        notificationSettingList.add(
            NotificationSettingModel(
                getString(R.string.dispute_outcome),
            )
        )

        return notificationSettingList
    }

}
