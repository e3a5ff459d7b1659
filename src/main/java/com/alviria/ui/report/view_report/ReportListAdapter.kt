package com.alviria.ui.report.view_report

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.ui.base.MainActivity
import com.alviria.utils.format
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toNonNullString
import com.kodmap.library.kmrecyclerviewstickyheader.KmHeaderItemDecoration
import com.kodmap.library.kmrecyclerviewstickyheader.KmStickyListener

/**
 * Lists card, cash and payout transactions as the repositories deliver them: day header rows
 * (viewType 1, the day's text in dateHeader or transaction_date_time) each followed by that day's rows.
 *
 * Card amounts come in minor units (pence) and are shown divided by 100; cash amounts
 * ([isCashTransactionUpdate] true) are already in pounds. With [isStuck] the day header of the
 * rows at the top stays pinned. With the archive display on, each row shows a tick box whose
 * state is kept in the row's `checked` and reported through [onArchiveClick]. The search
 * [getFilter] keeps the rows whose id, reference, description, email, card number or amount
 * contain the query, with their day headers.
 */
class ReportListAdapter(
    private val context: Context,
    var reportList: ArrayList<MerchantCardTransaction>,
    private val isAdmin: Boolean = false,
    private val isStuck: Boolean = false,
    private val item: (MerchantCardTransaction) -> Unit = {},
    private val onClickReport: (MerchantCardTransaction) -> Unit = {},
    private val onItemClick: (MerchantCardTransaction) -> Unit = {},
    private val onArchiveClick: (MerchantCardTransaction) -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable, KmStickyListener {

    /** The rows shown: [reportList] narrowed by the last search query. */
    var reportListFiltered: ArrayList<MerchantCardTransaction> = ArrayList(reportList)
        private set

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var displayArchive = isAdmin
    private var isCashTransaction = false
    private var query: String = ""

    /** Shows or hides the archive tick box on every row. */
    @SuppressLint("NotifyDataSetChanged")
    fun setDisplayArchive(display: Boolean) {
        displayArchive = display
        if (!display) reportList.forEach { it.checked = false }
        notifyDataSetChanged()
    }

    /** Tells whether the rows are cash transactions, whose amounts are not in minor units. */
    @SuppressLint("NotifyDataSetChanged")
    fun isCashTransactionUpdate(isCash: Boolean) {
        isCashTransaction = isCash
        notifyDataSetChanged()
    }

    /**
     * Replaces the rows (each page request returns every row up to its size). Rows whose id is
     * in [archiveSelectList] come back ticked, so a reload keeps the selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        list: List<MerchantCardTransaction>,
        archiveSelectList: List<String> = emptyList()
    ) {
        reportList = ArrayList(list)
        reportList.forEach { it.checked = it.viewType != HEADER && archiveSelectList.contains(it.id.toNonNullString()) }
        reportListFiltered = applyQuery(reportList, query)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        if (reportListFiltered[position].viewType == HEADER) HEADER else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) HeaderHolder(mInflater.inflate(R.layout.item_report_header, parent, false))
        else RowHolder(mInflater.inflate(R.layout.raw_report_list, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = reportListFiltered[position]
        if (holder is HeaderHolder) {
            holder.txtHeader.text = headerText(row)
            return
        }
        holder as RowHolder
        val currency = MainActivity.currencySymbol
        val amount = if (isCashTransaction) row.amount else row.amount / 100
        val outgoing = !isCashTransaction && (row.reporting_category == "refund" ||
                row.reporting_category == "transfer" || row.reporting_category == "payout" || amount < 0)
        holder.txtAmount.text =
            (if (outgoing) "-" else "+") + currency + format(amount.toString().replace("-", "").toFloat())
        holder.txtAmount.setTextColor(
            ContextCompat.getColor(context, if (outgoing) R.color.red_light else R.color.color_primary)
        )
        holder.imgTransaction.setImageResource(
            if (outgoing) R.drawable.ic_outrgoing_payment else R.drawable.arrow_bottom_right_1
        )
        holder.txtTitle.text = when {
            isCashTransaction -> context.getString(R.string.s8_cash_payment)
            row.card_number.toNonNullString() != "" -> "**** " + row.card_number.toNonNullString()
            row.descriptor.toNonNullString() != "" -> row.descriptor.toNonNullString()
            else -> row.description.toNonNullString()
        }
        holder.txtSubTitle.text =
            if (isCashTransaction) row.description.toNonNullString() else row.txn_id.toNonNullString()
        holder.txtStatus.text = if (isCashTransaction) context.getString(R.string.s8_approved)
        else (row.reporting_category ?: row.status).toNonNullString().replaceFirstChar { it.uppercase() }

        holder.checkArchive.setOnCheckedChangeListener(null)
        holder.checkArchive.visibility = if (displayArchive) View.VISIBLE else View.GONE
        holder.checkArchive.isChecked = row.checked
        holder.checkArchive.setOnCheckedChangeListener { _, isChecked ->
            row.checked = isChecked
            onArchiveClick(row)
        }
        holder.itemView.setSafeOnClickListener {
            item(row)
            onClickReport(row)
            onItemClick(row)
        }
    }

    override fun getItemCount(): Int = reportListFiltered.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (isStuck) recyclerView.addItemDecoration(KmHeaderItemDecoration(this))
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val filtered = applyQuery(reportList, constraint?.toString().orEmpty())
            results.values = Pair(constraint?.toString().orEmpty(), filtered)
            results.count = filtered.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val value = results?.values as? Pair<String, ArrayList<MerchantCardTransaction>> ?: return
            query = value.first
            reportListFiltered = value.second
            notifyDataSetChanged()
        }
    }

    /** The rows matching [text] (all rows when blank), each day header kept before its rows. */
    private fun applyQuery(list: List<MerchantCardTransaction>, text: String): ArrayList<MerchantCardTransaction> {
        val q = text.trim().lowercase()
        if (q.isEmpty()) return ArrayList(list)
        val out = ArrayList<MerchantCardTransaction>()
        var pendingHeader: MerchantCardTransaction? = null
        for (row in list) {
            if (row.viewType == HEADER) {
                pendingHeader = row
                continue
            }
            val amount = if (isCashTransaction) row.amount else row.amount / 100
            val fields = listOf(
                row.id, row.txn_id, row.description, row.descriptor, row.email, row.card_number,
                row.reporting_category, format(amount.toString().replace("-", "").toFloat())
            )
            if (fields.any { it.toNonNullString().lowercase().contains(q) }) {
                pendingHeader?.let { out.add(it) }
                pendingHeader = null
                out.add(row)
            }
        }
        return out
    }

    // sticky header: the header of a row is the nearest header row above it
    override fun getHeaderPositionForItem(itemPosition: Int?): Int {
        var position = itemPosition ?: 0
        while (position > 0 && !isHeader(position)) position--
        return position
    }

    override fun getHeaderLayout(headerPosition: Int?): Int = R.layout.item_report_header

    override fun bindHeaderData(header: View?, headerPosition: Int?) {
        val position = headerPosition ?: return
        if (position !in reportListFiltered.indices) return
        header?.findViewById<TextView>(R.id.txt_header)?.text = headerText(reportListFiltered[position])
    }

    private fun headerText(row: MerchantCardTransaction) = (row.dateHeader ?: row.transaction_date_time).toNonNullString()

    override fun isHeader(itemPosition: Int?): Boolean {
        val position = itemPosition ?: return false
        return position in reportListFiltered.indices && reportListFiltered[position].viewType == HEADER
    }

    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtHeader: TextView = itemView.findViewById(R.id.txt_header)
    }

    class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgTransaction: ImageView = itemView.findViewById(R.id.img_transaction)
        val txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        val txtSubTitle: TextView = itemView.findViewById(R.id.txt_sub_title)
        val txtAmount: TextView = itemView.findViewById(R.id.txt_amount)
        val txtStatus: TextView = itemView.findViewById(R.id.txt_status)
        val checkArchive: CheckBox = itemView.findViewById(R.id.check_archive)
    }

    companion object {
        private const val HEADER = 1
        private const val ROW = 0
    }
}
