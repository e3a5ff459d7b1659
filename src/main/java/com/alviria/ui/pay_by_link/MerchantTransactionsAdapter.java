/*
 * Shows a mixed list of payment links and section headers in a RecyclerView. getItemViewType
 * returns a layout resource id as the view type, so onCreateViewHolder inflates that id directly
 * and picks the matching holder. onBindViewHolder fills payment-link rows with amount, phone and a
 * colored status, and wires the resend, edit and cancel buttons to the caller's listeners; header
 * rows only get their title. The list passed in is kept by reference and read in place.
 */
package com.alviria.ui.pay_by_link;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alviria.R;
import com.alviria.data.model.Header;
import com.alviria.data.model.PaymentLink;
import com.alviria.ui.base.Application;
import com.alviria.utils.ExtensionsKt;

import java.util.ArrayList;

public class MerchantTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each element must be a PaymentLink or a Header; any other object gets the default view type
     * and is bound as a header, where the cast to Header throws.
     */
    public ArrayList<Object> data;
    /**
     * Any listener may be null; a click on its button then does nothing.
     */
    public RecyclerviewItemClickListener resendClickListener, editClickListener, cancelClickListener;
    public boolean showCheck = false;
    private boolean canReprint = true;
    private boolean canRefund;

    public MerchantTransactionsAdapter(ArrayList<Object> data, boolean canRefund, RecyclerviewItemClickListener resendClickListener, RecyclerviewItemClickListener editClickListener, RecyclerviewItemClickListener cancelClickListener) {
        this.data = data;
        this.resendClickListener = resendClickListener;
        this.canRefund = canRefund;
        this.editClickListener = editClickListener;
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position) instanceof PaymentLink)
            return R.layout.item_transaction_paymentlink;
        else if (data.get(position) instanceof Header) {
            return R.layout.item_header;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // itemType is a layout id from getItemViewType, so it is inflated as is; passing false
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(itemType, viewGroup, false);
        if (itemType == R.layout.item_transaction_paymentlink) {
            return new PaymentLinksViewHolder(view);
        } else {
            return new HeaderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The view type is worked out again from the current item, not from the holder's
            // class.
            if (getItemViewType(position) == R.layout.item_transaction_paymentlink) {

                final PaymentLink paymentLink = (PaymentLink) data.get(position);
                final String currencySymbol = Application.Companion.getInstance().getCurrencySymbol();
                PaymentLinksViewHolder holder1 = (PaymentLinksViewHolder) holder;
                holder1.tvAmount.setText(currencySymbol + "" + ExtensionsKt.format(paymentLink.amount));
                holder1.tvPhone.setText(paymentLink.phone);
                // Resend is hidden first so that a recycled holder which showed it for a pending
                // link does not keep it for another row.
                holder1.tvResend.setVisibility(View.INVISIBLE);

                Context mContext = holder1.itemView.getContext();

                // A cancelled link shows the localized cancelled label in red and hides all three
                // actions, whatever its status says.
                if (paymentLink.cancel) {
                    holder1.tvStatus.setText(mContext.getString(R.string.cancelled));
                    holder1.tvResend.setVisibility(View.INVISIBLE);
                    holder1.tvCancel.setVisibility(View.INVISIBLE);
                    holder1.tvEdit.setVisibility(View.INVISIBLE);
                    holder1.tvStatus.setTextColor(ContextCompat.getColor(holder1.tvStatus.getContext(), R.color.red));
                } else {
                    // The status string is shown unchanged, and it must be non-null because
                    // equalsIgnoreCase is called on it below.
                    holder1.tvStatus.setText(paymentLink.status);
                    holder1.tvCancel.setVisibility(View.VISIBLE);
                    holder1.tvEdit.setVisibility(View.VISIBLE);
                    // Matching ignores case: "Pending" is gray with resend shown, "FAILED" is gray
                    // without resend, and any other value, such as "paid", is green.
                    if (paymentLink.status.equalsIgnoreCase("failed")) {
                        holder1.tvStatus.setTextColor(ContextCompat.getColor(holder1.tvStatus.getContext(), R.color.darker_gray));
                    } else if (paymentLink.status.equalsIgnoreCase("pending")) {
                        holder1.tvStatus.setTextColor(ContextCompat.getColor(holder1.tvStatus.getContext(), R.color.darker_gray));
                        holder1.tvResend.setVisibility(View.VISIBLE);
                    } else {
                        holder1.tvStatus.setTextColor(ContextCompat.getColor(holder1.tvStatus.getContext(), R.color.green));
                    }
                }

                // Each listener gets the position and link as they were when this row was bound.
                holder1.tvResend.setOnClickListener((view) -> {
                    if (resendClickListener != null) {
                        resendClickListener.onItemClick(position, paymentLink);
                    }
                });

                holder1.tvEdit.setOnClickListener((view) -> {
                    if (editClickListener != null) {
                        editClickListener.onItemClick(position, paymentLink);
                    }
                });
                holder1.tvCancel.setOnClickListener((view) -> {
                    if (cancelClickListener != null) {
                        cancelClickListener.onItemClick(position, paymentLink);
                    }
                });

            } else {
                ((HeaderViewHolder) holder).tvTitle.setText(((Header) data.get(position)).title);
            }
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught, and the row then keeps whatever had been set
            // before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is the live size of the shared list.
        return data.size();
    }

    protected static class PaymentLinksViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStatus, tvAmount,tvPhone, tvDate;
        private TextView tvEdit;
        private TextView tvCancel;
        private ConstraintLayout llMain;
        private TextView tvResend;

        /**
         * Views are looked up once per holder, so later binds reuse the same references.
         */
        public PaymentLinksViewHolder(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvEdit = itemView.findViewById(R.id.tvEdit);
            llMain = itemView.findViewById(R.id.llMainLayout);
            tvCancel = itemView.findViewById(R.id.tvCancel);
            tvResend = itemView.findViewById(R.id.tvResend);
            tvPhone = itemView.findViewById(R.id.tvPhone);
        }
    }

    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTotal;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTotal = itemView.findViewById(R.id.tvTotal);
        }
    }
}
