/*
 * Shows a transactions report as title and value rows in a RecyclerView, and notifyList swaps in a
 * whole new list and redraws every row.
 */
package com.alviria.ui.report

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alviria.R
import com.alviria.data.model.TransactionSummaryDynamic

import java.util.ArrayList

class PrintTransactionsReportAdapter(private var summaryDynamics: ArrayList<TransactionSummaryDynamic>) :
    RecyclerView.Adapter<PrintTransactionsReportAdapter.FiltersViewHolder>() {
    var selectedFilter: String = ""

    @SuppressLint("NotifyDataSetChanged")
    fun notifyList(summaryDynamic: ArrayList<TransactionSummaryDynamic>) {
        // Assignment keeps a reference to the caller's list rather than a copy.
        summaryDynamics = summaryDynamic
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent is
        // still passed so the row's layout params are resolved.
        return FiltersViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_report, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FiltersViewHolder, position: Int) {
        // position is bounded by getItemCount, which reads the same list.
        val current = summaryDynamics[position]
        holder.tvTitle.text = current.title
        holder.tvValue.text = current.value
    }

    override fun getItemCount(): Int = summaryDynamics.size

    class FiltersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvValue: TextView = itemView.findViewById(R.id.tvValue)
    }
}
