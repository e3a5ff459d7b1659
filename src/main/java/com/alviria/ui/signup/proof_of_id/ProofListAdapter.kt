/*
 * Shows a list of identification types as tappable rows and reports the tapped item to the caller
 * through onItemClicked. On each bind, every row gets one of four looks, checked in order: the
 * item's own selected flag, a case-insensitive match between selectedFileName and the title, the
 * uploaded flag, and then a default look. The adapter reads proofList and the two mutable fields
 * only at bind time, so changes to them show only after the rows are bound again.
 */
package com.alviria.ui.signup.proof_of_id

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
import com.alviria.utils.toNonNullString

import java.util.Locale

class ProofListAdapter(
    context: Context,
    val proofList: List<IdentificationModel>,
    var selectedFileName: String = "",
    var isFromId: Boolean = false, var
    onItemClicked: (IdentificationModel) -> Unit
) :
    RecyclerView.Adapter<ProofListAdapter.ViewHolder>() {

    /**
     * Built once from the constructor context and reused for every row inflation.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        val itemView = mInflater.inflate(R.layout.raw_proof_list, parent, false)
        return ViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The title is set again on every bind, so a recycled row that last showed an uploaded
        // suffix starts from the plain title.
        holder.txtIdentificationName.text = proofList[position].title


        // Only the first matching branch runs, so an item that is both selected and uploaded gets
        // the primary tint and no suffix. Every branch sets both the text colour and the tint, so
        // a recycled row never keeps an earlier row's look.
        when {
            proofList[position].isSelected -> {
                holder.txtIdentificationName.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
                holder.mainConst.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.color_primary
                    )
                )
            }
            // Case is ignored, so a selectedFileName of "passport" matches the title "Passport"
            // and gives that row the same look as a selected item.
            selectedFileName.toNonNullString().lowercase(Locale.ROOT)
                .equals(proofList[position].title, true) -> {
                holder.txtIdentificationName.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
                holder.mainConst.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.color_primary
                    )
                )
            }
            proofList[position].isUploaded -> {
                // For the title "Passport", isFromId true shows "Passport - Used for Address", and
                // false shows "Passport - Used for ID".
                if (isFromId) {
                    holder.txtIdentificationName.text =
                        proofList[position].title + " - Used for Address"
                } else {
                    holder.txtIdentificationName.text =
                        proofList[position].title + " - Used for ID"
                }

                holder.txtIdentificationName.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
                holder.mainConst.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.darker_gray
                    )
                )

            }
            else -> {
                holder.txtIdentificationName.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.black
                    )
                )
                holder.mainConst.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.white_off
                    )
                )
            }
        }


        // Set on each bind; it passes the item at the position captured during this bind to
        // onItemClicked.
        holder.itemView.setSafeOnClickListener {
            onItemClicked(proofList[position])
        }


    }

    override fun getItemCount(): Int {
        return proofList.size
    }

    inner class ViewHolder : RecyclerView.ViewHolder,
        View.OnClickListener {
        /**
         * Each holder looks up its views once when it is created and reuses them across binds.
         */
        var txtIdentificationName: TextView =
            itemView.findViewById<TextView>(R.id.txt_identification_name)
        var imgIdentification: ImageView =
            itemView.findViewById<ImageView>(R.id.img_identification)
        var imgSelected: ImageView =
            itemView.findViewById<ImageView>(R.id.img_selected)
        var mainConst: ConstraintLayout =
            itemView.findViewById<ConstraintLayout>(R.id.const_main)

        constructor(itemView: View) : super(itemView) {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {


        }
    }


}
