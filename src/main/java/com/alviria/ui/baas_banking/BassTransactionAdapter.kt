/*
 * Binds a list of banking transactions to RecyclerView rows inflated from item_baas_transaction.
 * Each row shows a signed, two-decimal pound amount coloured by sign, the sender, optional
 * recipient details, a reformatted date and a status badge tinted by status. onBindViewHolder
 * reads the list that the constructors or notifyList installed, and every branch sets or hides
 * each view so that recycled rows carry nothing over. Row taps go to the optional click listener
 * together with the bound position and model.
 */
package com.alviria.ui.baas_banking

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.CaxTonTransactionListModel
import com.alviria.utils.CommonFunctions
import com.alviria.utils.RecyclerViewItemClickListener
import com.alviria.utils.Validators
import com.alviria.utils.toNonNullString
import java.util.Locale

class BassTransactionAdapter : RecyclerView.Adapter<BassTransactionAdapter.CaxTonTransactioListViewHolder> {

    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
    private var caxTonTransactionListModels: ArrayList<CaxTonTransactionListModel>
    private var isFromPendingTrans: Boolean = false
    private var isFromUbsidiWallet: Boolean = false

    constructor(
        caxTonCardListModels: ArrayList<CaxTonTransactionListModel>,
        recyclerViewItemClickListener: RecyclerViewItemClickListener?
    ) {
        this.caxTonTransactionListModels = caxTonCardListModels
        this.recyclerViewItemClickListener = recyclerViewItemClickListener
    }

    constructor(
        caxTonCardListModels: ArrayList<CaxTonTransactionListModel>,
        isFromPendingTrans: Boolean,
        recyclerViewItemClickListener: RecyclerViewItemClickListener?
    ) {
        this.caxTonTransactionListModels = caxTonCardListModels
        this.recyclerViewItemClickListener = recyclerViewItemClickListener
        this.isFromPendingTrans = isFromPendingTrans
    }

    /**
     * Replaces the whole list and redraws every row, so callers pass the complete new list rather
     * than a delta.
     */
    public fun notifyList(caxTonCardListModels: ArrayList<CaxTonTransactionListModel>) {
        this.caxTonTransactionListModels = caxTonCardListModels
        notifyDataSetChanged()
    }

