/*
 * Shows the transactions of one issuing card for the logged-in business, filtered by a date range
 * and a search text, and lets the user export them as Excel or PDF. The card arrives as JSON in
 * the "issuing_obj" intent extra. initViews finds the views, builds the adapters, sets a default
 * range covering the last 60 days and loads the list. The fromCalendar and toCalendar fields, plus
 * searchText, are the shared state: filter chips, date pickers, search and onResume change them
 * and then call fetchTransactionList, which reads them into query parameters and regroups the
 * result under day headers. Export works from a separate dialog with its own calendars, and
 * downloadReport asks for a transaction count before opening the export URL.
 */
package com.alviria.ui.caxton_module;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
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
import com.alviria.data.model.AppIntroModel;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * myApp and progressDialog are used throughout but not declared here, so they come from
 * BaseActivity.
 */
public class IssuingCardTransactionListActivity extends BaseActivity {

    /**
     * Its id is sent as business_id in the list, count and export requests alike.
     */
    SelectedBusiness merchantBusiness;
    RecyclerView rv_transaction_list, rv_filter_list;
    TextView txt_no_transaction;
    /**
     * Parsed once in initViews; card_id scopes every request, and card_number is passed to the
     * transaction detail dialog.
     */
    private IssuingCardListModel issuingCardListModel;
    private com.alviria.ui.report.ReportSelectionAdapter reportSelectionAdapter;
    private RecyclerViewAdapter adapter;
    private IssuingBankTransactionAdapter caxTonRecentTransactionAdapter;
    private RelativeLayout llToDate, llFromDate;
    private TextView tvToDate, tvFromDate;
    Dialog dialog;
    /**
     * fromCalendar and toCalendar are the range fetchTransactionList actually sends; both start at
     * the current moment and are only changed by updateViews, the filter chips and the date
     * pickers.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    /**
     * The string dates mirror the picker selections and gate the picker min/max checks, while
     * requests read the calendars instead; an empty searchText is still sent as the query
     * parameter.
     */
    private String fromDate = "2019-06-01", toDate = "2020-12-31", searchText = "";
    CardView cvCalender;
    private ImageView imgExport, ivBack;
    private TextView txtExport;
    private KmHeaderItemDecoration kmHeaderItemDecoration;
    private String userBankId = "";

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_cax_ton_bank_transaction_list);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Gson rebuilds the card model from the JSON string passed by the launching screen.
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
        // Order matters: initAdapter needs both recyclers found above, and updateViews must set
        // the default range before fetchTransactionList reads the calendars.
        initAdapter();
        updateViews();
        setListsner();
        // Initial load, using the 60-day range and an empty search.
        fetchTransactionList();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_card, menu);
        MenuItem search = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        SearchView searchView = null;
        if (search != null) {
            searchView = (SearchView) search.getActionView();
        }
        // Submitting a query sets searchText and reloads; clearing the box to empty resets
        // searchText and reloads, so the full list returns without a second submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchText = query;
                fetchTransactionList();
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty()) {
                    searchText = "";
                    fetchTransactionList();
                }
                return false;
            }
        });

        if (searchView != null) {
            // Binds the search widget to this activity's searchable configuration through the
            // system SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }


        return super.onCreateOptionsMenu(menu);
    }

    private void initAdapter() {
        // Built with an empty list and the same click behaviour as the bound adapter below.
        caxTonRecentTransactionAdapter = new IssuingBankTransactionAdapter(new ArrayList<>(), (position, item) -> {
            // The detail dialog receives the tapped item serialized back to JSON together with the
            // card number and id.
            ViewIssuingTransaction editBusinessCategoryDialog = ViewIssuingTransaction.getInstance(new Gson().toJson(item), issuingCardListModel.card_number, issuingCardListModel.card_id);
            editBusinessCategoryDialog.show(getSupportFragmentManager(), "edit_description");
            // Reloading when the dialog closes makes any change made there show in the list.
            editBusinessCategoryDialog.setDialogDismissListener(isUpdated -> fetchTransactionList());
        });


        // This adapter is the one attached to the recycler and receives the header-plus-item list
        // from fetchTransactionList.
        adapter = new RecyclerViewAdapter((position, item) -> {
            ViewIssuingTransaction editBusinessCategoryDialog = ViewIssuingTransaction.getInstance(new Gson().toJson(item),issuingCardListModel.card_number,issuingCardListModel.card_id);
            editBusinessCategoryDialog.show(getSupportFragmentManager(), "edit_description");
            editBusinessCategoryDialog.setDialogDismissListener(isUpdated -> fetchTransactionList());
        });

        // The decoration reads the same adapter so the current day header stays pinned while
        // scrolling.
        kmHeaderItemDecoration = new KmHeaderItemDecoration(adapter);

        rv_transaction_list.setAdapter(adapter);
        rv_transaction_list.addItemDecoration(kmHeaderItemDecoration);
        // Filter chips come from prepareReportFilterList; the callback runs on each tap and picks
        // a range by comparing the tapped title with localized string resources.
        reportSelectionAdapter = new ReportSelectionAdapter(this, ExtensionsKt.prepareReportFilterList(this, true), new Function1<AppIntroModel, Unit>() {
            @Override
            public Unit invoke(AppIntroModel model) {
                // Only the custom choice reveals the manual from/to date card; every other choice
                // hides it.
                if (model.getTitle().equals(getString(R.string.custom))) {
                    cvCalender.setVisibility(View.VISIBLE);
                } else {
                    cvCalender.setVisibility(View.GONE);
                }
                // Titles act as the key: every entry whose title differs from the tapped one is
                // deselected, giving single selection.
                for (int i = 0; i < reportSelectionAdapter.getAppIntroList().size(); i++) {
                    if (!model.getTitle().equals(reportSelectionAdapter.getAppIntroList().get(i).getTitle())) {
                        reportSelectionAdapter.getAppIntroList().get(i).setSelected(false);
                    }
                }

                // Today sets both calendars to now, so from and to fall on the same day.
                if (model.getTitle().trim().equals(getString(R.string.today))) {
                    fromDate = ExtensionsKt.toAny(Calendar.getInstance(Locale.getDefault()).getTime(), ExtensionsKt.getYyyyMMdd());
                    toCalendar.setTime(Calendar.getInstance(Locale.getDefault()).getTime());
                    fromCalendar.setTime(Calendar.getInstance(Locale.getDefault()).getTime());
                    fetchTransactionList();
                } else if (model.getTitle().trim().equals(getString(R.string.yesterday))) {
                    // Yesterday moves one day back and uses that day for both ends.
                    Calendar cal = Calendar.getInstance(Locale.getDefault());
                    cal.add(Calendar.DATE, -1);
                    toCalendar.setTime(cal.getTime());
                    fromCalendar.setTime(cal.getTime());
                    fetchTransactionList();
                } else if (model.getTitle().trim().equals(getString(R.string.this_week))) {
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    // Moves back to Sunday: on a Wednesday DAY_OF_WEEK is 4, so 1 - 4 = -3 days.
                    calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
                    fromCalendar.setTime(calendar.getTime());
                    // Then forward SATURDAY - SUNDAY = 7 - 1 = 6 days, reaching the Saturday that
                    // ends the same week.
                    calendar.add(Calendar.DATE, Calendar.SATURDAY - Calendar.SUNDAY);
                    toCalendar.setTime(calendar.getTime());
                    fetchTransactionList();

                } else if (model.getTitle().trim().equals(getString(R.string.this_month))) {
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    // From the first day of the current month to its last, e.g. day 1 to day 30 in
                    // a 30-day month.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                    fromCalendar.setTime(calendar.getTime());
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    toCalendar.setTime(calendar.getTime());
                    fetchTransactionList();

                } else if (model.getTitle().trim().equals(getString(R.string.one_year))) {
                    // toCalendar takes now before calendar is moved, so the range runs from the
                    // first day of the current year up to today.
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    toCalendar.setTime(calendar.getTime());
                    calendar.add(Calendar.YEAR, 0);
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    fromCalendar.setTime(calendar.getTime());
                    fetchTransactionList();

                }

                // Marked after the loop so the tapped entry ends as the only selected one.
                model.setSelected(true);
                reportSelectionAdapter.notifyDataSetChanged();
                return null;
            }
        });

        rv_filter_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_filter_list.setAdapter(reportSelectionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading so one request to refresh yields exactly one
        // reload.
        if (myApp != null && myApp.getMyPreferences().isRefreshOnResume()) {
            myApp.getMyPreferences().setRefreshOnResume(false);
            fetchTransactionList();
        }
    }

    private void setListsner() {
        // Picker opens on the current fromCalendar day.
        llFromDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, (datePicker, year, month, day) -> {

                // DatePicker months are zero-based, so month 0 becomes "01"; day 5 is padded to
                // "05".
                fromDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                // Only year, month and day are replaced; the time of day stays, which requests
                // ignore because they format just the date.
                fromCalendar.set(year, month, day);

                tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fetchTransactionList();
            }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
            if (!Validators1.isNullOrEmpty(toDate)) {

                // Capping the from picker at toCalendar keeps the start from passing the end; the
                // to picker below mirrors this with a minimum.
                datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }

        });
        llToDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, (datePicker, year, month, day) -> {
                toDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                toCalendar.set(year, month, day);
                tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fetchTransactionList();
            }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            if (!Validators1.isNullOrEmpty(fromDate)) {

                datePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }
        });
        // Back only closes this screen.
        ivBack.setOnClickListener(view -> finish());

        txtExport.setOnClickListener(view -> {
            showExportFilterSelection();
        });

        // The export icon reuses the text's click handler so both open the same dialog.
        imgExport.setOnClickListener(view -> txtExport.performClick());

    }


    private void updateViews() {
        try {
            // Moves the start 60 days back from now; the add is cumulative, so this must run only
            // once per screen.
            fromCalendar.add(Calendar.DAY_OF_MONTH, -60);
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");

            // Labels use dd/MM/yyyy while request values use yyyy-MM-dd.
            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void fetchTransactionList() {

        try {
            // Shown before the request and dismissed in both callbacks.
            progressDialog.show();

            HashMap<String, String> params = new HashMap<>();
            // The replace turns any slash in the formatted date into a hyphen before it is sent.
            params.put("to_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            params.put("from_date", CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            params.put("query", searchText);
            params.put("business_id", merchantBusiness.getId());
            params.put("card_id", issuingCardListModel.card_id);
            // nopaginate is always sent as "1" for this list request.
            params.put("nopaginate", "1");


            Log.e("TAG", "fetchTransactionList: params -> " + params);

            // getAsObjectList parses the JSON array response into IssuingAuthorizationModel items
            // on success.
            AndroidNetworking.get(ApiEndPoints.Companion.getISSUING_TRANSACTIONS_LIST())
                    .addQueryParameter(params)
                    .build()
                    .getAsObjectList(IssuingAuthorizationModel.class, new ParsedRequestListener<ArrayList<IssuingAuthorizationModel>>() {
                        @Override
                        public void onResponse(ArrayList<IssuingAuthorizationModel> issuingBankTransactionModels) {
                            try {
                                progressDialog.dismiss();

                                // Insert a header item before each new day
                                ArrayList<IssuingAuthorizationModel> arrayList = new ArrayList<>();
                                // Starts empty so the first item always gets a header.
                                String previousDate = "";
                                for (int i = 0; i < issuingBankTransactionModels.size(); i++) {
                                    IssuingAuthorizationModel issuingBankTransactionModel = issuingBankTransactionModels.get(i);
                                    // created holds seconds; appending "000" turns it into
                                    // milliseconds, e.g. "12" becomes 12000. A header is added
                                    // only when the "dd MMM" label differs from the previous
                                    // item's, so a day gets a second header if its items are not
                                    // adjacent in the response.
                                    if (!previousDate.equals(CommonFunctions.formatMiliToDesireFormat(Long.parseLong(issuingBankTransactionModels.get(i).created + "000"), "dd MMM"))) {

                                        // The header is a synthetic model carrying only type
                                        // Header and the created value the adapter needs to label
                                        // the day.
                                        IssuingAuthorizationModel transactionModel = new IssuingAuthorizationModel();
                                        transactionModel.type = ItemType.Header;
                                        transactionModel.created = issuingBankTransactionModel.created;
                                        previousDate = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(issuingBankTransactionModels.get(i).created + "000"), "dd MMM");
                                        arrayList.add(transactionModel);
                                    }
                                    arrayList.add(issuingBankTransactionModel);

                                }

                                // The grouped list replaces the adapter's contents, including when
                                // it is empty.
                                adapter.submitList(arrayList);


                                // Emptiness is judged on the raw response, not the grouped list.
                                if (issuingBankTransactionModels.isEmpty()) {
                                    txt_no_transaction.setVisibility(View.VISIBLE);
                                    rv_transaction_list.setVisibility(View.GONE);
                                } else {
                                    txt_no_transaction.setVisibility(View.GONE);
                                    rv_transaction_list.setVisibility(View.VISIBLE);

                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError response) {
                            try {
                                // Any failure hides the list and shows the empty-state text.
                                txt_no_transaction.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                // 401 and 403 both show the session-expired message.
                                if (response.getErrorCode() == 401 || response.getErrorCode() == 403) {
                                    ToastUtils.makeLongToast(IssuingCardTransactionListActivity.this, "Session expired");
                                } else if (response.getErrorCode() > 200) {
                                    // Other codes above 200 try to parse the error body as
                                    // ApiError; when that yields null the generic text is shown.
                                    ApiError apiError = response.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + response.getErrorBody());
                                    ToastUtils.makeSnackToast(IssuingCardTransactionListActivity.this, apiError != null ? apiError.getMessage() : "Something went wrong!!");

                                } else {
                                    // Codes of 200 or less reach the generic message.
                                    ToastUtils.makeSnackToast(IssuingCardTransactionListActivity.this, "Something went wrong!!");
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The dates come in as yyyy-MM-dd strings from the export dialog; type is "excel" or "pdf".
     */
    private void downloadReport(String fromDate, String toDate, String type) {

        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("from_date", fromDate);
        params.put("business_id", merchantBusiness.getId());
        params.put("to_date", toDate);


        // The export URL is built up front and only opened if the count check below succeeds.
        String getUrl = ApiEndPoints.Companion.getISSUING_TRANSACTIONS_LIST() + "/export?from_date=" + fromDate + "&to_date=" + toDate + "&business_id=" + merchantBusiness.getId() + "&format=" + type + "&card_id=" + issuingCardListModel.card_id;




        // A count request for the same card, business and range is made first to avoid opening an
        // empty export.
        AndroidNetworking.get(ApiEndPoints.Companion.getISSUING_TRANSACTIONS_LIST() + "/count/?from_date=" + fromDate + "&to_date=" + toDate + "&business_id=" + merchantBusiness.getId()+ "&card_id=" + issuingCardListModel.card_id)
                .addQueryParameter(params)
                .build()
                .getAsObject(CaxTonTransactionListModel.class, new ParsedRequestListener<CaxTonTransactionListModel>() {
                    @Override
                    public void onResponse(CaxTonTransactionListModel caxTonTransactionListModels) {
                        try {
                            progressDialog.dismiss();
                            Log.e("getUrlgetUrl", "getUrlgetUrl " + getUrl);
                            // Only a positive no_of_transactions leads to the export URL; zero
                            // shows a message and leaves the dialog open.
                            if (caxTonTransactionListModels.no_of_transactions > 0) {
                                // ACTION_VIEW hands the export URL to whatever app handles it.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl));
                                startActivity(intent);
                                Log.e("onResponse", "Walletlist response is " + caxTonTransactionListModels);

                                // The export dialog closes only after the export URL has been
                                // handed off.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } else {
                                ToastUtils.makeLongToast(IssuingCardTransactionListActivity.this, "Transactions not found");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            progressDialog.dismiss();
                            // Unlike a zero count, a request error also closes the export dialog.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                ToastUtils.makeLongToast(IssuingCardTransactionListActivity.this, "Session expired");
                            } else if (anError.getErrorCode() > 200) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(IssuingCardTransactionListActivity.this, apiError != null ? apiError.getMessage() : "Something went wrong!!");

                            } else {
                                ToastUtils.makeSnackToast(IssuingCardTransactionListActivity.this, "Something went wrong!!");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                });

    }

    /**
     * Builds the export dialog. Its range choices go to the dialog's own calendars, so the list
     * keeps the range shown on screen.
     */
    private void showExportFilterSelection() {

        // Kept in a field so downloadReport's callbacks can dismiss it.
        dialog = new Dialog(IssuingCardTransactionListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_export_filter);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        MaterialButton btnExportAsExcel = dialog.findViewById(R.id.btnExportAsExcel);
        MaterialButton btnExportAsPdf = dialog.findViewById(R.id.btnExportAsPdf);

        RadioGroup rdTimePeriods = dialog.findViewById(R.id.rdTimePeriods);
        RadioButton rdLast6Months = dialog.findViewById(R.id.rdLast6Months);
        RadioButton rdLast3Months = dialog.findViewById(R.id.rdLast3Months);
        RadioButton rdLastMonth = dialog.findViewById(R.id.rdLastMonth);
        RadioButton rdThisWeek = dialog.findViewById(R.id.rdThisWeek);
        // AtomicReference gives the lambdas below mutable holders they can reassign; the initial
        // values are overwritten before any button can use them.
        AtomicReference<String> fromDate = new AtomicReference<>("2019-06-01"), toDate = new AtomicReference<>("2020-12-31");

        RadioButton rdCurrentMonth = dialog.findViewById(R.id.rdCurrentMonth);
        // Checked before the change listener is attached, so no callback fires; the default week
        // range is therefore computed directly below.
        rdThisWeek.setChecked(true);

        CardView cvCalender = dialog.findViewById(R.id.cvCalender);
        TextView tvToDate = dialog.findViewById(R.id.tvToDate);
        TextView tvFromDate = dialog.findViewById(R.id.tvFromDate);
        RelativeLayout llToDate11 = dialog.findViewById(R.id.llToDate11);
        RelativeLayout llFromDate11 = dialog.findViewById(R.id.llFromDate11);

        Calendar fromCalendar = Calendar.getInstance(), toCalendar = Calendar.getInstance();
        fromCalendar.setTime(Calendar.getInstance().getTime());
        // Back to this week's Sunday: on a Wednesday, 1 - 4 = -3 days.
        fromCalendar.add(Calendar.DATE, Calendar.SUNDAY - fromCalendar.get(Calendar.DAY_OF_WEEK));

        toCalendar.setTime(Calendar.getInstance().getTime());
        // Forward to this week's Saturday: on a Wednesday, 7 - 4 = +3 days.
        toCalendar.add(Calendar.DATE, Calendar.SATURDAY - toCalendar.get(Calendar.DAY_OF_WEEK));

        fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));

        // Each choice rebuilds both calendars from now and then refreshes both date strings from
        // them.
        rdTimePeriods.setOnCheckedChangeListener((radioGroup, i) -> {

            if (radioGroup.getCheckedRadioButtonId() == R.id.rdThisWeek) {
                cvCalender.setVisibility(View.GONE);

                fromCalendar.setTime(Calendar.getInstance().getTime());
                fromCalendar.add(Calendar.DATE, Calendar.SUNDAY - fromCalendar.get(Calendar.DAY_OF_WEEK));
                toCalendar.setTime(Calendar.getInstance().getTime());
                toCalendar.add(Calendar.DATE, Calendar.SATURDAY - toCalendar.get(Calendar.DAY_OF_WEEK));

                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdCurrentMonth) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // Current month runs from day 1 up to now, not to the month's end.
                fromCalendar.set(Calendar.DAY_OF_MONTH, fromCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                toCalendar.setTime(Calendar.getInstance().getTime());

                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));

            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdLast3Months) {
                cvCalender.setVisibility(View.GONE);

                fromCalendar.setTime(Calendar.getInstance().getTime());
                // A fixed 90 days back rather than three calendar months.
                fromCalendar.add(Calendar.DATE, -90);
                toCalendar.setTime(Calendar.getInstance().getTime());


                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));


            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdLastMonth) {
                cvCalender.setVisibility(View.GONE);

                fromCalendar.setTime(Calendar.getInstance().getTime());
                // Last month: both ends move one month back; from becomes day 1 and to becomes
                // that month's last day, taken from fromCalendar, which sits in the same month.
                // Thirty days gives day 1 to day 30.
                fromCalendar.add(Calendar.MONTH, -1);
                fromCalendar.set(Calendar.DAY_OF_MONTH, 1);

                toCalendar.setTime(Calendar.getInstance().getTime());
                toCalendar.add(Calendar.MONTH, -1);
                toCalendar.set(Calendar.DAY_OF_MONTH, fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));


            } else if (radioGroup.getCheckedRadioButtonId() == com.alviria.R.id.rdCustom) {
                // Custom only reveals the date card; the strings keep the previous choice's range
                // until a date is picked.
                cvCalender.setVisibility(View.VISIBLE);


            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdLast6Months) {
                // Six months is a fixed 180 days back, ending now.
                fromCalendar.setTime(Calendar.getInstance().getTime());
                cvCalender.setVisibility(View.GONE);
                fromCalendar.add(Calendar.DATE, -180);
                toCalendar.add(Calendar.DATE, fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                toCalendar.setTime(Calendar.getInstance().getTime());


                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));

            }
        });
        llFromDate11.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, (datePicker, year, month, day) -> {

                // Immediately overwritten below by the calendar-formatted value; both strings are
                // refreshed so they match both calendars after any pick.
                fromDate.set(year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day));
                fromCalendar.set(year, month, day);

                tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));

            }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
            if (!Validators1.isNullOrEmpty(toDate.get())) {

                // The same cap as on the screen: the dialog's from date cannot pass its to date.
                datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }

        });


        llToDate11.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, (datePicker, year, month, day) -> {
                toDate.set(year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day));
                toCalendar.set(year, month, day);
                tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));

                fromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                toDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
            if (!Validators1.isNullOrEmpty(fromDate.get())) {

                // The to date cannot precede the dialog's from date.
                datePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }
        });
        // Values are read at click time, so the latest radio or picker choice is exported.
        btnExportAsExcel.setOnClickListener(v -> downloadReport(fromDate.get(), toDate.get(), "excel"));
        btnExportAsPdf.setOnClickListener(v -> downloadReport(fromDate.get(), toDate.get(), "pdf"));

        // Closing discards the dialog's range; the list range on screen is untouched.
        imgClose.setOnClickListener(v -> dialog.dismiss());

        // Full-width, content-height, centered window with the dialog animation.
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        // A transparent window background lets the layout's own card shape show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown only after all listeners and window attributes are set.
        dialog.show();
    }

}
