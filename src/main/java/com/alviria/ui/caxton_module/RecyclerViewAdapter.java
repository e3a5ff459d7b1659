/*
 * Shows authorization records as a date-grouped list with sticky date headers. As a ListAdapter,
 * it takes lists through submitList and diffs them with ModelDiffUtilCallback. Each entry's type
 * field picks its row: header entries inflate date_header_layout and show the entry's created day,
 * and the others reuse IssuingBankTransactionAdapter's transaction holder. The KmStickyListener
 * methods let the sticky-header library find, inflate and fill the header above the visible rows.
 */
package com.alviria.ui.caxton_module;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kodmap.library.kmrecyclerviewstickyheader.KmStickyListener;
import com.alviria.R;
import com.alviria.utils.CommonFunctions;
import com.alviria.utils.ExtensionsKt;
import com.alviria.utils.RecyclerViewItemClickListener;
import com.alviria.utils.Validators1;

import java.util.Objects;

public class RecyclerViewAdapter extends ListAdapter<IssuingAuthorizationModel, RecyclerView.ViewHolder> implements KmStickyListener {
    /**
     * Items match by id through Objects.equals, so two null ids also match. Contents match through
     * the model's equals.
     */
    public static final DiffUtil.ItemCallback<IssuingAuthorizationModel> ModelDiffUtilCallback = new DiffUtil.ItemCallback<IssuingAuthorizationModel>() {
        @Override
        public boolean areItemsTheSame(IssuingAuthorizationModel oldItem, IssuingAuthorizationModel newItem) {
            return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(IssuingAuthorizationModel oldItem, IssuingAuthorizationModel newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public RecyclerViewAdapter(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        // With this callback, ListAdapter diffs each later submitted list against the current one.
        super(ModelDiffUtilCallback);
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Headers are entries in the list itself, so they take up positions. They must come before
        // the items they head, because the sticky lookup searches backwards.
        if (viewType == ItemType.Header.intValue()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.date_header_layout, parent, false);
            return new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_caxton_transaction, parent, false);
            return new IssuingBankTransactionAdapter.CaxTonTransactioListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == ItemType.Header.intValue()) {
            ((HeaderViewHolder) viewHolder).bind(getItem(position));
        } else {
            ((IssuingBankTransactionAdapter.CaxTonTransactioListViewHolder) viewHolder).bind(getItem(position), position, recyclerViewItemClickListener);

            // This replaces the listener that bind set on the same view. A click therefore redraws
            // this adapter and sends the item at the row's current adapter position.
            viewHolder.itemView.setOnClickListener(view -> {
                // Read at click time because the bound position can go stale after inserts or
                // removals. A row no longer in the adapter reports NO_POSITION and gets no
                // callback.
                int clickedPosition = viewHolder.getAdapterPosition();
                notifyDataSetChanged();
                if (clickedPosition != RecyclerView.NO_POSITION && recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(clickedPosition, getItem(clickedPosition));

                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The model's type field doubles as the view type. Only ItemType.Header's value is tested,
        // and any other value gets a transaction row.
        return getItem(position).type;
    }

    @Override
    public Integer getHeaderPositionForItem(Integer itemPosition) {
        // Walks back from itemPosition to position 1 and returns the first header found. Position
        // 0 is never tested and is the default. Example: with headers at 0 and 4, item 6 checks 6,
        // 5 and 4 and returns 4, while item 3 checks 3, 2 and 1 and returns 0.
        int headerPosition = 0;
        int i = itemPosition;
        while (i > 0) {
            if (this.isHeader(i)) {
                headerPosition = i;
                break;
            }
            i -= 1;
        }
        return headerPosition;
    }

    @Override
    public Integer getHeaderLayout(Integer headerPosition) {
        // Every sticky header uses the same layout, whatever its position.
        return R.layout.date_header_layout;
    }

    @Override
    public void bindHeaderData(View header, Integer headerPosition) {
        TextView tv = header.findViewById(R.id.tvTitle);
        // Uses the same seconds-to-milliseconds step as the row date, but shows only day, month
        // and year.
        tv.setText(CommonFunctions.formatMiliToDesireFormat(Long.parseLong(getItem(headerPosition).created + "000"), "dd MMM yyyy"));
    }

    @Override
    public Boolean isHeader(Integer itemPosition) {
        // NO_POSITION is tested first, so getItem is never called with -1.
        return itemPosition != RecyclerView.NO_POSITION && getItem(itemPosition).type == ItemType.Header.intValue();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public HeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
        }

        /**
         * Uses the same format as bindHeaderData, so the header row and its sticky copy show the
         * same text.
         */
        public void bind(IssuingAuthorizationModel post) {
            title.setText(CommonFunctions.formatMiliToDesireFormat(Long.parseLong(post.created + "000"), "dd MMM yyyy"));
        }
    }

    public static class PostViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgStatus;
        private TextView tvDate, tvStatus, tvAmount, tvDescription, tvCategory;


        public PostViewHolder(@NonNull View itemView) {
            super(itemView);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvCategory = itemView.findViewById(R.id.tvCategory);
        }

        public void bind(IssuingAuthorizationModel issuingAuthorizationModel) {
            Log.e("transactionchyeck", "check " + new Gson().toJson(issuingAuthorizationModel));


            // approved is a string here, compared with "true" ignoring case. Any other value, such
            // as "1", shows declined, and a null value throws.
            if (issuingAuthorizationModel.approved.equalsIgnoreCase("true")) {
                tvStatus.setText(R.string.approved);

                tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                imgStatus.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.green));
                imgStatus.setImageResource(R.drawable.ic_approved);
            } else {
                imgStatus.setImageResource(R.drawable.ic_declined);
                tvStatus.setText(R.string.declined);

                imgStatus.setImageTintList(null);
                tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The amount colour is set on every bind, so recycled rows need no reset from a saved
            // colour.
            tvAmount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));


            String dba = issuingAuthorizationModel.merchant_name;
            String date = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(issuingAuthorizationModel.created + "000"), "dd MMM, hh:mm a");
            String amount = "";

            // A null or zero amount leaves tvAmount unset by this bind. Other values follow the
            // same minor-unit rule as the transaction holder.
            if (issuingAuthorizationModel.amount != null && Float.parseFloat(issuingAuthorizationModel.amount) != 0) {
                if (Float.parseFloat(issuingAuthorizationModel.amount) < 0) {
                    amount = "-\u00a3" + ExtensionsKt.format(Float.parseFloat(issuingAuthorizationModel.amount.replace("-", "")) / 100);
                } else {
                    amount = "\u00a3" + ExtensionsKt.format(Float.parseFloat(issuingAuthorizationModel.amount.replace("-", "")) / 100);
                }
            }
            if (!Validators1.isNullOrEmpty(amount)) {
                tvAmount.setText(amount);
            }
            tvDate.setText(date);
            tvCategory.setVisibility(View.GONE);
            tvDescription.setText(dba);

        }
    }


}
