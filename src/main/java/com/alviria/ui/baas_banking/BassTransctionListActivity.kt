/*
 * Shows one wallet's transactions for the logged-in business and lets the user narrow the list by
 * a date range and a search query, or export a report. initViews looks up the views, builds an
 * empty adapter and sets a default range covering the last 21 days. It then wires the listeners,
 * reads the wallet id and the wallet flag from the Intent, and makes the first request. Each list
 * filter calls fetchWalletTransactionList, which reads fromCalendar, toCalendar and searchText and
 * hands the parsed rows to the adapter: a date picked on the screen, a submitted query, or a query
 * cleared to empty. The export dialog builds its own range in local state and passes it as text to
 * downloadReport, which opens the export URL through an ACTION_VIEW Intent.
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
import com.alviria.data.model.CaxTonTransactionListModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.BaseActivity
import com.alviria.utils.CommonFunctions
import com.alviria.utils.ToastUtils
import com.alviria.utils.Validators
import com.alviria.utils.showViewTransactions
import com.alviria.utils.toNonNullString

import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

class BassTransctionListActivity : BaseActivity() {
    private var ivBack: ImageView? = null
    var txtTitle: TextView? = null
    var txtExport: TextView? = null
    private var imgExport: ImageView? = null
    var rv_transaction_list: RecyclerView? = null
    var txt_no_card: TextView? = null
    private var bassTransactionAdapter: BassTransactionAdapter? = null
    var tvToDate: TextView? = null
    var tvFromDate: TextView? = null
    var llToDate: RelativeLayout? = null
    var llFromDate: RelativeLayout? = null
    /**
     * The range the list request uses. Both calendars start at the moment the activity is created,
     * and updateViews later moves fromCalendar 21 days back.
     */
    private val fromCalendar = Calendar.getInstance()
    private val toCalendar = Calendar.getInstance()
    var dialog: Dialog? = null
    private var isFromUbsidiWallet = false
    /**
     * The same range as yyyy-MM-dd text. updateViews and both screen date pickers keep these
     * strings in step with the calendars.
     */
    private var fromDate = "2019-06-01"
    private var toDate = "2020-12-31"
    /**
     * Set from the "wallet_id" Intent extra in initViews. Of the shown code, only downloadReport
     * reads it.
     */
    private var wallet_id: String? = ""
    var merchantBusiness: SelectedBusiness? = null
    /**
     * Sent as the "query" parameter. An empty string is what onQueryTextChange stores when the
     * search box is cleared.
     */
    private var searchText: String? = ""

    /**
     * Bounds for the date pickers. initViews moves minDate 2000 days back. maxDate keeps the
     * creation moment, so the screen pickers cannot reach a later day.
     */
    var minDate=Calendar.getInstance()
    var maxDate=Calendar.getInstance()

    override fun setXML() {
        super.setXML()
        setContentView(R.layout.activity_cax_ton_transaction_list)
    }
    override fun initViews() {
        super.initViews()
        // This must run before any picker is shown, since every picker reads minDate when it
        // opens.
        minDate.add(Calendar.DATE,-2000)
        merchantBusiness = myApp.myPreferences.getLoggedInBusiness()
        txtTitle = findViewById<TextView>(R.id.txtTitle)
        rv_transaction_list = findViewById<RecyclerView>(R.id.rv_transaction_list)
        txtTitle?.text = getString(R.string.transactions_list)
        txt_no_card = findViewById<TextView>(R.id.txt_no_card)
        txtExport = findViewById<TextView>(R.id.txtExport)
        imgExport = findViewById<ImageView>(R.id.imgExport)
        imgExport!!.visibility = View.VISIBLE
        txtExport!!.visibility = View.VISIBLE
        ivBack = findViewById<ImageView>(R.id.ivBack)
        tvToDate = findViewById<TextView>(R.id.tvToDate)
        tvFromDate = findViewById<TextView>(R.id.tvFromDate)
        llToDate = findViewById<RelativeLayout>(R.id.llToDate)
        llFromDate = findViewById<RelativeLayout>(R.id.llFromDate)
        // initAdapter needs rv_transaction_list, and updateViews writes into tvToDate and
        // tvFromDate, so both calls must follow the lookups above.
        initAdapter()
        updateViews()
        setListsner()

        // The Intent extras are read before the first fetch, because onResponse passes
        // isFromUbsidiWallet to the adapter.
        wallet_id = intent.getStringExtra("wallet_id")
        isFromUbsidiWallet = intent.getBooleanExtra("isFromUbsidiWallet", false)

        fetchWalletTransactionList()

    }
    /**
     * The SearchView drives searchText. A submitted query filters the list and clearing the box
     * reloads it without a query, while ordinary typing sends no request.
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

        // Returning false lets the SearchView also perform its default submit action after
        // searchText is stored and the fetch starts.
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchText = query
                fetchWalletTransactionList()
                return false
            }

            // Only the change to empty triggers a request, so each keystroke is not sent to the
            // server.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.length == 0) {
                    searchText = ""
                    fetchWalletTransactionList()
                }
                return false
            }
        })
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        return super.onCreateOptionsMenu(menu)
    }



    /**
     * The adapter starts with an empty list. fetchWalletTransactionList fills it later through
     * notifyList. A row tap casts the value to CaxTonTransactionListModel and opens its details
     * with the business's baas_id.
     */
    private fun initAdapter() {
        bassTransactionAdapter =
            BassTransactionAdapter(ArrayList(), true) { position, value ->
                showViewTransactions(value as CaxTonTransactionListModel, this@BassTransctionListActivity ,merchantBusiness?.baas_id.toNonNullString())
            }
        rv_transaction_list!!.adapter = bassTransactionAdapter
    }


    /**
     * The back arrow finishes the activity. The export label and icon open the export dialog. Each
     * date row opens a picker whose result updates one end of the range and reloads the list at
     * once.
     */
    private fun setListsner() {
        txtExport!!.setOnClickListener {
            showExportFilterSelection()
        }
        // The icon forwards to the label's click listener, so both open the same dialog.
        imgExport!!.setOnClickListener { txtExport!!.performClick() }
        ivBack!!.setOnClickListener {
            finish()
        }
        llFromDate!!.setOnClickListener {
            // The picker's month is zero-based, so it is shifted by one and both parts are
            // zero-padded. For example, year Y, month 2 and day 5 become "Y-03-05".
            val d = DatePickerDialog(this, { picker, year, month, dayOfMonth ->
                val monthNew = String.format("%02d", (month + 1))
                val dayOfMonthNow = String.format("%02d", dayOfMonth)

                fromDate = "$year-$monthNew-$dayOfMonthNow"
                // set(year, month, day) changes only the date and keeps the time of day. The
                // request formats just the date, so the time has no effect.
                fromCalendar.set(year, month, dayOfMonth)
                tvFromDate!!.text = "From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "dd/MM/yyyy")
                fetchWalletTransactionList()
            }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH))
            d.datePicker.minDate=minDate.timeInMillis
            d.datePicker.maxDate=maxDate.timeInMillis
            d.show()

        }
        // This mirrors the from-date picker, but for the end of the range.
        llToDate!!.setOnClickListener {
            val d = DatePickerDialog(this, { picker, year, month, dayOfMonth ->
                val monthNew = String.format("%02d", (month + 1))
                val dayOfMonthNow = String.format("%02d", dayOfMonth)

                toDate = "$year-$monthNew-$dayOfMonthNow"
                toCalendar.set(year, month, dayOfMonth)
                tvToDate!!.text = "To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "dd/MM/yyyy")
                fetchWalletTransactionList()
            }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH))
            d.datePicker.minDate=minDate.timeInMillis
            d.datePicker.maxDate=maxDate.timeInMillis
            d.show()
        }

    }

    /**
     * Builds the export URL from BASS_TRANSACTIONS, the business's baas_id and "/export/", with
     * from_date, to_date, business_id and format as query parameters. It opens the URL in whatever
     * app handles ACTION_VIEW, then closes the export dialog held in the dialog field.
     */
    private fun downloadReport(fromDate:String,toDate:String,format:String) {
        var params: HashMap<String, String?>? = HashMap()
        params!!["from_date"] = fromDate
        params["business_id"] = merchantBusiness?.id

        params["to_date"] =toDate
        params["wallet_id"] = wallet_id


        val url =
            ApiEndPoints.BASS_TRANSACTIONS + merchantBusiness?.baas_id+"/export/?from_date=" + fromDate + "&to_date=" +
                    toDate + "&business_id=" + merchantBusiness?.id + "&format=" + format
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        dialog?.dismiss()
    }

    /**
     * Sets the default range: the last 21 days up to now, in both the calendars and the labels.
     * add() is relative, so each further call would move the start another 21 days back.
     */
    private fun updateViews(

    ) {
        try {
            // For example, created on the 25th, the range starts on the 4th of the same month.
            fromCalendar.add(Calendar.DATE, -21)
            fromDate =
                CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "yyyy-MM-dd")
            toDate =
                CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "yyyy-MM-dd")
            tvToDate!!.text = "To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "dd/MM/yyyy")
            tvFromDate!!.text = "From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "dd/MM/yyyy")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the progress dialog and sends a GET to the baas_id's "/customer-transactions" path
     * with the current range and query. The body is parsed as a list of
     * CaxTonTransactionListModel. Both callbacks dismiss the progress dialog.
     */
    private fun fetchWalletTransactionList() {
        try {
            progressDialog!!.show()
            var params: HashMap<String,String?>? = HashMap()
            // "nopaginate" is always sent as "1".
            params!!["nopaginate"] = "1"

            // The request dates are read from fromCalendar and toCalendar, not from the fromDate
            // and toDate strings. The export dialog keeps its own calendars and does not move
            // these.
            params["to_date"] = CommonFunctions.formatMiliToDesireFormat(
                toCalendar.timeInMillis,
                "yyyy-MM-dd"
            ).replace("/","-")

            // Each date is formatted as yyyy-MM-dd, and any slash is turned into a dash.
            params["from_date"] = CommonFunctions.formatMiliToDesireFormat(
                fromCalendar.timeInMillis,
                "yyyy-MM-dd"
            ).replace("/","-")


            // financial_business_id is added only when baas_transfer is on and default_baas_id is
            // non-empty. Otherwise the parameter is left out.
            if(merchantBusiness!!.baas_transfer && !Validators.isNullOrEmpty(merchantBusiness!!.default_baas_id))
                params["financial_business_id"] = merchantBusiness!!.id

            params["query"] = searchText
            Log.e("paramsparamsparams", "params " + params)
            // The business is read from preferences again here, rather than from merchantBusiness.
            AndroidNetworking.get(ApiEndPoints.BASS_TRANSACTIONS  + myApp.myPreferences.loggedInBusiness?.baas_id  + "/customer-transactions")
                .addQueryParameter(params)
                .build()
                .getAsObjectList(CaxTonTransactionListModel::class.java, object :
                    ParsedRequestListener<ArrayList<CaxTonTransactionListModel>> {
                    // An empty list shows the no-data text and hides the RecyclerView without
                    // clearing the adapter, so earlier rows stay hidden. A non-empty list replaces
                    // the adapter's rows.
                    override fun onResponse(response: ArrayList<CaxTonTransactionListModel>) {
                        try {
                            progressDialog!!.dismiss()
                            Log.e("onResponse", "Walletlist response is $response")
                            if (response.isEmpty()) {
                                txt_no_card!!.visibility = View.VISIBLE
                                rv_transaction_list!!.visibility = View.GONE
                            } else {
                                txt_no_card!!.visibility = View.GONE
                                rv_transaction_list!!.visibility = View.VISIBLE

                                bassTransactionAdapter!!.notifyList(response, isFromUbsidiWallet)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Every error shows the empty state. 401 and 403 give a "Session expired"
                    // toast. Other codes above 200 show the server's ApiError message, or a fixed
                    // text if it has none. Codes of 200 or below, including 0, get the fixed text.
                    override fun onError(anError: ANError) {
                        try {
                            txt_no_card!!.visibility = View.VISIBLE
                            rv_transaction_list!!.visibility = View.GONE
                            progressDialog!!.dismiss()
                            if (anError.errorCode == 401 || anError.errorCode == 403) {
                                ToastUtils.makeLongToast(this@BassTransctionListActivity, "Session expired")
                            } else if (anError.errorCode > 200) {
                                val apiError = anError.getErrorAsObject(ApiError::class.java)

                                Log.e("onError", "onError " + anError.message)
                                ToastUtils.makeSnackToast(this@BassTransctionListActivity, apiError?.message ?: "Something went wrong!!")
                            } else {
                                ToastUtils.makeSnackToast(this@BassTransctionListActivity, "Something went wrong!!")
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
     * Builds a new dialog on each call and stores it in the dialog field so downloadReport can
     * dismiss it. The chosen range lives only in these locals and never touches the list screen's
     * range.
     */
    private fun showExportFilterSelection() {
        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_export_filter)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.apply {
            val window = dialog?.window
            val attributes = dialog!!.window!!.attributes
            val img_close = findViewById<ImageView>(R.id.img_close)
            val btnExportAsExcel = findViewById<MaterialButton>(R.id.btnExportAsExcel)
            val btnExportAsPdf = findViewById<MaterialButton>(R.id.btnExportAsPdf)
            val rdTimePeriods = findViewById<RadioGroup>(R.id.rdTimePeriods)
            val rdLast6Months = findViewById<RadioButton>(R.id.rdLast6Months)
            val rdLast3Months = findViewById<RadioButton>(R.id.rdLast3Months)
            val rdLastMonth = findViewById<RadioButton>(R.id.rdLastMonth)
            val rdThisWeek = findViewById<RadioButton>(R.id.rdThisWeek)

            // AtomicReference serves as a mutable holder that the listener lambdas can capture.
            // The two locals shadow the activity's fromDate and toDate. Their starting text is
            // replaced below before any button can be tapped.
            var fromDate : AtomicReference<String> = AtomicReference("2019-06-01")
            var toDate : AtomicReference<String> = AtomicReference("2020-12-31")


            val rdCurrentMonth= findViewById<RadioButton>(R.id.rdCurrentMonth)
            // Four of the period options are hidden. rdThisWeek is checked before the change
            // listener is attached, so that listener does not run for it, and the week range is
            // computed directly below.
            rdCurrentMonth!!.visibility = View.GONE
            rdLastMonth!!.visibility = View.GONE
            rdLast3Months!!.visibility = View.GONE
            rdLast6Months!!.visibility = View.GONE
            rdThisWeek!!.isChecked=true
            val cvCalender = findViewById<CardView>(R.id.cvCalender)
            // These are the dialog's own labels and date rows, shadowing the activity's fields of
            // the same names.
            var tvToDate = findViewById<TextView>(R.id.tvToDate)
            var tvFromDate = findViewById<TextView>(R.id.tvFromDate)
            val llToDate = findViewById<RelativeLayout>(R.id.llToDate11)
            val llFromDate = findViewById<RelativeLayout>(R.id.llFromDate11)


            // The dialog keeps its own fromCalendar and toCalendar, separate from the list
            // screen's.
            val fromCalendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.SUNDAY }
            val toCalendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.SUNDAY }
            fromCalendar.time=Calendar.getInstance().time
            // The week runs Sunday to Saturday of the current week, whatever the locale's first
            // day of the week. On a Wednesday this gives the Sunday three days back, and the
            // Saturday three days ahead.
            fromCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            toCalendar.time=Calendar.getInstance().time

            toCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)

            fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "yyyy-MM-dd"))
            toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "yyyy-MM-dd"))

            // Each period branch first resets the calendars to now, then derives the range and
            // stores it as text. The custom branch only shows the calendar card and keeps the
            // current range until a picker changes it.
            rdTimePeriods?.setOnCheckedChangeListener { group, checkedId ->
                if(group.checkedRadioButtonId==R.id.rdThisWeek){
                    cvCalender?.visibility = View.GONE
                    fromCalendar.time=Calendar.getInstance().time

                    fromCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                    toCalendar.time=Calendar.getInstance().time

                    toCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)

                    fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "yyyy-MM-dd"))
                    toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "yyyy-MM-dd"))
                }else if(group.checkedRadioButtonId==R.id.rdCurrentMonth){
                    cvCalender?.visibility = View.GONE
                    fromCalendar.time=Calendar.getInstance().time
                    // The actual minimum day of month is 1, so the range runs from the first of
                    // this month to now.
                    fromCalendar.set(Calendar.DAY_OF_MONTH,fromCalendar.getActualMinimum(Calendar.DAY_OF_MONTH))
                    toCalendar.time=Calendar.getInstance().time

                    fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "yyyy-MM-dd"))
                    toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "yyyy-MM-dd"))
                }else if(group.checkedRadioButtonId==R.id.rdLast3Months){
                    cvCalender?.visibility = View.GONE
                    fromCalendar.time=Calendar.getInstance().time
                    // This range is a fixed 90 days, not calendar months.
                    fromCalendar.add(Calendar.DATE,-90)
                    toCalendar.time=Calendar.getInstance().time

                    fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "yyyy-MM-dd"))
                    toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "yyyy-MM-dd"))
                }else if(group.checkedRadioButtonId==R.id.rdLastMonth){
                    cvCalender?.visibility = View.GONE
                    fromCalendar.time=Calendar.getInstance().time
                    // The range is the whole previous month. On the 15th of a month that follows a
                    // 30-day month, from becomes day 1 and to becomes day 30 of that previous
                    // month.
                    fromCalendar.add(Calendar.MONTH,-1)
                    fromCalendar.set(Calendar.DAY_OF_MONTH,1)

                    toCalendar.time=Calendar.getInstance().time
                    toCalendar.add(Calendar.MONTH,-1)
                    // The month length comes from fromCalendar, which already points at the
                    // previous month.
                    toCalendar.set(Calendar.DAY_OF_MONTH,fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))

                    fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "yyyy-MM-dd"))
                    toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "yyyy-MM-dd"))
                }else if(group.checkedRadioButtonId==R.id.rdCustom){
                    cvCalender?.visibility = View.VISIBLE

                }else if(group.checkedRadioButtonId==R.id.rdLast6Months){
                    fromCalendar.time=Calendar.getInstance().time
                    cvCalender?.visibility = View.GONE
                    // The range is a fixed 180 days ending at the current moment.
                    fromCalendar.add(Calendar.DATE,-180)

                    toCalendar.add(Calendar.DATE,fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                    toCalendar.time=Calendar.getInstance().time

                    fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "yyyy-MM-dd"))
                    toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "yyyy-MM-dd"))
                }
            }



            // cal is fixed when the dialog is built. Both dialog pickers open on that day and
            // cannot go past it.
            var cal = Calendar.getInstance()
            llFromDate!!.setOnClickListener {
                // After a pick, both text values are rebuilt from the calendars. This keeps
                // fromDate and toDate equal to the calendars, even though toCalendar was not
                // touched here.
                val d = DatePickerDialog(this@BassTransctionListActivity, { picker, year, month, dayOfMonth ->
                    val monthNew = String.format("%02d", (month + 1))
                    val dayOfMonthNow = String.format("%02d", dayOfMonth)

                    fromDate.set("$year-$monthNew-$dayOfMonthNow")
                    fromCalendar.set(year, month, dayOfMonth)
                    tvFromDate!!.text = "From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "dd/MM/yyyy")

                    fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "yyyy-MM-dd"))
                    toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "yyyy-MM-dd"))

                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                // The lower bound is the activity's minDate, the same one the screen pickers use.
                d.datePicker.minDate = minDate.timeInMillis
                d.datePicker.maxDate=cal.timeInMillis

                d.show()

            }
            // This mirrors the from-date picker, for the end of the range.
            llToDate!!.setOnClickListener {
                val d = DatePickerDialog(this@BassTransctionListActivity, { picker, year, month, dayOfMonth ->
                    val monthNew = String.format("%02d", (month + 1))
                    val dayOfMonthNow = String.format("%02d", dayOfMonth)

                    toDate.set("$year-$monthNew-$dayOfMonthNow")
                    toCalendar.set(year, month, dayOfMonth)
                    tvToDate!!.text = "To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "dd/MM/yyyy")

                    fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "yyyy-MM-dd"))
                    toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "yyyy-MM-dd"))

                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                d.datePicker.minDate=minDate.timeInMillis

                d.datePicker.maxDate=cal.timeInMillis

                d.show()
            }

            // The holders are read at tap time, so the most recent period or pick is what gets
            // exported.
            btnExportAsExcel?.setOnClickListener {
                  downloadReport(
                      fromDate.get(),
                      toDate.get(),
                      "excel"
                  )

            }
            btnExportAsPdf?.setOnClickListener {
                downloadReport(
                    fromDate.get(),
                    toDate.get(),
                    "pdf"
                )
            }
            // Closing drops the dialog's range. The next call to showExportFilterSelection starts
            // again from this week.
            img_close?.setOnClickListener {
                dialog!!.dismiss()
            }
            // The window is centred at full width and content height, with a transparent
            // background so that only the layout's own shape shows.
            window!!.setGravity(Gravity.CENTER)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.CENTER
            attributes.windowAnimations = R.style.DialogAnimation
            window.attributes = attributes
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // show() is called last, after the listeners and window attributes are in place.
            show()
        }
    }
}
