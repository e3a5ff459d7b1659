/*
 * Binds card authorization records to RecyclerView rows, one item_caxton_transaction row per list
 * entry. The adapter holds the list and a click listener, and onBindViewHolder hands each model to
 * the holder's bind. bind picks the status label, icon and colours, formats the amount and time,
 * and sets the row click. The holder class is public and static so RecyclerViewAdapter can reuse
 * it for its non-header rows. notifyList swaps the whole list and redraws every row.
 */
package com.alviria.ui.caxton_module;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alviria.R;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ExtensionsKt;
import com.alviria.utils.RecyclerViewItemClickListener;
import com.alviria.utils.Validators1;

import java.util.ArrayList;

import org.json.JSONObject;

public class IssuingBankTransactionAdapter extends RecyclerView.Adapter<IssuingBankTransactionAdapter.CaxTonTransactioListViewHolder> {
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * The list is kept by reference, not copied. getItemCount and onBindViewHolder read it
     * directly, so it must be non-null, and changes to it show only after a notify call.
     */
    private ArrayList<IssuingAuthorizationModel> caxTonTransactionListModels;
    private boolean isFromPendingTrans = false;
    private boolean isFromUbsidiWallet = false;

    public IssuingBankTransactionAdapter(ArrayList<IssuingAuthorizationModel> caxTonTransactionListModels, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.caxTonTransactionListModels = caxTonTransactionListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public IssuingBankTransactionAdapter(ArrayList<IssuingAuthorizationModel> caxTonTransactionListModels, boolean isFromPendingTrans, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.isFromPendingTrans = isFromPendingTrans;
        this.caxTonTransactionListModels = caxTonTransactionListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row rebinds.
     * Unlike the ListAdapter classes, there is no diffing.
     */
    public void notifyList(ArrayList<IssuingAuthorizationModel> caxTonTransactionListModels) {
        this.caxTonTransactionListModels = caxTonTransactionListModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CaxTonTransactioListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaxTonTransactioListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_caxton_transaction,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CaxTonTransactioListViewHolder holder, int position) {

        // The row's click listener captures the position given at bind time.
        holder.bind(caxTonTransactionListModels.get(position), position, recyclerViewItemClickListener);
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list is null.
        return caxTonTransactionListModels.size();
    }

    public static class CaxTonTransactioListViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgStatus;
        private TextView tvDate, tvStatus, tvAmount, tvDescription, tvCategory;
        private ColorStateList defaultAmountColors;


        public CaxTonTransactioListViewHolder(@NonNull View itemView) {
            super(itemView);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            // Read before any bind changes the colour, so it holds the layout's own colours for
            // later resets.
            defaultAmountColors = tvAmount.getTextColors();
        }

        /**
         * Status checks run in a fixed order: a status of reversed (any case) wins, then a
         * non-empty transaction.dispute, then the approved flag in request_history, and anything
         * else shows as declined. Exceptions in the status part are printed and swallowed, so the
         * row still gets its text. The amount and date part below has no such guard.
         */
        public void bind(IssuingAuthorizationModel issuingAuthorizationModel, int position, RecyclerViewItemClickListener recyclerViewItemClickListener) {

            Log.e("transactionchyeck", "check " + new Gson().toJson(issuingAuthorizationModel));
            try {
                boolean isDisputed = false;
                if (issuingAuthorizationModel.transaction != null && !Validators1.isNullOrEmpty(issuingAuthorizationModel.transaction.dispute))
                    isDisputed = true;
                // Reset on each bind because holders are recycled and later branches may tint the
                // amount green or red. Without it, an earlier row's colour could carry over.
                tvAmount.setTextColor(defaultAmountColors);
                if (!Validators1.isNullOrEmpty(issuingAuthorizationModel.status) && issuingAuthorizationModel.status.equalsIgnoreCase("reversed")) {
                    tvStatus.setText(R.string.refunded);
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    imgStatus.setImageTintList(null);
                    imgStatus.setImageResource(R.drawable.ic_declined);

                } else if (isDisputed) {
                    tvStatus.setText(R.string.disputed);
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.holo_blue_light));
                    imgStatus.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.holo_blue_light));
                    imgStatus.setImageResource(R.drawable.baseline_featured_play_list_24);

                } else {
                    // request_history is read only here. If it is missing or does not parse, it
                    // counts as having no "approved" key.
                    JSONObject jsonObject;
                    try {
                        // For example, {"approved":true} gives approved, while {"approved":false},
                        // {} or text that does not parse gives declined.
                        jsonObject = new JSONObject(issuingAuthorizationModel.request_history);
                    } catch (Exception ex) {
                        jsonObject = new JSONObject();
                    }
                    if (jsonObject.has("approved") && jsonObject.getBoolean("approved")) {
                        tvStatus.setText(R.string.approved);
                        // Amount colour is changed only in the approved and declined branches.
                        tvAmount.setTextColor(itemView.getContext().getResources().getColor(R.color.chip_green_color, null));
                        tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                        imgStatus.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.green));
                        imgStatus.setImageResource(R.drawable.ic_approved);

                    } else {
                        imgStatus.setImageResource(R.drawable.ic_declined);
                        tvStatus.setText(R.string.declined);
                        tvAmount.setTextColor(itemView.getContext().getResources().getColor(R.color.red_, null));

                        imgStatus.setImageTintList(null);
                        tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                        // Clears any compound drawables on the status text; only this branch does
                        // so.
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            String dba = issuingAuthorizationModel.merchant_name;
            // created is treated as seconds: appending "000" to its text multiplies it by 1000
            // before it is parsed as milliseconds, so 1700000000 becomes 1700000000000. A null or
            // non-numeric value makes parseLong throw out of bind.
            String date = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(issuingAuthorizationModel.created + "000"), "dd MMM, hh:mm a");
            String amount = "";
            // Reversed rows take their amount from the linked transaction; other rows use the
            // authorization's own amount. Amounts are in minor units. For "-1250": it parses below
            // zero, the minus is stripped, 1250 / 100 = 12.5 goes to ExtensionsKt.format, and a
            // minus and the currency sign are put in front.
            if (!Validators1.isNullOrEmpty(issuingAuthorizationModel.status) && issuingAuthorizationModel.status.equalsIgnoreCase("reversed")) {
                if (issuingAuthorizationModel.transaction != null && issuingAuthorizationModel.transaction.amount != null && Float.parseFloat(issuingAuthorizationModel.transaction.amount) != 0) {
                    if (Float.parseFloat(issuingAuthorizationModel.transaction.amount) < 0) {
                        amount = "-\u00a3" + ExtensionsKt.format(Float.parseFloat(issuingAuthorizationModel.transaction.amount.replace("-", "")) / 100);
                    } else {
                        amount = "\u00a3" + ExtensionsKt.format(Float.parseFloat(issuingAuthorizationModel.transaction.amount.replace("-", "")) / 100);
                    }
                }
            } else if (issuingAuthorizationModel.amount != null && Float.parseFloat(issuingAuthorizationModel.amount) != 0) {
                if (Float.parseFloat(issuingAuthorizationModel.amount) < 0) {
                    amount = "-\u00a3" + ExtensionsKt.format(Float.parseFloat(issuingAuthorizationModel.amount.replace("-", "")) / 100);
                } else {
                    amount = "\u00a3" + ExtensionsKt.format(Float.parseFloat(issuingAuthorizationModel.amount.replace("-", "")) / 100);
                }
            }
            // An empty amount comes from a null or zero value, or a reversed row with no
            // transaction amount. These rows show a zero amount rather than the text of a reused
            // row.
            if (!Validators1.isNullOrEmpty(amount)) {
                tvAmount.setText(amount);
            } else {
                tvAmount.setText("\u00a30.00");
            }
            tvDate.setText(date);
            tvCategory.setVisibility(View.GONE);
            tvDescription.setText(dba);
            // The listener is rebuilt on every bind, so it always refers to the current model and
            // the bind-time position. It redraws the whole owning adapter first, then calls back
            // if a listener was given.
            itemView.setOnClickListener(view -> {
                getBindingAdapter().notifyDataSetChanged();
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(position, issuingAuthorizationModel);

                }
            });

        }
    }

}
