/*
 * Shows the payment methods available for an amount passed in through navigation arguments and
 * starts the chosen one. getCardList builds the option list from device NFC state and preference
 * flags, and the adapter's click handler sends each option down its own path. Cash goes straight
 * to the view model, and its result comes back through setupObserver. Every other option first
 * needs a connected, enabled business; NFC and card reader then ask for runtime permissions. The
 * permission callback registered in setPermissionResult reads the isTap2PaySelect flag that the
 * click handler set, then opens the card-reader screen.
 */
package com.alviria.ui.payment

import android.Manifest
import android.content.Context
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.AppIntroModel
import com.alviria.data.model.PayByCash
import com.alviria.databinding.FragmentPaymentBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.BaseFragment
import com.alviria.utils.loadImage
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import com.alviria.utils.ToastUtils
import com.alviria.utils.qrcode_generator.QRGEncoder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.nfc.NfcManager
import com.alviria.R

@AndroidEntryPoint
class Payment : Hilt_Payment<FragmentPaymentBinding, PaymentViewModel>(), PaymentNavigator {
    private val paymentViewModel: PaymentViewModel by viewModels()
    private lateinit var paymentSelectionAdapter: PaymentSelectionAdapter
    /**
     * Assigned only in setPermissionResult. Calling onCardClicked before setupUI has run throws,
     * because the property is lateinit.
     */
    lateinit var bluetoothLocationPermissionRequest: ActivityResultLauncher<Array<String>>
    private val arg: PaymentArgs by navArgs()
    /**
     * Reset to false on every option click and set true only for the enabled NFC option. The
     * permission callback later passes it as the last argument of the card-reader route, so one
     * screen serves both NFC and card reader.
     */
    private var isTap2PaySelect = false
    var merchantRole = 0
    @Inject
    lateinit var myPreferences: MyPreferences

    /**
     * Attaches this fragment as navigator each time the view model is fetched, so the view model's
     * navigator calls reach this instance.
     */
    override fun getViewModel(): PaymentViewModel {
        paymentViewModel.navigator = this
        return paymentViewModel
    }

    private var qrgEncoder: QRGEncoder? = null

    override fun getLayoutId(): Int = R.layout.fragment_payment

    override fun setupUI() {
        getViewDataBinding()!!.imgSetting.setSafeOnClickListener { onSettingButtonClicked() }
        // The same mipmap resource is passed for both fallback arguments when the stored country
        // image is absent or fails to load.
        getViewDataBinding()!!.imgCountry.loadImage(
            myPreferences.countryImage.toNonNullString(),
            R.mipmap.ic_united_kingdom,
            R.mipmap.ic_united_kingdom
        )
        getViewDataBinding()!!.txtCountry.text = Application.currencyCode.toNonNullString()
        merchantRole = myPreferences.merchantRole
        // Hides the card section when card_readers is null or empty; otherwise the layout's own
        // visibility is left as it is.
        if (myPreferences.loggedInUser?.selected_business?.card_readers == null) {
            getViewDataBinding()!!.cvCard.visibility = View.GONE
        } else {
            if (myPreferences.loggedInUser?.selected_business?.card_readers.isNullOrEmpty()) {
                getViewDataBinding()!!.cvCard.visibility = View.GONE
            }
        }

        // Registers the settings listener and the permission launcher before any click can launch
        // it. The settings callback uses paymentSelectionAdapter, which is assigned just below and
        // before any result can arrive.
        setPermissionResult()
        // Read once here; the cash branch uses this captured value, not a fresh read at click
        // time.
        val loggedInBusiness = myPreferences.loggedInBusiness
        // NFC is offered only when the device is not an S700, because that flag becomes
        // getCardList's allPaymentOptions argument.
        paymentSelectionAdapter =
            PaymentSelectionAdapter(requireContext(), getCardList(!Application.instance.isS700Device)) { item, _ ->
                isTap2PaySelect = false
                // Dispatch is by display title. Card reader and NFC match string resources, while
                // the other cases match literal strings that must stay identical to the titles
                // added in getCardList.
                when (item.title) {
                    "Cash" -> {
                        // Builds the cash request from the navigation arguments, the stored
                        // business id and the device id. Each value is passed through
                        // toNonNullString first.
                        val payByCash = PayByCash()
                        payByCash.business_id =
                            loggedInBusiness?.id.toNonNullString()
                        payByCash.amount = arg.amount.toNonNullString()
                        payByCash.description = arg.description.toNonNullString()
                        payByCash.device_id = myPreferences.androidDeviceId.toNonNullString()
                        paymentViewModel.executeCashPayment(payByCash)
                    }

                    // Both NFC titles land here. enable_nfc is the title shown when the NFC
                    // adapter exists but was off when the list was built.
                    getString(R.string.NFC), getString(R.string.enable_nfc) -> {
                        if (!isAccountConnectSuccessFull()) {
                            redirectMerchantActivation()
                        } else {
                            if (item.title == getString(R.string.enable_nfc)) {
                                ToastUtils.makeToast(
                                    requireActivity(),
                                    "Please enable nfc from setting"
                                )
                            } else {
                                // Must be set before onCardClicked, since the permission callback
                                // reads it when the result arrives.
                                isTap2PaySelect = true
                                onCardClicked()
                            }
                        }

                    }

                    getString(R.string.card_reader) -> {
                        if (!isAccountConnectSuccessFull()) {
                            redirectMerchantActivation()
                        } else {
                            onCardClicked()
                        }

                    }

                    "QR Code" -> {
                        if (!isAccountConnectSuccessFull()) {
                            redirectMerchantActivation()
                        } else {
                            // QR Code sends the full arg.amount, while Manual Card and Payment SMS
                            // send amountWithoutServiceCharge; the SMS route takes it as a string.
                            findNavController().navigate(
                                PaymentDirections.actionPaymentToQRCode(
                                    arg.amount
                                )
                            )
                        }
                    }

                    "Manual Card" -> {
                        if (!isAccountConnectSuccessFull()) {
                            redirectMerchantActivation()
                        } else {
                            findNavController().navigate(
                                PaymentDirections.actionPaymentToMotoPayment(
                                    arg.amountWithoutServiceCharge
                                )
                            )
                        }
                    }

                    "Payment SMS" -> {
                        if (!isAccountConnectSuccessFull()) {
                            redirectMerchantActivation()
                        } else {
                            findNavController().navigate(
                                PaymentDirections.actionPaymentToPaymentLinkFragment(
                                    arg.amountWithoutServiceCharge.toString()
                                )
                            )
                        }
                    }
                }

            }
        getViewDataBinding()!!.rvCardList.adapter = paymentSelectionAdapter
    }

