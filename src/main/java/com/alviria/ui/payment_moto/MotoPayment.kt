/*
 * Runs a card-not-present card payment through Stripe. setupUI loads the selected business, sets
 * up Stripe and fills the amount, tip and service-charge fields. Pay Now checks the card, builds
 * CardParams and the total, then goes createStripeCall → createPaymentMethod →
 * createPaymentIntent. The view model's paymentIntent result comes back into setupObserver, and
 * performStripePayment confirms with the client secret. onActivityResult then opens the success
 * screen or shows the failure. The steps share totalAmount, paymentMethodId, cardParams,
 * serviceChargeAmount and progressDialog, so each step depends on the one before it having set
 * these fields.
 */
package com.alviria.ui.payment_moto

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.GsonBuilder
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.Printer
import com.alviria.data.model.SelectedBusiness
import com.alviria.databinding.FragmentMotoPaymentBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.BaseFragment
import com.alviria.ui.base.MainActivity
import com.alviria.ui.ccwatchers.OtherCardTextWatcher
import com.alviria.utils.LogUtils
import com.alviria.utils.MoneyTextWatcher
import com.alviria.utils.Validators
import com.alviria.utils.customProgressDialog
import com.alviria.utils.format
import com.alviria.utils.loadImage
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showKeybored
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import com.alviria.utils.printer.SunmiPrinter
import com.alviria.utils.printer.ZoneRichPrinter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import javax.inject.Inject

/**
 * Hilt-injected fragment that also implements MotoPaymentNavigator, so the view model's navigator
 * callbacks arrive at the onXxxClicked methods further down.
 */
