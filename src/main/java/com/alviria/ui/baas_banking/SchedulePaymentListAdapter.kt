/*
 * Shows scheduled payments as rows in a RecyclerView, reusing the transaction row layout.
 * onCreateViewHolder inflates a row, and the view holder looks up its child views once.
 * onBindViewHolder then fills the row for one position: payee, arrival date, source account, a
 * coloured status chip and a signed pound amount. notifyList swaps the whole list and redraws
 * every row. Two optional listeners receive the position and model when a row or its delete icon
 * is tapped.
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
import com.alviria.data.model.SchedulePaymentModel
import com.alviria.ui.base.Application
import com.alviria.utils.CommonFunctions
import com.alviria.utils.RecyclerViewItemClickListener
import com.alviria.utils.Validators
import com.alviria.utils.format
import com.alviria.utils.toNonNullString
import com.alviria.utils.toTitleCase

class SchedulePaymentListAdapter(
    private var schedulePaymentList: ArrayList<SchedulePaymentModel>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?,
    private val deleteItemClickListener: RecyclerViewItemClickListener?
) :
    RecyclerView.Adapter<SchedulePaymentListAdapter.FinancialAccountsAdapterViewHolder>() {

    /**
     * Stores the caller's list reference itself, so later binds, getItemCount and currentList all
     * read that same object; then redraws every row.
     */
    fun notifyList(schedulePaymentList: ArrayList<SchedulePaymentModel>) {
        this.schedulePaymentList = schedulePaymentList
        notifyDataSetChanged()
    }

    /**
     * Returns the list the adapter binds from, not a copy.
     */
    val currentList: ArrayList<SchedulePaymentModel>
        get() {
            return schedulePaymentList
        }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): FinancialAccountsAdapterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val adapterLayoutView = layoutInflater.inflate(R.layout.item_baas_transaction, parent, false)
        return FinancialAccountsAdapterViewHolder(adapterLayoutView)
    }


    override fun onBindViewHolder(
        viewHolder: FinancialAccountsAdapterViewHolder, position: Int,
    ) {
        val schedulePaymentModel = schedulePaymentList[position]

        // Fixed label for every row, written on each bind over whatever the shared layout shows.
        viewHolder.txtFrom.text = "To"

        Application.instance.currencySymbol
        viewHolder.tvDescription.text = toNonNullString(
            schedulePaymentModel.financial_account?.financial_addresses?.account_holder_name
        ) + " / " + toNonNullString(
            schedulePaymentModel.financial_account?.metadata?.nickname
        )

        // Each optional row sets visibility in both branches because a recycled row keeps the
        // state left by its previous item. The date uses the pattern dd MMM, yyyy.
        if (toNonNullString(schedulePaymentModel.arrival_date) != "") {
            viewHolder.tvDate.visibility = View.VISIBLE
            viewHolder.tvDate.text = CommonFunctions.formatTimestamp(
                toNonNullString(schedulePaymentModel.arrival_date),
                "dd MMM, yyyy"
            )
        } else {
            viewHolder.tvDate.visibility = View.GONE
        }

        // Hidden when the linked bank account or its holder name yields an empty string.
        if (toNonNullString(schedulePaymentModel.bank_account?.account_holder_name) != "") {
            viewHolder.tvFromAccount.visibility = View.VISIBLE
            viewHolder.tvFromAccount.text =
                toNonNullString(schedulePaymentModel.bank_account?.account_holder_name)
        } else {
            viewHolder.tvFromAccount.visibility = View.GONE
        }
        val status = toNonNullString(schedulePaymentModel.status)
        viewHolder.tvStatus.text = toTitleCase(
            schedulePaymentModel.status
        )
        // Status matching ignores case. Pending or processing gets the _ffedd5 tint with _c2410c
        // text. Failed or cancelled gets red with white text, and success gets green with white
        // text. Any other value, including an empty one, falls to grey with white text.
        if (!Validators.isNullOrEmpty(status) && (status.lowercase() == "pending" ||
                    status.lowercase() == "processing")
        ) {
            viewHolder.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                viewHolder.tvStatus.context,
                R.color._ffedd5
            )
            viewHolder.tvStatus.setTextColor(
                ContextCompat.getColor(
                    viewHolder.tvStatus.context,
                    R.color._c2410c
                )
            )
        } else if (!Validators.isNullOrEmpty(status) && (status.lowercase() == "failed" ||
                    status.lowercase() == "cancelled")
        ) {
            viewHolder.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                viewHolder.tvStatus.context,
                R.color.red
            )
            viewHolder.tvStatus.setTextColor(
                ContextCompat.getColor(
                    viewHolder.tvStatus.context,
                    R.color.white
                )
            )
        } else if (!Validators.isNullOrEmpty(status)) {
            if (status.lowercase() == "success") {
                viewHolder.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                    viewHolder.tvStatus.context,
                    R.color.green
                )
                viewHolder.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.tvStatus.context,
                        R.color.white
                    )
                )
            } else {
                viewHolder.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                    viewHolder.tvStatus.context,
                    R.color.grey
                )
                viewHolder.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.tvStatus.context,
                        R.color.white
                    )
                )
            }
        } else {
            viewHolder.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                viewHolder.tvStatus.context,
                R.color.grey
            )
            viewHolder.tvStatus.setTextColor(
                ContextCompat.getColor(
                    viewHolder.tvStatus.context,
                    R.color.white
                )
            )
        }


        if (!Validators.isNullOrEmpty(schedulePaymentModel.amount)) {
            val balance: Double = toNonNullString(schedulePaymentModel.amount).toDouble()
            if (balance <= 0) {
                if (toNonNullString(schedulePaymentModel.amount).replace(
                        "-", ""
                    ).toDouble() == 0.0
                ) {
                    viewHolder.tvAmount.text = "£0.00"
                } else {
                    val balanceString =
                        format(
                            toNonNullString(schedulePaymentModel.amount).replace("-", "")
                                .toDouble()
                                .toFloat()
                        )
                    viewHolder.tvAmount.text = "-£" + balanceString
                }
            } else {
                val formatAmount =
                    "£" + format(balance.toFloat())
                viewHolder.tvAmount.text = formatAmount
            }
        } else {
            viewHolder.tvAmount.text = "£0.00"
        }

        // Set on every bind so recycled rows always hide the category and show the delete icon and
        // status chip.
        viewHolder.tvCategory.visibility = View.GONE
        viewHolder.imgDelete.visibility = View.VISIBLE
        viewHolder.tvStatus.visibility = View.VISIBLE

        // Redraws all rows, then hands the listener, if one is set, the position captured at bind
        // time together with that row's model.
        viewHolder.itemView.setOnClickListener {
            notifyDataSetChanged()
            recyclerViewItemClickListener?.onItemClick(
                position,
                schedulePaymentModel as Any?
            )
        }

        // Only forwards the position and model. Removing the item and refreshing the list are left
        // to the listener, for example through notifyList.
        viewHolder.imgDelete.setOnClickListener {
            deleteItemClickListener?.onItemClick(
                position,
                schedulePaymentModel as Any?
            )
        }
    }

    override fun getItemCount(): Int {
        return schedulePaymentList.size
    }

    /**
     * Looks up each child view once per inflated row so binds reuse the references. Every id must
     * exist in item_baas_transaction, because a null result from findViewById fails when assigned
     * to these non-null properties.
     */
    class FinancialAccountsAdapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
        val tvCategory: TextView = itemView.findViewById(R.id.tvCategory)
        val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvFromAccount: TextView = itemView.findViewById(R.id.tvFromAccount)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val txtFrom: TextView = itemView.findViewById(R.id.txtFrom)
    }

}
