/*
 * Shows saved payees in the shared account-card layout and routes row taps, fund transfer taps and
 * delete taps to three separate optional listeners. notifyList swaps in a new list and redraws
 * everything, and currentList exposes that same list. During binding the card shows the display
 * name, plus email and phone lines only when they are present. Views that apply only to bank
 * accounts in this layout are hidden. Each listener receives the position and payee captured when
 * the row was bound.
 */
package com.alviria.ui.baas_banking

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alviria.R
import com.alviria.data.model.MyPayeModel
import com.alviria.ui.base.Application
import com.alviria.utils.RecyclerViewItemClickListener
import com.alviria.utils.toNonNullString

class MyPayessListAdapter(
    private var bankList: ArrayList<MyPayeModel>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?,
    private val fundTransferClickListener: RecyclerViewItemClickListener?,
    private val deleteItemClickListener: RecyclerViewItemClickListener?

) : RecyclerView.Adapter<MyPayessListAdapter.FinancialAccountsAdapterViewHolder>() {

    fun notifyList(bankList: ArrayList<MyPayeModel>) {
        this.bankList = bankList
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, typed as ArrayList, so callers can change it; the adapter
     * redraws only after notifyList or another notify call.
     */
    val currentList: ArrayList<MyPayeModel>
        get() {
            return bankList
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FinancialAccountsAdapterViewHolder {
        return FinancialAccountsAdapterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_financial_accounts, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: FinancialAccountsAdapterViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val mRecipitentModel = bankList!![position]
        val app = Application.instance
        app.currencySymbol
        holder.tvAccountHolderName.text =
            "${mRecipitentModel.display_name.toNonNullString()}"
        // Email and phone rows are shown only when their toNonNullString value is not the empty
        // string. Both branches set visibility, because a recycled holder may still carry the
        // state of an earlier payee.
        if(mRecipitentModel.contact_email.toNonNullString()!=""){
            holder.tvAccountNumber.visibility = View.VISIBLE
            holder.tvAccountNumber.text = mRecipitentModel.contact_email.toNonNullString()
        }else{
            holder.tvAccountNumber.visibility = View.GONE
        }
        if(mRecipitentModel.phone.toNonNullString()!=""){
            holder.tvSortCode.visibility = View.VISIBLE
            holder.tvSortCode.text = mRecipitentModel.phone.toNonNullString()
        }else{
            holder.tvSortCode.visibility = View.GONE
        }
        // The recipient id is written into the bank-name view, but that view is hidden on the next
        // line, so the id is never shown.
        holder.tvBankName.text = mRecipitentModel.s_recipient_id.toNonNullString()
        // These layout views serve bank accounts and are hidden for every payee; delete and fund
        // transfer are forced visible for the same recycling reason.
        holder.tvBankName.visibility = View.GONE
        holder.tvStatus.visibility = View.GONE
        holder.imgDownload.visibility = View.GONE
        holder.imgViewBalance.visibility = View.GONE
        holder.imgDelete.visibility = View.VISIBLE
        holder.imgFundTransfer.visibility =View.VISIBLE

        holder.imgFundTransfer.setOnClickListener { fundTransferClickListener?.onItemClick(position, mRecipitentModel) }

        // Redraws the whole list and then reports the tap with this bind's position and payee.
        holder.itemView.setOnClickListener {
            notifyDataSetChanged()
            recyclerViewItemClickListener?.onItemClick(position, mRecipitentModel)
        }
        // Delete only notifies its listener; this adapter removes nothing, so the caller must
        // update the list and call notifyList.
        holder.imgDelete.setOnClickListener {
            deleteItemClickListener?.onItemClick(position, mRecipitentModel)
        }

    }


    override fun getItemCount(): Int {
        return bankList?.size ?: 0
    }

    /**
     * Shares its name with the holder in the other adapter but inflates item_financial_accounts
     * and also looks up the image actions and the bank-name view.
     */
    class FinancialAccountsAdapterViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        val imgFundTransfer: ImageView = mView.findViewById(R.id.imgFundTransfer)
        val imgDelete: ImageView = mView.findViewById(R.id.imgDelete)
        val imgViewBalance: ImageView = mView.findViewById(R.id.imgViewBalance)
        val imgDownload: ImageView = mView.findViewById(R.id.imgDownload)
        val tvBankName: TextView = mView.findViewById(R.id.tvBankName)
        val tvAccountHolderName: TextView = mView.findViewById(R.id.tvAccountHolderName)
        val tvAccountNumber: TextView = mView.findViewById(R.id.tvAccountNumber)
        val tvSortCode: TextView = mView.findViewById(R.id.tvSortCode)
        val tvStatus: TextView = mView.findViewById(R.id.tvStatus)
    }

}
