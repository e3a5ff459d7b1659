/*
 * Shows earning transactions as RecyclerView rows with a sales type, a signed difference coloured
 * by its sign, and an amount. onCreateViewHolder inflates raw_earning_transaction, and the inner
 * ViewHolder caches its three text views. onBindViewHolder fills them from the item at the given
 * position and sends row taps to onItemClicked with that item and position. The whole bind runs
 * inside one try block, so if a step throws, the exception is printed and the row keeps whatever
 * the earlier steps set.
 */
package com.alviria.ui.earnings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.EarningTransactionModel
import com.alviria.ui.base.Application
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toNonNullString

class EarningTransactionAdapter(context: Context?, var disputeHeaderList: List<EarningTransactionModel>, var onItemClicked: (EarningTransactionModel, Int) -> Unit) :
    RecyclerView.Adapter<EarningTransactionAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        return ViewHolder(mInflater.inflate(R.layout.raw_earning_transaction, parent, false))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            Application.instance.currencySymbol
            // The sales type and difference strings are shown exactly as the model holds them.
            holder.txt_sales.text = disputeHeaderList[position].sales_type
            holder.txt_price_percentage.text = disputeHeaderList[position].difference_sales
            // A zero or positive difference_sales is green and a negative one red: "3.5" and "0"
            // give green, "-1.2" gives red. A value that does not parse as a float counts as zero.
            if ((disputeHeaderList[position].difference_sales.toNonNullString()
                    .toFloatOrNull() ?: 0f) >= 0f
            ) {
                // Both branches set a colour because holders are reused; if only red were set, a
                // row recycled from a negative item would stay red.
                holder.txt_price_percentage.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.green
                    )
                )
            } else {
                holder.txt_price_percentage.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.red_
                    )
                )
            }
            // The amount string is also shown as stored, with no formatting added here.
            holder.txtAmount.text = disputeHeaderList[position].amount

            holder.itemView.setSafeOnClickListener {
                // The callback receives the position captured when this row was bound.
                onItemClicked.invoke(disputeHeaderList[position], position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return disputeHeaderList.size
    }

    /**
     * Caches the sales, difference and amount views for reuse on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var txt_sales: TextView = itemView.findViewById(R.id.txt_sales)
        var txt_price_percentage: TextView = itemView.findViewById(R.id.txt_price_percentage)
        var txtAmount: TextView = itemView.findViewById(R.id.txt_amount)


        override fun onClick(view: View) {

        }

        init {
            itemView.setOnClickListener(this)
        }
    }


}
