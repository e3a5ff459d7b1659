/*
 * Shows one issued card passed in as JSON, with a short preview of its recent transactions and a
 * grid of actions that open dialogs or call the card API. initViews parses the card into
 * issuingCardListModel, starts the transaction preview request, binds views and adapters, and
 * fills the card face; every later action reads that parsed model. Network calls use
 * AndroidNetworking with one pattern: show progressDialog and send, then on response dismiss it
 * and update views or open a dialog, and on error map 401/403 to a session message and other codes
 * to a snack message. Block, unblock and spending-limit changes edit the shared card model in
 * place once the server accepts them, so later dialogs show the new state without a refetch.
 */
package com.alviria.ui.caxton_module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.stripe.stripeterminal.external.api.ApiError;
import com.alviria.R;
import com.alviria.data.model.CardOptionModel;
import com.alviria.data.model.CaxTonGetPinModel;
import com.alviria.data.model.CaxTonSpendingModel;
import com.alviria.data.model.FundingInstModel;
import com.alviria.data.model.IssuingSpendingLimitModel;
import com.alviria.data.model.IssuingTransactionResponseModel;
import com.alviria.data.model.SelectedBusiness;
import com.alviria.data.model.SpendingLimitResponseModel;
import com.alviria.data.model.WalletListModel;
import com.alviria.data.network.ApiEndPoints;
import com.alviria.ui.activity.WebViewActivityCommon;
import com.alviria.ui.base.BaseActivity;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ExtensionsKt;
import com.alviria.utils.MoneyTextWatcher1;
import com.alviria.utils.ToastUtils;
import com.alviria.utils.Validators1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public class IssuingCardListActivity extends BaseActivity {

    ConstraintLayout card_balance;
    TextView txtViewAll;
    TextView txtAvaialbleBalanceValue;
    TextView txt_no_card;
    /**
     * Label inside the manage-card dialog, kept as a field so the success handler in blockCard can
     * retitle it. It stays null until manageCardUI first runs, and after that it keeps pointing at
     * the last dialog's view even once that dialog is closed.
     */
    TextView txtFreezeCard;
    TextView tvNoteBank;
    TextView txt_available_balance_value;
    RecyclerView rv_card_list;
    RecyclerView rv_transaction_list;
    RecyclerView rvOptionsCard;
    /**
     * frameViewBalance and frameCard are the two faces of the card area. The ic_view_balance
     * option and the flip in getBalance swap their visibility so that one shows at a time.
     */
    FrameLayout frameViewBalance;
    FrameLayout frameCard;
    private TextView tvCardNumber;
    private TextView tvCardName;
    private TextView tvCardExpiry;
    private TextView tvActiveInActive;
    private TextView tvBlock;
    private TextView tvGetPin;
    private ImageView ivBack;
    private IssuingCardListAdapter issuingCardListAdapter;
    /**
     * The card parsed from the "issuing_obj" extra. Every request and dialog here reads its id,
     * card_id, number, type and state from this object.
     */
    private IssuingCardListModel issuingCardListModel;
    /**
     * The card that blockCard toggles on success. initViews and manageCardUI set it to the same
     * object as issuingCardListModel, and the list callbacks set it to the tapped item, so it must
     * be assigned before blockCard runs.
     */
    private IssuingCardListModel caxTonCardListModel;
    IssuingSpendingLimitAdapter issuingSpendingLimitAdapter;
    private RelativeLayout llFromDate, llToDate;
    private TextView tvFromDate, tvToDate;
    private CardOptionAdapter cardOptionAdapter;
    /**
     * Interval id last picked in the spending-limit spinner, for example "daily". It starts empty
     * and, being a field, carries over between openings of the dialog.
     */
    String selectedInterval = "";
    private IssuingBankTransactionAdapter issuingBankTransactionAdapter;
    /**
     * Start of the transaction date range. updateViews derives it from toCalendar, the From picker
     * writes it, and the To picker reads it as its minimum date.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    /**
     * Row in issuingCardListAdapter to redraw after a block or unblock succeeds. -1 means no row,
     * which is the value the manage dialog's freeze action sets.
     */
    private int blockUnBlockPosition = -1;
    /**
     * Initial range strings in yyyy-MM-dd form. initViews calls updateViews, which overwrites both
     * from the calendars before any picker can open.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";
    private String wallet_id = "";
    private String searchText = "";
    /**
     * Business read from preferences once, when the activity object is built. Its id goes into the
     * transaction and balance requests, and its s_account_id goes into the PIN web-view URL.
     */
    protected SelectedBusiness merchantBusiness = myApp.getMyPreferences().getLoggedInBusiness();

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_card_detail);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvActiveInActive = findViewById(R.id.tvActiveInActive);
        tvBlock = findViewById(R.id.tvBlock1);
        tvCardExpiry = findViewById(R.id.tvCardExpiry);
        tvGetPin = findViewById(R.id.tvGetPin);
        tvCardName = findViewById(R.id.tvCardName);
        tvCardNumber = findViewById(R.id.tvCardNumber);
        frameCard = findViewById(R.id.frameCard);
        frameViewBalance = findViewById(R.id.frameViewBalance);
        // Both card fields point at the same parsed object, so a state change made through
        // caxTonCardListModel is also seen through issuingCardListModel. The transaction request
        // right after reads this model's card_id, so this parse has to come first.
        issuingCardListModel = caxTonCardListModel = new Gson().fromJson(getIntent().getStringExtra("issuing_obj"), IssuingCardListModel.class);
        // Only sends the request here. The response handler fills issuingBankTransactionAdapter
        // and toggles txtViewAll, txt_no_card and rv_transaction_list, which are assigned below in
        // this method and in initAdapter.
        fetchIssuingCardTransactionList();
        rv_card_list = findViewById(R.id.rv_card_list);
        card_balance = findViewById(R.id.card_balance);
        rv_transaction_list = findViewById(R.id.rv_transaction_list);
        rvOptionsCard = findViewById(R.id.rvOptionsCard);
        tvNoteBank = findViewById(R.id.tvNoteBank);
        txt_available_balance_value = findViewById(R.id.txt_available_balance_value);
        txtAvaialbleBalanceValue = findViewById(R.id.txtAvaialbleBalanceValue);
        txtViewAll = findViewById(R.id.txtViewAll);
        txt_no_card = findViewById(R.id.txt_no_card);
        llToDate = findViewById(R.id.llToDate);
        llFromDate = findViewById(R.id.llFromDate);
        tvToDate = findViewById(R.id.tvToDate);
        tvFromDate = findViewById(R.id.tvFromDate);
        ivBack = findViewById(R.id.ivBack);
        // initAdapter has to follow the findViewById calls above because it sets adapters on
        // rv_card_list and rv_transaction_list. updateViews then writes to tvFromDate and
        // tvToDate, and setListsner needs every clickable view.
        initAdapter();
        updateViews();
        setListsner();
        wallet_id = getIntent().getStringExtra("wallet_id");
        tvNoteBank.setOnClickListener(v -> {
            fetchFundingInstruction(issuingCardListModel.id);
        });
        tvCardName.setText(issuingCardListModel.issuingCardHolderModel.name);
        // The card face shows the stored card_number after a fixed "XXXX-" prefix. The full number
        // appears only in the card-detail dialog after a reveal request succeeds.
        tvCardNumber.setText("XXXX-" + issuingCardListModel.card_number);
        // Expiry is the month and year joined by a slash exactly as stored; no zero padding is
        // added here.
        tvCardExpiry.setText(issuingCardListModel.exp_month + "/" + issuingCardListModel.exp_year);
        initCardOptionAdapter();
    }

    /**
     * Builds the option grid for the card. Physical cards get four options in four columns, with
     * ic_view_pin first; all other types get the remaining three in three columns. Each option's
     * name is also the key matched in the click switch below, so renaming an option means renaming
     * its case too.
     */
    private void initCardOptionAdapter() {
        ArrayList<CardOptionModel> cardOptionModels = new ArrayList<>();
        CardOptionModel cardOptionModel = new CardOptionModel();
        // type is compared without regard to case; any value other than "physical", including
        // "virtual", takes the three-option branch.
        if (issuingCardListModel.type.equalsIgnoreCase("physical")) {
            rvOptionsCard.setLayoutManager(new GridLayoutManager(this, 4));
            cardOptionModel.name = "ic_view_pin";
            cardOptionModel.imgId = R.drawable.ic_view_pin;
            cardOptionModels.add(cardOptionModel);

        } else {
            rvOptionsCard.setLayoutManager(new GridLayoutManager(this, 3));
        }
        cardOptionModel = new CardOptionModel();
        cardOptionModel.name = "ic_card_detail";
        cardOptionModel.imgId = R.drawable.ic_card_detail;
        cardOptionModels.add(cardOptionModel);
        cardOptionModel = new CardOptionModel();
        cardOptionModel.name = "ic_manage_card";
        cardOptionModel.imgId = R.drawable.ic_manage_card;
        cardOptionModels.add(cardOptionModel);
        cardOptionModel = new CardOptionModel();
        cardOptionModel.name = "ic_view_balance";
        cardOptionModel.imgId = R.drawable.ic_view_balance;
        cardOptionModels.add(cardOptionModel);
        // Dispatches on the option's name. A name without a case here does nothing when tapped.
        cardOptionAdapter = new CardOptionAdapter(cardOptionModels, (position, item, message) -> {
            switch (((CardOptionModel) item).name) {
                case "ic_card_detail":
                    getRevealCvvAndNumber(issuingCardListModel, false);
                    break;
                case "ic_view_pin":
                    Intent intent = new Intent(IssuingCardListActivity.this, WebViewActivityCommon.class);
                    // The PIN is viewed as a web page. The URL appends card_id and the business's
                    // s_account_id as query parameters and ends with a trailing "&" as built here.
                    intent.putExtra("url", ApiEndPoints.Companion.getISSUING_PIN() + "?card_id=" + issuingCardListModel.card_id + "&account_id=" + merchantBusiness.getS_account_id() + "&");
                    startActivity(intent);
                    break;
                case "ic_view_balance":
                    // When the card face is showing, the balance is fetched and getBalance flips
                    // to the balance face. When the balance face is showing, this switches
                    // straight back with no request and no animation.
                    if (frameCard.getVisibility() == View.VISIBLE) {
                        getBalance(issuingCardListModel);
                    } else {
                        frameCard.setVisibility(View.VISIBLE);
                        frameViewBalance.setVisibility(View.GONE);
                    }
                    break;
                case "ic_manage_card":
                    manageCardUI();
                    break;
            }
        });
        rvOptionsCard.setAdapter(cardOptionAdapter);
    }

    /**
     * Opens the full-screen manage-card dialog for this card. It rebinds caxTonCardListModel to
     * issuingCardListModel so the freeze and report actions work on the displayed card. It also
     * stores the freeze label in txtFreezeCard so blockCard can update it.
     */
    private void manageCardUI() {
        caxTonCardListModel = issuingCardListModel;
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_manage_card);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        TextView tvCardNumber = dialog.findViewById(R.id.tvCardNumber);
        TextView rdWalletName = dialog.findViewById(R.id.rdWalletName);
        txtFreezeCard = dialog.findViewById(R.id.txtFreezeCard);
        ConstraintLayout constATMLimit = dialog.findViewById(R.id.constATMLimit);
        ConstraintLayout constReportLostCard = dialog.findViewById(R.id.constReportLostCard);
        ConstraintLayout constFreezeCard = dialog.findViewById(R.id.constFreezeCard);
        ConstraintLayout constSpendingLimit = dialog.findViewById(R.id.constSpendingLimit);
        constSpendingLimit.setOnClickListener(v -> {
            spendingLimitUI();
        });
        tvCardNumber.setText("XXXX-" + caxTonCardListModel.card_number);
        // The freeze label follows card_state: Active shows a black "Freeze" and Inactive shows a
        // red "Inactive". Any other state leaves the layout's default text and colour.
        if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
            txtFreezeCard.setTextColor(ContextCompat.getColor(this, R.color.black));
            txtFreezeCard.setText("Freeze");
        } else if (caxTonCardListModel.card_state.equalsIgnoreCase("Inactive")) {
            txtFreezeCard.setTextColor(ContextCompat.getColor(this, R.color.red));
            txtFreezeCard.setText("Inactive");
        }
        rdWalletName.setText(caxTonCardListModel.issuingCardHolderModel.name);
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The ATM-limit row fetches and shows the card's funding instructions, the same action
        // that tvNoteBank triggers on the main screen.
        constATMLimit.setOnClickListener(v -> {
            fetchFundingInstruction(issuingCardListModel.id);
        });
        // Reporting a lost card asks whether it was lost or stolen and then cancels the card
        // through freezeCard, which closes this activity on success.
        constReportLostCard.setOnClickListener(v -> {
            caxTonCardListModel = issuingCardListModel;
            activeInActiveConfirmationDialog(caxTonCardListModel.id);
        });
        // Resetting blockUnBlockPosition stops blockCard from redrawing a list row on this path.
        // An Active card asks for confirmation before it is disabled; any other state goes
        // straight to blockCard, which enables the card when the state is Inactive.
        constFreezeCard.setOnClickListener(v -> {
            blockUnBlockPosition = -1;
            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                blockConfirmationDialog(caxTonCardListModel.id, caxTonCardListModel.card_state, caxTonCardListModel.issuingCardHolderModel.name);
            } else {
                blockCard(caxTonCardListModel.id, caxTonCardListModel.card_state);
            }
        });
        // Sizes the dialog to fill the screen, centres it, applies DialogAnimation and clears the
        // window background so only the layout's own shape shows.
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Asks before deleting a spending limit. The list passed in already has the tapped entry
     * removed, and on confirm that reduced list is sent with isFromAdd false, so the add row is
     * left as it is. Cancel sends nothing and the displayed list stays unchanged.
     */
    private void spendingConfirmationDialog(Group groupAdd, EditText etAmount, IssuingSpendingLimitAdapter issuingSpendingLimitAdapter, ArrayList<IssuingSpendingLimitModel> issuingSpendingLimitModels, IssuingSpendingLimitModel issuingSpendingLimitModel) {
        AlertDialog alertDialog = new AlertDialog.Builder(IssuingCardListActivity.this).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //Removes default AlertDIalog black corners
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_logout, null);
        LottieAnimationView animation_view = view.findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);
        TextView tvInfo = view.findViewById(R.id.tvInfo1);
        TextView tvInfoNext = view.findViewById(R.id.tvInfo);
        tvInfo.setVisibility(View.INVISIBLE);
        tvInfoNext.setText("Are you sure you want to delete?");
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            callSpendingLimit(false, groupAdd, etAmount, issuingSpendingLimitModels, issuingSpendingLimitAdapter);
            alertDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Opens the spending-limit dialog. It shows the current limits with delete, plus an add row
     * (amount and interval) that the floating button reveals. Add and delete both build a new list
     * and send the whole of it through callSpendingLimit; the card model's list is replaced only
     * after the server accepts it.
     */
    private void spendingLimitUI() {
        caxTonCardListModel = issuingCardListModel;
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_spending_limit);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        RecyclerView rvLimit = dialog.findViewById(R.id.rvLimit);
        Group groupAdd = dialog.findViewById(R.id.groupAdd);
        EditText etAmount = dialog.findViewById(R.id.etAmount);
        // Creates an empty response model when the card has none, so the adapter and the list
        // copies below always have a model to read from.
        if (issuingCardListModel.spendingLimitResponseModel == null) {
            issuingCardListModel.spendingLimitResponseModel = new SpendingLimitResponseModel();
        }
        // The adapter starts with the model's own list. A delete copies that list and removes the
        // tapped position, so the model stays untouched until callSpendingLimit succeeds.
        issuingSpendingLimitAdapter = new IssuingSpendingLimitAdapter(issuingCardListModel.spendingLimitResponseModel.issuingSpendingLimitModels, (position, item) -> {
            ArrayList<IssuingSpendingLimitModel> issuingSpendingLimitModels = new ArrayList<>(issuingCardListModel.spendingLimitResponseModel.issuingSpendingLimitModels);
            issuingSpendingLimitModels.remove(position);
            spendingConfirmationDialog(groupAdd, etAmount, issuingSpendingLimitAdapter, issuingSpendingLimitModels, (IssuingSpendingLimitModel) item);
        });
        rvLimit.setAdapter(issuingSpendingLimitAdapter);
        MaterialButton btnConfirm = dialog.findViewById(R.id.btnConfirm);
        Spinner spinnerBene = dialog.findViewById(R.id.spinnerBene);
        // Commas are stripped before parsing on confirm, so grouped input such as 1,250.50 is read
        // as 1250.50.
        etAmount.addTextChangedListener(new MoneyTextWatcher1(etAmount));
        FloatingActionButton floatAdd = dialog.findViewById(R.id.float_add);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        // The floating button only reveals the add group; nothing is sent until btnConfirm is
        // pressed.
        floatAdd.setOnClickListener(v -> {
            groupAdd.setVisibility(View.VISIBLE);
        });
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Interval choices in spinner order: all_time, daily, monthly, weekly, yearly. The id is
        // what gets sent and the name is what gets shown.
        ArrayList<CaxTonSpendingModel> intervals = new ArrayList<>();
        CaxTonSpendingModel caxTonSpendingModel = new CaxTonSpendingModel();
        caxTonSpendingModel.id = "all_time";
        caxTonSpendingModel.name = "All Time";
        intervals.add(caxTonSpendingModel);
        caxTonSpendingModel = new CaxTonSpendingModel();
        caxTonSpendingModel.id = "daily";
        caxTonSpendingModel.name = "Daily";
        intervals.add(caxTonSpendingModel);
        caxTonSpendingModel = new CaxTonSpendingModel();
        caxTonSpendingModel.id = "monthly";
        caxTonSpendingModel.name = "Monthly";
        intervals.add(caxTonSpendingModel);
        caxTonSpendingModel = new CaxTonSpendingModel();
        caxTonSpendingModel.id = "weekly";
        caxTonSpendingModel.name = "Weekly";
        intervals.add(caxTonSpendingModel);
        caxTonSpendingModel = new CaxTonSpendingModel();
        caxTonSpendingModel.id = "yearly";
        caxTonSpendingModel.name = "Yearly";
        intervals.add(caxTonSpendingModel);
        SpendingArrayAdapter arrayAdapter = new SpendingArrayAdapter(this, intervals);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerBene.setAdapter(arrayAdapter);
        spinnerBene.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes intervals directly. That holds because the adapter
                // was built from this same list in this same order.
                selectedInterval = intervals.get(i).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // An empty amount is rejected with a field error. Otherwise "1,250.50" becomes 1250.50,
        // multiplying by 100 gives 125050, and Math.round turns that into the string "125050". The
        // new limit takes the currently selected interval and is appended to a copy of the
        // existing limits.
        btnConfirm.setOnClickListener(v -> {
            if (etAmount.getText().toString().equalsIgnoreCase("")) {
                etAmount.setError("Please enter limit");
                etAmount.requestFocus();
            } else {
                // Limit is sent in the smallest currency unit
                float amount = (Float.parseFloat(etAmount.getText().toString().replace(",", "")) * 100);
                ArrayList<IssuingSpendingLimitModel> issuingSpendingLimitModels = new ArrayList<>(issuingCardListModel.spendingLimitResponseModel.issuingSpendingLimitModels);
                IssuingSpendingLimitModel issuingSpendingLimitModel = new IssuingSpendingLimitModel();
                // Math.round rounds the float product to the nearest whole unit instead of
                // truncating it, so a tiny float error in the multiplication does not drop a unit.
                issuingSpendingLimitModel.amount = "" + Math.round(amount);
                issuingSpendingLimitModel.interval = selectedInterval;
                issuingSpendingLimitModels.add(issuingSpendingLimitModel);
                callSpendingLimit(true, groupAdd, etAmount, issuingSpendingLimitModels, issuingSpendingLimitAdapter);
            }
        });
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Sends the complete list of limits for the card, as one JSON array string in the form field
     * "spending_limits", to ISSUING_CARDS_LIST/{card id}. On success the card model's list is
     * replaced by exactly the list sent and the adapter is refreshed with it. The response is
     * parsed as CaxTonGetPinModel, but none of its fields are read.
     */
    private void callSpendingLimit(boolean isFromAdd, Group groupAdd, EditText etAmount, ArrayList<IssuingSpendingLimitModel> issuingSpendingLimitModels, IssuingSpendingLimitAdapter issuingSpendingLimitAdapter) {
        try {
            progressDialog.show();
            Log.e("datatopassinanan", "jsjs " + new Gson().toJson(issuingSpendingLimitModels));
            HashMap<String, String> params = new HashMap<>();
            // The whole list is serialised, so deleting the last remaining limit sends an empty
            // JSON array rather than omitting the field.
            params.put("spending_limits", new Gson().toJson(issuingSpendingLimitModels));
            String url = ApiEndPoints.Companion.getISSUING_CARDS_LIST() + "/" + issuingCardListModel.id;
            Log.e("urlurlurlurl", "urlurl " + url);
            ANRequest request = AndroidNetworking.post(url)
                    .addBodyParameter(params)
                    .build();
            request.getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel caxTonGetPinModel) {
                    try {
                        // Only an add hides the input group; a delete leaves it as the user left
                        // it. The amount field is cleared in both cases.
                        if (isFromAdd) {
                            groupAdd.setVisibility(View.GONE);
                        }
                        etAmount.setText("");
                        progressDialog.dismiss();
                        issuingCardListModel.spendingLimitResponseModel.issuingSpendingLimitModels = issuingSpendingLimitModels;
                        issuingSpendingLimitAdapter.notifyList(issuingSpendingLimitModels);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        // Status mapping shared by the requests in this class. 401 and 403 give a
                        // long "Session expired" toast. Codes above 200 show the server's ApiError
                        // message when it parses, or a generic message when it does not. Codes of
                        // 200 or below also get the generic message.
                        if (anError.getErrorCode() != 401 && anError.getErrorCode() != 403) {
                            if (anError.getErrorCode() > 200) {
                                ApiError error = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, error != null ? error.getMessage() : "Something went wrong!!");
                            } else {
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeLongToast(IssuingCardListActivity.this, "Session expired");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the card number, the expiry and, for virtual cards only, the security code; each row
     * copies its displayed text to the clipboard. A non-null walletListModel from a successful
     * reveal supplies the full number and CVV. Null, passed after a failed reveal, falls back to
     * the masked number and leaves the CVV text as in the layout.
     */
    private void cardDetailUI(WalletListModel walletListModel) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_detail);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        ConstraintLayout constCardNumber = dialog.findViewById(R.id.constCardNumber);
        ConstraintLayout constExpiryDate = dialog.findViewById(R.id.constExpiryDate);
        TextView txtSecurityCodeTitle = dialog.findViewById(R.id.txtSecurityCodeTitle);
        ConstraintLayout constSecurityCode = dialog.findViewById(R.id.constSecurityCode);
        TextView tvCardNumber = dialog.findViewById(R.id.tvCardNumber);
        TextView rdWalletName = dialog.findViewById(R.id.rdWalletName);
        TextView txtSecurityCode = dialog.findViewById(R.id.txtSecurityCode);
        TextView txtCardNumber = dialog.findViewById(R.id.txtCardNumber);
        if (walletListModel != null) {
            tvCardNumber.setText(walletListModel.number);
            txtSecurityCode.setText(walletListModel.cvv);
            txtCardNumber.setText(walletListModel.number);
        } else {
            txtCardNumber.setText("XXXX-" + issuingCardListModel.card_number);
            tvCardNumber.setText("XXXX-" + issuingCardListModel.card_number);
        }
        // Any type other than virtual hides the security-code row and its title, so its copy
        // handler can't be reached for those cards.
        if (!issuingCardListModel.type.equalsIgnoreCase("virtual")) {
            constSecurityCode.setVisibility(View.GONE);
            txtSecurityCodeTitle.setVisibility(View.GONE);
        }
        rdWalletName.setText(issuingCardListModel.issuingCardHolderModel.name);
        TextView txtExpiryDate = dialog.findViewById(R.id.txtExpiryDate);
        txtExpiryDate.setText(issuingCardListModel.exp_month + "/" + issuingCardListModel.exp_year);
        // Copies whatever text is displayed, so after a failed reveal the clipboard gets the
        // masked "XXXX-" form.
        constCardNumber.setOnClickListener(v -> {
            copytext(txtCardNumber.getText().toString());
        });
        constExpiryDate.setOnClickListener(v -> {
            copytext(txtExpiryDate.getText().toString());
        });
        constSecurityCode.setOnClickListener(v -> {
            copytext(txtSecurityCode.getText().toString());
        });
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Puts plain text on the primary clipboard, replacing what was there, and confirms with a
     * toast. "label" is only the ClipData description.
     */
    private void copytext(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        ToastUtils.makeToast(this, "Text copied to clipboard");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sets up both lists. The card list holds only this one card, so every callback from it
     * receives position 0. The five lambdas are passed to IssuingCardListAdapter by position: the
     * first does nothing, the second fetches the PIN image, the third reports the card lost or
     * stolen, the fourth blocks or unblocks, and the fifth opens the selection dialog.
     */
    private void initAdapter() {
        ArrayList<IssuingCardListModel> issuingCardListModels = new ArrayList<>();
        issuingCardListModels.add(issuingCardListModel);
        issuingCardListAdapter = new IssuingCardListAdapter(true, issuingCardListModels, (position, item) -> {

        }, (position, item) -> {
            fetchPinImage(((IssuingCardListModel) item).id);
        }, (position, item) -> {
            caxTonCardListModel = (IssuingCardListModel) item;
            activeInActiveConfirmationDialog(caxTonCardListModel.id);
        }, (position, item) -> {
            // Storing the position lets the success handler in blockCard redraw this row with its
            // new state. caxTonCardListModel is set to the tapped item because blockCard toggles
            // that object.
            blockUnBlockPosition = position;
            caxTonCardListModel = (IssuingCardListModel) item;
            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                blockConfirmationDialog(caxTonCardListModel.id, caxTonCardListModel.card_state, caxTonCardListModel.issuingCardHolderModel.name);
            } else {
                blockCard(caxTonCardListModel.id, caxTonCardListModel.card_state);
            }
        }, (position, item) -> {
            showSelection((IssuingCardListModel) item);
        });
        rv_card_list.setAdapter(issuingCardListAdapter);
        // The transaction adapter starts empty and is filled by fetchIssuingCardTransactionList. A
        // tap opens ViewIssuingTransaction with the item as JSON plus the card's number and
        // card_id. When that dialog closes, updateViews resets the date range to the 60 days
        // before toCalendar but does not refetch.
        issuingBankTransactionAdapter = new IssuingBankTransactionAdapter(new ArrayList<IssuingAuthorizationModel>(), (position, item) -> {
            ViewIssuingTransaction editCardholderAccountDialog = ViewIssuingTransaction.getInstance(new Gson().toJson(item), caxTonCardListModel.card_number, caxTonCardListModel.card_id);
            editCardholderAccountDialog.show(getSupportFragmentManager(), "edit_description");
            editCardholderAccountDialog.setDialogDismissListener(view -> {
                updateViews();
            });
        });
        rv_transaction_list.setAdapter(issuingBankTransactionAdapter);

    }

    @Override
    protected void onResume() {
        // Refreshes the transaction preview once per raised flag. The flag is cleared before the
        // request, so a later resume does not refetch unless something sets the flag again.
        super.onResume();
        if (myApp != null) {
            if (myApp.getMyPreferences().isRefreshOnResume()) {
                myApp.getMyPreferences().setRefreshOnResume(false);
                fetchIssuingCardTransactionList();
            }
        }
    }

    /**
     * Confirmation for reporting a card. Confirm cancels the card through freezeCard with reason
     * "lost" when rdLost is checked and "stolen" otherwise, which includes the case where neither
     * option is checked. The message warns that a blocked card can't be unblocked.
     */
    private void activeInActiveConfirmationDialog(String card_id) {
        AlertDialog alertDialog = new AlertDialog.Builder(IssuingCardListActivity.this).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_active_inactive, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        RadioButton rdLost = view.findViewById(R.id.rdLost);
        tvInfo.setText("Please note that if you block the card, you will not be able to unblock it.");
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            freezeCard(card_id, rdLost.isChecked() ? "lost" : "stolen");
            alertDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows bank-transfer funding details from the first entry of financial_addresses: sort code,
     * account number and holder name, all read from its sort_code object. If the list is null or
     * empty, the three labels keep their layout text.
     */
    private void fundingInstructionsDialog(FundingInstModel fundingInstModel) {
        AlertDialog alertDialog = new AlertDialog.Builder(IssuingCardListActivity.this).create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_funding_instructions, null);
        TextView txtSortCodeValue = view.findViewById(R.id.txtSortCodeValue);
        TextView txtAccountNumberValue = view.findViewById(R.id.txtAccountNumberValue);
        TextView txtBeneficiaryValue = view.findViewById(R.id.txtBeneficiaryValue);
        if (fundingInstModel.bank_transfer.financial_addresses != null && !fundingInstModel.bank_transfer.financial_addresses.isEmpty()) {
            txtSortCodeValue.setText(fundingInstModel.bank_transfer.financial_addresses.get(0).sort_code.sort_code);
            txtAccountNumberValue.setText(fundingInstModel.bank_transfer.financial_addresses.get(0).sort_code.account_number);
            txtBeneficiaryValue.setText(fundingInstModel.bank_transfer.financial_addresses.get(0).sort_code.account_holder_name);
        }
        TextView tvClose = view.findViewById(R.id.tvClose);
        tvClose.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Cancels the card by posting status "canceled" and the chosen reason to CARD_UNBLOCK + id +
     * "/delete". On success the activity finishes, so no view here is updated for the cancelled
     * card. Errors are reported the same way as the other requests.
     */
    private void freezeCard(String card_id, String reason) {
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "canceled");
            params.put("cancellation_reason", reason);
            AndroidNetworking.post(ApiEndPoints.Companion.getCARD_UNBLOCK() + card_id + "/delete")
                    .addBodyParameter(params).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel caxTonGetPinModel) {
                    try {

                        progressDialog.dismiss();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() != 401 && anError.getErrorCode() != 403) {
                            if (anError.getErrorCode() > 200) {
                                ApiError error = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, error != null ? error.getMessage() : "Something went wrong!!");
                            } else {
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeLongToast(IssuingCardListActivity.this, "Session expired");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation before disabling an Active card; name is the cardholder name from the model.
     * Confirm passes the state on to blockCard, which picks the disable URL for any state other
     * than Inactive.
     */
    private void blockConfirmationDialog(String card_id, String cardStatus, String name) {
        AlertDialog alertDialog = new AlertDialog.Builder(IssuingCardListActivity.this).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //Removes default AlertDIalog black corners
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_logout, null);
        LottieAnimationView animation_view = view.findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);
        TextView tvInfo = view.findViewById(R.id.tvInfo1);
        TextView tvInfoNext = view.findViewById(R.id.tvInfo);
        tvInfo.setVisibility(View.INVISIBLE);
        tvInfoNext.setText("Are you sure you want to disbled " + name + "?");
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            blockCard(card_id, cardStatus);
            alertDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void setListsner() {
        // Passes the current card model, including any state changed on this screen, as JSON under
        // the same "issuing_obj" key this activity reads.
        txtViewAll.setOnClickListener(v -> {
            Intent intent = new Intent(this, IssuingCardTransactionListActivity.class);
            intent.putExtra("issuing_obj", new Gson().toJson(issuingCardListModel));
            startActivity(intent);
        });
        llFromDate.setOnClickListener(view -> {
            // DatePicker months are zero-based, so monthOfYear is incremented and both parts are
            // zero-padded; month index 2 and day 5 become "-03-05". fromCalendar is updated as
            // well because the To picker uses it as its minimum.
            DatePickerDialog fromPicker = new DatePickerDialog(this, (view1, year, monthOfYear, dayOfMonth) -> {
                fromDate = year + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth);
                fromCalendar.set(year, monthOfYear, dayOfMonth);
                tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
            fromPicker.show();
            // The From picker can't go past the current To date, and the To picker below can't go
            // before From. Together they keep From at or before To for dates chosen through the
            // dialogs.
            if (!Validators1.isNullOrEmpty(toDate)) {
                fromPicker.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }
        });

        llToDate.setOnClickListener(view -> {
            DatePickerDialog toPicker = new DatePickerDialog(this, (view1, year, monthOfYear,
                                                                            dayOfMonth) -> {
                toDate = year + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d",
                        dayOfMonth);
                toCalendar.set(year, monthOfYear, dayOfMonth);
                tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
            toPicker.show();
            if (!Validators1.isNullOrEmpty(fromDate)) {
                toPicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }

        });

        // Back closes this screen and returns to whatever started it.
        ivBack.setOnClickListener(view -> finish());
    }

    private void updateViews() {
        // Because fromCalendar is recomputed from toCalendar, calling this after the user has
        // picked a From date replaces that pick with the date 60 days before To.
        try {
            // This sets the start date 60 days before toCalendar and keeps toCalendar as it is.
            // On the first run toCalendar is the current time, so the range
            // covers the last 60 days. The yyyy-MM-dd fields and the dd/MM/yyyy labels both come
            // from the same two calendars.
            fromCalendar.setTimeInMillis(toCalendar.getTimeInMillis());
            fromCalendar.add(Calendar.DAY_OF_MONTH, -60);
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts with no body to ISSUING_CARDS_LIST/{id}/funding-instruction and opens
     * fundingInstructionsDialog with the parsed result. Both tvNoteBank and the manage dialog call
     * it with issuingCardListModel.id.
     */
    private void fetchFundingInstruction(String id) {
        try {
            progressDialog.show();
            String url = ApiEndPoints.Companion.getISSUING_CARDS_LIST() + "/" + id + "/funding-instruction";
            Log.e("urlurlurlurlurl", "urlurlurl " + url);
            AndroidNetworking.post(url)
                    .build().getAsObject(FundingInstModel.class, new ParsedRequestListener<FundingInstModel>() {
                @Override
                public void onResponse(FundingInstModel fundingInstModel) {
                    try {

                        progressDialog.dismiss();
                        fundingInstructionsDialog(fundingInstModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() != 401 && anError.getErrorCode() != 403) {
                            if (anError.getErrorCode() > 200) {
                                ApiError error = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, error != null ? error.getMessage() : "Something went wrong!!");
                            } else {
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeLongToast(IssuingCardListActivity.this, "Session expired");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables or disables a card, with the URL chosen from the state passed in. Inactive uses
     * CARD_UNBLOCK + id + "/enable"; anything else uses CARD_BLOCK + id + "/disable". The response
     * body is not read, and the new state is applied locally instead.
     */
    private void blockCard(String card_id, String cardStatus) {
        try {
            progressDialog.show();
            String url;
            if (cardStatus.equalsIgnoreCase("Inactive")) {
                url = ApiEndPoints.Companion.getCARD_UNBLOCK() + card_id + "/enable";
            } else {
                url = ApiEndPoints.Companion.getCARD_BLOCK() + card_id + "/disable";
            }
            Log.e("urlurlurlurlurl", "urlurlurl " + url);
            AndroidNetworking.post(url)
                    .build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel caxTonGetPinModel) {
                    try {

                        progressDialog.dismiss();
                        // Toggles the state on caxTonCardListModel, not on a model looked up by
                        // card_id: Inactive becomes Active, and any other value becomes Inactive.
                        // Callers therefore point caxTonCardListModel at the same card before
                        // calling.
                        if (caxTonCardListModel.card_state.equalsIgnoreCase("Inactive")) {
                            caxTonCardListModel.card_state = "Active";
                        } else {
                            caxTonCardListModel.card_state = "Inactive";
                        }
                        // txtFreezeCard is null until the manage dialog has been opened once.
                        // After that it is updated even if that dialog has since been closed.
                        if (txtFreezeCard != null) {
                            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                                txtFreezeCard.setText("Freeze");
                                txtFreezeCard.setTextColor(ContextCompat.getColor(IssuingCardListActivity.this, R.color.black));
                            } else if (caxTonCardListModel.card_state.equalsIgnoreCase("Inactive")) {
                                txtFreezeCard.setText("Inactive");
                                txtFreezeCard.setTextColor(ContextCompat.getColor(IssuingCardListActivity.this, R.color.red));
                            }
                        }
                        // Redraws the tapped row only when the call came from the list, then
                        // clears the position so a later call from the manage dialog doesn't
                        // redraw it.
                        if (blockUnBlockPosition != -1) {
                            issuingCardListAdapter.notifyItemChanged(blockUnBlockPosition);
                            blockUnBlockPosition = -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() != 401 && anError.getErrorCode() != 403) {
                            if (anError.getErrorCode() > 200) {
                                ApiError error = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, error != null ? error.getMessage() : "Something went wrong!!");
                            } else {
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeLongToast(IssuingCardListActivity.this, "Session expired");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the PIN with a GET to GET_PIN + id and shows the returned pin_image in a dialog. The
     * id passed from the list is the model's id, not its card_id.
     */
    private void fetchPinImage(String id) {
        try {
            Log.e("cardIdcardIdcardId", "cardIdcardId " + id);
            progressDialog.show();
            AndroidNetworking.get(ApiEndPoints.Companion.getGET_PIN() + id).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel caxTonGetPinModel) {
                    try {
                        progressDialog.dismiss();
                        showPinDialog(caxTonGetPinModel.pin_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() != 401 && anError.getErrorCode() != 403) {
                            if (anError.getErrorCode() > 200) {
                                ApiError error = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, error != null ? error.getMessage() : "Something went wrong!!");
                            } else {
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeLongToast(IssuingCardListActivity.this, "Session expired");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads pin_image with Glide into the dialog's image view, and the progress bar stays visible
     * until Glide reports success or failure. Both listener methods return false, so Glide still
     * sets the image, or its failure drawable, as it normally would.
     */
    private void showPinDialog(String pin_image) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView imgPin = dialog.findViewById(R.id.img_pin);
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        progress_image.setVisibility(View.VISIBLE);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        Glide.with(this).load(pin_image).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progress_image.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progress_image.setVisibility(View.GONE);
                return false;
            }

        }).into(imgPin);
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        window.setGravity(Gravity.CENTER);
        // The height wraps the content here, unlike the full-screen manage and spending-limit
        // dialogs.
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Loads a preview of the card's transactions: page 1 with 3 items, filtered by business id and
     * card_id. The full list is on IssuingCardTransactionListActivity, reached through View all.
     */
    private void fetchIssuingCardTransactionList() {
        try {
            progressDialog.show();
            HashMap<String, String> map = new HashMap<>();
            map.put("business_id", merchantBusiness.getId());
            map.put("card_id", issuingCardListModel.card_id);
            map.put("page", "1");
            map.put("per_page", "3");
            AndroidNetworking.get(ApiEndPoints.Companion.getISSUING_TRANSACTIONS_LIST())
                    .addQueryParameter(map)
                    .build()
                    .getAsObject(IssuingTransactionResponseModel.class, new ParsedRequestListener<IssuingTransactionResponseModel>() {
                        @Override
                        public void onResponse(IssuingTransactionResponseModel issuingTransactionResponseModel) {
                            try {
                                progressDialog.dismiss();
                                issuingBankTransactionAdapter.notifyList(issuingTransactionResponseModel.issuingTransactionListModels);
                                // An empty page hides View all and the list and shows the
                                // empty-state text; a non-empty page does the reverse.
                                if (issuingTransactionResponseModel.issuingTransactionListModels.isEmpty()) {
                                    txtViewAll.setVisibility(View.GONE);
                                    txt_no_card.setVisibility(View.VISIBLE);
                                    rv_transaction_list.setVisibility(View.GONE);
                                } else {
                                    txtViewAll.setVisibility(View.VISIBLE);
                                    txt_no_card.setVisibility(View.GONE);
                                    rv_transaction_list.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // Any failure shows the empty-state text and hides the list.
                                // Unlike the other requests, codes above 200 are only logged and
                                // no message is shown; 401/403 and codes of 200 or below still
                                // show a toast.
                                txt_no_card.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                if (anError.getErrorCode() != 401 && anError.getErrorCode() != 403) {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError error = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                    } else {
                                        ToastUtils.makeSnackToast(IssuingCardListActivity.this, "Something went wrong!!");
                                    }
                                } else {
                                    ToastUtils.makeLongToast(IssuingCardListActivity.this, "Session expired");
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the user pick one card action; checking a radio button runs it at once and dismisses
     * the dialog. The parameter shadows the field, so everything here uses the card passed in from
     * the list.
     */
    private void showSelection(IssuingCardListModel issuingCardListModel) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_selection_issuing);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView img_close = dialog.findViewById(R.id.img_close);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        RadioGroup rdBeneficiary = dialog.findViewById(R.id.rdBeneficiary);
        RadioButton rdViewCvv = dialog.findViewById(R.id.rdViewCvv);
        RadioButton rdViewFullCardNumber = dialog.findViewById(R.id.rdViewFullCardNumber);
        // A known type other than virtual hides the CVV and full-number options. A null or empty
        // type keeps them shown.
        if (!Validators1.isNullOrEmpty(issuingCardListModel.type) && !issuingCardListModel.type.equalsIgnoreCase("virtual")) {
            rdViewCvv.setVisibility(View.GONE);
            rdViewFullCardNumber.setVisibility(View.GONE);
        }
        rdBeneficiary.setOnCheckedChangeListener((radioGroup, i) -> {
            // Both reveal options send the same request; they differ only in the boolean passed,
            // which is true for the full card number.
            if (radioGroup.getCheckedRadioButtonId() == R.id.rdViewCvv) {
                getRevealCvvAndNumber(issuingCardListModel, false);
                dialog.dismiss();
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdViewCardBalance) {
                getBalance(issuingCardListModel);
                dialog.dismiss();
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdViewFullCardNumber) {
                getRevealCvvAndNumber(issuingCardListModel, true);
                dialog.dismiss();
            }
        });
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Balance dialog with a title, a message and an amount. The amount gets a copy icon on its
     * right, and a tap copies available_balance exactly as passed in.
     */
    private void showDialogForBalance(String title, String message, String available_balance) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_balance_issuing);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView img_close = dialog.findViewById(R.id.img_close);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txtAmount = dialog.findViewById(R.id.txtAmount);
        txtMessage.setText(message);
        txt_title.setText(title);
        txtAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_content_copy_24, 0);
        txtAmount.setText(available_balance);
        txtAmount.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", available_balance);
            clipboard.setPrimaryClip(clip);
            ToastUtils.makeToast(this, "Text copied to clipboard");
        });
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Fetches the business's card balance with a GET to BUSINESS_CARD_BALANCE + business id +
     * "/get-balance/". It then flips the card area and writes the balance into the labels on both
     * faces.
     */
    private void getBalance(IssuingCardListModel item) {
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);
            AndroidNetworking.get(ApiEndPoints.Companion.getBUSINESS_CARD_BALANCE() + merchantBusiness.getId() + "/get-balance/").build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel balance) {
                    try {
                        progressDialog.dismiss();
                        // Flip the card view between the card face and the balance face
                        ObjectAnimator moveOut = ObjectAnimator.ofFloat(card_balance, "scaleX", 1f, 0f);
                        // The flip runs in two halves of 500 ms each. moveOut squeezes
                        // card_balance's width to 0, its end listener swaps which frame is
                        // visible, and then scaleUp restores the width, so the swap happens while
                        // the view is edge-on.
                        ObjectAnimator scaleUp = ObjectAnimator.ofFloat(card_balance, "scaleX", 0f, 1f);
                        moveOut.setInterpolator(new DecelerateInterpolator());
                        scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());
                        moveOut.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The swap goes by the current visibility, so each successful call
                                // toggles between the card face and the balance face.
                                if (frameCard.getVisibility() == View.VISIBLE) {
                                    frameCard.setVisibility(View.GONE);
                                    frameViewBalance.setVisibility(View.VISIBLE);
                                } else {
                                    frameCard.setVisibility(View.VISIBLE);
                                    frameViewBalance.setVisibility(View.GONE);
                                }
                                scaleUp.start();
                            }
                        });
                        moveOut.setDuration(500);
                        scaleUp.setDuration(500);
                        moveOut.start();
                        // The labels are set right after the animation starts, before it ends, and
                        // both labels get the same text. If issuing_balance isn't numeric, parsing
                        // throws inside this inner try, so the flip still runs while the labels
                        // keep their old text.
                        try {
                            progressDialog.dismiss();
                            // issuing_balance is in minor units. A nonzero value such as "12345"
                            // is divided by 100 before formatting, giving 123.45. Zero,
                            // empty or null values skip the division and are shown as received
                            // after the currency symbol; null appears as the text "null".
                            if (!Validators1.isNullOrEmpty(balance.issuing_balance) && Double.parseDouble(balance.issuing_balance) != 0) {
                                txt_available_balance_value.setText(myApp.getCurrencySymbol() + ExtensionsKt.format(Float.parseFloat(balance.issuing_balance) / 100));
                                txtAvaialbleBalanceValue.setText(myApp.getCurrencySymbol() + ExtensionsKt.format(Float.parseFloat(balance.issuing_balance) / 100));

                            } else {
                                txt_available_balance_value.setText(myApp.getCurrencySymbol() + (balance.issuing_balance));
                                txtAvaialbleBalanceValue.setText(myApp.getCurrencySymbol() + (balance.issuing_balance));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() != 401 && anError.getErrorCode() != 403) {
                            if (anError.getErrorCode() > 200) {
                                ApiError error = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, error != null ? error.getMessage() : "Something went wrong!!");
                            } else {
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeLongToast(IssuingCardListActivity.this, "Session expired");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the card's revealed details with a GET to BUSINESS_CARD_BALANCE + "reveal/" +
     * card_id and opens cardDetailUI with the parsed result.
     */
    private void getRevealCvvAndNumber(IssuingCardListModel item, boolean isToRevealFullNumber) {
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);
            AndroidNetworking.get(ApiEndPoints.Companion.getBUSINESS_CARD_BALANCE() + "reveal/" + item.card_id).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel balance) {
                    try {
                        progressDialog.dismiss();
                        cardDetailUI(balance);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        // The detail dialog opens even on failure. It receives null, so it shows
                        // the masked number and the layout's CVV text, and the error message
                        // follows.
                        cardDetailUI(null);
                        progressDialog.dismiss();
                        if (anError.getErrorCode() != 401 && anError.getErrorCode() != 403) {
                            if (anError.getErrorCode() > 200) {
                                ApiError error = anError.getErrorAsObject(ApiError.class);
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, error != null ? error.getMessage() : "Something went wrong!!");
                            } else {
                                ToastUtils.makeSnackToast(IssuingCardListActivity.this, "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeLongToast(IssuingCardListActivity.this, "Session expired");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
