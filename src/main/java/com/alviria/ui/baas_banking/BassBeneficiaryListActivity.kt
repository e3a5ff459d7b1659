/*
 * Shows the logged-in business's bank-account beneficiaries in a normal tab and an archived tab,
 * and offers a dated report export. initViews binds the views and sets a default range of the last
 * 21 days, then calls fetchWalletTransactionList. The response is split by each item's archived
 * flag into normalList and archiavedList, and filterList shows the list of the selected tab.
 * Submitting a search or picking a date on the screen updates searchText, fromDate or toDate and
 * fetches again. The export dialog keeps its own range, and downloadReport asks a count endpoint
 * whether transactions exist before it hands the export URL to an ACTION_VIEW intent.
 */
package com.alviria.ui.baas_banking

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.material.button.MaterialButton
import com.alviria.R
import com.alviria.data.model.ApiError
import com.alviria.data.model.BankDetail
import com.alviria.data.model.CaxTonTransactionListModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.BaseActivity
import com.alviria.utils.CommonFunctions
import com.alviria.utils.ToastUtils
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the beneficiary lists and the query state in fields; every fetch reads searchText,
 * fromDate and toDate from them, so they must be set before fetchWalletTransactionList runs.
 */
class BassBeneficiaryListActivity : BaseActivity() {

    /**
     * Read from preferences in initViews; downloadReport sends its id as business_id, while the
     * list fetch reads baas_id from preferences directly.
     */
    var merchantBusiness: SelectedBusiness? = null
    var rv_transaction_list: RecyclerView? = null
    var txt_no_card: TextView? = null
    var llFilter: LinearLayout? = null
    var txtExport: TextView? = null
    var txtTitle: TextView? = null
    private var imgExport: ImageView? = null
    private var ivBack: ImageView? = null
    var tvToDate: TextView? = null
    var tvFromDate: TextView? = null
    var llToDate: RelativeLayout? = null
    var llFromDate: RelativeLayout? = null
    var dialog: Dialog? = null
    var cvCalender: CardView? = null
    /**
     * These two calendars back the screen's pickers and start at the current moment; updateViews
     * then moves fromCalendar 21 days back. The export dialog declares separate locals with the
     * same names.
     */
    private val fromCalendar = Calendar.getInstance()
    private val toCalendar = Calendar.getInstance()
    /**
     * Request dates in yyyy-MM-dd form. updateViews replaces these starting values before the
     * first fetch, and each picker choice replaces one of them.
     */
    private var fromDate: String = "2019-06-01"
    private var toDate: String = "2020-12-31"
    /**
     * Read from the intent in initViews; only downloadReport sends it, and the pouch export URL
     * leaves it out.
     */
    private var wallet_id: String? = ""
    /**
     * Sent as the query parameter on every list fetch; it stays empty until a search is submitted.
     */
    private var searchText: String? = ""
    /**
     * Chooses the pouch endpoints over the transaction-report endpoints in downloadReport.
     */
    private var isFromUbsidiWallet: Boolean = false
    /**
     * Bounds for the screen's date pickers: initViews moves minDate 21 days back, and maxDate
     * stays at the moment the activity was created. The dialog pickers also use minDate but cap at
     * their own today.
     */
    var minDate: Calendar = Calendar.getInstance()
    var maxDate: Calendar = Calendar.getInstance()

    private var beneficiaryAdapter: BankAccountsAdapter? = null

    /**
     * Only fetchWalletTransactionList fills these lists, and filterList hands one of them to the
     * adapter depending on the selected tab. Every response replaces both with new lists rather
     * than clearing them.
     */
    private var archiavedList: ArrayList<BankDetail> = arrayListOf()
    private var normalList: ArrayList<BankDetail> = arrayListOf()

    /**
     * The isSelected flag of these tab headers is the only record of the active tab, and
     * setSelected keeps exactly one of them selected.
     */
    var tvNormal: TextView? = null
    var tvArchived: TextView? = null


    /**
     * initViews looks up every view by id in the activity_cax_ton_transaction_list layout, so the
     * ids it uses must exist there.
     */
    override fun setXML() {
        super.setXML()
        setContentView(R.layout.activity_cax_ton_transaction_list)
    }

