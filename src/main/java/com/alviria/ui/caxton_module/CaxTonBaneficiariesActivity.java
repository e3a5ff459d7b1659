/*
 * Lists a merchant's payees from the server, filtered by a date window (the last 60 days by
 * default) and by search text, with a synthetic header row put before each group the list is split
 * into. From the list the user can add, edit or delete a payee, and an add or edit can fill bank
 * details by looking up a sort code and account number. A transfer runs as a chain: a balance
 * fetch opens the amount dialog with its fee, then a summary dialog with an agreement checkbox, an
 * OTP request with a 30-second resend timer, the transfer post and a success dialog. One payee
 * model object is carried and changed along this chain and is finally posted as the request body.
 * Several fields are shared by the dialogs and the network callbacks, mainly progressBeneficiary,
 * the OTP views and the row positions, so each dialog has to set them before the callbacks that
 * read them can run.
 */
package com.alviria.ui.caxton_module;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alviria.R;
import com.alviria.data.model.CaxTonBeneficiaresModel;
import com.alviria.data.model.WalletListModel;
import com.alviria.data.network.ApiEndPoints;
import com.alviria.ui.base.BaseActivity;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ExtensionsKt;
import com.alviria.utils.MoneyTextWatcher1;
import com.alviria.utils.RecyclerViewItemClickListener;
import com.alviria.utils.ToastUtils;
import com.alviria.utils.Validators1;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Relies on merchantBusinesses, progressDialog and myApp, which it inherits from BaseActivity
 * because it never declares them; initViews reads the commission values and the ids from
 * merchantBusinesses.
 */
public class CaxTonBaneficiariesActivity extends BaseActivity {

    /**
     * The list and the empty-state text are always shown in opposite states; fetchBeneficiaryList
     * switches them after each response or error.
     */
    RecyclerView rv_beneficaires_list;
    TextView txt_no_beneficaires;
    private FloatingActionButton float_add;
    /**
     * Held as a field so the shared countDownTimer can reach it; it stays null until the first
     * summary dialog is built, which is why the timer checks it for null.
     */
    private TextView tvResendOtp;

    private boolean isFRomTransferPay = false;
    private ImageView ivBack;
    /**
     * userBankId is the path segment in every request URL this screen builds; the phone number is
     * only shown masked in the OTP dialog.
     */
    private String userBankId = "", finance_user_phone_number = "";
    private TextView txtAddPayee, txtVerificationMobile;
    /**
     * dialog holds the most recent add/edit dialog and dialogTransfer the most recent summary
     * dialog, so the network callbacks can close them after a success.
     */
    private Dialog dialog, dialogTransfer;
    /**
     * Both start at -1. beneficairesPosition is set by an edit started from the list, and
     * transferPosition by an item or transfer click; addEditBeneficiaryApiCall picks one of them
     * for the row it redraws.
     */
    private int beneficairesPosition = -1, transferPosition = -1;
    /**
     * Reassigned by each of the add/edit, transfer and summary dialogs, so the callbacks show or
     * hide the progress view of whichever dialog was opened last.
     */
    private ProgressBar progressBeneficiary;
    private RelativeLayout llToDate, llFromDate;
    private TextView tvToDate, tvFromDate;
    /**
     * Both calendars start at the current moment; updateViews moves fromCalendar back 60 days, and
     * these two calendars, not the date strings, are what fetchBeneficiaryList sends.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    private LinearLayout llAfterOtpSend, llAfterOtpSend1;

    /**
     * updateViews overwrites these starting literals before the first fetch; after that the date
     * pickers only test them for emptiness before setting the picker bounds.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";
    private String wallet_id = "";
    private CaxTonBeneficiariesAdapter caxTonBeneficairesListAdapter;
    /**
     * Sent with every fetch as the query parameter; an empty string means no search filter.
     */
    private String searchText = "";
    private ConstraintLayout constSummary;

    /**
     * Copied once from the business commissions in initViews; transfer_charge and
     * minimum_transfer_charge drive the fee in showTransferDialog, while transfer_charge_back only
     * appears in the checkbox text.
     */
    private float minimum_transfer_charge = 0, transfer_charge = 0, transfer_charge_back = 0;
    private String transfer_charge_type = "";
    /**
     * Kept as fields so lookUpAccountApiCall can fill them from its response; each opening of the
     * add/edit dialog points them at that dialog's views.
     */
    private EditText etSwift, etBankName, etAddressLine1, etAddressLine2;

    @Override
    protected void setXML() {
        super.setXML();
        // The layout must be set here because initViews looks up its views by id afterwards.
        setContentView(R.layout.activity_baneficiaries_list);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The flag defaults to false when the launching intent has no such extra, and it is only
        // passed on to the adapter.
        isFRomTransferPay = getIntent().getBooleanExtra("isFRomTransferPay", false);
        // The commission values are read once, so a change to them after the screen opens is not
        // seen until it is opened again.
        minimum_transfer_charge = merchantBusinesses.getBusiness_commissions().getMinimum_transfer_charge();
        transfer_charge_back = merchantBusinesses.getBusiness_commissions().getTransfer_charge_back();
        transfer_charge = merchantBusinesses.getBusiness_commissions().getTransfer_charge();
        transfer_charge_type = merchantBusinesses.getBusiness_commissions().getTransfer_charge_type();
        userBankId = merchantBusinesses.getFinance_user_id();
        finance_user_phone_number = merchantBusinesses.getFinance_user_phone_number();
        rv_beneficaires_list = findViewById(R.id.rv_beneficaires_list);
        txt_no_beneficaires = findViewById(R.id.txt_no_beneficaires);
        float_add = findViewById(R.id.float_add);
        txtAddPayee = findViewById(R.id.txtAddPayee);
        llToDate = findViewById(R.id.llToDate);
        llFromDate = findViewById(R.id.llFromDate);
        tvToDate = findViewById(R.id.tvToDate);
        tvFromDate = findViewById(R.id.tvFromDate);
        ivBack = findViewById(R.id.ivBack);
        // The adapter is attached before the first fetch so the response has a list to fill.
        // updateViews runs before fetchBeneficiaryList because the fetch reads fromCalendar;
        // without it the first query would start and end on the current day.
        initAdapter();
        updateViews();
        setListsner();
        fetchBeneficiaryList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_card, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            // The search item's action view is expected to be the AndroidX SearchView; the cast
            // fails for any other view type.
            searchView = (SearchView) searchItem.getActionView();
        }

