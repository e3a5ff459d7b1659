package com.alviria.ui.caxton_module;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.stripe.stripeterminal.external.api.ApiError;
import com.alviria.R;
import com.alviria.custom_view.ISlideListener;
import com.alviria.custom_view.LoadingButton;
import com.alviria.custom_view.SlideToConfirm;
import com.alviria.data.model.AppIntroModel;
import com.alviria.data.model.CaxTonBeneficiaresModel;
import com.alviria.data.model.CaxTonCardListModel;
import com.alviria.data.model.CaxTonGetPinModel;
import com.alviria.data.model.CaxTonTransactionListModel;
import com.alviria.data.model.SelectedBusiness;
import com.alviria.data.model.WalletListModel;
import com.alviria.data.network.ApiEndPoints;
import com.alviria.ui.base.BaseFragmentJ;
import com.alviria.ui.base.MainActivity;
import com.alviria.ui.card_payment.AmountSelectionAdapter;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ConstantsKt;
import com.alviria.utils.ExtensionsKt;
import com.alviria.utils.MoneyTextWatcher;
import com.alviria.utils.ToastUtils;
import com.alviria.utils.Validators1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * progressDialog, myApp and merchantBusiness are used throughout without being declared here, so
 * they are inherited from BaseFragmentJ. The class registers itself as the click listener for the
 * balance eye icon, the view-all link and the four transfer tiles, and onClick tells them apart by
 * view id.
 */
public class CaxTonUbsidiWallet extends BaseFragmentJ implements View.OnClickListener {

    public TextView txt_life_time_balance;
    public TextView txt_available_balance_value;
    public TextView txtPrice;
    CardView card_balance;
    Button btnStart;
    public TextView txt_wallet;
    public ConstraintLayout const_wallet_detail;
    private CaxTonCardListAdapter caxTonCardListAdapter;
    public CaxTonWalletListAdapter caxTonWalletListAdapter;
    private CaxTonRecentTransactionAdapter caxTonRecentTransactionAdapter;
    public RecyclerView rv_transaction_list;
    public TextView txt_no_transaction;
    public TextView txt_view_all_transaction;
    /**
     * dialogTransfer holds the bank summary and OTP dialog so the transfer callback and the
     * dismiss listener can reach it. dialogWalletTransfer holds the latest wallet dialog, which
     * walletTransferApiCall dismisses on success. Each new opening overwrites the earlier
     * reference.
     */
    private Dialog dialogTransfer, dialogWalletTransfer;
    public TextView txt_no_card;
    ConstraintLayout constSummary, constNoData;
    public TextView tvNoData;
    /**
     * Holds the banking-request form so bankingRequestApiCall can close it after the request
     * succeeds.
     */
    Dialog dialog;
    public ConstraintLayout const_transaction_list;
    ImageView img_show_hide;
    /**
     * Both use -1 to mean "no row". blockUnBlockPosition is set when a card's block control is
     * tapped and goes back to -1 after that row is redrawn. walletBalancePosition is set when a
     * wallet row's eye is tapped and is read by enterPinDialog after a correct PIN.
     */
    private int blockUnBlockPosition = -1, walletBalancePosition = -1;
    /**
     * OTP entry sections of the bank summary dialog. They are bound in showTransferSummaryDialog
     * and made visible by sendOtpApi once an OTP has been sent.
     */
    private LinearLayout llAfterOtpSend, llAfterOtpSend1;
    /**
     * wallet_id receives a selected wallet's id, while walletId receives its wallet_id. walletId
     * stays empty until a wallet row is selected and is passed as an extra to the list activities.
     */
    private String wallet_id = "", walletId = "";
    /**
     * Set through updateCount. updateUI treats any value above zero as a request already
     * submitted.
     */
    private int requestCount = 0;
    /**
     * These four commission values are copied once from the business in initViews. transfer_charge
     * is a flat amount when transfer_charge_type is "flat" and a percentage when it is
     * "percentage". minimum_transfer_charge is used only in the percentage case, and
     * transfer_charge_back only appears in the summary checkbox text.
     */
    private float minimum_transfer_charge = 0;
    private float transfer_charge = 0;
    private float transfer_charge_back = 0;
    private String transfer_charge_type = "";
    /**
     * Masked in the summary dialog and shown there as the number the OTP goes to.
     */
    private String finance_user_phone_number = "";
    public TextView tvResendOtp;
    /**
     * Finance user id of the business. It forms the path of the bank-details and bank-balance
     * requests.
     */
    private String userBankId = "";
    /**
     * The card whose block control was last tapped. blockCard's success handler flips its
     * card_state in place, so the adapter row shows the change without a reload.
     */
    private CaxTonCardListModel caxTonCardListModel;
    /**
     * Starts as an empty model, so the first transfer-to-bank tap finds an empty id and fetches
     * the bank details; later taps reuse the fetched model. The amount watcher and the verify step
     * also write amount, fee and charge values into it, and the summary and transfer steps read
     * them back.
     */
    private CaxTonBeneficiaresModel caxTonBeneficiaresModel = new CaxTonBeneficiaresModel();
    /**
     * Points at the progress bar of whichever transfer dialog opened last. The network callbacks
     * hide it on success or error.
     */
    private ProgressBar progressBeneficiary;
    public ConstraintLayout constTransferBank, constTransferWallet, constRedeemBank;
    private ConstraintLayout constTransferLoadWallet;
    /**
     * walletListModels is filled only through walletList and feeds the two wallet dialogs.
     * walletListModelsNotBank is filled by fetchWalletList and feeds the redeem dialog.
     */
    private ArrayList<WalletListModel> walletListModels, walletListModelsNotBank;
    /**
     * Plain formatted balance of the wallet chosen in load mode. getWalletBalance fills it and
     * every row selection clears it. While it is empty, the load dialog skips its
     * insufficient-funds check.
     */
    private String selectedWalletBalance = "";

    /**
     * Can run before or after the views are bound, so the tile is touched only when it exists;
     * initViews repeats the same test for the other order. The tile is made visible for a
     * non-empty list and is never hidden again here.
     */
    public void walletList(ArrayList<WalletListModel> listModels) {
        walletListModels = listModels;
        if (walletListModels != null && !walletListModels.isEmpty()) {
            if (constTransferWallet != null) {
                constTransferWallet.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns a fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static CaxTonUbsidiWallet newInstance() {
        CaxTonUbsidiWallet fragment = new CaxTonUbsidiWallet();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public CaxTonUbsidiWallet() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cax_ton_ubsidi_wallet, container, false);
    }

    /**
     * Everything read here comes from the business saved in preferences at this moment. Later
     * calls to fetchBusinesses replace merchantBusiness but do not refresh the copied commission
     * fields, the bank id or the phone number.
     */
    @Override
    protected void initViews(@NonNull View view) {
        super.initViews(view);
        merchantBusiness = myApp.getMyPreferences().getLoggedInBusiness();
        userBankId = merchantBusiness.getFinance_user_id();
        minimum_transfer_charge = merchantBusiness.getBusiness_commissions().getMinimum_transfer_charge();
        transfer_charge_back = merchantBusiness.getBusiness_commissions().getTransfer_charge_back();
        transfer_charge = merchantBusiness.getBusiness_commissions().getWallet_transfer_charge();
        transfer_charge_type = merchantBusiness.getBusiness_commissions().getWallet_transfer_charge_type();
        finance_user_phone_number = merchantBusiness.getFinance_user_phone_number();

        // Tile visibility depends on what the business has. Transfer to wallet needs a non-empty
        // wallet list, redeem from bank needs load_bank, and load to wallet needs load_wallet.
        constTransferBank = view.findViewById(R.id.constTransferBank);
        constTransferWallet = view.findViewById(R.id.constTransferWallet);
        constTransferLoadWallet = view.findViewById(R.id.constTransferLoadWallet);
        constRedeemBank = view.findViewById(R.id.constRedeemBank);
        if (walletListModels != null && !walletListModels.isEmpty()) {
            constTransferWallet.setVisibility(View.VISIBLE);
        }

        // The transfer-to-bank entry is hidden whenever no finance user id is present.
        if (Validators1.isNullOrEmpty(merchantBusiness.getFinance_user_id())) {
            constTransferBank.setVisibility(View.GONE);
        }
        // load_bank and load_wallet only turn their tiles on; nothing in this class turns them off
        // again.
        if (merchantBusiness.getLoad_bank()) {
            constRedeemBank.setVisibility(View.VISIBLE);
        }
        if (merchantBusiness.getLoad_wallet()) {
            constTransferLoadWallet.setVisibility(View.VISIBLE);
        }

        btnStart = view.findViewById(R.id.btnStart);
        constNoData = view.findViewById(R.id.constNoData);
        img_show_hide = view.findViewById(R.id.img_show_hide);
        rv_transaction_list = view.findViewById(R.id.rv_transaction_list);
        txt_available_balance_value = view.findViewById(R.id.txt_available_balance_value);
        tvNoData = view.findViewById(R.id.tvNoData);
        txt_life_time_balance = view.findViewById(R.id.txt_life_time_balance);
        txt_wallet = view.findViewById(R.id.txt_wallet);
        txt_no_transaction = view.findViewById(R.id.txt_no_transaction);
        txt_view_all_transaction = view.findViewById(R.id.txt_view_all_transaction);
        txt_no_card = view.findViewById(R.id.txt_no_card);
        card_balance = view.findViewById(R.id.card_balance);
        const_wallet_detail = view.findViewById(R.id.const_wallet_detail);
        const_transaction_list = view.findViewById(R.id.const_transaction_list);

        // The transfer-to-bank tile keeps its listener even when it is hidden, but a GONE view
        // receives no clicks.
        img_show_hide.setOnClickListener(this);
        txt_view_all_transaction.setOnClickListener(this);
        constTransferBank.setOnClickListener(this);
        constTransferWallet.setOnClickListener(this);
        constTransferLoadWallet.setOnClickListener(this);
        constRedeemBank.setOnClickListener(this);

        // The eye icon starts inactive while the balance text below is filled in. The first tap on
        // the icon therefore opens the PIN dialog instead of masking the balance.
        img_show_hide.setImageResource(R.mipmap.ic_hide_password);
        // An empty pouch_weight shows 0.00. Otherwise the string is parsed as a float and
        // formatted to two decimals, so "250.5" shows as the currency symbol followed by the
        // two-decimal form of 250.5.
        if (Validators1.isNullOrEmpty(merchantBusiness.getPouch_weight())) {
            txt_available_balance_value.setText(myApp.getCurrencySymbol() + "0.00");
        } else {
            txt_available_balance_value.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2Digit(Float.parseFloat(merchantBusiness.getPouch_weight())));
        }

    }

    /**
     * The adapters are built before the two requests so the history callback finds its adapter
     * ready. Both requests share one progressDialog, so whichever returns first dismisses it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        fetchWalletList();
        fetchWalletTransactionList();

        // The start button opens the form that requests the wallet service.
        btnStart.setOnClickListener(view1 -> showRequestWalletDialog());
    }

    public void updateCount(int count) {
        this.requestCount = count;
    }

    /**
     * In this class it is called only after a banking request succeeds. With a bound tvNoData and
     * a positive count it switches the message and hides the start button; otherwise it reveals
     * the no-data panel.
     */
    private void updateUI() {
        if (tvNoData != null) {
            if (requestCount > 0) {
                tvNoData.setText("Your have submitted request for wallet service.");
                btnStart.setVisibility(View.GONE);
            } else {
                constNoData.setVisibility(View.VISIBLE);
            }
        } else {
            constNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initialize the wallet, card and transaction adapters
     */

    private void initAdapter() {
        // The wallet adapter reports two events through one callback. A null item means the eye on
        // that row was tapped, and a non-null item means the row was selected. Hiding a shown
        // balance needs no PIN, but showing it goes through enterPinDialog(true), which reads
        // walletBalancePosition.
        caxTonWalletListAdapter = new CaxTonWalletListAdapter(new ArrayList<>(), (position, o) -> {
            if (o == null) {
                walletBalancePosition = position;
                if (caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword) {
                    caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword = !caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword;
                    caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                } else {
                    enterPinDialog(true);
                }
            } else {
                // Selecting a wallet masks the business balance and records the wallet's two ids;
                // walletId is later sent to the list activities.
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));
                WalletListModel listModel = (WalletListModel) o;
                walletId = listModel.wallet_id;
                wallet_id = listModel.id;
            }
        });

        // The card adapter takes three callbacks. The first does nothing, the second loads the
        // card's PIN image, and the third blocks or unblocks the card.
        caxTonCardListAdapter = new CaxTonCardListAdapter(false, new ArrayList<>(),
                (position, item) -> {

                }, (position, item) -> {
            fetchPinImage(((CaxTonCardListModel) item).id);
        }, (position, item) -> {
            blockUnBlockPosition = position;
            caxTonCardListModel = (CaxTonCardListModel) item;
            // Only blocking asks for confirmation. A card in any state other than "Active"
            // (compared without case) goes straight to blockCard, which unblocks it when the state
            // is "Blocked" and blocks it otherwise.
            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                blockConfirmationDialog(caxTonCardListModel.id, caxTonCardListModel.card_state);
            } else {
                blockCard(caxTonCardListModel.id, caxTonCardListModel.card_state);
            }
        });

        // Transaction rows get a no-op click handler, and this is the one adapter attached to a
        // RecyclerView in this method.
        caxTonRecentTransactionAdapter = new CaxTonRecentTransactionAdapter(new ArrayList<>(), (position, item) -> {

        });
        rv_transaction_list.setAdapter(caxTonRecentTransactionAdapter);
    }

