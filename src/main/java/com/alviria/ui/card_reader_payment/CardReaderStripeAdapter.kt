/*
 * Lists Stripe Terminal readers in a RecyclerView with single-choice selection. Each row is keyed
 * by the reader's id, or by its serial number when id is null. The key held in selectedId decides
 * which row is highlighted and checked on bind. Tapping a row stores its key, checks its radio
 * button, rebinds every row through notifyDataSetChanged, then reports the position and reader to
 * onItemListener. updateReaders swaps the whole list and rebinds.
 */
package com.alviria.ui.card_reader_payment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.stripe.stripeterminal.external.models.Reader
import com.alviria.R

class CardReaderStripeAdapter(
    private var context: Context,
    private var cardReaderObjects: List<Reader>,
    private val onItemListener: (Int, Reader) -> Unit
) :
    RecyclerView.Adapter<CardReaderStripeAdapter.ItemViewHolder>() {
    /**
     * Radio button from the last tap, unchecked on the next tap; the full rebind after each tap
     * then resets every button from selectedId anyway.
     */
    private var checkedRadioButton: RadioButton? = null

    /**
     * Key of the chosen reader, compared ignoring case; public so a caller can preselect a reader
     * before rows are bound.
     */
    var selectedId: String? = ""
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Replaces the list reference without diffing, so every visible row is rebound against the
     * current selectedId.
     */
    fun updateReaders(readers: List<Reader>) {
        this.cardReaderObjects = readers
        notifyDataSetChanged()
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardMain: CardView = itemView.findViewById(R.id.card_main)
        var rbItem: RadioButton = itemView.findViewById(R.id.rbItem)
        var tvName: TextView = itemView.findViewById(R.id.tvName)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View = mInflater.inflate(R.layout.item_cardreader, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // An exception while binding is printed and the row keeps whatever it showed before.
        try {
            val reader = cardReaderObjects[position]
            // Key rule: id when present, else serialNumber; the click handler stores a key by the
            // same rule, so it matches here on rebind.
            if (reader.id != null) {
                // Selected row gets the primary background and white text; any other row gets a
                // white background and black text.
                if (selectedId != null && selectedId.equals(reader.id, true)) {
                    holder.cardMain.setCardBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.color_primary
                        )
                    )
                    holder.tvName.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.white
                        )
                    )
                } else {
                    holder.cardMain.setCardBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.white
                        )
                    )
                    holder.tvName.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.black
                        )
                    )
                }
                // Example: selectedId "abc" and reader.id "ABC" compare equal ignoring case, so
                // the button is checked.
                holder.rbItem.isChecked = selectedId != null && selectedId.equals(reader.id, true)
            } else {
                if (selectedId != null && selectedId.equals(reader.serialNumber, true)) {
                    holder.cardMain.setCardBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.color_primary
                        )
                    )
                    holder.tvName.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.white
                        )
                    )
                } else {

                    holder.cardMain.setCardBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.white
                        )
                    )
                    holder.tvName.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.black
                        )
                    )
                }
                holder.rbItem.isChecked =
                    selectedId != null && selectedId.equals(reader.serialNumber, true)
            }
            // Shows the label, falling back to the serial number when no label is set.
            if (reader.label == null) {
                holder.tvName.text = reader.serialNumber
            } else {
                holder.tvName.text = reader.label
            }

            // The listener captures this bind's position and reader; since every tap rebinds all
            // rows, listeners are refreshed with current values.
            holder.itemView.setOnClickListener {
                selectedId = if (reader.id != null) {
                    reader.id
                } else {
                    reader.serialNumber
                }
                if (checkedRadioButton != null) {
                    checkedRadioButton!!.isChecked = false
                }
                checkedRadioButton = holder.rbItem
                holder.rbItem.isChecked = true
                // Rebinding all rows clears the old highlight and draws the new one from
                // selectedId.
                notifyDataSetChanged()
                onItemListener(position, reader)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getItemCount(): Int {
        return cardReaderObjects.size
    }

}
