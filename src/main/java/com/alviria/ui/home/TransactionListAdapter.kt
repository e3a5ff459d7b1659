/*
 * Shows merchant statements in a carousel, with placeholder rows for entries that are
 * EmptySampleModel. getItemViewType picks a view type from the class of each item in getItems(),
 * and onCreateViewHolder inflates the matching layout for that type. onBindViewHolder then fills a
 * statement row with the amount, the transaction count and a date range, or fills a placeholder
 * row with its text. A tap on a row's amount goes to the OnClick listener set through
 * setOnClickListener.
 */
package com.alviria.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alviria.R
import com.alviria.custom_view.carouselview.CarouselAdapter
import com.alviria.custom_view.carouselview.EmptySampleModel
import com.alviria.data.model.MerchantStatement
import com.alviria.ui.base.Application
import com.alviria.utils.MMMDD
import com.alviria.utils.format
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import com.alviria.utils.toNonNullString
import com.alviria.utils.setSafeOnClickListener

class TransactionListAdapter : CarouselAdapter() {

    private val NORMAL_ITEM = 1
    /**
     * View type 0 marks placeholders; onCreateViewHolder gives the empty layout to any type other
     * than NORMAL_ITEM.
     */
    private var EMPTY_ITEM = 0

    var onClick: OnClick? = null
    fun setOnClickListener(onClick: OnClick?) {
        this.onClick = onClick
    }

    inner class MyViewHolder(itemView: View) : CarouselViewHolder(itemView) {

        var txtDate: TextView = itemView.findViewById(R.id.txt_date)
        var txtTransaction: TextView = itemView.findViewById(R.id.txt_transaction)
        var txtAmount: TextView = itemView.findViewById(R.id.txt_amount)
    }

    interface OnClick {
        fun click(model: MerchantStatement)
    }

    inner class EmptyMyViewHolder(itemView: View) : CarouselViewHolder(itemView) {
        var titleEmpty: TextView = itemView.findViewById(R.id.item_empty_text)


    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not an EmptySampleModel gets the normal type, and onBindViewHolder
        // later casts it to MerchantStatement.
        return if (getItems()[position] is EmptySampleModel) EMPTY_ITEM else NORMAL_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == NORMAL_ITEM) {
            val view = inflater.inflate(R.layout.raw_transaction_list, parent, false)
            MyViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_empty_carousel, parent, false)
            EmptyMyViewHolder(view)
        }
    }


    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // The amount reads as the currency symbol, one space, then the formatted gross_total.
            val currencySymbol = (Application.instance).currencySymbol
            val statement = getItems()[position] as MerchantStatement
            holder.txtAmount.text = currencySymbol + " " + (statement.gross_total).format()

            holder.txtTransaction.text =
                "${statement.payout_invoice_raw.transactionList.size} " + "transactions"

            // The date is either "from" alone or "from - to", both in MMMDD form; the to_date is
            // only added when from_date is present.
            if ((statement.from_date).toNonNullString() != "") {

                val fromDate = (statement.from_date!!).toCal()!!
                var d = fromDate.toAny(MMMDD)
                if ((statement.to_date).toNonNullString() != "") {
                    val toDate = (statement.to_date!!).toCal()!!
                    d += " - " + toDate.toAny(MMMDD)
                }

                holder.txtDate.text = d.toString()
            } else {
                // The date is cleared so that a recycled row does not keep the date of an earlier
                // statement.
                holder.txtDate.text = ""
            }


            // Only the amount view is clickable; the item at the bound position is looked up at
            // tap time, and nothing happens when no listener is set.
            holder.txtAmount.setSafeOnClickListener {
              onClick?.click(getItems()[position] as MerchantStatement)
            }

        } else {
            // Any holder that is not a MyViewHolder is treated as a placeholder row.
            val placeholder = getItems()[position] as EmptySampleModel
            (holder as EmptyMyViewHolder).titleEmpty.text = placeholder.text
        }
    }


}
