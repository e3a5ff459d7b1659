/*
 * Shows a business's issuing cards, the selected wallet's balance and its recent transactions, and
 * lets the user act on each card through dialogs backed by network calls. onViewCreated wires the
 * adapters and loads the card list, and onResume reloads it. Picking a wallet row stores its two
 * ids and loads that wallet's first three cards and recent transactions. Card rows fire callbacks
 * that open details, show the PIN image, cancel, block or unblock, or reveal number, CVV and
 * balance, while showing the wallet balance first needs a PIN that matches the business access
 * number. Each request shows the inherited progressDialog and dismisses it in its callbacks, and
 * fields such as caxTonCardListModel, blockUnBlockPosition, walletBalancePosition and the two
 * wallet ids carry state from a user action to the response that completes it.
 */
package com.alviria.ui.caxton_module;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.google.gson.Gson;
import com.stripe.stripeterminal.external.api.ApiError;
import com.alviria.R;
import com.alviria.data.model.CaxTonCardResponseModel;
import com.alviria.data.model.CaxTonGetPinModel;
import com.alviria.data.model.CaxTonWalletTransactionModel;
import com.alviria.data.model.WalletListModel;
import com.alviria.data.network.ApiEndPoints;
import com.alviria.di.AppModule;
import com.alviria.ui.base.BaseFragmentJ;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ExtensionsKt;
import com.alviria.utils.ToastUtils;
import com.alviria.utils.Validators1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the show/hide icon and the two view-all links wired in initViews.
 */
public class IssuingCardList extends BaseFragmentJ implements View.OnClickListener {

    public TextView txt_no_transaction;
    public TextView txt_no_card;
    TextView btnStart;
    ConstraintLayout constNoData;
    /**
     * Holds only the request-wallet form, so bankingRequestApiCall can dismiss it on success; the
     * other dialogs here live in local variables of the same name.
     */
    Dialog dialog;
    private CaxTonRecentTransactionAdapter caxTonRecentTransactionAdapter;
    private IssuingCardListAdapter issuingCardListAdapter;
    public CaxTonWalletListAdapter caxTonWalletListAdapter;
    public ConstraintLayout const_wallet_detail;
    public ConstraintLayout const_transaction_list;
    ConstraintLayout card_balance;
    public ConstraintLayout const_card_list;
    public RecyclerView rv_wallet_list;
    public RecyclerView rv_card_list;
    public TextView txt_life_time_balance;
    public TextView tvNoData;
    public TextView txt_available_balance_value;
    public TextView txt_wallet;
    public TextView txt_view_all_card;
    public TextView txt_view_all_transaction;
    public RecyclerView rv_transaction_list;
    ImageView img_show_hide;
    /**
     * The card row most recently chosen for cancel or block/unblock; blockCard's success callback
     * flips this model's card_state, so it must still point at that row when the reply arrives.
     */
    private IssuingCardListModel caxTonCardListModel;
    /**
     * Adapter position of the card being blocked or unblocked, -1 when none; only the block
     * callback sets it and blockCard's success clears it after redrawing the row.
     */
    private int blockUnBlockPosition = -1;
    /**
     * Wallet row whose hidden value is being toggled, -1 until a row asks for it; enterPinDialog
     * skips the toggle while it is -1.
     */
    private int walletBalancePosition = -1;
    /**
     * Holds the selected wallet model's id field; getWalletBalance appends it to the balance URL.
     */
    private String wallet_id = "";
    /**
     * Holds the selected wallet model's wallet_id field; it is sent to the two view-all screens
     * and stays empty until a wallet row is picked.
     */
    private String walletId = "";
    /**
     * Number of wallet-service requests made from this fragment; updateUI only checks whether it
     * is above zero.
     */
    private int requestCount = 0;

    public IssuingCardList() {
    }

