/*
 * Lets the user key in a payment amount on an on-screen number pad, adds an optional service
 * charge and tip, and passes the total to the next payment screen. The navigation argument
 * fromPaymentType picks one of four panels, each with its own amount, currency, service charge and
 * tip views; every amount helper branches on it the same way, and any unrecognised value falls to
 * the SMS panel. Each keypad press rewrites the visible EditText, whose TextWatcher reruns
 * calculateServiceChargeAndTips; that fills the labels, serviceChargeAmount, tipChargeAmount,
 * totalAmount and the charge button text. Service charge and tip settings live in MyPreferences
 * and are edited in a bottom dialog opened from two switches, after which the amount text is set
 * again to force a recalculation. On view creation the fragment also requests site settings,
 * validates the device unless the user's email matches a fixed address, and downloads the merchant
 * logo.
 */
package com.alviria.ui.card_payment

import android.Manifest
import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.custom_view.LoadingButton
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.AppIntroModel
import com.alviria.databinding.FragmentCardPaymentBinding
import com.alviria.databinding.FragmentCardPaymentMediumScreenBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.MainActivity
import com.alviria.utils.LogUtils
import com.alviria.utils.MoneyTextWatcher
import com.alviria.utils.Validators1
import com.alviria.utils.blockingClickListener
import com.alviria.utils.format
import com.alviria.utils.hideKeyboard
import com.alviria.utils.isResumeState
import com.alviria.utils.loadImage
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment that also acts as the view model's CardPaymentNavigator, answering its back and
 * settings callbacks with navigation actions; Hilt injects myPreferences before onViewCreated
 * reads it.
 */
@AndroidEntryPoint
class CardPayment : Hilt_CardPayment(), CardPaymentNavigator {
    /**
     * Assigned in onCreateView; findViewById dereferences it with !!, so it may run only after the
     * view has been inflated.
     */
    var viewDataBinding: FragmentCardPaymentBinding? = null
    /**
     * Built in setAmountSelectionAdapter; the adapter's own click callback reads the key list back
     * through this field to clear the previous selection.
     */
    private lateinit var amountSelectionAdapter: AmountSelectionAdapter
    var txtTitle: TextView? = null
    var imgCountry: ImageView? = null
    var txtCountry: TextView? = null
    var txtCurrency: TextView? = null
    var rvAmountSelection: RecyclerView? = null
    var imgBack: ImageView? = null
    var txtServiceCharge: TextView? = null
    var constPaymentQr: ConstraintLayout? = null
    var constAmount: ConstraintLayout? = null
    var constPaymentMoto: ConstraintLayout? = null
    var constPaymentSmd: ConstraintLayout? = null
    /**
     * The four amount fields mirror one another. setupUI makes only the one matching
     * args.fromPaymentType visible and gives only that one its TextWatchers.
     */
    var edtAmountQr: EditText? = null
    var edtAmountMoto: EditText? = null
    var edtAmountPaymentSms: EditText? = null
    var txtServiceChargeQr: TextView? = null
    var txtCurrencyQr: TextView? = null
    var txtServiceChargeMoto: TextView? = null
    var txtServiceChargePaymentSms: TextView? = null
    var edtAmount: EditText? = null
    var txtTip: TextView? = null
    var txtTipQr: TextView? = null
    var txtTipPaymentSms: TextView? = null
    var txtTipMoto: TextView? = null
    var txtCurrencyPaymentSms: TextView? = null
    var txtCurrencyMoto: TextView? = null
    /**
     * Free-text note passed on with the payment; it loses focus and hides the keyboard on each
     * keypad press.
     */
    var edtDescription: EditText? = null
    /**
     * The inflate result is assigned to a FragmentCardPaymentBinding, so this must stay the layout
     * that generates that binding class.
     */
    val layoutId: Int
        get() {
            (requireActivity() as MainActivity).getHeightOfTheScreen()
            return R.layout.fragment_card_payment
        }
    /**
     * Registers this fragment as the navigator on every read and then returns the same
     * fragment-scoped instance as cardPaymentViewModel.
     */
    val viewModel: CardPaymentViewModel
        get() {
            cardPaymentViewModel.setNavigator(this)
            return cardPaymentViewModel
        }
    /**
     * Binding variable id that onViewCreated passes to setVariable together with viewModel.
     */
    val bindingVariable: Int
        get() = 8
    /**
     * Assigned only in setPermissionResult. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bluetoothLocationPermissionRequest: ActivityResultLauncher<Array<String>>

    /**
     * Set service charge amount
     * for calculation of service charge and tip
     */
    var serviceChargeAmount = 0F

    /**
     * Set tips charge amount
     * for calculation of service charge and tip
     */
    var tipChargeAmount = 0F
    var job: Job? = null

    /**
     * set total amount
     * save this amount for continue flow
     */
    var totalAmount = ""

    /**
     * Read once when the fragment object is constructed, so a later currency change in
     * MainActivity appears only in labels that read it again, such as txtCurrency in setupUI.
     */
    val currencySymbol: String = MainActivity.currencySymbol.toNonNullString()
    var lbCharge: LoadingButton? = null
    var img_setting: ImageView? = null

    /**
     * Source of the tip and service charge settings, the logged-in user and business, and the
     * device id.
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    // Navigation Arguments
    private val args: CardPaymentArgs by navArgs()
    var viewDataBindingMedium: FragmentCardPaymentMediumScreenBinding? = null

    /**
     * Fragment-scoped instance; the public viewModel getter sets its navigator and returns this
     * same object.
     */
    private val cardPaymentViewModel : CardPaymentViewModel by viewModels()

    /**
     * Application singleton that receives the downloaded merchant logo.
     */
    var myApp: Application = Application.instance

