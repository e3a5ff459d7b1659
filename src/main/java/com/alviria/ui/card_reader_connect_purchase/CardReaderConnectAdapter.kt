/*
 * Shows a fixed list of IdentificationModel rows as tappable tiles and reports each tap back
 * through the onItemClicked callback. onCreateViewHolder inflates a row, ViewHolder looks up its
 * four views once, and onBindViewHolder paints the row from the model's isSelected flag and the
 * isFRomHardware switch before wiring the click. The adapter reads identificationList by index on
 * every bind and click, so the list must not shrink while rows are on screen.
 */
package com.alviria.ui.card_reader_connect_purchase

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

class CardReaderConnectAdapter(

    context: Context,
    val identificationList: List<IdentificationModel>,
    var isFRomHardware: Boolean = false,
    var onItemClicked: (IdentificationModel, Int) -> Unit
) : RecyclerView.Adapter<CardReaderConnectAdapter.ViewHolder>() {

    /**
     * Built once from the constructor context and reused for every row that is inflated.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view: View =
            mInflater.inflate(R.layout.raw_card_reader_list, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.txtIdentificationName.text = identificationList[position].title
        holder.imgIdentification.setImageResource(identificationList[position].imageId)

        // Selected rows get a white icon and white text on a color_primary tile with the check
        // image shown; other rows get black text on white_off with the check hidden.
        if (identificationList[position].isSelected) {

            holder.imgIdentification.imageTintList =
                ContextCompat.getColorStateList(holder.itemView.context, R.color.white)
            holder.txtIdentificationName.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )

            holder.mainConst.backgroundTintList =
                ContextCompat.getColorStateList(holder.itemView.context, R.color.color_primary)

            holder.imgSelected.visibility = View.VISIBLE

        } else {

            // The tint must be cleared explicitly because a recycled holder may still carry the
            // white tint from a row that was selected earlier.
            holder.imgIdentification.imageTintList = null

            holder.imgIdentification.setImageResource(identificationList[position].imageId)
            holder.txtIdentificationName.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.black
                )
            )
            holder.mainConst.backgroundTintList =
                ContextCompat.getColorStateList(holder.itemView.context, R.color.white_off)

            // INVISIBLE rather than GONE keeps the check image's space, so the tile layout does
            // not shift between the two states.
            holder.imgSelected.visibility = View.INVISIBLE

        }

        // This runs after both branches, so when set it overrides the icon tint chosen above for
        // selected and unselected rows alike.
        if (isFRomHardware) {
            holder.imgIdentification.imageTintList =
                ContextCompat.getColorStateList(holder.itemView.context, R.color.color_primary)
        }

        // The position is captured at bind time, so the callback gets the model and index this row
        // had when it was last bound.
        holder.itemView.setSafeOnClickListener {
            onItemClicked(identificationList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return identificationList.size
    }


    /**
     * Views are looked up once per inflated row, so binding does not search the view tree again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var txtIdentificationName: TextView
        var imgIdentification: ImageView
        var imgSelected: ImageView
        var mainConst: ConstraintLayout

        init {
            txtIdentificationName = itemView.findViewById(R.id.txt_identification_name)
            imgIdentification = itemView.findViewById(R.id.img_identification)
            imgSelected = itemView.findViewById(R.id.img_selected)
            mainConst = itemView.findViewById(R.id.const_main)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
        }
    }
}