    /**
     * Attaches an empty Bundle, so getArguments() returns non-null even though it holds no keys.
     */
    public static IssuingCardList newInstance() {
        IssuingCardList fragment = new IssuingCardList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_cax_ton_card, container, false);
    }

    /**
     * Binds every view field and wires the three click targets. The balance starts hidden: the
     * icon, the placeholder string and the unactivated state of img_show_hide belong together,
     * since onClick reads isActivated() to choose between hiding the balance and asking for the
     * PIN.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        btnStart = view.findViewById(R.id.btnStartWallet);
        constNoData = view.findViewById(R.id.constNoData);
        rv_card_list = view.findViewById(R.id.rv_card_list);
        img_show_hide = view.findViewById(R.id.img_show_hide);
        rv_transaction_list = view.findViewById(R.id.rv_transaction_list);
        rv_wallet_list = view.findViewById(R.id.rv_wallet_list);
        txt_available_balance_value = view.findViewById(R.id.txt_available_balance_value);
        tvNoData = view.findViewById(R.id.tvNoData);
        txt_life_time_balance = view.findViewById(R.id.txt_life_time_balance);
        txt_wallet = view.findViewById(R.id.txt_wallet);
        txt_no_transaction = view.findViewById(R.id.txt_no_transaction);
        txt_view_all_transaction = view.findViewById(R.id.txt_view_all_transaction);
        txt_view_all_card = view.findViewById(R.id.txt_view_all_card);
        txt_no_card = view.findViewById(R.id.txt_no_card);
        card_balance = view.findViewById(R.id.card_balance);
        const_wallet_detail = view.findViewById(R.id.const_wallet_detail);
        const_card_list = view.findViewById(R.id.const_card_list);
        const_transaction_list = view.findViewById(R.id.const_transaction_list);
        img_show_hide.setOnClickListener(this);
        txt_view_all_card.setOnClickListener(this);
        txt_view_all_transaction.setOnClickListener(this);
        img_show_hide.setImageResource(R.mipmap.ic_hide_password);
        txt_available_balance_value.setText(getString(R.string.xxxxx));
        // The wallet header and lifetime balance start hidden; fetchCardsList and
        // fetchWalletTransactionList hide them again after each wallet pick.
        txt_wallet.setVisibility(View.GONE);
        txt_life_time_balance.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters must exist before fetchIssuingCardList runs, because its response calls
        // issuingCardListAdapter.notifyList.
        initAdapter();
        fetchIssuingCardList();
        // The start button opens the wallet-service request form; its result is reflected through
        // updateCount and updateUI.
        btnStart.setOnClickListener(v -> showRequestWalletDialog());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the card list each time the fragment resumes while attached and visible; a
        // detached or hidden fragment skips the call, so requireActivity() in the callbacks has an
        // activity.
        if (isAdded() && isVisible()) {
            fetchIssuingCardList();

        }

    }

    /**
     * Only bankingRequestApiCall calls this, with 1, right before updateUI.
     */
    public void updateCount(int count) {
        requestCount = count;
    }

    /**
     * With tvNoData bound and at least one request made, replaces the empty-state text and hides
     * the start button so the form cannot be opened again from it; otherwise it only makes the
     * empty-state block visible.
     */
    private void updateUI() {
        if (tvNoData != null && requestCount > 0) {
            tvNoData.setText("Your have submitted request for wallet service.");
            btnStart.setVisibility(View.GONE);
        } else {
            constNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the wallet, card and transaction adapters with empty lists and their click
     * callbacks; the lists are filled later by the fetch methods through notifyList.
     */
    private void initAdapter() {
        caxTonWalletListAdapter = new CaxTonWalletListAdapter(new ArrayList<>(), (position, data) -> {
            // The wallet adapter passes null data for a balance toggle and a WalletListModel for a
            // row pick, and the two branches below handle each case.
            if (data == null) {
                walletBalancePosition = position;
                // Hiding a shown value flips isShowPassword at once with no PIN; showing it goes
                // through enterPinDialog(true), which flips the same flag only after the PIN
                // matches.
                if (((WalletListModel) caxTonWalletListAdapter.getList().get(walletBalancePosition)).isShowPassword) {
                    ((WalletListModel) caxTonWalletListAdapter.getList().get(walletBalancePosition)).isShowPassword = !((WalletListModel) caxTonWalletListAdapter.getList().get(walletBalancePosition)).isShowPassword;
                    caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                } else {
                    enterPinDialog(true);
                }

            } else {

                // A newly picked wallet resets the main balance to hidden, so no figure from a
                // previously chosen wallet stays on screen.
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));
                WalletListModel walletListModel = (WalletListModel) data;
                // Both ids are kept: the model's wallet_id goes into walletId and the two fetches
                // below, and the model's id goes into wallet_id for the balance URL.
                walletId = walletListModel.wallet_id;
                wallet_id = walletListModel.id;
                fetchCardsList(walletListModel.wallet_id);
                fetchWalletTransactionList(walletListModel.wallet_id);
            }
        });
        rv_wallet_list.setAdapter(caxTonWalletListAdapter);

        // The callbacks, in order, open IssuingCardListActivity with the row serialised by Gson
        // under issuing_obj, fetch the PIN image, confirm cancelling, block or unblock, and open
        // the options dialog; which row control fires each one is decided by the adapter.
        issuingCardListAdapter = new IssuingCardListAdapter(true, new ArrayList<>(), (position, data) -> {
            Intent intent = new Intent(requireContext(), IssuingCardListActivity.class);
            intent.putExtra("issuing_obj", new Gson().toJson(data));
            startActivity(intent);
        }, (position, data) -> fetchPinImage(((IssuingCardListModel) data).id), (position, data) -> {
            caxTonCardListModel = (IssuingCardListModel) data;
            activeInActiveConfirmationDialog(caxTonCardListModel.id);
        }, (position, data) -> {
            // Position and model are stored before any dialog opens, so blockCard's success
            // callback updates exactly this row.
            blockUnBlockPosition = position;
            caxTonCardListModel = (IssuingCardListModel) data;
            // Only an Active card (any letter case) asks for confirmation before blocking; every
            // other state goes straight to blockCard, which unblocks a Blocked card. card_state
            // must be non-null here.
            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                blockConfirmationDialog(caxTonCardListModel.id, caxTonCardListModel.card_state);
            } else {
                blockCard(caxTonCardListModel.id, caxTonCardListModel.card_state);
            }
        }, (position, data) -> showSelection((IssuingCardListModel) data));
        // Transaction rows get an empty click handler, so tapping them does nothing.
        caxTonRecentTransactionAdapter = new CaxTonRecentTransactionAdapter(new ArrayList<>(), (position, data) -> {

        });
        rv_transaction_list.setAdapter(caxTonRecentTransactionAdapter);
        rv_card_list.setAdapter(issuingCardListAdapter);
    }

    /**
     * Reuses the logout layout as a yes/no prompt: confirm calls blockCard with the same id and
     * state and closes the dialog, cancel only closes it.
     */
    private void blockConfirmationDialog(String id, String card_state) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // The dialog is created before its view is built; setView still runs before show(), which
        // is required for the custom layout to be used.
        AlertDialog dialog = builder.create();
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_logout, null);


        LottieAnimationView animation_view = view.findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);
        TextView tvInfo1 = view.findViewById(R.id.tvInfo1);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        // INVISIBLE rather than GONE keeps the second text line's space in the layout.
        tvInfo1.setVisibility(View.INVISIBLE);
        tvInfo.setText("Are you sure you want to blocked?");

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            blockCard(id, card_state);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setView(view);

        // With cancelable off, back press and outside taps do nothing; only the two buttons close
        // the prompt.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Confirms cancelling a card and picks the reason sent to freezeCard: lost when rdLost is
     * checked, stolen in every other case, including when no radio button is checked.
     */
    private void activeInActiveConfirmationDialog(String cardId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_active_inactive, null);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        RadioButton rdLost = view.findViewById(R.id.rdLost);

        tvInfo.setText("Please note that if you block the card, you will not be able to unblock it.");

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            freezeCard(cardId, rdLost.isChecked() ? "lost" : "stolen");
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Posts status canceled with the chosen cancellation_reason to the CARD_UNBLOCK base plus
     * cardId plus /delete, and on success reloads the whole card list instead of patching one row.
     */
    private void freezeCard(String cardId, String type) {
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "canceled");
            params.put("cancellation_reason", type);
            AndroidNetworking.post(ApiEndPoints.Companion.getCARD_UNBLOCK() + cardId + "/delete").addBodyParameter(params).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        progressDialog.dismiss();
                        fetchIssuingCardList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        // 401 or 403 shows a session-expired toast; other codes above 200 read an
                        // ApiError from the body and fall back to the generic text when it cannot
                        // be parsed; codes of 200 or below get the generic text. The other network
                        // methods repeat this pattern.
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
     * Loads every card of the business in one unpaginated Retrofit request (nopaginate=1), with
     * the service built for this call from AppModule's providers.
     */
    private void fetchIssuingCardList() {
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.getId());
            params.put("nopaginate", "1");
            AppModule.INSTANCE.provideApiService(
                    AppModule.INSTANCE.provideRetrofit(
                            AppModule.INSTANCE.provideOkHttpClientWithTokens(),
                            AppModule.INSTANCE.provideBaseUrl()
                    )
            ).getIssuingCardsList(params).enqueue(new Callback<ArrayList<IssuingCardListModel>>() {
                @Override
                public void onResponse(Call<ArrayList<IssuingCardListModel>> call, Response<ArrayList<IssuingCardListModel>> response) {
                    progressDialog.dismiss();
                    Log.e("onResponse", "codecodecode " + response.code());
                    // Only exactly 200 counts as success; any other code, including other 2xx
                    // codes, goes to the error branch.
                    if (response.code() == 200) {
                        // An empty body leaves the adapter's previous rows in place; only the
                        // visibility switch below hides them.
                        if (response.body() != null && !response.body().isEmpty()) {
                            issuingCardListAdapter.notifyList(response.body());
                        }
                        // An empty list shows the no-card text and hides the list and its view-all
                        // link; a non-empty one shows them.
                        if (response.body() != null && response.body().isEmpty()) {
                            txt_no_card.setVisibility(View.VISIBLE);
                            rv_card_list.setVisibility(View.GONE);
                            txt_view_all_card.setVisibility(View.GONE);
                        } else {
                            txt_no_card.setVisibility(View.GONE);
                            rv_card_list.setVisibility(View.VISIBLE);
                            txt_view_all_card.setVisibility(View.VISIBLE);
                        }
                        Log.e("onResponse", "WonResponseonResponseonResponse " + response.body());
                    } else {
                        Log.e("onResponse", "responseresponse " + response.code() + " error " + response.errorBody());
                        if (response.code() == 401 || response.code() == 403) {
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");

                        } else if (response.code() > 200) {
                            try {
                                // The error body is read as JSON with a message key; an unreadable
                                // body or missing key is caught and no toast appears.
                                JSONObject json = new JSONObject(response.errorBody().string());
                                Log.e("onError", "onError " + json.getString("message"));
                                ToastUtils.makeSnackToast(requireActivity(), json.getString("message"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<IssuingCardListModel>> call, Throwable t) {
                    progressDialog.dismiss();
                    try {
                        // A transport failure shows the empty card state and appends the
                        // throwable's message to the toast.
                        txt_no_card.setVisibility(View.VISIBLE);
                        rv_card_list.setVisibility(View.GONE);
                        txt_view_all_card.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!! " + t.getMessage());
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
     * Loads the preview of the chosen wallet's cards: page 1 with 3 per page, filtered with
     * not_status=1; the view-all link opens the full list for walletId.
     */
    private void fetchCardsList(String id) {
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.getId());
            params.put("wallet_id", id);
            params.put("page", String.valueOf(1));
            params.put("per_page", String.valueOf(3));
            params.put("not_status", "1");
            AndroidNetworking.get(ApiEndPoints.Companion.getCARDS_LIST()).addQueryParameter(params).build().getAsObject(CaxTonCardResponseModel.class, new ParsedRequestListener<CaxTonCardResponseModel>() {
                @Override
                public void onResponse(CaxTonCardResponseModel response) {
                    try {
                        progressDialog.dismiss();
                        Log.e("onResponse", "Walletlist response is " + response.caxTonCardListModels);
                        // Any successful reply switches from the wallet list to the detail layout:
                        // balance card, card section and wallet detail shown, the wallet list and
                        // its header hidden.
                        card_balance.setVisibility(View.VISIBLE);
                        const_card_list.setVisibility(View.VISIBLE);
                        const_wallet_detail.setVisibility(View.VISIBLE);
                        rv_wallet_list.setVisibility(View.GONE);
                        txt_wallet.setVisibility(View.GONE);
                        txt_life_time_balance.setVisibility(View.GONE);
                        // An empty result shows the no-card text and hides the list and its
                        // view-all link; otherwise both are shown.
                        if (response.caxTonCardListModels.isEmpty()) {
                            txt_no_card.setVisibility(View.VISIBLE);
                            rv_card_list.setVisibility(View.GONE);
                            txt_view_all_card.setVisibility(View.GONE);
                        } else {
                            txt_no_card.setVisibility(View.GONE);
                            rv_card_list.setVisibility(View.VISIBLE);
                            txt_view_all_card.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        // Any error hides the card list and shows the no-card text before the
                        // toast is chosen.
                        txt_no_card.setVisibility(View.VISIBLE);
                        rv_card_list.setVisibility(View.GONE);
                        txt_view_all_card.setVisibility(View.GONE);
                        progressDialog.dismiss();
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
     * Loads up to 3 transactions from page 1 of the given wallet for the last 21 days, from_date
     * being today minus 21 days and to_date today, both as yyyy-MM-dd; a call on the 30th of a
     * month asks from the 9th.
     */
    private void fetchWalletTransactionList(String id) {
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.getId());
            params.put("wallet_id", id);
            params.put("page", String.valueOf(1));
            params.put("per_page", String.valueOf(3));
            Calendar yesterday = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            // Calendar.add rolls across month and year boundaries, so a call on the 5th of a month
            // gives a from_date in the previous month.
            yesterday.add(Calendar.DATE, -21);
            params.put("from_date", CommonFunctions.formatMiliToDesireFormat(yesterday.getTimeInMillis(), "yyyy-MM-dd"));
            params.put("to_date", CommonFunctions.formatMiliToDesireFormat(today.getTimeInMillis(), "yyyy-MM-dd"));

            AndroidNetworking.get(ApiEndPoints.Companion.getWALLET_TRANSACTION()).addQueryParameter(params).build().getAsObject(CaxTonWalletTransactionModel.class, new ParsedRequestListener<CaxTonWalletTransactionModel>() {
                @Override
                public void onResponse(CaxTonWalletTransactionModel response) {
                    try {
                        progressDialog.dismiss();
                        Log.e("onResponse", "Wallet Transaction list response is " + response.caxTonTransactionListModels);
                        card_balance.setVisibility(View.VISIBLE);
                        const_card_list.setVisibility(View.VISIBLE);
                        const_wallet_detail.setVisibility(View.VISIBLE);
                        // Beyond what fetchCardsList shows, this reply also reveals the
                        // transaction section, which only this call fills.
                        const_transaction_list.setVisibility(View.VISIBLE);
                        rv_wallet_list.setVisibility(View.GONE);
                        txt_wallet.setVisibility(View.GONE);
                        txt_life_time_balance.setVisibility(View.GONE);
                        if (response.caxTonTransactionListModels.isEmpty()) {
                            txt_no_transaction.setVisibility(View.VISIBLE);
                            rv_transaction_list.setVisibility(View.GONE);
                            txt_view_all_transaction.setVisibility(View.GONE);
                        } else {
                            txt_no_transaction.setVisibility(View.GONE);
                            rv_transaction_list.setVisibility(View.VISIBLE);
                            txt_view_all_transaction.setVisibility(View.VISIBLE);
                            // Only a non-empty result replaces the adapter's rows; an empty one
                            // just hides the list behind the no-transaction text.
                            caxTonRecentTransactionAdapter.notifyList(response.caxTonTransactionListModels);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {

                    try {
                        // Any error shows the no-transaction state before the toast is chosen.
                        txt_no_transaction.setVisibility(View.VISIBLE);
                        rv_transaction_list.setVisibility(View.GONE);
                        txt_view_all_transaction.setVisibility(View.GONE);
                        progressDialog.dismiss();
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
     * Chooses the endpoint from the state passed in: Blocked (any case) posts to CARD_UNBLOCK plus
     * id plus /enable, any other state to CARD_BLOCK plus id plus /disable. The request carries no
     * body.
     */
    private void blockCard(String id, String card_state) {
        try {
            progressDialog.show();
            String url;
            if (card_state.equalsIgnoreCase("Blocked")) {
                url = ApiEndPoints.Companion.getCARD_UNBLOCK() + id + "/enable";
            } else {
                url = ApiEndPoints.Companion.getCARD_BLOCK() + id + "/disable";
            }
            AndroidNetworking.post(url).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        progressDialog.dismiss();
                        // On success the state is flipped locally instead of reloading: Blocked
                        // becomes Active and anything else becomes Blocked. This reads the stored
                        // caxTonCardListModel, not the card_state argument.
                        if (caxTonCardListModel.card_state.equalsIgnoreCase("Blocked")) {
                            caxTonCardListModel.card_state = "Active";
                        } else {
                            caxTonCardListModel.card_state = "Blocked";
                        }
                        // The row is redrawn once and the position reset to -1, so the next block
                        // action has to set it again.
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
     * Options dialog for one card with no confirm button: choosing a radio button acts at once and
     * closes the dialog.
     */
    private void showSelection(IssuingCardListModel data) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_selection_issuing);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        ImageView close = dialog.findViewById(R.id.img_close);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        RadioGroup rdBeneficiary = dialog.findViewById(R.id.rdBeneficiary);
        rdBeneficiary.setOnCheckedChangeListener((radioGroup, id) -> {
            // View CVV and view full number both call getRevealCvvAndNumber, the flag choosing
            // which field is shown; view card balance calls getBalance.
            if (radioGroup.getCheckedRadioButtonId() == R.id.rdViewCvv) {
                getRevealCvvAndNumber(data, false);
                dialog.dismiss();
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdViewCardBalance) {
                getBalance(data);
                dialog.dismiss();
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rdViewFullCardNumber) {
                getRevealCvvAndNumber(data, true);
                dialog.dismiss();
            }
        });


        close.setOnClickListener(v -> dialog.dismiss());
        // Window settings are applied after setContentView: full width, content height, centered,
        // with the DialogAnimation style, and a transparent background so the layout's own
        // drawable shows. The other custom dialogs here repeat the same block.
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
     * Shared display dialog for a balance, card number or CVV: title and message text above the
     * value, which copies itself to the clipboard when tapped.
     */
    private void showDialogForBalance(String title, String message, String balance) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_balance_issuing);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        ImageView close = dialog.findViewById(R.id.img_close);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txtAmount = dialog.findViewById(R.id.txtAmount);

        // Places the copy icon on the right side of the value; the zeros mean no drawable on the
        // other three sides.
        txtAmount.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.baseline_content_copy_24, 0);

        txtAmount.setText(balance);
        txtAmount.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies exactly the string passed in, so a balance is copied with the currency symbol
            // that getBalance prepends.
            ClipData clip = ClipData.newPlainText("label", balance);
            clipboard.setPrimaryClip(clip);
            ToastUtils.makeToast(requireContext(), "Text copied to clipboard");
        });
        txtMessage.setText(message);
        txt_title.setText(title);

        close.setOnClickListener(v -> dialog.dismiss());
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
     * Fetches the issuing balance for the whole business; the URL is built from the business id
     * alone.
     */
    private void getBalance(IssuingCardListModel data) {
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);
            AndroidNetworking.get(ApiEndPoints.Companion.getBUSINESS_CARD_BALANCE() + merchantBusiness.getId() + "/get-balance/").build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        // A non-empty issuing_balance is parsed and divided by 100, so 12345
                        // becomes 123.45 before ExtensionsKt.format formats it and the currency
                        // symbol is prefixed. A null or empty value is shown as is after the
                        // symbol, and a non-numeric one throws, is caught, and no dialog appears.
                        if (!Validators1.isNullOrEmpty(response.issuing_balance)) {
                            showDialogForBalance("Balance", "Your balance is ", myApp.getCurrencySymbol() + ExtensionsKt.format(Float.parseFloat(response.issuing_balance) / 100));
                        } else {
                            showDialogForBalance("Balance", "Your balance is ", myApp.getCurrencySymbol() + response.issuing_balance);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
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

    private void getRevealCvvAndNumber(IssuingCardListModel data, boolean isRevelCardNumber) {
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);
            // The reveal URL uses data.card_id, while the PIN, cancel and block calls use data.id.
            AndroidNetworking.get(ApiEndPoints.Companion.getBUSINESS_CARD_BALANCE() + "reveal/" + data.card_id).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        // The same reply carries both fields; the flag chosen in showSelection
                        // decides whether number or cvv is shown.
                        if (isRevelCardNumber) {
                            showDialogForBalance("Card Number", "Your card number is ", response.number);
                        } else {
                            showDialogForBalance("CVV", "Your card cvv is ", response.cvv);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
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
     * Loads the selected wallet's balance using wallet_id, the model's id, and on success marks
     * img_show_hide activated so the next tap hides the value.
     */
    private void getWalletBalance() {
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);
            AndroidNetworking.get(ApiEndPoints.Companion.getGET_BALANCE() + wallet_id).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        img_show_hide.setActivated(true);
                        // A null or empty balance shows 0.00; otherwise the parsed float goes
                        // through CommonFunctions.formatTo2Digit. Unlike getBalance, no division
                        // by 100 is applied here.
                        if (Validators1.isNullOrEmpty(response.balance)) {
                            txt_available_balance_value.setText(myApp.getCurrencySymbol() + "0.00");
                        } else {
                            txt_available_balance_value.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2Digit(Float.parseFloat(response.balance)));
                        }
                        img_show_hide.setImageResource(R.mipmap.ic_show_password);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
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
     * Fetches a PIN image location for the card and hands response.pin_image to showPinDialog.
     */
    private void fetchPinImage(String cardId) {
        try {
            Log.e("cardIdcardIdcardId", "cardIdcardId " + cardId);
            progressDialog.show();
            AndroidNetworking.get(ApiEndPoints.Companion.getGET_PIN() + cardId).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        progressDialog.dismiss();
                        showPinDialog(response.pin_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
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
     * Handles the three views wired in initViews. An activated eye icon hides the balance at once;
     * an unactivated one asks for the PIN through enterPinDialog(false), and getWalletBalance
     * activates it only after a successful load.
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
            // Both view-all screens receive walletId, the model's wallet_id, which is empty until
            // a wallet row is picked.
            Intent intent = new Intent(requireActivity(), CaxTonCardListActivity.class);
            intent.putExtra("wallet_id", walletId);
            startActivity(intent);

        } else if (view.getId() == R.id.txt_view_all_transaction) {
            Intent intent = new Intent(requireActivity(), CaxTonTransctionListActivity.class);
            intent.putExtra("wallet_id", walletId);
            startActivity(intent);
        }
    }

    /**
     * Replaces the content of nav_host_fragment and records the change on the back stack under
     * can_go_back, so back returns to the previous fragment.
     */
    private void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.addToBackStack("can_go_back");
        transaction.commit();
    }

    /**
     * Shows the image at imageUrl with a spinner that stays visible until Glide reports success or
     * failure.
     */
    private void showPinDialog(String imageUrl) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        ImageView img_pin = dialog.findViewById(R.id.img_pin);
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        progress_image.setVisibility(View.VISIBLE);
        ImageView close = dialog.findViewById(R.id.img_close);
        Glide.with(this).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progress_image.setVisibility(View.GONE);
                // Returning false from both listener methods lets Glide go on with its normal
                // handling of img_pin; the listener only hides the spinner.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progress_image.setVisibility(View.GONE);
                return false;
            }
        }).into(img_pin);

        close.setOnClickListener(v -> dialog.dismiss());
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
     * PIN check before a value is shown. The entry must equal merchantBusiness.getAccess_number()
     * exactly; with isShowAllCardAssociated true a match flips the wallet row flag at
     * walletBalancePosition, otherwise it loads the main wallet balance.
     */
    private void enterPinDialog(boolean isShowAllCardAssociated) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enter_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        EditText etPin = dialog.findViewById(R.id.etPin);
        ImageView close = dialog.findViewById(R.id.img_close);
        btnSubmit.setOnClickListener(v -> {
            // Checks run in order: empty entry, no stored access number, then equality; each
            // failure sets an error on the field, focuses it and keeps the dialog open.
            if (etPin.getText().toString().isEmpty()) {
                etPin.setError("Please enter pin");
                etPin.requestFocus();
            } else if (merchantBusiness.getAccess_number() == null) {
                etPin.setError("Pin does not match");
                etPin.requestFocus();
            } else {
                if (etPin.getText().toString().equals(merchantBusiness.getAccess_number())) {
                    if (isShowAllCardAssociated) {
                        if (walletBalancePosition != -1) {
                            ((WalletListModel) caxTonWalletListAdapter.getList().get(walletBalancePosition)).isShowPassword = !((WalletListModel) caxTonWalletListAdapter.getList().get(walletBalancePosition)).isShowPassword;
                            caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                        }
                    } else {
                        getWalletBalance();
                    }
                    // The dialog closes only on a match; getWalletBalance's reply arrives after it
                    // is gone.
                    dialog.dismiss();
                } else {
                    etPin.setError("Pin does not match");
                    etPin.requestFocus();
                }
            }
        });
        close.setOnClickListener(v -> dialog.dismiss());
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
     * Form for requesting the wallet service; the dialog goes into the dialog field so
     * bankingRequestApiCall can close it on success.
     */
    private void showRequestWalletDialog() {
        dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request_banking);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        RadioGroup rdInterest = dialog.findViewById(R.id.rdInterest);
        RadioButton rdBank = dialog.findViewById(R.id.rdBank);
        RadioButton rdCard = dialog.findViewById(R.id.rdCard);
        RadioButton rdBoth = dialog.findViewById(R.id.rdBoth);
        // With rdBank preset, the final else below sends rdBoth's label both when Both is chosen
        // and when neither of the first two buttons is checked.
        rdBank.setChecked(true);

        EditText etName = dialog.findViewById(R.id.etName);
        EditText etEmail = dialog.findViewById(R.id.etEmail);
        EditText etNotes = dialog.findViewById(R.id.etNotes);
        EditText etPhone = dialog.findViewById(R.id.etPhone);
        ImageView close = dialog.findViewById(R.id.img_close);
        final MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(v -> {
            // Name, email, email format (Validators1.isEmail) and phone are required and checked
            // in that order, the first failure getting the error and focus; notes are optional and
            // sent as message even when empty.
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
                HashMap<String, String> map = new HashMap<>();
                map.put("name", etName.getText().toString());
                map.put("email", etEmail.getText().toString());
                map.put("phone", etPhone.getText().toString());
                map.put("message", etNotes.getText().toString());
                map.put("business_id", merchantBusiness.getId());
                // interest is the checked button's label lowercased, so the value sent follows the
                // label text in the layout.
                if (rdBank.isChecked()) {
                    map.put("interest", rdBank.getText().toString().toLowerCase());
                } else if (rdCard.isChecked()) {
                    map.put("interest", rdCard.getText().toString().toLowerCase());
                } else {
                    map.put("interest", rdBoth.getText().toString().toLowerCase());
                }
                bankingRequestApiCall(map);
            }
        });


        close.setOnClickListener(v -> dialog.dismiss());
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
     * Posts the form as body parameters. On success it shows the server's message, records one
     * request so updateUI hides the start button, and closes the form; on error the form stays
     * open for another try.
     */
    private void bankingRequestApiCall(HashMap<String, String> map) {
        try {
            progressDialog.show();

            AndroidNetworking.post(ApiEndPoints.Companion.getBANKING_REQUEST()).addBodyParameter(map).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel list) {
                    try {
                        ToastUtils.makeLongToast(requireActivity(), list.message);
                        updateCount(1);
                        updateUI();
                        progressDialog.dismiss();
                        // dialog is the field set by showRequestWalletDialog; the null check skips
                        // dismissal when no form was ever built.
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

}
