/*
 * Shows dispute options as rows with a title, a subtitle and a radio icon, and reports the tapped
 * row and its position to the caller through onItemClicked. Selection is read from each model's
 * isSelected when the row is bound, and the adapter never changes that flag. The caller therefore
 * updates the flags and notifies the adapter so the icons are redrawn.
 */
package com.alviria.ui.caxton_module

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alviria.R

class DisputeSelectionAdapter(context: Context, val disputeHeaderList: MutableList<DisputeSelectionModel>, private var onItemClicked: (DisputeSelectionModel, Int) -> Unit) :
    RecyclerView.Adapter<DisputeSelectionAdapter.ViewHolder>()  {

    private val mInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.raw_dispute_counter_info_list1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = disputeHeaderList[position]

        // This listener replaces the one set in the ViewHolder's init, since a view keeps a single
        // click listener, so taps reach onItemClicked and not the empty onClick.
        holder.itemView.setOnClickListener {
            onItemClicked(disputeHeaderList[position], position)
        }

        // The icon is set in both branches because recycled holders keep the image from the row
        // they showed before.
        if (disputeHeaderList[position].isSelected){
            holder.imgSelect.setImageResource(R.drawable.ic_round_radio_selected_color_primary)
        }else{
            holder.imgSelect.setImageResource(R.drawable.ic_round_radio)
        }

        Log.e("titletitle", "title ${disputeHeaderList[position].title}")

        holder.txtTitle.text = model.title
        holder.txtSubInfo.text = model.subtTitle

    }

    override fun getItemCount(): Int {
        return  disputeHeaderList.size
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener{
        var imgSelect: ImageView = itemView.findViewById(R.id.img_select)
        var txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
        var txtSubInfo: TextView = itemView.findViewById(R.id.txtSubInfo)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {

        }

    }
}
