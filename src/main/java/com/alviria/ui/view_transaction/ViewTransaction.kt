/*
 * Shows one merchant transaction, taken from the navigation arguments, inside a bottom sheet. It
 * fills the layout one way for cash records (pageType "1") and another way for card records, and
 * offers three actions: sending a receipt, printing a receipt and issuing a refund. Printing runs
 * through managePaymentResponse and printCustomerCopy, which call each other. A merchant-titled
 * pass leads to an optional customer copy, and the customer-titled pass ends there. A refund opens
 * a dialog built by showChooseOption, asks for a password and hands the amount to the view model,
 * whose lvRefundTransaction results are handled in setupObserver.
 */
package com.alviria.ui.view_transaction

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.SelectedBusiness
import com.alviria.databinding.FragmentViewTransactionBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.MainActivity
import com.alviria.ui.send_receipt.SendReceiptFragment
import com.alviria.utils.CommonFunctions
import com.alviria.utils.LogUtils
import com.alviria.utils.MoneyTextWatcher
import com.alviria.utils.format
import com.alviria.utils.loadImage
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import com.alviria.utils.toNonNullString
import com.alviria.utils.ddmmyyyHHMM
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showKeybored
import com.alviria.utils.showPasswordDialog
import com.alviria.utils.showToast
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.printer.ZoneRichPrinter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Serves as its own ViewTransactionNavigator, so view model callbacks land in onBackButtonClicked
 * and onRefundButtonClicked of this fragment.
 */
