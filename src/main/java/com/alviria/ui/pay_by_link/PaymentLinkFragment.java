/*
 * Lets a merchant send a payment link to a phone number by SMS, resend or cancel links already
 * sent, and see the links created on the current day. onCreateView reads the order arguments, and
 * onViewCreated then binds the views, pre-fills the amount and tip, registers the LiveData
 * observers, sets the date range, wires the listeners and requests the recent links. Send actions
 * are validated and go to generatePaymentLink, which either resends the link in resendId or
 * creates a new one from generateParam. Results come back through setObserver, which switches the
 * screen into resend mode and refreshes the list that setUpAdapter filters into the adapter. The
 * fee fields serviceChargeAmount and tipAmount are filled by the amount watcher and read when the
 * total is built, so that watcher must run before a send.
 */
package com.alviria.ui.pay_by_link;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.alviria.R;
import com.alviria.custom_view.LoadingButton;
import com.alviria.data.local.my_preferences.MyPreferences;
import com.alviria.data.model.PaymentLink;
import com.alviria.data.model.PermissionsModel;
import com.alviria.data.model.SelectedBusiness;
import com.alviria.di.AppModule;
import com.alviria.ui.base.Application;
import com.alviria.ui.base.MainActivity;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ExtensionsKt;
import com.alviria.utils.MoneyTextWatcher;
import com.alviria.utils.ToastUtils;
import com.alviria.utils.Validators1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt entry point that keeps the form, the fee totals and the resend state as mutable fields
 * shared by the listeners, the observers and the broadcast receiver below.
 */
@AndroidEntryPoint
public class PaymentLinkFragment extends Hilt_PaymentLinkFragment {
    /**
     * Service charge for the current amount, reset to zero and recomputed by the amount watcher on
     * every text change, then added into the total by generateParam and generatePaymentLink when
     * service charge is enabled.
     */
    BigDecimal serviceChargeAmount = new BigDecimal(0);
    /**
     * Tip for the current amount, set by tipsAmount from the preferences rather than from etTip,
     * and added into the sent total when tips are enabled.
     */
    BigDecimal tipAmount = new BigDecimal(0);
    /**
     * Preferences are fetched once when the fragment object is built, so the tip, service charge
     * and role settings below are read live from this instance on each use.
     */
    MyPreferences myPreferences = AppModule.INSTANCE.providePreferences(Application.Companion.getContext());
    /**
     * Base amount before fees while the form is being filled; generateParam overwrites it with the
     * full total including enabled fees.
     */
    BigDecimal total_amount = new BigDecimal(0);
    String stripe_private_key;
    String stripe_public_key;
    PaymentLinkViewModel paymentLinkViewModel;
    LoadingButton lbSendSms;
    private EditText etAmount, etPhone, etTip;
    private TextView btnSend, txt_service_charge, btnSendLink;
    private ImageView ivBack, img_edit, img_setting;
    private TextView txt_new_link, txt_sent_link, btnCancel;
    private EditText txt_amount;
    private TextView txt_country;
    private ConstraintLayout const_new_link, card_sent_link, card_new_link;
    private SelectedBusiness loggedInBusiness;
    private ImageView img_country;
    /**
     * Placeholder range; initCalender replaces both values before the first list request is built.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";
    private TextView txt_title;
    private CardView card_link_sent_list;
    private TextView txt_sub_title;
    private ScrollView scroll_main;
    Group group_resend, group_send, group_amount;
    private Float paidAmount, orderTotal, remainingBalance;
    private ConstraintLayout llMainLayout;
    /**
     * Raw links from the latest recent-links response; setUpAdapter copies only the matching ones
     * into transactions.
     */
    private ArrayList<Object> paymentLinks = new ArrayList<>();
    private RecyclerView rvPaymentLinks;
    private float amount = 0;
    private TextView txt_description_resent, txtNoData;
    /**
     * Read at construction and read again in initViews, so a role change saved before the view is
     * created is picked up.
     */
    int merchantRole = myPreferences.getMerchantRole();
    /**
     * Start of the list window; initCalender moves it back one day and setUpAdapter uses it to
     * decide whether a day label is added.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    private ConstraintLayout llPaymentBtns;
    private TextView tvViewAll, tvTip;
    String order_id = "";
    String order_split_id;
    /**
     * Set to true once resendLinkUI has switched the screen to resend mode.
     */
    boolean isMessageSentFirstTime = false;
    /**
     * Sentinel: -1 means the next send creates a new link, and any other value is the id of an
     * existing link that the next send resends instead.
     */
    int resendId = -1;
    private PermissionsModel permission;
    private TextView tvTransactionTitle;
    String stripe_mode;
    private TextView txt_edit_number;
    int _order_id, _order_split_id;
    String currencySymbol = "";
    private AlertDialog progressDialog;

    /**
     * Day-and-month labels that setUpAdapter matches against each link's creation date.
     */
    private final ArrayList<String> dayMonth = new ArrayList<>();
    private MerchantTransactionsAdapter transactionsAndStatementsAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter's
     * reference stays valid before notifyDataSetChanged.
     */
    private final ArrayList<Object> transactions = new ArrayList<>();
    Timer timer;
    TimerTask timerTask;

