/*
 * Runs a card checkout inside a bottom-sheet dialog. It loads a saved purchase (card, addresses,
 * product, quantity) from preferences, shows it, and recomputes the total whenever the quantity
 * field changes. Confirming validates the card, asks Stripe to create a payment method, and then
 * has the view model request a payment intent from the backend. The paymentIntent observer either
 * confirms that intent on the device, with the result arriving in onActivityResult, or, when
 * autoConfirm is set, only retrieves it. Both paths stamp the purchase with the transaction id and
 * totals and submit the order; the lvMakeCardOrder observer then navigates to a success page.
 */
package com.alviria.ui.purchase.checkout_screen

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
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
import com.alviria.data.model.PurchaseReaderModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.databinding.FragmentCheckOutCardBinding
import com.alviria.ui.base.Application
import com.alviria.utils.LogUtils
import com.alviria.utils.Validators
import com.alviria.utils.customProgressDialog
import com.alviria.utils.format
import com.alviria.utils.loadImageWithoutCircleCrop
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toAny
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONException

@AndroidEntryPoint
class CheckOutCard : Hilt_CheckOutCard<FragmentCheckOutCardBinding, CheckOutCardViewModel>(),
    CheckOutCardNavigator {

    /**
     * Built by isValid from the saved card number, expiry and cvv; createStripeCall turns it into
     * payment-method params.
     */
    var cardParams: CardParams? = null
    /**
     * Set from the Stripe payment method created in createPaymentMethod; sent to the backend in
     * generatePaymentIntentParams and used by performStripePayment to confirm the intent.
     */
    var paymentMethodId: String? = null
    /**
     * Chooses the path in the paymentIntent observer: false confirms the intent on the device,
     * true only retrieves it and submits the order. It is also sent to the backend as "1" or "0".
     */
    var autoConfirm: Boolean = false
    /**
     * Created in setInit and shown or dismissed around every network step, always through
     * runOnUiThread; each use dereferences it with !!, so setInit must have run first.
     */
    protected var progressDialog: AlertDialog? = null
    private var stripe: Stripe? = null
    /**
     * Sent as "stripe_secrete_key" in the payment-intent request.
     */
    private var stripe_secret_key: String? = null
    private var stripe_private_key: String? = null
    /**
     * Second element of the key pair from Application.getStripePaymentKey; it initialises both
     * PaymentConfiguration and the Stripe client.
     */
    private var stripe_public_key: String? = null
    private var description: String? = null
    private var descriptor: String? = null
    private var stripeMode: String? = null
    /**
     * itemPrice times quntity, as a Float; shown with a £ prefix and sent to the backend
     * multiplied by 100.
     */
    var totalAmount: Float = 0f
    var quntity: Int = 1
    /**
     * Unit price from the saved purchase; zero when the model has none, which makes every total
     * zero.
     */
    private var itemPrice: BigDecimal = BigDecimal(0)
    private var selectedBusiness: SelectedBusiness? = null
    /**
     * Loaded from preferences in setupUI; the payment callbacks fill in txn_id, customer_id,
     * status, totals and delivery_date before it is submitted as the order.
     */
    var purchaseReaderModel: PurchaseReaderModel = PurchaseReaderModel()

    @Inject
    lateinit var myPreferences: MyPreferences

    internal val checkOutCardViewModel: CheckOutCardViewModel by viewModels()

    /**
     * Registers this fragment as the view model's navigator each time the view model is requested,
     * so its callbacks reach the current fragment.
     */
    override fun getViewModel(): CheckOutCardViewModel {
        this.checkOutCardViewModel.setNavigator(this)
        return checkOutCardViewModel
    }

    override fun getBindingVariable(): Int {
        return 14
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_out_card
    }

    /**
     * Wires the edit links, loads the saved purchase into the views, keeps the total in step with
     * the quantity field, sets up Stripe, and starts the payment chain when the order is
     * confirmed.
     */
    override fun setupUI() {
        viewDataBinding!!.txtEdit.setSafeOnClickListener {
            onEditBillingAddressCardButtonClicked()
        }

        viewDataBinding!!.txtDeliveryAddressEdit.setSafeOnClickListener {
            onEditDeliveryAddressButtonClicked()
        }
        viewDataBinding!!.txtBillingAddressEdit.setSafeOnClickListener {
            onEditBillingAddressCardButtonClicked()
        }

        viewDataBinding!!.lbConfirmOrder.setBackGroundTint(R.color.color_primary)

        // The saved purchase seeds both the quantity field and the unit price, so the first total
        // shown matches what was stored.
        purchaseReaderModel = myPreferences.getPurchaseCardItem
        quntity = purchaseReaderModel.quantity
        itemPrice = purchaseReaderModel.product_price_for_local ?: BigDecimal(0)
        val product_image_for_local = purchaseReaderModel.product_image_for_local
        viewDataBinding!!.imgCardImage.loadImageWithoutCircleCrop(
                product_image_for_local.toNonNullString()
        )
        viewDataBinding!!.txtCardName.text = purchaseReaderModel.product_name_for_local.toString()
        initAddressData()


        viewDataBinding!!.edtQuantity.setText(quntity.toString())
        // For example, a price of 12.50 and a quantity of 3 give 37.5, shown as "£37.5".
        totalAmount = itemPrice.multiply(quntity.toBigDecimal())
            .toFloat()
        viewDataBinding!!.txtTotalValue.text = "£$totalAmount"
        viewDataBinding!!.edtQuantity.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Text that does not parse as an Int (empty, "-", or too large) sets both total and
            // quantity to 0, which isValid later rejects. A negative number parses and gives a
            // negative total, which isValid also rejects because quantity <= 0.
            override fun afterTextChanged(text: Editable?) {
                if (text.toString().toIntOrNull() != null) {
                    totalAmount = itemPrice.multiply(
                        text.toString().toInt().toBigDecimal()
                    ).toFloat()
                    viewDataBinding!!.txtTotalValue.text = "£$totalAmount"
                    quntity = text.toString().toInt()
                } else {
                    totalAmount = 0f
                    viewDataBinding!!.txtTotalValue.text = "£$totalAmount"
                    quntity = 0
                }
            }
        })

        // Requires a logged-in user with a selected business; otherwise the !! below throws before
        // setInit runs.
        selectedBusiness = myPreferences.loggedInUser?.selected_business
        stripeMode = selectedBusiness!!.stripe_mode
        // Must come after selectedBusiness is set, because setInit reads its statement fields and
        // derives the Stripe keys from it.
        setInit()
        viewDataBinding!!.lbConfirmOrder.setSafeOnClickListener {

            if (isValid()) {
                // Copies the current total and quantity onto the first order item whose product_id
                // is "2"; other items keep their stored values, and if none match nothing is
                // changed.
                if (purchaseReaderModel.order_items.any { it.product_id == "2" }) {
                    val items =
                        purchaseReaderModel.order_items.filter { it.product_id == "2" }
                    items[0].total = totalAmount.toString()
                    items[0].quantity = quntity
                }
                createStripeCall()
            }
        }
    }

    /**
     * Fills the delivery and billing address views and masks the card. For example, card number
     * "4242 4242 4242 4242" with expiry "12/27" shows "**** 4242" and "Exp: 12/27".
     */
    private fun initAddressData() {
        viewDataBinding!!.txtDeliveryAddressValue.text = concateDeliveryAddressAddress()
        viewDataBinding!!.txtBillingAddressValue.text = concateBillingAddress()
        viewDataBinding!!.txtCardNumber.text =
            "Card Number:- **** ${purchaseReaderModel.card_number.takeLast(4)} \nExp: ${purchaseReaderModel.expire_date}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-applies the bottom-sheet layout on every global layout pass; the cast assumes the
        // hosting dialog is a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    /**
     * Registers two observers: one for the backend payment-intent response and one for the
     * order-creation response.
     */
    override fun setupObserver() {
        checkOutCardViewModel.paymentIntent.observe(
            this
        ) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    try {
                        requireActivity().runOnUiThread {
                            progressDialog!!.dismiss()
                        }
                        // With no data, nothing further happens after the progress dialog is
                        // dismissed.
                        if (resource.data != null) {
                            val paymentSecret =
                                resource.data.paymentIntentModel.client_secret
                            Log.e("paymentSecretpaymentSecret", "paymentSecret ${autoConfirm}")
                            try {
                                // Without autoConfirm the intent still needs confirming on the
                                // device; with it, the intent is fetched by its client secret and
                                // the order is submitted directly.
                                if (autoConfirm.not()) {
                                    performStripePayment(paymentSecret)
                                } else {
                                    requireActivity().runOnUiThread {
                                        progressDialog!!.show()
                                    }
                                    LogUtils.e("PAYMENT", "retriving payment intent")
                                    // Retrieval uses the client secret returned by the backend. On
                                    // error the dialog is only dismissed, with no message and no
                                    // order.
                                    stripe!!.retrievePaymentIntent(paymentSecret,
                                        callback = object : ApiResultCallback<PaymentIntent> {
                                            override fun onSuccess(result: PaymentIntent) {
                                                // Checks activity because the callback can arrive
                                                // after the fragment has detached, when
                                                // requireActivity would throw.
                                                if (activity != null) {
                                                    activity!!.runOnUiThread {
                                                        progressDialog!!.dismiss()
                                                    }
                                                }
                                                // Same order fields as the success branch in
                                                // onActivityResult: Stripe intent id as txn_id, the
                                                // user's id, status "Pending", and the current total
                                                // as both sub_total and total.
                                                purchaseReaderModel.txn_id =
                                                    result.id.toNonNullString()
                                                purchaseReaderModel.customer_id =
                                                    myPreferences.loggedInUser?.id.toNonNullString()
                                                purchaseReaderModel.status = "Pending"
                                                purchaseReaderModel.sub_total =
                                                    totalAmount.toString()
                                                purchaseReaderModel.total = totalAmount.toString()
                                                purchaseReaderModel.delivery_date =
                                                    Calendar.getInstance().time.toAny()

                                                checkOutCardViewModel.executeMakeCardOrder(
                                                    purchaseReaderModel
                                                )
                                            }

                                            override fun onError(e: Exception) {
                                                e.printStackTrace()
                                                LogUtils.e("PAYMENT", "retrive payment intent error")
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
                                LogUtils.e("PAYMENT", "create payment intent json exception")
                                requireActivity().runOnUiThread {
                                    progressDialog!!.dismiss()
                                }
                                requireContext().showToast("Something went wrong!")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                Status.LOADING -> {
                }

                else -> {
                    // Any non-success, non-loading status re-enables the confirm button and shows
                    // the server message, or "Unknown Error" when that message is null or blank.
                    viewDataBinding!!.lbConfirmOrder.setLoading(false)
                    LogUtils.e("MOTO PAYMENT ERROR")
                    LogUtils.e("PAYMENT", "create payment intent error")
                    requireActivity().runOnUiThread {
                        progressDialog!!.dismiss()
                    }
                    requireContext().showToast(if (resource.message.toNonNullString()=="")"Unknown Error"else resource.message.toNonNullString())
                }
            }
        }

        // Every emission first dismisses the dialog and sets the button loading; LOADING then
        // shows the dialog again, and SUCCESS leaves the button loading while navigating away.
        checkOutCardViewModel.lvMakeCardOrder.observe(
            this
        ) { resource ->
            requireActivity().runOnUiThread {
                progressDialog!!.dismiss()
            }
            viewDataBinding!!.lbConfirmOrder.setLoading(true)
            when (resource.status) {
                Status.SUCCESS -> {
                    // Opens the shared success page with a title, heading, empty third argument
                    // and confirmation text.
                    findNavController().navigate(
                        CheckOutCardDirections.actionCheckOutCardToSuccessPageCommon(
                            "Purchase",
                            "Order Confirmed",
                            "",
                            "A confirmation of your order \nwill be emailed to you."
                        )
                    )
                }

                Status.LOADING -> {
                    requireActivity().runOnUiThread {
                        progressDialog!!.show()
                    }
                }
                else -> {
                    viewDataBinding!!.lbConfirmOrder.setLoading(false)
                    requireActivity().runOnUiThread {
                        progressDialog!!.dismiss()
                    }
                    requireContext().showToast(if (resource.message.toNonNullString()=="")"Unknown Error"else resource.message.toNonNullString())
                }
            }
        }
    }

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onEditBillingAddressCardButtonClicked() {
        findNavController().navigate(
            CheckOutCardDirections.actionCheckOutCardToPaymentDetail()
        )
    }

    /**
     * Passes true to the delivery-address destination.
     */
    override fun onEditDeliveryAddressButtonClicked() {
        findNavController().navigate(
            CheckOutCardDirections.actionCheckOutCardToDeliveryAddressBasicDetail(true)
        )
    }

    /**
     * Receives the result of the confirmPayment flow started in performStripePayment. Stripe's
     * onPaymentResult parses the intent from the returned data; a null Intent is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            stripe!!.onPaymentResult(
                requestCode,
                data,
                object : ApiResultCallback<PaymentIntentResult> {
                    override fun onError(e: Exception) {

                        requireActivity().runOnUiThread {
                            progressDialog!!.dismiss()
                        }

                        requireContext().showToast("Payment failed :- " + e.message)
                    }

                    override fun onSuccess(result: PaymentIntentResult) {
                        try {

                            viewDataBinding!!.lbConfirmOrder.setLoading(false)
                            requireActivity().runOnUiThread {
                                progressDialog!!.dismiss()
                            }

                            val paymentIntent = result.intent
                            val status = paymentIntent.status
                            // Only a Succeeded intent submits the order. Any other status shows
                            // the intent's lastPaymentError message and does not create an order.
                            if (status == StripeIntent.Status.Succeeded) {
                                // Payment completed successfully
                                val gson = GsonBuilder().setPrettyPrinting().create()

                                purchaseReaderModel.txn_id = paymentIntent.id.toNonNullString()
                                purchaseReaderModel.customer_id =
                                    myPreferences.loggedInUser?.id.toNonNullString()
                                purchaseReaderModel.status = "Pending"
                                purchaseReaderModel.sub_total = totalAmount.toString()
                                purchaseReaderModel.total = totalAmount.toString()
                                purchaseReaderModel.delivery_date =
                                    Calendar.getInstance().time.toAny()
                                checkOutCardViewModel.executeMakeCardOrder(purchaseReaderModel)
                            } else {
                                requireActivity().runOnUiThread {
                                    progressDialog!!.dismiss()
                                }
                                requireContext().showToast(
                                    "Payment failed :- " + paymentIntent.lastPaymentError?.message
                                )
                            }


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    /**
     * First step of the payment chain: shows the progress dialog, builds card payment-method
     * params from cardParams (set by isValid), and hands them to createPaymentMethod.
     */
    private fun createStripeCall() {
        LogUtils.e("PAYMENT", "create stripe call")
        requireActivity().runOnUiThread {
            progressDialog!!.show()
        }
        val params: PaymentMethodCreateParams =
            PaymentMethodCreateParams.createCard(cardParams!!)
        if (cardParams == null) {
            requireContext().showToast("Invalid Details")
            requireActivity().runOnUiThread {
                progressDialog!!.dismiss()
            }
            return
        }
        createPaymentMethod(params)
    }

    /**
     * Asks Stripe to create a payment method from the card. Success stores its id and moves on to
     * createPaymentIntent; failure re-enables the button and shows the error, but only if the
     * fragment is still attached.
     */
    private fun createPaymentMethod(params: PaymentMethodCreateParams) {
        try {
            LogUtils.e("PAYMENT", "create payment method")
            stripe!!.createPaymentMethod(params,
                callback = object : ApiResultCallback<PaymentMethod> {
                    override fun onError(e: Exception) {
                        try {
                            e.printStackTrace()
                            LogUtils.e(e.message)
                            LogUtils.e("PAYMENT", "create payment method error")
                            if (activity != null) {
                                requireActivity().runOnUiThread {
                                    viewDataBinding!!.lbConfirmOrder.setLoading(false)
                                    progressDialog!!.dismiss()
                                    requireContext().showToast(e.message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccess(result: PaymentMethod) {
                        try {
                            requireActivity().runOnUiThread {
                                progressDialog!!.dismiss()
                            }
                            paymentMethodId = result.id
                            createPaymentIntent()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the dialog and asks the view model for a payment intent; the response arrives through
     * the paymentIntent observer in setupObserver.
     */
    private fun createPaymentIntent() {
        try {
            LogUtils.e("PAYMENT", "create payment intent")
            requireActivity().runOnUiThread {
                progressDialog!!.show()
            }
            checkOutCardViewModel.executePaymentIntent(generatePaymentIntentParams())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the backend request. The amount is in minor units: a total of 37.5 becomes 3750.0
     * before format(). The currency is fixed to GBP, and transaction_type is "connect" only when
     * the business has connect_service, otherwise "merchant".
     */
    private fun generatePaymentIntentParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["amount"] = (totalAmount * 100).format().toNonNullString()
        map["currency"] = "GBP"
        map["transaction_type"] =
            if (selectedBusiness!!.connect_service.not()) {
                "merchant"
            } else {
                "connect"
            }
        map["stripe_secrete_key"] = stripe_secret_key.toNonNullString()
        map["business_id"] = selectedBusiness!!.id.toNonNullString()
        map["payment_method_id"] = paymentMethodId.toNonNullString()
        // Tells the backend which path the observer will take, matching the autoConfirm check
        // there.
        map["auto_confirm"] = if (autoConfirm) "1" else "0"
        return map
    }

    /**
     * Blocks the calling thread for 300 ms, then dismisses the progress dialog on the UI thread.
     */
    private fun updateUI() {
        try {
            Thread.sleep(300)
            requireActivity().runOnUiThread {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the progress dialog and the Stripe client, and copies the business's statement
     * description and descriptor; every payment step relies on progressDialog and stripe being set
     * here.
     */
    private fun setInit() {
        progressDialog =
            requireActivity().customProgressDialog("Loading...")
        description = selectedBusiness!!.statement_description
        descriptor = selectedBusiness!!.statement_descriptor



        // The pair's first element is kept as the private key and the second as the public key; a
        // null public key makes the !! below throw.
        val stripePaymentKey = Application.instance.getStripePaymentKey(selectedBusiness!!)
        stripe_private_key = stripePaymentKey.first
        stripe_public_key = stripePaymentKey.second

        // Initialises PaymentConfiguration and builds the Stripe client with the same public key.
        PaymentConfiguration.init(
            requireActivity(),
            stripe_public_key!!
        )
        stripe = Stripe(requireActivity(), stripe_public_key!!)
    }

    /**
     * Confirms the backend's intent with the stored payment method id. Passing this fragment to
     * confirmPayment makes the outcome come back through onActivityResult.
     */
    private fun performStripePayment(paymentIntentSecret: String) {
        try {
            LogUtils.e("PAYMENT", "perform stripe payment")
            requireActivity().runOnUiThread {
                progressDialog!!.show()
            }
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
     * Checks card number, expiry, cvv and quantity in that order, showing a toast for the first
     * failure. Only when all pass does it build cardParams, so createStripeCall runs with the card
     * as it is at this point.
     */
    private fun isValid(): Boolean {
        if (Validators.isNullOrEmpty(purchaseReaderModel.card_number.toNonNullString())) {
            requireContext().showToast("Please enter card number")
            return false
        }
        if (Validators.isNullOrEmpty(purchaseReaderModel.expire_date.toNonNullString())) {
            requireContext().showToast("Please enter card expiry")
            return false
        }
        if (Validators.isNullOrEmpty(purchaseReaderModel.cvv.toNonNullString())) {
            requireContext().showToast("Please enter card cvv")
            return false
        } else {
            // Expiry is expected as month/year: "12/27" splits into ["12", "27"], while "12" alone
            // gives one part and is rejected as a missing year.
            val arrCardValue = purchaseReaderModel.expire_date.toNonNullString().split("/")
            if (!isNumberChar(arrCardValue[0])) {
                requireContext().showToast("Invalid expiry month")
                return false
            }

            if (arrCardValue.size == 1) {
                requireContext().showToast("Please enter expiry year")
                return false
            }
            if (arrCardValue.size > 1 && !isNumberChar(arrCardValue[1])) {
                requireContext().showToast("Invalid expiry year")
                return false
            }
        }

        if (Validators.isNullOrEmpty(purchaseReaderModel.cvv.toNonNullString())) {
            requireContext().showToast("Please enter card cvv")
            return false
        }
        if (quntity <= 0) {
            requireContext().showToast("Quantity must be grethar than 0")
            return false
        }
        // Spaces are stripped from the number, and month and year are parsed as Ints. For example,
        // "4242 4242 4242 4242" with "12/27" gives "4242424242424242", 12 and 27.
        cardParams = CardParams(
            purchaseReaderModel.card_number.toNonNullString().replace(" ", ""),
            purchaseReaderModel.expire_date.toNonNullString().split("/")[0].toInt(),
            purchaseReaderModel.expire_date.toNonNullString().split("/")[1].toInt(),
            purchaseReaderModel.cvv.toNonNullString()
        )
        return true
    }

    /**
     * Accepts any string that contains at least one digit anywhere: "12" and "1a" pass, while "ab"
     * and "" fail.
     */
    private fun isNumberChar(monthOrYear: String): Boolean {
        val regex = Regex(".*\\d.*")
        return regex.matches(monthOrYear)
    }


    /**
     * Joins the non-empty delivery address parts with newlines. For example, address "1 High St"
     * and city "Leeds" give "1 High St\nLeeds". If the first line is empty but a later part is
     * present, the result starts with a newline.
     */
    private fun concateDeliveryAddressAddress(): String {
        var address = ""
        if (purchaseReaderModel.address.toNonNullString() != "") {
            address += purchaseReaderModel.address
        }
        if (purchaseReaderModel.second_line.toNonNullString() != "") {
            address += "\n${purchaseReaderModel.second_line}"
        }
        if (purchaseReaderModel.city.toNonNullString() != "") {
            address += "\n${purchaseReaderModel.city}"
        }
        if (purchaseReaderModel.zipcode.toNonNullString() != "") {
            address += "\n${purchaseReaderModel.zipcode}"
        }
        return address
    }

    /**
     * Same joining as concateDeliveryAddressAddress, applied to the billing_address fields of the
     * saved purchase.
     */
    private fun concateBillingAddress(): String {
        var address = ""
        if (purchaseReaderModel.billing_address.address.toNonNullString() != "") {
            address += purchaseReaderModel.billing_address.address
        }
        if (purchaseReaderModel.billing_address.second_line.toNonNullString() != "") {
            address += "\n${purchaseReaderModel.billing_address.second_line}"
        }

        if (purchaseReaderModel.billing_address.city.toNonNullString() != "") {
            address += "\n${purchaseReaderModel.billing_address.city}"
        }

        if (purchaseReaderModel.billing_address.zipcode.toNonNullString() != "") {
            address += "\n${purchaseReaderModel.billing_address.zipcode}"
        }
        return address
    }
}
