/*
 * Shows a list of identification options in a RecyclerView, each row inflated from
 * raw_identification_list and styled as selected or not from the model's isSelected flag. The
 * adapter never changes selection itself: a row tap hands the model and its position to
 * onItemClicked, and rows only change look when isSelected changes and the adapter is told to
 * rebind.
 */
package com.alviria.ui.signup.identification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.IdentificationModel
import com.alviria.utils.setSafeOnClickListener

/**
 * identificationList is kept as given and read by index on each bind, so edits to its items show
 * only after the adapter is notified.
 */
class IdentificationAdapter(context: Context, val identificationList: List<IdentificationModel>, var onItemClicked: (IdentificationModel, Int) -> Unit) : RecyclerView.Adapter<IdentificationAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdentificationAdapter.ViewHolder {
        val view =  mInflater.inflate(R.layout.raw_identification_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Views are recycled, so both branches set every styled property (image tint, text colour,
     * background tint, check mark visibility); leaving one out would let a row keep the look of
     * the item it showed before.
     */
    override fun onBindViewHolder(holder: IdentificationAdapter.ViewHolder, position: Int) {
        holder.txtIdentificationName.text = identificationList[position].title
        holder.imgIdentification.setImageResource(identificationList[position].imageId)
        if(identificationList[position].isSelected){
            holder.imgIdentification.imageTintList = ContextCompat.getColorStateList(holder.itemView.context, R.color.white)
            holder.txtIdentificationName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            holder.mainConst.backgroundTintList = ContextCompat.getColorStateList(holder.itemView.context, R.color.color_primary)
            holder.imgSelected.visibility = View.VISIBLE
        }else{
            // Clearing the tint lets the drawable show its own colours again when a row that was
            // selected is reused for an unselected item.
            holder.imgIdentification.imageTintList = null
            holder.imgIdentification.setImageResource(identificationList[position].imageId)
            holder.txtIdentificationName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
            holder.mainConst.backgroundTintList = ContextCompat.getColorStateList(holder.itemView.context, R.color.white_off)
            holder.imgSelected.visibility = View.INVISIBLE
        }
        // The lambda keeps the position from this bind and looks up the item at that index when
        // tapped.
        holder.itemView.setSafeOnClickListener {
            onItemClicked(identificationList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return identificationList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        var txtIdentificationName: TextView = itemView.findViewById(R.id.txt_identification_name)
        var imgIdentification: ImageView = itemView.findViewById(R.id.img_identification)
        var imgSelected: ImageView = itemView.findViewById(R.id.img_selected)
        var mainConst: ConstraintLayout = itemView.findViewById(R.id.const_main)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {

        }
    }
}