    /**
     * True only when the business has a default bank with a non-empty id and is not disabled. For
     * example, a business with a bank id but disabled = true returns false, and a null business
     * fails the first check.
     */
    private fun isAccountConnectSuccessFull(): Boolean {
        return !(myPreferences.loggedInBusiness?.default_bank == null || myPreferences.loggedInBusiness?.default_bank?.id.toNonNullString() == "" || (myPreferences.loggedInBusiness != null && myPreferences.loggedInBusiness!!.disabled))
    }

    private fun checkUserPermission(): Boolean {
        merchantRole = myPreferences.merchantRole
        return if ((merchantRole == 2
                && (myPreferences.loggedInUser?.selected_business?.admin_permissions?.payworks != null
                    && myPreferences.loggedInUser?.selected_business?.admin_permissions?.payworks!!))
            || (merchantRole == 1
                    && (myPreferences.loggedInUser?.selected_business?.supervisor_permissions?.payworks != null
                    && myPreferences.loggedInUser?.selected_business?.supervisor_permissions?.payworks!!))
            || merchantRole == 0
        ) {
            return true

        } else {
            return false
        }
    }


    private fun isMotoEnabled(): Boolean {
        merchantRole = myPreferences.merchantRole
        return if ((merchantRole == 2
                && (myPreferences.loggedInUser?.selected_business?.admin_permissions?.moto_service != null
                    && myPreferences.loggedInUser?.selected_business?.admin_permissions?.moto_service!!))
            || (merchantRole == 1
                    && (myPreferences.loggedInUser?.selected_business?.supervisor_permissions?.moto_service != null
                    && myPreferences.loggedInUser?.selected_business?.supervisor_permissions?.moto_service!!))
            || merchantRole == 0
        ) {
            return true

        } else {
            return false
        }
    }

