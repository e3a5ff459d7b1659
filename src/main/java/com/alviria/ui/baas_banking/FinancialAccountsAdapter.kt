/*
 * Shows a list of financial accounts as cards and sends row actions to an optional
 * BassClickListener. The list is swapped through notifyList and read back through currentList,
 * which both use the same bankList reference. onCreateViewHolder inflates a card and the holder
 * looks up its views once. onBindViewHolder then fills in the holder name, account number, routing
 * number and status, and colors the card border by status. Each row offers four actions (open,
 * fund transfer, view balance, load money), each passed to the listener with the row's position
 * and model, plus a share button that opens the system share sheet with the account details as
 * text.
 */
package com.alviria.ui.baas_banking

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.alviria.R
import com.alviria.data.model.FinancialAccountModel
import com.alviria.ui.base.Application
import com.alviria.utils.Validators.isNullOrEmpty
import com.alviria.utils.toNonNullString
import com.alviria.utils.toTitleCase

import java.util.Locale

class FinancialAccountsAdapter(
    private var bankList: ArrayList<FinancialAccountModel>,
    private val bassClickListener: BassClickListener?

) : RecyclerView.Adapter<FinancialAccountsAdapter.FinancialAccountsAdapterViewHolder>() {

    /**
     * Replaces the list reference outright and redraws every row, because no per-item diff is
     * worked out.
     */
    fun notifyList(bankList: ArrayList<FinancialAccountModel>) {
        this.bankList = bankList
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list rather than a snapshot, so changes made through it are seen by
     * the adapter but are not redrawn until a notify call.
     */
    val currentList: List<FinancialAccountModel>
        get() {
            return bankList
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FinancialAccountsAdapterViewHolder {
        return FinancialAccountsAdapterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_financial_account_only, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: FinancialAccountsAdapterViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val mBankModel = bankList!![position]
        val app = Application.instance
        app.currencySymbol
        // With a nickname the label is the holder name followed directly by the nickname in
        // parentheses, with no space, such as "Holder(Savings)"; without one it is the holder name
        // alone.
        if (!isNullOrEmpty(mBankModel.metadata?.nickname.toNonNullString())) {
            holder.tvAccountHolderName.text =
                "${mBankModel.financial_addresses?.account_holder_name.toNonNullString()}(${mBankModel.metadata?.nickname})"
        } else {
            holder.tvAccountHolderName.text =
                "${mBankModel.financial_addresses?.account_holder_name.toNonNullString()}"

        }
        holder.tvAccountNumber.text = mBankModel.financial_addresses?.account_number
        holder.tvSortCode.text = mBankModel.financial_addresses?.routing_number
        // Only "active" is matched case-insensitively, so "ACTIVE" turns green; "archived" and
        // "failed" must match exactly, so "Archived" falls through to the blue default like an
        // unknown or missing status.
        if (!isNullOrEmpty(mBankModel.financial_addresses?.status.toNonNullString()) &&
            mBankModel.financial_addresses?.status?.lowercase(Locale.ROOT) == "active"
        ) {
            holder.cardStatus.setStrokeColor(
                ContextCompat.getColor(
                    holder.tvAccountHolderName.context,
                    R.color.green
                )
            )
        } else if (!isNullOrEmpty(mBankModel.financial_addresses?.status.toNonNullString()) &&
            mBankModel.financial_addresses?.status == "archived"
        ) {
            holder.cardStatus.setStrokeColor(
                ContextCompat.getColor(
                    holder.tvAccountHolderName.context,
                    R.color.chip_orange_color
                )
            )
        } else if (!isNullOrEmpty(mBankModel.financial_addresses?.status.toNonNullString()) &&
            mBankModel.financial_addresses?.status == "failed"

        ) {
            holder.cardStatus.setStrokeColor(
                ContextCompat.getColor(
                    holder.tvAccountHolderName.context,
                    R.color.red
                )
            )
        } else {
            holder.cardStatus.setStrokeColor(
                ContextCompat.getColor(
                    holder.tvAccountHolderName.context,
                    R.color.holo_blue_light
                )
            )
        }
        // The status label is shown in title case whatever color branch was taken.
        holder.tvStatus.text =
            mBankModel.financial_addresses?.status.toTitleCase()

        // Each listener captures the position and model from this bind, so a click reports the row
        // as it was when last bound. The row click redraws the whole list before calling the
        // listener.
        holder.itemView.setOnClickListener {
            notifyDataSetChanged()
            bassClickListener?.onItemClick(position, mBankModel)
        }
        // Set on every bind so that a recycled holder always shows the fund transfer action.
        holder.txtFundTransfer.visibility = View.VISIBLE

        holder.txtFundTransfer.setOnClickListener {
            bassClickListener?.onFundTransferItemClick(
                position,
                mBankModel
            )
        }
        holder.txtViewBalance.setOnClickListener {
            bassClickListener?.onViewBalanceItemClick(
                position,
                mBankModel
            )
        }
        holder.txtLoadMoney.setOnClickListener { bassClickListener?.onLoadMoneyItemClick(position, mBankModel) }


        // A four-line plain-text summary built at bind time. Each missing field passes through
        // toNonNullString, so the label lines are always present.
        val shareBankDetailText = ("Account holder name: "+(mBankModel.financial_addresses?.account_holder_name.toNonNullString())
                + "\nAccount number: " + (mBankModel.financial_addresses?.account_number.toNonNullString())
            + "\nSort code: " + (mBankModel.financial_addresses?.routing_number.toNonNullString())
            + "\nSwift code: " + (mBankModel.financial_addresses?.swift_code.toNonNullString()))
        holder.imgShare.visibility = View.VISIBLE
        // The holder view's context is used to start the share chooser from the screen that hosts
        // the list.
        holder.imgShare.setOnClickListener { shareBankDetail(shareBankDetailText, holder.txtViewBalance.context) }

    }


    override fun getItemCount(): Int {
        return bankList?.size ?: 0
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets values and
     * listeners.
     */
    class FinancialAccountsAdapterViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        val txtViewBalance: TextView = mView.findViewById(R.id.txtViewBalance)
        val txtFundTransfer: TextView = mView.findViewById(R.id.txtFundTransfer)
        val txtLoadMoney: TextView = mView.findViewById(R.id.txtLoadMoney)
        val tvAccountHolderName: TextView = mView.findViewById(R.id.tvAccountHolderName)
        val tvAccountNumber: TextView = mView.findViewById(R.id.tvAccountNumber)
        val tvSortCode: TextView = mView.findViewById(R.id.tvSortCode)
        val tvStatus: TextView = mView.findViewById(R.id.tvStatus)
        val cardStatus: MaterialCardView = mView.findViewById(R.id.cardStatus)
        val imgShare: ImageView = mView.findViewById(R.id.imgShare)
    }

    /**
     * Sends the text as a text/plain ACTION_SEND intent through a chooser titled with the
     * share_using string, so the user picks the receiving app.
     */
    private fun shareBankDetail(shareAndCopyText: String, context: Context){
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareAndCopyText)
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_using)))
    }

}
