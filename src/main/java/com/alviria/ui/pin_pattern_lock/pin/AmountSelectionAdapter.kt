/*
 * Adapts a list of Boolean flags to rows whose pin text view is shown activated when its flag is
 * true. Each row tap reports that row's current flag and position through onItemClicked. Changing
 * the list and refreshing the adapter are left to the caller.
 */
package com.alviria.ui.pin_pattern_lock.pin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alviria.R

class AmountSelectionAdapter(context: Context?,
                             var amountSelectionList: ArrayList<Boolean>,
                             var onItemClicked: ((isSelect: Boolean, index: Int) -> Unit)
):
    RecyclerView.Adapter<AmountSelectionAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.raw_amount_seletion1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Set on every bind so a recycled holder never keeps the flag of the row it showed before.
        holder.txtPin.isActivated = amountSelectionList[position]
        holder.itemView.setOnClickListener {
            // The flag is read when the row is tapped, not when it is bound, so an entry changed
            // without rebinding is reported with its new value.
            onItemClicked.invoke(amountSelectionList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return amountSelectionList.size
    }

    inner class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var txtPin: TextView = itemView.findViewById(R.id.txtPin)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {

        }
    }

}
