/*
 * Shows a business's top-up transactions for a date range, grouped under per-day header rows, and
 * exports one card's issuing transactions as Excel or PDF. initViews reads the card from the
 * intent, sets a default window of the last 60 days through updateViews, wires the listeners and
 * runs the first fetchTransactionList. Filter chips, date pickers, the search box and onResume
 * each change the shared fromCalendar, toCalendar or searchText and then call fetchTransactionList
 * again, which reads only those values when it builds the query. The export dialog rewrites the
 * same two calendars before downloadReport checks the transaction count and opens the export URL.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.kodmap.library.kmrecyclerviewstickyheader.KmHeaderItemDecoration;
import com.stripe.stripeterminal.external.api.ApiError;
import com.alviria.R;
import com.alviria.data.model.CaxTonTransactionListModel;
import com.alviria.data.model.SelectedBusiness;
import com.alviria.data.network.ApiEndPoints;
import com.alviria.ui.base.BaseActivity;
import com.alviria.ui.report.ReportSelectionAdapter;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ExtensionsKt;
import com.alviria.utils.ToastUtils;
import com.alviria.utils.Validators1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Relies on myApp and progressDialog from BaseActivity. Every request here shows progressDialog,
 * and each of its callbacks dismisses it.
 */
public class IssuingTopUpTransactionActivity extends BaseActivity {
    /**
     * rv_transaction_list shows the grouped top-ups, and rv_filter_list is the horizontal row of
     * preset range chips.
     */
    RecyclerView rv_transaction_list, rv_filter_list;
    private TextView tvFromDate;
    private TextView tvToDate;
    private ImageView ivBack;
    private ImageView imgExport;
    private TextView txtExport;
    /**
     * Kept as a field so that downloadReport's callbacks can dismiss the export dialog. It is null
     * until showExportFilterSelection first runs.
     */
    Dialog dialog;
    private RelativeLayout llFromDate;
    private RelativeLayout llToDate;
    TextView txt_no_transaction;
    SelectedBusiness merchantBusiness;
    private RecyclerViewTopUpAdapter adapter;
    private ReportSelectionAdapter reportSelectionAdapter;
    private KmHeaderItemDecoration kmHeaderItemDecoration;
    CardView cvCalender;
    /**
     * These two calendars are the date range that every list fetch sends. Chips, pickers,
     * updateViews and the export dialog all change them in place rather than replacing them.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    /**
     * The pickers and updateViews keep these strings in yyyy-MM-dd form, but fetchTransactionList
     * never reads them. They only gate the picker min and max limits.
     */
    private String fromDate = "2019-06-01", toDate = "2020-12-31";
    /**
     * Empty means no search filter. It is sent as the query parameter on every fetch.
     */
    private String searchText = "";
    /**
     * Parsed from the issuing_obj JSON extra. Only its card_id is read, and only by
     * downloadReport.
     */
    private IssuingCardListModel issuingCardListModel;
    private String userBankId = "";

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_cax_ton_bank_transaction_list);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Gson returns null for a null JSON string, so a missing extra only shows up once an
        // export reads card_id.
        issuingCardListModel = new Gson().fromJson(getIntent().getStringExtra("issuing_obj"), IssuingCardListModel.class);
        merchantBusiness = myApp.getMyPreferences().getLoggedInBusiness();
        userBankId = myApp.getMyPreferences().getLoggedInBusiness().getFinance_user_id();
        rv_transaction_list = findViewById(R.id.rv_transaction_list);
        txt_no_transaction = findViewById(R.id.txt_no_card);
        llToDate = findViewById(R.id.llToDate);
        llFromDate = findViewById(R.id.llFromDate);

        tvToDate = findViewById(R.id.tvToDate);
        ivBack = findViewById(R.id.ivBack);
        imgExport = findViewById(R.id.imgExport);
        txtExport = findViewById(R.id.txtExport);
        tvFromDate = findViewById(R.id.tvFromDate);
        rv_filter_list = findViewById(R.id.rv_filter_list);
        cvCalender = findViewById(R.id.cvCalender);
        txtExport.setVisibility(View.GONE);
        imgExport.setVisibility(View.GONE);
        // initAdapter must run first so the response has an adapter to fill. updateViews must run
        // before fetchTransactionList so the first request covers the last 60 days instead of only
        // today.
        initAdapter();
        updateViews();
        setListsner();

        fetchTransactionList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_card, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        final SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (myActionMenuItem != null) {
            searchView = (SearchView) myActionMenuItem.getActionView();
        }
        // Only submitting runs a search; typing just edits the box. Clearing the box back to empty
        // resets searchText and reloads the unfiltered list.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchText = query;
                fetchTransactionList();
                // Returning false lets the SearchView also carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty()) {
                    searchText = "";
                    fetchTransactionList();
                }
                return false;
            }
        });
        if (searchView != null) {
            // Links the view to the searchable configuration registered for this activity.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds both lists. The first is the transaction adapter, with a no-op click callback and a
     * header decoration driven by that adapter. The second is the chip adapter, whose callback
     * maps the chosen preset onto the two calendars.
     */
    private void initAdapter() {
        adapter = new RecyclerViewTopUpAdapter((selectedItem, type) -> {});
        kmHeaderItemDecoration = new KmHeaderItemDecoration(adapter);
        rv_transaction_list.setAdapter(adapter);
        rv_transaction_list.addItemDecoration(kmHeaderItemDecoration);
        reportSelectionAdapter = new ReportSelectionAdapter(this, ExtensionsKt.prepareReportFilterList(this, true), (appIntroModel) -> {
            // Only the Custom chip shows the calendar card. That branch sets no dates and fetches
            // nothing, leaving the user to pick dates through llFromDate and llToDate.
            if (appIntroModel.getTitle().equals(getString(R.string.custom))) {
                cvCalender.setVisibility(View.VISIBLE);
            } else {
                cvCalender.setVisibility(View.GONE);
            }
            // Chips are matched by title, so every chip whose title differs from the tapped one is
            // cleared. The tapped chip is marked afterwards, which gives single selection.
            for (int i = 0; i < reportSelectionAdapter.getAppIntroList().size(); i++) {
                if (!appIntroModel.getTitle().equals(reportSelectionAdapter.getAppIntroList().get(i).getTitle())) {
                    reportSelectionAdapter.getAppIntroList().get(i).setSelected(false);
                }
            }
            // Titles are trimmed and compared with string resources. A title that matches none of
            // these branches only changes the selection.
            if (appIntroModel.getTitle().trim().equals(getString(R.string.today))) {
                // Both calendars become now, so the query sends today's date as both from_date and
                // to_date.
                fromDate = ExtensionsKt.toAny(Calendar.getInstance(Locale.getDefault()).getTime(), ExtensionsKt.getYyyyMMdd());
                toCalendar.setTime(Calendar.getInstance(Locale.getDefault()).getTime());
                fromCalendar.setTime(Calendar.getInstance(Locale.getDefault()).getTime());
                fetchTransactionList();
            } else if (appIntroModel.getTitle().trim().equals(getString(R.string.yesterday))) {
                // The same day, one day back, goes into both calendars.
                Calendar c = Calendar.getInstance(Locale.getDefault());
                c.add(Calendar.DATE, -1);
                toCalendar.setTime(c.getTime());
                fromCalendar.setTime(c.getTime());
                fetchTransactionList();
            } else if (appIntroModel.getTitle().trim().equals(getString(R.string.this_week))) {
                Calendar c = Calendar.getInstance(Locale.getDefault());
                // Calendar resolves these days within the current week using its first day of
                // week, set to Sunday here, so this spans Sunday to Saturday of this week in any
                // locale.
                c.setFirstDayOfWeek(Calendar.SUNDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                fromCalendar.setTime(c.getTime());
                c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                toCalendar.setTime(c.getTime());
                fetchTransactionList();
            } else if (appIntroModel.getTitle().trim().equals(getString(R.string.this_month))) {
                Calendar c = Calendar.getInstance(Locale.getDefault());
                // For a 30-day month this sets day 1 and then day 30 on the same calendar, so the
                // range is the whole current month with the time of day kept from now.
                c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
                fromCalendar.setTime(c.getTime());
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                toCalendar.setTime(c.getTime());
                fetchTransactionList();
            } else if (appIntroModel.getTitle().trim().equals(getString(R.string.one_year))) {
                // Year to date: toCalendar takes now first, then c moves to day 1 of the current
                // year for fromCalendar.
                Calendar c = Calendar.getInstance(Locale.getDefault());
                toCalendar.setTime(c.getTime());
                c.add(Calendar.YEAR, 0);
                c.set(Calendar.DAY_OF_YEAR, 1);
                fromCalendar.setTime(c.getTime());
                fetchTransactionList();
            }
            // The tapped chip is marked selected after the loop, and the whole chip list is
            // redrawn to show the change.
            appIntroModel.setSelected(true);
            reportSelectionAdapter.notifyDataSetChanged();
            // The callback must return a value, so null is returned.
            return null;
        });
        rv_filter_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_filter_list.setAdapter(reportSelectionAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A preferences flag lets another screen ask for a reload. The flag is cleared before
        // fetching, so each request reloads once, and the myApp null check skips all of this when
        // myApp is absent.
        if (myApp != null && myApp.getMyPreferences().isRefreshOnResume()) {
            myApp.getMyPreferences().setRefreshOnResume(false);
            fetchTransactionList();
        }
    }

    private void setListsner() {
        // The From picker opens on fromCalendar's date and cannot go past toCalendar. Picking a
        // day writes fromDate, updates fromCalendar and its label, and refetches.
        llFromDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, (view1, year, month, dayOfMonth) -> {
                // month is zero-based, hence the + 1, and %02d pads to two digits: month 0 with
                // day 5 gives -01-05.
                fromDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth);
                // set(year, month, day) keeps the calendar's existing time of day.
                fromCalendar.set(year, month, dayOfMonth);
                tvFromDate.setText("From: " +
                        CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fetchTransactionList();
            }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            // The limit is applied after show, using toCalendar's current value. toDate is only
            // checked for being non-empty.
            if (!Validators1.isNullOrEmpty(toDate)) {
                datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }
        });
        // Works like the From picker, except that the To date cannot fall before fromCalendar.
        llToDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, (view, year, monthOfYear, dayOfMonth) -> {
                toDate = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                toCalendar.set(year, monthOfYear, dayOfMonth);
                tvToDate.setText("To: " +
                        CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fetchTransactionList();
            }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            if (!Validators1.isNullOrEmpty(fromDate)) {
                datePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }
        });
        ivBack.setOnClickListener(view -> finish());
        // The export icon forwards to the text's click handler, so both open the same dialog.
        txtExport.setOnClickListener(view -> {
            showExportFilterSelection();
        });
        imgExport.setOnClickListener(view -> {
            txtExport.performClick();
        });
    }

    /**
     * Runs once at start-up while both calendars still hold now, so fromCalendar ends up 60 days
     * back and toCalendar stays at today. Both strings and both labels are then derived from the
     * calendars, so they agree on first display.
     */
    private void updateViews() {
        try {
            fromCalendar.add(Calendar.DATE, -60);
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            tvToDate.setText("To: " +
                    CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            tvFromDate.setText("From: " +
                    CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the top-up endpoint with the range from the two calendars, the search text, the
     * business id and nopaginate set to 1. The result replaces the adapter contents.
     */
    private void fetchTransactionList() {
        try {
            progressDialog.show();
            HashMap params = new HashMap<>();
            // replace turns any slashes into dashes and leaves plain yyyy-MM-dd output unchanged.
            params.put("to_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            params.put("from_date", CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            params.put("query", searchText);
            params.put("business_id", merchantBusiness.getId());
            params.put("nopaginate", "1");
            Log.e("TAG", "fetchTransactionList: params -> " + params);
            AndroidNetworking.get(ApiEndPoints.Companion.getTOPUPTRANSACTION())
                    .addQueryParameter(params)
                    .build()
                    .getAsObjectList(IssuingTopUpModel.class, new ParsedRequestListener<ArrayList<IssuingTopUpModel>>() {
                        @Override
                        public void onResponse(ArrayList<IssuingTopUpModel> response) {
                            try {
                                progressDialog.dismiss();
                                ArrayList<IssuingTopUpModel> modelArrayList = new ArrayList<>();
                                String lastHeaderDate = "";
                                // Insert a header item before the first entry of each day
                                for (int i = 0; i < response.size(); i++) {
                                    IssuingTopUpModel model = response.get(i);
                                    // created is in seconds, and appending 000 makes milliseconds,
                                    // so 1700000000 becomes 1700000000000. A header is added
                                    // whenever the dd MMM day differs from the previous item's, so
                                    // grouping follows the server's order. If another day sits
                                    // between two items of the same day, that day gets two
                                    // headers.
                                    if (!lastHeaderDate.equals(CommonFunctions.formatMiliToDesireFormat(Long.parseLong(response.get(i).created + "000"), "dd MMM"))) {
                                        // Header rows copy only created and are marked as
                                        // ItemType.Header, so one list holds both kinds of row.
                                        IssuingTopUpModel headerModel = new IssuingTopUpModel();
                                        headerModel.typeForHeader = ItemType.Header;
                                        headerModel.created = model.created;
                                        lastHeaderDate = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(response.get(i).created + "000"), "dd MMM");
                                        modelArrayList.add(headerModel);
                                    }
                                    modelArrayList.add(model);
                                }
                                // The visibility check below uses the raw response, which is empty
                                // exactly when the built list is empty.
                                adapter.submitList(modelArrayList);

                                if (response.isEmpty()) {
                                    txt_no_transaction.setVisibility(View.VISIBLE);
                                    rv_transaction_list.setVisibility(View.GONE);
                                } else {
                                    txt_no_transaction.setVisibility(View.GONE);
                                    rv_transaction_list.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // Any failure shows the empty message and hides the list, while
                                // the previous items stay in the adapter.
                                txt_no_transaction.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                Log.e("errorropupis", "anError " + anError.getErrorBody()
                                        + " detail " + anError.getErrorDetail()
                                        + " code " + anError.getErrorCode());
                                // 401 and 403 show a session message. Other codes above 200 show
                                // the parsed ApiError message, and everything else shows a generic
                                // text.
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    ToastUtils.makeLongToast(IssuingTopUpTransactionActivity.this, "Session expired");

                                } else if (anError.getErrorCode() > 200) {
                                    // If apiError is null, the ternary below falls back to the
                                    // generic text.
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getErrorBody());
                                    ToastUtils.makeSnackToast(IssuingTopUpTransactionActivity.this, apiError != null ? apiError.getMessage() : "Something went wrong!!");

                                } else {
                                    ToastUtils.makeSnackToast(IssuingTopUpTransactionActivity.this, "Something went wrong!!");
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
     * Exports in two steps. First a count request is sent for the card and range. Only if it
     * reports at least one transaction is the export URL opened with ACTION_VIEW, so another app
     * such as a browser fetches the file.
     */
    private void downloadReport(String fromDate, String toDate, String format) {
        progressDialog.show();
        // The same three values already appear in the hand-built count URL, so addQueryParameter
        // appends them a second time.
        HashMap param = new HashMap<>();
        param.put("from_date", fromDate);
        param.put("business_id", merchantBusiness.getId());
        param.put("to_date", toDate);
        // Built up front so the success callback can open it. format is excel or pdf, and card_id
        // comes from the intent's card.
        String getUrl = ApiEndPoints.Companion.getISSUING_TRANSACTIONS_LIST() + "/export?from_date=" + fromDate + "&to_date=" + toDate + "&business_id=" + merchantBusiness.getId() + "&format=" + format + "&card_id=" + issuingCardListModel.card_id;
        AndroidNetworking.get(ApiEndPoints.Companion.getISSUING_TRANSACTIONS_LIST() + "/count/?from_date=" + fromDate + "&to_date=" + toDate + "&business_id=" + merchantBusiness.getId() + "&card_id=" + issuingCardListModel.card_id)
                .addQueryParameter(param)
                .build()
                .getAsObject(CaxTonTransactionListModel.class, new ParsedRequestListener<CaxTonTransactionListModel>() {
                    @Override
                    public void onResponse(CaxTonTransactionListModel response) {
                        try {
                            progressDialog.dismiss();
                            Log.e("getUrlgetUrl", "getUrlgetUrl " + getUrl);
                            // A zero count keeps the dialog open and shows a message, so the user
                            // can pick another period.
                            if (response.no_of_transactions > 0) {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl));
                                startActivity(i);
                                Log.e("onResponse", "Walletlist response is " + response);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } else {
                                ToastUtils.makeLongToast(IssuingTopUpTransactionActivity.this, "Transactions not found");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            progressDialog.dismiss();
                            // Unlike a zero count, any error closes the export dialog.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                ToastUtils.makeLongToast(IssuingTopUpTransactionActivity.this, "Session expired");

                            } else if (anError.getErrorCode() > 200) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(IssuingTopUpTransactionActivity.this, apiError != null ? apiError.getMessage() : "Something went wrong!!");

                            } else {
                                ToastUtils.makeSnackToast(IssuingTopUpTransactionActivity.this, "Something went wrong!!");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Builds a fresh dialog on each call and stores it in dialog. Its radio buttons and pickers
     * write straight into fromCalendar and toCalendar, the same calendars the list uses, so the
     * next list fetch queries whatever range the dialog last set. The start and end strings live
     * in AtomicReference holders because the lambdas can only capture effectively final locals.
     */
    private void showExportFilterSelection() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_export_filter);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        MaterialButton btnExportAsExcel = dialog.findViewById(R.id.btnExportAsExcel);
        MaterialButton btnExportAsPdf = dialog.findViewById(R.id.btnExportAsPdf);
        RadioGroup rdTimePriods = dialog.findViewById(R.id.rdTimePeriods);
        RadioButton rdLast6Months = dialog.findViewById(R.id.rdLast6Months);
        RadioButton rdLast3Months = dialog.findViewById(R.id.rdLast3Months);
        RadioButton rdLastMonth = dialog.findViewById(R.id.rdLastMonth);
        RadioButton rdThisWeek = dialog.findViewById(R.id.rdThisWeek);
        // todate holds the start date, formatted from fromCalendar, and fromdate holds the end
        // date, formatted from toCalendar. The export buttons pass them in that order as
        // downloadReport's from and to. The literal initial values are replaced before the dialog
        // shows.
        AtomicReference<String> todate = new AtomicReference<>("2019-06-01");
        AtomicReference<String> fromdate = new AtomicReference<>("2020-12-31");
        RadioButton rdCurrentMonth = dialog.findViewById(R.id.rdCurrentMonth);
        // This week is checked before the change listener is set, so its range is computed
        // directly below rather than by the listener.
        rdThisWeek.setChecked(true);
        CardView cvCalender = dialog.findViewById(R.id.cvCalender);
        TextView tvToDate = dialog.findViewById(R.id.tvToDate);
        TextView tvFromDate = dialog.findViewById(R.id.tvFromDate);
        RelativeLayout llToDate = dialog.findViewById(R.id.llToDate11);
        RelativeLayout llFromDate = dialog.findViewById(R.id.llFromDate11);
        // Without setFirstDayOfWeek, set(DAY_OF_WEEK) resolves Sunday and Saturday within the week
        // that the default locale's first day defines.
        fromCalendar.setTime(Calendar.getInstance().getTime());
        fromCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        toCalendar.setTime(Calendar.getInstance().getTime());
        toCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        todate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        fromdate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        rdTimePriods.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == R.id.rdThisWeek) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                fromCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                toCalendar.setTime(Calendar.getInstance().getTime());
                toCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                todate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                fromdate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (group.getCheckedRadioButtonId() == R.id.rdCurrentMonth) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // Current month runs from day 1 up to now, not to the month's last day.
                fromCalendar.set(Calendar.DAY_OF_MONTH, fromCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                toCalendar.setTime(Calendar.getInstance().getTime());
                todate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                fromdate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (group.getCheckedRadioButtonId() == R.id.rdLast3Months) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // Last 3 months is a plain 90 days back to now, and last 6 months below is 180
                // days.
                fromCalendar.add(Calendar.DAY_OF_MONTH, -90);
                toCalendar.setTime(Calendar.getInstance().getTime());
                todate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                fromdate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (group.getCheckedRadioButtonId() == R.id.rdLastMonth) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // Both calendars step back one month, and the end day is that month's length read
                // from fromCalendar. If now is in March of a non-leap year, the range is 1 to 28
                // February.
                fromCalendar.add(Calendar.MONTH, -1);
                fromCalendar.set(Calendar.DAY_OF_MONTH, 1);
                toCalendar.setTime(Calendar.getInstance().getTime());
                toCalendar.add(Calendar.MONTH, -1);
                toCalendar.set(Calendar.DAY_OF_MONTH, fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                todate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                fromdate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (group.getCheckedRadioButtonId() == R.id.rdCustom) {
                // Custom sets no dates, so the previous choice stays until a picker sets new ones.
                cvCalender.setVisibility(View.VISIBLE);
            } else if (group.getCheckedRadioButtonId() == R.id.rdLast6Months) {
                fromCalendar.setTime(Calendar.getInstance().getTime());
                cvCalender.setVisibility(View.GONE);
                fromCalendar.add(Calendar.DAY_OF_MONTH, -180);
                toCalendar.add(Calendar.DAY_OF_MONTH, fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                // toCalendar ends at now.
                toCalendar.setTime(Calendar.getInstance().getTime());
                todate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                fromdate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            }
        });
        // These pickers behave like the screen's: From is capped by toCalendar and To is floored
        // by fromCalendar. Each pick rewrites both holders from the calendars, so the start and
        // end strings always match the calendars.
        llFromDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(IssuingTopUpTransactionActivity.this, R.style.datepicker, (view1, year, month, dayOfMonth) -> {
                todate.set(year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth));
                fromCalendar.set(year, month, dayOfMonth);
                tvFromDate.setText("From: " +
                        CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                todate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                fromdate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            if (!Validators1.isNullOrEmpty(fromdate.get())) {
                datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }
        });
        llToDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(IssuingTopUpTransactionActivity.this, R.style.datepicker, (view, year, monthOfYear, dayOfMonth) -> {
                fromdate.set(year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth));
                toCalendar.set(year, monthOfYear, dayOfMonth);
                tvToDate.setText("To: " +
                        CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                todate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                fromdate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            if (!Validators1.isNullOrEmpty(todate.get())) {
                datePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }
        });
        // Both buttons send the current holders. The dialog is closed by downloadReport's
        // callbacks, not here.
        btnExportAsExcel.setOnClickListener(v -> {
            downloadReport(todate.get(), fromdate.get(), "excel");
        });
        btnExportAsPdf.setOnClickListener(v -> {
            downloadReport(todate.get(), fromdate.get(), "pdf");
        });
        imgClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Sets full width, content height and centring, with a transparent window background so
        // only the layout's own drawing shows. The attributes are edited on the object read
        // earlier and applied with setAttributes before show.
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