    /**
     * Creates the fragment with no arguments, which later makes onViewCreated show the button pair
     * instead of the single send-link button.
     */
    public static PaymentLinkFragment getInstance() {
        return new PaymentLinkFragment();
    }

    /**
     * Stores the order details in the argument bundle that onCreateView reads back; orderTotal is
     * accepted but not stored, so the later order_total read yields 0.
     */
    public static PaymentLinkFragment getInstance(String order_type, String amount, Float orderTotal, String order_id, int _order_id, String order_split_id, int _order_split_id) {
        PaymentLinkFragment fragment = new PaymentLinkFragment();
        Bundle args = new Bundle();
        args.putString("payment_method", order_type);
        args.putString("amount", amount);
        args.putString("order_id", order_id);
        args.putInt("_order_id", _order_id);
        args.putString("order_split_id", order_split_id);
        args.putInt("_order_split_id", _order_split_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds every view, resolves the business, its permissions and key pair, and builds the list
     * adapter with its three item callbacks; any exception is printed and stops binding at that
     * point, leaving later views null.
     */
    protected void initViews(View rootView) {
        try {
            currencySymbol = Application.Companion.getInstance().getCurrencySymbol();
            progressDialog = CommonFunctions.customProgressDialog(requireContext());

            loggedInBusiness = myPreferences.getLoggedInUser().getSelected_business();

            llMainLayout = rootView.findViewById(R.id.llMainLayout);
            card_sent_link = rootView.findViewById(R.id.card_sent_link);
            const_new_link = rootView.findViewById(R.id.const_new_link);
            card_link_sent_list = rootView.findViewById(R.id.card_link_sent_list);
            card_new_link = rootView.findViewById(R.id.card_new_link);
            txt_sent_link = rootView.findViewById(R.id.txt_sent_link);
            txt_title = rootView.findViewById(R.id.txt_title);
            txt_new_link = rootView.findViewById(R.id.txt_new_link);
            scroll_main = rootView.findViewById(R.id.scroll_main);
            // A role other than 1 or 2 leaves permission null.
            merchantRole = myPreferences.getMerchantRole();
            // 1 = supervisor, 2 = admin
            if (merchantRole == 1) {
                permission = loggedInBusiness.getSupervisor_permissions();
            } else if (merchantRole == 2) {
                permission = loggedInBusiness.getAdmin_permissions();
            }

            stripe_mode = loggedInBusiness.getStripe_mode();
            // The pair's first value is sent as the secret key and its second as the publishable
            // key in generateParam.
            Pair stripePaymentKey = Application.Companion.getInstance().getStripePaymentKey(loggedInBusiness);
            stripe_private_key = (String) stripePaymentKey.first;
            stripe_public_key = (String) stripePaymentKey.second;

            lbSendSms = rootView.findViewById(R.id.lb_send_sms);

            ivBack = rootView.findViewById(R.id.ivBack);
            img_edit = rootView.findViewById(R.id.img_edit);
            img_country = rootView.findViewById(R.id.img_country);
            img_setting = rootView.findViewById(R.id.img_setting);
            etAmount = rootView.findViewById(R.id.etAmount);
            group_resend = rootView.findViewById(R.id.group_resend);
            group_amount = rootView.findViewById(R.id.group_amount);
            group_send = rootView.findViewById(R.id.group_send);
            etPhone = rootView.findViewById(R.id.etPhone);

            // Focuses the phone field and opens the keyboard so entry starts there.
            etPhone.requestFocus();
            ExtensionsKt.showKeybored(etPhone, requireContext());

            etTip = rootView.findViewById(R.id.etTip);
            btnCancel = rootView.findViewById(R.id.btnCancel);
            btnSendLink = rootView.findViewById(R.id.btnSendLink);

            txt_amount = rootView.findViewById(R.id.txt_amount);
            txt_country = rootView.findViewById(R.id.txt_country);
            btnSend = rootView.findViewById(R.id.btnSend);
            txt_sub_title = rootView.findViewById(R.id.txt_sub_title);
            txt_service_charge = rootView.findViewById(R.id.txt_service_charge);
            txt_description_resent = rootView.findViewById(R.id.txt_description_resent);
            txtNoData = rootView.findViewById(R.id.txtNoData);
            rvPaymentLinks = rootView.findViewById(R.id.rvPaymentLinks);
            tvViewAll = rootView.findViewById(R.id.tvViewAll);
            tvTransactionTitle = rootView.findViewById(R.id.tvRecentTransactions);
            txt_edit_number = rootView.findViewById(R.id.txt_edit_number);
            llPaymentBtns = rootView.findViewById(R.id.llPaymentBtns);
            tvTip = rootView.findViewById(R.id.tvTip);


            rvPaymentLinks.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            // The first callback resends a link straight from the list, the second opens a link's
            // details in the form, and the third asks to cancel it.
            transactionsAndStatementsAdapter = new MerchantTransactionsAdapter(transactions, false, (position, param) -> {
                        // Casts without a type check, so this callback assumes the adapter only
                        // passes PaymentLink items.
                        resendPaymentLink((PaymentLink) param);
                    }, (position, param) -> {
                        // Opening a link loads it into the form and sets resendId from its id, so
                        // a later send resends that link instead of creating a new one.
                        if (param instanceof PaymentLink) {
                            PaymentLink paymentLink = (PaymentLink) param;
                            card_link_sent_list.setVisibility(View.GONE);
                            resendId = Integer.parseInt(paymentLink.id);
                            resendLinkUI("Link Status");
                            rvPaymentLinks.setVisibility(View.GONE);
                            scroll_main.setVisibility(View.VISIBLE);
                            lbSendSms.setVisibility(View.VISIBLE);
                            group_amount.setVisibility(View.VISIBLE);
                            // The link amount is formatted and parsed back into a BigDecimal,
                            // which then fills the amount field below.
                            total_amount = new BigDecimal(ExtensionsKt.format(paymentLink.amount));

                            // A flat tip is used as is; a percent tip is amount times percent over
                            // 100, so 40.00 at 10 percent gives 400.00 / 100 = 4.00.
                            if (myPreferences.isTipEnabled() && !myPreferences.getTipAmount().equals("")) {
                                BigDecimal mTipAmount;
                                if (myPreferences.isOnFlatAmount()) {
                                    mTipAmount = new BigDecimal(myPreferences.getTipAmount().replace(",", ""));
                                } else {
                                    mTipAmount = (total_amount.multiply(new BigDecimal(myPreferences.getTipAmount().replace(",", ""))).divide(BigDecimal.valueOf(100)));
                                }
                                etTip.setText(mTipAmount + "");
                            }

                            // The watcher must be attached before setText on the amount, so that
                            // setting the text triggers the fee calculation for this link.
                            textChangeListenerAmount(false);
                            etPhone.setText("" + paymentLink.phone);

                            etAmount.setText(total_amount + "");

                            // Failed and paid links are read-only, so the send button and both
                            // edit controls are hidden; only pending links stay editable, and any
                            // other status is treated as paid.
                            if (paymentLink.status.equalsIgnoreCase("failed")) {
                                txt_description_resent.setTextColor(ContextCompat.getColor(requireContext(), R.color.darker_gray));
                                txt_description_resent.setText("Failed");
                                lbSendSms.setVisibility(View.GONE);
                                img_edit.setVisibility(View.GONE);
                                txt_edit_number.setVisibility(View.GONE);
                            } else if (paymentLink.status.equalsIgnoreCase("pending")) {
                                txt_title.setText("" + getString(R.string.edit_sent));
                                txt_description_resent.setTextColor(ContextCompat.getColor(requireContext(), R.color.darker_gray));
                                lbSendSms.setVisibility(View.VISIBLE);
                                img_edit.setVisibility(View.VISIBLE);
                                txt_edit_number.setVisibility(View.VISIBLE);
                            } else {
                                txt_description_resent.setText("Paid");
                                txt_description_resent.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                                lbSendSms.setVisibility(View.GONE);
                                img_edit.setVisibility(View.GONE);
                                txt_edit_number.setVisibility(View.GONE);
                            }
                        }
                    }, (position, param) -> {
                        if (param instanceof PaymentLink) {
                            PaymentLink paymentLink = (PaymentLink) param;
                            showCancelPaymentDialog(paymentLink);
                        }
                    }
            );

            rvPaymentLinks.setAdapter(transactionsAndStatementsAdapter);

            // Shows the currency code, the currency symbol beside the amount, and the country
            // flag, with a bundled image used both while loading and on failure.
            txt_country.setText(Application.Companion.getCurrencyCode());
            txt_amount.setText(currencySymbol);
            ExtensionsKt.loadImageJava(Application.Companion.getInstance().getCountryImage(), img_country, R.mipmap.ic_united_kingdom, R.mipmap.ic_united_kingdom);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the order identifiers from the arguments before inflating; paid_amount and order_total
     * are not written by getInstance, and getFloat returns 0 when a key is absent.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (getArguments() != null) {
                order_id = getArguments().getString("order_id");
                order_split_id = getArguments().getString("order_split_id");
                _order_id = getArguments().getInt("_order_id");
                _order_split_id = getArguments().getInt("_order_split_id");
                paidAmount = getArguments().getFloat("paid_amount");
                orderTotal = getArguments().getFloat("order_total");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_payment_link, container, false);
    }

    /**
     * Resets the resend state, then runs setup in a fixed order: views, observers, date range,
     * listeners, and finally the first list request, which needs the observers and dates to be in
     * place.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            resendId = -1;
            isMessageSentFirstTime = false;

            initViews(view);
            ExtensionsKt.setMobileNumberLimit(etPhone);

            paymentLinkViewModel = new ViewModelProvider(this).get(PaymentLinkViewModel.class);
            if (getArguments() != null) {
                // When an amount argument is given, commas are stripped before parsing, so
                // 1,250.00 becomes 1250.00, and the tip is pre-filled from it.
                if (!Validators1.isNullOrEmpty(getArguments().getString("amount", ""))) {
                    total_amount = new BigDecimal(getArguments().getString("amount", "").replace(",", ""));
                    if (myPreferences.isTipEnabled() && !myPreferences.getTipAmount().equals("")) {
                        BigDecimal mTipAmount;
                        if (myPreferences.isOnFlatAmount()) {
                            mTipAmount = new BigDecimal(myPreferences.getTipAmount().replace(",", ""));
                        } else {
                            mTipAmount = (total_amount.multiply(new BigDecimal(myPreferences.getTipAmount().replace(",", ""))).divide(BigDecimal.valueOf(100)));
                        }
                        etTip.setText(mTipAmount + "");
                    }
                    // Passing true leaves the visibility of the charge text unchanged; the watcher
                    // is attached before setText so the fees are calculated for the passed amount.
                    textChangeListenerAmount(true);
                    etAmount.setText("" + total_amount);
                }
            }
            setObserver();
            initCalender();
            setListeners();

            getRecentPaymentLinks();

            tvViewAll.setVisibility(View.GONE);
            // After 300 ms on the main thread, a fragment opened with arguments shows the single
            // send-link button, and one opened without them shows the button pair.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (getArguments() != null) {
                    llPaymentBtns.setVisibility(View.GONE);
                    btnSendLink.setVisibility(View.VISIBLE);
                } else {
                    llPaymentBtns.setVisibility(View.VISIBLE);
                    btnSendLink.setVisibility(View.GONE);
                }
                setMobileNo();
            }, 300);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a centred, untitled, full-width dialog that cannot be dismissed by touching outside
     * it. Confirming asks the view model to cancel the link, and the cancel observer refreshes the
     * list on success.
     */
    private void showCancelPaymentDialog(PaymentLink paymentLink) {
        Dialog s = new Dialog(requireContext());
        s.requestWindowFeature(Window.FEATURE_NO_TITLE);
        s.setContentView(R.layout.dialog_cancel_payment);
        s.setCanceledOnTouchOutside(false);
        Window window = s.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        TextView txt_go_back = s.findViewById(R.id.txt_go_back);
        TextView txt_cancel = s.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(v -> {
            paymentLinkViewModel.executeCancelLink(paymentLink.id);
            s.dismiss();
        });
        txt_go_back.setOnClickListener(v -> {
            s.dismiss();
        });
        window.setGravity(Gravity.CENTER);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        s.show();
    }

    /**
     * Optionally sets the charge text's visibility, then attaches a watcher that recomputes the
     * service charge and tip on every amount change. Each call adds another watcher to etAmount.
     */
    private void textChangeListenerAmount(boolean isTipChanged) {
        // Either enabled fee makes the charge text visible; it is hidden only when both are off.
        if (!isTipChanged) {
            if (myPreferences.isServiceChargeEnabled()) {
                txt_service_charge.setVisibility(View.VISIBLE);
            } else {
                txt_service_charge.setVisibility(View.GONE);
            }
            if (myPreferences.isTipEnabled()) {
                txt_service_charge.setVisibility(View.VISIBLE);
            }
        }
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isTipEnabled = myPreferences.isTipEnabled();
                boolean isServiceChargeEnabled = myPreferences.isServiceChargeEnabled();

                // Both fees are zeroed first, so an empty amount or a disabled fee leaves nothing
                // to add to the total.
                serviceChargeAmount = new BigDecimal(0);
                tipAmount = new BigDecimal(0);

                // With no amount, only the fee labels are shown, with no figures.
                if (etAmount.getText().toString().isEmpty()) {
                    if (isTipEnabled && isServiceChargeEnabled) {
                        txt_service_charge.setText(getString(R.string.service_charge_10_30_00) + "\n" + getString(R.string.tip));
                    } else if (isServiceChargeEnabled) {
                        txt_service_charge.setText("" + getString(R.string.service_charge_10_30_00));
                    } else if (isTipEnabled) {
                        txt_service_charge.setText(getString(R.string.tip));
                    }
                } else {
                    // An empty service-charge preference skips the charge entirely even when it is
                    // enabled.
                    if (isServiceChargeEnabled && !myPreferences.getServiceChargeAmount().equals("")) {
                        if (myPreferences.isOnFlatServiceCharge()) {
                            serviceChargeAmount = new BigDecimal(myPreferences.getServiceChargeAmount().replace(",", ""));
                            txt_service_charge.setText(getString(R.string.service_charge_10_30_00) + ":" + currencySymbol + ExtensionsKt.format(Float.parseFloat(myPreferences.getServiceChargeAmount().replace(",", ""))));
                        } else {
                            // Percent charge is amount times percent over 100; 50.00 at "10" gives
                            // 50.00 × 0.1 = 5.000, shown with that scale.
                            serviceChargeAmount = (new BigDecimal(etAmount.getText().toString().replace(",", "")).multiply(new BigDecimal(myPreferences.getServiceChargeAmount().replace(",", "")).divide(BigDecimal.valueOf(100))));
                            txt_service_charge.setText(getString(R.string.service_charge_10_30_00) + " " + myPreferences.getServiceChargeAmount() + "%: " + currencySymbol + serviceChargeAmount);
                        }
                        // The tip line is built after the service-charge line because tipsAmount
                        // appends to the current text when service charge is enabled.
                        tipsAmount();
                    } else {
                        tipsAmount();
                    }
                }
            }
        });
    }

