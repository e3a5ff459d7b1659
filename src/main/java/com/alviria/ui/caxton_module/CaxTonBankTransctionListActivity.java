/*
 * Shows one business's bank transactions in a list and exports them as a report. initViews binds
 * the views, sets the default range to the last 60 days, wires the listeners and runs the first
 * fetch. From then on, each date pick, search submit or cleared search calls fetchTransactionList
 * again, which asks the server for the whole range in a single unpaginated request. The export
 * dialog builds its own date range from a preset or custom picks. downloadReport first checks that
 * the range holds any transactions and only then opens the export URL in a browser.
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
import android.widget.LinearLayout;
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
import com.alviria.data.model.CaxTonBankTransactionModel;
import com.alviria.data.model.CaxTonTransactionListModel;
import com.alviria.data.network.ApiEndPoints;
import com.alviria.ui.base.BaseActivity;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ToastUtils;
import com.alviria.utils.Validators1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lists bank transactions for the business's finance user between two dates, with an optional
 * search text. The export dialog keeps its own calendars, so the list keeps the range shown on
 * screen.
 */
public class CaxTonBankTransctionListActivity extends BaseActivity {
    RecyclerView rv_transaction_list;
    TextView txt_no_transaction;
    private CaxTonBankTransactionAdapter caxTonRecentTransactionAdapter;
    /**
     * Path segment placed in every request URL. initViews fills it from the business's finance
     * user id before the first fetch runs.
     */
    private String userBankId = "";
    private RelativeLayout llToDate, llFromDate;
    private ImageView ivBack, imgExport;
    private TextView tvToDate, tvFromDate, txtExport;
    /**
     * The export dialog that is currently open. It is kept as a field so the downloadReport
     * callbacks can dismiss it, and each time the export dialog is opened it is replaced.
     */
    Dialog dialog;
    /**
     * Both calendars start at the moment the activity is created; updateViews then moves
     * fromCalendar back 60 days. Requests and picker limits read these calendars rather than the
     * string fields.
     */
    private final Calendar fromCalendar = Calendar.getInstance(),
            toCalendar = Calendar.getInstance();
    /**
     * updateViews overwrites these starting strings. In this class, fromDate and toDate are read
     * only by the emptiness checks that set the picker limits; searchText goes into the query
     * parameter, and "" means no search.
     */
    private String fromDate = "2019-06-01", toDate = "2020-12-31",searchText = "";

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_cax_ton_bank_transaction_list);
    }

    @Override
    protected void initViews() {
        super.initViews();
        userBankId = merchantBusinesses.getFinance_user_id();
        rv_transaction_list = findViewById(R.id.rv_transaction_list);
        txt_no_transaction = findViewById(R.id.txt_no_card);
        llToDate = findViewById(R.id.llToDate);
        llFromDate = findViewById(R.id.llFromDate);
        tvToDate = findViewById(R.id.tvToDate);
        ivBack = findViewById(R.id.ivBack);
        imgExport = findViewById(R.id.imgExport);
        txtExport = findViewById(R.id.txtExport);
        tvFromDate = findViewById(R.id.tvFromDate);
        initAdapter();
        updateViews();
        setListsner();
        fetchTransactionList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_card, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) CaxTonBankTransctionListActivity.this.getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        // Only a submit or a cleared box triggers a request, so typing does not send one request
        // per keystroke.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchText = query;
                fetchTransactionList();
                // Returning false leaves SearchView's default submit handling in place after the
                // refetch has started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box drops the filter and reloads the unfiltered range. A change to
                // any non-empty text waits for the next submit.
                if (newText.isEmpty()) {
                    searchText = "";
                    fetchTransactionList();
                }
                return false;
            }
        });

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void initAdapter() {
        caxTonRecentTransactionAdapter = new CaxTonBankTransactionAdapter(new ArrayList<>(), (object, position) -> {

        });
        rv_transaction_list.setAdapter(caxTonRecentTransactionAdapter);
    }

    private void setListsner() {
        llFromDate.setOnClickListener(view -> {
            DatePickerDialog fromPicker = new DatePickerDialog(CaxTonBankTransctionListActivity.this, R.style.datepicker, (view1, year, month, dayOfMonth) -> {
                // The picker's month is zero-based, hence the +1; padding gives, for example, year
                // 2024, month 2, day 5 becoming "2024-03-05".
                fromDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth);
                // Only the date fields change. The time of day stays as the calendar already held
                // it, and the next fetch reads this calendar.
                fromCalendar.set(year, month, dayOfMonth);
                tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fetchTransactionList();
            }, fromCalendar.get(Calendar.YEAR),
                    fromCalendar.get(Calendar.MONTH),
                    fromCalendar.get(Calendar.DATE));

            fromPicker.show();
            // The limit is set after show(), and it caps the from date at the current to date so
            // the range cannot be inverted.
            if (!Validators1.isNullOrEmpty(toDate)) {
                fromPicker.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }
        });

        llToDate.setOnClickListener(view -> {
            DatePickerDialog toPicker = new DatePickerDialog(CaxTonBankTransctionListActivity.this, R.style.datepicker, (view1, year, month, dayOfMonth) -> {
                toDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth);
                toCalendar.set(year, month, dayOfMonth);
                tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fetchTransactionList();
            }, toCalendar.get(Calendar.YEAR),
                    toCalendar.get(Calendar.MONTH),
                    toCalendar.get(Calendar.DATE));

            toPicker.show();
            if (!Validators1.isNullOrEmpty(fromDate)) {
                // Mirrors the from picker: the earliest date that can be picked as the end date is
                // the current start date.
                toPicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }
        });

        ivBack.setOnClickListener(view -> finish());
        txtExport.setOnClickListener(view -> {
            showExportFilterSelection();
        });
        // The icon forwards its click to the text button, so both open the same export dialog.
        imgExport.setOnClickListener(view -> txtExport.performClick());
    }

    //Update UI views and declare default values of calendar fromDate and toDate
    private void updateViews() {
        try {
            // Moves the start 60 days back from creation time; for example, 10 March in a non-leap
            // year becomes 9 January. toCalendar stays at today.
            fromCalendar.add(Calendar.DATE, -60);
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // API call for fetch the recent transection list
    private void fetchTransactionList() {
        try {
            // The list endpoint is the base URL plus the bank user id plus "/transactions".
            String url = ApiEndPoints.Companion.getBANK_TRANSACTION_LIST() + userBankId + "/transactions";
            // Each call shows the progress dialog, and both callbacks dismiss it.
            progressDialog.show();
            HashMap params = new HashMap<String, String>();
            params.put("business_id", merchantBusinesses.getId());
            // nopaginate=1 asks for the whole date range in one response, which fills the adapter
            // in a single call.
            params.put("nopaginate", String.valueOf(1));
            // Both dates are formatted from the calendars at the time of the call, so the latest
            // picks or the 60-day default are always the ones sent.
            params.put("to_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            params.put("from_date", CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            params.put("query", searchText);
            params.put("not_status", "1");
            AndroidNetworking.get(url)
                    .addQueryParameter(params)
                    .build()
                    .getAsObjectList(CaxTonBankTransactionModel.class, new ParsedRequestListener<ArrayList<CaxTonBankTransactionModel>>() {
                        @Override
                        public void onResponse(ArrayList<CaxTonBankTransactionModel> caxTonBankTransactionModels) {
                            try {
                                progressDialog.dismiss();
                                // An empty result hides the list and shows the empty-state text.
                                // The adapter is not updated here, so it still holds the previous
                                // rows while the list is hidden.
                                if (caxTonBankTransactionModels.isEmpty()) {
                                    txt_no_transaction.setVisibility(View.VISIBLE);
                                    rv_transaction_list.setVisibility(View.GONE);
                                } else {
                                    txt_no_transaction.setVisibility(View.GONE);
                                    rv_transaction_list.setVisibility(View.VISIBLE);
                                    caxTonRecentTransactionAdapter.notifyList(caxTonBankTransactionModels);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // On any error the list is hidden first, so stale rows are never
                                // shown next to the error message.
                                txt_no_transaction.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                // 401 and 403 get a fixed session message. Other codes above 200
                                // try to parse the body as an ApiError and fall back to a generic
                                // message when it cannot be read.
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    ToastUtils.makeLongToast(CaxTonBankTransctionListActivity.this, "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(CaxTonBankTransctionListActivity.this, apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                } else {
                                    // Codes of 200 or below, such as zero, reach this branch,
                                    // which has no response body to read.
                                    ToastUtils.makeSnackToast(CaxTonBankTransctionListActivity.this, "Something went wrong!!");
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
     * The fromDate and toDate parameters hide the fields of the same names, so the export uses the
     * dialog's range and never the one shown on screen. format is placed as-is into the export
     * URL.
     */
    private void downloadReport(String fromDate, String toDate, String format) {

        progressDialog.show();
        HashMap params = new HashMap<String, String>();
        params.put("from_date", fromDate);
        params.put("business_id", merchantBusinesses.getId());
        params.put("to_date", toDate);

        // The export URL is built now with the dates inserted as plain text. It is only opened if
        // the count call below reports at least one transaction.
        String getUrl = ApiEndPoints.Companion.getBANK_TRANSACTION_LIST() + userBankId + "/transactions-export?from_date=" + fromDate + "&to_date=" + toDate + "&business_id=" + merchantBusinesses.getId() + "&format=" + format;
        // Calls the count endpoint with the same range and business so an empty report is never
        // opened.
        AndroidNetworking.get(ApiEndPoints.Companion.getBANK_TRANSACTION_LIST() + userBankId + "/transactions-count")
                .addQueryParameter(params)
                .build()
                .getAsObject(CaxTonTransactionListModel.class, new ParsedRequestListener<CaxTonTransactionListModel>() {
                    @Override
                    public void onResponse(CaxTonTransactionListModel transactionModel) {
                        try {
                            progressDialog.dismiss();

                            Log.e("getUrlgetUrl", "getUrlgetUrl " + getUrl);
                            //check the number of transaction , if it's greater then zero then opent browser else show the toast of transaction not found
                            if (transactionModel.no_of_transactions > 0) {
                                // ACTION_VIEW hands the URL to whichever app handles it, usually a
                                // browser, and that app performs the download.
                                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl));
                                startActivity(browse);
                                Log.e("onResponse", "Walletlist response is " + transactionModel);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } else {
                                ToastUtils.makeLongToast(CaxTonBankTransctionListActivity.this, "Transactions not found");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            progressDialog.dismiss();
                            // On error the dialog is closed before the message is shown, unlike
                            // the zero-count case, where it stays open.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                ToastUtils.makeLongToast(CaxTonBankTransctionListActivity.this, "Session expired");
                            } else if (anError.getErrorCode() > 200) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(CaxTonBankTransctionListActivity.this, apiError != null ? apiError.getMessage() : "Something went wrong!!");
                            } else {
                                ToastUtils.makeSnackToast(CaxTonBankTransctionListActivity.this, "Something went wrong!!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Each call builds a new dialog with its own calendars and date holders, so nothing picked
     * here changes the list's range. The Excel and PDF buttons send whatever range is held in the
     * atomic references when they are clicked.
     */
    private void showExportFilterSelection() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_export_filter);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView close = dialog.findViewById(R.id.img_close);
        MaterialButton btnExportAsExcel = dialog.findViewById(R.id.btnExportAsExcel);
        MaterialButton btnExportAsPdf = dialog.findViewById(R.id.btnExportAsPdf);
        RadioGroup rdTimePeriods = dialog.findViewById(R.id.rdTimePeriods);
        RadioButton rdLast6Months = dialog.findViewById(R.id.rdLast6Months);
        RadioButton rdLast3Months = dialog.findViewById(R.id.rdLast3Months);
        RadioButton rdLastMonth = dialog.findViewById(R.id.rdLastMonth);
        RadioButton rdThisWeek = dialog.findViewById(R.id.rdThisWeek);
        final AtomicReference<String> atomicFromDate = new AtomicReference<>("2019-06-01"), atomicToDate = new AtomicReference<>("2020-12-31");
        RadioButton rdCurrentMonth = dialog.findViewById(R.id.rdCurrentMonth);
        // "This week" is checked before the change listener is attached, so that listener does not
        // compute its range; the lines below compute the same range directly.
        rdThisWeek.setChecked(true);
        CardView cvCalender = dialog.findViewById(R.id.cvCalender);

        TextView tvToDate = dialog.findViewById(R.id.tvToDate),
                tvFromDate = dialog.findViewById(R.id.tvFromDate);
        RelativeLayout llToDate = dialog.findViewById(R.id.llToDate11),
                llFromDate = dialog.findViewById(R.id.llFromDate11);

        Calendar fromCalendar = Calendar.getInstance(), toCalendar = Calendar.getInstance();
        fromCalendar.setTime(Calendar.getInstance().getTime());
        // With Sunday as the first day of the week, setting DAY_OF_WEEK to 1 (Sunday) and 7
        // (Saturday) spans the current week. On a Wednesday, for example, the range runs from the
        // previous Sunday to the coming Saturday.
        fromCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        toCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        fromCalendar.set(Calendar.DAY_OF_WEEK, 1);
        toCalendar.setTime(Calendar.getInstance().getTime());
        toCalendar.set(Calendar.DAY_OF_WEEK, 7);
        atomicFromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        atomicToDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        // Each preset resets both calendars from the current time and then recomputes the range,
        // so switching presets never builds on an earlier choice.
        rdTimePeriods.setOnCheckedChangeListener((radioGroup, i) -> {
            if (radioGroup.getCheckedRadioButtonId() == R.id.rdThisWeek) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                fromCalendar.set(Calendar.DAY_OF_WEEK, 1);
                toCalendar.setTime(Calendar.getInstance().getTime());
                toCalendar.set(Calendar.DAY_OF_WEEK, 7);
                atomicFromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                atomicToDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdCurrentMonth) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // The range runs from the first day of this month up to today.
                fromCalendar.set(Calendar.DATE, fromCalendar.getActualMinimum(Calendar.DATE));
                toCalendar.setTime(Calendar.getInstance().getTime());
                atomicFromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                atomicToDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdLast3Months) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // This range is a fixed 90 days ending today, not calendar months.
                fromCalendar.add(Calendar.DATE, -90);
                toCalendar.setTime(Calendar.getInstance().getTime());
                atomicFromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                atomicToDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdLastMonth) {
                cvCalender.setVisibility(View.GONE);
                fromCalendar.setTime(Calendar.getInstance().getTime());
                // The start is the first day of the previous month. The end is the same month's
                // last day, taken from fromCalendar's maximum; for example, from 15 March the
                // range becomes 1 to 28 February in a non-leap year.
                fromCalendar.add(Calendar.MONTH, -1);
                fromCalendar.set(Calendar.DATE, 1);
                toCalendar.setTime(Calendar.getInstance().getTime());
                toCalendar.add(Calendar.MONTH, -1);
                toCalendar.set(Calendar.DATE, fromCalendar.getActualMaximum(Calendar.DATE));
                atomicFromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                atomicToDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdCustom) {
                // Custom only reveals the date pickers. The range sent stays the one from the
                // previous preset until a date is picked.
                cvCalender.setVisibility(View.VISIBLE);
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdLast6Months) {
                // This range is a fixed 180 days back from today. The setTime that follows the add
                // puts toCalendar at the current moment, so the range ends today.
                fromCalendar.setTime(Calendar.getInstance().getTime());
                cvCalender.setVisibility(View.GONE);
                fromCalendar.add(Calendar.DATE, -180);
                toCalendar.add(Calendar.DATE, fromCalendar.getActualMaximum(Calendar.DATE));
                toCalendar.setTime(Calendar.getInstance().getTime());
                atomicFromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                atomicToDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            }
        });


        llFromDate.setOnClickListener(view -> {
            DatePickerDialog fromPicker = new DatePickerDialog(CaxTonBankTransctionListActivity.this, R.style.datepicker, (view1, year, month, dayOfMonth) -> {
                // The same stored value is then rewritten from the calendar in yyyy-MM-dd form,
                // and the end date is refreshed too, so the two held strings always match the two
                // calendars.
                atomicFromDate.set(year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth));
                fromCalendar.set(year, month, dayOfMonth);
                tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                atomicFromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                atomicToDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            }, fromCalendar.get(Calendar.YEAR),
                    fromCalendar.get(Calendar.MONTH),
                    fromCalendar.get(Calendar.DATE));

            fromPicker.show();
            if (!Validators1.isNullOrEmpty(atomicToDate.get())) {
                // As on the main screen, the earliest start that can be picked is capped at the
                // dialog's current end date. This uses the dialog's calendars, not the activity's.
                fromPicker.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }
        });

        llToDate.setOnClickListener(view -> {
            DatePickerDialog toPicker = new DatePickerDialog(CaxTonBankTransctionListActivity.this, R.style.datepicker, (view1, year, month, dayOfMonth) -> {
                atomicToDate.set(year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth));
                toCalendar.set(year, month, dayOfMonth);
                tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                atomicFromDate.set(CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
                atomicToDate.set(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            }, toCalendar.get(Calendar.YEAR),
                    toCalendar.get(Calendar.MONTH),
                    toCalendar.get(Calendar.DATE));

            toPicker.show();
            if (!Validators1.isNullOrEmpty(atomicFromDate.get())) {
                // The earliest end date that can be picked is the dialog's current start date.
                toPicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }
        });
        // Both export buttons read the held dates when clicked and differ only in the format value
        // sent in the URL.
        btnExportAsExcel.setOnClickListener(view -> {
            downloadReport(atomicFromDate.get(), atomicToDate.get(), "excel");
        });
        btnExportAsPdf.setOnClickListener(view -> {
            downloadReport(atomicFromDate.get(), atomicToDate.get(), "pdf");
        });
        close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The dialog is centred and spans the full screen width, with its height set by its
        // content. A transparent window background means only the layout's own background is
        // drawn.
        window.setGravity(Gravity.CENTER);
        wlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        wlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