    /**
     * Reuses the logout dialog layout, hiding its animation and second info line and replacing the
     * message. The dialog is not cancelable, so only confirm or cancel closes it, and confirm
     * starts blockCard before dismissing.
     */
    private void blockConfirmationDialog(final String cardId, final String cardState) {
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_logout, null);
        LottieAnimationView animation_view = dialogView.findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);
        TextView tvInfo1 = dialogView.findViewById(R.id.tvInfo1);
        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);
        tvInfo1.setVisibility(View.INVISIBLE);
        tvInfo.setText("Are you sure you want to blocked?");
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);

        tvConfirm.setOnClickListener(view -> {
            blockCard(cardId, cardState);
            alertDialog.dismiss();
        });
        tvCancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        // The view is set before show so the dialog opens with this content.
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Loads pouch history for the business with no pagination, as non-admin, excluding status 1.
     * The window runs from 21 days ago to today, with both dates in yyyy-MM-dd form.
     */
    private void fetchWalletTransactionList() {

        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.getId());
            params.put("nopaginate", String.valueOf(1));
            params.put("is_admin", String.valueOf(0));
            params.put("not_status", "1");

            Calendar cFrom = Calendar.getInstance();
            Calendar cTo = Calendar.getInstance();
            // Calendar.add rolls back across month and year boundaries, so on the 10th of a month
            // from_date falls in the previous month.
            cFrom.add(Calendar.DAY_OF_MONTH, -21);
            String from_date = CommonFunctions.formatMiliToDesireFormat(cFrom.getTimeInMillis(), "yyyy-MM-dd");
            String to_date = CommonFunctions.formatMiliToDesireFormat(cTo.getTimeInMillis(), "yyyy-MM-dd");
            params.put("from_date", from_date);
            params.put("to_date", to_date);

            // The response is parsed straight into a list of transaction models.
            AndroidNetworking.get(ApiEndPoints.Companion.getPOUCH_HISTORIES())
                    .addQueryParameter(params).build()
                    .getAsObjectList(CaxTonTransactionListModel.class, new ParsedRequestListener<ArrayList<CaxTonTransactionListModel>>() {
                        @Override
                        public void onResponse(ArrayList<CaxTonTransactionListModel> caxTonTransactionListModel) {
                            // Success reveals the wallet and transaction panels and hides the
                            // wallet label and lifetime balance. An empty list shows the
                            // no-transaction text and hides the list and the view-all link.
                            // Otherwise the rows are grouped by day before being handed to the
                            // adapter.
                            try {
                                progressDialog.dismiss();
                                Log.e("onResponse", "Wallet Transaction list response is " + caxTonTransactionListModel);
                                const_wallet_detail.setVisibility(View.VISIBLE);
                                const_transaction_list.setVisibility(View.VISIBLE);
                                txt_wallet.setVisibility(View.GONE);

                                txt_life_time_balance.setVisibility(View.GONE);
                                if (caxTonTransactionListModel.isEmpty()) {
                                    txt_no_transaction.setVisibility(View.VISIBLE);
                                    rv_transaction_list.setVisibility(View.GONE);
                                    txt_view_all_transaction.setVisibility(View.GONE);
                                } else {
                                    txt_no_transaction.setVisibility(View.GONE);
                                    rv_transaction_list.setVisibility(View.VISIBLE);
                                    txt_view_all_transaction.setVisibility(View.VISIBLE);
                                    caxTonRecentTransactionAdapter.notifyList(ExtensionsKt.groupTransactionsByDay(caxTonTransactionListModel), true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Failure shows the empty state. Codes above 200 are at most logged, and a
                        // code of 200 or less shows the generic snack.
                        @Override
                        public void onError(ANError anError) {
                            try {
                                Log.e("onErroronErroronError", "onError " + anError.getErrorDetail());
                                txt_no_transaction.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                txt_view_all_transaction.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                // In this handler a code above 200 shows no message to the user,
                                // unlike the other requests in this class.
                                if (anError.getErrorCode() > 200) {
                                    ApiError error = anError.getErrorAsObject(ApiError.class);
                                    if (error != null && error.getMessage() != null) {
                                        Log.e("onError", "onError " + anError.getMessage());
                                    }
                                } else {
                                    ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * Blocks or unblocks with a GET to the block or unblock endpoint, with the card id appended.
     * The unblock endpoint is chosen only when the current state is "Blocked", ignoring case.
     */
    private void blockCard(String cardId, String cardState) {
        try {
            progressDialog.show();
            String url = ApiEndPoints.Companion.getCARD_BLOCK() + cardId;
            if (cardState.equalsIgnoreCase("Blocked")) {
                url = ApiEndPoints.Companion.getCARD_UNBLOCK() + cardId;
            }
            // The reply is parsed into a PIN model, but only success or failure is used.
            AndroidNetworking.get(url).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel caxTonGetPinModel) {
                    // The server reply is not read. The stored card's state is flipped locally:
                    // "Blocked" becomes "Active" and any other value becomes "Blocked". This
                    // relies on caxTonCardListModel still being the card passed in, which the
                    // adapter callback sets just before the call.
                    try {
                        progressDialog.dismiss();
                        if (caxTonCardListModel.card_state.equalsIgnoreCase("Blocked")) {
                            caxTonCardListModel.card_state = "Active";
                        } else {
                            caxTonCardListModel.card_state = "Blocked";
                        }

                        // Redraws only the tapped row, then clears the position so the guard skips
                        // the redraw until another row is tapped.
                        if (blockUnBlockPosition != -1) {
                            caxTonCardListAdapter.notifyItemChanged(blockUnBlockPosition);
                            blockUnBlockPosition = -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Most requests here handle errors the same way. A code above 200 is parsed as an
                // ApiError and its message is shown when present. Otherwise, and for any code up
                // to 200, a generic snack appears.
                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() > 200) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(requireActivity(), error != null && error.getMessage() != null ? error.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * Both callers pass the row's id as wallet_id and as id, so the GET asks for that row's
     * balance and the loop updates that same row.
     */
    private void getWalletBalance(String wallet_id, RecyclerView rv_wallet_list, String id) {

        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);
            // The endpoint path is the balance URL with the wallet id appended.
            AndroidNetworking.get(ApiEndPoints.Companion.getGET_BALANCE() + wallet_id).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel walletListModel) {
                    try {
                        progressDialog.dismiss();
                        // For each row whose id matches, two values are written. The plain
                        // formatted balance goes into selectedWalletBalance, which the load
                        // dialog's submit check parses, and the same value with the currency
                        // symbol goes into the row for display. If no row matches,
                        // selectedWalletBalance stays empty and the check is skipped.
                        if (rv_wallet_list != null) {
                            for (int i = 0; i < walletListModels.size(); i++) {
                                if (Objects.equals(walletListModels.get(i).id, id)) {
                                    selectedWalletBalance = ExtensionsKt.format(Float.parseFloat(walletListModel.balance));
                                    walletListModels.get(i).balance = myApp.getCurrencySymbol() + ExtensionsKt.format(Float.parseFloat(walletListModel.balance));
                                }
                            }
                            // The whole list is redrawn because the loop does not track which
                            // position changed.
                            rv_wallet_list.getAdapter().notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() > 200) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(requireActivity(), error != null ? error.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * Fetches the card's PIN image reference and hands it to showPinDialog; the progress dialog
     * covers the request.
     */
    private void fetchPinImage(String cardId) {
        try {
            Log.e("cardIdcardIdcardId", "cardIdcardId " + cardId);
            progressDialog.show();
            AndroidNetworking.get(ApiEndPoints.Companion.getGET_PIN() + cardId).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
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
                        if (anError.getErrorCode() > 200) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(requireActivity(), error != null ? error.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * The eye icon works as a toggle. When it is active, a tap masks the balance and deactivates
     * it. When it is inactive, a tap asks for the PIN, and enterPinDialog activates it on success.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_show_hide) {
            if (img_show_hide.isActivated()) {
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));
            } else {
                enterPinDialog(false);
            }
        } else if (view.getId() == R.id.txt_view_all_card) {
            Intent intent = new Intent(requireActivity(), CaxTonCardListActivity.class);
            intent.putExtra("wallet_id", walletId);
            startActivity(intent);
        } else if (view.getId() == R.id.txt_view_all_transaction) {
            // walletId is empty until a wallet row has been selected, so the list activity can
            // receive an empty id.
            Intent intent = new Intent(requireActivity(), CaxTonTransctionListActivity.class);
            intent.putExtra("isFromUbsidiWallet", true);
            intent.putExtra("wallet_id", walletId);
            startActivity(intent);
        } else if (view.getId() == R.id.constTransferBank) {
            // Bank details are fetched once. After a response with a non-empty id, later taps open
            // the transfer dialog at once with the cached model and the current pouch_weight.
            if (Validators1.isNullOrEmpty(caxTonBeneficiaresModel.id)) {
                fetchBankDetail();
            } else {
                showTransferDialog(caxTonBeneficiaresModel, merchantBusiness.getPouch_weight());
            }
        } else if (view.getId() == R.id.constRedeemBank) {
            // Redeem first fetches the bank balance; the dialog opens from that request's success
            // handler.
            getBankBalance(caxTonBeneficiaresModel);
        } else if (view.getId() == R.id.constTransferWallet) {
            // The wallet tile opens the transfer (debit) mode and the load tile opens the load
            // (credit) mode of the two wallet dialogs.
            showWalletTransferDialogNewDesign(true);
        } else if (view.getId() == R.id.constTransferLoadWallet) {
            showWalletTransferDialog(false);
        }
    }

    /**
     * GETs the finance user's bank details and stores the response as the cached beneficiary model
     * before opening the transfer dialog with it.
     */
    private void fetchBankDetail() {
        try {
            String url = ApiEndPoints.Companion.getBENEFICIARIES_LIST() + userBankId + "/bank-details";
            progressDialog.show();

            // The response is parsed directly into the beneficiary model.
            AndroidNetworking.get(url).build().getAsObject(CaxTonBeneficiaresModel.class, new ParsedRequestListener<CaxTonBeneficiaresModel>() {
                @Override
                public void onResponse(CaxTonBeneficiaresModel response) {
                    try {
                        caxTonBeneficiaresModel = response;
                        progressDialog.dismiss();
                        showTransferDialog(caxTonBeneficiaresModel, merchantBusiness.getPouch_weight());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() > 200) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            // The server message is shown when the error body parses; otherwise
                            // the generic text is shown.
                            if (error != null) {
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(requireActivity(), error.getMessage());
                            } else {
                                ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * Swaps the fragment in nav_host_fragment and adds the transaction to the back stack, so Back
     * returns to this screen.
     */
    private void changeFragment(Fragment fragment) {
        FragmentManager fragmentPager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentPager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.addToBackStack("can_go_back");
        transaction.commit();
    }

    /**
     * Shows a PIN image loaded by Glide in a dialog that ignores outside touches. The spinner
     * stays until Glide reports success or failure.
     */
    private void showPinDialog(String pinImage) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_pin);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // The spinner is shown before the load starts and hidden by the listener below.
        ImageView img_pin = dialog.findViewById(R.id.img_pin);
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        progress_image.setVisibility(View.VISIBLE);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        // Both listener methods return false, so Glide still does its normal handling and sets the
        // image or the error drawable. Returning true would leave the target untouched.
        Glide.with(this).load(pinImage).listener(new RequestListener<Drawable>() {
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
        }).into(img_pin);

        img_close.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Centered, full width and as tall as its content, with the shared dialog animation. The
        // transparent window background leaves only the layout's own drawing visible.
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Checks the typed PIN against the business access number with exact string equality, so "
     * 1234" does not match "1234". A null access number rejects every entry. On a mismatch the
     * dialog stays open and shows an error.
     */
    private void enterPinDialog(final boolean isWalletPin) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enter_pin);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        EditText etPin = dialog.findViewById(R.id.etPin);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        // Submit checks in this order: empty entry, missing access number, mismatch.
        btnSubmit.setOnClickListener(view -> {
            if (etPin.getText().toString().isEmpty()) {
                etPin.setError("Please enter pin");
                etPin.requestFocus();
            } else if (merchantBusiness.getAccess_number() == null) {
                etPin.setError("Pin does not match");
                etPin.requestFocus();
            } else if (!etPin.getText().toString().equals(merchantBusiness.getAccess_number())) {
                etPin.setError("Pin does not match");
                etPin.requestFocus();
            } else {
                // The wallet path flips the flag of the row at walletBalancePosition. The main
                // path reads pouch_weight again, shows it and activates the eye icon so the next
                // tap masks it.
                if (isWalletPin) {
                    if (walletBalancePosition != -1) {
                        caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword = !caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword;
                        caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                    }
                } else {
                    if (Validators1.isNullOrEmpty(merchantBusiness.getPouch_weight())) {
                        txt_available_balance_value.setText(myApp.getCurrencySymbol() + "0.00");
                    } else {
                        txt_available_balance_value.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2Digit(Float.parseFloat(merchantBusiness.getPouch_weight())));
                    }
                    img_show_hide.setActivated(true);
                    img_show_hide.setImageResource(R.mipmap.ic_show_password);
                }
                dialog.dismiss();
            }
        });

        img_close.setOnClickListener(view -> {
            dialog.dismiss();
        });


        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The dialog goes into the shared field so bankingRequestApiCall can close it. Fields are
     * checked in this order: name, email present, email format, phone. Notes may be empty.
     */
    private void showRequestWalletDialog() {
        dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request_banking);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);

        RadioGroup rdInterest = dialog.findViewById(R.id.rdInterest);
        RadioButton rdBank = dialog.findViewById(R.id.rdBank);
        RadioButton rdCard = dialog.findViewById(R.id.rdCard);
        RadioButton rdBoth = dialog.findViewById(R.id.rdBoth);
        // Bank is pre-checked. The final else sends the Both label whenever neither Bank nor Card
        // is checked.
        rdBank.setChecked(true);
        EditText etName = dialog.findViewById(R.id.etName);
        EditText etEmail = dialog.findViewById(R.id.etEmail);
        EditText etNotes = dialog.findViewById(R.id.etNotes);
        EditText etPhone = dialog.findViewById(R.id.etPhone);

        ImageView img_close = dialog.findViewById(R.id.img_close);
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(view -> {
            if (etName.getText().toString().isEmpty()) {
                etName.setError("Please enter name");
                etName.requestFocus();
            } else if (etEmail.getText().toString().isEmpty()) {
                etEmail.setError("Please enter email");
                etEmail.requestFocus();
            } else if (!Validators1.isEmail(etEmail.getText().toString())) {
                etEmail.setError("Please enter valid email");
                etEmail.requestFocus();
            } else if (etPhone.getText().toString().isEmpty()) {
                etPhone.setError("Please enter phone number");
                etPhone.requestFocus();
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("name", etName.getText().toString());
                params.put("email", etEmail.getText().toString());
                params.put("phone", etPhone.getText().toString());
                params.put("message", etNotes.getText().toString());
                params.put("business_id", merchantBusiness.getId());
                // interest is the lower-cased label text of the chosen radio button, so changing a
                // label changes the value sent.
                if (rdBank.isChecked()) {
                    params.put("interest", rdBank.getText().toString().toLowerCase());
                } else if (rdCard.isChecked()) {
                    params.put("interest", rdCard.getText().toString().toLowerCase());
                } else {
                    params.put("interest", rdBoth.getText().toString().toLowerCase());
                }

                bankingRequestApiCall(params);
            }
        });

        img_close.setOnClickListener(view -> {
            dialog.dismiss();
        });

        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * POSTs the form fields. On success it shows the server message, records one request through
     * updateCount and updateUI, then closes the progress dialog and the form.
     */
    private void bankingRequestApiCall(HashMap<String, String> params) {
        try {
            progressDialog.show();
            AndroidNetworking.post(ApiEndPoints.Companion.getBANKING_REQUEST())
                    .addBodyParameter(params).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        ToastUtils.makeLongToast(requireActivity(), response.message);
                        // The count is set to 1 before updateUI so that it shows the submitted
                        // message.
                        updateCount(1);
                        updateUI();
                        progressDialog.dismiss();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() > 200) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(requireActivity(), error != null ? error.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * Builds the twelve keypad keys in grid order: digits 1 to 9 at positions 0 to 8, "00" at 9, 0
     * at 10 and delete at 11.
     */
    private ArrayList<AppIntroModel> getAmountList() {
        ArrayList<AppIntroModel> amountListModels = new ArrayList<>();

        for (int i = 0; i < 9; i++) {
            AppIntroModel amountListModel = new AppIntroModel();
            int j = i + 1;
            amountListModel.setNumber(j);
            amountListModels.add(amountListModel);
        }
        AppIntroModel amountListModel = new AppIntroModel();
        amountListModel.setDoubleZero(true);
        amountListModels.add(amountListModel);

        amountListModel = new AppIntroModel();
        amountListModel.setNumber(0);
        amountListModels.add(amountListModel);

        amountListModel = new AppIntroModel();
        amountListModel.setDelete(true);
        amountListModels.add(amountListModel);
        return amountListModels;
    }

    /**
     * Show Transfer dialog
     */
    private void showTransferDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel, String pouch_weight) {
        // Amount step of the bank transfer. The amount comes from the keypad, the half or full
        // buttons, or typing. The second watcher prices the fee and stores amount and fee in the
        // model, and submit checks the amount and the balance before opening the summary.
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_trasfer);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The shared progress field now points at this dialog's bar.
        progressBeneficiary = dialog.findViewById(R.id.progress_image);
        LoadingButton btnSubmit = dialog.findViewById(R.id.lb_review);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        EditText etAmount = dialog.findViewById(R.id.etAmount);
        // The amount text can hold grouping commas, so every parse below strips them first.
        etAmount.addTextChangedListener(new MoneyTextWatcher(etAmount));
        // Single-element arrays let the watcher and the click listener write the latest fee and
        // remainder, because they can capture only effectively final locals.
        final String[] fees = {""};
        final String[] remainningAmount = {""};

        RecyclerView rv_amount_selection = dialog.findViewById(R.id.rv_amount_selection);
        CardView card_withdraw_half = dialog.findViewById(R.id.card_withdraw_half);
        CardView card_withdraw_full = dialog.findViewById(R.id.card_withdraw_full);
        TextView txt_title = dialog.findViewById(R.id.txt_title);

        // Keypad keys edit etAmount. "00" is appended to the current text, delete drops the last
        // digit from the comma-free text, and a digit is appended to the comma-free text, so "12"
        // plus 3 gives "123". Each change fires the watchers below.
        AmountSelectionAdapter amountSelectionAdapter = new AmountSelectionAdapter(requireContext(),
                getAmountList(),
                ((MainActivity) requireActivity()).getHeightOfTheScreen(), (amountListModel, position) -> {
            if (amountListModel.isDoubleZero()) {
                etAmount.setText(etAmount.getText() + "00");
            } else if (amountListModel.isDelete()) {
                etAmount.setText(ConstantsKt.dropLastAmountDigit(etAmount.getText().toString().replace(",", "")));
            } else {
                etAmount.setText(etAmount.getText().toString().replace(",", "") + amountListModel.getNumber());
            }

            // Marks only the tapped key as selected. The callback must return a value, and null is
            // returned.
            AmountSelectionAdapter keypadAdapter = (AmountSelectionAdapter) rv_amount_selection.getAdapter();
            for (int i = 0; i < keypadAdapter.getAmountSelectionList().size(); i++) {
                AppIntroModel model = keypadAdapter.getAmountSelectionList().get(i);
                model.setSelected(false);
            }
            amountListModel.setSelected(true);
            keypadAdapter.notifyDataSetChanged();
            return null;
        });
        // Full fills in the whole balance and half fills in half of it, so a balance of "80.00"
        // gives 40.0 formatted to two decimals. An empty balance leaves the field unchanged.
        card_withdraw_full.setOnClickListener(view -> {
            if (!Validators1.isNullOrEmpty(pouch_weight)) {
                etAmount.setText("" + CommonFunctions.formatTo2Digit(Float.parseFloat(pouch_weight)));
            }
        });
        card_withdraw_half.setOnClickListener(view -> {
            if (!Validators1.isNullOrEmpty(pouch_weight)) {
                etAmount.setText("" + CommonFunctions.formatTo2Digit(Float.parseFloat(pouch_weight) / 2.0F));
            }

        });
        rv_amount_selection.setAdapter(amountSelectionAdapter);
        TextView txt_sub_title = dialog.findViewById(R.id.txt_sub_title);
        TextView txt_amount = dialog.findViewById(R.id.txt_amount);
        TextView txt_available_balance_amount = dialog.findViewById(R.id.txt_available_balance_amount);
        TextView txt_available_balance = dialog.findViewById(R.id.txt_available_balance);
        // The account shown here comes from the bank detail saved in preferences, not from the
        // fetched model. substring needs at least three characters, so "12345678" shows as
        // "****678".
        String account_number = myApp.getMyPreferences().getGetBankDetail().getAccount_number();
        txt_available_balance_amount.setText("Bank Account: " + myApp.getMyPreferences().getGetBankDetail().getBank_name() + " ****" + account_number.substring(account_number.length() - 3));
        txt_available_balance.setVisibility(View.VISIBLE);
        if (!Validators1.isNullOrEmpty(pouch_weight)) {
            txt_amount.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2Digit(Float.parseFloat(pouch_weight)));
        }
        txt_available_balance.setText(getString(R.string.available_balance));
        // An empty balance counts as zero, so any positive amount then fails the funds check on
        // submit.
        BigDecimal availableBalanceBig = Validators1.isNullOrEmpty(pouch_weight) ? BigDecimal.ZERO : BigDecimal.valueOf(Float.parseFloat(pouch_weight));


        txt_title.setText("Transfer Bank");
        // Registered after MoneyTextWatcher. Both run on every edit, whether it comes from typing,
        // the keypad or the half and full buttons.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // An empty field resets the fee to 0.00 and restores the black notice. Otherwise the
            // amount is stored first, so with a charge type other than "flat" or "percentage" only
            // the amount changes and the fee keeps its earlier value.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    fees[0] = "0.00";
                    txt_sub_title.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                    txt_sub_title.setText(getString(R.string.funds_may_take_approx_3_5_business_days_to_arrive_in_to_your_account));
                } else {
                    try {
                        caxTonBeneficiaresModel.etAmountEnteredByUser = BigDecimal.valueOf(Float.parseFloat(editable.toString().replace(",", "")));
                        // With a flat charge, the fee is transfer_charge whatever the amount. For
                        // a charge of 1.50, an amount of 20 and a balance of 100, the remainder is
                        // 100 - (20 + 1.50) = 78.50.
                        if (transfer_charge_type.equalsIgnoreCase("flat")) {
                            float feesAmount = 0 + transfer_charge;

                            fees[0] = CommonFunctions.formatTo2Digit(feesAmount) + "";
                            setFeesAmount(txt_sub_title, CommonFunctions.formatTo2Digit(feesAmount) + "");

                            BigDecimal feeBigAmount = BigDecimal.valueOf(transfer_charge);
                            BigDecimal amountEnteredByUserBig = BigDecimal.valueOf(Float.parseFloat(editable.toString().replace(",", "")));
                            caxTonBeneficiaresModel.trasferChargeBig = feeBigAmount;
                            caxTonBeneficiaresModel.etAmountEnteredByUser = amountEnteredByUserBig;
                            caxTonBeneficiaresModel.etFeesAmountBigDecimal = feeBigAmount;

                            remainningAmount[0] = CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig.subtract(amountEnteredByUserBig.add(feeBigAmount))) + "";
                        } else if (transfer_charge_type.equalsIgnoreCase("percentage")) {

                            // With a percentage charge, the fee is amount times rate over 100,
                            // raised to the minimum when it does not exceed it. At a 1 percent
                            // rate with a 0.50 minimum, 123.50 gives 1.2350, which rounds half up
                            // to 1.24, while 30 gives 0.30, so 0.50 is charged.
                            String editableText = editable.toString().replaceAll(",", "");
                            BigDecimal trasferChargeBig = BigDecimal.valueOf(transfer_charge);
                            BigDecimal minimumTransferChargeBig = BigDecimal.valueOf(minimum_transfer_charge);
                            BigDecimal amountEnteredByUserBig = BigDecimal.valueOf(Float.parseFloat(editableText));

                            // Dividing by 100 always gives a terminating decimal, so divide
                            // without a rounding mode cannot throw here.
                            BigDecimal etAmountFee = BigDecimal.valueOf(Float.parseFloat(editableText)).multiply(trasferChargeBig).divide(BigDecimal.valueOf(100));
                            caxTonBeneficiaresModel.trasferChargeBig = trasferChargeBig;
                            caxTonBeneficiaresModel.etAmountEnteredByUser = amountEnteredByUserBig;
                            caxTonBeneficiaresModel.minimumTransferCharge = minimumTransferChargeBig;

                            if (etAmountFee.compareTo(minimumTransferChargeBig) > 0) {
                                etAmountFee = etAmountFee.setScale(2, BigDecimal.ROUND_HALF_UP);
                                etAmountFee = etAmountFee.setScale(2, BigDecimal.ROUND_HALF_UP);
                                fees[0] = (etAmountFee + "");
                                setFeesAmount(txt_sub_title, (etAmountFee + ""));
                                caxTonBeneficiaresModel.etFeesAmountBigDecimal = etAmountFee;
                                remainningAmount[0] = CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig.subtract(amountEnteredByUserBig.add(etAmountFee))) + "";
                            } else {
                                minimumTransferChargeBig = minimumTransferChargeBig.setScale(2, BigDecimal.ROUND_HALF_UP);
                                BigDecimal feesAmount = minimumTransferChargeBig.setScale(2, BigDecimal.ROUND_HALF_UP);
                                fees[0] = (feesAmount + "");
                                setFeesAmount(txt_sub_title, (feesAmount + ""));
                                caxTonBeneficiaresModel.etFeesAmountBigDecimal = feesAmount;
                                remainningAmount[0] = CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig.subtract(amountEnteredByUserBig.add(feesAmount))) + "";
                            }
                            // After the stored fee is set, the notice is written again. When the
                            // computed fee did not exceed the minimum, it shows the minimum if
                            // that is positive and 0.00 otherwise. With a zero minimum and a zero
                            // amount, the fee shown and stored is 0.00.
                            if (etAmountFee.compareTo(minimumTransferChargeBig) <= 0 && 0 < minimum_transfer_charge) {
                                fees[0] = CommonFunctions.formatTo2Digit(minimum_transfer_charge) + "";
                                setFeesAmount(txt_sub_title, CommonFunctions.formatTo2Digit(minimum_transfer_charge) + "");
                            } else if (etAmountFee.compareTo(minimumTransferChargeBig) <= 0) {
                                fees[0] = CommonFunctions.formatTo2Digit(0) + "";
                                setFeesAmount(txt_sub_title, CommonFunctions.formatTo2Digit(0) + "");
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Text that cannot be parsed, such as ".", leaves the previous amount and
                        // fee in the model.
                        e.printStackTrace();
                    }
                }
            }
        });


        img_close.setOnClickListener(view -> dialog.dismiss());

        // Checks run in this order: empty, zero, below 5, then funds. "4.99" fails the third test
        // and "5" passes it.
        btnSubmit.setOnClickListener(view -> {
            if (etAmount.getText().toString().isEmpty()) {
                etAmount.setError("Please enter amount");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) == 0) {
                etAmount.setError("Amount must be greater than 0");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) < 5) {
                etAmount.setError("Entered amount must be greater than " + myApp.getCurrencySymbol() + "5.00");
                etAmount.requestFocus();
            } else {


                // Bank transfer goes ahead only when the balance is at least amount
                // plus fee, both as last stored by the amount watcher. With a balance of 100.00,
                // an amount of 95.00 and a fee of 5.00, compareTo returns 0 and the transfer goes
                // ahead. A balance of 99.99 shows "Insufficient funds".
                if (availableBalanceBig.compareTo(caxTonBeneficiaresModel.etFeesAmountBigDecimal.add(caxTonBeneficiaresModel.etAmountEnteredByUser)) >= 0) {
                    // The summary reads amount as comma-free text and transferCharger as the fee
                    // string the watcher set last.
                    caxTonBeneficiaresModel.amount = etAmount.getText().toString().replace(",", "");
                    caxTonBeneficiaresModel.transferCharger = fees[0] + "";
                    // The amount dialog closes before the summary opens, and the model carries the
                    // values across.
                    dialog.dismiss();
                    showTransferSummaryDialog(caxTonBeneficiaresModel, availableBalanceBig);
                } else {
                    etAmount.setError("Insufficient funds");
                    etAmount.requestFocus();
                }
            }
        });


        window.setGravity(Gravity.CENTER);
        // This dialog fills the whole screen, unlike the wallet dialogs, which wrap their height.
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * post puts the update on the view's message queue, so it is applied after the current watcher
     * call returns. The notice turns red whenever a fee is shown.
     */
    private void setFeesAmount(TextView txt_sub_title, String s) {
        txt_sub_title.post(() -> {
            txt_sub_title.setText("A transfer charge of " + myApp.getCurrencySymbol() + s + " will be applied to this transaction.");
            txt_sub_title.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        });
    }

    /**
     * Fetch wallet list
     */
    private void fetchWalletList() {
        // GETs the business wallets with no pagination and the bank filter. The result goes only
        // to walletListModelsNotBank, which the redeem dialog lists.
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.getId());
            params.put("nopaginate", String.valueOf(1));
            params.put("bank", "bank");

            AndroidNetworking.get(ApiEndPoints.Companion.getWALLET_LIST())
                    .addQueryParameter(params).build()
                    .getAsObjectList(WalletListModel.class, new ParsedRequestListener<ArrayList<WalletListModel>>() {
                        @Override
                        public void onResponse(ArrayList<WalletListModel> walletListModels) {
                            try {
                                progressDialog.dismiss();
                                // The response is logged and stored, and no view changes here.
                                Log.e("onResponse", "Walletlist response is " + walletListModels);
                                CaxTonUbsidiWallet.this.walletListModelsNotBank = walletListModels;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                // 401 and 403 show a session-expired toast. Other codes get the
                                // usual ApiError or generic message.
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError error = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(requireActivity(), error != null ? error.getMessage() : "Something went wrong!!");
                                } else {
                                    ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * Wallet dialog that the load tile opens with isTransfer false. It clears balances and eye
     * flags on the shared wallet list, lets the user choose one wallet, checks the amount, and
     * calls walletTransferApiCall with isTransfer as the debit flag.
     */
    private void showWalletTransferDialog(boolean isTransfer) {
        dialogWalletTransfer = new Dialog(requireContext());
        dialogWalletTransfer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWalletTransfer.setContentView(R.layout.dialog_wallet_select_list);
        dialogWalletTransfer.setCanceledOnTouchOutside(false);

        Window window = dialogWalletTransfer.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        RecyclerView rv_wallet_list = dialogWalletTransfer.findViewById(R.id.rvWalletList);
        TextView txt_title = dialogWalletTransfer.findViewById(R.id.txt_title);
        TextView txtNotes = dialogWalletTransfer.findViewById(R.id.txtNotes);
        EditText etNotes = dialogWalletTransfer.findViewById(R.id.etNotes);

        ImageView img_close = dialogWalletTransfer.findViewById(R.id.img_close);
        // txtPrice is pointed at this dialog's balance view each time a wallet dialog opens.
        txtPrice = dialogWalletTransfer.findViewById(R.id.txt_available_balance);
        EditText etAmount = dialogWalletTransfer.findViewById(R.id.etAmount);
        etAmount.addTextChangedListener(new MoneyTextWatcher(etAmount));
        MaterialButton btnSubmit = dialogWalletTransfer.findViewById(R.id.btnSubmit);
        img_close.setOnClickListener(view -> {
            dialogWalletTransfer.dismiss();
        });

        // A mutable holder that the selection lambda writes and the submit lambda reads. It stays
        // empty until a row is picked.
        AtomicReference<String> walletIdItem = new AtomicReference<>("");

        txtNotes.setVisibility(View.VISIBLE);
        etNotes.setVisibility(View.VISIBLE);
        if (!isTransfer) {
            txt_title.setText(getString(R.string.redeem_from_card));
        }
        // A null list becomes empty, so the dialog opens with no rows instead of failing. The
        // cleared balance strings and flags are written into the same objects that walletList
        // supplied.
        if (walletListModels == null) {
            walletListModels = new ArrayList<>();
        }
        for (int i = 0; i < walletListModels.size(); i++) {
            walletListModels.get(i).balance = "";
            walletListModels.get(i).isShowPassword = false;
        }

        // Picking a row clears the last fetched balance, stores the wallet_id, collapses every
        // other row and redraws the list. In load mode it also fetches the picked wallet's
        // balance.
        CaxTonSelectWalletListAdapter caxTonSelectWalletListAdapter = new CaxTonSelectWalletListAdapter(!isTransfer, walletListModels, (position, o) -> {
            if (walletListModels != null) {
                if (o != null) {
                    selectedWalletBalance = "";
                    WalletListModel listModel = (WalletListModel) o;
                    walletIdItem.set(listModel.wallet_id);

                    for (int i = 0; i < walletListModels.size(); i++) {
                        if (!Objects.equals(walletListModels.get(i).id, listModel.id)) {
                            walletListModels.get(i).isShowPassword = false;
                        }
                    }
                    rv_wallet_list.getAdapter().notifyDataSetChanged();
                    // Load mode needs the wallet's own balance for the funds check on submit.
                    if (!isTransfer) {
                        getWalletBalance(listModel.id, rv_wallet_list, listModel.id);
                    }
                }
            }
        });

        // Checks run in this order: wallet chosen, amount present, non-zero, at least 10, then
        // funds. Transfer mode compares with pouch_weight and load mode with the fetched wallet
        // balance, and an equal amount passes, so 50.00 against a balance of 50.00 is accepted.
        // Until the balance request returns, selectedWalletBalance is empty and the load-mode
        // funds check is skipped.
        btnSubmit.setOnClickListener(view -> {
            if (Validators1.isNullOrEmpty(walletIdItem.get())) {
                ToastUtils.makeToast(requireContext(), "Please select wallet");
            } else if (etAmount.getText().toString().isEmpty()) {
                etAmount.setError("Please enter amount");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) == 0) {
                etAmount.setError("Amount must be greater than 0");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) < 10) {
                etAmount.setError("Entered amount must be greater than " + myApp.getCurrencySymbol() + "10.00");
                etAmount.requestFocus();
            } else if (isTransfer && !Validators1.isNullOrEmpty(merchantBusiness.getPouch_weight()) && Float.parseFloat(merchantBusiness.getPouch_weight()) < Float.parseFloat(etAmount.getText().toString().replace(",", ""))) {
                etAmount.setError("Insufficient funds");
                etAmount.requestFocus();
            } else if (!isTransfer && !Validators1.isNullOrEmpty(selectedWalletBalance) && Float.parseFloat(selectedWalletBalance) < Float.parseFloat(etAmount.getText().toString().replace(",", ""))) {
                etAmount.setError("Insufficient funds");
                etAmount.requestFocus();
            } else {
                CommonFunctions.hideKeyboard(requireActivity(), etAmount);
                // The amount is sent without commas, and isTransfer becomes the debit flag that
                // picks the endpoint.
                walletTransferApiCall(etNotes.getText().toString(), walletIdItem.get(), etAmount.getText().toString().replace(",", ""), isTransfer);
            }
        });
        rv_wallet_list.setAdapter(caxTonSelectWalletListAdapter);


        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogWalletTransfer.show();
    }

    /**
     * Wallet transfer dialog
     */
    private void showWalletTransferDialogNewDesign(boolean isTransfer) {
        // The body matches showWalletTransferDialog line for line, so behaviour differs only by
        // the isTransfer argument, which its one caller sets to true.
        dialogWalletTransfer = new Dialog(requireContext());
        dialogWalletTransfer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWalletTransfer.setContentView(R.layout.dialog_wallet_select_list);
        dialogWalletTransfer.setCanceledOnTouchOutside(false);

        Window window = dialogWalletTransfer.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        RecyclerView rv_wallet_list = dialogWalletTransfer.findViewById(R.id.rvWalletList);
        TextView txt_title = dialogWalletTransfer.findViewById(R.id.txt_title);
        TextView txtNotes = dialogWalletTransfer.findViewById(R.id.txtNotes);
        EditText etNotes = dialogWalletTransfer.findViewById(R.id.etNotes);

        ImageView img_close = dialogWalletTransfer.findViewById(R.id.img_close);
        txtPrice = dialogWalletTransfer.findViewById(R.id.txt_available_balance);
        EditText etAmount = dialogWalletTransfer.findViewById(R.id.etAmount);
        etAmount.addTextChangedListener(new MoneyTextWatcher(etAmount));
        MaterialButton btnSubmit = dialogWalletTransfer.findViewById(R.id.btnSubmit);
        img_close.setOnClickListener(view -> {
            dialogWalletTransfer.dismiss();
        });

        // The same holder for the chosen wallet_id as in the older dialog.
        AtomicReference<String> walletIdItem = new AtomicReference<>("");

        txtNotes.setVisibility(View.VISIBLE);
        etNotes.setVisibility(View.VISIBLE);
        if (!isTransfer) {
            txt_title.setText(getString(R.string.redeem_from_card));
        }
        if (walletListModels == null) {
            walletListModels = new ArrayList<>();
        }
        for (int i = 0; i < walletListModels.size(); i++) {
            walletListModels.get(i).balance = "";
            walletListModels.get(i).isShowPassword = false;
        }

        // In transfer mode the adapter receives false as its first argument and no balance is
        // fetched on selection. The submit check uses the business pouch_weight instead.
        CaxTonSelectWalletListAdapter caxTonSelectWalletListAdapter = new CaxTonSelectWalletListAdapter(!isTransfer, walletListModels, (position, o) -> {
            if (walletListModels != null) {
                if (o != null) {
                    selectedWalletBalance = "";
                    WalletListModel listModel = (WalletListModel) o;
                    walletIdItem.set(listModel.wallet_id);

                    for (int i = 0; i < walletListModels.size(); i++) {
                        if (!Objects.equals(walletListModels.get(i).id, listModel.id)) {
                            walletListModels.get(i).isShowPassword = false;
                        }
                    }
                    rv_wallet_list.getAdapter().notifyDataSetChanged();
                    if (!isTransfer) {
                        getWalletBalance(listModel.id, rv_wallet_list, listModel.id);
                    }
                }
            }
        });

        // The same checks as the other wallet dialog, in the same order.
        btnSubmit.setOnClickListener(view -> {
            if (Validators1.isNullOrEmpty(walletIdItem.get())) {
                ToastUtils.makeToast(requireContext(), "Please select wallet");
            } else if (etAmount.getText().toString().isEmpty()) {
                etAmount.setError("Please enter amount");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) == 0) {
                etAmount.setError("Amount must be greater than 0");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) < 10) {
                etAmount.setError("Entered amount must be greater than " + myApp.getCurrencySymbol() + "10.00");
                etAmount.requestFocus();
            } else if (isTransfer && !Validators1.isNullOrEmpty(merchantBusiness.getPouch_weight()) && Float.parseFloat(merchantBusiness.getPouch_weight()) < Float.parseFloat(etAmount.getText().toString().replace(",", ""))) {
                etAmount.setError("Insufficient funds");
                etAmount.requestFocus();
            } else if (!isTransfer && !Validators1.isNullOrEmpty(selectedWalletBalance) && Float.parseFloat(selectedWalletBalance) < Float.parseFloat(etAmount.getText().toString().replace(",", ""))) {
                etAmount.setError("Insufficient funds");
                etAmount.requestFocus();
            } else {
                CommonFunctions.hideKeyboard(requireActivity(), etAmount);
                walletTransferApiCall(etNotes.getText().toString(), walletIdItem.get(), etAmount.getText().toString().replace(",", ""), isTransfer);
            }
        });
        rv_wallet_list.setAdapter(caxTonSelectWalletListAdapter);


        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogWalletTransfer.show();
    }

    /**
     * GETs the finance user's bank balance; the argument is not read. On success, the balance
     * (formatted to two decimals, or "0.00" when empty) opens the redeem dialog with a new model.
     */
    private void getBankBalance(CaxTonBeneficiaresModel caxTonBeneficiaresModel1) {
        try {
            progressDialog.show();
            String url = ApiEndPoints.Companion.getGET_BANK_BALANCE() + userBankId + "/balance";
            Log.e("wallet_id", "wallet_id " + url);
            AndroidNetworking.get(url).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        String balance = "0.00";
                        if (!Validators1.isNullOrEmpty(response.balance)) {
                            balance = CommonFunctions.formatTo2Digit(Float.parseFloat(response.balance)) + "";
                        }
                        // This is the only place the three-argument overload opens, and it opens
                        // with isRedeem true.
                        showTransferDialog(new CaxTonBeneficiaresModel(), balance, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        Log.e("apiErrorapiError", "apiErrorapiError " + anError.getErrorCode());
                        if (anError.getErrorCode() > 200) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(requireActivity(), error != null ? error.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * isDebit picks both the endpoint and the amount key. True posts debit_amount to the wallet
     * transfer endpoint, false posts credit_amount to the wallet load endpoint, and the other form
     * fields are the same for both.
     */
    private void walletTransferApiCall(String notes, String walletId, String amount, boolean isDebit) {
        try {
            progressDialog.show();
            String url = ApiEndPoints.Companion.getPOUCH_WALLET_LOAD();
            if (isDebit) {
                url = ApiEndPoints.Companion.getPOUCH_WALLET_TRANSFER();
            }

            // Sent as form body parameters, despite the map's name.
            HashMap<String, String> jsonObject = new HashMap<>();
            jsonObject.put("business_id", merchantBusiness.getId());
            jsonObject.put("wallet_id", walletId);
            if (isDebit) {
                jsonObject.put("debit_amount", amount);
            } else {
                jsonObject.put("credit_amount", amount);
            }

            // Each wallet movement carries the device id from preferences and a fixed device type.
            jsonObject.put("device_id", myApp.getMyPreferences().getAndroidDeviceId());
            jsonObject.put("device_type", "Android");
            jsonObject.put("remark", notes);

            Log.e("jsonObject", "jsonObject " + jsonObject + " url " + url);

            AndroidNetworking.post(url)
                    .addBodyParameter(jsonObject).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                // Success closes the wallet dialog and masks the balance, because the shown value
                // came from a business record that is now out of date. History and business are
                // then reloaded, so once fetchBusinesses has returned, the next PIN reveal reads
                // the refreshed pouch_weight.
                @Override
                public void onResponse(WalletListModel walletListModel) {
                    try {
                        progressDialog.dismiss();
                        if (progressBeneficiary != null) {
                            progressBeneficiary.setVisibility(View.GONE);
                        }
                        if (dialogWalletTransfer != null) {
                            dialogWalletTransfer.dismiss();
                        }
                        img_show_hide.setActivated(false);
                        img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                        txt_available_balance_value.setText(getString(R.string.xxxxx));
                        fetchWalletTransactionList();
                        fetchBusinesses();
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
                        if (anError.getErrorCode() > 200) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(requireActivity(), error != null ? error.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * Show transfer summary dialog
     */
    private void showTransferSummaryDialog(final CaxTonBeneficiaresModel caxTonBeneficiaresModel, final BigDecimal pouch_weight) {
        // Summary and OTP step of the bank transfer. Sliding the control with the checkbox ticked
        // sends an OTP and swaps the summary for the OTP section; verify stores the OTP and posts
        // the transfer. The dialog is kept in a field so showTransferApiCall can close it after a
        // successful transfer.
        dialogTransfer = new Dialog(requireContext());
        dialogTransfer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTransfer.setContentView(R.layout.dialog_trasfer_summary_bank);
        dialogTransfer.setCanceledOnTouchOutside(false);

        Window window = dialogTransfer.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // progressBeneficiary now points at this dialog's bar.
        progressBeneficiary = dialogTransfer.findViewById(R.id.progress_image);
        SlideToConfirm btnSubmit = dialogTransfer.findViewById(R.id.slide_to_confirm);

        TextView txtVerificationMobile = dialogTransfer.findViewById(R.id.txtVerificationMobile);
        // A number longer than five characters keeps three digits at each end, so "0123456789"
        // becomes "012****789". A shorter number leaves the layout text unchanged.
        if (finance_user_phone_number.length() > 5) {
            String phoneNumberWithStar = finance_user_phone_number.substring(0, 3);
            phoneNumberWithStar = phoneNumberWithStar + "****" + finance_user_phone_number.substring(finance_user_phone_number.length() - 3, finance_user_phone_number.length());
            // The masked number is coloured with an HTML font tag that Html.fromHtml renders.
            String transactionMobuileNumberTrxt = " <font color='#3F51B5'>" + phoneNumberWithStar + "</font>";
            txtVerificationMobile.setText(Html.fromHtml("OTP is sent to the " + transactionMobuileNumberTrxt));
        }
        llAfterOtpSend = dialogTransfer.findViewById(R.id.llAfterOtpSend);
        llAfterOtpSend1 = dialogTransfer.findViewById(R.id.llAfterOtpSend1);
        constSummary = dialogTransfer.findViewById(R.id.constSummary);
        Button btnVerify = dialogTransfer.findViewById(R.id.btnVerify);
        EditText etOtp = dialogTransfer.findViewById(R.id.etOtp);
        tvResendOtp = dialogTransfer.findViewById(R.id.tvResendOtp);
        Button btnCancel = dialogTransfer.findViewById(R.id.btnCancel);
        ImageView img_close = dialogTransfer.findViewById(R.id.img_close);
        TextView txtBankName = dialogTransfer.findViewById(R.id.txtBankName);
        TextView txt_fees_value = dialogTransfer.findViewById(R.id.txt_fees_value);
        TextView txtNamevalue = dialogTransfer.findViewById(R.id.txtNamevalue);
        TextView txtBankValue = dialogTransfer.findViewById(R.id.txtBankValue);
        TextView txtNotesValue = dialogTransfer.findViewById(R.id.txtNotesValue);
        CheckBox cxPaymentInst = dialogTransfer.findViewById(R.id.cxPaymentInst);
        TextView txtAmountValue = dialogTransfer.findViewById(R.id.txtAvaialbleBalanceValue);
        TextView txtRemainningAmount = dialogTransfer.findViewById(R.id.txtDepositeCurrenyBalanceValue);
        TextView txtAmount = dialogTransfer.findViewById(R.id.txtAmount);
        TextView txtAmountToPayListValue = dialogTransfer.findViewById(R.id.txtAmountToPayListValue);

        // The total is amount plus fee, so 95.00 and 5.00 show 100.00. The amount line parses the
        // stored amount string again.
        txtAmount.setText(myApp.getCurrencySymbol() + (CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser.add(caxTonBeneficiaresModel.etFeesAmountBigDecimal)) + ""));
        txt_fees_value.setText(myApp.getCurrencySymbol() + (CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etFeesAmountBigDecimal) + ""));
        txtAmountToPayListValue.setText(myApp.getCurrencySymbol() + (CommonFunctions.formatTo2DigitBigDecimal(CommonFunctions.formatTo2Digit(Float.parseFloat(caxTonBeneficiaresModel.amount))) + ""));
        // The checkbox text includes transfer_charge_back formatted to two decimals.
        cxPaymentInst.setText(getString(R.string.payment_inst1) + " " + myApp.getCurrencySymbol() + CommonFunctions.formatTo2Digit(transfer_charge_back) + " " + getString(R.string.payment_inst3));
        txtNamevalue.setText(caxTonBeneficiaresModel.account_name);
        txtBankValue.setText(caxTonBeneficiaresModel.bank_name);
        txtNotesValue.setText(caxTonBeneficiaresModel.notes);
        // Here account_number comes from the beneficiary model, and it needs at least three
        // characters for substring.
        txtBankName.setText("Balance after transaction \n\nWithdrawing to bank account: " + caxTonBeneficiaresModel.bank_name + " ****" + caxTonBeneficiaresModel.account_number.substring(caxTonBeneficiaresModel.account_number.length() - 3));
        // Both lines show the balance after the transfer, for example 100.00 - (95.00 + 5.00) =
        // 0.00.
        txtRemainningAmount.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(pouch_weight.subtract(caxTonBeneficiaresModel.etAmountEnteredByUser.add(caxTonBeneficiaresModel.etFeesAmountBigDecimal))) + "");
        txtAmountValue.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(pouch_weight.subtract(caxTonBeneficiaresModel.etAmountEnteredByUser.add(caxTonBeneficiaresModel.etFeesAmountBigDecimal))) + "");


        img_close.setOnClickListener(view -> {
            dialogTransfer.dismiss();
        });

        btnCancel.setOnClickListener(view -> {
            dialogTransfer.dismiss();
        });

        btnSubmit.setSlideListener(new ISlideListener() {
            @Override
            public void onSlideStart() {
            }

            @Override
            public void onSlideMove(float v) {
            }

            @Override
            public void onSlideDone() {
                // If the terms box is not ticked, the slider is reset so it can be slid again.
                if (!cxPaymentInst.isChecked()) {
                    btnSubmit.reset();
                    ToastUtils.makeLongToast(requireContext(), "Please select terms and condition");
                } else {
                    sendOtpApi();
                }
            }

            @Override
            public void onSlideCancel() {

            }
        });

        btnVerify.setOnClickListener(view -> {
            if (etOtp.getText().toString().isEmpty()) {
                etOtp.setError("Please enter otp");
                etOtp.requestFocus();
            } else {
                CommonFunctions.hideKeyboard(requireActivity(), btnVerify);
                caxTonBeneficiaresModel.otp = etOtp.getText().toString();
                // The amount and fee sent are taken from the BigDecimal values, not from the typed
                // text, and formatted to two decimals.
                caxTonBeneficiaresModel.amount = CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser) + "";
                caxTonBeneficiaresModel.fee = CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etFeesAmountBigDecimal) + "";
                showTransferApiCall(caxTonBeneficiaresModel);
            }
        });

        // The countdown is one shared timer. Cancelling it on dismiss stops it from updating the
        // resend text of a closed dialog.
        dialogTransfer.setOnDismissListener(dialog -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        });


        // Resend is disabled while the countdown runs and enabled again by onFinish.
        tvResendOtp.setOnClickListener(view -> {
            sendOtpApi();
        });

        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogTransfer.show();
    }

    /**
     * POSTs the bank transfer with the business id under two keys, plus the debit amount, fee,
     * description (empty when there are no notes), OTP and device fields.
     */
    private void showTransferApiCall(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        try {
            progressDialog.show();
            String url = ApiEndPoints.Companion.getPOUCH_BANK_TRANSFER();
            HashMap<String, String> jsonObject = new HashMap<>();
            jsonObject.put("business_id", merchantBusiness.getId());
            jsonObject.put("business-id", merchantBusiness.getId());
            jsonObject.put("debit_amount", caxTonBeneficiaresModel.amount);
            // fee is the two-decimal string set when verify was tapped.
            jsonObject.put("fee", caxTonBeneficiaresModel.fee);
            jsonObject.put("description", caxTonBeneficiaresModel.notes == null ? "" : caxTonBeneficiaresModel.notes);
            jsonObject.put("otp", caxTonBeneficiaresModel.otp);
            jsonObject.put("device_id", myApp.getMyPreferences().getAndroidDeviceId());
            jsonObject.put("device_type", "Android");
            // Only the keys are logged so the OTP stays out of the log
            Log.e("jsonObject", "jsonObject " + jsonObject.keySet());
            AndroidNetworking.post(url)
                    .addBodyParameter(jsonObject).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                // On success the summary dialog closes, the balance is masked, and history and
                // business are reloaded, as after a wallet transfer.
                @Override
                public void onResponse(WalletListModel walletListModel) {
                    try {
                        progressDialog.dismiss();
                        if (progressBeneficiary != null) {
                            progressBeneficiary.setVisibility(View.GONE);
                        }
                        if (dialogTransfer != null) {
                            dialogTransfer.dismiss();
                        }
                        img_show_hide.setActivated(false);
                        img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                        txt_available_balance_value.setText(getString(R.string.xxxxx));
                        fetchWalletTransactionList();
                        fetchBusinesses();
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
                        // The error body is read as raw JSON and its message field is shown. A
                        // body that is not JSON throws inside the try, and the catch only prints
                        // the exception, so no message appears.
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            JSONObject error = new JSONObject(anError.getErrorBody());
                            Log.e("onError", "onError " + anError.getMessage());
                            if (error.has("message")) {
                                ToastUtils.makeSnackToast(requireActivity(), error.getString("message"));
                            } else {
                                ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * Redeems from the bank into the chosen wallet. It uses the dialog's own progress bar instead
     * of the shared progress dialog and closes the dialog passed in on success.
     */
    private void redeemFromCard(String amount, String fees, String walletId, Dialog dialogTransfer, ProgressBar progressRedeem) {
        try {
            progressRedeem.setVisibility(View.VISIBLE);
            // Posts to the bank load endpoint as a credit to the chosen wallet, with is_admin set
            // to 0.
            String url = ApiEndPoints.Companion.getPOUCH_BANK_LOAD();
            HashMap<String, String> jsonObject = new HashMap<>();
            jsonObject.put("business_id", merchantBusiness.getId());
            jsonObject.put("credit_amount", amount);
            jsonObject.put("is_admin", "0");
            jsonObject.put("wallet_id", walletId);
            // fees is the fee field text, which is the currency symbol followed by the amount. The
            // pound sign is removed here, and the caller has already removed commas.
            jsonObject.put("fee", "" + fees.replace("£", ""));
            Log.e("jsonObject", "jsonObject " + jsonObject + " url " + url);
            AndroidNetworking.post(url)
                    .addBodyParameter(jsonObject).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel walletListModel) {
                    try {
                        progressRedeem.setVisibility(View.GONE);
                        if (progressBeneficiary != null) {
                            progressBeneficiary.setVisibility(View.GONE);
                        }
                        if (dialogTransfer != null) {
                            dialogTransfer.dismiss();
                        }
                        img_show_hide.setActivated(false);
                        img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                        txt_available_balance_value.setText(getString(R.string.xxxxx));
                        fetchWalletTransactionList();
                        fetchBusinesses();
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
                        progressRedeem.setVisibility(View.GONE);
                        Log.e("anErroranError", "anErroranError " + anError.getErrorCode() + " test " + anError.getErrorBody() + " detail " + anError.getErrorDetail() + " s " + anError.getMessage());

                        // Errors are handled the same way as in the bank transfer call, including
                        // the raw-JSON message lookup.
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            JSONObject error = new JSONObject(anError.getErrorBody());
                            Log.e("onError", "onError " + anError.getMessage());
                            if (error.has("message")) {
                                ToastUtils.makeSnackToast(requireActivity(), error.getString("message"));
                            } else {
                                ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * A 30-second countdown that ticks every second, started by sendOtpApi after each successful
     * send.
     */
    CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
        public void onTick(long millisUntilFinishedNew) {
            // Milliseconds become whole seconds, then minutes and seconds for the mm:ss label. At
            // 29000 ms left, seconds is 29 and minutes is 0, which shows "00:29".
            int seconds = (int) (millisUntilFinishedNew / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;
            if (tvResendOtp != null) {
                tvResendOtp.setEnabled(false);
                tvResendOtp.setText("Resend otp in " + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }
        }

        // When the countdown ends, resend can be tapped again.
        public void onFinish() {
            if (tvResendOtp != null) {
                tvResendOtp.setEnabled(true);
                tvResendOtp.setText("Resend Otp");
            }
        }
    };

    /**
     * GETs the send-OTP path for the finance user. On success it shows the server message, starts
     * the countdown and swaps the summary for the OTP section.
     */
    private void sendOtpApi() {
        try {
            progressDialog.show();
            String url = ApiEndPoints.Companion.getSend_otp() + merchantBusiness.getFinance_user_id() + "/send-otp";
            Log.e("wallet_id", "wallet_id " + url);
            AndroidNetworking.get(url).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        ToastUtils.makeLongToast(requireContext(), response.message);
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                        // The three views are assigned together in showTransferSummaryDialog, so
                        // once the first is set the other two have been assigned as well.
                        if (llAfterOtpSend != null) {
                            llAfterOtpSend.setVisibility(View.VISIBLE);
                            llAfterOtpSend1.setVisibility(View.VISIBLE);
                            constSummary.setVisibility(View.GONE);

                        }
                        progressDialog.dismiss();
                        if (progressBeneficiary != null) {
                            progressBeneficiary.setVisibility(View.GONE);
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
                        if (anError.getErrorCode() > 200) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(requireActivity(), error != null ? error.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * Reloads the business record, keeps it in merchantBusiness and saves it to preferences. An
     * error only dismisses the progress dialog.
     */
    private void fetchBusinesses() {
        try {
            String url = ApiEndPoints.Companion.getMERCHANT_BUSINESSES() + merchantBusiness.getId();
            AndroidNetworking.get(url).build().getAsObject(SelectedBusiness.class, new ParsedRequestListener<SelectedBusiness>() {
                @Override
                public void onResponse(SelectedBusiness selectedBusiness) {
                    try {
                        // The refreshed record replaces the one read in initViews. Its
                        // pouch_weight is used by the next PIN reveal and the next transfer
                        // dialog.
                        merchantBusiness = selectedBusiness;
                        myApp.getMyPreferences().saveBusiness(selectedBusiness);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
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
     * Bank dialog variant, called only from getBankBalance with isRedeem true; pouch_weight here
     * is the bank balance string. The fee is shown in an editable field with the currency symbol.
     * Submit either opens the bank summary or, in redeem mode, calls redeemFromCard with the
     * chosen wallet.
     */
    private void showTransferDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel, String pouch_weight, boolean isRedeem) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_trasfer_redeem);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The shared progress field now points at this dialog's bar.
        progressBeneficiary = dialog.findViewById(R.id.progress_image);

        TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ImageView img_close = dialog.findViewById(R.id.img_close);

        RecyclerView rvWalletList = dialog.findViewById(R.id.rvWalletList);
        // The dialog's own progress bar, which redeemFromCard shows during the request.
        ProgressBar progressRedeem = dialog.findViewById(R.id.progressRedeem);

        EditText etAmount = dialog.findViewById(R.id.etAmount);
        EditText etFees = dialog.findViewById(R.id.etFees);
        EditText etNotes = dialog.findViewById(R.id.etNotes);
        TextView txtFees = dialog.findViewById(R.id.txtFees);
        TextView txt_title = dialog.findViewById(R.id.txt_title);

        TextView txt_available_balance = dialog.findViewById(R.id.txt_available_balance);
        TextView txtRemainningAmount = dialog.findViewById(R.id.txtRemainningAmount);
        txt_available_balance.setVisibility(View.VISIBLE);
        // The heading shows the raw balance string passed in, for example the currency symbol
        // followed by "12.50 Available funds".
        txt_available_balance.setText(myApp.getCurrencySymbol() + "" + pouch_weight + " Available funds");
        etAmount.addTextChangedListener(new MoneyTextWatcher(etAmount));

        // The balance string is parsed directly, so "0.00" gives zero.
        BigDecimal availableBalanceBig = BigDecimal.valueOf(Float.parseFloat(pouch_weight));
        // Both modes label the button Submit; only the title differs.
        if (!isRedeem) {
            btnSubmit.setText("Submit");
            txt_title.setText("Transfer Bank");
        } else {
            btnSubmit.setText("Submit");
            txt_title.setText("Redeem From Bank");

        }

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty amount hides the fee row and resets its text to the currency symbol and
                // 0.00.
                if (editable.length() == 0) {
                    txtFees.setVisibility(View.GONE);
                    etFees.setVisibility(View.GONE);
                    etFees.setText(myApp.getCurrencySymbol() + "0.00");
                } else {
                    txtFees.setVisibility(View.VISIBLE);
                    etFees.setVisibility(View.VISIBLE);
                    // Fees follow the same flat and percentage rules as the bank transfer dialog,
                    // but without the second notice pass. The remainder label shows the balance
                    // minus the sum of amount and fee.
                    if (transfer_charge_type.equalsIgnoreCase("flat")) {
                        float feesAmount = 0 + transfer_charge;
                        etFees.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2Digit(feesAmount));
                        BigDecimal feeBigAmount = BigDecimal.valueOf(transfer_charge);
                        BigDecimal amountEnteredByUserBig = BigDecimal.valueOf(Float.parseFloat(editable.toString().replace(",", "")));
                        caxTonBeneficiaresModel.trasferChargeBig = feeBigAmount;
                        caxTonBeneficiaresModel.etAmountEnteredByUser = amountEnteredByUserBig;
                        txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig.subtract(amountEnteredByUserBig.add(feeBigAmount))));
                    } else if (transfer_charge_type.equalsIgnoreCase("percentage")) {
                        BigDecimal trasferChargeBig = BigDecimal.valueOf(transfer_charge);
                        BigDecimal minimumTransferChargeBig = BigDecimal.valueOf(minimum_transfer_charge);
                        BigDecimal amountEnteredByUserBig = BigDecimal.valueOf(Float.parseFloat(editable.toString().replace(",", "")));
                        // As in the other dialog, dividing by 100 is exact.
                        BigDecimal etAmountFee = BigDecimal.valueOf(Float.parseFloat(editable.toString().replace(",", ""))).multiply(trasferChargeBig).divide(BigDecimal.valueOf(100));
                        caxTonBeneficiaresModel.trasferChargeBig = trasferChargeBig;
                        caxTonBeneficiaresModel.etAmountEnteredByUser = amountEnteredByUserBig;
                        caxTonBeneficiaresModel.minimumTransferCharge = minimumTransferChargeBig;
                        if (etAmountFee.compareTo(minimumTransferChargeBig) > 0) {
                            etAmountFee = etAmountFee.setScale(2, BigDecimal.ROUND_HALF_UP);
                            etAmountFee = etAmountFee.setScale(2, BigDecimal.ROUND_HALF_UP);
                            etFees.setText((myApp.getCurrencySymbol() + etAmountFee));
                            caxTonBeneficiaresModel.etFeesAmountBigDecimal = etAmountFee;
                            txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig.subtract(amountEnteredByUserBig.add(etAmountFee))));
                        } else {
                            minimumTransferChargeBig = minimumTransferChargeBig.setScale(2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal feesAmount = minimumTransferChargeBig.setScale(2, BigDecimal.ROUND_HALF_UP);
                            etFees.setText(myApp.getCurrencySymbol() + feesAmount);
                            caxTonBeneficiaresModel.etFeesAmountBigDecimal = feesAmount;
                            txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.getCurrencySymbol() + CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig.subtract(amountEnteredByUserBig.add(feesAmount))));
                        }

                    }
                }
            }
        });

        // Holds the chosen wallet_id; the selection lambda writes it and submit reads it.
        AtomicReference<String> walletIdItem = new AtomicReference<>("");
        // Only redeem mode shows the wallet list. It uses the wallets loaded by fetchWalletList,
        // with balances cleared and flags reset.
        if (isRedeem) {
            if (walletListModelsNotBank == null) {
                walletListModelsNotBank = new ArrayList<>();
            }
            for (int i = 0; i < walletListModelsNotBank.size(); i++) {
                walletListModelsNotBank.get(i).balance = "";
                walletListModelsNotBank.get(i).isShowPassword = false;
            }

            rvWalletList.setVisibility(View.VISIBLE);
            // Picking a wallet stores its wallet_id and collapses the other rows; no balance is
            // fetched here.
            CaxTonSelectWalletListRedeemAdapter caxTonSelectWalletListAdapter = new CaxTonSelectWalletListRedeemAdapter(false, walletListModelsNotBank, (position, o) -> {
                if (walletListModelsNotBank != null) {
                    if (o != null) {
                        selectedWalletBalance = "";
                        WalletListModel listModel = (WalletListModel) o;
                        walletIdItem.set(listModel.wallet_id);

                        for (int i = 0; i < walletListModelsNotBank.size(); i++) {
                            if (!Objects.equals(walletListModelsNotBank.get(i).id, listModel.id)) {
                                walletListModelsNotBank.get(i).isShowPassword = false;
                            }
                        }
                        rvWalletList.getAdapter().notifyDataSetChanged();
                    }
                }
            });
            rvWalletList.setAdapter(caxTonSelectWalletListAdapter);
        }
        // Notes start from the model, which in redeem mode is a fresh instance.
        etNotes.setText(caxTonBeneficiaresModel.notes);
        img_close.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // The minimum of 5 applies only outside redeem mode. Redeem mode has no funds check and
        // needs only a chosen wallet.
        btnSubmit.setOnClickListener(view -> {
            if (etAmount.getText().toString().isEmpty()) {
                etAmount.setError("Please enter amount");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) == 0) {
                etAmount.setError("Amount must be greater than 0");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) < 5 && !isRedeem) {
                etAmount.setError("Entered amount must be greater than " + myApp.getCurrencySymbol() + "5.00");
                etAmount.requestFocus();
            } else {
                if (!isRedeem) {
                    // As in the other transfer dialog, the balance must be at least
                    // fee plus amount. Equal is accepted.
                    if (availableBalanceBig.compareTo(caxTonBeneficiaresModel.etFeesAmountBigDecimal.add(caxTonBeneficiaresModel.etAmountEnteredByUser)) >= 0) {
                        caxTonBeneficiaresModel.amount = etAmount.getText().toString().replace(",", "");
                        caxTonBeneficiaresModel.transferCharger = etFees.getText().toString();
                        caxTonBeneficiaresModel.notes = etNotes.getText().toString();
                        dialog.dismiss();
                        // The bank summary receives the parsed balance for its remainder lines.
                        showTransferSummaryDialog(caxTonBeneficiaresModel, availableBalanceBig);
                    } else {
                        etAmount.setError("Insufficient funds");
                        etAmount.requestFocus();
                    }
                } else {
                    if (Validators1.isNullOrEmpty(walletIdItem.get())) {
                        ToastUtils.makeToast(requireContext(), "Please select wallet");
                    } else {
                        CommonFunctions.hideKeyboard(requireActivity(), etAmount);
                        // The fee field text is sent with commas stripped here, and redeemFromCard
                        // strips the pound sign.
                        redeemFromCard(etAmount.getText().toString().replace(",", ""), etFees.getText().toString().replace(",", ""), walletIdItem.get(), dialog, progressRedeem);
                    }
                }
            }
        });

        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }
}
