/*
 * Shows a list of bank account details as RecyclerView rows: holder name, masked account number,
 * sort code, bank name and a coloured status badge read from each account's payee-confirmation
 * JSON. notifyList swaps the backing list, and getItemCount and onBindViewHolder both read that
 * list by position. Only the "awaiting_acknowledgement" status reveals the verify label. Tapping
 * that label passes the row's position and detail to the optional click listener.
 */
package com.alviria.ui.baas_banking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.BankDetail
import com.alviria.ui.base.Application
import com.alviria.utils.RecyclerViewItemClickListener
import com.alviria.utils.Validators
import com.alviria.utils.toNonNullString
import org.json.JSONObject
import java.util.Locale

/**
 * bankList is a var so notifyList can replace it; the listener may be null, in which case verify
 * taps do nothing.
 */
class BankAccountsAdapter(
    private var bankList: ArrayList<BankDetail>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<BankAccountsAdapter.FinancialAccountsAdapterViewHolder>() {


    /**
     * Stores the caller's list reference as-is and rebinds every visible row, since no per-item
     * change is reported.
     */
    fun notifyList(bankList: ArrayList<BankDetail>) {
        this.bankList = bankList
        notifyDataSetChanged()
    }

    /**
     * Returns a new list without archived entries, whereas getItemCount and binding use the full
     * list including archived ones.
     */
    fun getCurrentList() = bankList.filter { !it.archived}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancialAccountsAdapterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_financial_accounts, parent, false)
        return FinancialAccountsAdapterViewHolder(view)
    }

    override fun getItemCount(): Int = bankList.size

    override fun onBindViewHolder(holder: FinancialAccountsAdapterViewHolder, position: Int) {
        val bankDetail = bankList[position]
        Application.instance.currencySymbol


        holder.tvAccountHolderName.text = bankDetail.account_holder_name
        // Only the last four digits are shown, e.g. last4 "1234" displays as "XXXX1234".
        holder.tvAccountNumber.text = "XXXX${bankDetail.last4}"
        holder.tvSortCode.text = bankDetail.sort_code
        holder.tvBankName.text = bankDetail.bank_name
        // Rows are recycled, so every visibility is set on each bind to clear state left by an
        // earlier item.
        holder.tvBankName.visibility = View.VISIBLE
        holder.tvStatus.visibility = View.VISIBLE

        holder.imgDownload.visibility = View.GONE
        holder.imgViewBalance.visibility = View.GONE

        holder.itemView.setOnClickListener {
        }
        // The position and detail are captured when the row is bound, not looked up when the label
        // is tapped.
        holder.tvVerifyStatus.setOnClickListener {
            recyclerViewItemClickListener?.onItemClick(position, bankDetail)
        }

        // JSON is parsed only for a non-empty field; text that is not a JSON object makes the
        // JSONObject constructor throw JSONException.
        val data = if (!Validators.isNullOrEmpty(toNonNullString(bankDetail.confirmation_of_payee))) JSONObject(bankDetail.confirmation_of_payee) else null
        if (data != null && data.has("status")) {
                val status = data.getString("status")
                when {
                    // Matching is case-insensitive, so "AWAITING_ACKNOWLEDGEMENT" also lands here;
                    // this branch alone shows the verify label and uses the orange badge colours.
                    !Validators.isNullOrEmpty(status) && status.lowercase() == "awaiting_acknowledgement" -> {
                        holder.tvStatus.text = "Pending"
                        holder.tvStatus.backgroundTintList =
                            ContextCompat.getColorStateList(holder.tvStatus.context, R.color._ffedd5)
                        holder.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.tvStatus.context,
                                R.color._c2410c
                            )
                        )
                        holder.tvVerifyStatus.visibility = View.VISIBLE


                    }

                    // Confirmed and any other status share the same grey badge; only the text,
                    // built by transactionStatus, differs.
                    !Validators.isNullOrEmpty(status) && status.lowercase() == "confirmed" -> {
                        holder.tvVerifyStatus.visibility = View.GONE
                        holder.tvStatus.text = transactionStatus(status)
                        holder.tvStatus.backgroundTintList =
                            ContextCompat.getColorStateList(holder.tvStatus.context, R.color.grey)
                        holder.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.tvStatus.context,
                                R.color.white
                            )
                        )

                    }

                    else -> {
                        holder.tvVerifyStatus.visibility = View.GONE
                        holder.tvStatus.text = transactionStatus(status)
                        holder.tvStatus.backgroundTintList =
                            ContextCompat.getColorStateList(holder.tvStatus.context, R.color.grey)
                        holder.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.tvStatus.context,
                                R.color.white
                            )
                        )
                    }
                }
        } else {
            // Rows with no payee confirmation, or one without a status, show "Unknown" and never
            // offer the verify action.
            holder.tvStatus.text = "Unknown"
            holder.tvStatus.backgroundTintList =
                ContextCompat.getColorStateList(holder.tvStatus.context, R.color.grey)
            holder.tvStatus.setTextColor(
                ContextCompat.getColor(
                    holder.tvStatus.context,
                    R.color.white
                )
            )
            holder.tvVerifyStatus.visibility = View.GONE

        }

    }

    // Turns a status like "some_status" into "Some Status"
    private fun transactionStatus(category: String): String {
        // Splits on underscores and drops trailing empty pieces; empty middle pieces are skipped
        // below, e.g. "partial__match_" gives ["partial", "", "match"] and ends as "Partial
        // Match".
        val words = category.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val builder = StringBuilder()
        for (word in words) {
            if (word.isNotEmpty()) {
                builder.append(Character.toUpperCase(word[0]))
                // Lowercases the rest of each word with the device locale, so "CONFIRMED" becomes
                // "Confirmed".
                builder.append(word.substring(1).lowercase(Locale.getDefault()))
                builder.append(" ")
            }
        }
        // Removes the space appended after the last word.
        return builder.toString().trim { it <= ' ' }
    }

    /**
     * Looks up each child view once when the row is inflated so binding does not repeat the
     * searches.
     */
    class FinancialAccountsAdapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvBankName: TextView = itemView.findViewById(R.id.tvBankName)
        val tvAccountHolderName: TextView = itemView.findViewById(R.id.tvAccountHolderName)
        val tvAccountNumber: TextView = itemView.findViewById(R.id.tvAccountNumber)
        val tvSortCode: TextView = itemView.findViewById(R.id.tvSortCode)
        val tvVerifyStatus: TextView = itemView.findViewById(R.id.tvVerifyStatus)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val imgViewBalance: ImageView = itemView.findViewById(R.id.imgViewBalance)
        val imgDownload: ImageView = itemView.findViewById(R.id.imgDownload)
    }
}