@AndroidEntryPoint
class MotoPayment : Hilt_MotoPayment<FragmentMotoPaymentBinding, MotoPaymentViewModel>(),
    MotoPaymentNavigator {

    /**
     * args.amount is a string that may contain thousands separators; setupUI strips the commas
     * before parsing it.
     */
    private val args: MotoPaymentArgs by navArgs()
    private val motoPaymentViewModel: MotoPaymentViewModel by viewModels()

    var lastClickTime = 0L
    val MIN_CLICK_INTERVAL = 25000L
    /**
     * Sent to the backend as auto_confirm "1" or "0". When false, the observer confirms the intent
     * on the device; when true, it only retrieves the intent.
     */
    var autoConfirm = false

    /**
     * Stays null unless setInit finds an account id, connect_service set and a non-empty public
     * key; the later Stripe calls use stripe!!.
     */
    private var stripe: Stripe? = null
    private var sunmiPrinter: SunmiPrinter? = null

    private var zoneRichPrinter: ZoneRichPrinter? = null
    private var defaultPrinter: Printer? = null

    private var selectedBusiness: SelectedBusiness? = null

    @Inject
    lateinit var myPreferences: MyPreferences

    /**
     * Created in setupUI. Each network step shows or dismisses it through runOnUiThread, because
     * Stripe callbacks may arrive off the main thread.
     */
    protected var progressDialog: AlertDialog? = null

    /**
     * Filled from getStripePaymentKey: first goes to stripe_private_key, second to
     * stripe_public_key.
     */
    private var stripe_private_key: String? = null
    private var descriptor: String? = null
    private var description: String? = null
    private var stripe_public_key: String? = null
    private var stripe_secret_key: String? = null
    private var stripeMode: String? = null
    /**
     * Starts as the navigation amount. Pay Now replaces it with amount plus tip plus service
     * charge, and that value is sent in minor units and passed to the success screen.
     */
    private var totalAmount = 0F

    /**
     * Set by createPaymentMethod on success; performStripePayment needs it to be non-null.
     */
    var paymentMethodId: String? = null
    /**
     * Built by isValid from the card fields, so isValid must succeed before createStripeCall runs.
     */
    var cardParams: CardParams? = null
    /**
     * Read once, when the fragment is constructed, and not again if MainActivity changes it later.
     */
    val currencySymbol = MainActivity.currencySymbol.toNonNullString()
    /**
     * serviceChargeAmount and tipAmount are reset to zero and recomputed on every edit of the
     * amount field.
     */
    var serviceChargeAmount = 0.0F
    var tipAmount = 0.0F

    /**
     * Registers this fragment as the navigator each time the base class asks for the view model,
     * before returning it.
     */
    override fun getViewModel(): MotoPaymentViewModel {
        motoPaymentViewModel.setNavigator(this)
        return motoPaymentViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_moto_payment
    }

    override fun getBindingVariable(): Int {
        return 35
    }

    /**
     * Order matters here: selectedBusiness must be loaded before setInit, which reads it with !!.
     * The amount watcher must also be registered before etAmount is filled, so that charges are
     * computed for the starting amount.
     */
    override fun setupUI() {
        sunmiPrinter = SunmiPrinter(activity)

        zoneRichPrinter = ZoneRichPrinter(activity)
        zoneRichPrinter = Application.instance.connectZonerich(zoneRichPrinter, defaultPrinter)

        // For example, "1,250.50" becomes "1250.50" and parses to 1250.5; text that is not a
        // number throws here.
        totalAmount = args.amount.replace(",", "").toFloat()

        progressDialog = customProgressDialog(requireActivity(), "Loading...")
        selectedBusiness = myPreferences.loggedInUser?.selected_business

        stripeMode = selectedBusiness!!.stripe_mode


        setInit()
        // Pre-fills the tip field. A flat tip keeps the preference string without commas. A
        // percentage tip is worked out from the total: total 50 with tip "10" gives 50 × 10 / 100
        // = 5.0.
        if (myPreferences.isTipEnabled && myPreferences.tipAmount.toNonNullString() != "") {
            val tip = if (myPreferences.isOnFlatAmount) {
                myPreferences.tipAmount.replace(",", "")
            } else {
                totalAmount * myPreferences.tipAmount.replace(",", "")
                    .toFloat() / 100
            }
            viewDataBinding!!.etTip.setText(tip.toString())
        }

        // Must come before etAmount.setText so that afterTextChanged fires for the starting value
        // and fills the charge label.
        textChangeListenerAmount()
        viewDataBinding!!.etAmount.setText(totalAmount.toString())

        setListeners()
    }

    /**
     * Sets the currency symbol, the currency code and the country image, then decides whether the
     * charge label is shown and attaches the watcher that keeps the label and charges in step with
     * the amount.
     */
    private fun textChangeListenerAmount() {
        viewDataBinding!!.txtAmount.text = currencySymbol
        viewDataBinding!!.txtCountry.text = Application.currencyCode.toNonNullString()
        loadImage(
            viewDataBinding!!.imgCountry,
            myPreferences.countryImage.toNonNullString(),
            R.mipmap.ic_united_kingdom,
            R.mipmap.ic_united_kingdom
        )
        val isServiceChargeEnabled = myPreferences.isServiceChargeEnabled
        if (isServiceChargeEnabled) viewDataBinding!!.txtServiceCharge.visibility =
            View.VISIBLE
        else viewDataBinding!!.txtServiceCharge.visibility = View.GONE
        // When tips are enabled the label is shown even if service charge is off, because the tip
        // line is written to the same view.
        if (myPreferences.isTipEnabled) viewDataBinding!!.txtServiceCharge.visibility = View.VISIBLE
        viewDataBinding!!.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Both charges are cleared first, so the amounts stay correct when settings differ
            // between edits. An empty field leaves tipAmount at zero and shows only the bare
            // service-charge title.
            override fun afterTextChanged(s: Editable?) {
                serviceChargeAmount = 0.0F
                tipAmount = 0.0F
                if (viewDataBinding!!.etAmount.text.isEmpty()) {
                    if (isServiceChargeEnabled) {
                        viewDataBinding!!.txtServiceCharge.text =
                            getString(R.string.service_charge_10_30_00).toString()
                    }
                } else {
                    // A flat charge uses the preference as it is. A percentage is worked out from
                    // the amount: amount "200" with a charge of "12.5" gives 200 × 12.5 / 100 =
                    // 25.0.
                    if (isServiceChargeEnabled && myPreferences.serviceChargeAmount != "") {
                        viewDataBinding!!.txtServiceCharge.text =
                            if (myPreferences.isOnFlatServiceCharge) {
                                serviceChargeAmount = myPreferences.serviceChargeAmount.replace(",", "").toFloat()
                                getString(R.string.service_charge_10_30_00) + ": " + currencySymbol + myPreferences.serviceChargeAmount.replace(",", "").toFloat()
                                    .format()
                            } else {
                                serviceChargeAmount =
                                    viewDataBinding!!.etAmount.text.toString().replace(",", "")
                                        .toFloat() * myPreferences.serviceChargeAmount.replace(",", "").toFloat() / 100
                                getString(R.string.service_charge_10_30_00) + " " +
                                        myPreferences.serviceChargeAmount + "%: " + currencySymbol + serviceChargeAmount.format()
                            }


                        // tipsAmount appends to the text set just above, so it has to run after
                        // the service-charge line is written.
                        tipsAmount()
                    } else {
                        tipsAmount()
                    }
                }

            }
        })

    }

    /**
     * Adds the tip line to the charge label. With service charge on, the tip is appended on a new
     * line; with it off, the tip replaces the label text. The label is cleared when both features
     * are off. A percentage tip is taken from the amount: amount 80 with tip "15" gives 80 × 15 /
     * 100 = 12.0. The tip that Pay Now charges is read from etTip, not from tipAmount.
     */
    private fun tipsAmount() {
        if (!myPreferences.isTipEnabled && !myPreferences.isServiceChargeEnabled) viewDataBinding!!.txtServiceCharge.text =
            ""
        if (myPreferences.isTipEnabled && myPreferences.tipAmount != "") {

            if (myPreferences.isOnFlatAmount) {
                tipAmount = myPreferences.tipAmount.replace(",", "").toFloat()
                if (myPreferences.isServiceChargeEnabled) {
                    viewDataBinding!!.txtServiceCharge.text =
                        viewDataBinding!!.txtServiceCharge.text.toString() + "\n" + getString(R.string.tip) + ":" + currencySymbol + myPreferences.tipAmount.replace(",", "").toFloat()
                            .format()
                } else {
                    viewDataBinding!!.txtServiceCharge.text =
                        getString(R.string.tip) + ":" + currencySymbol + myPreferences.tipAmount.replace(",", "").toFloat()
                            .format()
                }

            } else {
                tipAmount =
                    viewDataBinding!!.etAmount.text.toString().replace(",", "").toFloat() *
                            myPreferences.tipAmount.replace(",", "").toFloat() / 100
                if (myPreferences.isServiceChargeEnabled) {
                    viewDataBinding!!.txtServiceCharge.text =
                        viewDataBinding!!.txtServiceCharge.text.toString() + "\n" + getString(R.string.tip) + " " + myPreferences.tipAmount + "%: " + currencySymbol + tipAmount

                } else {
                    viewDataBinding!!.txtServiceCharge.text =
                        getString(R.string.tip) + " " + myPreferences.tipAmount + "%: " + currencySymbol + tipAmount
                }


            }


        }


    }

    /**
     * Watches the payment-intent resource from the view model. On SUCCESS with data, it takes the
     * client secret and moves to the next step. LOADING does nothing. Any other status stops the
     * button spinner, dismisses the dialog and shows the server message, or "Unknown Error" when
     * the message is empty.
     */
    override fun setupObserver() {
        motoPaymentViewModel.paymentIntent.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    requireActivity().runOnUiThread { progressDialog!!.dismiss() }

                    if (it.data != null) {
                        val paymentSecret = it.data.paymentIntentModel.client_secret
                        Log.e("paymentSecretpaymentSecret", "paymentSecret $autoConfirm")

                        try {


                            // When autoConfirm is false the intent still needs confirming, so the
                            // client secret goes to performStripePayment along with the stored
                            // paymentMethodId.
                            if (!autoConfirm) {
                                progressDialog!!.dismiss()
                                performStripePayment(paymentSecret)
                            } else {
                                requireActivity().runOnUiThread { progressDialog!!.show() }
                                LogUtils.e(
                                    "PAYMENT",
                                    "retriving payment intent"
                                )
                                // Only fetches the intent by its secret. Both callbacks just
                                // dismiss the dialog; neither one navigates or updates the form.
                                stripe!!.retrievePaymentIntent(
                                    paymentSecret,
                                    callback = object : ApiResultCallback<PaymentIntent> {
                                        override fun onSuccess(result: PaymentIntent) {
                                            // The callback can arrive after the fragment has
                                            // detached, and touching the activity then would fail.
                                            if (activity != null) {
                                                activity!!.runOnUiThread {
                                                    progressDialog!!.dismiss()
                                                }
                                            }

                                        }

                                        override fun onError(e: kotlin.Exception) {
                                            e.printStackTrace()
                                            LogUtils.e(
                                                "PAYMENT",
                                                "retrive payment intent error"
                                            )
                                            if (activity != null) {
                                                activity!!.runOnUiThread {
                                                    progressDialog!!.dismiss()
                                                }
                                            }

                                        }
                                    })
                            }


                        } catch (e: JSONException) {
                            e.printStackTrace()
                            LogUtils.e(
                                "PAYMENT",
                                "create payment intent json exception"
                            )
                            // Any JSON failure while handling the result dismisses the dialog and
                            // shows a generic toast.
                            requireActivity().runOnUiThread { progressDialog!!.dismiss() }


                            showToast(requireContext(), "Something went wrong!")
                        }
                    }
                }
                Status.LOADING -> {

                }
                else -> {
                    // Resets the pay button's loading state so the user can try again after a
                    // failed intent creation.
                    viewDataBinding!!.lbMotoPayment.setLoading(false)
                    LogUtils.e("MOTO PAYMENT ERROR")
                    LogUtils.e("PAYMENT", "create payment intent error")
                    requireActivity().runOnUiThread { progressDialog!!.dismiss() }
                    showToast(
                        requireContext(),
                        if (it.message.toNonNullString() == "") "Unknown Error"
                        else it.message.toNonNullString()
                    )
                }
            }
        })

    }


    /**
     * Confirms the existing intent with the saved payment method. Passing the fragment as host
     * makes Stripe deliver the outcome, including any card authentication step, through
     * onActivityResult. An exception is only printed, and the dialog shown above stays open.
     */
    private fun performStripePayment(paymentIntentSecret: String) {
        try {
            LogUtils.e("PAYMENT", "perform stripe payment")
            requireActivity().runOnUiThread { progressDialog!!.show() }

            val confirmParams =
                ConfirmPaymentIntentParams.createWithPaymentMethodId(
                    paymentMethodId!!,
                    paymentIntentSecret
                )
            stripe!!.confirmPayment(this, confirmParams)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Passes the result to stripe.onPaymentResult and does nothing when data is null. A Succeeded
     * status opens the success screen with totalAmount. Any other status, or an error, shows the
     * failure message and switches from the title group to the edit-amount group so the user can
     * retry.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handle the result of stripe.confirmPayment
        data?.let {
            stripe!!.onPaymentResult(
                requestCode,
                data,
                object : ApiResultCallback<PaymentIntentResult> {
                    override fun onSuccess(result: PaymentIntentResult) {

                        try {
                            viewDataBinding!!.lbMotoPayment.setLoading(false)
                            val paymentIntent = result.intent
                            val status = paymentIntent.status
                            // Runs before the status check, so the dialog closes whether the
                            // payment succeeded or not.
                            requireActivity().runOnUiThread { progressDialog!!.dismiss() }
                            if (status == StripeIntent.Status.Succeeded) {
                                var gson = GsonBuilder().setPrettyPrinting().create()
                                // The second argument is always 0F here; the charged total goes in
                                // the third.
                                findNavController().navigate(
                                    MotoPaymentDirections.actionMotoPaymentToPaymentSuccess(
                                        "MOTO_PAYMENT_SUCCESS", 0F, totalAmount
                                    )
                                )
                            } else {
                                // lastPaymentError can be null, and string concatenation then
                                // shows the word "null" after the prefix.
                                viewDataBinding!!.txtDescriptionResent.text = "Payment failed :- " + paymentIntent.lastPaymentError?.message
                                viewDataBinding!!.groupTitle.visibility = View.GONE
                                viewDataBinding!!.groupEditAmount.visibility = View.VISIBLE
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: kotlin.Exception) {
                        viewDataBinding!!.txtDescriptionResent.text = "Payment failed :- " + e.message
                        viewDataBinding!!.groupTitle.visibility = View.GONE
                        viewDataBinding!!.groupEditAmount.visibility = View.VISIBLE
                        progressDialog?.dismiss()
                        viewDataBinding!!.lbMotoPayment.setLoading(false)
                    }
                })
        }
    }


    /**
     * Reads the statement text and the Stripe keys for the selected business. It creates the
     * Stripe client only for a connected account. PaymentConfiguration.init runs in every case
     * with the public key asserted non-null, so a business without a public key throws here.
     */
    private fun setInit() {
        description = selectedBusiness!!.statement_description
        descriptor = selectedBusiness!!.statement_descriptor

        val keys = Application.instance.getStripePaymentKey(selectedBusiness!!)
        stripe_private_key = keys.first
        stripe_public_key = keys.second

        // init the stripe
        if (!Validators.isNullOrEmpty(selectedBusiness!!.s_account_id.toNonNullString()) && selectedBusiness!!.connect_service && !Validators.isNullOrEmpty(stripe_public_key!!)) {
            stripe = Stripe(requireActivity(), stripe_public_key!!)
            descriptor = selectedBusiness!!.statement_descriptor
        }

        PaymentConfiguration.init(
            requireActivity(),
            stripe_public_key!!
        );
    }

    /**
     * Attaches the formatting watchers and the button handlers. Everything runs in one try block,
     * so an exception part-way through leaves the later listeners unregistered.
     */
    private fun setListeners() {
        try {
            viewDataBinding!!.etCardNumber.addTextChangedListener(
                OtherCardTextWatcher(
                    viewDataBinding!!.etCardNumber,
                    null,
                )
            )

            // Once the field holds 19 characters, for example 16 digits in four groups separated
            // by spaces, focus jumps to the expiry field.
            viewDataBinding!!.etCardNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if(s!=null){
                        if( s.length==19){
                            viewDataBinding!!.etExpiryDate.requestFocus()
                        }
                    }
                }
            })

            // The amount and tip fields get money formatting; the commas it may add are why the
            // amount and tip readers strip "," before parsing.
            viewDataBinding!!.etAmount.addTextChangedListener(MoneyTextWatcher(viewDataBinding!!.etAmount))
            viewDataBinding!!.etTip.addTextChangedListener(MoneyTextWatcher(viewDataBinding!!.etTip))
            // Shapes the expiry field into MM/YY as the user types and rejects month values above
            // 12.
            viewDataBinding!!.etExpiryDate.addTextChangedListener(object : TextWatcher {

                // Snapshot of the text before each change, used to undo an invalid month.
                var previousText: String = ""
                var previousLength = 0

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    try {
                        if (!viewDataBinding!!.etExpiryDate.text.toString().equals("", ignoreCase = true)) {
                            previousLength = viewDataBinding!!.etExpiryDate.text.toString().length
                        }
                        previousText = charSequence.toString()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }


                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val input = charSequence.toString()
                    // A single first digit above 1 can only be a one-digit month, so it is padded:
                    // "4" becomes "04/" with the cursor at position 3.
                    if (charSequence.length == 1) {
                        if (input.toInt() > 1) {
                            viewDataBinding!!.etExpiryDate.setText("0$input/")
                            viewDataBinding!!.etExpiryDate.setSelection(input.length + 2)
                        } else if (input.length == 2 && start == 1) {
                            viewDataBinding!!.etExpiryDate.setText("$input/")
                            viewDataBinding!!.etExpiryDate.setSelection(input.length + 1)
                        } else if (input.length == 2 && before == 1) {
                            val result = input.substring(0, 1)
                            viewDataBinding!!.etExpiryDate.setText(result)
                            viewDataBinding!!.etExpiryDate.setSelection(result.length)
                        }
                    } else {
                        // A two-character month above 12 is undone: typing "3" after "1" gives
                        // "13", and the field goes back to "1".
                        if (charSequence.length == 2 && input.toInt() > 12) {
                            viewDataBinding!!.etExpiryDate.setText(previousText)
                            viewDataBinding!!.etExpiryDate.setSelection(viewDataBinding!!.etExpiryDate.text.toString().length)
                            return
                        }
                        // Typing the second month digit adds the slash: "1" then "2" becomes "12/"
                        // with the cursor after it.
                        if (input.length == 2 && start == 1) {
                            viewDataBinding!!.etExpiryDate.setText("$input/")
                            viewDataBinding!!.etExpiryDate.setSelection(input.length + 1)
                        } else if (input.length == 2 && before == 1) {
                            val result = input.substring(0, 1)
                            viewDataBinding!!.etExpiryDate.setText(result)
                            viewDataBinding!!.etExpiryDate.setSelection(result.length)
                        }
                    }
                    // Five characters make a full MM/YY, so focus moves on to the CVV field.
                    if (viewDataBinding!!.etExpiryDate.text.toString().length == 5){
                        viewDataBinding!!.etCVV.requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            // The loading button passes its tap to btnPaynow, so both controls run the same
            // validation and payment path.
            viewDataBinding!!.lbMotoPayment.setOnClickListener {
                viewDataBinding!!.btnPaynow.performClick()
            }
            // isValid also builds cardParams. The total is the amount, plus the tip field when
            // tips are enabled and the field is not empty, plus serviceChargeAmount. Example:
            // amount 40, tip 4 and a 10% service charge of 4.0 give 48.0.
            viewDataBinding!!.btnPaynow.setSafeOnClickListener {

                if (isValid()) {

                    totalAmount =
                        if (!viewDataBinding!!.etTip.text.toString()
                                .equals("", ignoreCase = true) && myPreferences.isTipEnabled
                        ) {

                            (viewDataBinding!!.etAmount.text.toString().replace(",", "").toFloat()
                                .plus(
                                    viewDataBinding!!.etTip.text.toString().replace(",", "").toFloat()
                                ))

                        } else {
                            viewDataBinding!!.etAmount.text.toString().replace(",", "").toFloat()
                        }

                    totalAmount += serviceChargeAmount
                    Log.e("totalAmounttotalAmount", "totalAmount $totalAmount")
                    viewDataBinding!!.lbMotoPayment.setLoading(true)
                    createStripeCall()
                }

            }
            // Clears only the card fields and leaves the amount and tip as they are;
            // onCancelButtonClicked does the same.
            viewDataBinding!!.btnCancel.setSafeOnClickListener {
                if (viewDataBinding!!.etCardNumber.length() > 0) {
                    viewDataBinding!!.etCardNumber.text!!.clear()
                }
                if (viewDataBinding!!.etCardHolderName.length() > 0) {
                    viewDataBinding!!.etCardHolderName.text.clear()
                }
                if (viewDataBinding!!.etExpiryDate.length() > 0) {
                    viewDataBinding!!.etExpiryDate.text.clear()
                }
                if (viewDataBinding!!.etCVV.length() > 0) {
                    viewDataBinding!!.etCVV.text.clear()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Shows the dialog and turns the validated card into PaymentMethodCreateParams. It goes on to
     * create the payment method only when the business has a non-null account id and
     * connect_service is set; otherwise it shows a toast and closes the dialog.
     */
    private fun createStripeCall() {
        LogUtils.e("PAYMENT", "create stripe call")
        Log.e("TAG", "createStripeCall")
        requireActivity().runOnUiThread { progressDialog!!.show() }


        val params = PaymentMethodCreateParams.createCard(cardParams!!)

        if (cardParams == null) {
            Log.e("TAG", "cardParams null")
            showToast(requireContext(), "Invalid Details")
            requireActivity().runOnUiThread { progressDialog!!.dismiss() }
            return
        }

        // Logs the account id and the connect flag that decide the branch below.
        Log.e(
            "TAG",
            "if " + selectedBusiness!!.s_account_id + " || " + (selectedBusiness!!.connect_service)
        )


        if (selectedBusiness!!.s_account_id != null && selectedBusiness!!.connect_service) {
            createPaymentMethod(params)
        } else {
            showToast(requireContext(), "Something went wrong!")
            requireActivity().runOnUiThread { progressDialog!!.dismiss() }
        }
    }

    /**
     * Checks the fields in order, and the first failure shows its toast and returns false. On
     * success it stores cardParams. The expiry is split on "/": "04/27" gives month 4 and year 27,
     * and spaces are removed from the card number.
     */
    private fun isValid(): Boolean {

        if (Validators.isNullOrEmpty(viewDataBinding!!.etCardNumber.text.toString())) {
            showToast(requireContext(), "Please enter card number")
            return false
        }
        if (Validators.isNullOrEmpty(viewDataBinding!!.etExpiryDate.text.toString())) {
            showToast(requireContext(), "Please enter card expiry")
            return false
        }
        if (Validators.isNullOrEmpty(viewDataBinding!!.etCVV.text.toString())) {
            showToast(requireContext(), "Please enter card cvv")
            return false
        }
        if (Validators.isNullOrEmpty(viewDataBinding!!.etAmount.text.toString())) {
            showToast(requireContext(), "Please enter amount")
            return false
        }

        val stringList = viewDataBinding!!.etExpiryDate.text.toString().split("/")
        if (!isNumberChar(stringList[0])) {
            showToast(requireContext(), "Invalid expiry month")
            return false
        }
        // A value with no slash, such as "04", splits into a single part, so the year is reported
        // as missing.
        if (stringList.size == 1) {
            showToast(requireContext(), "Please enter expiry year")
            return false
        }
        if (stringList.size > 1 && !isNumberChar(stringList[1])) {
            showToast(requireContext(), "Invalid expiry year")
            return false
        }
        if (Validators.isNullOrEmpty(viewDataBinding!!.etCVV.text.toString())) {
            showToast(requireContext(), "Please enter card cvv")
            return false
        }


        cardParams = CardParams(
            viewDataBinding!!.etCardNumber.text.toString().replace(" ", ""),
            stringList[0].toInt(),
            stringList[1].toInt(),
            viewDataBinding!!.etCVV.text.toString()
        )

        return true
    }

    /**
     * True when the string has at least one digit anywhere, so "" fails and "4" passes.
     */
    private fun isNumberChar(str: String): Boolean {
        return str.matches(".*\\d.*".toRegex())
    }


    /**
     * Pay Now is handled by the btnPaynow listener in setListeners, so this navigator callback
     * does nothing.
     */
    override fun onPayNowButtonClicked() {

    }

    /**
     * Same clearing as the btnCancel listener: the card number, holder name, expiry and CVV are
     * emptied and the amount is left alone.
     */
    override fun onCancelButtonClicked() {
        if (viewDataBinding!!.etCardNumber.length() > 0) {
            viewDataBinding!!.etCardNumber.text!!.clear()
        }
        if (viewDataBinding!!.etCardHolderName.length() > 0) {
            viewDataBinding!!.etCardHolderName.text.clear()
        }
        if (viewDataBinding!!.etExpiryDate.length() > 0) {
            viewDataBinding!!.etExpiryDate.text.clear()
        }
        if (viewDataBinding!!.etCVV.length() > 0) {
            viewDataBinding!!.etCVV.text.clear()
        }
    }

    /**
     * Pops the back stack and leaves the fragment without keeping any payment state.
     */
    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    /**
     * Focuses the amount field, puts the cursor at the end and opens the keyboard so the amount
     * can be edited at once.
     */
    override fun onEditButtonClicked() {
        viewDataBinding!!.etAmount.requestFocus()
        viewDataBinding!!.etAmount.setSelection(viewDataBinding!!.etAmount.length())
        showKeybored(viewDataBinding!!.etAmount, requireContext())
    }

    /**
     * Goes to the payment settings screen, where the tip and service-charge preferences read here
     * may change.
     */
    override fun onSettingButtonClicked() {
        findNavController().navigate(MotoPaymentDirections.actionMotoPaymentToPaymentSettings())
    }

    /**
     * Asks Stripe to create a PaymentMethod from the card. On success it stores the id and goes on
     * to createPaymentIntent. On error it shows the edit-amount group, stops the spinner and shows
     * the message. The outer catch covers exceptions thrown before the call is made, such as a
     * null stripe.
     */
    private fun createPaymentMethod(params: PaymentMethodCreateParams) {

        //  create a payment method for connect

        try {
            Log.e("TAG", "createPaymentMethod:")
            LogUtils.e("PAYMENT", "create payment method")
            stripe!!.createPaymentMethod(params,
                callback = object : ApiResultCallback<PaymentMethod> {
                    override fun onSuccess(result: PaymentMethod) {
                        try {
                            requireActivity().runOnUiThread { progressDialog!!.dismiss() }
                            paymentMethodId = result.id
                            // paymentMethodId must be set before this call, because
                            // generatePaymentIntentParams reads it.
                            createPaymentIntent()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("TAG", "e  " + e.localizedMessage)
                        }
                    }

                    override fun onError(e: Exception) {
                        try {
                            e.printStackTrace()
                            LogUtils.e(e.message)
                            LogUtils.e(
                                "PAYMENT",
                                "create payment method error"
                            )
                            if (activity != null) {
                                requireActivity().runOnUiThread {
                                    viewDataBinding!!.groupEditAmount.visibility =
                                        View.VISIBLE
                                    viewDataBinding!!.groupTitle.visibility =
                                        View.GONE
                                    viewDataBinding!!.lbMotoPayment.setLoading(false)
                                    progressDialog!!.dismiss()
                                    showToast(requireContext(), e.message)
                                }


                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("TAG", "exception " + e.localizedMessage)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TAG", "else :   " + e.localizedMessage)
            progressDialog?.dismiss()
            viewDataBinding!!.lbMotoPayment.setLoading(false)
        }
    }

    /**
     * Builds the backend request. amount is totalAmount × 100, in minor units: 48.0 becomes 4800.0
     * before format() turns it into a string. currency is always "GBP", and transaction_type is
     * "connect" only when connect_service is true. The secret key, business id and payment method
     * id are sent as strings, with toNonNullString used for null values.
     */
    private fun generatePaymentIntentParams(): HashMap<String, String> {
        val param = HashMap<String, String>()
        param["amount"] = totalAmount.times(100).format().toNonNullString()
        param["currency"] = "GBP"
        param["transaction_type"] =
            if (!selectedBusiness!!.connect_service) "merchant" else "connect"
        param["stripe_secrete_key"] = stripe_secret_key.toNonNullString()
        param["business_id"] = selectedBusiness!!.id.toNonNullString()
        param["payment_method_id"] = paymentMethodId.toNonNullString()
        param["auto_confirm"] = if (autoConfirm) "1" else "0"
        return param
    }


    /**
     * Shows the dialog and passes the request to the view model; the outcome comes back through
     * the paymentIntent observer in setupObserver.
     */
    private fun createPaymentIntent() {
        try {
            LogUtils.e("PAYMENT", "create payment intent")

            requireActivity().runOnUiThread { progressDialog!!.show() }

            motoPaymentViewModel.executePaymentIntent(generatePaymentIntentParams())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Blocks the calling thread for 300 ms before dismissing the dialog on the UI thread.
     */
    private fun updateUI() {
        try {
            Thread.sleep(300)

            requireActivity().runOnUiThread { progressDialog!!.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