    override fun initViews() {
        super.initViews()
        // Lower bound for the pickers: 21 days before now, matching the default range that
        // updateViews sets.
        minDate.add(
            Calendar.DAY_OF_MONTH,
            -21
        )
        merchantBusiness = myApp.myPreferences.loggedInBusiness
        rv_transaction_list = findViewById(R.id.rv_transaction_list)
        txt_no_card = findViewById(R.id.txt_no_card)
        llFilter = findViewById(R.id.llFilter)
        txtExport = findViewById(R.id.txtExport)
        txtTitle = findViewById(R.id.txtTitle)
        tvNormal = findViewById(R.id.tv_normal)
        tvArchived = findViewById(R.id.tv_archived)

        txtTitle?.text = getString(R.string.beneficiaries_list)
        imgExport = findViewById(R.id.imgExport)
        // The filter row is forced visible and the export controls hidden; the !! calls throw if
        // the layout lacks these ids.
        llFilter!!.visibility = View.VISIBLE
        imgExport!!.visibility = View.GONE
        txtExport!!.visibility = View.GONE

        ivBack = findViewById(R.id.ivBack)

        tvToDate = findViewById(R.id.tvToDate)
        tvFromDate = findViewById(R.id.tvFromDate)
        llToDate = findViewById(R.id.llToDate)
        llFromDate = findViewById(R.id.llFromDate)
        cvCalender = findViewById(R.id.cvCalender)
        cvCalender!!.visibility = View.GONE
        // The order matters. The adapter must exist before any response reaches filterList, and
        // updateViews must fill fromDate and toDate before the first fetch reads them.
        initAdapter()
        updateViews()
        setListsner()
        // Only downloadReport uses these extras, so reading them after the listeners are attached
        // is enough.
        wallet_id = intent.getStringExtra("wallet_id")
        isFromUbsidiWallet = intent.getBooleanExtra("isFromUbsidiWallet", false)
        fetchWalletTransactionList()

        // Passing true marks the normal tab without calling filterList while the lists are still
        // empty; the fetch response fills them and shows them.
        setSelected(tvNormal!!,true)

        // Tab clicks pass false, so the tab's list is rebuilt from data already loaded and no new
        // request is sent.
        tvNormal!!.setOnClickListener {
            setSelected(tvNormal!!,false)
        }

        tvArchived!!.setOnClickListener {
            setSelected(tvArchived!!,false)
        }

    }

    /**
     * Compares view identity to select one tab and deselect the other, refilters unless this is
     * the first call, and announces the choice for screen readers. Example: tapping tvArchived
     * sets tvArchived.isSelected to true and tvNormal to false, so filterList then shows
     * archiavedList.
     */
    private fun setSelected(selected: TextView, isFromFirstTime : Boolean) {
        tvNormal!!.isSelected = tvNormal == selected
        tvArchived!!.isSelected = tvArchived == selected

        if (!isFromFirstTime){
            filterList()
        }

        selected.announceForAccessibility("${selected.text} selected")
    }

    /**
     * Wires up the search action. Submitting stores the query and fetches again, and clearing the
     * field resets searchText to empty and fetches the unfiltered list.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.search_card, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        var searchView: SearchView? = null
        if (searchItem != null) {
            searchView = searchItem.actionView as SearchView?
        }
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves SearchView's default submit handling in place after the fetch
            // starts.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchText = query
                fetchWalletTransactionList()
                return false
            }

            // Only an empty string triggers a fetch, so deleting the text restores the full list
            // without a submit, and other typing sends no request.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty()) {
                    searchText = ""
                    fetchWalletTransactionList()
                }
                return false
            }
        })
        // Links the view to this activity's searchable configuration from the SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Starts the adapter with an empty list and a click callback that does nothing; the content
     * arrives later through notifyList.
     */
    private fun initAdapter() {
        beneficiaryAdapter = BankAccountsAdapter(ArrayList()
        ) { currentPos: Int?, `object` : Any?  ->

        }
        rv_transaction_list!!.adapter = beneficiaryAdapter
    }