    companion object {
        /**
         * The static form of the dialog's save click that CardPaymentClickLambda calls. It runs
         * the same saveChargeTips as the click listener; the clicked view is unused.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun chargeTipsSaveClick(
            txtMakePayment: TextView, isFromServiceCharge: Boolean, cardPayment: CardPayment,
            txtAmount: TextView, edtAmount: EditText, onDismiss: () -> Unit, dialog: Dialog,
            view: View
        ): Any {
            // Uses the same path as the click listener, so the activated check in saveChargeTips
            // applies to both entry points.
            cardPayment.saveChargeTips(txtMakePayment, isFromServiceCharge, txtAmount, edtAmount, onDismiss, dialog)
            return Unit
        }
    }

    /**
     * Downloads the logo of the logged in business in the background
     * and keeps it on the application
     */
    private fun generateMerchantLogoBitmap() {
        // Runs the network download on the IO dispatcher inside the fragment's lifecycleScope, so
        // the download is cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val loggedInBusiness = myPreferences.getLoggedInBusiness()
                // The download is skipped when there is no logged-in business or its image_url
                // converts to an empty string.
                if (loggedInBusiness != null && loggedInBusiness.image_url.toNonNullString() != ""
                ) {
                    val url = URL(loggedInBusiness.image_url)
                    // use closes the stream even if decoding throws. decodeStream returns null for
                    // data it cannot decode, which leaves merchantLogo null.
                    myApp.merchantLogo =
                        url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                    LogUtils.e("Merchant logo downloaded")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myApp.isS700Device
        generateMerchantLogoBitmap()
        // Starts the site settings request. Its result reaches the lvSiteSettings observer
        // registered in setupObserver below, because LiveData hands its latest value to an
        // observer once that observer becomes active.
        cardPaymentViewModel.executeSiteSetting()
        // Must run before setupUI and the switch handlers, which dereference the cached views with
        // !!.
        findViewById()
        setupUI()
        setupObserver()
        // Reading viewModel here also registers this fragment as the navigator before the binding
        // uses it.
        viewDataBinding?.setVariable(bindingVariable, viewModel)
        viewDataBinding?.lifecycleOwner = this
        viewDataBinding?.executePendingBindings()
        // Runs before the switch listeners are attached, so checking the switches here opens no
        // dialog.
        refreshTipsEneryView(true)
        // buttonView.isPressed separates user taps from programmatic isChecked changes, such as
        // the onDismiss reset, so those changes neither reopen the dialog nor clear the stored
        // tip. Turning the switch on opens the dialog; if the dialog closes without a save,
        // onDismiss returns the switch to the stored state. Turning it off clears the setting and
        // recalculates at once.
        viewDataBinding?.switchTap?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (buttonView.isPressed) {
                if (isChecked)
                    chargeTipsDialog(isFromServiceCharge = false, onDismiss = {
                        viewDataBinding?.switchTap?.isChecked = myPreferences.isTipEnabled()
                    })
                else {
                    // The preference is written first so that refreshTipsEneryView shows the off
                    // caption and clears the stored amount before getTipsServiceWise recalculates.
                    myPreferences.setTipEnabled(false)
                    refreshTipsEneryView()
                    getTipsServiceWise()
                }
            }
        }
        // Follows the same scheme as the tip switch, applied to the service charge and its
        // preferences.
        viewDataBinding?.switchServiceCharge?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (buttonView.isPressed) {
                Log.e("isCheckedisChecked", "switchServiceCharge $isChecked")
                if (isChecked) chargeTipsDialog(
                    isFromServiceCharge = true,
                    onDismiss = { viewDataBinding?.switchServiceCharge?.isChecked = myPreferences.isServiceChargeEnabled() })
                else {
                    myPreferences.setServiceChargeEnabled(false)
                    refreshTipsEneryView()
                    getTipsServiceWise()
                }
            }
        }
        // Device validation is skipped when the logged-in email matches the fixed address.
        // Otherwise the business id and the device id are sent, and the answer arrives at the
        // lvValidateDevice observer.
        if ((myPreferences.getLoggedInUser()?.login_email != "test@example.com") && (myPreferences.getLoggedInUser()?.login_email != "test@example.com")) {
            cardPaymentViewModel.executeValidateDevice(
                myPreferences.getLoggedInUser()?.selected_business?.id.toNonNullString(),
                myPreferences.getAndroidDeviceId().toNonNullString()
            )
        }
    }

    /**
     * If service charge and tips is already added then
     * show according to that
     */
    private fun refreshTipsEneryView(isFromViewCreated: Boolean = false) {
        // An enabled service charge shows the service_charge caption, ": ", the stored value and a
        // trailing % unless the mode is flat. For example, a stored 10 in percentage mode ends in
        // ": 10%".
        if (myPreferences.isServiceChargeEnabled()) {
            // Only the call from onViewCreated checks the switch itself. Later calls follow a user
            // action, where the switch or onDismiss already holds the right state.
            if (isFromViewCreated)
                viewDataBinding?.switchServiceCharge?.isChecked = true
            viewDataBinding?.switchServiceCharge?.text =
                getString(R.string.service_charge) + ": " + myPreferences.getServiceChargeAmount() + if (!myPreferences.isOnFlatServiceCharge()) "%" else ""
        } else {
            // Turning the service charge off erases its stored amount, so enabling it later starts
            // from an empty value, and it also zeroes the running charge.
            serviceChargeAmount = 0f
            viewDataBinding?.switchServiceCharge?.text = getString(R.string.service_charge_off)
            myPreferences.setServiceChargeAmount("")
            txtServiceCharge?.text = ""
        }
        if (myPreferences.isTipEnabled()) {
            if (isFromViewCreated)
                viewDataBinding?.switchTap?.isChecked = true
            viewDataBinding?.switchTap?.text =
                getString(R.string.tip) + ": " + myPreferences.getTipAmount() + if (myPreferences.isOnFlatAmount()) "" else "%"
        } else {
            viewDataBinding?.switchTap?.text = getString(R.string.tip_off)
            // The tip's stored amount is cleared the same way. tipChargeAmount itself is reset in
            // calculateServiceChargeAndTips.
            myPreferences.setTipAmount("")
            txtTip?.text = ""
        }
    }