@AndroidEntryPoint
class ViewTransaction : Hilt_ViewTransaction<FragmentViewTransactionBinding, ViewTransactionViewModel>(),
    ViewTransactionNavigator {

    override fun getBindingVariable(): Int {
        return 55
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_view_transaction
    }

    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * Cached in setupUI from the logged-in user. When it is null, both print prompts treat the
     * auto-print flags as unset and ask the user.
     */
    private var selectedBusiness: SelectedBusiness? = null

    private val viewTransactionViewModel: ViewTransactionViewModel by viewModels()
    override fun getViewModel(): ViewTransactionViewModel {
        // The navigator is reassigned on every call, so whichever fragment instance asks for the
        // view model receives its callbacks.
        viewTransactionViewModel.navigator = this
        return viewTransactionViewModel
    }
    /**
     * Lazy, so the arguments are read on first use rather than at construction, when the fragment
     * may not have them yet.
     */
    private val args: ViewTransactionArgs by lazy { navArgs<ViewTransactionArgs>().value }
    /**
     * Stays null until setupUI runs. In that case managePaymentResponse shows a snackbar instead
     * of printing.
     */
    private var zoneRichPrinter: ZoneRichPrinter? = null

    override fun setupUI() {
        selectedBusiness = myPreferences.loggedInUser?.selected_business
        setUpData()
        refundUiManage()
        zoneRichPrinter = ZoneRichPrinter(requireActivity())
        viewDataBinding!!.cardReceipt.setSafeOnClickListener {
            SendReceiptFragment.getInstance(args.merchantTransaction).show(requireActivity().supportFragmentManager,"send_receipt")
        }
        viewDataBinding!!.cardPrint.setSafeOnClickListener {
            // Only "true" in any case, or exactly "1", skips the question. A null flag or any
            // other value, such as "yes" or "0", shows the merchant-copy dialog.
            if (selectedBusiness?.auto_merchant_print == null ||
                !selectedBusiness?.auto_merchant_print.equals("true", true) &&
                !selectedBusiness?.auto_merchant_print.equals("1")) {
                val builder = AlertDialog.Builder(requireActivity(),R.style.AppDialog)
                builder.setTitle("Is Merchant Copy Required ?")
                    builder.setPositiveButton("OK") { dialog, _ ->
                        dialog.dismiss()
                        managePaymentResponse("Merchant Copy", Application.instance.transactionId.toNonNullString(), "", "",
                            Application.instance.paymentSuccess ?: false)
                    }
                    // SKIP prints no merchant copy but still passes the merchant title, so the
                    // guard in printCustomerCopy lets the customer-copy step go ahead.
                    builder.setNegativeButton("SKIP") { dialog, _ ->
                        dialog.dismiss()
                        printCustomerCopy("Merchant Copy", Application.instance.transactionId.toNonNullString(), "", "",
                            Application.instance.paymentSuccess ?: false)
                    }
                    builder.setCancelable(false)
                builder.show()
            }else{
                managePaymentResponse("Merchant Copy", Application.instance.transactionId.toNonNullString(), "", "",
                    Application.instance.paymentSuccess ?: false)
            }
        }
    }

    /**
     * Builds the receipt text from args.merchantTransaction, not from the cardBrand and cardNumber
     * parameters, which are only passed on to printCustomerCopy. It prints only when the default
     * printer name contains "zonerich", then moves on to the customer copy if this was the
     * merchant pass.
     */
    private fun managePaymentResponse(title: String, transactionId: String, cardBrand: String, cardNumber: String, paymentSuccess: Boolean) {
        try {
            val defaultPrinter = myPreferences.defaultPrinter.toNonNullString()
            // A default printer whose name contains "mobile" in any case stops the whole chain
            // here, so no merchant or customer copy is printed.
            if (defaultPrinter.lowercase().contains("mobile")) return

            LogUtils.e("Printing")
            // A pageType of "1" is cash. Every other value is printed as a contactless card entry.
            val entryMode = if (args.merchantTransaction.pageType == "1") "Cash" else "Contactless"
            val headerA: String? = selectedBusiness?.header_a.toNonNullString()
            val headerB: String? = selectedBusiness?.header_b.toNonNullString()
            // Cash amounts are printed as stored. Card amounts are divided by 100 and have their
            // minus sign stripped, so -1200 becomes 12. The pound sign is fixed here, unlike the
            // screen, which uses MainActivity.currencySymbol.
            val amount = "£${format(if (args.merchantTransaction.pageType == "1") args.merchantTransaction.amount else (args.merchantTransaction.amount/100).toString().replace("-","").toFloat())}"
            val cardName =  "Card         ${args.merchantTransaction.card_brand}"
            val cardDigits = "Account      ${args.merchantTransaction.card_number}"
            val terminalId = "TID  ${args.merchantTransaction.source}"
            val entryModeName = "Entry Mode         $entryMode"
            // Prints Approved for cash or for a reporting_category of "charge" in any case. Every
            // other card category prints as Refund.
            val status ="Status            ${ if (args.merchantTransaction.pageType == "1" || args.merchantTransaction.reporting_category.equals("charge",true)) "Approved"  else "Refund"}"
            // The printed time is the moment of printing, not the transaction time.
            val timeFormatted = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy hh:mm:ss a")
            // Cash receipts carry only entry mode and status. Card receipts add brand, account and
            // terminal source first. trimIndent removes the shared leading indentation of the
            // template lines.
            val receiptDetailLines = if (args.merchantTransaction.pageType == "1") (
                    """
             $entryModeName
             $status
             
              """.trimIndent()
                    ) else (
                    """
             $cardName
             $cardDigits
             $terminalId
             $entryModeName
             $status

             """.trimIndent()
                    )
            val footerA : String = selectedBusiness?.footer_a.toNonNullString()
            val footerB  : String?= selectedBusiness?.footer_b.toNonNullString()
            if (myPreferences.defaultPrinter.toNonNullString().lowercase().contains("zonerich")) {
                if (zoneRichPrinter == null) {
                    CommonFunctions.showSnackBar(activity, viewDataBinding!!.root, "Printer is null")
                } else {
                    // Connects to the stored printer IP before every print, including the second
                    // pass for the customer copy.
                    zoneRichPrinter?.connectPrinter(myPreferences.printerIP)
                    zoneRichPrinter?.printCardReaderReceipt(Application.instance.merchantLogo, "", title, headerA.toNonNullString(), headerB.toNonNullString(),
                        "", amount, null, amount, receiptDetailLines, "Please Retain Receipt\nFor Your Record", timeFormatted,
                        footerA, footerB.toNonNullString()){
                    }
                }
            }
            // Runs for any printer that is not "mobile", whether or not anything was printed
            // above. The customer-titled pass fails this test, which keeps the two methods from
            // calling each other forever.
            if (title.lowercase(Locale.getDefault()).contains("merchant")) printCustomerCopy(title, transactionId, cardBrand, cardNumber, paymentSuccess)
        } catch(e: Exception) {
            // Any exception while building or printing ends the chain with a toast, so the
            // customer copy is skipped as well.
            e.printStackTrace()
            context?.let { showToast(it, "Receipt could not be printed") }
        }

    }

    private fun printCustomerCopy(title: String, paymentIntent: String, cardBrand: String, cardNumber: String, paymentSuccess: Boolean) {
        // Guard that lets this method act only right after a merchant-titled pass.
        if (!title.lowercase(Locale.getDefault()).contains("merchant")) return
        // Same rule as the merchant flag: only "true" in any case, or exactly "1", prints the
        // customer copy without asking.
        if (selectedBusiness?.auto_customer_print == null ||
            !selectedBusiness?.auto_customer_print.toNonNullString().equals("true", true) &&
            !selectedBusiness?.auto_customer_print.toNonNullString().equals("1")) {
            val builder = AlertDialog.Builder(requireActivity(),R.style.AppDialog)
            builder.setTitle("Is Customer Copy Required ?")
            builder.setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                managePaymentResponse("Customer Copy", paymentIntent, cardBrand, cardNumber, paymentSuccess)
            }
            // SKIP only closes the dialog, so printing ends here.
            builder.setNegativeButton("SKIP") { dialog, _ ->
                dialog.dismiss()
            }
            builder.setCancelable(false)
            builder.show()
        }else{
            managePaymentResponse("Customer Copy", paymentIntent, cardBrand, cardNumber, paymentSuccess)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the bottom sheet
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog?
            setAsBottomSheet(dialog!!,requireContext())
        }
    }
    /**
     * Fills the screen from the arguments. Cash records use id, created_at, a fixed Approved
     * status and a Cash source. Card records use txn_id, the raw transaction_date_time,
     * reporting_category, source and card_number.
     */
    private fun setUpData() {
        val currencySymbol = MainActivity.currencySymbol.toNonNullString()
        viewDataBinding!!.imgCountryIcon.loadImage(
            myPreferences.getCountryImage().toNonNullString(),
            R.mipmap.ic_united_kingdom,
            R.mipmap.ic_united_kingdom
        )
        // A null or empty email is hidden with INVISIBLE, which keeps its space. The cash branch
        // below then hides the email and its title with GONE.
        if (args.merchantTransaction.email.toNonNullString() == "") {
            viewDataBinding?.txtEmail?.visibility = View.INVISIBLE
        }
        else {
            viewDataBinding?.txtEmail?.text=args.merchantTransaction.email.toString()
        }
        // The card details group shows only for pageType "0". Any other value that is not "1"
        // still takes the card branch but hides the group.
        viewDataBinding!!.cardDetailsGroup.isVisible = args.merchantTransaction.pageType == "0"
        if (args.merchantTransaction.pageType == "1") { //For Cash
            // The cash amount is shown undivided, while both card branches divide by 100.
            viewDataBinding!!.txtTitle.text= ("+ $currencySymbol" + format(args.merchantTransaction.amount))
            viewDataBinding!!.txtTransactionIdValue.text=args.merchantTransaction.id.toNonNullString()
            viewDataBinding?.txtEmail?.isVisible = false
            viewDataBinding?.txtEmailTitle?.isVisible = false

            // The source timestamp carries six fractional digits and a Z (UTC). A null
            // created_at leaves the date blank.
            viewDataBinding!!.txtDateValue.text= CommonFunctions.formatUnknownDateTime(args.merchantTransaction.created_at, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", ddmmyyyHHMM)
            viewDataBinding!!.txtStatusValue.text= ("Approved")
            viewDataBinding!!.txtDescriptionValue.text=args.merchantTransaction.description.toNonNullString()
            viewDataBinding!!.txtSourceValue.text=("Cash")
            viewDataBinding!!.txtDescription.isVisible = !args.merchantTransaction.description.isNullOrEmpty()
            viewDataBinding!!.txtDescriptionValue.isVisible = !args.merchantTransaction.description.isNullOrEmpty()

        }else{
            viewDataBinding!!.txtPaymentMethodValue.text= (args.merchantTransaction.service.toNonNullString())
            viewDataBinding!!.txtTransactionIdValue.text=args.merchantTransaction.txn_id.toNonNullString()
            viewDataBinding!!.txtDateValue.text=(args.merchantTransaction.transaction_date_time.toNonNullString())
            viewDataBinding!!.txtStatusValue.text=(args.merchantTransaction.reporting_category.toNonNullString())
            viewDataBinding!!.txtSourceValue.text=(args.merchantTransaction.source.toNonNullString())
            viewDataBinding!!.txtDescriptionValue.text=(args.merchantTransaction.description.toNonNullString())
            viewDataBinding!!.txtLast4Value.text=(args.merchantTransaction.card_number.toNonNullString())

            // Only exact lowercase "refund" or "transfer" counts as outgoing. Every other
            // category, "charge" included, is shown as incoming.
            if (args.merchantTransaction.reporting_category.toNonNullString() == "refund" || args.merchantTransaction.reporting_category.toNonNullString() == "transfer"){
                viewDataBinding!!.txtTransactionTitle.text="Outgoing Payment"
                viewDataBinding!!.imgTransaction.setImageResource(R.drawable.ic_outrgoing_payment)
                viewDataBinding!!.txtTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_light
                    )
                )
                // The sign is stripped and then written back, so -1200 and 1200 both show as minus
                // the symbol followed by 12.
                val amt="-$currencySymbol"+(format((args.merchantTransaction.amount/100).toString().replace("-","").toFloat()))
                viewDataBinding!!.txtTitle.text =amt
            }else{
                viewDataBinding!!.txtTransactionTitle.text="Incoming Payment"
                viewDataBinding!!.imgTransaction.setImageResource(R.drawable.arrow_bottom_right_1)
                viewDataBinding!!.txtTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_primary
                    )
                )
                // The incoming amount is divided by 100 but keeps its own sign.
                viewDataBinding!!.txtTitle.text= ("+ $currencySymbol" + format(args.merchantTransaction.amount/100))
            }
        }
    }
    /**
     * Builds the refund dialog. It opens in full-refund mode with the amount prefilled and the
     * field locked, and partial mode unlocks the field. Confirming asks for a password and then
     * passes the field text, the business id (empty if missing) and the transaction id to
     * executeRefundTransaction.
     */
    private fun showChooseOption() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_refund_transaction)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        val imgCross = dialog.findViewById<ImageView>(R.id.img_back)
        val txtPartialRefund = dialog.findViewById<TextView>(R.id.txt_partial_refund)
        val txtFullRefund = dialog.findViewById<TextView>(R.id.txt_full_refund)
        val txtRefund = dialog.findViewById<TextView>(R.id.txt_refund)
        val txtInfo = dialog.findViewById<TextView>(R.id.txt_info)
        val txtCurrencySymbol = dialog.findViewById<TextView>(R.id.txt_currency_symnol)
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val etAmount = dialog.findViewById<EditText>(R.id.etAmount)
        imgCross.setOnClickListener { dialog.dismiss() }
        // Registered before MoneyTextWatcher, so it also fires for the prefill below and for every
        // edit, keeping the info line in step with the field.
        etAmount.doAfterTextChanged {
            txtInfo.text = Application.currencyCode.toNonNullString() + etAmount.text.toString() + " will be refunded"
        }
        etAmount.addTextChangedListener(MoneyTextWatcher(etAmount))
        //For Full Refund
        etAmount.setText(format((args.merchantTransaction.amount/100).toString().replace("-","").toFloat()).toString())
        txtInfo.text = Application.currencyCode.toNonNullString() + format((args.merchantTransaction.amount/100).toString().replace("-","").toFloat()) + " will be refunded"
        txtCurrencySymbol.text = Application.currencyCode.toNonNullString()
        txtTitle.text= (Application.currencyCode + "" + format((args.merchantTransaction.amount/100).toString().replace("-","").toFloat()) + " payment")
        // The isActivated state of the two option views is the only record of the chosen mode, and
        // the refund handler reads it to decide which checks to run.
        txtFullRefund.isActivated = true
        etAmount.isFocusable = false
        etAmount.isFocusableInTouchMode = false
        txtFullRefund.setOnClickListener(View.OnClickListener {
            etAmount.isFocusable = false
            etAmount.isFocusableInTouchMode = false
            txtFullRefund.isActivated = true
            txtPartialRefund.isActivated = false
            etAmount.setText((format((args.merchantTransaction.amount/100).toString().replace("-","").toFloat())).toString())
        })
        txtPartialRefund.setOnClickListener(View.OnClickListener {
            etAmount.isFocusable = true
            etAmount.isFocusableInTouchMode = true
            etAmount.requestFocus()
            etAmount.setSelection(etAmount.length())
            showKeybored(etAmount, requireContext())
            txtPartialRefund.isActivated = true
            txtFullRefund.isActivated = false
        })

        txtRefund.setOnClickListener(View.OnClickListener { //executeRefundTransaction api call
            etAmount.error = null
            if (txtPartialRefund.isActivated){
                // An empty field in partial mode is refused before any parsing.
                if (etAmount.text.isEmpty()) {
                    showToast(requireContext(), "Please enter refund amount")
                    return@OnClickListener
                }
                // The entered value is compared with amount/100 without stripping its sign. For an
                // amount of 1200, 12.5 is refused and 12 passes.
                if (etAmount.text.toString().toFloat() > args.merchantTransaction.amount / 100) {
                    showToast(requireContext(),"Entered amount must be less than or equal to payment amount")
                    return@OnClickListener
                }
            } else {
                // Full refund path: no amount checks run, and the locked prefilled amount goes
                // straight to the password dialog. The admin title is used when merchantRole is 2,
                // and the supervisor title for any other role.
                showPasswordDialog(this, getString(R.string.password_validation),
                    getString(if (myPreferences.merchantRole == 2) R.string.admin_title_verify else R.string.supervisor_title_verify),myPreferences.loggedInUser?.selected_business,myPreferences.merchantRole){ _, password ->
                    dialog.dismiss()
                    viewTransactionViewModel.executeRefundTransaction(
                            password,
                            etAmount.text.toString(),
                            myPreferences.loggedInUser?.selected_business?.id
                                ?.toNonNullString() ?: "",
                            args.merchantTransaction.id
                                .toNonNullString()
                        )
                }
                // Returns so the shared partial-refund password call below does not also run.
                return@OnClickListener
            }
            // Reached only in partial mode after both checks pass.
            showPasswordDialog(this, getString(R.string.password_validation),
                getString(if (myPreferences.merchantRole == 2) R.string.admin_title_verify else R.string.supervisor_title_verify),myPreferences.loggedInUser?.selected_business,myPreferences.merchantRole){ _, password ->
                dialog.dismiss()
                viewTransactionViewModel.executeRefundTransaction(
                        password, etAmount.text.toString(),
                        myPreferences.loggedInUser?.selected_business?.id
                            ?.toNonNullString()?:"",
                        args.merchantTransaction.id
                            .toNonNullString()
                    )
            }
        })
        // Anchors the dialog to the bottom at full width and height, with the DialogAnimation
        // style and a transparent window background.
        window.setGravity(Gravity.BOTTOM)
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = R.style.DialogAnimation
        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

    }
    /**
     * The refund card is shown for role 2 with admin refund permission, or for role 1 with
     * supervisor refund permission, and only when the category is exactly "charge". In every other
     * case it keeps its layout visibility.
     */
    private fun refundUiManage() {
        if (myPreferences.merchantRole == 2 && myPreferences.loggedInUser?.selected_business?.admin_permissions?.refund==true &&
            args.merchantTransaction.reporting_category.toNonNullString()=="charge"){
            viewDataBinding!!.cardRefund.visibility = View.VISIBLE
        }else if(myPreferences.merchantRole == 1){
            if (myPreferences.loggedInUser?.selected_business?.supervisor_permissions?.refund==true &&
                args.merchantTransaction.reporting_category.toNonNullString()=="charge"){
                viewDataBinding!!.cardRefund.visibility = View.VISIBLE
            }
        }
        // The !! throws if there is no logged-in user or no selected business. The receipt card is
        // shown only when send_receipt is true.
        myPreferences.loggedInUser?.selected_business!!.let {
            if (it.send_receipt)viewDataBinding!!.cardReceipt.visibility = View.VISIBLE
        }
    }
    override fun setupObserver() {
        // Every emission first hides the progress bar, and LOADING shows it again, so the bar is
        // visible only while a request is running.
        viewTransactionViewModel.lvRefundTransaction.observe(this){
            viewDataBinding!!.progressTrasnaction.visibility = View.GONE
            when(it.status){
                Status.LOADING ->{
                    viewDataBinding!!.progressTrasnaction.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // A success with null data is treated as a failure and shows the message or
                    // the fallback text.
                    if (it.data != null){
                        showToast(requireContext()," Transaction refunded successfully")
                        // Leaves the screen only after a refund that returned data.
                        findNavController().navigateUp()
                    }else{
                        showToast(requireContext(),if (it.message.toNonNullString() != "") it.message else "Payment could not refund")
                    }
                }
                else ->{
                    // Error and any other status show the server message, or the fallback when the
                    // message is null or empty.
                    showToast(requireContext(),if (it.message.toNonNullString() != "") it.message else "Payment could not refund")
                }
            }
        }
    }

    override fun onBackButtonClicked() {
        // Pops only while the view is RESUMED, so presses during transitions or after the view
        // stops are ignored.
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            findNavController().popBackStack()
        }
    }
    override fun onRefundButtonClicked() {
        // Opens the refund choice dialog. Whether the refund card was reachable at all depends on
        // refundUiManage.
        showChooseOption()
    }

}
