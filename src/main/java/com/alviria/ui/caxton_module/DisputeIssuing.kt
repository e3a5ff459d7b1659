/*
 * Collects a card-transaction dispute on one screen and sends it as a multipart upload. The user
 * picks one of six dispute types from a list. That choice decides which form section is visible,
 * which fields the save handler checks and which constructor slots of the dispute model it fills.
 * Smaller selection lists for product type, return status and policy compliance, a spinner for
 * duplicate-charge evidence, several date pickers and an image picker each write into activity
 * fields that the save handler reads later. On a valid save the model and any picked files are
 * posted, and a success response sets a refresh flag and closes the screen.
 */
package com.alviria.ui.caxton_module

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toFile
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.alviria.R
import com.alviria.data.model.ApiError
import com.alviria.data.model.DisputeIssuingModel
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.Application
import com.alviria.utils.CommonFunctions
import com.alviria.utils.ToastUtils
import com.alviria.utils.Validators1
import java.io.File
import java.util.Calendar
import org.json.JSONObject

/**
 * Expects two intent extras: "cardId" and "issuing_authorization_model", the latter a JSON string
 * that initViews deserializes with Gson.
 */
class DisputeIssuing : AppCompatActivity() {
    /**
     * Filled from the JSON extra in initViews; every submission branch unwraps its transaction id
     * with !!, so the extra must carry a transaction.
     */
    private var issuingAuthorizationModel: IssuingAuthorizationModel? = null
    private lateinit var rvDisputeSelection: RecyclerView
    private lateinit var rvProductType: RecyclerView
    private lateinit var rvReturnStatus: RecyclerView
    private lateinit var rvPreviousCancelledReturnStatus: RecyclerView

    private lateinit var spinnerProofOfOriginal: Spinner
    private lateinit var cardUploadFile: CardView
    private lateinit var tvFileName: TextView
    private lateinit var tvDate: TextView


    private lateinit var tvReturnDateValue: TextView

    private lateinit var constDuplicateCharge: ConstraintLayout
    private lateinit var constNotReceived: ConstraintLayout
    private lateinit var constNotAsDescribed: ConstraintLayout
    private lateinit var constOthers: ConstraintLayout
    private lateinit var constPreviousCancelled: ConstraintLayout
    /**
     * Shown when disputeUploadApi starts and dismissed in both the success and error callbacks.
     */
    protected var progressDialog: AlertDialog? = null

    private lateinit var etExplanation: EditText // Common for all
    private lateinit var etDescription: EditText // Not Received
    private lateinit var etReturnDescription: EditText // Not As Described
    private lateinit var etProductDescription: EditText // Previously Cancelled
    private lateinit var etOthersDescription: EditText // Others
    private lateinit var etCancellation: EditText // Previously Cancelled
    private lateinit var etTransactionId: EditText // Duplicate Charge
    private lateinit var mainNestedScrollView: NestedScrollView

    private lateinit var llDate: LinearLayout
    private lateinit var llReturnDate: LinearLayout
    private lateinit var llReceivedDate: LinearLayout
    private lateinit var llAttemptedReturnDate: LinearLayout
    private lateinit var llCancellationDate: LinearLayout
    private lateinit var llExpectedDate: LinearLayout
    private lateinit var cardUploadFileDuplicateCharge: CardView
    private lateinit var tvUploadFileDuplicateCharge: TextView
    /**
     * Picked through cardUploadFile and attached to the upload for any dispute type whenever it is
     * non-null.
     */
    private var additionalFile: File? = null
    /**
     * Picked through the duplicate-charge card and attached under the selected evidence id, so it
     * only makes sense together with selectedEvidenceType.
     */
    private var duplicateFile: File? = null
    private lateinit var txtSave: TextView
    private lateinit var disputeIssuingModel: DisputeIssuingModel
    private lateinit var tvExpectedDateTitle: TextView
    private lateinit var tvAttemptedReturnDateValue: TextView
    private lateinit var tvCancellationDateValue: TextView
    private lateinit var tvDateNotAsDescribed: TextView
    private lateinit var tvTransactionId: TextView
    private lateinit var tvReturnDate: TextView
    private lateinit var tvReturnStatus: TextView
    private lateinit var tvReturnDescription: TextView
    private lateinit var tvProductType: TextView
    private lateinit var imgBack: ImageView
    /**
     * Each selection adapter owns its own list and rebuilds the selected flags in its own click
     * callback, so one item per list ends up marked.
     */
    private lateinit var disputeSelectionAdapter: DisputeSelectionAdapter
    private lateinit var disputeSelectionNotReceivedAdapter: DisputeSelectionAdapter
    private lateinit var policyComplianceAdapter: DisputeSelectionAdapter
    private lateinit var disputeReturnStatusAdapter: DisputeSelectionAdapter
    private lateinit var disputeReturnStatusPreviouslyCancelledAdapter: DisputeSelectionAdapter
    private lateinit var rvPolicyCompliance: RecyclerView
    /**
     * Shared by every date picker. Each picker opens on the day this holds and writes the chosen
     * day back into it, so a picker can open on a day chosen in another one. The received-date and
     * return-date pickers reset it to now first.
     */
    private var calendar = Calendar.getInstance()
    var fromYear = 0
    var fromDay = 0
    var fromMonth = 0
    var toMonth = 0
    var toYear = 0
    var toDay = 0
    /**
     * Holds the key of the chosen dispute type. The keys are resource strings, and the save
     * handler compares against the same resources to pick a branch.
     */
    private lateinit var selectedDisputeType: String
    /**
     * Key of the chosen product type. The merchandise key selects the return branch of the
     * not-as-described section.
     */
    private lateinit var selectedProductType: String
    /**
     * Empty until a non-placeholder spinner entry is chosen, then one of the evidence ids from
     * proofOfOriginal. The upload also uses it as the multipart name of the duplicate-charge file.
     */
    private var selectedEvidenceType: String = ""
    private var returnStatus: String = ""
    private var cancelledReturnStatus: String = ""
    /**
     * Either "compliant_to_policy" or "no_policy"; it becomes a boolean only when a
     * previously-cancelled dispute is built.
     */
    private var policyCompliace: String = ""
    /**
     * Position of the chosen dispute type in prepareDisputeInfoList. The product-type callback
     * reads it to tell whether the not-as-described section (index 3) is active.
     */
    private var mainSelectedDisputeIndex: Int = 0

