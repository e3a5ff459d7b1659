/*
 * Shows a bottom-sheet dialog that offers a connect choice and a purchase choice for card readers.
 * setupUI builds the row list and registers the permission launcher. Tapping connect asks for
 * Bluetooth and location permissions, and only a grant moves on to the card reader payment screen.
 * Tapping purchase goes straight to the product list. The connect row appears only when the
 * logged-in user's selected business has at least one card reader.
 */
package com.alviria.ui.card_reader_connect_purchase

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.FragmentCardReaderConnectPurchaseBinding
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CardReaderConnectPurchase :
    Hilt_CardReaderConnectPurchase<FragmentCardReaderConnectPurchaseBinding, CardReaderConnectPurchaseViewModel>(),
    CardReaderConnectPurchaseNavigator {

    /**
     * Assigned in setPermissionResult. A tap on the connect row before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var bluetoothLocationPermissionRequest: ActivityResultLauncher<Array<String>>

    private val cardReaderConnectPurchaseViewModel : CardReaderConnectPurchaseViewModel by viewModels()

    private lateinit var cardReaderConnectAdapter: CardReaderConnectAdapter

    @Inject
    lateinit var myPreferences: MyPreferences

    override fun getBindingVariable() = 9

    override fun getLayoutId() = R.layout.fragment_card_reader_connect_purchase

    override fun getViewModel(): CardReaderConnectPurchaseViewModel {
        // The navigator is attached each time the view model is requested, so view model events
        // can reach this fragment, such as onBackButtonClicked.
        cardReaderConnectPurchaseViewModel.setNavigator(this)
        return cardReaderConnectPurchaseViewModel

    }

    override fun setupObserver() {

    }


    /**
     * The adapter's click callback only reads the launcher when a row is tapped, so building the
     * adapter before registering the launcher still works.
     */
    override fun setupUI() {

        setConnectAdapter()
        setPermissionResult()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure the dialog as a bottom sheet once laid out
        view.viewTreeObserver.addOnGlobalLayoutListener {

            // The cast requires the fragment to be shown as a BottomSheetDialog. The listener is
            // never removed, so this runs on every global layout pass.
            val dialog = dialog as BottomSheetDialog
            dialog.setAsBottomSheet(requireContext())
        }

    }

    private fun setConnectAdapter() {
        val cardReaderConnectPurchaseList = mutableListOf<IdentificationModel>()
        // The list ends up with one or two rows. Purchase is always added, and Connect is added
        // only when card_readers is non-null and non-empty.
        if (myPreferences.getLoggedInUser()?.selected_business?.card_readers != null)
            if (myPreferences.getLoggedInUser()?.selected_business?.card_readers!!
                    .isNotEmpty()
            ) {
                cardReaderConnectPurchaseList.add(
                    IdentificationModel(
                        R.drawable.ic_link_connect,
                        getString(R.string.connect)
                    )
                )
            }
        cardReaderConnectPurchaseList.add(
            IdentificationModel(
                R.drawable.ic_shopping_bag,
                getString(R.string.purchase)
            )
        )



        // Rows are matched by title rather than by position, because a missing Connect row shifts
        // Purchase to index 0. Any title other than the connect string leads to the product list.
        cardReaderConnectAdapter = CardReaderConnectAdapter(
            requireContext(),
            cardReaderConnectPurchaseList
        ) { identificationModel, position ->
            if (identificationModel.title.lowercase().equals(
                    getString(R.string.connect),
                    ignoreCase = true
                )
            ) {
                // On API 31 (S) and above, the new Bluetooth runtime permissions are requested
                // along with fine location. Older versions only need fine location.
                bluetoothLocationPermissionRequest.launch(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH_ADMIN
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    }

                )
            } else {

                findNavController().navigate(
                    CardReaderConnectPurchaseDirections.actionCardReaderConnectPurchaseToProductList()
                )

            }
        }
        // This assumes the view binding already exists when setupUI runs.
        viewDataBinding!!.rvConnectPurchase.adapter = cardReaderConnectAdapter
    }


    private fun setPermissionResult() {
        bluetoothLocationPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // A permission missing from the result map counts as denied through
                // getOrDefault(false). BLUETOOTH_ADMIN is requested but not part of this check, so
                // all three of the other permissions must be granted.
                if (permissions.getOrDefault(Manifest.permission.BLUETOOTH_SCAN, false) && permissions.getOrDefault(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        false
                    ) && permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)

                ) {


                    // Both API branches navigate the same way, passing an empty string and true to
                    // the payment screen.
                    findNavController().navigate(
                        CardReaderConnectPurchaseDirections.actionCardReaderConnectPurchaseToCardReaderPayment(
                            "", true
                        )
                    )

                } else {
                    requireContext().showToast("Permission ")
                }


            } else {
                // only location permission needed.
                if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                    // permission granted.

                    findNavController().navigate(
                        CardReaderConnectPurchaseDirections.actionCardReaderConnectPurchaseToCardReaderPayment(
                            "", true
                        )
                    )
                } else {
                    requireContext().showToast("Permission ")
                }

            }


        }
    }

    /**
     * Closes the bottom-sheet dialog itself rather than navigating back.
     */
    override fun onBackButtonClicked() {
        dismiss()
    }


}
