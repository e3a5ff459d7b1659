/*
 * Shows a list of AppIntroModel items as rows inflated from raw_payment_selection, each row
 * holding a title and an image, and reports taps back to the caller. The caller supplies the list
 * and a callback. updateCardList swaps the list and redraws the rows. Each bind wires the row's
 * click to the callback with that item and its position.
 */
package com.alviria.ui.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alviria.R
import com.alviria.data.model.AppIntroModel
import com.alviria.utils.setSafeOnClickListener

class PaymentSelectionAdapter(
    context: Context,
    var paymentSelectionList: List<AppIntroModel>,
    var onItemClicked: (AppIntroModel, Int) -> Unit
) :
    RecyclerView.Adapter<PaymentSelectionAdapter.ViewHolder>() {

    /**
     * Created once from the constructor's context and reused to inflate every row.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so visible rows are rebound from the
     * new list without any per-item diff.
     */
    fun updateCardList(paymentSelectionList: List<AppIntroModel>) {
        this.paymentSelectionList = paymentSelectionList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.raw_payment_selection, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtCard.text = paymentSelectionList[position].title
        holder.imgCard.setImageResource(paymentSelectionList[position].imageId)
        // The lambda captures the position passed at bind time; a rebind after updateCardList
        // refreshes it, so a tap on row 2 reports the item at index 2 of the current list.
        holder.itemView.setSafeOnClickListener {
            onItemClicked(paymentSelectionList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return paymentSelectionList.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var txtCard: TextView = itemView.findViewById(R.id.txt_card)
        var imgCard: ImageView = itemView.findViewById(R.id.img_card)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
        }
    }
}
