/*
 * Shows top-up records as a date-grouped list with sticky date headers, built like
 * RecyclerViewAdapter but over IssuingTopUpModel. Entries whose typeForHeader equals
 * ItemType.Header's value become date headers. The rest use PostViewHolder, which hides the status
 * icon and label and shows the description, time and amount. Lists arrive through ListAdapter and
 * are diffed by id and equals, and the sticky-header library calls the KmStickyListener methods to
 * place the header.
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

public class RecyclerViewTopUpAdapter extends ListAdapter<IssuingTopUpModel, RecyclerView.ViewHolder> implements KmStickyListener {
    /**
     * Items with equal ids are kept in place rather than removed and reinserted;
     * areContentsTheSame then decides whether they rebind.
     */
    public static final DiffUtil.ItemCallback<IssuingTopUpModel> ModelDiffUtilCallback = new DiffUtil.ItemCallback<IssuingTopUpModel>() {
        @Override
        public boolean areItemsTheSame(IssuingTopUpModel oldItem, IssuingTopUpModel newItem) {
            return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(IssuingTopUpModel oldItem, IssuingTopUpModel newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public RecyclerViewTopUpAdapter(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        super(ModelDiffUtilCallback);
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ItemType.Header.intValue()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.date_header_layout, parent, false);
            return new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_caxton_transaction, parent, false);
            // Top-up rows use this file's PostViewHolder, not the transaction holder, though both
            // inflate item_caxton_transaction.
            return new PostViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == ItemType.Header.intValue()) {
            ((HeaderViewHolder) viewHolder).bind(getItem(position));
        } else {
            ((PostViewHolder) viewHolder).bind(getItem(position));
            // The position is read at click time. The whole list is redrawn before the click
            // callback.
            viewHolder.itemView.setOnClickListener(view -> {
                int clickedPosition = viewHolder.getAdapterPosition();
                // Returning before notifyDataSetChanged means a row already gone from the adapter
                // gets neither a redraw nor a callback.
                if (clickedPosition == RecyclerView.NO_POSITION) return;
                notifyDataSetChanged();
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(clickedPosition, getItem(clickedPosition));

                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // For top-ups, typeForHeader decides the view type, not type.
        return getItem(position).typeForHeader;
    }

    @Override
    public Integer getHeaderPositionForItem(Integer itemPosition) {
        // The same backward search as in RecyclerViewAdapter. With headers at 0 and 3, item 5
        // checks 5, 4 and 3 and returns 3. With no header between the item and position 1, the
        // answer is 0.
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
        return R.layout.date_header_layout;
    }

    @Override
    public void bindHeaderData(View header, Integer headerPosition) {
        TextView tv = header.findViewById(R.id.tvTitle);
        // created must be numeric seconds; three zeros are appended to get milliseconds.
        tv.setText(CommonFunctions.formatMiliToDesireFormat(Long.parseLong(getItem(headerPosition).created + "000"), "dd MMM yyyy"));
    }

    @Override
    public Boolean isHeader(Integer itemPosition) {
        // Short-circuits on NO_POSITION so getItem never sees -1.
        return itemPosition != RecyclerView.NO_POSITION && getItem(itemPosition).typeForHeader == ItemType.Header.intValue();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public HeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
        }

        public void bind(IssuingTopUpModel post) {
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

        /**
         * Status icon and text are hidden on every bind, so a top-up row never shows an approval
         * state. Amounts are in minor units: "500" gives 500 / 100 = 5.0, which goes to
         * ExtensionsKt.format with the currency sign in front.
         */
        public void bind(IssuingTopUpModel issuingTopUpModel) {
            Log.e("transactionchyeck", "check " + new Gson().toJson(issuingTopUpModel));
            tvStatus.setVisibility(View.GONE);
            imgStatus.setVisibility(View.GONE);
            tvAmount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
            String dba = issuingTopUpModel.description;
            String date = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(issuingTopUpModel.created + "000"), "dd MMM, hh:mm a");
            String amount = "";

            // A non-null amount that is not numeric makes parseFloat throw a NumberFormatException
            // out of bind.
            if (issuingTopUpModel.amount != null && Float.parseFloat(issuingTopUpModel.amount) != 0) {
                if (Float.parseFloat(issuingTopUpModel.amount) < 0) {
                    amount = "-\u00a3" + ExtensionsKt.format(Float.parseFloat(issuingTopUpModel.amount.replace("-", "")) / 100);
                } else {
                    amount = "\u00a3" + ExtensionsKt.format(Float.parseFloat(issuingTopUpModel.amount.replace("-", "")) / 100);
                }
            }
            // A null or zero amount clears the text on a reused row.
            if (!Validators1.isNullOrEmpty(amount)) {
                tvAmount.setText(amount);
            } else {
                tvAmount.setText("");
            }
            tvDate.setText(date);
            tvCategory.setVisibility(View.GONE);
            tvDescription.setText(dba);
        }
    }


}
