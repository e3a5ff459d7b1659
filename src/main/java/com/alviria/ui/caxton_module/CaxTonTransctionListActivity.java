/*
 * Shows a wallet's or pouch's transaction history for a chosen date range and search text, and
 * lets the user export a report of it as Excel or PDF. initViews sets the default range to the
 * last 21 days, reads the wallet id and mode flag from the launching intent, and fetches the list.
 * Each later change of range or search refetches the whole list from one of two endpoints picked
 * by that flag. The export dialog keeps its own range, asks a report endpoint for a transaction
 * count in it, and only opens the export URL through an ACTION_VIEW intent when that count is
 * above zero. The field calendars, search text, mode flag and open dialog are the state shared
 * between these steps.
 */
package com.alviria.ui.caxton_module;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.stripe.stripeterminal.external.api.ApiError;
import com.alviria.R;
import com.alviria.data.model.CaxTonTransactionListModel;
import com.alviria.data.network.ApiEndPoints;
import com.alviria.ui.base.BaseActivity;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Setup runs through BaseActivity's setXML and initViews hooks; progressDialog and
 * merchantBusinesses are not declared here and must be ready before any fetch or export runs.
 */
public class CaxTonTransctionListActivity extends BaseActivity {

    /**
     * Selects the pouch endpoints instead of the wallet endpoints, in both the list fetch and the
     * export; read from the intent extra, false when absent.
     */
    private boolean isFromUbsidiWallet = false;
    /**
     * These calendars define the range the list fetch sends; updateViews moves fromCalendar back
     * 21 days, toCalendar stays at creation time, and the pickers overwrite either one.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    /**
     * yyyy-MM-dd strings kept alongside the calendars; updateViews replaces these starting values
     * with the computed default range before the first fetch.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";
    /**
     * Sent as wallet_id on every list and report request; replaced in initViews by the intent
     * extra.
     */
    private String wallet_id = "";
    /**
     * Sent as the "query" parameter; an empty string means no search filter.
     */
    private String searchText = "";
    /**
     * minDate becomes 21 days before creation in initViews and is the earliest day every picker
     * here allows; maxDate stays at creation time and caps the two main pickers.
     */
    Calendar minDate = Calendar.getInstance();
    Calendar maxDate = Calendar.getInstance();
    private CaxTonRecentTransactionAdapter caxTonRecentTransactionAdapter;
    RecyclerView rv_transaction_list;
    TextView txt_no_card;
    TextView txtExport;
    private ImageView imgExport;
    private ImageView ivBack;
    TextView tvToDate;
    TextView tvFromDate;
    RelativeLayout llToDate;
    RelativeLayout llFromDate;
    /**
     * Current export dialog, held in a field so the download callbacks can close it.
     */
    Dialog dialog;

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_cax_ton_transaction_list);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Moves minDate back the same 21 days updateViews uses for the default start, so the
        // default from date is also the earliest one a picker offers.
        minDate.add(Calendar.DATE, -21);
        rv_transaction_list = findViewById(R.id.rv_transaction_list);
        txt_no_card = findViewById(R.id.txt_no_card);
        txtExport = findViewById(R.id.txtExport);
        imgExport = findViewById(R.id.imgExport);
        ivBack = findViewById(R.id.ivBack);
        tvToDate = findViewById(R.id.tvToDate);
        tvFromDate = findViewById(R.id.tvFromDate);
        llToDate = findViewById(R.id.llToDate);
        llFromDate = findViewById(R.id.llFromDate);
        // Order matters: the adapter must exist before a fetch can deliver rows, and wallet_id and
        // the flag are read before the first fetch so that request carries them.
        initAdapter();
        updateViews();
        setListsner();
        wallet_id= getIntent().getStringExtra("wallet_id");
        isFromUbsidiWallet = getIntent().getBooleanExtra("isFromUbsidiWallet",false);
        fetchWalletTransactionList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_card, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        // Submit stores the query and refetches; a text change refetches only when the box is
        // cleared, so typing alone sends no request and clearing restores the unfiltered list.
        // Returning false keeps the SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchText = query;
                fetchWalletTransactionList();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty()) {
                    searchText = "";
                    fetchWalletTransactionList();
                }
                return false;
            }
        });
        if (searchView != null) {
            // Links the view to this activity's searchable configuration through the
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void initAdapter() {
        // Starts with an empty list and a click listener that does nothing; rows arrive through
        // notifyList after each successful fetch.
        caxTonRecentTransactionAdapter = new CaxTonRecentTransactionAdapter(new ArrayList<>(), (view1, pos) -> {

        });
        rv_transaction_list.setAdapter(caxTonRecentTransactionAdapter);
    }

    private void setListsner() {
        txtExport.setOnClickListener(v -> showExportFilterSelection());
        // The icon forwards to the text's click handler, so both open the same export dialog.
        imgExport.setOnClickListener(v -> txtExport.performClick());
        ivBack.setOnClickListener(v -> finish());
        // The picker opens on the current from day; the choice is written to the fromDate string
        // and to fromCalendar, with month + 1 because picker months are zero based, e.g. month 2
        // and day 7 give "-03-07". The fetch that follows reads the calendar.
        llFromDate.setOnClickListener(v -> new DatePickerDialog(CaxTonTransctionListActivity.this, R.style.datepicker, (view, year, month, dayOfMonth) -> {
            fromDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", (dayOfMonth));
            fromCalendar.set(year, month, dayOfMonth);
            tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            fetchWalletTransactionList();
        }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DATE)) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                getDatePicker().setMinDate(minDate.getTimeInMillis());
                getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            }
        }.show());

        // Works like the from picker but for the end of the range; the two pickers are set
        // separately and each choice triggers its own refetch.
        llToDate.setOnClickListener(v -> new DatePickerDialog(CaxTonTransctionListActivity.this, R.style.datepicker, (view, year, month, dayOfMonth) -> {
            toDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", (dayOfMonth));
            toCalendar.set(year, month, dayOfMonth);
            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            fetchWalletTransactionList();
        }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DATE)) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                getDatePicker().setMinDate(minDate.getTimeInMillis());
                getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            }
        }.show());
    }

    /**
     * Builds two things from one range: query params for a GET to the report or pouch count
     * endpoint, and a full export URL with the format appended. The pouch export URL carries no
     * wallet_id, while the count request always does. Dates are concatenated as given, in
     * yyyy-MM-dd from the dialog.
     */
    private void downloadReport(String fromDate, String toDate, String format) {
        // Shown here and dismissed in both callbacks below.
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("from_date", fromDate);
        params.put("business_id", merchantBusinesses.getId());
        params.put("to_date", toDate);
        params.put("wallet_id", wallet_id);
        String getUrl = "";
        if (isFromUbsidiWallet){
            getUrl = ApiEndPoints.Companion.getPOUCH_REPORT_EXPORT() + "?from_date=" + fromDate + "&to_date=" + toDate +
                    "&business_id=" + merchantBusinesses.getId() + "&format=" + format ;
        }else {
            getUrl = ApiEndPoints.Companion.getTRANSACTION_REPORT_EXPORT() + "?from_date=" + fromDate + "&to_date=" + toDate +
                    "&business_id=" + merchantBusinesses.getId() + "&wallet_id=" + wallet_id + "&format=" + format;
        }
        // The count endpoint is queried first; the export URL is only opened when there are transactions.
        final String url = isFromUbsidiWallet ? ApiEndPoints.Companion.getPOUCH_COUNT() : ApiEndPoints.Companion.getTRANSACTION_REPORT();
        // Copied into a local the anonymous listener can capture.
        String url1 = getUrl;
        AndroidNetworking.get(url).addQueryParameter(params).build().getAsObject(CaxTonTransactionListModel.class, new ParsedRequestListener<CaxTonTransactionListModel>() {
            @Override
            public void onResponse(CaxTonTransactionListModel model) {
                try {
                    progressDialog.dismiss();
                    Log.e("getUrlgetUrl", "getUrlgetUrl " + url1);
                    // A count of zero or less keeps the export dialog open and only shows a toast,
                    // so the user can pick another range.
                    if (model.no_of_transactions > 0) {
                        // ACTION_VIEW hands the export URL to whichever installed app handles it;
                        // the report is fetched there, not by this activity.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url1));
                        startActivity(intent);
                        Log.e("onResponse", "Walletlist response is " + model);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        ToastUtils.makeLongToast(CaxTonTransctionListActivity.this, "Transactions not found");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ANError anError) {
                try {
                    progressDialog.dismiss();
                    // Unlike the zero-count case, an error closes the export dialog.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // 401 and 403 show a session message; other codes above 200 parse the error
                    // body as ApiError and show its message or a generic text if parsing gives
                    // null; codes of 200 or less show the generic text.
                    if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                        ToastUtils.makeLongToast(CaxTonTransctionListActivity.this, "Session expired");
                    } else {
                        if (anError.getErrorCode() > 200) {
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(CaxTonTransctionListActivity.this, apiError != null ? apiError.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(CaxTonTransctionListActivity.this, "Something went wrong!!");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called once from initViews; each call shifts fromCalendar back another 21 days, so repeating
     * it would push the start further out. With toCalendar at now, the default range is the last
     * 21 days up to today, shown as dd/MM/yyyy and stored as yyyy-MM-dd.
     */
    private void updateViews() {
        try {
            fromCalendar.add(Calendar.DATE, -21);
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the whole list at once (nopaginate=1) for the field calendars' range, the search
     * text and the wallet, then replaces what the adapter shows. Start-up, search and both pickers
     * all call this; each call shows the progress dialog, which only the callbacks dismiss.
     */
    private void fetchWalletTransactionList() {
        try {
            progressDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusinesses.getId());
            params.put("wallet_id", wallet_id);
            params.put("nopaginate", String.valueOf(1));
            if (isFromUbsidiWallet) {
                // is_admin=0 is added only to pouch history requests.
                params.put("is_admin", String.valueOf(0));
            }
            // Dates come from the calendars, not the string fields, formatted yyyy-MM-dd; replace
            // turns any slash into a dash.
            params.put("to_date", CommonFunctions.formatMiliToDesireFormat(this.toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            params.put("from_date", CommonFunctions.formatMiliToDesireFormat(this.fromCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            params.put("not_status", "1");
            // Sent even when empty, as an empty query value.
            params.put("query", searchText);
            Log.e("paramsparamsparams", "params " + params);
            AndroidNetworking.get(!isFromUbsidiWallet ? ApiEndPoints.Companion.getWALLET_TRANSACTION() : ApiEndPoints.Companion.getPOUCH_HISTORIES()).addQueryParameter(params).build().getAsObjectList(CaxTonTransactionListModel.class, new ParsedRequestListener<ArrayList<CaxTonTransactionListModel>>() {
                @Override
                public void onResponse(ArrayList<CaxTonTransactionListModel> models) {
                    try {
                        progressDialog.dismiss();
                        Log.e("onResponse", "Walletlist response is " + models);
                        // An empty result shows the no-data text and hides the list without
                        // clearing the adapter, so the earlier rows stay in it while hidden.
                        if (models.isEmpty()) {
                            txt_no_card.setVisibility(View.VISIBLE);
                            rv_transaction_list.setVisibility(View.GONE);
                        } else {
                            txt_no_card.setVisibility(View.GONE);
                            rv_transaction_list.setVisibility(View.VISIBLE);
                            caxTonRecentTransactionAdapter.notifyList(models,isFromUbsidiWallet);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        // Any error switches to the no-data view first, then picks its message by
                        // the same code rules as downloadReport.
                        txt_no_card.setVisibility(View.VISIBLE);
                        rv_transaction_list.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            ToastUtils.makeLongToast(CaxTonTransctionListActivity.this, "Session expired");
                        } else {
                            if (anError.getErrorCode() > 200) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(CaxTonTransctionListActivity.this, apiError != null ? apiError.getMessage() : "Something went wrong!!");
                            } else {
                                ToastUtils.makeSnackToast(CaxTonTransctionListActivity.this, "Something went wrong!!");
                            }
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
     * Builds a new dialog on each call and stores it in the field. Its local fromDate, toDate and
     * calendars shadow the fields, so choices made here never change the list on screen and reach
     * only downloadReport.
     */
    private void showExportFilterSelection() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_export_filter);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        ImageView img_close = dialog.findViewById(R.id.img_close);
        MaterialButton btnExportAsExcel = dialog.findViewById(R.id.btnExportAsExcel);
        MaterialButton btnExportAsPdf = dialog.findViewById(R.id.btnExportAsPdf);
        RadioGroup rdTimePeriods = dialog.findViewById(R.id.rdTimePeriods);
        RadioButton rdLast6Months = dialog.findViewById(R.id.rdLast6Months);
        RadioButton rdLast3Months = dialog.findViewById(R.id.rdLast3Months);
        RadioButton rdLastMonth = dialog.findViewById(R.id.rdLastMonth);
        RadioButton rdThisWeek = dialog.findViewById(R.id.rdThisWeek);
        // AtomicReference lets the lambdas below replace the strings, since captured locals must
        // be effectively final; these start values are overwritten a few lines down with this
        // week's range.
        AtomicReference<String> fromDate = new AtomicReference<>("2019-06-01");
        AtomicReference<String> toDate = new AtomicReference<>("2020-12-31");
        RadioButton rdCurrentMonth = dialog.findViewById(R.id.rdCurrentMonth);
        // With these four hidden, This week starts checked and any other options in the layout,
        // such as rdCustom, stay visible; the branches for the hidden ones run only if they are
        // checked another way.
        rdCurrentMonth.setVisibility(View.GONE);
        rdLastMonth.setVisibility(View.GONE);
        rdLast3Months.setVisibility(View.GONE);
        rdLast6Months.setVisibility(View.GONE);
        rdThisWeek.setChecked(true);
        CardView cvCalender = dialog.findViewById(R.id.cvCalender);
        TextView tvToDate = dialog.findViewById(R.id.tvToDate);
        TextView tvFromDate = dialog.findViewById(R.id.tvFromDate);
        RelativeLayout llToDate = dialog.findViewById(R.id.llToDate11);
        RelativeLayout llFromDate = dialog.findViewById(R.id.llFromDate11);
        // The dialog's own calendars, so the range fetchWalletTransactionList sends stays the
        // one shown on screen.
        Calendar fromCalendar = Calendar.getInstance(), toCalendar = Calendar.getInstance();
        fromCalendar.setTime(Calendar.getInstance().getTime());
        // Sunday must be set as first day before DAY_OF_WEEK is set, so 1 gives this week's Sunday
        // and 7 its Saturday; on a Wednesday, from moves back three days and to forward three.
        fromCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        toCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        fromCalendar.set(Calendar.DAY_OF_WEEK, 1);
        toCalendar.setTime(Calendar.getInstance().getTime());
        toCalendar.set(Calendar.DAY_OF_WEEK, 7);
        fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        // Each preset branch resets from today and recomputes both strings; the custom branch only
        // shows the calendar card and keeps the last range until a picker changes it.
        rdTimePeriods.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == R.id.rdThisWeek) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                fromCalendar.set(Calendar.DAY_OF_WEEK, 1);
                toCalendar.setTime(Calendar.getInstance().getTime());
                toCalendar.set(Calendar.DAY_OF_WEEK, 7);
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (group.getCheckedRadioButtonId() == R.id.rdCurrentMonth) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // Current month: from the first day of this month up to now.
                fromCalendar.set(Calendar.DAY_OF_MONTH, fromCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                toCalendar.setTime(Calendar.getInstance().getTime());
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (group.getCheckedRadioButtonId() == R.id.rdLast3Months) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // Last 3 months is a fixed 90 days back, not three calendar months.
                fromCalendar.add(Calendar.DAY_OF_MONTH, -90);
                toCalendar.setTime(Calendar.getInstance().getTime());
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (group.getCheckedRadioButtonId() == R.id.rdLastMonth) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // Last month: both calendars step back one month; from goes to day 1 and to goes
                // to that month's last day, read from fromCalendar since both now sit in the same
                // month, e.g. 30 for a 30-day month.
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
                // Last 6 months is 180 days back; toCalendar ends at now because setTime runs
                // after the add.
                fromCalendar.setTime(Calendar.getInstance().getTime());
                cvCalender.setVisibility(View.GONE);
                fromCalendar.add(Calendar.DATE, -180);
                toCalendar.add(Calendar.DAY_OF_MONTH, fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                toCalendar.setTime(Calendar.getInstance().getTime());
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            }
        });
        // Fixed when the dialog opens: the custom pickers start on this day and cannot go past it,
        // while minDate still bounds them below, so custom dates fall within the last 21 days.
        Calendar c = Calendar.getInstance();
        llFromDate.setOnClickListener(v -> new DatePickerDialog(CaxTonTransctionListActivity.this, R.style.datepicker, (view, year, monthOfYear, dayOfMonth) -> {
            // The string is set from the picked values and then reformatted from the calendar;
            // toDate is also recomputed from toCalendar, so after one pick both strings match both
            // calendars, with the other end still at whatever range was last chosen.
            fromDate.set(year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", (dayOfMonth)));
            fromCalendar.set(year, monthOfYear, dayOfMonth);
            tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                getDatePicker().setMinDate(minDate.getTimeInMillis());
                getDatePicker().setMaxDate(c.getTimeInMillis());
            }
        }.show());

        llToDate.setOnClickListener(v -> new DatePickerDialog(CaxTonTransctionListActivity.this, R.style.datepicker, (view, year, monthOfYear, dayOfMonth) -> {
            toDate.set(year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", (dayOfMonth)));
            toCalendar.set(year, monthOfYear, dayOfMonth);
            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                getDatePicker().setMinDate(minDate.getTimeInMillis());
                getDatePicker().setMaxDate(c.getTimeInMillis());
            }
        }.show());
        // Both buttons send the dialog's current range along with the format text that
        // downloadReport appends to the export URL.
        btnExportAsExcel.setOnClickListener(view -> {
            downloadReport(fromDate.get(), toDate.get(), "excel");
        });
        btnExportAsPdf.setOnClickListener(view -> {
            downloadReport(fromDate.get(), toDate.get(), "pdf");
        });
        img_close.setOnClickListener(v -> dialog.dismiss());

        // Layout params are applied before show: full width, content height, centered, with the
        // dialog animation; the transparent window background lets the layout's own background
        // show through.
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

}
