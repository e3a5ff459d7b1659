/*
 * Shows a merchant's wallets, the cards and recent transactions of one chosen wallet, and the
 * actions on the current card. onViewCreated builds the adapters and loads the wallet list. When
 * exactly one wallet comes back, or the user selects a row, its cards and last 21 days of
 * transactions are loaded into the detail section. The first card returned becomes the current
 * card in caxTonCardListModel, which the PIN image, card detail, manage card and block or unblock
 * paths all read. Wallet balances are revealed only after the entered PIN equals the merchant's
 * access number. Every network call shares one progressDialog and reports failures through
 * ToastUtils.
 */
package com.alviria.ui.caxton_module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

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
import com.alviria.data.model.CardOptionModel;
import com.alviria.data.model.CaxTonCardListModel;
import com.alviria.data.model.CaxTonCardResponseModel;
import com.alviria.data.model.CaxTonGetPinModel;
import com.alviria.data.model.CaxTonWalletTransactionModel;
import com.alviria.data.model.WalletListModel;
import com.alviria.data.network.ApiEndPoints;
import com.alviria.ui.base.BaseFragmentJ;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ExtensionsKt;
import com.alviria.utils.ToastUtils;
import com.alviria.utils.Validators1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts as the click listener for the balance eye, both "view all" links and the start-wallet
 * button, and dispatches on the view id in onClick.
 */
public class CaxTonWallet extends BaseFragmentJ implements View.OnClickListener {



    /**
     * Wallet rows; enterPinDialog and the row callback change the isShowPassword flag on this
     * adapter's list and then refresh the row.
     */
    public CaxTonWalletListAdapter caxTonWalletListAdapter;

    private CaxTonRecentTransactionAdapter caxTonRecentTransactionAdapter;

    /**
     * Row index whose balance visibility is being toggled; -1 means no row is waiting. Set by the
     * row callback and read by enterPinDialog(true) after a PIN matches.
     */
    private int walletBalancePosition = -1;
    /**
     * Two different ids from WalletListModel: wallet_id keeps the model's id and is appended to
     * the balance URL, while walletId keeps its wallet_id field and is sent to the card and
     * transaction queries and the "view all" screens.
     */
    private String wallet_id = "",walletId="";
    /**
     * Number of wallet-service requests submitted from this screen; any value above zero makes
     * updateUI show the submitted message.
     */
    private int requestCount = 0;

