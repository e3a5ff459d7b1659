/*
 * Shows the payment-success screen and drives printing of merchant and customer receipts for the
 * finished payment. When the total is positive, setupUI either prints the merchant copy straight
 * away or asks first. managePaymentResponse builds the receipt text and prints it in a coroutine.
 * After a merchant copy prints, its callback calls printCustomerCopy, which asks for, or
 * auto-prints, the customer copy through the same method. Printing reads the business selected on
 * the logged-in user and the transaction id and success flag held on Application.
 */
package com.alviria.ui.payment_success

import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentPaymentSuccessBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.BaseFragment
import com.alviria.utils.CommonFunctions
import com.alviria.utils.LogUtils
import com.alviria.utils.format
import com.alviria.utils.loadImage
import com.alviria.utils.printer.ZoneRichPrinter
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentSuccess :
    Hilt_PaymentSuccess<FragmentPaymentSuccessBinding, PaymentSuccessViewModel>(),
    PaymentSuccessNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    /**
     * Loaded in setupUI from the logged-in user; supplies receipt headers and footers and the
     * auto-print flags, and stays null if no user is stored.
     */
    private var selectedBusiness: SelectedBusiness? = null
    /**
     * Created in setupUI with the host activity; the print coroutine checks it for null before
     * connecting.
     */
    var zoneRichPrinter: ZoneRichPrinter? = null

    /**
     * Navigation arguments: totalAmount, tipAmount and paymentMethodType decide whether printing
     * starts, the printed amounts and the title shown.
     */
    val args: PaymentSuccessArgs by navArgs()

    private val paymentSuccessViewModel: PaymentSuccessViewModel by viewModels()

    var myApp: Application = Application.instance

    /**
     * The navigator is set on every call so the view model's callbacks reach this fragment before
     * it is handed out.
     */
    override fun getViewModel(): PaymentSuccessViewModel {
        paymentSuccessViewModel.setNavigator(this)
        return paymentSuccessViewModel
    }

    override fun getBindingVariable(): Int {
        return 40
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_success
    }

    /**
     * Printing is started before the view is filled in, so the prompt dialog can appear over a
     * half-set screen.
     */
    override fun setupUI() {
        zoneRichPrinter = ZoneRichPrinter(requireActivity())

        selectedBusiness = myPreferences.loggedInUser?.selected_business

        // A zero or negative total skips every receipt and prompt.
        if (args.totalAmount > 0) {
            // Auto-print is on only for "true" in any case or exactly "1"; any other value, or
            // null, falls through to the prompt.
            var autoPrint = selectedBusiness?.auto_merchant_print;
            if (autoPrint != null && (autoPrint.equals("true", true) || autoPrint.equals("1"))) {
                managePaymentResponse(
                    "Merchant Copy",
                    toNonNullString(myApp.transactionId),
                    "", "", myApp.paymentSuccess ?: false
                )
            } else {
                // The dialog cannot be cancelled, so the user must choose OK to print the merchant
                // copy or SKIP.
                var builder =
                    AlertDialog.Builder(requireActivity(), R.style.AppDialog)
                builder.setTitle("Is Merchant Copy Required ?")
                builder.setPositiveButton("OK") { dialog, which ->
                    dialog.dismiss()
                    managePaymentResponse(
                        "Merchant Copy",
                        toNonNullString(myApp.transactionId),
                        "", "", myApp.paymentSuccess ?: false
                    )
                }
                // SKIP still passes the "Merchant Copy" title, because printCustomerCopy acts only
                // when the title contains "merchant"; this moves straight on to the customer-copy
                // step without printing the merchant copy.
                builder.setNegativeButton("SKIP") { dialog, which ->
                    dialog.dismiss()
                    printCustomerCopy(
                        "Merchant Copy",
                        toNonNullString(myApp.transactionId),
                        "", "", myApp.paymentSuccess ?: false)
                }
                builder.setCancelable(false)
                builder.show()
            }
        }

        // Both the placeholder and the error image fall back to the same flag resource when the
        // stored country image is missing or fails.
        loadImage(
            getViewDataBinding()!!.imgCountry,
            toNonNullString(myPreferences.countryImage),
            R.mipmap.ic_united_kingdom,
            R.mipmap.ic_united_kingdom
        )
        getViewDataBinding()!!.txtCountry.text = toNonNullString(Application.currencyCode)

        // Tapping the success label is the way on to the home screen.
        setSafeOnClickListener(getViewDataBinding()!!.lbPaymentSuccess) {
            findNavController().navigate(
                PaymentSuccessDirections.actionPaymentSuccessToHome2()
            )
        }

        // Any other payment type leaves the layout's default title unchanged.
        if (args.paymentMethodType == "CARD_READER_PAYMENT_SUCCESS") {
            getViewDataBinding()!!.txtTitle.text = "Card"
        } else if (args.paymentMethodType == "MOTO_PAYMENT_SUCCESS") {
            getViewDataBinding()!!.txtTitle.text = getString(R.string.manaul_card)
        } else if (args.paymentMethodType == "CASH_PAYMENT_SUCCESS") {
            getViewDataBinding()!!.txtTitle.text = getString(R.string.cash)
        }

    }

    override fun setupObserver() {

    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    override fun onSettingButtonClicked() {
        findNavController().navigate(
            PaymentSuccessDirections.actionPaymentSuccessToPaymentSettings()
        )
    }

    /**
     * Starts a new payment with the same "from_card_reader" argument for every origin, whichever
     * method was used before.
     */
    override fun onTakeAnotherButtonClicked() {
        findNavController().navigate(
            PaymentSuccessDirections.actionPaymentSuccessToCardPayment(
                "from_card_reader"
            )
        )
    }

    /**
     * Runs in lifecycleScope, so printing stops if the fragment's lifecycle is destroyed. A
     * merchant copy that prints well chains into the customer-copy step. A customer copy ends
     * there, since its title lacks "merchant".
     */
    private fun managePaymentResponse(
        title: String,
        transactionId: String,
        cardBrand: String,
        cardNumber: String,
        paymentSuccess: Boolean
    ) {

        lifecycleScope.launch {
            try {

                // A default printer whose name contains "mobile" in any case skips printing
                // entirely, and no customer-copy step follows.
                if (!toNonNullString(myPreferences.defaultPrinter).lowercase()
                        .contains("mobile")
                ) {
                    LogUtils.e("Printing")
                    val entryMode =
                        if ("" == "PIN") "EMV" else "Contactless"

                    // Headers stay empty when no business is selected.
                    var headerA = ""
                    var headerB = ""
                    selectedBusiness?.let {
                        headerA = toNonNullString(it.header_a)
                        headerB = toNonNullString(it.header_b)
                    }
                    // The tip is taken off before formatting: a total of 12.50 with a tip of 2.50
                    // prints 10.00 as the amount, a tip line of 2.50 and a total of 12.50.
                    val actualAmount = "£" + format(args.totalAmount - args.tipAmount)
                    val tipAmount = "Tip £" + format(args.tipAmount)
                    val printTotal = "£" + format(args.totalAmount)
                    val cardLine = "Card                    $cardBrand"
                    val accountLine = "Account      $cardNumber"
                    val terminalLine = "TID  ${transactionId}"

                    // trimIndent drops the blank first and last lines and the shared 13-space
                    // indent, leaving five left-aligned lines for card, account, TID, entry mode
                    // and status, followed by a newline.
                    val receiptBody =
                        ("\n             $cardLine\n             $accountLine\n             " +
                                "$terminalLine\n             Entry Mode         $entryMode\n             " +
                                "Status            ${if (paymentSuccess) "Approved" else "Declined"}\n\n             ").trimIndent()

                    val printedAt =
                        CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy hh:mm:ss a")

                    var footerA = ""
                    var footerB = ""
                    selectedBusiness?.let {
                        footerA = toNonNullString(it.footer_a)
                        footerB = toNonNullString(it.footer_b)
                    }

                    // Starting this as a separate coroutine and awaiting it at once keeps the
                    // steps in order, and any exception it throws comes back through await into
                    // the catch below.
                    val cardHandler = lifecycleScope.async {
                        Log.e("lifecycleScope", "lifecycleScopei nif ")

                        // Only a default printer whose name contains "zonerich" is driven here;
                        // any other returns silently.
                        if (!toNonNullString(myApp.myPreferences.defaultPrinter).lowercase()
                                .contains("zonerich") ){
                            return@async
                        }
                        if (zoneRichPrinter == null) {
                            CommonFunctions.showSnackBar(activity, getViewDataBinding()!!.root, "Printer is null")
                            return@async
                        } else {
                            // The connection check must give a nonzero result before connecting;
                            // zero shows the not-connected toast.
                            if (Application.instance
                                    .checkPrinterIPStatus(myApp.myPreferences.printerIP!!, 9100)
                                != 0
                            ) {
                                zoneRichPrinter!!.connectPrinter(myApp.myPreferences.printerIP)
                                Log.e("lifecycleScope", "lifecycleScopei connectPrinter ")
                                // The tip line is passed as null when there is no tip.
                                zoneRichPrinter!!.printCardReaderReceipt(
                                    myApp.merchantLogo,
                                    "",
                                    title,
                                    headerA,
                                    toNonNullString(headerB),
                                    "",
                                    actualAmount,
                                    if (args.tipAmount > 0) tipAmount else null,
                                    printTotal,
                                    receiptBody,
                                    "Please Retain Receipt\nFor Your Record",
                                    printedAt,
                                    footerA,
                                    toNonNullString(footerB),
                                ) {
                                    Log.e(
                                        "lifecycleScope",
                                        "managePaymentResponse: Success " +
                                                "Customer Copy  + $title"
                                    )
                                    // The customer-copy step runs only from this success callback,
                                    // so a print that fails or never calls back gives no
                                    // customer-copy prompt.
                                    if (title.lowercase(Locale.getDefault()).contains("merchant")) {
                                        printCustomerCopy(
                                            title,
                                            transactionId,
                                            cardBrand,
                                            cardNumber,
                                            paymentSuccess
                                        )
                                    }
                                }
                            } else {
                                // requireContext throws if the fragment has already detached; the
                                // catch below then receives that error.
                                showToast(
                                    requireContext(),
                                    "Printer is not connected!"
                                )
                            }
                        }

                    }
                    // Waiting here brings failures from the print coroutine into this try block.
                    cardHandler.await()
                    Log.e("lifecycleScope", "lifecycleScopei printCustomerCopy ")
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation from leaving the screen is not reported; other errors show a toast
                // only while the fragment still has a context.
                if (e !is CancellationException) {
                    context?.let { showToast(it, "Printer is not connected!") }
                }
            }
        }


    }

    /**
     * Does nothing unless the title contains "merchant". The prompt and the auto-print path both
     * start managePaymentResponse with the title "Customer Copy", so the chain stops after that
     * print.
     */
    fun printCustomerCopy(
        title: String,
        paymentIntent: String,
        cardBrand: String,
        cardNumber: String,
        paymentSuccess: Boolean
    ) {
        if (title.lowercase(Locale.getDefault()).contains("merchant")) {
            // Auto-printing needs the flag to be "true" or "1", in any case; null or any other
            // value falls back to the dialog.
            var autoPrint = selectedBusiness?.auto_customer_print
            if (autoPrint != null) {
                if (toNonNullString(selectedBusiness?.auto_customer_print).equals("true", true)) {
                    managePaymentResponse(
                        "Customer Copy",
                        paymentIntent, cardBrand, cardNumber, paymentSuccess
                    )
                    return
                } else if (toNonNullString(selectedBusiness?.auto_customer_print).equals(
                        "1",
                        true
                    )
                ) {
                    managePaymentResponse(
                        "Customer Copy",
                        paymentIntent, cardBrand, cardNumber, paymentSuccess
                    )
                    return
                }
            }
            var builder =
                AlertDialog.Builder(requireActivity(), R.style.AppDialog)
            builder.setTitle("Is Customer Copy Required ?")
            builder.setPositiveButton("OK") { dialog, which ->
                dialog.dismiss()
                managePaymentResponse(
                    "Customer Copy",
                    paymentIntent, cardBrand, cardNumber, paymentSuccess
                )
            }
            // Skipping here ends the flow with no further printing.
            builder.setNegativeButton("SKIP") { dialog, which ->
                dialog.dismiss()
            }
            builder.setCancelable(false)
            builder.show()
        }
    }
}
