/*
 * Shows merchant card transactions as earning rows and reports taps back to the caller. The caller
 * passes the list and a click callback at construction. Both are public vars and are read again on
 * every bind, so replacing them affects rows bound later. Each row shows the currency symbol from
 * the Application singleton, the amount divided by 100 and formatted, the transaction id and its
 * date-time.
 */
package com.alviria.ui.earnings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.databinding.RawEarningListBinding
import com.alviria.ui.base.Application
import com.alviria.utils.format
import com.alviria.utils.setSafeOnClickListener

class EarningListAdapter : RecyclerView.Adapter<EarningListAdapter.ViewHolder> {
    /**
     * Holds only the binding of the most recently inflated row and is overwritten on every
     * onCreateViewHolder call.
     */
    private lateinit var earningBinding: RawEarningListBinding
    private val mInflater: LayoutInflater
    var onItemClicked: (MerchantCardTransaction) -> Unit
    var earningList: List<MerchantCardTransaction>

    constructor(context: Context?, earningList: List<MerchantCardTransaction>,
        onItemClicked: (MerchantCardTransaction) -> Unit) {
        mInflater = LayoutInflater.from(context)
        this.earningList = earningList
        this.onItemClicked = onItemClicked
    }


    /**
     * Creation of row view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        earningBinding = RawEarningListBinding.inflate(mInflater)
        val view = earningBinding.root
        return ViewHolder(view)
    }

    /**
     * data will preset on each view of row
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Read on each bind, so a change to the app-wide symbol appears on rows bound afterwards.
        val symbol = Application.instance.currencySymbol
        // Bind to this holder's own row, not the most recently inflated one
        val binding = RawEarningListBinding.bind(holder.itemView)

        // The stored amount is divided by 100 before format runs and the symbol is prefixed to the
        // result. For example, a stored 2500 reaches format as 25.
        binding.txtAmount.text = symbol + format((earningList[position].amount / 100))
        binding.txtEarningTitle.text = earningList[position].txn_id
        binding.txtEarningSubTitle.text = earningList[position].transaction_date_time

        // Hands the whole transaction to whichever callback onItemClicked holds at tap time, not
        // necessarily the one given to the constructor.
        holder.itemView.setSafeOnClickListener {
            onItemClicked(earningList[position])
        }
    }

    /**
     * @return - size of list
     */
    override fun getItemCount(): Int = earningList.size

    /**
     * a structure to represent a view
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        override fun onClick(view: View) {
        }
    }
}
