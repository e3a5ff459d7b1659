package com.alviria.ui.dispute

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.RawDisputeCounterInfoListBinding
import com.alviria.utils.setSafeOnClickListener

/**
 * One choice per row (why the dispute should be won, what was sold) with a radio mark showing
 * the selected one. A tap passes the row and its position to [onItemClicked]; the caller moves
 * the selection and refreshes the list.
 */
class DisputeCounterInfoListAdapter(
    context: Context,
    val disputeHeaderList: List<IdentificationModel>,
    var onItemClicked: (IdentificationModel, Int) -> Unit
) : RecyclerView.Adapter<DisputeCounterInfoListAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RawDisputeCounterInfoListBinding.inflate(mInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = disputeHeaderList[position]
        holder.binding.txtTitle.text = item.title.trim()
        holder.binding.imgSelect.setImageResource(
            if (item.isSelected) R.drawable.ic_round_radio_selected_color_primary else R.drawable.ic_round_radio
        )
        holder.binding.root.setSafeOnClickListener {
            onItemClicked(disputeHeaderList[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = disputeHeaderList.size

    class ViewHolder(val binding: RawDisputeCounterInfoListBinding) : RecyclerView.ViewHolder(binding.root)
}