        assert searchView != null;
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submitted query starts a search. Returning false leaves the SearchView to
                // its default submit handling.
                searchText = query;
                fetchBeneficiaryList();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing on its own does not refetch; only clearing the field resets searchText
                // and reloads the full list.
                if (newText.isEmpty()){
                    searchText = "";
                    fetchBeneficiaryList();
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
        // The adapter starts empty and reports each row action as a string key together with the
        // row position and its data object; the switch below handles the four keys.
        caxTonBeneficairesListAdapter = new CaxTonBeneficiariesAdapter(new ArrayList<>(), isFRomTransferPay, (position, data, action) -> {
            switch (action) {
                case "item_clicked":
                    CaxTonBeneficiaresModel caxTonBeneficiaresModel = (CaxTonBeneficiaresModel) data;
                    ArrayList<CaxTonBeneficiaresModel> arrayList = caxTonBeneficairesListAdapter.getBeneficiariesList();
                    // Clears the selection on every header and on every row whose beneficiary_id
                    // differs from the clicked one, so at most one payee stays selected before the
                    // clicked row is toggled.
                    for (int i = 0; i < arrayList.size(); i++) {
                        Log.e("getbeneficiarieslist", "beneficiareslist " + arrayList.get(i));
                        if (arrayList.get(i).isHeader) {
                            arrayList.get(i).isSelected = false;
                        } else {
                            if (!arrayList.get(i).beneficiary_id.equals(caxTonBeneficiaresModel.beneficiary_id))
                                arrayList.get(i).isSelected = false;
                        }
                    }
                    // Toggling means a tap on a row that is already selected clears it. The
                    // balance fetch below then does not run, though transferPosition is still
                    // updated.
                    caxTonBeneficiaresModel.isSelected = !caxTonBeneficiaresModel.isSelected;
                    caxTonBeneficairesListAdapter.notifyDataSetChanged();
                    this.transferPosition = position;
                    if (caxTonBeneficiaresModel.isSelected) {
                        getBankBalance(caxTonBeneficiaresModel);
                    }

                    break;
                case "transfer_clicked":
                    // The transfer action opens the balance and transfer flow directly and leaves
                    // the row selection as it is.
                    this.transferPosition = position;
                    getBankBalance((CaxTonBeneficiaresModel) data);

                    break;
                case "delete_clicked":
                    deleteConfirmationDialog((CaxTonBeneficiaresModel) data);
                    break;
                case "edit_clicked":
                    // Remembered so the edit's success path can redraw this row; the null listener
                    // makes addEditBeneficiaryApiCall use beneficairesPosition rather than
                    // transferPosition.
                    beneficairesPosition = position;
                    addEditBeneficiaryDialog(true, (CaxTonBeneficiaresModel) data, null);
                    break;
            }
        });
        rv_beneficaires_list.setAdapter(caxTonBeneficairesListAdapter);
    }