    // Card id
    private var cardId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispute_issuing)
        // The layout must be set before this call, because every lateinit view is bound here by
        // id.
        initViews()
    }

    private fun initViews() {
        // Falls back to an empty string when the extra is missing or empty, so the model always
        // receives a non-null card id.
        cardId = if (!Validators1.isNullOrEmpty(intent.getStringExtra("cardId"))) {
            intent.getStringExtra("cardId")!!
        } else ""

        issuingAuthorizationModel = Gson().fromJson(intent.getStringExtra("issuing_authorization_model"), IssuingAuthorizationModel::class.java)
        tvTransactionId = findViewById(R.id.tvTransactionId)
        etTransactionId = findViewById(R.id.etTransactionId)
        progressDialog = CommonFunctions.customProgressDialog(this, "Loading...")
        // These defaults equal the keys of the first entries of productTypeList and
        // prepareDisputeInfoList, the entries passed true, so state and highlighted items agree
        // before any tap.
        selectedProductType = getString(R.string.merchandise)
        selectedDisputeType = getString(R.string.fraudulent)
        spinnerProofOfOriginal = findViewById(R.id.spinnerProofOfOriginal)
        tvAttemptedReturnDateValue = findViewById(R.id.tvAttemptedReturnDateValue)
        llAttemptedReturnDate = findViewById(R.id.llAttemptedReturnDate)
        constDuplicateCharge = findViewById(R.id.constDuplicateCharge)
        constNotReceived = findViewById(R.id.constNotReceived)
        constPreviousCancelled = findViewById(R.id.constPreviousCancelled)
        constOthers = findViewById(R.id.constOthers)
        constNotAsDescribed = findViewById(R.id.constNotAsDescribed)
        cardUploadFile = findViewById(R.id.cardUploadFile)
        cardUploadFileDuplicateCharge = findViewById(R.id.cardUploadFileDuplicateCharge)
        tvDate = findViewById(R.id.tvDate)
        tvUploadFileDuplicateCharge = findViewById(R.id.tvUploadFileDuplicateCharge)
        txtSave = findViewById(R.id.txtSave)
        tvFileName = findViewById(R.id.tvFileName)
        tvExpectedDateTitle = findViewById(R.id.tvExpectedDateTitle)
        tvReturnStatus = findViewById(R.id.tvReturnStatus)
        tvDateNotAsDescribed = findViewById(R.id.tvDateNotAsDescribed)
        tvReturnDateValue = findViewById(R.id.tvReturnDateValue)
        tvReturnDate = findViewById(R.id.tvReturnDate)
        tvReturnDescription = findViewById(R.id.tvReturnDescription)
        etExplanation = findViewById(R.id.etExplanation)
        etCancellation = findViewById(R.id.etCancellation)
        etDescription = findViewById(R.id.etDescription)
        etReturnDescription = findViewById(R.id.etReturnDescription)
        etProductDescription = findViewById(R.id.etProductDescription)
        etOthersDescription = findViewById(R.id.etOthersDescription)
        tvProductType = findViewById(R.id.tvProductType)
        tvCancellationDateValue = findViewById(R.id.tvCancellationDateValue)
        llDate = findViewById(R.id.llDate)
        mainNestedScrollView = findViewById(R.id.mainNestedScrollView)
        llCancellationDate = findViewById(R.id.llCancellationDate)
        llExpectedDate = findViewById(R.id.llExpectedDate)
        llReceivedDate = findViewById(R.id.llReceivedDate)
        llReturnDate = findViewById(R.id.llReturnDate)
        imgBack = findViewById(R.id.img_back)
        rvPolicyCompliance = findViewById(R.id.rvPolicyCompliance)
        rvDisputeSelection = findViewById(R.id.rvDisputeSelection)
        rvProductType = findViewById(R.id.rvProductType)
        rvReturnStatus = findViewById(R.id.rvReturnStatus)
        rvPreviousCancelledReturnStatus = findViewById(R.id.rvPreviousCancelledReturnStatus)
        // Adapters are built only after every view is bound, because initDisputeAdapter indirectly
        // calls showHideViewAsPerSelection, which changes the visibility of the section layouts
        // and the product-type list.
        setListener()
        initDisputeAdapter()
        initNotReceivedDisputeAdapter()
        initPolicyComplianceAdapter()
        initReturnStatusAdapter()
        initPreviouslyCancelledReturnStatusAdapter()
        proofAdapter()
    }

    private fun setListener() {
        // Validates the section for the current dispute type from top to bottom and stops at the
        // first empty field. It scrolls to that field and shows an inline error or a toast. A
        // branch builds disputeIssuingModel and calls disputeUploadApi, which reads that field,
        // only when all of its checks pass. Every branch requires the explanation and checks it
        // last.
        txtSave.setOnClickListener {
            if (selectedDisputeType == getString(R.string.fraudulent)) { // Fraudulent
                if (etExplanation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                    etExplanation.error = "Please enter Explanation"
                    etExplanation.requestFocus()
                } else {
                    // A fraudulent dispute needs only the explanation. Besides the transaction and
                    // card ids it fills the type, explanation and product type slots and leaves
                    // the rest null.
                    disputeIssuingModel = DisputeIssuingModel(issuingAuthorizationModel?.transaction?.txn_id!!, cardId, null, null, selectedDisputeType, etExplanation.text.toString(), null, null, null, null, null, null, null, null, null, selectedProductType, null, null, null)
                    disputeUploadApi()
                }
            } else if (selectedDisputeType == getString(R.string.not_received)) { // Not Received
                if (etDescription.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etDescription.y.toInt())
                    etDescription.error = "Please enter description"
                    etDescription.requestFocus()
                } else if (tvDate.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, llDate.y.toInt())
                    ToastUtils.makeToast(this, "Please enter " + getString(R.string.expected_date))
                } else if (etExplanation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                    etExplanation.error = "Please enter Explanation"
                    etExplanation.requestFocus()
                } else {
                    disputeIssuingModel = DisputeIssuingModel(issuingAuthorizationModel?.transaction?.txn_id!!, cardId, null, null, selectedDisputeType, etExplanation.text.toString(), tvDate.text.toString(), null, null, null, null, null, etDescription.text.toString(), null, null, selectedProductType, null, null, null)
                    disputeUploadApi()
                }
            } else if (selectedDisputeType == getString(R.string.duplicate)) { // Duplicate Charge
                // Evidence checks, traced: with "cash_receipt" chosen and no picked file the
                // second check fires. With "issuing_transaction_id" no file is needed, but the
                // third check requires typed transaction id text.
                if (selectedEvidenceType.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, spinnerProofOfOriginal.y.toInt())
                    ToastUtils.makeToast(this, "Please " + getString(R.string.select_evidence_type))
                } else if (duplicateFile == null && selectedEvidenceType != "issuing_transaction_id") {
                    mainNestedScrollView.scrollTo(0, spinnerProofOfOriginal.y.toInt())
                    ToastUtils.makeToast(this, "Please " + getString(R.string.select_evidence_type) + " file")
                } else if (selectedEvidenceType == "issuing_transaction_id" && etTransactionId.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etTransactionId.y.toInt())
                    etTransactionId.error = "Please enter transaction id"
                    etTransactionId.requestFocus()
                } else if (etExplanation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                    etExplanation.error = "Please enter Explanation"
                    etExplanation.requestFocus()
                } else {
                    // The evidence id goes in the last slot and the typed transaction id in the
                    // fourteenth; that text is empty when a file is the evidence.
                    disputeIssuingModel = DisputeIssuingModel(issuingAuthorizationModel?.transaction?.txn_id!!, cardId, etDescription.text.toString(), null, selectedDisputeType, etExplanation.text.toString(), null, null, null, null, null, null, null, etTransactionId.text.toString(), null, null, null, null, selectedEvidenceType)
                    disputeUploadApi()
                }
            } else if (selectedDisputeType == getString(R.string.merchandise_not_as_described)) { // Not As Described
                // One section serves both product types. For offline services the same date and
                // description views hold a cancellation date and reason, because the product-type
                // callback relabels them. Only the messages and the constructor slots differ
                // between the two branches.
                if (selectedProductType == getString(R.string.merchandise)) { // Merchandise
                    if (tvDateNotAsDescribed.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, llReceivedDate.y.toInt())
                        ToastUtils.makeToast(this, "Please select " + getString(R.string.received_date))
                    } else if (tvReturnDateValue.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, llReturnDate.y.toInt())
                        // The missing-date message follows returnStatus, matching the label the
                        // return-status callback put on the date row.
                        ToastUtils.makeToast(this, if (returnStatus == getString(R.string.merchant_rejected)) "Please select " + getString(R.string.attempted_return_date) else "Please select " + getString(R.string.return_date))
                    } else if (etReturnDescription.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, etReturnDescription.y.toInt())
                        etReturnDescription.error = "Please enter " + getString(R.string.return_description)
                        etReturnDescription.requestFocus()
                    } else if (etExplanation.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                        etExplanation.error = "Please enter Explanation"
                        etExplanation.requestFocus()
                    } else {
                        // The merchandise case sends the return date, received date, return
                        // description and returnStatus, and leaves the product type slot null.
                        disputeIssuingModel = DisputeIssuingModel(issuingAuthorizationModel?.transaction?.txn_id!!, cardId, null, etReturnDescription.text.toString(), selectedDisputeType, etExplanation.text.toString(), null, null, null, null, tvReturnDateValue.text.toString(), tvDateNotAsDescribed.text.toString(), null, null, null, null, returnStatus, null, null)
                        disputeUploadApi()
                    }
                } else { // Offline services
                    if (tvDateNotAsDescribed.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, llReceivedDate.y.toInt())
                        ToastUtils.makeToast(this, "Please select " + getString(R.string.received_date))
                    } else if (tvReturnDateValue.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, llReturnDate.y.toInt())
                        ToastUtils.makeToast(this, "Please select " + getString(R.string.cancellation_date))
                    } else if (etReturnDescription.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, etReturnDescription.y.toInt())
                        etReturnDescription.error = "Please enter " + getString(R.string.cancellation_reason)
                        etReturnDescription.requestFocus()
                    } else if (etExplanation.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                        etExplanation.error = "Please enter Explanation"
                        etExplanation.requestFocus()
                    } else {
                        // Here the same two views fill the cancellation-date and
                        // cancellation-reason slots instead of the return slots, and no return
                        // status is sent.
                        disputeIssuingModel = DisputeIssuingModel(issuingAuthorizationModel?.transaction?.txn_id!!, cardId, null, null, selectedDisputeType, etExplanation.text.toString(), null, tvReturnDateValue.text.toString(), etReturnDescription.text.toString(), null, null, tvDateNotAsDescribed.text.toString(), null, null, null, null, null, null, null)
                        disputeUploadApi()
                    }
                }
            } else if (selectedDisputeType == getString(R.string.canceled)) { // Previously Cancelled
                if (etProductDescription.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etProductDescription.y.toInt())
                    etProductDescription.error = "Please enter " + getString(R.string.product_description)
                    etProductDescription.requestFocus()
                } else if (tvExpectedDateTitle.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, llExpectedDate.y.toInt())
                    ToastUtils.makeToast(this, "Please select " + getString(R.string.expected_date))
                } else if (tvAttemptedReturnDateValue.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, llAttemptedReturnDate.y.toInt())
                    ToastUtils.makeToast(this, "Please select " + getString(R.string.attempted_return_date))
                } else if (tvCancellationDateValue.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, llCancellationDate.y.toInt())
                    ToastUtils.makeToast(this, "Please select " + getString(R.string.cancellation_date))
                } else if (etCancellation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etCancellation.y.toInt())
                    etCancellation.error = "Please enter " + getString(R.string.cancellation_reason)
                    etCancellation.requestFocus()
                } else if (etExplanation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                    etExplanation.error = "Please enter Explanation"
                    etExplanation.requestFocus()
                } else {
                    // Sends three picked dates, the product and cancellation texts,
                    // cancelledReturnStatus and a compliance flag. The flag is true for
                    // "compliant_to_policy" and false only for "no_policy".
                    disputeIssuingModel = DisputeIssuingModel(issuingAuthorizationModel?.transaction?.txn_id!!,
                        cardId,
                        null,
                        null,
                        selectedDisputeType,
                        etExplanation.text.toString(),
                        tvExpectedDateTitle.text.toString(),
                        tvCancellationDateValue.text.toString(),
                        null,
                        null,
                        tvAttemptedReturnDateValue.text.toString(),
                        null,
                        etProductDescription.text.toString(),
                        null,
                        etCancellation.text.toString(),
                        selectedProductType,
                        cancelledReturnStatus,
                        policyCompliace != "no_policy",
                        null
                    )
                    disputeUploadApi()
                }
            } else { // Others
                // Any key not matched above takes this branch, which with the fixed list in
                // prepareDisputeInfoList means "Other". It needs the others description and the
                // explanation.
                if (etOthersDescription.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etOthersDescription.y.toInt())
                    etOthersDescription.error = "Please enter " + getString(R.string.product_description)
                    etOthersDescription.requestFocus()
                } else if (etExplanation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                    etExplanation.error = "Please enter Explanation"
                    etExplanation.requestFocus()
                } else {
                    disputeIssuingModel = DisputeIssuingModel(issuingAuthorizationModel?.transaction?.txn_id!!, cardId, null, null, selectedDisputeType, etExplanation.text.toString(), null, null, null, null, null, null, etOthersDescription.text.toString(), null, null, selectedProductType, null, null, null)
                    disputeUploadApi()
                }
            }
        }
        // Cancellation date for a previously cancelled dispute. The listener stores the picked day
        // in the shared calendar and shows it as yyyy-MM-dd, the text the save handler later
        // sends.
        llCancellationDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this@DisputeIssuing,
                R.style.datepicker,
                { datePicker, fromYear, fromMonth, fromDay ->
                    this.fromDay = fromDay
                    this.fromMonth = fromMonth
                    this.fromYear = fromYear
                    // DatePicker reports months zero-based, as Calendar expects, so the callback
                    // values go straight into calendar.set(year, month, day). For example, the
                    // third month arrives as 2 and is formatted back as "03".
                    calendar[fromYear, fromMonth] = fromDay
                    tvCancellationDateValue.text = CommonFunctions.formatMiliToDesireFormat(calendar.timeInMillis, "yyyy-MM-dd")
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH])
            // The current moment is the upper bound, so future days cannot be chosen.
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()
        }
        // Expected date for a previously cancelled dispute. Because the calendar is shared, this
        // picker opens on the day last picked in most of the other pickers.
        llExpectedDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this@DisputeIssuing,
                R.style.datepicker,
                { datePicker, fromYear, fromMonth, fromDay ->
                    this.fromDay = fromDay
                    this.fromMonth = fromMonth
                    this.fromYear = fromYear
                    calendar[fromYear, fromMonth] = fromDay
                    tvExpectedDateTitle.text = CommonFunctions.formatMiliToDesireFormat(calendar.timeInMillis, "yyyy-MM-dd")
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH])
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()
        }
        // Expected date for a not-received dispute, written to tvDate and checked by that branch
        // of the save handler.
        llDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this@DisputeIssuing,
                R.style.datepicker,
                { datePicker, fromYear, fromMonth, fromDay ->
                    this.fromDay = fromDay
                    this.fromMonth = fromMonth
                    this.fromYear = fromYear
                    calendar[fromYear, fromMonth] = fromDay
                    tvDate.text = CommonFunctions.formatMiliToDesireFormat(calendar.timeInMillis, "yyyy-MM-dd")
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH])
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()
        }
        // Received date for the not-as-described section. If a return date is already set, that
        // date becomes the latest selectable day; otherwise the limit is today. This keeps the
        // received date from falling after the return date.
        llReceivedDate.setOnClickListener {
            // Resetting the shared calendar makes this picker open on today rather than on the
            // last picked day.
            calendar = Calendar.getInstance()
            var mCalendar: Calendar? = null
            // The received date may not be later than an already chosen return date
            if (tvReturnDateValue.text.isNotEmpty()) {
                mCalendar = Calendar.getInstance()
                // The return date text is parsed back with the same yyyy-MM-dd pattern the pickers
                // write it in.
                mCalendar.time = CommonFunctions.convertStringDateToDate(tvReturnDateValue.text.toString(), "yyyy-MM-dd")
            }
            val datePickerDialog = DatePickerDialog(
                this@DisputeIssuing,
                R.style.datepicker,
                { datePicker, fromYear, fromMonth, fromDay ->
                    this.fromDay = fromDay
                    this.fromMonth = fromMonth
                    this.fromYear = fromYear
                    calendar[fromYear, fromMonth] = fromDay
                    tvDateNotAsDescribed.text = CommonFunctions.formatMiliToDesireFormat(calendar.timeInMillis, "yyyy-MM-dd")
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH])
            if (mCalendar != null) {
                datePickerDialog.datePicker.maxDate = mCalendar.timeInMillis
            } else {
                datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            }
            datePickerDialog.show()
        }
        // Attempted return date for a previously cancelled dispute, limited to today like the
        // other plain pickers.
        llAttemptedReturnDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this@DisputeIssuing,
                R.style.datepicker,
                { datePicker, fromYear, fromMonth, fromDay ->
                    this.fromDay = fromDay
                    this.fromMonth = fromMonth
                    this.fromYear = fromYear
                    calendar[fromYear, fromMonth] = fromDay
                    tvAttemptedReturnDateValue.text = CommonFunctions.formatMiliToDesireFormat(calendar.timeInMillis, "yyyy-MM-dd")
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH])
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()
        }
        // Return date, or cancellation date for offline services. The earliest selectable day is
        // the received date if one is set, and the latest is today. For example, with the received
        // date on the 3rd and today the 10th, only the 3rd to the 10th can be picked.
        llReturnDate.setOnClickListener {
            var mCalendar: Calendar? = null
            if (tvDateNotAsDescribed.text.isNotEmpty()) {
                mCalendar = Calendar.getInstance()
                mCalendar.time = CommonFunctions.convertStringDateToDate(tvDateNotAsDescribed.text.toString(), "yyyy-MM-dd")
            }
            // Reset after reading the received date, so the picker opens on today.
            calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                this@DisputeIssuing,
                R.style.datepicker,
                { datePicker, fromYear, fromMonth, fromDay ->
                    this.fromDay = fromDay
                    this.fromMonth = fromMonth
                    this.fromYear = fromYear
                    calendar[fromYear, fromMonth] = fromDay
                    tvReturnDateValue.text = CommonFunctions.formatMiliToDesireFormat(calendar.timeInMillis, "yyyy-MM-dd")
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH])
            if (mCalendar != null) {
                datePickerDialog.datePicker.minDate = mCalendar.timeInMillis
            }
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()
        }
        // Leaves without sending anything; the entered values are discarded with the activity.
        imgBack.setOnClickListener { finish() }
        // Both upload cards start the same picker request. The activated flag records which card
        // started it, so onActivityResult knows which file field and label to fill.
        cardUploadFileDuplicateCharge.setOnClickListener {
            try {
                cardUploadFile.isActivated = false
                cardUploadFileDuplicateCharge.isActivated = true
                pickImage()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cardUploadFile.setOnClickListener {
            try {
                cardUploadFile.isActivated = true
                cardUploadFileDuplicateCharge.isActivated = false
                pickImage()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts the image picker with cropping, compression and a 1080 by 1080 result limit. It uses
     * request code 15, the only code onActivityResult handles.
     */
    private fun pickImage() {
        ImagePicker.with(this)
            .crop()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .start(15)
    }

    /**
     * On a tap the dispute-type list records the index and key, marks only the tapped item as
     * selected, redraws, and switches the visible section.
     */
    private fun initDisputeAdapter() {
        disputeSelectionAdapter = DisputeSelectionAdapter(this, prepareDisputeInfoList()) { obj, index ->
            mainSelectedDisputeIndex = index
            selectedDisputeType = obj.key
            for (i in disputeSelectionAdapter.disputeHeaderList.indices) {
                // Selection is matched by title, so the titles in prepareDisputeInfoList must stay
                // distinct or several items would light up.
                disputeSelectionAdapter.disputeHeaderList[i].selected = disputeSelectionAdapter.disputeHeaderList[i].title == obj.title
            }
            disputeSelectionAdapter.notifyDataSetChanged()
            showHideViewAsPerSelection(index) // Show Hide Views
        }
        rvDisputeSelection.adapter = disputeSelectionAdapter
    }

    /**
     * Hides every section and shows the product-type list, then reveals what the index needs. The
     * indices follow the order in prepareDisputeInfoList. Index 0 (fraudulent) and index 2
     * (duplicate charge) hide the product type. Indices 1, 3 and 4 show their own sections, and
     * any other index shows the others section.
     */
    private fun showHideViewAsPerSelection(index: Int) {
        constDuplicateCharge.visibility = View.GONE
        constNotReceived.visibility = View.GONE
        constNotAsDescribed.visibility = View.GONE
        constOthers.visibility = View.GONE
        constPreviousCancelled.visibility = View.GONE
        rvProductType.visibility = View.VISIBLE
        tvProductType.visibility = View.VISIBLE
        when (index) {
            0 -> {
                rvProductType.visibility = View.GONE
                tvProductType.visibility = View.GONE
            }
            1 -> constNotReceived.visibility = View.VISIBLE
            2 -> {
                constDuplicateCharge.visibility = View.VISIBLE
                rvProductType.visibility = View.GONE
                tvProductType.visibility = View.GONE
            }
            3 -> constNotAsDescribed.visibility = View.VISIBLE
            4 -> constPreviousCancelled.visibility = View.VISIBLE
            else -> {
                constOthers.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts with "compliant_to_policy", the key of the entry passed true; each tap replaces it
     * with the tapped entry's key.
     */
    private fun initPolicyComplianceAdapter() {
        policyCompliace = "compliant_to_policy"
        policyComplianceAdapter = DisputeSelectionAdapter(this, policyComplianceList()) { obj, index ->
            policyCompliace = obj.key
            for (i in policyComplianceAdapter.disputeHeaderList.indices) {
                policyComplianceAdapter.disputeHeaderList[i].selected = policyComplianceAdapter.disputeHeaderList[i].title == obj.title
            }
            policyComplianceAdapter.notifyDataSetChanged()
        }
        rvPolicyCompliance.adapter = policyComplianceAdapter
    }

    /**
     * One product-type list serves every section that shows rvProductType. Each tap updates
     * selectedProductType, but only while the not-as-described type (index 3) is chosen does it
     * also relabel the date and description rows.
     */
    private fun initNotReceivedDisputeAdapter() {
        disputeSelectionNotReceivedAdapter = DisputeSelectionAdapter(this, productTypeList()) { obj, index ->
            selectedProductType = obj.key
            for (i in disputeSelectionNotReceivedAdapter.disputeHeaderList.indices) {
                disputeSelectionNotReceivedAdapter.disputeHeaderList[i].selected = disputeSelectionNotReceivedAdapter.disputeHeaderList[i].title == obj.title
            }
            disputeSelectionNotReceivedAdapter.notifyDataSetChanged()
            if (mainSelectedDisputeIndex == 3) {
                // Index 0 is Merchandise in productTypeList: the return-status list appears and
                // the rows read as return date and description. Index 1, offline services, hides
                // the status list and relabels the rows for a cancellation.
                if (index == 0) { // Merchandise
                    tvReturnStatus.visibility = View.VISIBLE
                    rvReturnStatus.visibility = View.VISIBLE
                    tvReturnDate.text = getString(R.string.return_date)
                    tvReturnDescription.text = getString(R.string.return_description)
                    etReturnDescription.hint = getString(R.string.return_description)
                } else { // Offline services
                    tvReturnStatus.visibility = View.GONE
                    rvReturnStatus.visibility = View.GONE
                    tvReturnDate.text = getString(R.string.cancellation_date)
                    tvReturnDescription.text = getString(R.string.cancellation_reason)
                    etReturnDescription.hint = getString(R.string.cancellation_reason)
                }
            }
        }
        rvProductType.adapter = disputeSelectionNotReceivedAdapter
    }

    /**
     * Return-status list for the not-as-described merchandise case. Index 0 (successful) labels
     * the date row as return date, and index 1 (merchant rejected) labels it attempted return
     * date.
     */
    private fun initReturnStatusAdapter() {
        // This default equals the key of "Returned", the preselected first entry of
        // productReturnStatusList.
        returnStatus = getString(R.string.successful)
        disputeReturnStatusAdapter = DisputeSelectionAdapter(this, productReturnStatusList()) { obj, index ->
            returnStatus = obj.key
            if (index == 0) {
                tvReturnDate.text = getString(R.string.return_date)
            } else {
               tvReturnDate.text= getString(R.string.attempted_return_date)
            }
            for (i in disputeReturnStatusAdapter.disputeHeaderList.indices) {
                disputeReturnStatusAdapter.disputeHeaderList[i].selected = disputeReturnStatusAdapter.disputeHeaderList[i].title == obj.title
            }
            disputeReturnStatusAdapter.notifyDataSetChanged()
        }
        rvReturnStatus.adapter = disputeReturnStatusAdapter
    }

    /**
     * Offers the same return-status choices for the previously-cancelled section. The choice is
     * stored separately in cancelledReturnStatus and never relabels any row.
     */
    private fun initPreviouslyCancelledReturnStatusAdapter() {
        cancelledReturnStatus = getString(R.string.successful)
        disputeReturnStatusPreviouslyCancelledAdapter = DisputeSelectionAdapter(this, productReturnStatusList()) { obj, index ->
            cancelledReturnStatus = obj.key
            for (i in disputeReturnStatusPreviouslyCancelledAdapter.disputeHeaderList.indices) {
                disputeReturnStatusPreviouslyCancelledAdapter.disputeHeaderList[i].selected = disputeReturnStatusPreviouslyCancelledAdapter.disputeHeaderList[i].title == obj.title
            }
            disputeReturnStatusPreviouslyCancelledAdapter.notifyDataSetChanged()
        }
        rvPreviousCancelledReturnStatus.adapter = disputeReturnStatusPreviouslyCancelledAdapter
    }

    /**
     * Fills the evidence spinner from proofOfOriginal; the listener keeps selectedEvidenceType and
     * the visible evidence input matched to the chosen entry.
     */
    private fun proofAdapter() {
        val transactionReasonModels = proofOfOriginal()
        val adapter = TransactionReasonAdapter(this, transactionReasonModels)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerProofOfOriginal.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
                // Every entry except the placeholder at position 0 sets the evidence type from
                // its id; the placeholder clears it.
                selectedEvidenceType = if (i == 0) "" else transactionReasonModels[i].id
                // The placeholder hides the duplicate-charge upload card, so no evidence file can
                // be picked until a real type is chosen.
                if (i == 0) { // Select Evidence Type
                    cardUploadFileDuplicateCharge.visibility = View.GONE
                } else if (i == 3) { // Issuing Transactionid
                    tvTransactionId.visibility = View.VISIBLE
                    etTransactionId.visibility = View.VISIBLE
                    tvUploadFileDuplicateCharge.visibility = View.GONE
                    cardUploadFileDuplicateCharge.visibility = View.GONE
                } else {
                    tvTransactionId.visibility = View.GONE
                    etTransactionId.visibility = View.GONE
                    tvUploadFileDuplicateCharge.visibility = View.VISIBLE
                    cardUploadFileDuplicateCharge.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        spinnerProofOfOriginal.adapter = adapter
    }

    /**
     * Posts disputeIssuingModel as a multipart upload to ISSUING_LOAD while the progress dialog is
     * shown. The additional document goes under "additional_documentation". The duplicate-charge
     * file goes under the evidence id itself, for example "cash_receipt". Null files are left out.
     */
    private fun disputeUploadApi() {
        try {
            progressDialog?.show()
            val path = ApiEndPoints.ISSUING_LOAD
            Log.e("disputeIssuingModel", "path is $path disputeIssuingModel ${Gson().toJson(disputeIssuingModel)}")
            // The model object itself is handed to addMultipartParameter, which turns its fields
            // into form parameters.
            val networking = AndroidNetworking.upload(ApiEndPoints.ISSUING_LOAD).addMultipartParameter(disputeIssuingModel)
            if (additionalFile != null) networking.addMultipartFile("additional_documentation", additionalFile)
            if (duplicateFile != null) networking.addMultipartFile(selectedEvidenceType, duplicateFile)
            networking.build().getAsJSONObject(object : JSONObjectRequestListener {
                // On success, sets the app-wide refreshOnResume flag before finishing.
                override fun onResponse(response: JSONObject) {
                    try {
                        progressDialog?.dismiss()
                        Log.e("anErroranError", "response $response")
                        ToastUtils.makeToast(this@DisputeIssuing, "Dispute created successfully")
                        Application.instance.myPreferences.refreshOnResume = true
                        finish()
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }
                override fun onError(anError: ANError) {
                    try {
                        anError.printStackTrace()
                        Log.e("anErroranError", "anError " + anError.errorBody)
                        // The dialog is dismissed before any message is chosen, so it disappears
                        // on every error code.
                        progressDialog?.dismiss()
                        // A 400 response is parsed into ApiError to show its message. If parsing
                        // yields null, a generic text is shown instead. Every other code shows
                        // "Unknown Error".
                        when (anError.errorCode) {
                            400 -> {
                                val apiError: ApiError? = anError.getErrorAsObject(ApiError::class.java)
                                CommonFunctions.showSnackBar(this@DisputeIssuing, mainNestedScrollView, apiError?.message ?: "Something went wrong!!")
                            }
                            else -> CommonFunctions.showSnackBar(this@DisputeIssuing, mainNestedScrollView, "Unknown Error")
                        }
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
     * Acts only on request code 15 with data. The activated flag set by the card click picks the
     * target: the duplicate-charge card fills duplicateFile and its label, otherwise
     * additionalFile and tvFileName are filled. toFile throws for a Uri without the file scheme;
     * the catch absorbs that and keeps the earlier file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 15) {
            if (data != null) {
                try {
                    if (!cardUploadFileDuplicateCharge.isActivated) {
                        tvFileName.text = data.data?.toFile()?.name
                        additionalFile = data.data?.toFile()
                    } else {
                        tvUploadFileDuplicateCharge.text = data.data?.toFile()?.name
                        duplicateFile = data.data?.toFile()
                    }
                    val file = data.data?.toFile()?.name
                    Log.e("Fileselected", "jsjss $file")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Six dispute types in the fixed order that showHideViewAsPerSelection and the product-type
     * callback rely on. Each key is a resource string that the save handler compares. Building the
     * list also sets the sections to the fraudulent layout, matching the preselected first entry.
     */
    private fun prepareDisputeInfoList(): ArrayList<DisputeSelectionModel> {
        val disputeSelectionModels: ArrayList<DisputeSelectionModel> = ArrayList()
        disputeSelectionModels.add(DisputeSelectionModel("Fraudulent", "Cardholder did not make this purchase. Please cancel and replace the card if you think it has been compromised.", getString(R.string.fraudulent), true))
        disputeSelectionModels.add(DisputeSelectionModel("Not Received", "Goods were never received, were delivered to the wrong location, or a service was never rendered.", getString(R.string.not_received)))
        disputeSelectionModels.add(DisputeSelectionModel("Duplicate Charge", "More than one charge was made for this purchase.", getString(R.string.duplicate)))
        disputeSelectionModels.add(DisputeSelectionModel("Not as described", "The goods or services were not to the expected standard or were different than advertised.", getString(R.string.merchandise_not_as_described)))
        disputeSelectionModels.add(DisputeSelectionModel("Previously Cancelled", "The goods or services were appropriately cancelled, but charges remain.", getString(R.string.canceled)))
        disputeSelectionModels.add(DisputeSelectionModel("Other", "The dispute is not captured by any of the other categories. Examples: merchandise received was counterfeit or the incorrect amount was charged", getString(R.string.other)))
        showHideViewAsPerSelection(0) // Show Hide Views
        return disputeSelectionModels
    }

    /**
     * The keys are resource strings, so the save handler compares returnStatus against
     * R.string.merchant_rejected.
     */
    private fun productReturnStatusList(): ArrayList<DisputeSelectionModel> {
        val disputeSelectionModels: ArrayList<DisputeSelectionModel> = ArrayList()
        disputeSelectionModels.add(DisputeSelectionModel("Returned", "The merchant received the return.", getString(R.string.successful), true))
        disputeSelectionModels.add(DisputeSelectionModel("Rejected", "The merchant acknowledged, but did not accept the return.", getString(R.string.merchant_rejected)))
        return disputeSelectionModels
    }

    /**
     * Order matters: the product-type callback treats index 0 as merchandise and every other index
     * as offline services.
     */
    private fun productTypeList(): ArrayList<DisputeSelectionModel> {
        val disputeSelectionModels: ArrayList<DisputeSelectionModel> = ArrayList()
        disputeSelectionModels.add(DisputeSelectionModel("Merchandise", "Anything that was delivered or shipped to yourself or the cardholder. For example: electronics, office supplies.", getString(R.string.merchandise), true))
        disputeSelectionModels.add(DisputeSelectionModel("Offline Services", "Labour and assistance provided on-location or remotely, digital products or events purchases. For example: flights, conferences, consulting fees, etc.", getString(R.string.service)))
        return disputeSelectionModels
    }

    /**
     * The keys are literal strings; the previously-cancelled branch turns "no_policy" into false
     * and any other value into true.
     */
    private fun policyComplianceList(): ArrayList<DisputeSelectionModel> {
        val disputeSelectionModels: ArrayList<DisputeSelectionModel> = ArrayList()
        disputeSelectionModels.add(DisputeSelectionModel("Compliant to policy", "Cancellation complied with merchant's policy", "compliant_to_policy", true))
        disputeSelectionModels.add(DisputeSelectionModel("No Policy", "Merchant did not provide cancellation policy for purchase", "no_policy"))
        return disputeSelectionModels
    }

    /**
     * Position 0 is a placeholder that the listener turns into an empty evidence type. Position 3
     * must stay the transaction-id entry, because the listener shows the id field by position.
     */
    private fun proofOfOriginal(): ArrayList<TransactionReasonModel> {
        val transactionReasonModels = ArrayList<TransactionReasonModel>()
        transactionReasonModels.add(TransactionReasonModel("Select evidence type", getString(R.string.select_evidence_type)))
        transactionReasonModels.add(TransactionReasonModel("cash_receipt", "Cash receipt"))
        transactionReasonModels.add(TransactionReasonModel("check_image", "Check image"))
        transactionReasonModels.add(TransactionReasonModel("issuing_transaction_id", "Issuing transaction ID"))
        transactionReasonModels.add(TransactionReasonModel("card_statement", "Card statement"))
        return transactionReasonModels
    }
}