    /**
     * Stores the wallet flag before swapping the list so that it is set before the redraw is
     * requested.
     */
    public fun notifyList(
        caxTonCardListModels: ArrayList<CaxTonTransactionListModel>,
        isFromUbsidiWallet: Boolean
    ) {
        this.isFromUbsidiWallet = isFromUbsidiWallet
        this.caxTonTransactionListModels = caxTonCardListModels
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaxTonTransactioListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_baas_transaction, parent, false)
        return CaxTonTransactioListViewHolder(view)
    }

    /**
     * Fills each view from the model at this position, hiding optional views instead of leaving
     * the values a recycled holder had before.
     */
    override fun onBindViewHolder(holder: CaxTonTransactioListViewHolder, position: Int) {
        val recentPaymentModel = caxTonTransactionListModels[position]

        // Reset to black because the empty-amount branch sets no colour, so a recycled row would
        // otherwise keep the previous red or green.
        holder.tvAmount.setTextColor(Color.BLACK)

        if (!Validators.isNullOrEmpty(recentPaymentModel.amount)) {
            val amountValue = recentPaymentModel.amount.toDouble()
            // Zero and negative amounts go red; "-1250" has its minus removed to give 1250.0,
            // which is shown as "-£12.50".
            if (amountValue <= 0) {
                val displayAmount = recentPaymentModel.amount.replace("-", "")
                val displayAmountValue = displayAmount.toDouble()
                holder.tvAmount.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.red_
                    )
                )
                // Zero takes this branch and shows "£0.00" with no minus sign, though the text is
                // still red.
                if (displayAmountValue == 0.0) {
                    holder.tvAmount.text = "£0.00"
                } else {
                    holder.tvAmount.text =
                        "-£${format(displayAmountValue / 100)}"
                }
            } else {
                holder.tvAmount.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.green
                    )
                )
                // Positive amounts are green, so "1250" shows as "£12.50".
                holder.tvAmount.text = "£${format(amountValue / 100)}"
            }
        } else {
            holder.tvAmount.text = "£0.00"
        }

        // Cleared when empty so that a recycled row does not show the previous sender.
        if (!Validators.isNullOrEmpty(recentPaymentModel.from_user)) {
            holder.tvFromAccount.text = recentPaymentModel.from_user
        } else {
            holder.tvFromAccount.text = ""
        }

        // Without a recipient, the fee, category and description views are all hidden.
        if (recentPaymentModel.to_user != null){
            // The account and sort code are shown together only when both are non-empty, as
            // "account | sort code".
            if (!Validators.isNullOrEmpty(recentPaymentModel.to_user.bank_account.toNonNullString())&&!Validators.isNullOrEmpty(recentPaymentModel.to_user.sort_code.toNonNullString())){
                holder.tvCategory.text = "${recentPaymentModel.to_user.bank_account} | ${recentPaymentModel.to_user.sort_code}"
                holder.tvCategory.visibility = View.VISIBLE
            }else{
                holder.tvCategory.visibility = View.GONE
            }

            if (!Validators.isNullOrEmpty(recentPaymentModel.to_user.name)) {
                holder.tvDescription.text = recentPaymentModel.to_user.name
                holder.tvDescription.visibility = View.VISIBLE
            } else {
                holder.tvDescription.visibility = View.GONE
            }

            if (recentPaymentModel.to_user.is_fee) {
                holder.tvFees.visibility = View.VISIBLE
            }else{
                holder.tvFees.visibility = View.GONE
            }
        }else{
            holder.tvFees.visibility = View.GONE
            holder.tvCategory.visibility = View.GONE
            holder.tvDescription.visibility = View.GONE
        }

        // The timestamp is parsed with a six-digit fractional-seconds pattern and shown as
        // day-month-year with 12-hour time and AM/PM.
        holder.tvDate.text = CommonFunctions.formatUnknownDateTime(
            recentPaymentModel.created_at,
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
            "dd-MM-yyyy hh:mm a"
        )

        // Only "posted" in any case gets the green tint; every other status, and an empty one,
        // gets grey, always with white text.
        if (!Validators.isNullOrEmpty(recentPaymentModel.status)) {
            when (recentPaymentModel.status.lowercase()) {
                "posted" -> {
                    holder.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                        holder.tvDescription.context,
                        R.color.green
                    )
                    holder.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            holder.tvDescription.context,
                            R.color.white
                        )
                    )
                }

                else -> {
                    holder.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                        holder.tvDescription.context,
                        R.color.grey
                    )
                    holder.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            holder.tvDescription.context,
                            R.color.white
                        )
                    )
                }
            }
        } else {
            holder.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                holder.tvDescription.context,
                R.color.grey
            )
            holder.tvStatus.setTextColor(
                ContextCompat.getColor(
                    holder.tvDescription.context,
                    R.color.white
                )
            )
        }
        // A status that title-cases to "posted" reads "Completed"; others are title-cased, so
        // "PENDING   review" becomes "Pending Review", and a null status gives empty text.
        holder.tvStatus.text =
            if (toTitleCase(recentPaymentModel.status).equals("posted", ignoreCase = true)) "Completed" else toTitleCase(recentPaymentModel.status)

        // Redraws every row, then hands the listener the position and model that were captured
        // when this row was bound.
        holder.itemView.setOnClickListener {
            notifyDataSetChanged()
            recyclerViewItemClickListener?.onItemClick(
                position,
                recentPaymentModel
            )
        }
    }


    fun format(value: Float): String {
        return String.format("%.2f", value)
    }

    /**
     * Uses the default locale, so the decimal separator follows the device settings.
     */
    private fun format(value: Double): String {
        return String.format("%.2f", value)
    }

    override fun getItemCount(): Int {
        return caxTonTransactionListModels.size
    }

    class CaxTonTransactioListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvFromAccount: TextView = itemView.findViewById(R.id.tvFromAccount)
        val tvFees: TextView = itemView.findViewById(R.id.tvFees)
        val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        val tvCategory: TextView = itemView.findViewById(R.id.tvCategory)

    }

    /**
     * Returns "" for null or whitespace-only input; otherwise it lowercases with the default
     * locale and capitalises the first letter of each word.
     */
    fun toTitleCase(input: String?): String {
        if (input == null) return ""
        // Trims control characters and spaces (code points up to U+0020)
        var cleaned = input.trim { it <= ' ' }
        if (cleaned.isEmpty()) return ""
        cleaned = cleaned.lowercase(Locale.getDefault())

        val builder = StringBuilder()
        var capitalizeNext = true
        for (c in cleaned.toCharArray()) {
            // Space characters, tabs and newlines each become a single space and mark the next
            // letter for capitalisation.
            if (!Character.isSpaceChar(c) && c != '\t' && c != '\n') {
                if (capitalizeNext) {
                    builder.append(Character.toTitleCase(c))
                    capitalizeNext = false
                } else {
                    builder.append(c)
                }
            } else {
                builder.append(' ')
                capitalizeNext = true
            }
        }
        // Collapses the runs of spaces that repeated whitespace leaves behind into a single space.
        return builder.toString().replace("\\s+".toRegex(), " ")
    }
}
