/*
 * Drives the card list screen through three network calls made with AndroidNetworking; each shows
 * the shared progressDialog and dismisses it in both callbacks. initViews reads the wallet id,
 * wires the adapter and starts fetchCardsList. The adapter's PIN callback leads to fetchPinImage
 * and then showPinDialog. Its block callback records the card and row, then calls either
 * blockConfirmationDialog or blockCard. On success, blockCard reads back the recorded card and row
 * to update the list in place, and every error path ends in showError.
 */
package com.alviria.ui.caxton_module;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.stripe.stripeterminal.external.api.ApiError;
import com.alviria.R;
import com.alviria.data.model.CaxTonCardListModel;
import com.alviria.data.model.CaxTonCardResponseModel;
import com.alviria.data.model.CaxTonGetPinModel;
import com.alviria.data.network.ApiEndPoints;
import com.alviria.ui.base.BaseActivity;
import com.alviria.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All cards of one wallet (the "View all" of the wallet pages), given by its wallet_id in the
 * "wallet_id" extra. Each card row shows its state and offers its PIN and block/unblock; blocking
 * an active card asks for confirmation first.
 */
public class CaxTonCardListActivity extends BaseActivity {

    private RecyclerView rv_card_list;
    private TextView txt_no_card;
    private ImageView ivBack;
    private CaxTonCardListAdapter caxTonCardListAdapter;
    /**
     * Never null after initViews: a missing extra becomes an empty string, which is still sent as
     * the wallet_id query value.
     */
    private String walletId = "";
    /**
     * The card whose block/unblock request is running, and its row; -1 when none.
     */
    private CaxTonCardListModel caxTonCardListModel;
    private int blockUnBlockPosition = -1;

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_cax_ton_card_list);
    }

    @Override
    protected void initViews() {
        super.initViews();
        walletId = getIntent().getStringExtra("wallet_id");
        if (walletId == null) {
            walletId = "";
        }
        rv_card_list = findViewById(R.id.rv_card_list);
        txt_no_card = findViewById(R.id.txt_no_card);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> finish());
        initAdapter();
        fetchCardsList();
    }

    private void initAdapter() {
        // Row taps go to an empty callback, so only the PIN and block controls start any work.
        caxTonCardListAdapter = new CaxTonCardListAdapter(true, new ArrayList<>(), (position, cardModel) -> {
        }, (position, cardModel) -> fetchPinImage(cardModel.id), (position, cardModel) -> {
            // Position and card are stored before any request because blockCard's success callback
            // reads them to update the row; they always describe the most recent block tap.
            blockUnBlockPosition = position;
            caxTonCardListModel = cardModel;
            // Only an Active card, in any case, asks for confirmation. Every other state goes
            // straight to blockCard, which unblocks Blocked cards and blocks all the rest.
            if ("Active".equalsIgnoreCase(cardModel.card_state)) {
                blockConfirmationDialog(cardModel.id, cardModel.card_state);
            } else {
                blockCard(cardModel.id, cardModel.card_state);
            }
        });
        rv_card_list.setAdapter(caxTonCardListAdapter);
    }

    /**
     * Loads every card of the wallet in one response (nopaginate), leaving out removed cards
     * (not_status).
     */
    private void fetchCardsList() {
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", myApp.getMyPreferences().getLoggedInBusiness().getId());
            params.put("wallet_id", walletId);
            params.put("nopaginate", "1");
            params.put("not_status", "1");
            AndroidNetworking.get(ApiEndPoints.Companion.getCARDS_LIST())
                    .addQueryParameter(params)
                    .build()
                    .getAsObject(CaxTonCardResponseModel.class, new ParsedRequestListener<CaxTonCardResponseModel>() {
                        @Override
                        public void onResponse(CaxTonCardResponseModel response) {
                            try {
                                progressDialog.dismiss();
                                // A null or empty list shows the no-card message instead of the
                                // list, and the adapter keeps whatever rows it already had.
                                if (response.caxTonCardListModels == null || response.caxTonCardListModels.isEmpty()) {
                                    txt_no_card.setVisibility(View.VISIBLE);
                                    rv_card_list.setVisibility(View.GONE);
                                } else {
                                    txt_no_card.setVisibility(View.GONE);
                                    rv_card_list.setVisibility(View.VISIBLE);
                                    caxTonCardListAdapter.notifyList(response.caxTonCardListModels);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // A failed load also shows the no-card message, then a toast or
                                // snackbar from showError.
                                txt_no_card.setVisibility(View.VISIBLE);
                                rv_card_list.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                showError(anError);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showError(ANError anError) {
        // 401 and 403 both read as an expired session. Other codes above 200 parse the error body
        // and show its message, or a generic text when no message is found.
        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
            ToastUtils.makeLongToast(this, "Session expired");
        } else if (anError.getErrorCode() > 200) {
            // The Stripe Terminal ApiError class is used as the shape for the error body; only its
            // message is read.
            ApiError error = anError.getErrorAsObject(ApiError.class);
            Log.e("onError", "onError " + anError.getMessage());
            ToastUtils.makeSnackToast(this, error != null && error.getMessage() != null ? error.getMessage() : "Something went wrong!!");
        } else {
            // Codes of 200 or below get only the generic message.
            ToastUtils.makeSnackToast(this, "Something went wrong!!");
        }
    }

    private void blockConfirmationDialog(String cardId, String cardState) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The transparent background lets only the inflated layout's own background show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the logout dialog layout: its animation and second info line are hidden and its
        // message is replaced.
        View dialogView = inflater.inflate(R.layout.dialog_logout, null);
        LottieAnimationView animationView = dialogView.findViewById(R.id.animation_view);
        animationView.setVisibility(View.GONE);
        TextView tvInfo1 = dialogView.findViewById(R.id.tvInfo1);
        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);
        tvInfo1.setVisibility(View.INVISIBLE);
        tvInfo.setText("Are you sure you want to block this card?");
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
        // Confirm starts the block request before closing the dialog; Cancel leaves the recorded
        // card and row as they were set.
        tvConfirm.setOnClickListener(v -> {
            blockCard(cardId, cardState);
            alertDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(dialogView);
        // Not cancelable, so only its two buttons close the dialog.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * A "Blocked" card is unblocked, any other is blocked. The row's state flips only once the
     * server has accepted the change.
     */
    private void blockCard(String cardId, String cardState) {
        try {
            progressDialog.show();
            // The card id is appended to the endpoint path, and a state of Blocked, in any case,
            // selects unblock.
            String url = "Blocked".equalsIgnoreCase(cardState)
                    ? ApiEndPoints.Companion.getCARD_UNBLOCK() + cardId
                    : ApiEndPoints.Companion.getCARD_BLOCK() + cardId;
            // Reaching onResponse counts as success; the state is flipped locally rather than by
            // reloading the list.
            AndroidNetworking.get(url).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        progressDialog.dismiss();
                        if (caxTonCardListModel != null) {
                            // Flips the same object the adapter's callback passed in, so the row
                            // re-binds with the new state: Active becomes Blocked, Blocked becomes
                            // Active, and any other state becomes Blocked.
                            caxTonCardListModel.card_state = "Blocked".equalsIgnoreCase(caxTonCardListModel.card_state) ? "Active" : "Blocked";
                        }
                        // Resetting the row to -1 afterwards means a later response with no new
                        // tap refreshes no row.
                        if (blockUnBlockPosition != -1) {
                            caxTonCardListAdapter.notifyItemChanged(blockUnBlockPosition);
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
                        // On failure the card's state stays as it was, and the recorded card and
                        // row stay set.
                        showError(anError);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchPinImage(String cardId) {
        try {
            progressDialog.show();
            AndroidNetworking.get(ApiEndPoints.Companion.getGET_PIN() + cardId).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        progressDialog.dismiss();
                        // The response's pin_image is passed unchanged to the dialog as Glide's
                        // load source.
                        showPinDialog(response.pin_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        showError(anError);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPinDialog(String pinImage) {
        Dialog dialog = new Dialog(this);
        // Requested before setContentView, as the framework requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // This attributes object is edited below and written back with setAttributes before show.
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView imgPin = dialog.findViewById(R.id.img_pin);
        ProgressBar progressImage = dialog.findViewById(R.id.progress_image);
        // The spinner shows until Glide reports success or failure; both listeners return false,
        // so Glide still hands the result to the ImageView as usual.
        progressImage.setVisibility(View.VISIBLE);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        Glide.with(this).load(pinImage).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressImage.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressImage.setVisibility(View.GONE);
                return false;
            }
        }).into(imgPin);
        // Touches outside are ignored, so the close icon or the back key closes the dialog.
        imgClose.setOnClickListener(v -> dialog.dismiss());
        // Full width, height wrapping the PIN image, centred, and using the DialogAnimation style.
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