    /**
     * Sets the amount of the current payment type again without commas
     * so that service charge and tips get recalculated
     */
    private fun getTipsServiceWise() {
        // Setting the text fires the field's TextWatchers, which rerun
        // calculateServiceChargeAndTips with the current settings. Commas are removed first, so
        // the text is rebuilt from the plain number; for example "1,234.50" becomes "1234.50".
        when (args.fromPaymentType) {
            "from_qr_code" -> edtAmountQr!!.setText(
                edtAmountQr!!.text.toString().replace(",", "")
            )
            "from_card_reader" -> edtAmount!!.setText(
                edtAmount!!.text.toString().replace(",", "")
            )
            "from_moto_payment" -> edtAmountMoto!!.setText(
                edtAmountMoto!!.text.toString().replace(
                    ",", ""
                )
            )
            else -> edtAmountPaymentSms!!.setText(edtAmountPaymentSms!!.text.toString().replace(",",""))
        }
    }

    /**
     * Inflates without attaching to the container and keeps the binding for findViewById and
     * onViewCreated; if the binding is null, the returned view is null too.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val layout = layoutId
        viewDataBinding = DataBindingUtil.inflate(
            inflater, layout, container, false
        )
        return viewDataBinding?.root
    }

    /**
     * Caches the binding's views in the nullable fields used throughout the class, then wires the
     * back image to onBackButtonClicked and the settings image to onSettingButtonClicked.
     */
    fun findViewById() {
        (requireActivity() as MainActivity).getHeightOfTheScreen()
        edtDescription = viewDataBinding!!.txtDescription
        txtTitle = viewDataBinding!!.txtTitle
        txtCurrencyPaymentSms = viewDataBinding!!.txtCurrencyPaymentSms
        txtCurrencyMoto = viewDataBinding!!.txtCurrencyMoto
        txtCurrency = viewDataBinding!!.txtCurrency
        imgCountry = viewDataBinding!!.imgCountry
        txtCountry = viewDataBinding!!.txtCountry
        txtCurrencyQr = viewDataBinding!!.txtCurrencyQr
        txtServiceCharge = viewDataBinding!!.txtServiceCharge
        txtTip = viewDataBinding!!.txtTip
        txtTipQr = viewDataBinding!!.txtTipQr
        txtTipPaymentSms = viewDataBinding!!.txtTipPaymentSms
        txtTipMoto = viewDataBinding!!.txtTipMoto
        txtServiceChargeQr = viewDataBinding!!.txtServiceChargeQr
        txtServiceChargeMoto = viewDataBinding!!.txtServiceChargeMoto
        txtServiceChargePaymentSms = viewDataBinding!!.txtServiceChargePaymentSms
        edtAmount = viewDataBinding!!.edtAmount
        rvAmountSelection = viewDataBinding!!.rvAmountSelection
        constAmount = viewDataBinding!!.constAmount
        constPaymentMoto = viewDataBinding!!.constPaymentMoto
        constPaymentQr = viewDataBinding!!.constPaymentQr
        constPaymentSmd = viewDataBinding!!.constPaymentSmd
        edtAmountQr = viewDataBinding!!.edtAmountQr
        edtAmountMoto = viewDataBinding!!.edtAmountMoto
        edtAmountPaymentSms = viewDataBinding!!.edtAmountPaymentSms
        lbCharge = viewDataBinding!!.lbCharge
        imgBack = viewDataBinding!!.imgBack
        img_setting = viewDataBinding!!.imgSetting
        setSafeOnClickListener(imgBack!!) { onBackButtonClicked() }
        blockingClickListener(img_setting!!) { onSettingButtonClicked() }
    }