    private fun setListsner() {

        txtExport!!.setOnClickListener {
            showExportFilterSelection()
        }

        // Forwards the click to txtExport so both controls open the same export dialog.
        imgExport!!.setOnClickListener {
            txtExport!!.performClick()
        }

        ivBack!!.setOnClickListener {
            finish()
        }

        // The from-date picker opens on fromCalendar's current day and is limited to minDate
        // through maxDate, that is, from 21 days before the activity was created up to that
        // moment.
        llFromDate!!.setOnClickListener {
            val datepickerdialog = DatePickerDialog(
                this, { view, year, monthOfYear, dayOfMonth ->
                    val mnth = String.format("%02d", monthOfYear + 1)
                    // DatePicker months are zero based, so one is added, and both parts are padded
                    // to two digits. Example: monthOfYear 2 and dayOfMonth 5 give "-03-05" after
                    // the year.
                    val day = String.format("%02d", dayOfMonth)

                    fromDate=year.toString()+"-"+mnth+"-"+day
                    // Keeps fromCalendar in step, so the label shows the chosen day and the next
                    // picker opens on it; fetchWalletTransactionList then reloads with the new
                    // fromDate.
                    fromCalendar[year,monthOfYear] = dayOfMonth
                    tvFromDate!!.text ="From: "+CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "dd/MM/yyyy"
                    )
                    fetchWalletTransactionList()
                },
                fromCalendar[Calendar.YEAR],
                fromCalendar[Calendar.MONTH],
                fromCalendar[Calendar.DAY_OF_MONTH]
            )
            datepickerdialog.datePicker.minDate= minDate.timeInMillis
            datepickerdialog.datePicker.maxDate= maxDate.timeInMillis
            datepickerdialog.show()
        }