    override fun setupObserver() {
        // Observes with the fragment as lifecycle owner. The progress bar is hidden on every
        // emission and shown again only for LOADING.
        paymentViewModel.lvCashPayment.observe(this) {
            getViewDataBinding()!!.progressPayment.visibility = View.GONE
            when (it.status) {
                Status.SUCCESS -> {
                    requireContext().showToast(it.message.toNonNullString())
                    // On success the toast shows the server message, then the success screen opens
                    // with a fixed marker string.
                    findNavController().navigate(PaymentDirections.actionPaymentToPaymentSuccess("CASH_PAYMENT_SUCCESS"))
                }

                Status.LOADING -> {
                    getViewDataBinding()!!.progressPayment.visibility = View.VISIBLE
                }

                else -> {
                    // Any status other than SUCCESS or LOADING is treated as failure and only
                    // toasts the message.
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        }
    }

    private fun redirectMerchantActivation() {
        findNavController().navigate(PaymentDirections.actionPaymentToMerchantActivation())
    }

    override fun onCardClicked() {
        // From Android 12 (API 31) Bluetooth scan and connect are runtime permissions, so they are
        // requested with location; older versions request location only.
        val permissionRequest = if (SDK_INT >= Build.VERSION_CODES.S) {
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
        // The outcome is handled by the callback registered in setPermissionResult, not here.
        bluetoothLocationPermissionRequest.launch(permissionRequest)
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    override fun onSettingButtonClicked() {
        findNavController().navigate(PaymentDirections.actionPaymentToPaymentSettings())
    }

    private fun setPermissionResult() {
        // Once the settings screen reports a change, the option list is rebuilt, so toggled
        // preference flags take effect without recreating the fragment.
        setFragmentResultListener("request_setting_updated") { _, bundle ->

            if (bundle.getBoolean("is_setting_updated", false)) {
                paymentSelectionAdapter.updateCardList(getCardList(!Application.instance.isS700Device))
            }
        }
        // Registered from setupUI, because the Activity Result API requires registration before
        // the fragment reaches STARTED.
        bluetoothLocationPermissionRequest =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permission ->

                if (SDK_INT >= Build.VERSION_CODES.S) {

                    // getOrDefault with false treats a permission missing from the result map as
                    // denied. Navigation needs all three checked grants; any denial just shows a
                    // toast.
                    if (permission.getOrDefault(
                            Manifest.permission.BLUETOOTH_SCAN,
                            false
                        ) && permission.getOrDefault(Manifest.permission.BLUETOOTH_CONNECT, false)
                        && permission.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
                    ) {
                        findNavController().navigate(
                            PaymentDirections.actionPaymentToCardReaderPayment(
                                arg.amount,
                                false,
                                isTap2PaySelect
                            )
                        )
                    } else {
                        requireContext().showToast("Permission ")
                    }
                } else {
                    if (permission.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
                    ) {
                        // Below API 31 fine location alone is enough to open the same card-reader
                        // route.
                        findNavController().navigate(
                            PaymentDirections.actionPaymentToCardReaderPayment(
                                arg.amount,
                                false,
                                isTap2PaySelect
                            )
                        )
                    } else {
                        requireContext().showToast("Permission ")
                    }
                }

            }

    }


    /**
     * Card reader is always first, then NFC, SMS, QR Code, Manual Card and Cash, each only if
     * enabled. For example, a device that is not an S700, with NFC on and only the cash flag set,
     * gets [card reader, NFC, Cash].
     */
    private fun getCardList(allPaymentOptions: Boolean = false): MutableList<AppIntroModel> {
        val cardReaderList = mutableListOf<AppIntroModel>()
        cardReaderList.add(AppIntroModel(R.drawable.ic_credit_card, getString(R.string.card_reader)))

        // defaultAdapter is null on hardware without NFC, and then no NFC entry is added.
        val mNfcAdapter: NfcAdapter? = (requireActivity().getSystemService(
            Context.NFC_SERVICE
        ) as NfcManager).defaultAdapter

        if (mNfcAdapter != null && allPaymentOptions) {
            cardReaderList.add(
                AppIntroModel(
                    R.drawable.ic_mic,
                    if (mNfcAdapter.isEnabled) getString(R.string.NFC) else getString(R.string.enable_nfc)
                )
            )
        }
        if (myPreferences.isPayByLinkEnable) {
            cardReaderList.add(AppIntroModel(R.drawable.ic_sms, "Payment SMS"))
        }
        if (myPreferences.isQrCodeEnable) {
            cardReaderList.add(AppIntroModel(R.mipmap.qr_code, "QR Code"))
        }
        if (myPreferences.isMotoEnabled) {
            cardReaderList.add(AppIntroModel(R.drawable.ic_master_card, "Manual Card"))
        }
        if (myPreferences.isCashEnable) {
            cardReaderList.add(AppIntroModel(R.drawable.ic_master_card, "Cash"))
        }

        return cardReaderList
    }

    override fun getBindingVariable(): Int {
        // generated data-binding variable id
        return 41
    }


}
