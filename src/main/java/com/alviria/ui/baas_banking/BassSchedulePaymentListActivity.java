/*
 * Shows the logged-in business's scheduled payments as a list, with search, delete and a report
 * export. initViews finds the views, builds the adapter, sets a default date range, reads the
 * intent extras and then loads the list. fetchWalletTransactionList reads the shared fromCalendar,
 * toCalendar and searchText, sends one unpaginated GET, and either fills the adapter or shows an
 * empty message. Deleting goes from the adapter's second callback to a confirm dialog, then a
 * DELETE request, then a reload. The export dialog writes to the same two calendars, so opening it
 * also changes the range the next list fetch sends.
 */
package com.alviria.ui.baas_banking;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.alviria.R;
import com.alviria.data.model.ApiError;
import com.alviria.data.model.SchedulePaymentModel;
import com.alviria.data.model.SelectedBusiness;
import com.alviria.data.model.WalletListModel;
import com.alviria.data.network.ApiEndPoints;
import com.alviria.ui.base.BaseActivity;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ToastUtils;
import com.alviria.utils.Validators1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Relies on BaseActivity to call setXML and initViews and to provide myApp and progressDialog,
 * which every request here shows and dismisses.
 */
public class BassSchedulePaymentListActivity extends BaseActivity {

    private ImageView ivBack;
    RecyclerView rv_transaction_list;
    private boolean isFromUbsidiWallet = false;
    CardView cvCalender;
    /**
     * Shared by the list query, both date pickers and the export dialog; each starts at the
     * current time when the activity is created.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    /**
     * Kept in yyyy-MM-dd form alongside the calendars; fetchWalletTransactionList builds its dates
     * from the calendars, not from these strings.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";
    /**
     * Taken from the "wallet_id" intent extra; it is null if the extra is missing, because
     * getStringExtra returns null in that case.
     */
    private String wallet_id = "";
    /**
     * Sent as the "query" parameter on every fetch, including as an empty string when there is no
     * search.
     */
    private String searchText = "";
    /**
     * Bounds for the list date pickers: initViews moves minDate 2000 days back, and maxDate stays
     * at the moment the activity was created.
     */
    Calendar minDate = Calendar.getInstance(),
            maxDate = Calendar.getInstance();

    TextView txtTitle, txt_no_card, txtExport;
    private ImageView imgExport;
    RelativeLayout llFromDate, llToDate;
    TextView tvFromDate, tvToDate;
    SelectedBusiness merchantBusiness;
    private SchedulePaymentListAdapter schedulePaymentListAdapter;
    /**
     * Kept as a field so downloadReport can dismiss the export dialog after it launches the link.
     */
    Dialog dialog;

    @Override
    protected void setXML() {
        super.setXML();
        // This layout also has export and calendar views, which initViews hides and titles for
        // this screen.
        setContentView(R.layout.activity_cax_ton_transaction_list);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Sets the earliest date a picker offers to 2000 days before now, roughly five and a half
        // years.
        minDate.add(Calendar.DAY_OF_MONTH, -2000);
        // Loaded once here; downloadReport and the financial_business_id check in the fetch use
        // this copy.
        merchantBusiness = myApp.getMyPreferences().getLoggedInBusiness();
        txtTitle = findViewById(R.id.txtTitle);
        rv_transaction_list = findViewById(R.id.rv_transaction_list);
        txtTitle.setText("Schedule Payment");
        txt_no_card = findViewById(R.id.txt_no_card);
        cvCalender = findViewById(R.id.cvCalender);
        txtExport = findViewById(R.id.txtExport);
        imgExport = findViewById(R.id.imgExport);
        // The export controls and the date-range card start hidden, so the list uses the range
        // that updateViews sets.
        imgExport.setVisibility(View.GONE);
        txtExport.setVisibility(View.GONE);
        cvCalender.setVisibility(View.GONE);
        ivBack = findViewById(R.id.ivBack);
        tvToDate = findViewById(R.id.tvToDate);
        tvFromDate = findViewById(R.id.tvFromDate);
        llToDate = findViewById(R.id.llToDate);
        llFromDate = findViewById(R.id.llFromDate);

        // Order matters: the adapter must exist and updateViews must set the calendars before the
        // fetch below reads them.
        initAdapter();
        updateViews();
        setListsner();

        wallet_id = getIntent().getStringExtra("wallet_id");
        isFromUbsidiWallet = getIntent().getBooleanExtra("isFromUbsidiWallet", false);

        // First load of the list, using the three-week default range and an empty query.
        fetchWalletTransactionList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_card, menu);// Associate searchable configuration with the SearchView

        MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView  = null;
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchText = query;
                fetchWalletTransactionList();
                // Returning false leaves the SearchView's default submit handling in place after
                // the fetch starts.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text resets the filter and reloads the whole range, so the list
                // does not stay filtered once the box is empty.
                if (newText.isEmpty()) {
                    searchText = "";
                    fetchWalletTransactionList();
                }
                return false;
            }
        });
        if (searchView != null) {
            // Connects the SearchView to this activity's searchable configuration through the
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The adapter starts with an empty list and fills when the first fetch succeeds. Its first
     * click callback does nothing and its second opens the delete confirmation.
     */
    private void initAdapter() {

        schedulePaymentListAdapter = new SchedulePaymentListAdapter(new ArrayList<>(), (index, item) -> {
        }, (index, item) -> {
            // The cast holds because the adapter is only filled with SchedulePaymentModel lists
            // from fetchWalletTransactionList.
            deleteSchedulePaymentDialog((SchedulePaymentModel) item);
        });
        rv_transaction_list.setAdapter(schedulePaymentListAdapter);
    }

    private void setListsner() {
        // imgExport forwards to txtExport, so both controls open the same export dialog.
        txtExport.setOnClickListener(v -> {
            showExportFilterSelection();
        });
        imgExport.setOnClickListener(v -> {
            txtExport.performClick();
        });
        ivBack.setOnClickListener(v -> finish());



        // The picker opens on fromCalendar's current date and is limited to minDate through
        // maxDate. A pick updates the string, the calendar and the label, then reloads.
        llFromDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    this,
                    (DatePicker datePicker, int year, int month, int day) -> {
                        // DatePicker months are zero-based, hence month + 1, and %02d pads to two
                        // digits: month index 2 and day 5 give "-03-05".
                        fromDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                        // Calendar.set changes only the year, month and day, so the time of day
                        // already held by the calendar is kept.
                        fromCalendar.set(year, month, day);
                        tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                        fetchWalletTransactionList();
                    },
                    fromCalendar.get(Calendar.YEAR),
                    fromCalendar.get(Calendar.MONTH),
                    fromCalendar.get(Calendar.DAY_OF_MONTH)
            );

            // maxDate was captured when the activity was created, so the newest date offered is
            // that day.
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();
        });

        // Mirrors the from picker for the end of the range, writing toDate, toCalendar and
        // tvToDate before reloading.
        llToDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    this,
                    (DatePicker datePicker, int year, int month, int day) -> {
                        toDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                        toCalendar.set(year, month, day);
                        tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                        fetchWalletTransactionList();
                    },
                    toCalendar.get(Calendar.YEAR),
                    toCalendar.get(Calendar.MONTH),
                    toCalendar.get(Calendar.DAY_OF_MONTH)
            );

            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();
        });
    }

    /**
     * The link is built from the BASS_TRANSACTIONS endpoint, the business's baas id and
     * "/export/", with from_date, to_date, business_id and format put straight into the query
     * string. The dates arrive in yyyy-MM-dd form from the export dialog.
     */
    private void downloadReport(String fromDate, String toDate, String format) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from_date", fromDate);
        params.put("business_id", merchantBusiness.getId());
        params.put("to_date", toDate);
        params.put("wallet_id", wallet_id);

        String url = ApiEndPoints.Companion.getBASS_TRANSACTIONS() + merchantBusiness.getBaas_id() + "/export/?from_date=" + fromDate + "&to_date=" + toDate + "&business_id=" + merchantBusiness.getId() + "&format=" + format;
        // ACTION_VIEW hands the link to whichever installed app handles it, so the download
        // happens outside this activity.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        // The null check covers a call made before any export dialog has been created.
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Moves fromCalendar 21 days back from its current value and leaves toCalendar at now. For
     * example, on the 25th the range is the 4th to the 25th. The subtraction is relative, so
     * calling this again would move the start back another 21 days.
     */
    private void updateViews() {
        try {
            fromCalendar.add(Calendar.DAY_OF_MONTH, -21);
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            tvFromDate.setText( "From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, builds the query from the shared calendars and searchText, and
     * sends the GET. Each callback dismisses the dialog and updates the list or the empty message.
     */
    private void fetchWalletTransactionList() {
        try {
            progressDialog.show();


            String financialBusinessId = null;

            // financial_business_id is added only when the business has baas_transfer on and a
            // non-empty default baas id. Its value is the business's own id, not the baas id.
            if (merchantBusiness.getBaas_transfer() && !Validators1.isNullOrEmpty(merchantBusiness.getDefault_baas_id())) {
                financialBusinessId = merchantBusiness.getId();
            }

            HashMap<String, String> params = new HashMap<>();
            // nopaginate=1 asks for the whole list in one response, so the adapter receives every
            // match at once.
            params.put("nopaginate", String.valueOf(1));
            // The business's baas id is read again from preferences here and also goes into the
            // request URL below.
            params.put("business_id", myApp.getMyPreferences().getLoggedInBusiness().getBaas_id());
            if(!Validators1.isNullOrEmpty(financialBusinessId)) {
                params.put("financial_business_id", financialBusinessId);
            }
            // Dates come from the calendars in yyyy-MM-dd form, and replace turns any slash
            // separators into dashes.
            params.put("to_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            params.put("from_date", CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            params.put("query", searchText);

            Log.e("paramsparamsparams", "params " + params);

            // The GET goes to the schedule-payment endpoint plus the baas id, with the map as
            // query parameters, and the body is parsed as a list of SchedulePaymentModel.
            AndroidNetworking
                    .get(ApiEndPoints.Companion.getBASS_SCHEDULE_PAYMENT() + myApp.getMyPreferences().getLoggedInBusiness().getBaas_id())
                    .addQueryParameter(params)
                    .build()
                    .getAsObjectList(SchedulePaymentModel.class, new ParsedRequestListener<ArrayList<SchedulePaymentModel>>() {
                        @Override
                        public void onResponse(ArrayList<SchedulePaymentModel> walletListModels) {
                            try {
                                progressDialog.dismiss();
                                Log.e("onResponse", "Walletlist response is " + walletListModels);
                                // On an empty result only the message and the list's visibility
                                // change; the adapter keeps its previous items, hidden.
                                if (walletListModels.isEmpty()) {
                                    txt_no_card.setText("No payment found");
                                    txt_no_card.setVisibility(View.VISIBLE);
                                    rv_transaction_list.setVisibility(View.GONE);
                                } else {
                                    txt_no_card.setVisibility(View.GONE);
                                    rv_transaction_list.setVisibility(View.VISIBLE);
                                    // The adapter gets the new items only when the list is
                                    // non-empty.
                                    schedulePaymentListAdapter.notifyList(walletListModels);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // On error the list is hidden and txt_no_card shows whatever text
                                // it last had, such as "No payment found" from an earlier empty
                                // response.
                                txt_no_card.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                // 401 and 403 show a session message; other codes above 200 show
                                // the server's ApiError message if the body parses, otherwise a
                                // generic one. Codes of 200 or below, such as when no status came
                                // back, get the generic message.
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    ToastUtils.makeLongToast(BassSchedulePaymentListActivity.this, "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError error = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(BassSchedulePaymentListActivity.this, error != null ? error.getMessage() : "Something went wrong!!");
                                } else {
                                    ToastUtils.makeSnackToast(BassSchedulePaymentListActivity.this, "Something went wrong!!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on each call. Four period options are hidden and "this week" is
     * pre-checked, so by default the export range is the current Sunday to Saturday. It writes to
     * the activity's fromCalendar and toCalendar without updating the activity's date labels.
     */
    private void showExportFilterSelection() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_export_filter);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        ImageView imgClose = dialog.findViewById(R.id.img_close);
        MaterialButton btnExportAsExcel = dialog.findViewById(R.id.btnExportAsExcel);
        MaterialButton btnExportAsPdf = dialog.findViewById(R.id.btnExportAsPdf);
        RadioGroup rdTimePeriods = dialog.findViewById(R.id.rdTimePeriods);
        RadioButton rdLast6Months = dialog.findViewById(R.id.rdLast6Months);
        RadioButton rdLast3Months = dialog.findViewById(R.id.rdLast3Months);
        RadioButton rdLastMonth = dialog.findViewById(R.id.rdLastMonth);
        RadioButton rdThisWeek = dialog.findViewById(R.id.rdThisWeek);
        AtomicReference<String> fromDate = new AtomicReference<>("2019-06-01");
        AtomicReference<String> toDate = new AtomicReference<>("2020-12-31");
        RadioButton rdCurrentMonth = dialog.findViewById(R.id.rdCurrentMonth);
        rdCurrentMonth.setVisibility(View.GONE);
        rdLastMonth.setVisibility(View.GONE);
        rdLast3Months.setVisibility(View.GONE);
        rdLast6Months.setVisibility(View.GONE);
        // This runs before the change listener is attached, so it does not fire the listener; the
        // initial week values are set directly below.
        rdThisWeek.setChecked(true);

        CardView cvCalender = dialog.findViewById(R.id.cvCalender);
        TextView tvToDate = dialog.findViewById(R.id.tvToDate);
        TextView tvFromDate = dialog.findViewById(R.id.tvFromDate);
        RelativeLayout llToDate = dialog.findViewById(R.id.llToDate11);
        RelativeLayout llFromDate = dialog.findViewById(R.id.llFromDate11);

        //Set initial values
        fromCalendar.setTime(Calendar.getInstance().getTime());
        // Moves to Sunday and Saturday of the current week, the week starting on Sunday. On a
        // Wednesday the 10th the range is Sunday the 7th to Saturday the 13th.
        fromCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        toCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        fromCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        toCalendar.setTime(Calendar.getInstance().getTime());
        toCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        // Every branch except the custom one resets the calendars from now and rewrites both
        // holders. The custom branch only shows the date card, so the holders keep the last range
        // until a date is picked.
        rdTimePeriods.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == R.id.rdThisWeek) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                fromCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                toCalendar.setTime(Calendar.getInstance().getTime());
                toCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (group.getCheckedRadioButtonId() == R.id.rdCurrentMonth) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // Current month: from the first day of this month to now.
                fromCalendar.set(Calendar.DAY_OF_MONTH, fromCalendar.getActualMinimum(Calendar.DATE));
                toCalendar.setTime(Calendar.getInstance().getTime());
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (group.getCheckedRadioButtonId() == R.id.rdLast3Months) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // "Last 3 months" is counted as exactly 90 days back from now, not as calendar
                // months.
                fromCalendar.add(Calendar.DATE, -90);
                toCalendar.setTime(Calendar.getInstance().getTime());
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));

            } else if (group.getCheckedRadioButtonId() == R.id.rdLastMonth) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // Last month: moves back one month and to day 1. toCalendar goes to the same month
                // and takes its day count from fromCalendar, so a March today gives 1 to 28 or 29
                // February.
                fromCalendar.add(Calendar.MONTH, -1);
                fromCalendar.set(Calendar.DAY_OF_MONTH, 1);

                toCalendar.setTime(Calendar.getInstance().getTime());
                toCalendar.add(Calendar.MONTH, -1);
                toCalendar.set(Calendar.DAY_OF_MONTH, fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));

            } else if (group.getCheckedRadioButtonId() == R.id.rdCustom) {
                cvCalender.setVisibility(View.VISIBLE);
            } else if (group.getCheckedRadioButtonId() == R.id.rdLast6Months) {
                // Last six months: counted as 180 days back from now, with the end at the current
                // time.
                fromCalendar.setTime(Calendar.getInstance().getTime());
                cvCalender.setVisibility(View.GONE);
                fromCalendar.add(Calendar.DATE, -180);
                toCalendar.add(Calendar.DATE, fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                toCalendar.setTime(Calendar.getInstance().getTime());
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));

            }
        });

        // c is the moment the dialog opens; both pickers here start on that day and cannot go past
        // it.
        Calendar c = Calendar.getInstance();
        // A custom start date updates fromCalendar and the label, then rewrites both holders from
        // the calendars so the pair stays consistent with the current end date.
        llFromDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    BassSchedulePaymentListActivity.this,
                    (DatePicker datePicker, int year, int month, int day) -> {
                        fromDate.set(year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day));
                        fromCalendar.set(year, month, day);
                        tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                        fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                        toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));

                    },
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );

            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        });

        // A custom end date mirrors the start picker: it updates toCalendar and the label, then
        // rewrites both holders.
        llToDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    BassSchedulePaymentListActivity.this,
                    (DatePicker datePicker, int year, int month, int day) -> {
                        toDate.set(year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day));
                        toCalendar.set(year, month, day);
                        tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                        fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                        toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));

                    },
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );

            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        });

        // The holders are read at click time, so the export uses the latest option or date picked.
        btnExportAsExcel.setOnClickListener(view -> downloadReport(fromDate.get(), toDate.get(), "excel"));
        btnExportAsPdf.setOnClickListener(view -> downloadReport(fromDate.get(), toDate.get(), "pdf"));
        // Closing the dialog does not restore the calendars, so the range it set stays in place
        // for the next list fetch.
        imgClose.setOnClickListener(view -> dialog.dismiss());
        window.setGravity(Gravity.CENTER);
        // Full width, content height, centered; the transparent background lets the layout's own
        // shape show. The attributes are applied before show.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Reuses the logout dialog layout with its animation hidden and its first info line made
     * invisible. The dialog cannot be cancelled, so only Cancel or Confirm closes it.
     */
    private void deleteSchedulePaymentDialog(SchedulePaymentModel model) {
        try {
            AlertDialog dialogLogout = new AlertDialog.Builder(this).create();
            // requireNonNull throws if the dialog has no window; the catch below then swallows it
            // and no dialog appears.
            Objects.requireNonNull(dialogLogout.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogLayout = inflater.inflate(R.layout.dialog_logout, null);

            LottieAnimationView animation_view = dialogLayout.findViewById(R.id.animation_view);
            animation_view.setVisibility(View.GONE);
            TextView tvInfo1 = dialogLayout.findViewById(R.id.tvInfo1);
            TextView tvInfo = dialogLayout.findViewById(R.id.tvInfo);
            TextView tvCancel = dialogLayout.findViewById(R.id.tvCancel);
            TextView tvConfirm = dialogLayout.findViewById(R.id.tvConfirm);

            tvInfo1.setVisibility(View.INVISIBLE);
            tvInfo.setText("Are you sure you want to delete?");
            tvConfirm.setOnClickListener(v -> {
                // The delete request is asynchronous, so the dialog closes right away while the
                // request runs.
                deleteBassSchedulePaymentApiCall(model);
                dialogLogout.dismiss();
            });
            tvCancel.setOnClickListener(v -> {
                dialogLogout.dismiss();
            });

            dialogLogout.setView(dialogLayout);
            dialogLogout.setCancelable(false);
            dialogLogout.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a DELETE to the schedule-payment endpoint plus the model's id. The response body is
     * parsed as WalletListModel but not read; on success the list is reloaded with the current
     * range and query.
     */
    private void deleteBassSchedulePaymentApiCall(SchedulePaymentModel model) {
        try {
            progressDialog.show();
            String wallet_url = ApiEndPoints.Companion.getBASS_SCHEDULE_PAYMENT()+model.getId();
            Log.e("wallet_id", "wallet_id "+wallet_url);
            AndroidNetworking.delete(wallet_url)
                    .build()
                    .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                        @Override
                        public void onResponse(WalletListModel walletListModel) {
                            try {
                                progressDialog.dismiss();
                                fetchWalletTransactionList();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Uses the same status-code messages as the list fetch, but leaves the
                            // list and empty-message visibility as they were.
                            try {
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    ToastUtils.makeLongToast(BassSchedulePaymentListActivity.this, "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError error = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(BassSchedulePaymentListActivity.this, error != null ? error.getMessage() : "Something went wrong!!");
                                } else {
                                    ToastUtils.makeSnackToast(BassSchedulePaymentListActivity.this, "Something went wrong!!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