    /**
     * Creates the fragment with an empty argument Bundle; no arguments are read back anywhere in
     * this class.
     */
    public static CaxTonWallet newInstance() {

        Bundle args = new Bundle();


        CaxTonWallet fragment = new CaxTonWallet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds every view used later, registers the click targets and starts the header balance in
     * its hidden state. initCardOptionAdapter and initAdapter depend on these lookups having run
     * first.
     */
    @Override
    protected void initViews(@NonNull View view) {
        super.initViews(view);

        btnStartWallet=view.findViewById(R.id.btnStartWallet);
        txtSelectCard=view.findViewById(R.id.txtSelectCard);
        rdWalletName=view.findViewById(R.id.rdWalletName);
        tvViewAllCard=view.findViewById(R.id.tvViewAllCard);
        constNoData =view.findViewById(R.id.constNoData);
        rv_card_list = view.findViewById(R.id.rv_card_list);
        img_show_hide = view.findViewById(R.id.img_show_hide);
        rv_transaction_list = view.findViewById(R.id.rv_transaction_list);
        rvOptionsCard = view.findViewById(R.id.rvOptionsCard);
        rv_wallet_list = view.findViewById(R.id.rv_wallet_list);
        txt_available_balance_value = view.findViewById(R.id.txt_available_balance_value);
        txtAvaialbleBalanceValue = view.findViewById(R.id.txtAvaialbleBalanceValue);
        tvCardNumber= view.findViewById(R.id.tvCardNumber);
        tvNoData= view.findViewById(R.id.tvNoData);
        txt_life_time_balance = view.findViewById(R.id.txt_life_time_balance);
        txt_wallet = view.findViewById(R.id.txt_wallet);
        txt_no_transaction = view.findViewById(R.id.txt_no_transaction);
        txt_view_all_transaction = view.findViewById(R.id.txt_view_all_transaction);
        txt_view_all_card = view.findViewById(R.id.txt_view_all_card);
        txt_no_card = view.findViewById(R.id.txt_no_card);
        card_balance = view.findViewById(R.id.card_balance);
        frameCard = view.findViewById(R.id.frameCard);
        frameViewBalance = view.findViewById(R.id.frameViewBalance);
        const_wallet_detail = view.findViewById(R.id.const_wallet_detail);
        const_card_list = view.findViewById(R.id.const_card_list);
        const_transaction_list = view.findViewById(R.id.const_transaction_list);
        img_show_hide.setOnClickListener(this);
        txt_view_all_card.setOnClickListener(this);
        txt_view_all_transaction.setOnClickListener(this);
        // The header starts hidden: the eye icon shows the hide image, the view is not activated,
        // and the value shows the xxxxx string resource. onClick reads isActivated to decide
        // between hiding and asking for a PIN.
        img_show_hide.setImageResource(R.mipmap.ic_hide_password);
        txt_available_balance_value.setText(getString(R.string.xxxxx));


       // Must follow the rvOptionsCard lookup, because it sets its adapter on that view.
       initCardOptionAdapter();

        // The back face of the card shows a zero amount with the app's currency symbol until
        // getWalletBalance replaces it.
        txtAvaialbleBalanceValue.setText(myApp.getCurrencySymbol()+"0.00");

        btnStartWallet.setOnClickListener(this);

    }



    /**
     * Adapter for the four card action icons shown under the current card.
     */
    private CardOptionAdapter cardOptionAdapter;

    /**
     * Builds the card action icons in a fixed order. The click callback switches on the position,
     * so 0 is view PIN, 1 is card details, 2 is manage card and 3 is view balance; reordering
     * these entries changes which action each icon runs.
     */
    private void initCardOptionAdapter() {
        ArrayList<CardOptionModel> cardOptionModels = new ArrayList<>();
        CardOptionModel viewPin = new CardOptionModel();
        viewPin.imgId = com.alviria.R.drawable.ic_view_pin;
        cardOptionModels.add(viewPin);

        CardOptionModel cardDetails = new CardOptionModel();
        cardDetails.imgId = com.alviria.R.drawable.ic_card_detail;
        cardOptionModels.add(cardDetails);

        CardOptionModel manageCard = new CardOptionModel();
        manageCard.imgId = com.alviria.R.drawable.ic_manage_card;
        cardOptionModels.add(manageCard);

        CardOptionModel viewBalance = new CardOptionModel();
        viewBalance.imgId = com.alviria.R.drawable.ic_view_balance;
        cardOptionModels.add(viewBalance);
        // The lambda receives only the tapped position, so the list order above is the contract
        // between the icons and the actions.
        cardOptionAdapter = new CardOptionAdapter(cardOptionModels, (position, list, value) -> {

            switch (position) {
                case 0:
                    // No card is current while the list is empty or still loading, so the PIN
                    // request is skipped instead of dereferencing a null model.
                    if (caxTonCardListModel != null) {
                        fetchPinImage(caxTonCardListModel.id);
                    }
                    break;
                case 1:
                    // Opens a dialog that reads caxTonCardListModel directly; it is reachable only
                    // when the options row is visible, which fetchCardsList allows only after it
                    // has set a current card.
                    cardDetailUI();
                    break;
                case 2:
                    manageCardUI();

                    break;
                case 3:
                    // Flip effect: oa1 shrinks card_balance horizontally from full width to zero,
                    // and oa2 grows it back. Each takes 500 ms, so a complete flip lasts about one
                    // second.
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(card_balance, "scaleX", 1f, 0f);
                    ObjectAnimator oa2 = ObjectAnimator.ofFloat(card_balance, "scaleX", 0f, 1f);
                    oa1.setInterpolator(new DecelerateInterpolator());
                    oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                    oa1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // The faces swap at the midpoint, while card_balance has zero width,
                            // so the change is not seen. Turning to the balance face fetches the
                            // balance again each time; turning back to the card face makes no
                            // request.
                            if (frameCard.getVisibility() == View.VISIBLE) {

                                frameCard.setVisibility(View.GONE);
                                frameViewBalance.setVisibility(View.VISIBLE);
                                getWalletBalance();

                            } else {
                                frameCard.setVisibility(View.VISIBLE);
                                frameViewBalance.setVisibility(View.GONE);
                            }
//This will revert the views
                            oa2.start();
                        }
                    });
                    oa1.setDuration(500);
                    oa2.setDuration(500);
                    oa1.start();
                    break;
            }

        });
        rvOptionsCard.setAdapter(cardOptionAdapter);
    }


    /**
     * Card rows of the selected wallet; blockCard refreshes a single row of this adapter after a
     * state change.
     */
    private CaxTonCardListAdapter caxTonCardListAdapter;
    /**
     * Holds the request-wallet dialog so bankingRequestApiCall can dismiss it when the request
     * succeeds; it stays open after a failure.
     */
    Dialog dialog;
    public RecyclerView rv_transaction_list;

    ConstraintLayout constNoData;
    public RecyclerView rv_wallet_list;
    public TextView txt_view_all_transaction;
    public TextView txt_view_all_card;
    public TextView txt_wallet;
    public TextView txt_life_time_balance;
    ConstraintLayout card_balance;
    public TextView txt_available_balance_value;
    public TextView txtAvaialbleBalanceValue;

    public ConstraintLayout const_wallet_detail;
    public ConstraintLayout const_card_list;
    public ConstraintLayout const_transaction_list;


    FrameLayout frameCard;
    FrameLayout frameViewBalance;

    ImageView img_show_hide;
    TextView tvViewAllCard;
    TextView btnStartWallet;
    TextView  rdWalletName;
   public TextView  tvNoData;
    public TextView  tvCardNumber;
    public TextView txt_no_transaction;
    public TextView txt_no_card;

    /**
     * Label inside the manage-card dialog. It is null until manageCardUI first runs and afterwards
     * points at the label of the most recently opened dialog, which blockCard rewrites after a
     * state change.
     */
    TextView txtFreezeCard;
    TextView txtSelectCard;
    public RecyclerView rvOptionsCard;




   /**
    * Inflates the fragment layout without attaching it, since the fragment manager adds the
    * returned view to the container itself.
    */
   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cax_ton_card, container, false);

        return view;
    }

    /**
     * Only delegates to the superclass; no state is restored here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public RecyclerView rv_card_list;



    /**
     * initAdapter must run before fetchWalletList, because the wallet response hands its data to
     * caxTonWalletListAdapter and the card and transaction responses use the other adapters.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();

        fetchWalletList();

    }

    /**
     * Stores the submitted-request count; bankingRequestApiCall passes 1 after a successful
     * request.
     */
    public void updateCount(int count){
        requestCount=count;
    }

    /**
     * With a submitted request, the empty-state text becomes a confirmation and the start button
     * is hidden so a second request cannot be started from it. Otherwise the whole empty-state
     * block is hidden. Called when the wallet list is empty, when it fails to load, and after a
     * successful request.
     */
    private void updateUI(){
        if(tvNoData!=null && requestCount>0){
            tvNoData.setText("Your have submitted request for wallet service.");
            btnStartWallet.setVisibility(View.GONE);
        }else{
            constNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Card-row index to refresh after a block or unblock; -1 means the change did not come from a
     * list row.
     */
    private int blockUnBlockPosition = -1;

    /**
     * Creates the three list adapters. The wallet callback serves two purposes: a null model means
     * the balance eye of row selectedPosition was tapped, and a non-null model means the row
     * itself was tapped.
     */
    private void initAdapter() {
        caxTonWalletListAdapter = new CaxTonWalletListAdapter(new ArrayList<WalletListModel>(), (selectedPosition, walletListModel) -> {

            if (walletListModel == null) {
                walletBalancePosition = selectedPosition;
                // A balance already shown is hidden at once without a PIN; a hidden one needs the
                // PIN dialog, which flips the flag only after a match.
                if(caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword)
                {
                    caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword=!caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword;
                    caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                }else
                enterPinDialog(true);
            } else {
                // Keeps at most one wallet selected by clearing every row whose id differs from
                // the tapped one before toggling the tapped row.
                if (caxTonWalletListAdapter.walletListModels != null) {
                    for (int i = 0; i < caxTonWalletListAdapter.walletListModels.size(); i++) {
                        if (!caxTonWalletListAdapter.walletListModels.get(i).id.equals(walletListModel.id)) {
                            caxTonWalletListAdapter.walletListModels.get(i).isSelected = false;
                        }
                    }
                }
                // Toggling means a second tap on the selected wallet deselects it, and in that
                // case nothing is fetched.
                walletListModel.isSelected = !walletListModel.isSelected;
                caxTonWalletListAdapter.notifyDataSetChanged();
                // A newly selected wallet resets the header balance to hidden, records both ids
                // for later calls, and loads its cards and transactions at the same time.
                if (walletListModel.isSelected) {
                    img_show_hide.setActivated(false);
                    img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                    txt_available_balance_value.setText(getString(R.string.xxxxx));
                    walletId=walletListModel.wallet_id;
                    wallet_id = walletListModel.id;
                     fetchCardsList(walletListModel.wallet_id);
                     fetchWalletTransactionList(walletListModel.wallet_id);
                }
            }
        });
        rv_wallet_list.setAdapter(caxTonWalletListAdapter);


        // Card list adapter with three callbacks: the first does nothing, the second views a
        // card's PIN and the third blocks or unblocks a card.
        caxTonCardListAdapter = new CaxTonCardListAdapter(false,new ArrayList<>(), (cardSelectedPosition, cardModel) -> {
        }, (selectedPosition, cardModel) -> {
            // The card must be made current before fetching, because viewPinDialog shows the
            // current card's number and holder name next to the PIN image.
            caxTonCardListModel = cardModel;
            fetchPinImage(cardModel.id);

        }, (blockPosition, cardModel) -> {
            // Remembering the row lets blockCard refresh just this row once the server confirms.
            blockUnBlockPosition = blockPosition;
            caxTonCardListModel = cardModel;
            // Only an Active card asks for confirmation; any other state goes straight to
            // blockCard, which then uses the unblock endpoint for a Blocked card.
            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                blockConfirmationDialog(caxTonCardListModel.id, caxTonCardListModel.card_state);
            } else {
                blockCard(caxTonCardListModel.id, caxTonCardListModel.card_state);
            }

        });


        // Recent transactions are display only, so the item callback does nothing.
        caxTonRecentTransactionAdapter = new CaxTonRecentTransactionAdapter(new ArrayList<>(), (position, list) -> {

        });
        rv_transaction_list.setAdapter(caxTonRecentTransactionAdapter);


        rv_card_list.setAdapter(caxTonCardListAdapter);


    }

    /**
     * Asks before freezing a card. Confirm starts blockCard and closes the dialog without waiting
     * for the response, while close and cancel only dismiss. setCancelable(false) keeps the back
     * key and outside taps from closing it.
     */
    private void blockConfirmationDialog(String cardId, String cardState) {
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .create();
        // The window background is made transparent so only the inflated layout's own shape is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_confirmation_new, null);
        TextView tvInfo1 = view.findViewById(R.id.tvInfo1);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        tvInfo1.setVisibility(View.INVISIBLE);
        txtTitle.setText(getString(R.string.freeze_card));
        // The message is fixed text, while the title and confirm label come from string resources.
        tvInfo.setText("Are you sure you want to blocked?");
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        ImageView imgClose = view.findViewById(R.id.img_close);

        tvConfirm.setText(getString(R.string.freeze));

        tvConfirm.setOnClickListener(v -> {
            blockCard(cardId, cardState);
            dialog.dismiss();
        });
        imgClose.setOnClickListener(v -> dialog.dismiss());
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();


    }


    /**
     * Loads the first page of cards for one wallet, three per page, passing not_status as "1". On
     * success the wallet chooser is replaced by the wallet detail section; the response decides
     * whether the card, its options and the balance face are shown.
     */
    private void fetchCardsList(String walletId) {
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.getId());
            params.put("wallet_id", walletId);
            params.put("page", String.valueOf(1));
            params.put("per_page", String.valueOf(3));
            // Sent as a string because every query parameter in this map is a string.
            params.put("not_status", "1");
            AndroidNetworking.get(ApiEndPoints.Companion.getCARDS_LIST())
                    .addQueryParameter(params)
                    .build().getAsObject(CaxTonCardResponseModel.class, new ParsedRequestListener<CaxTonCardResponseModel>() {
                @Override
                public void onResponse(CaxTonCardResponseModel data) {
                    try {

                        progressDialog.dismiss();
                        Log.e("onResponse", "Walletlist response is " + data.caxTonCardListModels);
                        // Whatever the card result, the chooser and its headings are hidden, so
                        // after a wallet is chosen only the detail section remains.
                        txtSelectCard.setVisibility(View.GONE);
                        const_card_list.setVisibility(View.GONE);

                        const_wallet_detail.setVisibility(View.VISIBLE);
                        rv_wallet_list.setVisibility(View.GONE);
                        txt_wallet.setVisibility(View.GONE);
                        txt_life_time_balance.setVisibility(View.GONE);
                        // With no cards the options row and balance card are hidden too, so no
                        // card action can run without a current card.
                        if (data.caxTonCardListModels.isEmpty()) {
                            rvOptionsCard.setVisibility(View.GONE);
                            card_balance.setVisibility(View.GONE);
                            tvViewAllCard.setVisibility(View.GONE);
                            txt_no_card.setVisibility(View.VISIBLE);
                            rv_card_list.setVisibility(View.GONE);
                            txt_view_all_card.setVisibility(View.GONE);
                        } else {
                            // The first card returned becomes the current card; the option icons
                            // act on it until a card row's callback makes a different card
                            // current.
                            caxTonCardListModel=data.caxTonCardListModels.get(0);
                            cardSelectUIUpdate();
                            rvOptionsCard.setVisibility(View.VISIBLE);
                            card_balance.setVisibility(View.VISIBLE);
                            txt_no_card.setVisibility(View.GONE);
                            rv_card_list.setVisibility(View.VISIBLE);
                            tvViewAllCard.setVisibility(View.VISIBLE);
                            txt_view_all_card.setVisibility(View.VISIBLE);
                            caxTonCardListAdapter.notifyList(data.caxTonCardListModels);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed load shows the no-card state. Codes of 400 and above show the server
                // message when the body parses as ApiError and show nothing when it does not;
                // lower codes show a generic message.
                @Override
                public void onError(ANError anError) {
                   try {
                       txt_no_card.setVisibility(View.VISIBLE);
                       rv_card_list.setVisibility(View.GONE);
                       txt_view_all_card.setVisibility(View.GONE);
                       progressDialog.dismiss();
                       if (anError.getErrorCode() >= 400) {
                           ApiError error = anError.getErrorAsObject(ApiError.class);
                           if (error != null) {
                               Log.e("onError", "onError " + anError.getMessage());
                               ToastUtils.makeSnackToast(requireActivity(), error.getMessage());
                           }
                       } else {
                           ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                       }
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Current card shared by the option icons, the dialogs and blockCard; null until
     * fetchCardsList or a card row sets it.
     */
    private CaxTonCardListModel caxTonCardListModel;

    /**
     * Fills the card face with the holder name and the stored card_number after an XXXX- prefix;
     * for a card_number of 4821 the face reads XXXX-4821.
     */
    private void cardSelectUIUpdate() {
        if(caxTonCardListModel!=null) {
            rdWalletName.setText(caxTonCardListModel.card_holder_name);
            tvCardNumber.setText("XXXX-" + caxTonCardListModel.card_number);
        }
    }


    /**
     * Loads the first three transactions of one wallet within a date window that ends today and
     * starts 21 days earlier, with both ends formatted as yyyy-MM-dd.
     */
    private void fetchWalletTransactionList(String walletId) {
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.getId());
            params.put("wallet_id", walletId);
            params.put("page", String.valueOf(1));
            params.put("per_page", String.valueOf(3));
            //filtering for data

            Calendar fromDate = Calendar.getInstance();
            Calendar toDate = Calendar.getInstance();
            // Calendar.add rolls across month and year ends, so a day near the start of a month
            // yields a from_date in the previous month.
            fromDate.add(Calendar.DATE, -21);
            params.put("from_date", CommonFunctions.formatMiliToDesireFormat(fromDate.getTimeInMillis(), "yyyy-MM-dd"));
            params.put("to_date", CommonFunctions.formatMiliToDesireFormat(toDate.getTimeInMillis(), "yyyy-MM-dd"));
            //end filter logic
            AndroidNetworking.get(ApiEndPoints.Companion.getWALLET_TRANSACTION())
                    .addQueryParameter(params)
                    .build().getAsObject(CaxTonWalletTransactionModel.class, new ParsedRequestListener<CaxTonWalletTransactionModel>() {
                @Override
                public void onResponse(CaxTonWalletTransactionModel data) {
                    try {

                        // This call and fetchCardsList are started together and share
                        // progressDialog, so whichever answers first dismisses it while the other
                        // is still in flight.
                        progressDialog.dismiss();
                        Log.e("onResponse", "Wallet Transaction list response is " + data.caxTonTransactionListModels);
                        txtSelectCard.setVisibility(View.GONE);
                        const_card_list.setVisibility(View.GONE);
                        const_wallet_detail.setVisibility(View.VISIBLE);
                        // Unlike the card response, this one also reveals the transaction section.
                        const_transaction_list.setVisibility(View.VISIBLE);

                        rv_wallet_list.setVisibility(View.GONE);
                        txt_wallet.setVisibility(View.GONE);
                        txt_life_time_balance.setVisibility(View.GONE);
                        // An empty result shows the no-transaction text and hides the "view all"
                        // link, since there is nothing further to list.
                        if (data.caxTonTransactionListModels.isEmpty()) {
                            txt_no_transaction.setVisibility(View.VISIBLE);
                            rv_transaction_list.setVisibility(View.GONE);
                            txt_view_all_transaction.setVisibility(View.GONE);
                        } else {
                            txt_no_transaction.setVisibility(View.GONE);
                            rv_transaction_list.setVisibility(View.VISIBLE);
                            txt_view_all_transaction.setVisibility(View.VISIBLE);
                            // Transactions are grouped by ExtensionsKt.groupTransactionsByDay before they
                            // reach the adapter, which receives the grouped form.
                            caxTonRecentTransactionAdapter.notifyList(ExtensionsKt.groupTransactionsByDay(data.caxTonTransactionListModels));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed load falls back to the no-transaction state and reports the error the
                // same way the card load does.
                @Override
                public void onError(ANError anError) {
                    try {
                        txt_no_transaction.setVisibility(View.VISIBLE);
                        rv_transaction_list.setVisibility(View.GONE);
                        txt_view_all_transaction.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        if (anError.getErrorCode() >= 400) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            if (error != null) {
                                Log.e("onError", "onError " + anError.getMessage());
                                ToastUtils.makeSnackToast(requireActivity(), error.getMessage());
                            }
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads every wallet of the business in one response, with nopaginate set to 1, parsed as a
     * list of WalletListModel.
     */
    private void fetchWalletList() {
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.getId());
            params.put("nopaginate", String.valueOf(1));
            AndroidNetworking.get(ApiEndPoints.Companion.getWALLET_LIST())
                    .addQueryParameter(params)
                    .build().getAsObjectList(WalletListModel.class, new ParsedRequestListener<ArrayList<WalletListModel>>() {
                @Override
                public void onResponse(ArrayList<WalletListModel> data) {
                    try {
                        // Makes the chooser's headings visible; a later card or transaction
                        // response hides them again.
                        txtSelectCard.setVisibility(View.VISIBLE);
                        txt_wallet.setVisibility(View.VISIBLE);
                        txt_life_time_balance.setVisibility(View.VISIBLE);

                        progressDialog.dismiss();
                        Log.e("onResponse", "Walletlist response is " + data);
                        // With exactly one wallet, the chooser is skipped: both ids are recorded
                        // and its cards and transactions are loaded as if the row had been tapped.
                        if(data.size()==1)
                        {
                            walletId=data.get(0).wallet_id;
                            wallet_id = data.get(0).id;
                            fetchCardsList(data.get(0).wallet_id);
                            fetchWalletTransactionList(data.get(0).wallet_id);
                            rv_wallet_list.setVisibility(View.GONE);
                        }
                        if (data != null) {
                            // Publishes the list to CaxTonCardAndBank in a new MutableLiveData, so
                            // other screens can read the same wallets without another request.
                            MutableLiveData<ArrayList<WalletListModel>> list = new MutableLiveData<>();
                            list.setValue(data);
                            CaxTonCardAndBank.Companion.setWalletListModels(list);
                        }
                        // The adapter receives the list even when it has one entry; the row list
                        // is hidden in that case.
                        caxTonWalletListAdapter.notifyList(data);
                        // An empty result hands the empty-state decision to updateUI.
                        if (data.isEmpty()) {
                            updateUI();
                            rv_wallet_list.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed wallet load hides the card prompt and lets updateUI choose the empty
                // state. 401 and 403 are reported as an expired session; other codes of 400 and
                // above show the server message only when it parses and the ANError's own message
                // is not empty.
                @Override
                public void onError(ANError anError) {
                    try {
                        txtSelectCard.setVisibility(View.GONE);
                        updateUI();

                        progressDialog.dismiss();

                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() >= 400) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            if (error != null) {
                                Log.e("onError", "onError " + anError.getMessage());
                                if (!Validators1.isNullOrEmpty(anError.getMessage()))
                                    ToastUtils.makeSnackToast(requireActivity(), error.getMessage());
                            }
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses the endpoint from the given state: Blocked, in any letter case, calls the unblock
     * endpoint, and every other state calls the block endpoint, each with the card id appended.
     */
    private void blockCard(String cardId, String cardState) {
        try {
            progressDialog.show();
             String url="";
            if (cardState.equalsIgnoreCase("Blocked")) {
               url = ApiEndPoints.Companion.getCARD_UNBLOCK()+cardId;
            } else {
                url = ApiEndPoints.Companion.getCARD_BLOCK()+cardId;
            }
            AndroidNetworking.get(url)
                    .build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel data) {
                    try {
                        progressDialog.dismiss();

                        // The local state is flipped without fetching the card again. It reads
                        // caxTonCardListModel rather than the cardState argument; both callers
                        // pass that model's own fields, so the two agree.
                        if(caxTonCardListModel.card_state.equalsIgnoreCase("Blocked")){
                            caxTonCardListModel.card_state="Active";
                            // The manage dialog's label is updated only if that dialog has been
                            // opened at least once.
                            if(txtFreezeCard!=null)
                                txtFreezeCard.setText(getString(R.string.freeze_card));
                        }else{
                            caxTonCardListModel.card_state="Blocked";
                            if(txtFreezeCard!=null)
                              txtFreezeCard.setText("UNBLOCK");
                        }
                        // Only a change started from a list row refreshes that row, and the index
                        // is cleared so a later change from the manage dialog does not refresh a
                        // stale row.
                        if (blockUnBlockPosition != -1) {
                            caxTonCardListAdapter.notifyItemChanged(blockUnBlockPosition);
                            blockUnBlockPosition = -1;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Failures leave the card state unchanged. A server error body that does not parse
                // as ApiError falls back to the generic message.
                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() >= 400) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(requireActivity(), error != null ? error.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the balance of the wallet whose id is in wallet_id and writes it to both balance
     * views, the header and the back of the card.
     */
    private void getWalletBalance() {
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);
            AndroidNetworking.get(ApiEndPoints.Companion.getGET_BALANCE() + wallet_id)
                    .build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel data) {
                    try {
                        progressDialog.dismiss();
                        // Activated means the balance is visible, so the next tap on the eye hides
                        // it instead of asking for the PIN again.
                        img_show_hide.setActivated(true);
                        // A null or empty balance shows 0.00. A balance text that Float.parseFloat
                        // rejects throws, is caught below, and leaves the old text and icon in
                        // place.
                        if (!Validators1.isNullOrEmpty(data.balance)) {
                            txt_available_balance_value.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2Digit(Float.parseFloat(data.balance)));
                            txtAvaialbleBalanceValue.setText(myApp.getCurrencySymbol() + CommonFunctions.formatTo2Digit(Float.parseFloat(data.balance)));

                        } else {
                            txt_available_balance_value.setText(myApp.getCurrencySymbol() + "0.00");
                            txtAvaialbleBalanceValue.setText(myApp.getCurrencySymbol() + "0.00");
                        }
                        img_show_hide.setImageResource(R.mipmap.ic_show_password);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // On failure only the card-back value is reset to 0.00; the header value keeps its
                // text.
                @Override
                public void onError(ANError anError) {
                    try {
                        txtAvaialbleBalanceValue.setText(myApp.getCurrencySymbol()+"0.00");
                        progressDialog.dismiss();
                        Log.e("anErroranError", "anErroranError " + anError.getErrorCode() + " reponse " + anError.getErrorDetail());
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() >= 400) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(requireActivity(), error != null ? error.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the PIN image for one card and passes the returned pin_image URL to viewPinDialog,
     * which also needs caxTonCardListModel to be set.
     */
    private void fetchPinImage(String cardId) {
        try {
            Log.e("cardIdcardIdcardId", "cardIdcardId " + cardId);
            progressDialog.show();
            AndroidNetworking.get(ApiEndPoints.Companion.getGET_PIN() + cardId)
                    .build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel data) {
                    try {
                        progressDialog.dismiss();
                        viewPinDialog(data.pin_image);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        Log.e("anErroranError", "fetchPinImage " + anError.getErrorCode() + " " + anError.getErrorBody());

                        progressDialog.dismiss();
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            if (!Validators1.isNullOrEmpty(anError.getErrorBody())) {
                                // A body that is not JSON makes this constructor throw; the outer
                                // catch swallows it, so no message is shown.
                                JSONObject error = new JSONObject(anError.getErrorBody());

                                Log.e("onError", "onError " + anError.getMessage());
                                if (error.has("message"))
                                    ToastUtils.makeSnackToast(requireActivity(), error.getString("message"));
                                else
                                    ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");

                            } else {
                                ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                            }
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dispatches by view id.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.img_show_hide)
        {
            // A visible balance is hidden without a PIN; a hidden one opens the PIN dialog in
            // header mode, which calls getWalletBalance after a match.
            if(img_show_hide.isActivated()) {
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));
            }
            else
            enterPinDialog(false);
        }else if(v.getId()==R.id.txt_view_all_card)
        {
           // The next screen receives walletId, the model's wallet_id field, under the key
           // "wallet_id", the same value sent to the card and transaction queries.
           Intent intent=new Intent(requireActivity(), CaxTonCardListActivity.class);
           intent.putExtra("wallet_id",walletId);
            startActivity(intent);
        }
        else if(v.getId()==R.id.txt_view_all_transaction)
        {
            Intent intent=new Intent(requireActivity(), CaxTonTransctionListActivity.class);
            intent.putExtra("wallet_id",walletId);
            startActivity(intent);
        }else if(v.getId()==R.id.btnStartWallet)
            showRequestWalletDialog();
    }

    /**
     * Replaces the content of nav_host_fragment with the given fragment and adds the change to the
     * back stack, so back returns here.
     */
    private void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack("can_go_back");
        fragmentTransaction.commit();
    }

    /**
     * Full-screen dialog showing the current card's masked number and holder name next to the PIN
     * image loaded from url. The image is revealed while the submit button is long pressed.
     */
    private void viewPinDialog(String url) {

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView tvCardNumber = dialog.findViewById(R.id.tvCardNumber);
        TextView rdWalletName = dialog.findViewById(R.id.rdWalletName);
        tvCardNumber.setText("XXXX-"+caxTonCardListModel.card_number);
        rdWalletName.setText(caxTonCardListModel.card_holder_name);
        ImageView img_pin = dialog.findViewById(R.id.img_pin);
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        progress_image.setVisibility(View.VISIBLE);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        // The listener hides the spinner whether the load succeeds or fails; returning false lets
        // Glide go on to set the loaded image or its failure handling on img_pin as usual.
        Glide.with(this)
                .load(url).listener(new RequestListener<Drawable>() {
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
        })
                .into(img_pin);



        // Tracks gestures on the submit button: a long press makes the PIN image visible, and a
        // scroll is only recorded in currentAction.
        GestureDetector longClickDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Log.e("onLongPress", "onScrollonScroll "+e1.getAction());
                currentAction = "isScrolling";
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                currentAction = "isLongPressed";
                Log.e("onLongPress", "onLongPressonLongPress "+event.getAction());

                img_pin.setVisibility(View.VISIBLE);
                super.onLongPress(event);
            }

            @Override
            public boolean onDown(MotionEvent event) {

                Log.e("onLongPress", "onDownonDown "+event.getAction());
                return true;
            }
        });

        // Each touch goes to the detector first; a finger lifted after a long press hides the
        // image again, so the PIN is visible only while held.
        btnSubmit.setOnTouchListener((view, event) -> {
            // Handle click, scroll or tap event
            longClickDetector.onTouchEvent(event);

            // A plain tap leaves currentAction empty, which matches no case, so nothing changes.
            if (event.getAction() == MotionEvent.ACTION_UP)
                switch (currentAction) {
                    case "isLongPressed":
                        img_pin.setVisibility(View.INVISIBLE);
                        Log.d("currentAction", "Done long pressing");

                        // Reset action to empty string
                        currentAction = "";
                        break;
                    case "isScrolling":
                        Log.d("currentAction", "Done scrolling");

                        // Reset action to empty string
                        currentAction = "";
                        break;
                }
            // Returning false leaves the event unconsumed, so the button keeps its own touch
            // handling.
            return false;
        });
        imgClose.setOnClickListener(v -> dialog.dismiss());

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
     * Gesture state shared between the detector callbacks and the touch listener in viewPinDialog;
     * an empty string means no long press or scroll is in progress.
     */
    String currentAction = "";

    /**
     * Full-screen dialog showing the current card's masked number, expiry and security code;
     * tapping any of the three rows copies that row's text to the clipboard.
     */
    private void cardDetailUI() {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_detail);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        ConstraintLayout const_card_number = dialog.findViewById(R.id.constCardNumber);
        ConstraintLayout const_card_expiry = dialog.findViewById(R.id.constExpiryDate);
        ConstraintLayout const_card_cvv = dialog.findViewById(R.id.constSecurityCode);
        TextView tvCardNumber = dialog.findViewById(R.id.tvCardNumber);
        TextView rdWalletName = dialog.findViewById(R.id.rdWalletName);
        tvCardNumber.setText("XXXX-"+caxTonCardListModel.card_number);
        rdWalletName.setText(caxTonCardListModel.card_holder_name);


        TextView txtCardNumber = dialog.findViewById(R.id.txtCardNumber);
        TextView txtSecurityCode = dialog.findViewById(R.id.txtSecurityCode);
        TextView txtExpiryDate = dialog.findViewById(R.id.txtExpiryDate);
        txtExpiryDate.setText(caxTonCardListModel.expiry);

        // Each row copies the text currently shown, so the number is copied with its XXXX- prefix.
        const_card_number.setOnClickListener(v -> {

            copytext(txtCardNumber.getText().toString());

        });

        const_card_expiry.setOnClickListener(v -> {

            copytext(txtExpiryDate.getText().toString());

        });

        const_card_cvv.setOnClickListener(v -> {

            copytext(txtSecurityCode.getText().toString());

        });
        // A null or empty cvv shows an empty field instead of the text "null".
        txtSecurityCode.setText(Validators1.isNullOrEmpty(caxTonCardListModel.cvv)?"":caxTonCardListModel.cvv);
        txtCardNumber.setText("XXXX-"+caxTonCardListModel.card_number);


        imgClose.setOnClickListener(v -> dialog.dismiss());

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
     * Places text on the clipboard as a plain-text clip labelled "label" and confirms with a short
     * toast.
     */
    private void copytext(String text) {

        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
// Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);


        ToastUtils.makeToast(requireContext(), "Text copied to clipboard");
    }


    /**
     * Dialog to freeze or unblock the current card. Its label is kept in txtFreezeCard so the
     * blockCard response can rewrite it while the dialog is still open.
     */
    private void manageCardUI() {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_manage_card);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        TextView tvCardNumber = dialog.findViewById(R.id.tvCardNumber);
        TextView rdWalletName = dialog.findViewById(R.id.rdWalletName);
        txtFreezeCard = dialog.findViewById(R.id.txtFreezeCard);
      ConstraintLayout const_card_freeze = dialog.findViewById(R.id.constFreezeCard);
        tvCardNumber.setText("XXXX-"+caxTonCardListModel.card_number);
        // Active shows the freeze label and Blocked shows UNBLOCK; any other state keeps the label
        // text from the layout.
        if(caxTonCardListModel.card_state.equalsIgnoreCase("Active")){
            txtFreezeCard.setText(getString(R.string.freeze_card));
        }else if(caxTonCardListModel.card_state.equalsIgnoreCase("Blocked")){
            txtFreezeCard.setText("UNBLOCK");
        }
        rdWalletName.setText(caxTonCardListModel.card_holder_name);
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        ImageView imgClose = dialog.findViewById(R.id.img_close);


        imgClose.setOnClickListener(v -> dialog.dismiss());
        const_card_freeze.setOnClickListener(v->{
            // The card here is not tied to a list row, so -1 stops blockCard from refreshing a row
            // index left over from an earlier list action.
            blockUnBlockPosition=-1;
            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                blockConfirmationDialog(caxTonCardListModel.id, caxTonCardListModel.card_state);
            } else {
                blockCard(caxTonCardListModel.id, caxTonCardListModel.card_state);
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
     * Shows a PIN image from url in a dialog sized to its content, with the spinner hidden once
     * Glide finishes or fails; unlike viewPinDialog it has no hold-to-reveal gesture.
     */
    private void showPinDialog(String url) {

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView imgPin = dialog.findViewById(R.id.img_pin);
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        progress_image.setVisibility(View.VISIBLE);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        Glide.with(this)
                .load(url).listener(new RequestListener<Drawable>() {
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
        })
                .into(imgPin);


        imgClose.setOnClickListener(v -> dialog.dismiss());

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
     * PIN prompt with two outcomes after a match: with isShowPassword true it flips the balance
     * flag of row walletBalancePosition, and with false it fetches the header balance. The
     * comparison is exact string equality with the merchant's access number, so an entry of "
     * 1234" with a leading space does not match "1234".
     */
    private void enterPinDialog(final boolean isShowPassword) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enter_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        EditText etPin = dialog.findViewById(R.id.etPin);

        ImageView imgClose = dialog.findViewById(R.id.img_close);
        btnSubmit.setOnClickListener(v -> {
            // An empty entry and a missing access number are rejected before the entry is compared.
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
                if(isShowPassword) {
                    // Guards against a call with no row recorded, which would otherwise index the
                    // list at -1.
                    if (walletBalancePosition != -1) {
                        caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword=!caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword;
                        caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);

                    }
                }else
                {
                    getWalletBalance();
                }
                // The dialog closes only after a match; a failed entry keeps it open with the
                // error shown on the field.
                dialog.dismiss();
            }
        });


        imgClose.setOnClickListener(v -> dialog.dismiss());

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
     * Form to request wallet service. Checks run in order (name, email present, email format,
     * phone), and the first failure sets an error on that field and focuses it. Notes are optional
     * and sent as entered.
     */
    public void showRequestWalletDialog() {
        // Kept in the dialog field so bankingRequestApiCall can close it after a successful
        // request.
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
        // Bank is checked by default, so a choice is always present when the form is sent.
        rdBank.setChecked(true);

        EditText etName = dialog.findViewById(R.id.etName);
        EditText etEmail = dialog.findViewById(R.id.etEmail);
        EditText etNotes = dialog.findViewById(R.id.etNotes);
        EditText etPhone = dialog.findViewById(R.id.etPhone);


        ImageView imgClose = dialog.findViewById(R.id.img_close);

        MaterialButton btnContinue = dialog.findViewById(R.id.btnSubmit);

        btnContinue.setOnClickListener(v -> {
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
                params.put("name",etName.getText().toString());
                params.put("email",etEmail.getText().toString());
                params.put("phone",etPhone.getText().toString());
                params.put("message",etNotes.getText().toString());
                params.put("business_id",merchantBusiness.getId());

                // The interest value is the checked button's label in lower case; any state other
                // than bank or card checked sends the third button's label.
                if(rdBank.isChecked()){
                    params.put("interest",rdBank.getText().toString().toLowerCase());
                }else if(rdCard.isChecked()){
                    params.put("interest",rdCard.getText().toString().toLowerCase());
                }else{
                    params.put("interest",rdBoth.getText().toString().toLowerCase());
                }

                bankingRequestApiCall(params);
            }
        });



        imgClose.setOnClickListener(v -> dialog.dismiss());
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
     * Posts the request form as body parameters. On success it shows the server's message, records
     * one submitted request, updates the empty state and closes both the progress and the form
     * dialogs; on failure the form stays open so the user can try again.
     */
    private void bankingRequestApiCall(HashMap<String, String> params) {
        try {
            progressDialog.show();

            AndroidNetworking.post(ApiEndPoints.Companion.getBANKING_REQUEST())
                    .addBodyParameter(params)
                    .build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel data) {
                    try {
                        ToastUtils.makeLongToast(requireActivity(), data.message);
                        // Setting the count before updateUI is what makes updateUI show the
                        // submitted message and hide the start button.
                        updateCount(1);
                        updateUI();

                        progressDialog.dismiss();
                        if (dialog != null)
                            dialog.dismiss();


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
                        } else if (anError.getErrorCode() >= 400) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(requireActivity(), error != null ? error.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