    /**
     * Fetches the current balance and, on success, opens the transfer dialog for the given payee
     * with that balance as a string; the blocking progress dialog covers the request.
     */
    private void getBankBalance(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        try {
            progressDialog.show();
            // The balance URL is the endpoint prefix, then userBankId, then "/balance"; the same
            // prefix also builds the delete URL.
            String token = ApiEndPoints.Companion.getGET_BANK_BALANCE() + userBankId + "/balance";
            Log.e("wallet_id", "wallet_id " + token);
            AndroidNetworking.get(token).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        // Falls back to "0.00" when the response has no balance; otherwise the
                        // value is parsed as a float and passed through formatTo2Digit.
                        String bankBalanceStr = "0.00";
                        if (!Validators1.isNullOrEmpty(response.balance)) {
                            bankBalanceStr = CommonFunctions.formatTo2Digit(Float.parseFloat(response.balance)) + "";
                        }
                        // showTransferDialog parses this string again with Float.parseFloat, so
                        // the text produced above must remain a plain number.
                        showTransferDialog(caxTonBeneficiaresModel, bankBalanceStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        // Every error handler on this screen follows the same pattern: 401 or 403
                        // gives a session-expired toast, any other code above 200 shows the
                        // "message" field of the JSON error body, and codes of 200 or below get
                        // the generic text.
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            ToastUtils.makeLongToast(CaxTonBaneficiariesActivity.this, "Session expired");
                        } else {
                            if (anError.getErrorCode() > 200) {
                                // An error body that is not JSON makes this constructor throw; the
                                // catch below only logs it, so no message reaches the user in that
                                // case.
                                JSONObject jsonObject = new JSONObject(anError.getErrorBody());
                                Log.e("onError", "onError " + anError.getMessage());
                                if (jsonObject.has("message")) {
                                    ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, jsonObject.getString("message"));
                                } else {
                                    ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
                                }
                            } else {
                                ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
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
     * Asks for confirmation before a delete and calls deleteBeneficiaryApiCall only from the
     * confirm button.
     */
    private void deleteConfirmationDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The transparent window background lets the rounded background of the inflated layout
        // show instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_confirmation_new, null);
        TextView tvInfo1 = dialogView.findViewById(R.id.tvInfo1);
        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);

        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        txt_title.setText("Delete Payee");
        ImageView ivClose = dialogView.findViewById(R.id.img_close);
        // INVISIBLE rather than GONE keeps the space of the second info line, so the layout does
        // not shift.
        tvInfo1.setVisibility(View.INVISIBLE);
        tvInfo.setText("Are you sure you want to delete this payee?");
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);

        // The dialog closes straight after the request is started; progress and errors are then
        // shown by the shared progress dialog and toasts.
        tvConfirm.setOnClickListener(v -> {
            deleteBeneficiaryApiCall(caxTonBeneficiaresModel);
            alertDialog.dismiss();
        });

        ivClose.setOnClickListener(view -> alertDialog.dismiss());
        tvCancel.setOnClickListener(view -> alertDialog.dismiss());

        alertDialog.setView(dialogView);
        // Not cancelable, so the back key and outside taps are ignored and only close, cancel or
        // confirm end the dialog.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void deleteBeneficiaryApiCall(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        try {
            progressDialog.show();
            // The path uses the model's id field, not beneficiary_id. The response is parsed as
            // WalletListModel but never read.
            String token = ApiEndPoints.Companion.getGET_BANK_BALANCE() + userBankId + "/beneficiary/" + caxTonBeneficiaresModel.id;
            Log.e("wallet_id", "wallet_id " + token);
            AndroidNetworking.delete(token).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        // A success reloads the whole list from the server with the current
                        // filters instead of removing the row locally.
                        fetchBeneficiaryList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            ToastUtils.makeLongToast(CaxTonBaneficiariesActivity.this, "Session expired");
                        } else {
                            if (anError.getErrorCode() > 200) {
                                JSONObject jsonObject = new JSONObject(anError.getErrorBody());
                                Log.e("onError", "onError " + anError.getMessage());
                                if (jsonObject.has("message")) {
                                    ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, jsonObject.getString("message"));
                                } else {
                                    ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
                                }
                            } else {
                                ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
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

    private void setListsner() {
        // Both add controls open the same dialog with a fresh empty model and no listener, so a
        // success refetches the list.
        txtAddPayee.setOnClickListener(v -> addEditBeneficiaryDialog(false, new CaxTonBeneficiaresModel(), null));
        float_add.setOnClickListener(v -> addEditBeneficiaryDialog(false, new CaxTonBeneficiaresModel(), null));

        llFromDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, (view, year, month, dayOfMonth) -> {
                // DatePicker months are zero-based, hence the +1; both parts are zero-padded, so
                // year Y, month 0, day 5 gives "Y-01-05".
                fromDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth);
                // set() changes only the date, so the time of day the calendar already held is
                // kept in the query.
                fromCalendar.set(year, month, dayOfMonth);
                tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fetchBeneficiaryList();
            }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
            // Capping the from picker at toCalendar keeps the window from inverting; the to picker
            // sets the matching minimum from fromCalendar.
            if (!Validators1.isNullOrEmpty(toDate)) {
                datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }

        });
        llToDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, (view, year, month, dayOfMonth) -> {
                toDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth);
                toCalendar.set(year, month, dayOfMonth);
                tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fetchBeneficiaryList();
            }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
            if (!Validators1.isNullOrEmpty(fromDate)) {
                datePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }
        });

        // The back arrow only finishes this activity.
        ivBack.setOnClickListener(v -> finish());
    }

    private void updateViews() {
        try {
            // Subtracting 60 days from the current moment sets the default window; toCalendar
            // stays at the current moment.
            fromCalendar.add(Calendar.DAY_OF_MONTH, -60);
            // The strings are filled so the pickers' emptiness checks pass, and the labels show
            // the same dates in dd/MM/yyyy.
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every payee for the business within the date window and the search text, and rebuilds
     * the adapter rows with a header before each group.
     */
    private void fetchBeneficiaryList() {
        try {
            String url = ApiEndPoints.Companion.getBENEFICIARIES_LIST() + userBankId + "/beneficiary";
            progressDialog.show();
            Map<String, String> queryStrings = new HashMap<>();
            // nopaginate is always sent as the literal 1, and the dates are both formatted from
            // the calendars with the pattern yyyy-MM-dd.
            queryStrings.put("business_id", merchantBusinesses.getId());
            queryStrings.put("nopaginate", String.valueOf(1));
            queryStrings.put("to_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            queryStrings.put("from_date", CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            // An empty searchText is still sent as an empty query parameter.
            queryStrings.put("query", searchText);
            AndroidNetworking.get(url).addQueryParameter(queryStrings).build().
                    getAsObjectList(CaxTonBeneficiaresModel.class, new ParsedRequestListener<ArrayList<CaxTonBeneficiaresModel>>() {
                        @Override
                        public void onResponse(ArrayList<CaxTonBeneficiaresModel> response) {
                            try {
                                progressDialog.dismiss();
                                // On an empty response the list is only hidden; the adapter keeps
                                // its previous rows until a later non-empty response replaces
                                // them.
                                if (response.isEmpty()) {
                                    txt_no_beneficaires.setVisibility(View.VISIBLE);
                                    rv_beneficaires_list.setVisibility(View.GONE);
                                } else {
                                    txt_no_beneficaires.setVisibility(View.GONE);
                                    rv_beneficaires_list.setVisibility(View.VISIBLE);
                                    ArrayList<CaxTonBeneficiaresModel> new_Modes = new ArrayList<>();
                                    // Each group returned by groupByList becomes a header model
                                    // (isHeader true, name set to the group key) followed by that
                                    // group's rows. For example, three payees in two groups give
                                    // five rows: header, payee, payee, header, payee.
                                    for (Map.Entry<String, List<CaxTonBeneficiaresModel>> listEntry : ExtensionsKt.groupByList(response).entrySet()) {
                                        CaxTonBeneficiaresModel caxTonBeneficiaresModel = new CaxTonBeneficiaresModel();
                                        caxTonBeneficiaresModel.isHeader = true;
                                        caxTonBeneficiaresModel.name = listEntry.getKey();
                                        new_Modes.add(caxTonBeneficiaresModel);
                                        new_Modes.addAll(listEntry.getValue());
                                    }
                                    // notifyList swaps in the rebuilt rows; the row order follows
                                    // the iteration order of the map that groupByList returns.
                                    caxTonBeneficairesListAdapter.notifyList(new_Modes);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // Any failure hides the list, even when rows from an earlier fetch
                                // are still in the adapter.
                                txt_no_beneficaires.setVisibility(View.VISIBLE);
                                rv_beneficaires_list.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    ToastUtils.makeLongToast(CaxTonBaneficiariesActivity.this, "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        JSONObject jsonObject = new JSONObject(anError.getErrorBody());
                                        Log.e("onError", "onError " + anError.getMessage());
                                        if (jsonObject.has("message")) {
                                            ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, jsonObject.getString("message"));
                                        } else {
                                            ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
                                        }
                                    } else {
                                        ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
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
     * Builds the amount dialog for one payee. It computes the fee as the user types, stores amount
     * and fee as BigDecimals on the model, and on a valid submit hands the model to the summary
     * dialog.
     */
    private void showTransferDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel, String banBalance) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_trasfer_bank);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // This dialog now owns progressBeneficiary, replacing the one from any earlier dialog.
        progressBeneficiary = dialog.findViewById(R.id.progress_image);
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ConstraintLayout llFromDate = dialog.findViewById(R.id.llFromDate);
        TextView tvEdit = dialog.findViewById(R.id.tvEdit);
        ImageView imgEdit = dialog.findViewById(R.id.imgEdit);
        TextView tvFromDate = dialog.findViewById(R.id.tvFromDate);
        TextView tvBeneficiaresName = dialog.findViewById(R.id.tvBeneficiaresName);
        TextView tvAccountNumber = dialog.findViewById(R.id.tvAccountNumber);
        TextView tvSortCode = dialog.findViewById(R.id.tvSortCode);
        Group groupPaymentDate = dialog.findViewById(R.id.groupPaymentDate);
        ImageView img_close = dialog.findViewById(R.id.img_close);

        EditText etAmount = dialog.findViewById(R.id.etAmount);
        EditText etFees = dialog.findViewById(R.id.etFees);
        EditText etNotes = dialog.findViewById(R.id.etNotes);
        TextView txtFees = dialog.findViewById(R.id.txtFees);
        TextView txt_available_balance = dialog.findViewById(R.id.txt_available_balance);

        TextView txtRemainningAmount = dialog.findViewById(R.id.txtRemainningAmount);
        groupPaymentDate.setVisibility(View.VISIBLE);
        txt_available_balance.setVisibility(View.VISIBLE);


        tvBeneficiaresName.setText(caxTonBeneficiaresModel.name);
        tvAccountNumber.setText(caxTonBeneficiaresModel.account_number);
        tvSortCode.setText(caxTonBeneficiaresModel.sortCode);
        txt_available_balance.setText(myApp.getCurrencySymbol() + banBalance + " Available funds");

        // The money watcher is added before the fee watcher, and listeners are called in the order
        // they were added; the fee code removes commas before parsing, so grouped input such as
        // "1,200" is handled.
        etAmount.addTextChangedListener(new MoneyTextWatcher1(etAmount));

        // The balance string is turned back into a number here; every later balance and fee
        // comparison uses this BigDecimal.
        BigDecimal bankBalanceBigDecimal = BigDecimal.valueOf(Float.parseFloat(banBalance));

        // Atomic holders are used because the date lambda can only capture effectively final
        // locals but still needs to store the picked values.
        AtomicInteger currentdate = new AtomicInteger(), currentMonth = new AtomicInteger(), currentYear = new AtomicInteger();

        // currentDate stays fixed at the moment the dialog opened and serves as the picker's start
        // and minimum; selectedDate is reused for every pick.
        Calendar currentDate = Calendar.getInstance(), selectedDate = Calendar.getInstance();

        tvFromDate.setText("" + CommonFunctions.formatMiliToDesireFormat(currentDate.getTimeInMillis(), "dd/MM/yyyy"));
        // The payment date starts as today in yyyy-MM-dd on the model, so a transfer without a
        // date pick is still posted with a date.
        caxTonBeneficiaresModel.payment_date = CommonFunctions.formatMiliToDesireFormat(currentDate.getTimeInMillis(), "yyyy-MM-dd");

        // Editing from here passes a listener. On success addEditBeneficiaryApiCall redraws the
        // row at transferPosition and calls this listener, which reloads the labels from the model
        // because the edit changed it in place.
        tvEdit.setOnClickListener(v -> addEditBeneficiaryDialog(true, caxTonBeneficiaresModel, (position, data) -> {
            tvBeneficiaresName.setText(caxTonBeneficiaresModel.name);
            tvAccountNumber.setText(caxTonBeneficiaresModel.account_number);
            tvSortCode.setText(caxTonBeneficiaresModel.sortCode);

        }));

        imgEdit.setOnClickListener(v -> addEditBeneficiaryDialog(true, caxTonBeneficiaresModel, (position, data) -> {
            tvBeneficiaresName.setText(caxTonBeneficiaresModel.name);
            tvAccountNumber.setText(caxTonBeneficiaresModel.account_number);
            tvSortCode.setText(caxTonBeneficiaresModel.sortCode);
        }));

        llFromDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, (view, year, monthOfYear, dayOfMonth) -> {
                currentdate.set(dayOfMonth);
                currentMonth.set(monthOfYear);
                currentYear.set(year);

                selectedDate.set(year, monthOfYear, dayOfMonth);

                // A Saturday or Sunday pick shows an alert and returns early, so both the label
                // and payment_date keep their earlier value.
                if (selectedDate.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || selectedDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    new AlertDialog.Builder(CaxTonBaneficiariesActivity.this)
                            .setMessage("Sorry!! Weekend date's can not be selected for the Transfer").setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss()).
                            setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    return;
                }

                tvFromDate.setText("" + CommonFunctions.formatMiliToDesireFormat(selectedDate.getTimeInMillis(), "dd/MM/yyyy"));
                caxTonBeneficiaresModel.payment_date = CommonFunctions.formatMiliToDesireFormat(selectedDate.getTimeInMillis(), "yyyy-MM-dd");
            }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            // The minimum is set after show(); it still applies, and past days cannot be picked.
            datePickerDialog.getDatePicker().setMinDate(currentDate.getTimeInMillis());
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {


                // Clearing the amount hides the fee row and resets its text, but the model keeps
                // the amount and fee from the last non-empty input.
                if (editable.length() == 0) {
                    txtFees.setVisibility(View.GONE);
                    etFees.setVisibility(View.GONE);
                    etFees.setText(myApp.getCurrencySymbol() + "0.00");
                } else {
                    txtFees.setVisibility(View.VISIBLE);
                    etFees.setVisibility(View.VISIBLE);
                    // A flat charge is the same fee for any amount. For a balance of 100, an
                    // amount of 20 and a charge of 1.5, the fee is 1.50 and the remaining balance
                    // is 100 - (20 + 1.5) = 78.50. A charge type that is neither flat nor
                    // percentage leaves the fee fields unchanged.
                    if (transfer_charge_type.equalsIgnoreCase("flat")) {
                        float feesForCaxton = 0 + transfer_charge;
                        etFees.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2Digit(feesForCaxton));
                        BigDecimal bigDecimal_financeCharge = BigDecimal.valueOf(transfer_charge);
                        BigDecimal amount_entered_by_user = BigDecimal.valueOf(Float.parseFloat(editable.toString().replace(",", "")));
                        caxTonBeneficiaresModel.trasferChargeBig = bigDecimal_financeCharge;
                        caxTonBeneficiaresModel.etAmountEnteredByUser = amount_entered_by_user;
                        caxTonBeneficiaresModel.etFeesAmountBigDecimal = bigDecimal_financeCharge;
                        BigDecimal remainningAmount = bankBalanceBigDecimal.subtract(amount_entered_by_user.add(bigDecimal_financeCharge));
                        txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(remainningAmount));
                    } else if (transfer_charge_type.equalsIgnoreCase("percentage")) {
                        BigDecimal bigDecimal_financeCharge = BigDecimal.valueOf(transfer_charge);
                        BigDecimal bigDecimal_minimumTransferCharge = BigDecimal.valueOf(minimum_transfer_charge);
                        BigDecimal amount_entered_by_user = BigDecimal.valueOf(Float.parseFloat(editable.toString().replace(",", "")));
                        // The percentage fee is amount × rate / 100. With a rate of 1 and a
                        // minimum of 2, an amount of 500 gives 5, which is above 2 and is kept; an
                        // amount of 100 gives 1, so the minimum of 2 is charged.
                        BigDecimal amount_entered_after_comm = BigDecimal.valueOf(Float.parseFloat(editable.toString().replace(",", ""))).multiply(bigDecimal_financeCharge).divide(BigDecimal.valueOf(100));

                        caxTonBeneficiaresModel.trasferChargeBig = bigDecimal_financeCharge;
                        caxTonBeneficiaresModel.etAmountEnteredByUser = amount_entered_by_user;
                        caxTonBeneficiaresModel.minimumTransferCharge = bigDecimal_minimumTransferCharge;
                        // Only a fee strictly greater than the minimum is kept; an equal fee goes
                        // to the else branch, which gives the same value.
                        if (amount_entered_after_comm.compareTo(bigDecimal_minimumTransferCharge) > 0) {
                            amount_entered_after_comm.setScale(2, RoundingMode.HALF_UP);
                            // The fee is rounded HALF_UP to two places before it is shown and
                            // stored; for example, 1.5% of 333 is 4.995, which becomes 5.00.
                            amount_entered_after_comm = amount_entered_after_comm.setScale(2, RoundingMode.HALF_UP);
                            etFees.setText(myApp.getCurrencySymbol() + amount_entered_after_comm);
                            caxTonBeneficiaresModel.etFeesAmountBigDecimal = amount_entered_after_comm;
                            BigDecimal remainningAmount = bankBalanceBigDecimal.subtract(amount_entered_by_user.add(amount_entered_after_comm));
                            txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(remainningAmount));
                        } else {
                            bigDecimal_minimumTransferCharge.setScale(2, RoundingMode.HALF_UP);
                            // The minimum is rounded the same way, so the fee label always has two
                            // decimals whichever branch runs.
                            bigDecimal_minimumTransferCharge = bigDecimal_minimumTransferCharge.setScale(2, RoundingMode.HALF_UP);
                            etFees.setText(myApp.getCurrencySymbol() + bigDecimal_minimumTransferCharge);
                            caxTonBeneficiaresModel.etFeesAmountBigDecimal = bigDecimal_minimumTransferCharge;
                            BigDecimal remainningAmount = bankBalanceBigDecimal.subtract(amount_entered_by_user.add(bigDecimal_minimumTransferCharge));
                            txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(remainningAmount));
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        etNotes.setText(caxTonBeneficiaresModel.notes);
        img_close.setOnClickListener(v -> dialog.dismiss());
        // The checks run in order: empty, zero, below 5, then balance against amount plus fee. A
        // balance of 50 with an amount of 48 and a fee of 2 passes because 50 >= 50, while an
        // amount of 48.5 is refused as insufficient funds.
        btnSubmit.setOnClickListener(view -> {
            if (etAmount.getText().toString().isEmpty()) {
                etAmount.setError("Please enter amount");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) == 0f) {
                etAmount.setError("Amount must be greater than 0");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) < 5f) {
                etAmount.setError("Entered amount must be greater than " + myApp.getCurrencySymbol() + "5.00");
                etAmount.requestFocus();
            } else if (bankBalanceBigDecimal.compareTo(caxTonBeneficiaresModel.etFeesAmountBigDecimal.add(caxTonBeneficiaresModel.etAmountEnteredByUser)) >= 0) {
                // The raw texts are copied as shown, including commas and the currency symbol in
                // the fee text; the verify step later overwrites amount with a formatted value.
                caxTonBeneficiaresModel.amount = etAmount.getText().toString();
                caxTonBeneficiaresModel.transferCharger = etFees.getText().toString();
                caxTonBeneficiaresModel.notes = etNotes.getText().toString();
                caxTonBeneficiaresModel.user_id = userBankId;
                dialog.dismiss();
                showTransferSummaryDialog(caxTonBeneficiaresModel, bankBalanceBigDecimal);

            } else {
                etAmount.setError("Insufficient funds");
                etAmount.requestFocus();
            }
        });

        // The window is full screen with a transparent background and a custom animation; the
        // other full-screen dialogs here use the same settings.
        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Shows the totals, requires the agreement checkbox before an OTP is sent, and posts the
     * transfer with the entered OTP. It is stored in dialogTransfer so the transfer's success
     * callback can close it.
     */
    private void showTransferSummaryDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel, BigDecimal bankBalance) {
        dialogTransfer = new Dialog(this);
        dialogTransfer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTransfer.setContentView(R.layout.dialog_trasfer_summary);
        dialogTransfer.setCanceledOnTouchOutside(false);
        Window window = dialogTransfer.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // This dialog now takes over progressBeneficiary from the transfer dialog.
        progressBeneficiary = dialogTransfer.findViewById(R.id.progress_image);

        ConstraintLayout constAmountToPay = dialogTransfer.findViewById(R.id.constAmountToPay);
        Button btnVerify = dialogTransfer.findViewById(R.id.btnVerify);
        Button btnCancel = dialogTransfer.findViewById(R.id.btnCancel);
        EditText etOtp = dialogTransfer.findViewById(R.id.etOtp);


        // Assigned to the field so the shared countDownTimer updates the resend link of this
        // dialog.
        tvResendOtp = dialogTransfer.findViewById(R.id.tvResendOtp);


        txtVerificationMobile = dialogTransfer.findViewById(R.id.txtVerificationMobile);
        // Numbers of at least 10 characters are masked to their first three and last three
        // characters, so "0123456789" is shown as "012****789"; shorter numbers leave the layout's
        // default text.
        if (finance_user_phone_number.length() >= 10) {
            String mobileNumber = finance_user_phone_number.substring(0, 3);
            String otpMobileNumber = mobileNumber + "****" + finance_user_phone_number.substring(finance_user_phone_number.length() - 3, finance_user_phone_number.length());
            // The font tag is turned into a colored span by Html.fromHtml.
            otpMobileNumber = " <font color='#3F51B5'>" + otpMobileNumber + "</font>";

            txtVerificationMobile.setText(Html.fromHtml("OTP is sent to the " + otpMobileNumber));
        }

        llAfterOtpSend = dialogTransfer.findViewById(R.id.llAfterOtpSend);
        llAfterOtpSend1 = dialogTransfer.findViewById(R.id.llAfterOtpSend1);


        constSummary = dialogTransfer.findViewById(R.id.constSummary);
        ImageView img_close = dialogTransfer.findViewById(R.id.img_close);
        TextView txt_fees_value = dialogTransfer.findViewById(R.id.txt_fees_value);
        TextView txtNamevalue = dialogTransfer.findViewById(R.id.txtNamevalue);
        TextView txtBankValue = dialogTransfer.findViewById(R.id.txtBankValue);
        TextView txtNotesValue = dialogTransfer.findViewById(R.id.txtNotesValue);

        CheckBox cxPaymentInst = dialogTransfer.findViewById(R.id.cxPaymentInst);

        TextView txtAvaialbleBalanceValue = dialogTransfer.findViewById(R.id.txtAvaialbleBalanceValue);
        TextView txtDepositeCurrenyBalanceValue = dialogTransfer.findViewById(R.id.txtDepositeCurrenyBalanceValue);
        TextView txtAmount = dialogTransfer.findViewById(R.id.txtAmount);
        TextView txtAmountToPayListValue = dialogTransfer.findViewById(R.id.txtAmountToPayListValue);
        Log.e("amounenteredbyuser", "kakaka " + caxTonBeneficiaresModel.etAmountEnteredByUser);
        // The total shown is amount plus fee; the separate rows show the fee and the bare amount.
        txtAmount.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser.add(caxTonBeneficiaresModel.etFeesAmountBigDecimal)));
        txt_fees_value.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etFeesAmountBigDecimal));
        txtAmountToPayListValue.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser));
        String paymentInst1 = getString(R.string.payment_inst1);
        // The agreement text puts transfer_charge_back, formatted with the currency symbol,
        // between two string resources.
        String amountToPay = myApp.getCurrencySymbol() + CommonFunctions.formatTo2Digit(transfer_charge_back);
        String payemtnInst3 = getString(R.string.payment_inst3);
        cxPaymentInst.setText(paymentInst1 + " " + amountToPay + " " + payemtnInst3);


        txtNamevalue.setText(caxTonBeneficiaresModel.name);
        txtBankValue.setText(caxTonBeneficiaresModel.bank_name);
        txtNotesValue.setText(caxTonBeneficiaresModel.notes);

        // The balance after the transfer is worked out the same way as in the transfer dialog:
        // balance - (amount + fee).
        txtDepositeCurrenyBalanceValue.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(bankBalance.subtract(caxTonBeneficiaresModel.etAmountEnteredByUser.add(caxTonBeneficiaresModel.etFeesAmountBigDecimal))));
        txtAvaialbleBalanceValue.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(bankBalance));

        btnCancel.setOnClickListener(view -> dialogTransfer.dismiss());
        img_close.setOnClickListener(view -> dialogTransfer.dismiss());

        // Tapping the amount area requests the OTP only once the checkbox is ticked; otherwise a
        // toast asks for agreement.
        constAmountToPay.setOnClickListener(v -> {
            if (!cxPaymentInst.isChecked()) {
                ToastUtils.makeLongToast(this, "Please agree terms and condition");
            } else {
                sendOtpApi();
            }
        });

        btnVerify.setOnClickListener(view -> {
            if (etOtp.getText().toString().isEmpty()) {
                etOtp.setError("Please enter otp");
                etOtp.requestFocus();
            } else {
                CommonFunctions.hideKeyboard(this, btnVerify);
                // The amount and fee are written back from the BigDecimals, formatted, so the
                // posted values are the ones the fee was worked out from, not the raw comma text.
                caxTonBeneficiaresModel.otp = etOtp.getText().toString();
                caxTonBeneficiaresModel.amount = CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser) + "";
                caxTonBeneficiaresModel.fee = CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etFeesAmountBigDecimal) + "";
                showTransferApiCall(caxTonBeneficiaresModel);
            }
        });

        // Stops the shared timer when the summary dialog closes, so it does not keep ticking into
        // views that are gone.
        dialogTransfer.setOnDismissListener(dialogInterface -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        });

        // Resend calls the same request; the link is only clickable once the timer has reached
        // onFinish.
        tvResendOtp.setOnClickListener(v -> {
            sendOtpApi();

        });

        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogTransfer.show();
    }

    /**
     * One 30-second countdown with one-second ticks is shared by every summary dialog; it is
     * started after each successful OTP request.
     */
    CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {

        public void onTick(long millisUntilFinished) {
            // Whole seconds are split into minutes and seconds; 25,400 ms left gives 25 seconds
            // and 0 minutes, shown as "00:25".
            int seconds = (int) (millisUntilFinished / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            if (tvResendOtp != null) {
                tvResendOtp.setEnabled(false);
                tvResendOtp.setText("Resend otp in " + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }
        }

        public void onFinish() {
            if (tvResendOtp != null) {
                tvResendOtp.setEnabled(true);
                tvResendOtp.setText("Resend Otp");
            }

        }
    };

    /**
     * Asks the server to send the OTP. On success it shows the server's message, starts the resend
     * countdown and swaps the summary section for the OTP entry views.
     */
    private void sendOtpApi() {
        try {
            progressDialog.show();
            String token = ApiEndPoints.Companion.getSend_otp() + userBankId + "/send-otp";
            Log.e("wallet_id", "wallet_id " + token);
            AndroidNetworking.get(token).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        ToastUtils.makeLongToast(CaxTonBaneficiariesActivity.this, response.message);
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                        // Only llAfterOtpSend is checked; llAfterOtpSend1 and constSummary are
                        // assigned together with it in showTransferSummaryDialog.
                        if (llAfterOtpSend != null) {
                            llAfterOtpSend.setVisibility(View.VISIBLE);
                            llAfterOtpSend1.setVisibility(View.VISIBLE);
                            constSummary.setVisibility(View.GONE);
                        }
                        progressDialog.dismiss();
                        if (progressBeneficiary != null) progressBeneficiary.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                         if (progressBeneficiary != null) progressBeneficiary.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            ToastUtils.makeLongToast(CaxTonBaneficiariesActivity.this, "Session expired");
                        } else {
                            if (anError.getErrorCode() > 200) {
                                JSONObject jsonObject = new JSONObject(anError.getErrorBody());
                                Log.e("onError", "onError " + anError.getMessage());
                                if (jsonObject.has("message")) {
                                    ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, jsonObject.getString("message"));
                                } else {
                                    ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
                                }
                            } else {
                                ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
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
     * Posts the transfer, sending the fields of the prepared model as body parameters. On success
     * it closes the summary dialog, which also cancels the timer, and shows the success dialog.
     */
    private void showTransferApiCall(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        try {
            progressDialog.show();
            // The transfer URL uses the add/edit endpoint prefix with "/transfer" after
            // userBankId.
            String token = ApiEndPoints.Companion.getADD_EDIT_BENEFICIARY() + userBankId + "/transfer";
            Log.e("wallet_id", "wallet_id " + token);
            AndroidNetworking.post(token).
                    addBodyParameter(caxTonBeneficiaresModel).build().
                    getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                        @Override
                        public void onResponse(WalletListModel response) {
                            try {
                                progressDialog.dismiss();
                                if (progressBeneficiary != null) progressBeneficiary.setVisibility(View.GONE);
                                if (dialogTransfer != null) dialogTransfer.dismiss();
                                showPaymentSuccessMessage(caxTonBeneficiaresModel);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (progressBeneficiary != null) progressBeneficiary.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    ToastUtils.makeLongToast(CaxTonBaneficiariesActivity.this, "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        JSONObject jsonObject = new JSONObject(anError.getErrorBody());
                                        Log.e("onError", "onError " + anError.getMessage());
                                        if (jsonObject.has("message")) {
                                            ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, jsonObject.getString("message"));
                                        } else {
                                            ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
                                        }
                                    } else {
                                        ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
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
     * Opens the add or edit form. The passed model is filled from the inputs and handed to
     * addEditBeneficiaryApiCall; the optional listener is called back after a successful save.
     */
    private void addEditBeneficiaryDialog(boolean isEdit, CaxTonBeneficiaresModel caxTonBeneficiaresModel, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        // Stored in the field so the save callback can close this dialog.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_edit_beneficiary);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        ImageView img_close = dialog.findViewById(R.id.img_close);
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView txt_title = dialog.findViewById(R.id.txt_title);

        RadioButton rdCompany = dialog.findViewById(R.id.rd_company);
        RadioButton rdIndividual = dialog.findViewById(R.id.rd_individual);

        EditText etAccountNumber = dialog.findViewById(R.id.etAccountNumner);
        EditText etSortCode = dialog.findViewById(R.id.etsortCode);
        EditText etName = dialog.findViewById(R.id.etName);
        EditText etEmail = dialog.findViewById(R.id.etEmail);
        EditText etPhone = dialog.findViewById(R.id.etPhone);
        EditText etIbanNumber = dialog.findViewById(R.id.etIbanNumber);
        EditText etNotes = dialog.findViewById(R.id.etNotes);
        // These four inputs are stored as fields so a lookup response can write into this dialog.
        etSwift = dialog.findViewById(R.id.etSwift);
        etBankName = dialog.findViewById(R.id.etBankName);
        etAddressLine1 = dialog.findViewById(R.id.etAddressLine1);
        etAddressLine2 = dialog.findViewById(R.id.etAddressLine2);
        progressBeneficiary = dialog.findViewById(R.id.progressBeneficiary);
        TextView txtLookUp = dialog.findViewById(R.id.txtLookUp);


        // Company is checked by default. In edit mode "Entity" keeps it and any other non-null
        // type selects individual, while a null type leaves company checked.
        rdCompany.setChecked(true);
        if (isEdit) {
            txt_title.setText(getString(R.string.edit_beneficiary));
            //edit payee
            etAddressLine1.setText(caxTonBeneficiaresModel.address1);
            etAddressLine2.setText(caxTonBeneficiaresModel.address2);
            etAccountNumber.setText(caxTonBeneficiaresModel.account_number);
            etSortCode.setText(caxTonBeneficiaresModel.sortCode);
            etName.setText(caxTonBeneficiaresModel.name);
            etBankName.setText(caxTonBeneficiaresModel.bank_name);
            etEmail.setText(caxTonBeneficiaresModel.email);
            etPhone.setText(caxTonBeneficiaresModel.phone);
            etSwift.setText(caxTonBeneficiaresModel.swift);
            etIbanNumber.setText(caxTonBeneficiaresModel.iban);
            etNotes.setText(caxTonBeneficiaresModel.notes);

            if (caxTonBeneficiaresModel.beneficiary_type != null) {
                if (caxTonBeneficiaresModel.beneficiary_type.equalsIgnoreCase("Entity")) {
                    rdCompany.setChecked(true);
                } else {
                    rdIndividual.setChecked(true);
                }
            }
        }

        // The lookup link appears only while the sort code field has text.
        etSortCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 0) {
                    txtLookUp.setVisibility(View.GONE);
                } else {
                    txtLookUp.setVisibility(View.VISIBLE);
                }
            }
        });

        txtLookUp.setOnClickListener(v -> {
            CommonFunctions.hideKeyboard(this, etSortCode);
            // The lookup sends whatever the account field holds at that moment, which may be
            // empty, together with the type from the radio buttons.
            lookUpAccountApiCall(etSortCode.getText().toString(), etAccountNumber.getText().toString(), rdCompany.isChecked() ? "Entity" : "Individual");
        });

        // The first empty required field gets the error and focus; email, phone, IBAN and notes
        // are optional.
        btnSubmit.setOnClickListener(view -> {
            if (etAccountNumber.getText().toString().isEmpty()) {
                etAccountNumber.setError("Please enter account number");
                etAccountNumber.requestFocus();
            } else if (etSortCode.getText().toString().isEmpty()) {
                etSortCode.setError("Please enter sort code");
                etSortCode.requestFocus();
            } else if (etName.getText().toString().isEmpty()) {
                etName.setError("Please enter name");
                etName.requestFocus();
            } else if (etBankName.getText().toString().isEmpty()) {
                etBankName.setError("Please enter bank name");
                etBankName.requestFocus();
            } else if (etAddressLine1.getText().toString().isEmpty()) {
                etAddressLine1.setError("Please enter address line 1");
                etAddressLine1.requestFocus();
            } else if (etAddressLine2.getText().toString().isEmpty()) {
                etAddressLine2.setError("Please enter address line 2");
                etAddressLine2.requestFocus();
            } else {

                // The inputs are written into the passed model before the request, so in edit mode
                // the adapter's row object already holds the new values whether or not the save
                // succeeds.
                if (rdCompany.isChecked()) {
                    caxTonBeneficiaresModel.beneficiary_type = "Entity";
                } else {
                    caxTonBeneficiaresModel.beneficiary_type = "Individual";

                }
                caxTonBeneficiaresModel.bank_name = etBankName.getText().toString();
                caxTonBeneficiaresModel.address1 = etAddressLine1.getText().toString();
                caxTonBeneficiaresModel.address2 = etAddressLine2.getText().toString();
                caxTonBeneficiaresModel.name = etName.getText().toString();
                caxTonBeneficiaresModel.sortCode = etSortCode.getText().toString();
                caxTonBeneficiaresModel.account_number = etAccountNumber.getText().toString();
                caxTonBeneficiaresModel.email = etEmail.getText().toString();
                caxTonBeneficiaresModel.phone = etPhone.getText().toString();
                caxTonBeneficiaresModel.iban = etIbanNumber.getText().toString();
                caxTonBeneficiaresModel.notes = etNotes.getText().toString();
                addEditBeneficiaryApiCall(isEdit, caxTonBeneficiaresModel, recyclerViewItemClickListener);
            }
        });
        img_close.setOnClickListener(v -> dialog.dismiss());

        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Posts a fixed country of "GB" and currency of "GBP" with the sort code, account number and
     * type, then fills swift, both address lines and bank name in the open form from the response.
     */
    private void lookUpAccountApiCall(String sortCode, String accountNumber, String userType) {
        try {
            if (progressBeneficiary != null) {
                progressBeneficiary.setVisibility(View.VISIBLE);
            }

            String token = ApiEndPoints.Companion.getADD_EDIT_BENEFICIARY() + userBankId + "/beneficiary/lookup";
            HashMap<String, String> params_map = new HashMap<>();
            params_map.put("country", "GB");
            params_map.put("currency", "GBP");
            params_map.put("sortCode", sortCode);
            params_map.put("account_number", accountNumber);
            params_map.put("beneficiary_type", userType);
            Log.e("wallet_id", "wallet_id " + token + " params " + params_map);
            AndroidNetworking.post(token).addBodyParameter(params_map).build().
                    getAsObject(CaxTonBeneficiaresModel.class, new ParsedRequestListener<CaxTonBeneficiaresModel>() {
                        @Override
                        public void onResponse(CaxTonBeneficiaresModel response) {
                            try {
                                progressDialog.dismiss();
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                // Each field is null-checked because the fields are only set once
                                // an add/edit dialog has been opened.
                                if (etSwift != null) {
                                    etSwift.setText(response.swift);
                                }

                                if (etAddressLine1 != null) {
                                    etAddressLine1.setText(response.address1);
                                }

                                if (etAddressLine2 != null) {
                                    etAddressLine2.setText(response.address2);
                                }

                                if (etBankName != null) {
                                    etBankName.setText(response.bank_name);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    ToastUtils.makeLongToast(CaxTonBaneficiariesActivity.this, "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        JSONObject jsonObject = new JSONObject(anError.getErrorBody());
                                        Log.e("onError", "onError " + anError.getMessage());
                                        if (jsonObject.has("message")) {
                                            ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, jsonObject.getString("message"));
                                        } else {
                                            ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
                                        }
                                    } else {
                                        ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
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
     * addUpdate true saves to the model's id path as an edit; false posts to the collection path
     * as a new payee.
     */
    private void addEditBeneficiaryApiCall(boolean addUpdate, CaxTonBeneficiaresModel caxTonBeneficiaresModel, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        try {
            if (progressBeneficiary != null) {
                progressBeneficiary.setVisibility(View.VISIBLE);
            }

            String token;
            if (addUpdate) {
                token = ApiEndPoints.Companion.getADD_EDIT_BENEFICIARY() + userBankId + "/beneficiary/" + caxTonBeneficiaresModel.id;
            } else {
                token = ApiEndPoints.Companion.getADD_EDIT_BENEFICIARY() + userBankId + "/beneficiary";
            }
            Log.e("wallet_id", "wallet_id " + token);
            // Country and currency are fixed on the model before posting, the same values the
            // lookup sends.
            caxTonBeneficiaresModel.country = "GB";
            caxTonBeneficiaresModel.currency = "GBP";

            AndroidNetworking.post(token).
                    addBodyParameter(caxTonBeneficiaresModel).build().
                    getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                        @Override
                        public void onResponse(WalletListModel response) {
                            try {
                                progressDialog.dismiss();
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // An edit changes the adapter's model in place, so only the edited
                                // row is redrawn. An add fetches the whole list
                                // again so the new entry lands in its group.
                                if (addUpdate) {
                                    // A non-null listener means the edit came from the transfer
                                    // dialog, so the row at transferPosition is redrawn; otherwise
                                    // it is the row recorded when the list edit was clicked.
                                    caxTonBeneficairesListAdapter.notifyItemChanged(recyclerViewItemClickListener != null ? transferPosition : beneficairesPosition);
                                } else {
                                    fetchBeneficiaryList();
                                }
                                if (recyclerViewItemClickListener != null) {
                                    // The listener gets -1 as the position together with the saved
                                    // model, so the transfer dialog can reload its labels.
                                    recyclerViewItemClickListener.onItemClick(-1, caxTonBeneficiaresModel);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    ToastUtils.makeLongToast(CaxTonBaneficiariesActivity.this, "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        JSONObject jsonObject = new JSONObject(anError.getErrorBody());
                                        Log.e("onError", "onError " + anError.getMessage());
                                        if (jsonObject.has("message")) {
                                            ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, jsonObject.getString("message"));
                                        } else {
                                            ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
                                        }
                                    } else {
                                        ToastUtils.makeSnackToast(CaxTonBaneficiariesActivity.this, "Something went wrong!!");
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
     * Shows the posted transfer's date, payee, amount and notes.
     */
    private void showPaymentSuccessMessage(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment_success);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView txtShare = dialog.findViewById(R.id.txtShare);
        TextView txtFromValue = dialog.findViewById(R.id.txtFromValue);
        TextView txtAmountValue = dialog.findViewById(R.id.txtAmountValue);
        TextView txtNote = dialog.findViewById(R.id.txtNote);
        TextView txtNoteValue = dialog.findViewById(R.id.txtNoteValue);
        TextView txtPaymentDateValue = dialog.findViewById(R.id.txtPaymentDateValue);
        TextView txtToValue = dialog.findViewById(R.id.txtToValue);
        TextView txtToAccountNumber = dialog.findViewById(R.id.txtToAccountNumber);

        btnSubmit.setOnClickListener(view -> dialog.dismiss());
        txtPaymentDateValue.setText(caxTonBeneficiaresModel.payment_date);

        // account_name is preferred for the recipient, falling back to the payee name when it is
        // null or empty.
        if (Validators1.isNullOrEmpty(caxTonBeneficiaresModel.account_name)) {
            txtToValue.setText(caxTonBeneficiaresModel.name);
        } else {
            txtToValue.setText(caxTonBeneficiaresModel.account_name);
        }

        if (Validators1.isNullOrEmpty(caxTonBeneficiaresModel.notes)) {
            txtNote.setVisibility(View.GONE);
            txtNoteValue.setVisibility(View.GONE);
        }
        // The note text is still set when hidden, so the views stay in step with the model.
        txtNoteValue.setText(caxTonBeneficiaresModel.notes);
        // amount at this point is the formatted value written by the verify step.
        txtAmountValue.setText(caxTonBeneficiaresModel.amount);
        // The line shows the current date as dd-MM-yyyy before the account number;
        // convertMsToDesiredFormat is a different helper from the one used for the other dates
        // here.
        txtToAccountNumber.setText(CommonFunctions.convertMsToDesiredFormat(Calendar.getInstance().getTime().getTime(), "dd-MM-yyyy") + " " + caxTonBeneficiaresModel.account_number);
        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
