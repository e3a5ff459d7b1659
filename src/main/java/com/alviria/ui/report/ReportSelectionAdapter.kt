/*
 * Shows AppIntroModel entries as a list of report options, styles each row by its isSelected flag,
 * and passes taps to onItemClicked. The adapter never changes isSelected itself. Styling therefore
 * changes only when the models change and rows are bound again.
 */
package com.alviria.ui.report

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.AppIntroModel
import com.alviria.utils.setSafeOnClickListener

class ReportSelectionAdapter(
        context: Context,
        val appIntroList: List<AppIntroModel>,
        var onItemClicked: (AppIntroModel) -> Unit
) : RecyclerView.Adapter<ReportSelectionAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.raw_report_selection, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtReport.text = appIntroList[position].title
        // Both branches set the color and the underline flag because recycled holders keep the
        // state from their last bind. Without the else branch, an unselected row could stay
        // underlined.
        if (appIntroList[position].isSelected) {
            holder.txtReport.setTextColor(ContextCompat.getColorStateList(holder.itemView.context, R.color.color_primary))
            // OR adds only the underline bit and keeps the other paint flags. The AND with inv()
            // below removes just that bit.
            holder.txtReport.paintFlags =
                holder.txtReport.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            holder.txtReport.setTextColor(ContextCompat.getColorStateList(holder.itemView.context, R.color.black))
            holder.txtReport.paintFlags =
                holder.txtReport.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        // This replaces the listener set in the holder's init, so taps reach onItemClicked with
        // the item at the position captured when the row was bound.
        holder.itemView.setSafeOnClickListener {
            onItemClicked(appIntroList[position])
        }
    }

    override fun getItemCount(): Int {
        return appIntroList.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
      var txtReport: TextView = itemView.findViewById(R.id.txt_report)

        override fun onClick(view: View) {
            // Item clicks are handled by the safe click listener set in onBindViewHolder
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

}
