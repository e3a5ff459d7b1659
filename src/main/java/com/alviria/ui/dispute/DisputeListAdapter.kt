/*
 * Shows disputed card transactions as rows built with view binding. Each row shows the amount,
 * masked card number, descriptor, reason, optional email, date and a status badge. Binding reads
 * from disputeHeaderList, which is a var, so replacing it needs a matching adapter notification. A
 * tap on a row passes the transaction and its index to onItemClicked.
 */
package com.alviria.ui.dispute

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.databinding.RawDisputeListBinding
import com.alviria.ui.base.Application
import com.alviria.utils.changeBackgroundAccrodingToDisputeStatus
import com.alviria.utils.ddEEEyyyy
import com.alviria.utils.format
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import com.alviria.utils.toNonNullString
import com.alviria.utils.yyyyMMddHHMMSS

class DisputeListAdapter(
    context: Context,
    var disputeHeaderList: List<MerchantCardTransaction>,
    var onItemClicked: (MerchantCardTransaction, Int) -> Unit
) : RecyclerView.Adapter<DisputeListAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Every onCreateViewHolder call overwrites this field, so it only ever refers to the row
     * inflated most recently.
     */
    private lateinit var rawDisputeListBinding: RawDisputeListBinding

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        rawDisputeListBinding = RawDisputeListBinding.inflate(mInflater)
        val view: View = rawDisputeListBinding.root
        return ViewHolder(view)
    }

    // binds the data to the TextView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setSafeOnClickListener {
            onItemClicked(disputeHeaderList[position], position)
        }

        // the binding of the row being bound, not the last one inflated
        val rawDisputeListBinding = RawDisputeListBinding.bind(holder.itemView)

        val currency = Application.instance.currencySymbol
        // The amount is divided by 100 and turned into text, any minus sign is removed, and the
        // result is parsed as a Float for format. For example, -2500 becomes -25, then "25", then
        // 25.0. The leading minus is fixed text, so every amount reads as a debit.
        rawDisputeListBinding.txtAmount.text =
            "Amount: -${currency}${
                format(
                    disputeHeaderList[position].amount.div(100)
                        .toString().replace("-", "").toFloat()
                )
            }"

        rawDisputeListBinding.txtCardNumber.text =
            "**** ${disputeHeaderList[position].card_number.toNonNullString()}"

        rawDisputeListBinding.txtUserName.text =
            disputeHeaderList[position].descriptor.toNonNullString().toString()

        // When direct_stripe_transaction is null, the safe call passes null into toNonNullString,
        // just as a missing reason does.
        rawDisputeListBinding.txtReason.text =
            "Reason: ${disputeHeaderList[position].direct_stripe_transaction?.reason.toNonNullString()}"


        // The email view is hidden when the email converts to an empty string and shown otherwise.
        // Both branches set visibility, so a recycled row never keeps the state of its previous
        // item.
        if (disputeHeaderList[position].email.toNonNullString() == ""){
            rawDisputeListBinding.txtEmail.visibility = View.GONE
        } else {
            rawDisputeListBinding.txtEmail.text = disputeHeaderList[position].email.toNonNullString()
                .toString()

            rawDisputeListBinding.txtEmail.visibility = View.VISIBLE
        }

        // The raw timestamp is parsed with the yyyyMMddHHMMSS pattern and re-rendered with
        // ddEEEyyyy. If toCal returns null, the safe call yields null and the template prints it
        // as text.
        rawDisputeListBinding.txtDate.text =
            "Disputed on ${disputeHeaderList[position].transaction_date_time.toNonNullString()
                .toCal(yyyyMMddHHMMSS)
                ?.toAny(ddEEEyyyy)
            }"

        // The badge gets the status, the days-to-respond value, and the row's text and image views
        // to restyle. Both values go through toNonNullString, so a missing Stripe transaction
        // still reaches this call.
        rawDisputeListBinding.constDays.changeBackgroundAccrodingToDisputeStatus(
            disputeHeaderList[position].direct_stripe_transaction?.status.toNonNullString(),
            rawDisputeListBinding.txtDispute,
            rawDisputeListBinding.imgDays,
            disputeHeaderList[position].direct_stripe_transaction?.days_to_response.toNonNullString()
        )
    }
    // total number of rows
    override fun getItemCount(): Int {
        return disputeHeaderList.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
        }
    }
}
