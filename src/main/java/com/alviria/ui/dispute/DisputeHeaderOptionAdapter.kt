/*
 * Shows a list of IdentificationModel options as tappable header chips and styles each one by its
 * isSelected flag. The list is only read here and nothing in this adapter changes it. A tap passes
 * the item and its index to onItemClicked, so the caller must update the flags and refresh the
 * adapter to move the highlight.
 */
package com.alviria.ui.dispute

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.IdentificationModel
import com.alviria.utils.setSafeOnClickListener

class DisputeHeaderOptionAdapter(context: Context, val disputeHeaderList: List<IdentificationModel>,
                                 var onItemClicked: (IdentificationModel, Int) -> Unit
) : RecyclerView.Adapter<DisputeHeaderOptionAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.raw_dispute_header, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches set the tint and the text colour. A recycled row therefore never keeps the
        // styling of the item it showed before: a selected item gets the primary tint with white
        // text, and any other item gets a white tint with dark gray text.
        if (disputeHeaderList[position].isSelected){
            holder.constMain.backgroundTintList =
                ContextCompat.getColorStateList(holder.constMain.context, R.color.color_primary)
            holder.txtTitle.setTextColor(ContextCompat.getColor(holder.constMain.context, R.color.white))
        } else {
            holder.constMain.backgroundTintList =
                ContextCompat.getColorStateList(holder.constMain.context, R.color.white)
            holder.txtTitle.setTextColor(ContextCompat.getColor(holder.constMain.context, R.color.darker_gray))

        }
        holder.txtTitle.text = disputeHeaderList[position].title
        // The lambda keeps the position passed to this bind call, so the callback receives that
        // index along with the item read at tap time.
        holder.itemView.setSafeOnClickListener {
            onItemClicked(disputeHeaderList[position], position)
        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return disputeHeaderList.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Both views are looked up once per holder and reused on every bind of that holder.
         */
        var constMain: ConstraintLayout = itemView.findViewById(R.id.const_main)
        var txtTitle: TextView = itemView.findViewById(R.id.txtTitle)

      init {
            // set itemclick here
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
        }
    }
}