    /**
     * Computes tipAmount from the preferences and writes its label, adding it as a second line
     * under the service charge when that is enabled and replacing the text otherwise.
     */
    private void tipsAmount() {
        if (!myPreferences.isTipEnabled() && !myPreferences.isServiceChargeEnabled()) {
            txt_service_charge.setText("");
        }

        if (myPreferences.isTipEnabled() && !myPreferences.getTipAmount().equals("")) {
            if (myPreferences.isOnFlatAmount()) {
                tipAmount = new BigDecimal(myPreferences.getTipAmount().replace(",", ""));
                if (myPreferences.isServiceChargeEnabled()) {
                    txt_service_charge.setText(txt_service_charge.getText() + "\n" + getString(R.string.tip) + ":" + currencySymbol + ExtensionsKt.format(Float.parseFloat(myPreferences.getTipAmount().replace(",", ""))));
                } else {
                    txt_service_charge.setText(getString(R.string.tip) + ":" + currencySymbol + ExtensionsKt.format(Float.parseFloat(myPreferences.getTipAmount().replace(",", ""))));
                }
            } else {
                // Percent tip reads the current amount field, for example 80.00 at "5" gives 80.00
                // × 0.05 = 4.0000; a non-numeric amount throws NumberFormatException from the
                // watcher.
                tipAmount = new BigDecimal(etAmount.getText().toString().replace(",", "")).multiply(new BigDecimal(myPreferences.getTipAmount().replace(",", "")).divide(BigDecimal.valueOf(100)));
                if (myPreferences.isServiceChargeEnabled()) {
                    txt_service_charge.setText(txt_service_charge.getText() + "\n" + getString(R.string.tip) + " " + myPreferences.getTipAmount() + "%: " + currencySymbol + tipAmount);
                } else {
                    txt_service_charge.setText(getString(R.string.tip) + " " + myPreferences.getTipAmount() + "%: " + currencySymbol + tipAmount);
                }

            }
        }
    }