    /**
     * Shows the panel for args.fromPaymentType, sets its currency and, when the service charge is
     * enabled, its caption, and attaches two watchers to its field. It then sets up the country,
     * the keypad and the charge button. Calling it again would add more watchers to the same
     * field.
     */
    fun setupUI() {
        txtTitle!!.text = ""
        when (args.fromPaymentType) {
            "from_qr_code" -> {
                txtCurrencyQr!!.text = currencySymbol
                if (myPreferences.isServiceChargeEnabled()) {
                    txtServiceChargeQr!!.text =
                        getString(R.string.service_charge_10_30_00)
                    txtServiceChargeQr!!.visibility = View.VISIBLE
                }
                // The recalculating watcher is added before MoneyTextWatcher, so it runs first on
                // each edit. It runs again if MoneyTextWatcher writes text back into the field.
                edtAmountQr!!.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence, start: Int,
                        count: Int, after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        calculateServiceChargeAndTips(edtAmountQr!!)
                    }
                })
                edtAmountQr!!.addTextChangedListener(
                    MoneyTextWatcher(
                        edtAmountQr!!
                    )
                )
                constPaymentQr!!.visibility = View.VISIBLE
            }
            "from_card_reader" -> {
                txtCurrency!!.text = currencySymbol
                if (myPreferences.isServiceChargeEnabled()) {
                    txtServiceCharge!!.text =
                        getString(R.string.service_charge_10_30_00)
                    txtServiceCharge!!.visibility = View.VISIBLE
                }
                edtAmount!!.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence, start: Int,
                        count: Int, after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        calculateServiceChargeAndTips(edtAmount!!)
                    }
                })
                edtAmount!!.addTextChangedListener(MoneyTextWatcher(edtAmount))
                constAmount!!.visibility = View.VISIBLE
            }
            "from_moto_payment" -> {
                txtCurrencyMoto!!.text = currencySymbol
                if (myPreferences.isServiceChargeEnabled()) {
                    txtServiceChargeMoto!!.text =
                        getString(R.string.service_charge_10_30_00)
                    txtServiceChargeMoto!!.visibility = View.VISIBLE
                }
                edtAmountMoto!!.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence, start: Int,
                        count: Int, after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        calculateServiceChargeAndTips(edtAmountMoto!!)
                    }
                })
                edtAmountMoto!!.addTextChangedListener(
                    MoneyTextWatcher(
                        edtAmountMoto!!
                    )
                )
                constPaymentMoto!!.visibility = View.VISIBLE
            }
            else -> {
                // Every payment type other than the three named ones uses the SMS panel.
                txtCurrencyPaymentSms!!.text = currencySymbol
                if (myPreferences.isServiceChargeEnabled()) {
                    txtServiceChargePaymentSms!!.text =
                        getString(R.string.service_charge_10_30_00)
                    txtServiceChargePaymentSms!!.visibility = View.VISIBLE
                }
                edtAmountPaymentSms!!.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence, start: Int,
                        count: Int, after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        calculateServiceChargeAndTips(edtAmountPaymentSms!!)
                    }
                })
                edtAmountPaymentSms!!.addTextChangedListener(
                    MoneyTextWatcher(
                        edtAmountPaymentSms!!
                    )
                )
                constPaymentSmd!!.visibility = View.VISIBLE
            }
        }
        // The same mipmap is passed for both fallback image slots.
        loadImage(
            imgCountry!!, myPreferences.getCountryImage().toNonNullString(),
            R.mipmap.ic_united_kingdom, R.mipmap.ic_united_kingdom
        )
        txtCountry!!.text = Application.currencyCode.toNonNullString()
        // This writes the card reader currency label again whatever the payment type is.
        txtCurrency!!.text = MainActivity.currencySymbol.toNonNullString()
        setAmountSelectionAdapter()
        // Charge click: after commas are removed, the amount must be greater than 0.30. For
        // example, 0.30 is refused with a toast, while 0.31 navigates on with totalAmount, the
        // base amount and the description.
        setSafeOnClickListener(lbCharge!!) {
            if (lbCharge!!.isEnabled){
                // Navigation happens only while isResumeState reports this fragment as resumed.
                if (isResumeState(this@CardPayment)) {
                    if (isEmpty()) {
                        showToast(requireContext(), "Amount should be greater than 0.30")
                    } else {
                        // The loading state covers the check and is switched off on both outcomes.
                        lbCharge!!.setLoading(true)
                        // amount.toString() passes the Float's own text form, for example "12.5"
                        // rather than "12.50", while totalAmount keeps the formatted string.
                        val amount = getAmount().toFloat()
                        if (amount <= 0.30f) {
                            lbCharge!!.setLoading(false)
                            showToast(requireContext(), "Amount should be greater than 0.30")
                        } else {
                            findNavController().navigate(
                                CardPaymentDirections.actionCardPaymentToPayment(
                                    totalAmount,
                                    amount.toString(),
                                    edtDescription!!.text.toString()
                                )
                            )
                            lbCharge!!.setLoading(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback that will handle permission request result
     */
    private fun setPermissionResult() {
        // Each result first stops the loading spinner. On Android 12 and above, scan, connect and
        // fine location must all be granted; below that, only fine location is needed. Any refusal
        // shows a toast and re-enables the charge button. registerForActivityResult must be called
        // before the fragment reaches STARTED.
        bluetoothLocationPermissionRequest =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                lbCharge!!.setLoading(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (permissions.getOrDefault(Manifest.permission.BLUETOOTH_SCAN, false)
                        && permissions.getOrDefault(Manifest.permission.BLUETOOTH_CONNECT, false)
                        && permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
                    ) {
                        if (isResumeState(this@CardPayment)) {
                            Log.e("TAG", "setPermissionResult:  ")
                            // Runs in lifecycleScope, so the delayed charge is cancelled if the
                            // fragment is destroyed before it completes.
                            lifecycleScope.launch {
                                handleBluetoothPermissionsGranted(this@CardPayment)
                            }
                        }
                    } else {
                        showToast(requireContext(), "Permission ")
                        lbCharge!!.isEnabled = true
                    }
                } else if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                    lifecycleScope.launch {
                        handleLocationPermissionGranted(this@CardPayment)
                    }
                } else {
                    showToast(requireContext(), "Permission ")
                    lbCharge!!.isEnabled = true
                }
            }
    }

    /**
     * After the Bluetooth permissions are granted: runs CardPaymentChargeDelay1, which opens the
     * card reader payment and re-enables the charge button 4 seconds later.
     */
    private suspend fun handleBluetoothPermissionsGranted(cardPayment: CardPayment) =
        runChargeLambda(CardPaymentChargeDelay1(cardPayment, null))

    /**
     * After the location permission is granted (below Android 12): runs CardPaymentChargeDelay2,
     * which does the same as the Bluetooth path.
     */
    private suspend fun handleLocationPermissionGranted(cardPayment: CardPayment) =
        runChargeLambda(CardPaymentChargeDelay2(cardPayment, null))

    /**
     * Calls a compiled suspend lambda with the caller's continuation, the way Kotlin invokes a
     * suspend block, so its delay suspends this coroutine.
     */
    private suspend fun runChargeLambda(block: Function2<CoroutineScope, Continuation<Unit>, Any?>) {
        // coroutineScope provides the CoroutineScope handed to block as its first argument and
        // waits for any children it starts. If block returns COROUTINE_SUSPENDED, the caller stays
        // suspended until block resumes the continuation.
        coroutineScope {
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                block.invoke(this, continuation)
            }
        }
    }

    /**
     * Clears the service charge text of the current payment type
     */
    private fun setServiceChargeBlank() {
        // Only the label of the visible panel is cleared.
        when (args.fromPaymentType) {
            "from_qr_code" -> txtServiceChargeQr!!.text = ""
            "from_card_reader" -> txtServiceCharge!!.text = ""
            "from_moto_payment" -> txtServiceChargeMoto!!.text = ""
            else -> txtServiceChargePaymentSms!!.text = ""
        }
    }

    /**
     * check if the business has a default bank account with an id
     * and is not disabled
     */
    private fun isAccountConnectSuccessFull(): Boolean {
        // Returns true only when the business has a default bank with a non-empty id and is not
        // disabled. Because && binds tighter than ||, the last two checks form a single term. For
        // example, a business with a bank id but disabled set to true gives false.
        return !(myPreferences.getLoggedInBusiness()?.default_bank == null
                || myPreferences.getLoggedInBusiness()?.default_bank?.id.toNonNullString() == ""
                || myPreferences.getLoggedInBusiness() != null
                && myPreferences.getLoggedInBusiness()!!.disabled)
    }

    /**
     * Calculation of total amount
     * and service charge and tips
     * shown on the charge button
     */
    private fun calculateServiceChargeAndTips(edtAmount: EditText) {
        // Both flags are read once. Each branch then fills the visible panel's two labels: with an
        // empty field, only the bare captions; otherwise the flat or percentage helper, which also
        // updates serviceChargeAmount and tipChargeAmount as a side effect.
        val iServiceChargeEnabled: Boolean = myPreferences.isServiceChargeEnabled()
        val iTipEnabled: Boolean = myPreferences.isTipEnabled()
        // With an empty field no helper runs, so the charge amounts keep their previous values
        // unless the feature is off, in which case they are zeroed below.
        if (edtAmount.text.isEmpty()) {
            when (args.fromPaymentType) {
                "from_qr_code" -> {
                    txtServiceChargeQr!!.text =
                        if (iServiceChargeEnabled) serviceChargeEmptyText() else ""
                    txtTipQr!!.text = if (iTipEnabled) tipEmptyText() else ""
                }
                "from_card_reader" -> {
                    txtServiceCharge!!.text =
                        if (iServiceChargeEnabled) serviceChargeEmptyText() else ""
                    txtTip!!.text = if (iTipEnabled) tipEmptyText() else ""
                }
                "from_moto_payment" -> {
                    txtServiceChargeMoto!!.text =
                        if (iServiceChargeEnabled) serviceChargeEmptyText() else ""
                    txtTipMoto!!.text = if (iTipEnabled) tipEmptyText() else ""
                }
                else -> {
                    txtServiceChargePaymentSms!!.text =
                        if (iServiceChargeEnabled) serviceChargeEmptyText() else ""
                    txtTipPaymentSms!!.text = if (iTipEnabled) tipEmptyText() else ""
                }
            }
        } else {
            when (args.fromPaymentType) {
                "from_qr_code" -> {
                    txtServiceChargeQr!!.text = if (iServiceChargeEnabled) {
                        if (myPreferences.isOnFlatServiceCharge()) serviceChargeOnFlatAmount() else serviceChargeOnPercentageAmount()
                    } else {
                        ""
                    }
                    txtTipQr!!.text = if (iTipEnabled) {
                        if (myPreferences.isOnFlatAmount()) tipChargeOnFlatAmount() else tipChargeOnPercentageAmount()
                    } else {
                        ""
                    }
                }
                "from_card_reader" -> {
                    txtServiceCharge!!.text = if (iServiceChargeEnabled) {
                        if (myPreferences.isOnFlatServiceCharge()) serviceChargeOnFlatAmount() else serviceChargeOnPercentageAmount()
                    } else {
                        ""
                    }
                    txtTip!!.text = if (iTipEnabled) {
                        if (myPreferences.isOnFlatAmount()) tipChargeOnFlatAmount() else tipChargeOnPercentageAmount()
                    } else {
                        ""
                    }
                }
                "from_moto_payment" -> {
                    txtServiceChargeMoto!!.text = if (iServiceChargeEnabled) {
                        if (myPreferences.isOnFlatServiceCharge()) serviceChargeOnFlatAmount() else serviceChargeOnPercentageAmount()
                    } else {
                        ""
                    }
                    txtTipMoto!!.text = if (iTipEnabled) {
                        if (myPreferences.isOnFlatAmount()) tipChargeOnFlatAmount() else tipChargeOnPercentageAmount()
                    } else {
                        ""
                    }
                }
                else -> {
                    txtServiceChargePaymentSms!!.text = if (iServiceChargeEnabled) {
                        if (myPreferences.isOnFlatServiceCharge()) serviceChargeOnFlatAmount() else serviceChargeOnPercentageAmount()
                    } else {
                        ""
                    }
                    txtTipPaymentSms!!.text = if (iTipEnabled) {
                        if (myPreferences.isOnFlatAmount()) tipChargeOnFlatAmount() else tipChargeOnPercentageAmount()
                    } else {
                        ""
                    }
                }
            }
        }
        // Charging is allowed only while the field holds some text.
        lbCharge!!.setEnable(edtAmount.text.isNotEmpty())

        Log.e("serviceChargeAmount","serviceChargeAmount "+serviceChargeAmount)
        // Zeroes the charges of disabled features, so a value left from before a switch was turned
        // off is not added.
        if (!myPreferences.isTipEnabled()) tipChargeAmount = 0f
        if (!myPreferences.isServiceChargeEnabled()) serviceChargeAmount = 0f
        // Example: with amount "1,000.00", a 10% service charge and a flat tip of 2,
        // serviceChargeAmount is 100 and tipChargeAmount is 2. The total 1000 + 100 + 2 = 1102
        // goes through format() and shows as "Charge " plus the currency symbol and that text.
        // Empty text or a lone "." uses 0 as the base.
        lbCharge!!.txtLoadingButton!!.text =
            if (edtAmount.text.toString().isEmpty() || edtAmount.text.toString() == ".") {
                totalAmount = (0f + serviceChargeAmount + tipChargeAmount).format().toNonNullString()
                "Charge $currencySymbol$totalAmount"

            } else {
                totalAmount =
                    (edtAmount.text.toString().replace(",", "").toFloat() + serviceChargeAmount + tipChargeAmount).format()
                        .toNonNullString()
                "Charge $currencySymbol$totalAmount"
            }
    }

    /**
     * Check if the amount field is empty or not above zero
     */
    private fun isEmpty(): Boolean {
        // True for an empty field, or for a value of 0 or less once commas are removed, such as
        // "0.00".
        return when (args.fromPaymentType) {
            "from_qr_code" -> {
                edtAmountQr!!.text.toString().equals("", ignoreCase = true) || (edtAmountQr!!.text.toString()
                    .replace(",", "").toFloat() <= 0f)
            }
            "from_card_reader" -> {
                edtAmount!!.text.toString().equals("", ignoreCase = true) || (edtAmount!!.text.toString()
                    .replace(",", "").toFloat() <= 0f)
            }
            "from_moto_payment" -> {
                edtAmountMoto!!.text.toString().equals("", ignoreCase = true) || (edtAmountMoto!!.text.toString()
                    .replace(",", "").toFloat() <= 0f)
            }
            else -> {
                edtAmountPaymentSms!!.text.toString()
                    .equals("", ignoreCase = true) || (edtAmountPaymentSms!!.text.toString()
                    .replace(",", "").toFloat() <= 0f)
            }
        }
    }

    /**
     * @return amount on all payment type
     */
    private fun getAmount(): String {
        // Returns the visible field's text with only commas removed, for example "1,250.50"
        // becomes "1250.50". Callers parse it with toFloat, which throws on text that is not
        // numeric.
        return when (args.fromPaymentType) {
            "from_qr_code" -> edtAmountQr!!.text.toString()
                .replace(",", "")
            "from_card_reader" -> edtAmount!!.text.toString()
                .replace(",", "")
            "from_moto_payment" -> edtAmountMoto!!.text.toString()
                .replace(",", "")
            else -> edtAmountPaymentSms!!.text.toString().replace(",", "")
        }
    }

    /**
     * @return service charge on flat amount
     */
    private fun serviceChargeOnFlatAmount(): String {
        // Flat service charge: the stored amount is added unchanged. An empty stored value gives 0
        // and the caption followed by a bare colon; "2.5" gives 2.5 and a label ending in the
        // currency symbol and 2.5 formatted.
        serviceChargeAmount = 0f
        if (myPreferences.getServiceChargeAmount().toNonNullString() != "") serviceChargeAmount =
            myPreferences.getServiceChargeAmount().toFloat()
        return if (myPreferences.getServiceChargeAmount()
                .toNonNullString() == ""
        ) getString(R.string.service_charge_10_30_00) + ":" else getString(
            R.string.service_charge_10_30_00
        ) + ": " + currencySymbol + myPreferences.getServiceChargeAmount()
            .toFloat().format()
    }

    /**
     * @return service charge in percentage
     */
    private fun serviceChargeOnPercentageAmount(): String {
        // Percentage service charge is amount × rate / 100. For example, 80 at 12.5 gives 80 ×
        // 12.5 / 100 = 10.0, and the label carries the rate, "%: ", the currency symbol and 10.0
        // formatted.
        serviceChargeAmount = 0f
        //Formula-- > Amount= amount*percentage/100;
        serviceChargeAmount =
            getAmount().toFloat() * myPreferences.getServiceChargeAmount().toFloat() / 100
        return if (myPreferences.getServiceChargeAmount()
                .toNonNullString() == ""
        ) getString(R.string.service_charge_10_30_00) + ":" else getString(
            R.string.service_charge_10_30_00
        ) + " " + myPreferences.getServiceChargeAmount() + "%: " + currencySymbol + serviceChargeAmount.format()
    }

    /**
     * @return tip charge on flat amount
     */
    private fun tipChargeOnFlatAmount(): String {
        // Flat tip works like the flat service charge: an empty stored value gives 0 and the
        // caption with a colon, and otherwise the stored value is added and shown with the
        // currency symbol.
        tipChargeAmount = 0f
        if (myPreferences.getTipAmount().toNonNullString() != "") tipChargeAmount =
            myPreferences.getTipAmount().toFloat()
        return if (myPreferences.getTipAmount()
                .toNonNullString() == ""
        ) getString(R.string.tip) + ":" else getString(R.string.tip) + ": " + currencySymbol + myPreferences.getTipAmount()
            .toFloat().format()
    }

    /**
     * @return tip charge on percentage
     */
    private fun tipChargeOnPercentageAmount(): String {
        // Percentage tip is 0 when no rate is stored. For example, 40 at 15 gives 40 × 15 / 100 =
        // 6.0.
        tipChargeAmount = 0f
        tipChargeAmount =
            if (myPreferences.getTipAmount().toNonNullString() != ""
            ) getAmount()
                .toFloat() * myPreferences.getTipAmount().toFloat() / 100 else 0f
        return if (myPreferences.getTipAmount()
                .toNonNullString() == ""
        ) getString(R.string.tip) + ":" else getString(
            R.string.tip
        ) + " " + myPreferences.getTipAmount() + "%: " + currencySymbol + tipChargeAmount.format()
    }

    /**
     * Caption shown while the amount field is empty, without any value.
     */
    private fun serviceChargeEmptyText(): String {
        return getString(R.string.service_charge_10_30_00)

    }

    private fun tipEmptyText(): String {
        return getString(R.string.tip)
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop with the view, and a recreated
     * view registers new ones.
     */
    fun setupObserver() {
        cardPaymentViewModel.lvValidateDevice.observe(viewLifecycleOwner){
            when (it.status) {
                // The registration is always saved when data is present. The user is then sent to
                // verification unless the status is one Validators1 treats as empty, or it equals
                // "approved" ignoring case. Missing data also redirects.
                Status.SUCCESS -> {
                    // Handle success scenario
                    it.data?.let { deviceObject ->
                        myPreferences.saveDeviceRegistration(deviceObject)
                        // Check if device status is not approved
                        if (!Validators1.isNullOrEmpty(deviceObject.status) && deviceObject.status.equals("approved",true).not()) {
                            redirectToDeviceVerify()
                        }
                    } ?: run {
                        redirectToDeviceVerify()
                    }
                }
                Status.LOADING -> {
                    // Handle loading state
                }
                else -> {
                    // Any status other than success or loading, such as an error, also sends the
                    // user to verification.
                    redirectToDeviceVerify()
                }
            }
        }
        cardPaymentViewModel.lvSiteSettings.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> {}
                // Banking counts as enabled only when the banking_maintenance_mode entry exists,
                // matched ignoring case, and its value is "enable" in any case. A missing entry or
                // any other value stores false, and failures leave the stored flag unchanged.
                Status.SUCCESS -> {
                    // Find the "banking_maintenance_mode" key from site settings
                    val bankingConfig = result.data?.find {
                        "banking_maintenance_mode".equals(it.key, true)
                    }

                    // Check if banking maintenance mode is enabled
                    val isBankingEnabled = bankingConfig != null && "enable".equals(bankingConfig.value, true)
                    myPreferences.setBankingEnable(isBankingEnabled)
                }
                else -> {}
            }
        }
    }

    private fun redirectToDeviceVerify(){
        // Opens the sign-up success screen with its argument set to true.
        findNavController().navigate(CardPaymentDirections.actionCardPaymentToSignUpSuccess(true))
    }
    override fun onBackButtonClicked() {
        // Pops this screen directly, with no confirmation.
        findNavController().popBackStack()
    }

    override fun onSettingButtonClicked() {
        findNavController().navigate(CardPaymentDirections.actionCardPaymentToPaymentSettings())
    }

    private fun setAmountSelectionAdapter() {
        // Builds the twelve keypad keys in this order: digits 1 to 9, the double zero key, 0 and
        // delete.
        val amountSelectionList = ArrayList<AppIntroModel>()
        for (i in 1..9) amountSelectionList.add(
            AppIntroModel(
                number = i ,
            )
        )
        amountSelectionList.add(AppIntroModel(isDoubleZero = true))
        amountSelectionList.add(AppIntroModel(number = 0))
        amountSelectionList.add(AppIntroModel(isDelete = true))
        // The screen height from MainActivity is passed on for sizing the keys. Each press first
        // moves focus away from the description field, then edits the visible amount field, which
        // triggers the recalculation through that field's watcher.
        amountSelectionAdapter = AmountSelectionAdapter(requireContext(), amountSelectionList,(requireActivity() as MainActivity).getHeightOfTheScreen()) { amountModel, position ->
            try {
                focusOnEditText()
                when {
                    amountModel.isDoubleZero -> {
                        // Double zero appends "00" to the text exactly as shown, commas included.
                        when (args.fromPaymentType) {
                            "from_qr_code" -> edtAmountQr!!.setText(edtAmountQr!!.text.toString() + "00")
                            "from_card_reader" -> edtAmount!!.setText(edtAmount!!.text.toString() + "00")
                            "from_moto_payment" -> edtAmountMoto!!.setText(edtAmountMoto!!.text.toString() + "00")
                            else -> edtAmountPaymentSms!!.setText(edtAmountPaymentSms!!.text.toString() + "00")
                        }
                    }
                    amountModel.isDelete -> {
                        // Delete removes pound signs, commas and dots, then drops the last
                        // character. For example, "12.34" becomes "1234" and then "123"; the
                        // decimal point is not restored in the text that is set back.
                        val amount = when (args.fromPaymentType) {
                            "from_qr_code" -> edtAmountQr!!
                            "from_card_reader" -> edtAmount!!
                            "from_moto_payment" -> edtAmountMoto!!
                            else -> edtAmountPaymentSms!!
                        }.text.toString()
                            .replace("[\u00A3,.]".toRegex(), "")
                            .run { if (this.toNonNullString() != "") this.dropLast(1) else "" }
                        when (args.fromPaymentType) {
                            "from_qr_code" -> edtAmountQr!!.setText(amount)
                            "from_card_reader" -> edtAmount!!.setText(amount)
                            "from_moto_payment" -> edtAmountMoto!!.setText(amount)
                            else -> edtAmountPaymentSms!!.setText(amount)
                        }
                    }
                    else -> {
                        // On the first three panels commas are stripped before the digit is
                        // appended, so "1,234" plus 5 becomes "12345". The SMS panel appends to
                        // its text as it stands.
                        when (args.fromPaymentType) {
                            "from_qr_code" -> edtAmountQr!!.setText(edtAmountQr!!.text.toString().replace(",", "") + amountModel.number)
                            "from_card_reader" -> edtAmount!!.setText(edtAmount!!.text.toString().replace(",", "") + amountModel.number)
                            "from_moto_payment" -> edtAmountMoto!!.setText(edtAmountMoto!!.text.toString().replace(",", "") + amountModel.number)
                            else -> edtAmountPaymentSms!!.setText(edtAmountPaymentSms!!.text.toString() + amountModel.number)
                        }
                    }
                }
                /**
                 * To make focus on selected textView
                 * double zero , delete and other also
                 * make deselect all of them
                 */
                for (i in amountSelectionAdapter.amountSelectionList.indices) amountSelectionAdapter.amountSelectionList[i].isSelected =
                    false
                // Marks only the pressed key as selected and redraws the whole list.
                amountModel.isSelected = true
                amountSelectionAdapter.notifyDataSetChanged()
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        rvAmountSelection!!.adapter = amountSelectionAdapter
    }

    /**
     * According to payment type
     * Set the amount of the respective field
     */
    private fun setAmountAccordingToTheType(amount: String) {
        // Writes the amount into the visible field, which reruns the calculation through its
        // watcher.
        when (args.fromPaymentType) {
            "from_qr_code" -> edtAmountQr!!.setText(amount)
            "from_card_reader" -> edtAmount!!.setText(amount)
            "from_moto_payment" -> edtAmountMoto!!.setText(amount)
            else -> edtAmountPaymentSms!!.setText(amount)
        }
    }

    /**
     * Opens a full-width dialog at the bottom of the screen to enter a tip or service charge. Back
     * presses and outside touches cannot cancel it, so it closes only through its back image or a
     * successful save, and both call onDismiss. Whether txtAmount or txtPercentage is activated
     * records flat versus percentage mode.
     */
    private fun chargeTipsDialog(isFromServiceCharge: Boolean = false, onDismiss: () -> Unit) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_service_charge_tip)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val windowLayoutParams = window!!.attributes
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val txtAmount = dialog.findViewById<TextView>(R.id.txt_amount)
        val imgBack = dialog.findViewById<ImageView>(R.id.img_back)
        val edtAmount = dialog.findViewById<EditText>(R.id.edt_amount)
        val txtPercentage = dialog.findViewById<TextView>(R.id.txt_percentage)
        val txtMakePayment = dialog.findViewById<TextView>(R.id.txt_make_payment)
        val cardMakePayment = dialog.findViewById<CardView>(R.id.card_make_payment)
        // MoneyTextWatcher formats the dialog's input in the same way as the main amount fields.
        edtAmount.addTextChangedListener(MoneyTextWatcher(edtAmount))
        // The dialog starts in the stored mode when the feature is on, and in flat mode otherwise.
        if (isFromServiceCharge) {
            txtTitle.text = getString(R.string.service_charge)
            if (myPreferences.isServiceChargeEnabled()) {
                txtAmount.isActivated = myPreferences.isOnFlatServiceCharge()
                txtPercentage.isActivated = !myPreferences.isOnFlatServiceCharge()
            } else txtAmount.isActivated = true
        } else {
            if (myPreferences.isTipEnabled()) {
                txtAmount.isActivated = myPreferences.isOnFlatAmount()
                txtPercentage.isActivated = !myPreferences.isOnFlatAmount()
            } else txtAmount.isActivated = true
            txtTitle.text = getString(R.string.tip)
        }
        // The listener reads txtMakePayment's activated state at click time, so it sees the state
        // the text watcher below last set.
        setSafeOnClickListener(cardMakePayment) {
            saveChargeTips(txtMakePayment, isFromServiceCharge, txtAmount, edtAmount, onDismiss, dialog)
        }
        // Save is only possible once an amount has been entered
        edtAmount.doAfterTextChanged {
            // Any non-empty text, even "0", activates the save button.
            val hasAmount = !it.isNullOrEmpty()
            cardMakePayment.isActivated = hasAmount
            txtMakePayment.isActivated = hasAmount
        }
        setSafeOnClickListener(imgBack) {
            // onDismiss runs before dismiss so the switch goes back to the stored state.
            onDismiss()
            dialog.dismiss()
        }
        // The two tabs exclude each other: after either tap, exactly one of them is activated.
        setSafeOnClickListener(txtPercentage) {
            txtAmount.isActivated = false
            txtPercentage.isActivated = true
        }
        setSafeOnClickListener(txtAmount) {
            txtAmount.isActivated = true
            txtPercentage.isActivated = false
        }
        // The attributes assigned last decide the final window: full width, wrapped height and a
        // transparent background.
        window.setGravity(Gravity.BOTTOM)
        windowLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        windowLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        windowLayoutParams.gravity = Gravity.CENTER
        window.attributes = windowLayoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Save click of the tip / service charge dialog: stores the choice, refreshes the labels and
     * closes the dialog. Also reached as the static lambda body through CardPaymentClickLambda.
     */
    private fun saveChargeTips(
        txtMakePayment: TextView, isFromServiceCharge: Boolean, txtAmount: TextView,
        edtAmount: EditText, onDismiss: () -> Unit, dialog: Dialog
    ) {
        // A save tap with no amount entered does nothing and leaves the dialog open.
        if (txtMakePayment.isActivated) {
            if (isFromServiceCharge) {
                myPreferences.setServiceChargeEnabled(true)
                // Flat mode is stored when the amount tab is active, and percentage mode
                // otherwise.
                myPreferences.setOnFlatServiceCharge(txtAmount.isActivated)
                showToast(requireContext(), "Service charge save successfully")
                // The pound sign and any commas are stripped before storing.
                myPreferences.setServiceChargeAmount(edtAmount.text.toString().replace("£","").replace(",",""))
            } else {
                myPreferences.setTipEnabled(true)
                myPreferences.setOnFlatAmount(txtAmount.isActivated)
                showToast(requireContext(), "Tip save successfully")
                myPreferences.setTipAmount(edtAmount.text.toString().replace("£","").replace(",",""))
            }
            // The preferences are written first so that the switch labels and the recalculation
            // from getTipsServiceWise use the new values. onDismiss then reads the now-enabled
            // preference and keeps the switch on.
            refreshTipsEneryView()
            getTipsServiceWise()
            onDismiss()
            dialog.dismiss()
        }
    }

    /**
     * Used by the keypad so that the digits go to the amount rather than to the description.
     */
    private fun focusOnEditText() {
        edtDescription!!.clearFocus()
        hideKeyboard(edtDescription!!, requireActivity())
    }
}
