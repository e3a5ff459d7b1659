/*
 * Shows a grid of amount-entry keys in a RecyclerView, one cell per AppIntroModel entry. Each cell
 * is shown as a number card, a double-zero key or a delete key, depending on the item's flags. The
 * cell layout is chosen from screenHeight when a holder is created. Every tap passes the item and
 * its adapter position back through onItemClicked, and the caller decides what the tap means.
 */
package com.alviria.ui.card_payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.AppIntroModel

class AmountSelectionAdapter(
    context: Context?,
    val amountSelectionList: List<AppIntroModel>,
    var screenHeight: Int = 0,
    var onItemClicked: (item: AppIntroModel, position: Int) -> Unit
) : RecyclerView.Adapter<AmountSelectionAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    // NOTE : Must inherit from ViewHolder
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var constDouble00: ConstraintLayout = itemView.findViewById(R.id.const_double_00)
        var constDelete: ConstraintLayout = itemView.findViewById(R.id.const_delete)
        var cardNumber: CardView = itemView.findViewById(R.id.card_number)
        var txtDoubleZero: TextView = itemView.findViewById(R.id.txt_double_zero)
        var txtCard: TextView = itemView.findViewById(R.id.txt_card)
        init {
            itemView.setOnClickListener(this)
        }
        override fun onClick(view: View) {
        }
    }

    /**
     * With the default screenHeight of 0 the medium layout is used; a 2400 px screen gets the
     * regular layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Screens up to 2100 px high use the medium key layout
        val view: View = if (screenHeight <= 2100) {
            mInflater.inflate(R.layout.raw_amount_selection_medium, parent, false)
        }else{
            mInflater.inflate(R.layout.raw_amount_selection, parent, false)
        }
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The double-zero flag is checked first, so an item with both flags set shows as the
        // double-zero key.
        if (amountSelectionList[position].isDoubleZero ==true) {
            // Every branch sets all three visibilities because holders are recycled; otherwise a
            // reused cell could keep showing its previous key next to the new one.
            holder.constDouble00.visibility = View.VISIBLE
            holder.constDelete.visibility = View.GONE
            holder.cardNumber.visibility = View.GONE
            holder.txtDoubleZero.text = "00"
        } else if (amountSelectionList[position].isDelete ==true) {
            holder.constDouble00.visibility = View.GONE
            holder.constDelete.visibility = View.VISIBLE
            holder.cardNumber.visibility = View.GONE
        }else{
            // Only number cells set txtCard; for example, a number of 7 shows as "7".
            holder.txtCard.text = amountSelectionList[position].number.toString()
            holder.constDouble00.visibility = View.GONE
            holder.constDelete.visibility = View.GONE
            holder.cardNumber.visibility = View.VISIBLE
        }
        // All three views report the same item and position, and only the visible one can be
        // tapped because GONE views take no touches.
        holder.cardNumber.setOnClickListener {
            onItemClicked(amountSelectionList[position],position)
        }
        holder.constDouble00.setOnClickListener {
            onItemClicked(amountSelectionList[position],position)
        }
        holder.constDelete.setOnClickListener {
            onItemClicked(amountSelectionList[position],position)
        }
    }

    /**
     * An empty list yields an empty grid.
     */
    override fun getItemCount(): Int {
        return amountSelectionList.size
    }

}
