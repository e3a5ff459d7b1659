/*
 * Shows a hardware settings screen whose list holds two entries, a printer and a card reader, each
 * built from a drawable and a string resource. setupUI builds the list and hands it to
 * CardReaderConnectAdapter. The adapter's click callback routes by title: the card reader entry
 * navigates through HardwareDirections, and any other entry opens EnterIPDialogFragment on the
 * activity's fragment manager. getViewModel registers this fragment as the view model's navigator,
 * and the back button pops the navigation back stack.
 */
package com.alviria.ui.hardware

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.FragmentHardwareBinding
import com.alviria.ui.card_reader_connect_purchase.CardReaderConnectAdapter

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
class Hardware : Hilt_Hardware<FragmentHardwareBinding, HardwareViewModel>(), HardwareNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val hardwareViewModel: HardwareViewModel by viewModels()

    private lateinit var cardReaderConnectAdapter: CardReaderConnectAdapter

    override fun getViewModel(): HardwareViewModel {
        // The navigator is set on every call, so the view model's callbacks reach this fragment
        // instance.
        hardwareViewModel.navigator = this
        return hardwareViewModel
    }

    override fun getBindingVariable(): Int = 30

    override fun getLayoutId(): Int {
        return R.layout.fragment_hardware
    }

    override fun setupUI() {
        setHardwareAdapter()
    }

    override fun setupObserver() {
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    private fun setHardwareAdapter() {
        val hardwareIdentifications = arrayListOf(
            IdentificationModel(
                drawableResource = R.drawable.baseline_print_24,
                title = getString(R.string.printer)
            ),
            IdentificationModel(
                drawableResource = R.drawable.baseline_credit_card_24,
                title = getString(R.string.card_reader_purchase_connect)
            ),
        )

        cardReaderConnectAdapter = CardReaderConnectAdapter(
            context = requireContext(),
            identificationList = hardwareIdentifications,
            isFRomHardware = true,
            onItemClicked = { item, position ->
                // Card reader entry opens the purchase flow; anything else asks for the printer IP
                when {
                    // Matching is done on display text built from the same string resource as the
                    // entry itself, so both sides of the comparison change together when the
                    // string or locale changes.
                    item.title
                        .lowercase(Locale.ROOT)
                        .equals(getString(R.string.card_reader_purchase_connect), ignoreCase = true) -> {
                        findNavController().navigate(
                            HardwareDirections.actionHardware2ToCardReaderConnectPurchase()
                        )
                    }
                    else -> {
                        EnterIPDialogFragment.getInstance()?.apply {
                            // No dismiss listener is attached here, so the dialog handles saving
                            // the IP on its own; enter_ip is the fragment tag.
                            show(this@Hardware.requireActivity().supportFragmentManager, "enter_ip")
                        }
                    }
                }
            }
        )
        viewDataBinding!!.rvHardware.adapter = cardReaderConnectAdapter
    }
}