        // Works like the from picker but sets toDate and toCalendar; each of the two pickers
        // starts its own fetch when changed.
        llToDate!!.setOnClickListener {
            val datepickerdialog = DatePickerDialog(
                this, { view, year, monthOfYear, dayOfMonth ->
                    val mnth = String.format("%02d", monthOfYear + 1)
                    val day = String.format("%02d", dayOfMonth)

                    toDate=year.toString()+"-"+mnth+"-"+day
                    toCalendar[year,monthOfYear] = dayOfMonth
                    tvToDate!!.text ="To: "+CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "dd/MM/yyyy"
                    )
                    fetchWalletTransactionList()
                },
                toCalendar[Calendar.YEAR],
                toCalendar[Calendar.MONTH],
                toCalendar[Calendar.DAY_OF_MONTH]
            )
            datepickerdialog.datePicker.minDate= minDate.timeInMillis
            datepickerdialog.datePicker.maxDate= maxDate.timeInMillis
            datepickerdialog.show()
        }
    }

    /**
     * Checks that the range has transactions before exporting. It calls the count endpoint with
     * map as query parameters, and it opens the export URL through an ACTION_VIEW intent only when
     * no_of_transactions is positive. The dialog buttons pass "excel" or "pdf" as format.
     */
    private fun downloadReport(fromDate: String, toDate: String, format: String) {

        progressDialog.show()
        val map = java.util.HashMap<String, String?>()

        // The count query includes wallet_id even when the pouch endpoint is used.
        map["from_date"] = fromDate
        map["business_id"] = merchantBusiness?.id
        map["to_date"] = toDate
        map["wallet_id"] = wallet_id
        // The export URL carries the same dates and business id as the count query, plus format;
        // only the non-pouch variant adds wallet_id.
        val url = if (isFromUbsidiWallet) {
            (ApiEndPoints.POUCH_REPORT_EXPORT + "?from_date=" + fromDate + "&to_date=" + toDate + "&business_id=" + merchantBusiness?.id + "&format=" + format)
        } else {
            (ApiEndPoints.TRANSACTION_REPORT_EXPORT + "?from_date=" + fromDate + "&to_date=" + toDate + "&business_id=" + merchantBusiness?.id + "&wallet_id=" + wallet_id + "&format=" + format)
        }
        // isFromUbsidiWallet picks the count endpoint that matches the export endpoint chosen
        // above.
        val serviceUrl = if (isFromUbsidiWallet) {
            ApiEndPoints.POUCH_COUNT
        } else {
            ApiEndPoints.TRANSACTION_REPORT
        }
        AndroidNetworking.get(serviceUrl)
            .addQueryParameter(map)
            .build()
            .getAsObject(
                CaxTonTransactionListModel::class.java,
                object : ParsedRequestListener<CaxTonTransactionListModel> {
                    override fun onResponse(response: CaxTonTransactionListModel) {
                        try {
                            progressDialog.dismiss()
                            Log.e("getUrlgetUrl", "getUrlgetUrl $url")
                            // When the count is zero or less, the export dialog stays open and a
                            // toast appears, so the user can pick another range.
                            if (response.no_of_transactions>0) {
                                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(i)
                                Log.e("onResponse", "Walletlist response is $response")

                                // The export dialog closes only after the URL has been handed off.
                                if (dialog != null) {
                                    dialog?.dismiss()
                                }
                            } else {
                                ToastUtils.makeLongToast(
                                    this@BassBeneficiaryListActivity,
                                    "Transactions not found"
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Any error closes the export dialog. Codes 401 and 403 show a session
                    // message. Other codes above 200 show the server's ApiError message when the
                    // body parses and fall back to generic text, and codes of 200 or below show
                    // only the generic text.
                    override fun onError(anError: ANError) {
                        try {
                            progressDialog.dismiss()
                            if (dialog != null) {
                                dialog?.dismiss()
                            }
                            if ((anError.errorCode == 401 || anError.errorCode == 403)) {
                                ToastUtils.makeLongToast(
                                    this@BassBeneficiaryListActivity,
                                    "Session expired"
                                )
                            } else {
                                if (anError.errorCode > 200) {
                                    val apiError: ApiError? =
                                        anError.getErrorAsObject(ApiError::class.java) as? ApiError
                                    Log.e("onError", "onError ${anError.message}")
                                    ToastUtils.makeSnackToast(this@BassBeneficiaryListActivity,
                                        apiError?.message ?: "Something went wrong!!"
                                    )
                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BassBeneficiaryListActivity,
                                        "Something went wrong!!"
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
    }

    /**
     * Sets the default range: fromCalendar moves 21 days back from now and toCalendar stays at
     * now. Both dates are written to fromDate and toDate as yyyy-MM-dd and to the labels as
     * dd/MM/yyyy. Each call shifts fromCalendar again, so two calls would put the start 42 days
     * back.
     */
    private fun updateViews() {
        try {
            fromCalendar.add(Calendar.DAY_OF_MONTH, -21)

            fromDate = CommonFunctions.formatMiliToDesireFormat(
                fromCalendar.timeInMillis,
                "yyyy-MM-dd"
            )

            toDate = CommonFunctions.formatMiliToDesireFormat(
                toCalendar.timeInMillis,
                "yyyy-MM-dd"
            )
            tvToDate!!.text ="To: "+CommonFunctions.formatMiliToDesireFormat(
                toCalendar.timeInMillis,
                "dd/MM/yyyy"
            )
            tvFromDate!!.text ="From: "+CommonFunctions.formatMiliToDesireFormat(
                fromCalendar.timeInMillis,
                "dd/MM/yyyy"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the selected tab's list: archiavedList for the archived tab and normalList otherwise.
     * An empty list hides the RecyclerView and shows a message that depends on the tab. It reads
     * only lists already loaded and sends no request.
     */
    private fun filterList() {
        try {
            if (tvArchived!!.isSelected){
                beneficiaryAdapter!!.notifyList(archiavedList)
                if (archiavedList.isEmpty()) {
                    txt_no_card!!.visibility = View.VISIBLE
                    txt_no_card!!.text = "No archived beneficiaries found"
                    rv_transaction_list!!.visibility = View.GONE
                } else {
                    txt_no_card?.visibility = View.GONE
                    rv_transaction_list?.visibility = View.VISIBLE
                }
            }else {
                beneficiaryAdapter!!.notifyList(normalList)
                if (normalList.isEmpty()) {
                    txt_no_card!!.visibility = View.VISIBLE
                    txt_no_card!!.text = "No beneficiaries found"
                    rv_transaction_list!!.visibility = View.GONE
                } else {
                    txt_no_card?.visibility = View.GONE
                    rv_transaction_list?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads all beneficiaries for the business in one request, filtered by searchText and the
     * screen's date range, and splits the result by each item's archived flag.
     */
    private fun fetchWalletTransactionList() {
        try {
            progressDialog.show()
            val params: java.util.HashMap<String, String?> = java.util.HashMap()
            // This business_id is the baas_id, unlike the export, which sends the business id.
            params["business_id"] = myApp.myPreferences.loggedInBusiness?.baas_id
            // nopaginate is set to "1", and the response is parsed directly into a list of
            // BankDetail items.
            params["nopaginate"] = "1"
            // searchText is sent even when it is empty.
            params["query"] = searchText
            params["from_date"] = fromDate
            params["to_date"] = toDate
            Log.e("paramsparamsparams", "params $params")

            AndroidNetworking.get(ApiEndPoints.BASS_BANK_ACCOUNTS)
                .addQueryParameter(params)
                .build()
                .getAsObjectList(
                    BankDetail::class.java,
                    object : ParsedRequestListener<java.util.ArrayList<BankDetail>> {
                        override fun onResponse(response: java.util.ArrayList<BankDetail>) {
                            try {
                                progressDialog.dismiss()
                                Log.e("onResponse", "Walletlist response is $response")
                                // An empty response empties both tab lists. The message and the
                                // visibility change as well.
                                if (response.isEmpty()) {
                                    archiavedList = kotlin.collections.ArrayList()
                                    normalList = kotlin.collections.ArrayList()
                                    txt_no_card!!.visibility = View.VISIBLE
                                    txt_no_card!!.text = "No beneficiaries found"
                                    rv_transaction_list!!.visibility = View.GONE
                                } else {
                                    txt_no_card!!.visibility = View.GONE
                                    rv_transaction_list!!.visibility = View.VISIBLE
                                    archiavedList = kotlin.collections.ArrayList()
                                    normalList = kotlin.collections.ArrayList()
                                    // Each item goes into exactly one list: archived true goes to
                                    // archiavedList and false to normalList. Example: three items
                                    // with one archived give one archived entry and two normal
                                    // entries.
                                    archiavedList.addAll(response.filter {
                                        it.archived
                                    })
                                    normalList.addAll(response.filter {
                                        !it.archived
                                    })

                                    // Refilters with the currently selected tab, so the user stays
                                    // on the same tab after a reload.
                                    filterList()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Any failure shows the empty message and hides the list, while
                        // archiavedList and normalList keep their earlier contents.
                        override fun onError(anError: ANError) {
                            try {
                                txt_no_card!!.visibility = View.VISIBLE
                                txt_no_card!!.text = "No beneficiaries found"
                                rv_transaction_list!!.visibility = View.GONE
                                progressDialog.dismiss()
                                // The messages follow the same rules as the error handler in
                                // downloadReport.
                                if ((anError.errorCode == 401 || anError.errorCode == 403)) {
                                    ToastUtils.makeLongToast(
                                        this@BassBeneficiaryListActivity,
                                        "Session expired"
                                    )
                                } else {
                                    if (anError.errorCode > 200) {
                                        val apiError: ApiError? =
                                            anError.getErrorAsObject(ApiError::class.java) as? ApiError
                                        Log.e("onError", "onError ${anError.message}")
                                        ToastUtils.makeSnackToast(this@BassBeneficiaryListActivity,
                                            apiError?.message ?: "Something went wrong!!"
                                        )
                                    } else {
                                        ToastUtils.makeSnackToast(this@BassBeneficiaryListActivity,
                                            "Something went wrong!!"
                                        )
                                    }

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
     * Builds a new export dialog on each call and stores it in dialog so downloadReport's
     * callbacks can dismiss it. Its range lives in fromDateRef and toDateRef: the period radio
     * buttons and the two in-dialog pickers update them, and the export buttons read them.
     */
    private fun showExportFilterSelection() {
        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_export_filter)
        dialog!!.setCanceledOnTouchOutside(false)
        val window: Window = dialog!!.window!!
        val wlp = window.attributes
        val imgClose = dialog!!.findViewById(R.id.img_close) as ImageView
        val btnExportAsExcel =
            dialog!!.findViewById<MaterialButton>(R.id.btnExportAsExcel)
        val btnExportAsPdf =
            dialog!!.findViewById<MaterialButton>(R.id.btnExportAsPdf)
        val rdTimePeriods = dialog!!.findViewById(R.id.rdTimePeriods) as RadioGroup
        val rdLast6Months = dialog!!.findViewById(R.id.rdLast6Months) as RadioButton?
        val rdLast3Months = dialog!!.findViewById(R.id.rdLast3Months) as RadioButton?
        val rdLastMonth = dialog!!.findViewById(R.id.rdLastMonth) as RadioButton?
        val rdThisWeek = dialog!!.findViewById(R.id.rdThisWeek) as RadioButton?
        val fromDateRef = AtomicReference("2019-06-01")
        // Each AtomicReference serves as a mutable holder that the listener lambdas share; their
        // starting strings are replaced below before the dialog is shown.
        val toDateRef = AtomicReference("2020-12-31")
        val rdCurrentMonth = dialog!!.findViewById(R.id.rdCurrentMonth) as RadioButton?
        rdCurrentMonth?.visibility=View.GONE
        // Four presets are hidden and rdThisWeek starts checked. Because it is checked before the
        // listener is attached, no callback runs for it.
        rdLastMonth?.visibility=View.GONE
        rdLast3Months?.visibility=View.GONE
        rdLast6Months?.visibility=View.GONE
        rdThisWeek?.isChecked= true

        // These locals shadow the activity fields of the same names, so the dialog's labels and
        // pickers never touch the screen's.
        var cvCalender = dialog!!.findViewById<CardView>(R.id.cvCalender)

        var tvToDate: TextView = dialog!!.findViewById(R.id.tvToDate)
        var tvFromDate: TextView = dialog!!.findViewById(R.id.tvFromDate)
        var llToDate: RelativeLayout = dialog!!.findViewById(R.id.llToDate11)
        var llFromDate: RelativeLayout = dialog!!.findViewById(R.id.llFromDate11)
        // These calendars belong to the dialog, so the screen's pickers keep their own dates.
        val fromCalendar = Calendar.getInstance()
        val toCalendar = Calendar.getInstance()
        // Calendar resolves DAY_OF_WEEK within the current week. The week is set to start on
        // Sunday, so the Sunday always comes before the Saturday.
        fromCalendar.firstDayOfWeek = Calendar.SUNDAY
        toCalendar.firstDayOfWeek = Calendar.SUNDAY
        fromCalendar.time = Calendar.getInstance().time
        // Example: on a Wednesday, fromCalendar moves to the Sunday three days earlier and
        // toCalendar to the Saturday three days later.
        fromCalendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        toCalendar.time = Calendar.getInstance().time
        toCalendar[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY

        // The default range, this week, is stored before any button is pressed, so exporting right
        // away uses it.
        fromDateRef.set(
            CommonFunctions.formatMiliToDesireFormat(
                fromCalendar.timeInMillis,
                "yyyy-MM-dd"
            )
        )

        toDateRef.set(
            CommonFunctions.formatMiliToDesireFormat(
                toCalendar.timeInMillis,
                "yyyy-MM-dd"
            )
        )
        // Each preset recomputes both calendars from the current moment and stores them in the
        // refs. rdCustom only reveals the date pickers and keeps the range that was stored last.
        rdTimePeriods.setOnCheckedChangeListener { radioGroup, _ ->
            if (radioGroup!!.checkedRadioButtonId == R.id.rdThisWeek) {
                cvCalender.visibility = View.GONE

                // for this week
                fromCalendar.time = Calendar.getInstance().time
                fromCalendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                toCalendar.time = Calendar.getInstance().time
                toCalendar[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY

                fromDateRef.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )

                toDateRef.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
            } else if (radioGroup.checkedRadioButtonId == R.id.rdCurrentMonth) {
                cvCalender.visibility = View.GONE
                fromCalendar.time = Calendar.getInstance().time
                // Current month runs from the first day of this month to now.
                fromCalendar[Calendar.DAY_OF_MONTH] = fromCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
                toCalendar.time = Calendar.getInstance().time

                fromDateRef.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )

                toDateRef.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
            } else if (radioGroup.checkedRadioButtonId == R.id.rdLast3Months) {
                cvCalender.visibility = View.GONE
                fromCalendar.time = Calendar.getInstance().time
                // Last three months is taken as 90 days back to now.
                fromCalendar.add(Calendar.DATE, -90)
                toCalendar.time = Calendar.getInstance().time

                fromDateRef.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )

                toDateRef.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
            } else if (radioGroup.checkedRadioButtonId == R.id.rdLastMonth) {
                cvCalender.visibility = View.GONE
                fromCalendar.time = Calendar.getInstance().time
                fromCalendar.add(Calendar.MONTH, -1)
                // Last month runs from day 1 of the previous month to its last day; toCalendar
                // uses fromCalendar's maximum, which belongs to the same month. Example: if the
                // previous month has 30 days, the range is day 1 to day 30.
                fromCalendar[Calendar.DAY_OF_MONTH] = 1
                toCalendar.time = Calendar.getInstance().time
                toCalendar.add(Calendar.MONTH, -1)
                toCalendar[Calendar.DAY_OF_MONTH] = fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                fromDateRef.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )

                toDateRef.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
            } else if (radioGroup.checkedRadioButtonId == R.id.rdCustom) {
                // Custom shows the picker card, and the refs keep their previous values until a
                // date is picked.
                cvCalender.visibility = View.VISIBLE


            } else if (radioGroup.checkedRadioButtonId == R.id.rdLast6Months) {
                fromCalendar.time = Calendar.getInstance().time
                cvCalender.visibility = View.GONE

                // Six months is taken as 180 days.
                fromCalendar.add(Calendar.DATE, -180)
                toCalendar.add(Calendar.DATE, fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                // toCalendar is reset to the current moment here, so this range ends today.
                toCalendar.time = Calendar.getInstance().time
                fromDateRef.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )

                toDateRef.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
            }
        }
        // Captured once when the dialog is built; both dialog pickers open on this day and use it
        // as their upper limit.
        val today = Calendar.getInstance()

        llFromDate.setOnClickListener{
            val datepickerdialog = DatePickerDialog(
                this, { view, year, monthOfYear, dayOfMonth ->
                    val mnth = String.format("%02d", monthOfYear + 1)
                    val day = String.format("%02d", dayOfMonth)
                    // This value is soon overwritten by the same date formatted from fromCalendar.
                    fromDateRef.set(year.toString() + "-" + mnth + "-" + day)
                    fromCalendar.set(year, monthOfYear, dayOfMonth)
                    tvFromDate.text = "From: " + CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "dd/MM/yyyy"
                    )
                    fromDateRef.set( CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    ))

                    // toDateRef is also refreshed from toCalendar, so the end of the range stays
                    // where the last preset or to-date pick put it. Example: with this week
                    // selected and a from date picked, the range runs from that date to this
                    // week's Saturday.
                    toDateRef.set( CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    ))

                },
                today[Calendar.YEAR],
                today[Calendar.MONTH],
                today[Calendar.DAY_OF_MONTH]
            )
            // The lower limit is the activity's minDate, 21 days before the activity was created,
            // and the upper limit is today.
            datepickerdialog.datePicker.minDate= minDate.timeInMillis
            datepickerdialog.datePicker.maxDate= today.timeInMillis
            datepickerdialog.show()
        }

        // Mirrors the from picker: it sets toCalendar and toDateRef, and rewrites fromDateRef from
        // fromCalendar.
        llToDate.setOnClickListener{
            val datepickerdialog = DatePickerDialog(
                this, { view, year, monthOfYear, dayOfMonth ->
                    val mnth = String.format("%02d", monthOfYear + 1)
                    val day = String.format("%02d", dayOfMonth)
                    toDateRef.set(year.toString() + "-" + mnth + "-" + day)
                    toCalendar.set(year, monthOfYear, dayOfMonth)
                    tvToDate.text = "To: " + CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "dd/MM/yyyy"
                    )
                    fromDateRef.set( CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    ))

                    toDateRef.set( CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    ))

                },
                today[Calendar.YEAR],
                today[Calendar.MONTH],
                today[Calendar.DAY_OF_MONTH]
            )
            datepickerdialog.datePicker.minDate= minDate.timeInMillis
            datepickerdialog.datePicker.maxDate= today.timeInMillis
            datepickerdialog.show()
        }

        // Both buttons pass the current refs and leave the dialog open; downloadReport's callbacks
        // close it.
        btnExportAsExcel.setOnClickListener {
            downloadReport(fromDateRef.get(), toDateRef.get(), "excel")
        }

        btnExportAsPdf.setOnClickListener {
            downloadReport(fromDateRef.get(), toDateRef.get(), "pdf")
        }

        imgClose.setOnClickListener { dialog!!.dismiss() }
        // Centers the dialog at full width with wrapped height and applies DialogAnimation and a
        // transparent window background. The attributes are assigned back to the window so the
        // changes take effect.
        window.setGravity(Gravity.CENTER)
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.CENTER
        wlp.windowAnimations = R.style.DialogAnimation
        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()
    }

}
