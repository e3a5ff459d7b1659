/*
 * Shows a summary of the selected business and its bank account, then uploads the stored connect
 * account and reacts to the result. setupUI reads both from MyPreferences and binds the button to
 * connect. connect completes the account with business and country fields, saves it back and hands
 * it to the view model. setupObserver follows the upload, storing the returned id and navigating
 * on success, or showing the message otherwise.
 */
package com.alviria.ui.signup.connect_account

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.ConnectAccount
import com.alviria.databinding.FragmentConnectStripeAccountBinding
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Last sign-up step: shows the business and the bank account gathered so far and sends the whole
 * connect account (with the ID photos) to create the business's connect account. On success the
 * account id is stored and the sign-up success gate opens.
 */
@AndroidEntryPoint
class ConnectStripeAccount :
    Hilt_ConnectStripeAccount<FragmentConnectStripeAccountBinding, ConnectStripeAccountViewModel>(),
    ConnectStripeAccountNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val connectStripeAccountViewModel: ConnectStripeAccountViewModel by viewModels()

    override fun getViewModel(): ConnectStripeAccountViewModel {
        // The navigator is set on each call, pointing the view model's callbacks at this fragment.
        connectStripeAccountViewModel.setNavigator(this)
        return connectStripeAccountViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_connect_stripe_account

    override fun getBindingVariable(): Int = 16

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be shown in a BottomSheetDialog or the cast throws. The listener
        // reapplies the sheet setup on every layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun setupUI() {
        val business = myPreferences.loggedInUser?.selected_business
        val bank = (myPreferences.connectAccount ?: ConnectAccount()).external_account
        with(getViewDataBinding()!!) {
            txtBusinessName.text = business?.name.toNonNullString()
            // Only the last four digits of the account are shown.
            val number = bank?.account_number.toNonNullString()
            // For example, bank name "Bank" and number "123456789" give "Bank ****6789". A number
            // shorter than four characters is shown whole, and an empty number leaves the line
            // blank.
            txtBankAccount.text = if (number == "") "" else
                bank?.bank_name.toNonNullString() + " ****" + number.takeLast(4)
            lbConnect.updateText(
                getString(R.string.connect),
                ContextCompat.getColor(requireContext(), R.color.color_primary_2)
            )
            lbConnect.setSafeOnClickListener { connect() }
        }
    }

    private fun connect() {
        val business = myPreferences.loggedInUser?.selected_business
        val connectAccount = myPreferences.connectAccount ?: ConnectAccount()
        // The business and its country are filled here from the business created during sign-up.
        connectAccount.business_id = business?.id.toNonNullString()
        connectAccount.country = business?.country?.name.toNonNullString()
        connectAccount.country_id = business?.country?.id.toNonNullString()
        connectAccount.external_account?.business_id = business?.id
        // Saved before the upload so the stored account already holds the business and country
        // fields.
        myPreferences.saveConnectAccount(connectAccount)
        connectStripeAccountViewModel.executeConnectStripeBusiness(connectAccount)
    }

    override fun setupObserver() {
        connectStripeAccountViewModel.lvConnectStripeBusiness.observe(this) {
            // Loading is cleared on every emission and set again only for LOADING. The button
            // therefore stops spinning on success and on any other status, including a null
            // resource.
            getViewDataBinding()!!.lbConnect.setLoading(false)
            when (it?.status) {
                Status.LOADING -> getViewDataBinding()!!.lbConnect.setLoading(true)
                Status.SUCCESS -> {
                    val id = it.data?.id.toNonNullString()
                    // An empty id is not stored, yet the screen still moves on to sign-up success,
                    // with isFromDeviceValidate left false.
                    if (id != "") myPreferences.saveConnectAccountId(id)
                    findNavController().navigate(
                        ConnectStripeAccountDirections.actionConnectStripeAccountToSignUpSuccess()
                    )
                }
                else -> requireContext().showToast(it?.message.toNonNullString())
            }
        }
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }
}
