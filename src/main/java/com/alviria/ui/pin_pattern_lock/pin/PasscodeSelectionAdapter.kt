/*
 * Builds keypad keys from a list of AppIntroModel items. Each item is shown as a numbered card, a
 * delete key or a double-zero key, according to its flags. The layout is picked once per holder
 * from screenHeight, and binding shows only the part that matches the item's kind. Taps on any of
 * the three parts go to one onItemClicked callback with the item and its position, so the caller
 * tells keys apart by the item's flags.
 */
package com.alviria.ui.pin_pattern_lock.pin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alviria.R
import com.alviria.data.model.AppIntroModel

class PasscodeSelectionAdapter(context: Context?,
                               val amountSelectionList: List<AppIntroModel>,
                               var screenHeight: Int = 0,
                               var onItemClicked: ((dataItem: AppIntroModel, index: Int) -> Unit)
):
    RecyclerView.Adapter<PasscodeSelectionAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With the default screenHeight of 0 the medium layout is used; for example 2100 still
        // picks the medium layout, while 2101 picks the regular one.
        val view: View
            // Shorter screens get the compact key layout
            if (screenHeight <= 2100){
                view = mInflater.inflate(R.layout.raw_passcode_selection_medium, parent, false)
            }
            else{
                view = mInflater.inflate(R.layout.raw_passcode_selection, parent, false)
            }

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // isDoubleZero is checked before isDelete, so an item with both flags binds as the
        // double-zero key. Every branch sets all three parts because a recycled holder keeps the
        // visibility from the key it showed before.
        if (amountSelectionList[position].isDoubleZero){
            holder.constDouble00.visibility = View.INVISIBLE
            holder.constDelete.visibility = View.GONE
            holder.cardNumber.visibility = View.GONE
            holder.txtDoubleZero.text = "00"
        }else if (amountSelectionList[position].isDelete){
            holder.constDouble00.visibility = View.GONE
            holder.constDelete.visibility = View.VISIBLE
            holder.cardNumber.visibility = View.GONE
        }else{
            holder.txtCard.text = amountSelectionList[position].number.toString()
            holder.constDouble00.visibility = View.GONE
            holder.constDelete.visibility = View.GONE
            holder.cardNumber.visibility = View.VISIBLE
        }


        // The same callback is set on all three parts whatever the item's kind, and the position
        // it reports is the one captured at bind time.
        holder.cardNumber.setOnClickListener {
            onItemClicked.invoke(amountSelectionList[position], position)
        }

        holder.constDouble00.setOnClickListener {
            onItemClicked.invoke(amountSelectionList[position], position)
        }

        holder.constDelete.setOnClickListener {
            onItemClicked.invoke(amountSelectionList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return amountSelectionList.size
    }

    inner class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var constDouble00: ConstraintLayout = itemView.findViewById(R.id.const_double_00)
        var constDelete: ConstraintLayout = itemView.findViewById(R.id.const_delete)
        var cardNumber: CardView = itemView.findViewById(R.id.card_number)
        var txtDoubleZero: TextView = itemView.findViewById(R.id.txt_double_zero)
        var txtCard: TextView = itemView.findViewById(R.id.txt_card)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {

        }
    }

}