    /**
     * Subscribes to the four view model streams for the view's lifetime. Each handler first clears
     * the loading state, turns it back on for LOADING, and treats every other non-success status
     * as an error with a fallback message.
     */
    private void setObserver() {
        // This stream reports resends, and on success the list is refetched so link statuses are
        // updated.
        paymentLinkViewModel.getPaymentIntent().observe(getViewLifecycleOwner(), resource -> {
            lbSendSms.setLoading(false);
            switch (resource.getStatus()) {
                case LOADING: {
                    lbSendSms.setLoading(true);
                    break;
                }
                case SUCCESS:
                    try {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        ToastUtils.showSnackBar(getActivity(), llMainLayout, "Payment link resent!");
                        getRecentPaymentLinks();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                default: {
                    try {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        String msg = (Validators1.isNullOrEmpty(resource.getMessage())) ? "Something went wrong!" : resource.getMessage();
                        ToastUtils.makeSnackToast(getActivity(), msg);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;
                }
            }
        });
        // This stream reports new links. On success the returned message id becomes resendId, so
        // pressing send again resends that link rather than creating a second one.
        paymentLinkViewModel.getLvGeneratePaymentLink().observe(getViewLifecycleOwner(), resource -> {
            lbSendSms.setLoading(false);
            switch (resource.getStatus()) {
                case LOADING: {
                    lbSendSms.setLoading(true);
                    break;
                }
                case SUCCESS:
                    try {
                        if (resource.getData() != null) {
                            if (resource.getData().getPaymentMessageModel() != null) {
                                resendId = resource.getData().getPaymentMessageModel().getId();
                            }

                        }

                        resendLinkUI("Link Sent");
                        ToastUtils.showSnackBar(getActivity(), llMainLayout, "Payment link sent successfully");
                        getRecentPaymentLinks();
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();


                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    }

                    break;
                default:
                    try {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        String msg = (Validators1.isNullOrEmpty(resource.getMessage())) ? "Something went wrong!" : resource.getMessage();
                        ToastUtils.makeSnackToast(getActivity(), msg);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;
            }
        });
        // The progress dialog is dismissed on every emission and shown again only while loading,
        // so it never stays open after a result.
        paymentLinkViewModel.getLvRecentPaymentLink().observe(getViewLifecycleOwner(), resource -> {
            progressDialog.dismiss();

            switch (resource.getStatus()) {
                case LOADING: {
                    progressDialog.show();
                    break;
                }
                case SUCCESS:
                    try {
                        new TypeToken<List<PaymentLink>>() {
                        }.getType();

                        // The list is cleared and then refilled so the previous response never
                        // mixes with the new one.
                        paymentLinks.clear();
                        paymentLinks.addAll(resource.getData().getData());

                        setUpAdapter();
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    break;
                default: {
                    try {
                        // On failure the list title follows whatever links are still held from the
                        // previous response.
                        if (paymentLinks.size() > 0) {
                            tvTransactionTitle.setVisibility(View.VISIBLE);
                        } else {
                            tvTransactionTitle.setVisibility(View.GONE);
                        }

                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        String msg = (Validators1.isNullOrEmpty(resource.getMessage())) ? "Something went wrong!" : resource.getMessage();
                        ToastUtils.makeSnackToast(getActivity(), msg);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;
                }
            }
        });
        // A successful cancel refetches the list so the cancelled link's state is shown.
        paymentLinkViewModel.getLvCancelLink().observe(getViewLifecycleOwner(), resource -> {
            progressDialog.dismiss();

            switch (resource.getStatus()) {
                case LOADING: {
                    progressDialog.show();
                    break;
                }
                case SUCCESS:
                    try {
                        getRecentPaymentLinks();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;
                default:
                    try {
                        String msg = (Validators1.isNullOrEmpty(resource.getMessage())) ? "Something went wrong!" : resource.getMessage();
                        ToastUtils.makeSnackToast(getActivity(), msg);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;
            }
        });

    }

    private void setMobileNo() {
    }

    /**
     * Switches the form to resend mode: the label becomes the given subtitle, the charge text is
     * hidden, the button text changes to resend, and the resend group replaces the send group.
     */
    private void resendLinkUI(String text) {
        txt_sub_title.setText(text);
        isMessageSentFirstTime = true;
        txt_service_charge.setVisibility(View.GONE);
        lbSendSms.updateText("Resend SMS");
        group_resend.setVisibility(View.VISIBLE);
        group_send.setVisibility(View.GONE);

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                CommonFunctions.hideKeyboard(getActivity(), etAmount);
            });
        }
    }

    /**
     * Sets the request window from one day before now to now, formatted as year-month-day for the
     * list request.
     */
    private void initCalender() {
        fromCalendar.add(Calendar.DATE, -1);
        fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
        toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * Wires the two tabs, navigation, editing shortcuts and both send paths, and marks the
     * new-link tab active by default.
     */
    private void setListeners() {
        try {
            card_new_link.setActivated(true);
            txt_new_link.setActivated(true);

            card_new_link.setOnClickListener(v -> {
                txt_title.setText("" + getString(R.string.payment_sms));
                card_new_link.setActivated(true);
                card_sent_link.setActivated(false);

                txt_new_link.setActivated(true);
                txt_sent_link.setActivated(false);

                rvPaymentLinks.setVisibility(View.GONE);
                scroll_main.setVisibility(View.VISIBLE);
                lbSendSms.setVisibility(View.VISIBLE);
                txtNoData.setVisibility(View.GONE);
            });

            // The sent-links tab shows the list only when the adapter has rows and shows the empty
            // message otherwise; the form and send button are hidden.
            card_sent_link.setOnClickListener(v -> {
                txt_title.setText("" + getString(R.string.links_sent));
                card_new_link.setActivated(false);
                card_sent_link.setActivated(true);

                txt_new_link.setActivated(false);
                txt_sent_link.setActivated(true);

                if (transactionsAndStatementsAdapter.data != null && !transactionsAndStatementsAdapter.data.isEmpty()) {
                    txtNoData.setVisibility(View.GONE);
                    rvPaymentLinks.setVisibility(View.VISIBLE);
                } else {
                    rvPaymentLinks.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                }

                scroll_main.setVisibility(View.GONE);
                lbSendSms.setVisibility(View.GONE);
            });

            ivBack.setOnClickListener(v -> {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            });

            // Both money fields get a formatting watcher; commas it may insert are why every parse
            // in this fragment strips them first.
            etAmount.addTextChangedListener(new MoneyTextWatcher(etAmount));

            etTip.addTextChangedListener(new MoneyTextWatcher(etTip));
            img_edit.setOnClickListener(v -> {
                etAmount.requestFocus();
                etAmount.setSelection((etAmount.length()));
                ExtensionsKt.showKeybored(etAmount, getContext());
            });

            // Casts the host activity, so this fragment must be hosted by MainActivity for the
            // settings button to work.
            img_setting.setOnClickListener(v -> {
                ((MainActivity) getActivity()).navigateToPaymentSetting();
            });

            txt_edit_number.setOnClickListener(v -> {
                etPhone.requestFocus();
                etPhone.setSelection((etPhone.length()));
                ExtensionsKt.showKeybored(etPhone, getContext());
            });

            // Delegates to btnSend so both buttons share one validation and send path.
            lbSendSms.setOnClickListener(v -> {
                btnSend.performClick();
            });

            // Checks phone presence, then phone validity, then amount presence, stopping at the
            // first failure with an error on that field; the amount's numeric format is not
            // checked here.
            btnSend.setOnClickListener(v -> {
                if (Validators1.isNullOrEmpty(etPhone.getText().toString())) {
                    etPhone.setError("Please enter phone number");
                    etPhone.requestFocus();
                    return;
                }
                if (!ExtensionsKt.isValidNumber(etPhone.getText().toString())) {
                    etPhone.setError("Please enter valid phone number");
                    etPhone.requestFocus();
                    return;
                }

                if (Validators1.isNullOrEmpty(etAmount.getText().toString())) {
                    etAmount.setError("Please enter amount");
                    etAmount.requestFocus();
                    return;
                }

                group_amount.setVisibility(View.VISIBLE);

                generatePaymentLink("order");
            });

            btnCancel.setOnClickListener(v -> {
                CommonFunctions.hideKeyboard(getActivity(), etAmount);
                CommonFunctions.hideKeyboard(getActivity(), etPhone);

                getActivity().onBackPressed();
            });

            tvViewAll.setOnClickListener(view -> {
            });

            // Runs the same three checks as btnSend but, instead of sending, opens amount
            // selection with a from_payment_type marker; the receiver below sends a link when a
            // broadcast with an amount arrives.
            btnSendLink.setOnClickListener(view -> {
                if (Validators1.isNullOrEmpty(etPhone.getText().toString())) {
                    etPhone.setError("Please enter phone number");
                    etPhone.requestFocus();
                    return;
                }
                if (!ExtensionsKt.isValidNumber(etPhone.getText().toString())) {
                    etPhone.setError("Please enter valid phone number");
                    etPhone.requestFocus();
                    return;
                }

                if (Validators1.isNullOrEmpty(etAmount.getText().toString())) {
                    etAmount.setError("Please enter amount");
                    etAmount.requestFocus();
                    return;
                }



                Bundle bundle = new Bundle();
                bundle.putString("from_payment_type", "from_pay_by_link");
                ((MainActivity) getActivity()).navigateToAmountSelection(bundle);
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog and resends the link at its stored amount, without recomputing
     * fees; the result arrives through the payment intent observer.
     */
    private void resendPaymentLink(PaymentLink paymentMessage) {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());

            paymentLinkViewModel.executeLinkResend(paymentMessage.id, String.valueOf(paymentMessage.amount));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the request for a new link. The total is the base amount plus each enabled fee, so
     * 50.00 with a 5.000 charge and a 2.50 tip gives 57.500.
     */
    private HashMap<String, String> generateParam() {
        total_amount = new BigDecimal(etAmount.getText().toString().replace(",", ""));
        if (myPreferences.isServiceChargeEnabled() && myPreferences.isTipEnabled()) {
            total_amount = new BigDecimal(etAmount.getText().toString().replace(",", "")).add(serviceChargeAmount).add(tipAmount);
        } else if (myPreferences.isServiceChargeEnabled() && !myPreferences.isTipEnabled()) {
            total_amount = new BigDecimal(etAmount.getText().toString().replace(",", "")).add(serviceChargeAmount);
        } else if (myPreferences.isTipEnabled() && !myPreferences.isServiceChargeEnabled()) {
            total_amount = new BigDecimal(etAmount.getText().toString().replace(",", "")).add(tipAmount);
        } else {
            total_amount = new BigDecimal(etAmount.getText().toString().replace(",", ""));
        }

        // A null order id from the arguments falls back to the numeric order id as a string.
        String order_id = this.order_id;
        if (order_id == null) {
            order_id = String.valueOf(_order_id);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("secretkey", stripe_private_key);
        map.put("publishkey", stripe_public_key);
        map.put("amount", String.valueOf(total_amount));
        map.put("name", loggedInBusiness.getName());
        map.put("business_id", loggedInBusiness.getId());
        map.put("order_id", order_id);
        map.put("device_id", "");
        // An empty statement description or descriptor is replaced by the word Test.
        map.put("description", Validators1.isNullOrEmpty(loggedInBusiness.getStatement_description()) ? "Test" : loggedInBusiness.getStatement_description());
        map.put("descriptor", !Validators1.isNullOrEmpty(loggedInBusiness.getStatement_descriptor()) ? loggedInBusiness.getStatement_descriptor() : "Test");
        return map;

    }

    /**
     * Sends the current form: with a resendId it resends that link with the recomputed total,
     * otherwise it creates a new link. A non-numeric amount, including empty text, throws
     * NumberFormatException, which is caught so nothing is sent.
     */
    private void generatePaymentLink(String order_type) {
        try {
            if (resendId != -1) {
                // Same total rule as generateParam, but kept local so total_amount is not changed
                // for a resend.
                BigDecimal mTotalAmount = new BigDecimal(etAmount.getText().toString().replace(",", ""));
                if (myPreferences.isServiceChargeEnabled() && myPreferences.isTipEnabled()) {
                    mTotalAmount = new BigDecimal(etAmount.getText().toString().replace(",", "")).add(serviceChargeAmount).add(tipAmount);
                } else if (myPreferences.isServiceChargeEnabled() && !myPreferences.isTipEnabled()) {
                    mTotalAmount = new BigDecimal(etAmount.getText().toString().replace(",", "")).add(serviceChargeAmount);
                } else if (myPreferences.isTipEnabled() && !myPreferences.isServiceChargeEnabled()) {
                    mTotalAmount = new BigDecimal(etAmount.getText().toString().replace(",", "")).add(tipAmount);
                } else {
                    mTotalAmount = new BigDecimal(etAmount.getText().toString().replace(",", ""));
                }

                paymentLinkViewModel.executeLinkResend(String.valueOf(resendId), mTotalAmount.toString());
            } else {
                paymentLinkViewModel.executeGeneratePaymentLink(generateParam());
            }
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
    }

    /**
     * Requests the business's links for the window set by initCalender, so initCalender must run
     * before the first call.
     */
    private void getRecentPaymentLinks() {

        HashMap<String, String> map = new HashMap<>();
        map.put("business_id", loggedInBusiness.getId());
        map.put("from_date", fromDate);
        map.put("to_date", toDate);

        paymentLinkViewModel.executeRecentPaymentLink(map);
    }

    /**
     * Rebuilds the adapter list from paymentLinks, keeping only links whose creation day and month
     * match the current day's label.
     */
    private void setUpAdapter() {

        try {
            dayMonth.clear();

            Calendar cAfter = Calendar.getInstance();
            Calendar cBefore = Calendar.getInstance();

            // Copies are used so the stored window calendars are not moved.
            cAfter.setTime(fromCalendar.getTime());
            cBefore.setTime(toCalendar.getTime());

            // The lower bound is two days back, so now is always after it and today's label is
            // added once.
            cAfter.add(Calendar.DATE, -1);

            if (cBefore.after(cAfter)) {
                String dayMonthParse = CommonFunctions.formatMiliToDesireFormat(cBefore.getTimeInMillis(), "dd MMMM");
                Log.e("dMonthdMonth", "dMonth " + dayMonthParse);
                dayMonth.add(dayMonthParse);
            }

            transactions.clear();

            for (String day : dayMonth) {
                List<PaymentLink> trans = new ArrayList<>();
                // The raw list is cast to PaymentLink elements; any other element type throws
                // ClassCastException, which the outer catch prints, leaving the adapter unchanged.
                for (PaymentLink ti : (ArrayList<PaymentLink>) (ArrayList) paymentLinks) {
                    // Creation times are parsed with a microsecond UTC pattern and reduced to day
                    // and month, so a link from the same day of another year also matches.
                    String createdDayMonth = CommonFunctions.formatUnknownDateTime(ti.created, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "dd MMMM");
                    Log.e("transactionDateMonth", "transactionDateMonth " + createdDayMonth + " ddMMM " + day);

                    if (createdDayMonth.equals(day)) {
                        trans.add(ti);
                    }
                }

                if (trans.size() > 0) {
                    transactions.addAll(trans);
                }
            }

            transactionsAndStatementsAdapter.notifyDataSetChanged();

            if (paymentLinks.size() > 0) {
                tvTransactionTitle.setVisibility(View.VISIBLE);
            } else {
                tvTransactionTitle.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Refetches the list on the Timer's own thread, first after 1 second and then every 15
     * seconds; each call creates a new Timer and task.
     */
    public void startTimer() {
        timer = new Timer();
        initTimerTask();
        try {
            if (timerTask != null) {
                timer.schedule(timerTask, 1000, 15000);
            }
        } catch (Exception ex) {

        }
    }

    private void initTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                try {
                    getRecentPaymentLinks();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
    }

    /**
     * Unregisters before registering so repeated resumes keep a single registration of the amount
     * receiver.
     */
    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(paymentLinkAmountSelection);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(paymentLinkAmountSelection, new IntentFilter("PAYMENT_LINK_AMOUNT_SELECTION_RECEIVER"));
    }

    /**
     * Handles the amount-selection broadcast: when it carries an amount, the tip and the amount
     * field are refreshed, and a link is then sent even when no amount came.
     */
    private BroadcastReceiver paymentLinkAmountSelection = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("intentintentintent", "intent " + intent.getExtras());
            if (!Validators1.isNullOrEmpty(intent.getExtras().getString("amount"))) {
                Log.e("intentintentintent", "total_amount " + intent.getExtras().getString("amount").replace(",", ""));
                total_amount = new BigDecimal(intent.getExtras().getString("amount").replace(",", ""));
                Log.e("intentintentintent", "total_amountafterconversation " + intent.getExtras().getString("amount").replace(",", ""));
                if (myPreferences.isTipEnabled() && !myPreferences.getTipAmount().equals("")) {
                    BigDecimal mTipAmount;
                    if (myPreferences.isOnFlatAmount()) {
                        mTipAmount = new BigDecimal(myPreferences.getTipAmount().replace(",", ""));
                    } else {
                        mTipAmount = (total_amount.multiply(new BigDecimal(myPreferences.getTipAmount().replace(",", ""))).divide(BigDecimal.valueOf(100)));
                    }
                    etTip.setText(mTipAmount + "");
                }

                // The watcher is attached before setText so the fees for the received amount exist
                // before generatePaymentLink reads them.
                textChangeListenerAmount(false);
                Log.e("intentintentintent", "total_amountetamount " + total_amount);
                Log.e("bigDecimalbigDecimal", "bigDecimal " + new BigDecimal(intent.getExtras().getString("amount").replace(",", "")));
                etAmount.setText(total_amount + "");
            }

            group_amount.setVisibility(View.VISIBLE);
            // Uses the same path as the send button, so a non-empty resendId turns this into a
            // resend.
            generatePaymentLink("order");

        }
    };

    /**
     * Hides the keyboard for the amount field when the screen stops.
     */
    @Override
    public void onStop() {
        CommonFunctions.hideKeyboard(getActivity(), etAmount);
        super.onStop();
    }

    /**
     * Cancels the polling task if one was created, then unregisters the amount receiver;
     * requireContext still works because the fragment is attached during onDestroy.
     */
    @Override
    public void onDestroy() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(paymentLinkAmountSelection);
    }
}
