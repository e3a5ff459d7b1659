package com.alviria.ui.caxton_module

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner adapter of the evidence types: each row shows the entry's name, both in the closed
 * spinner and in the drop-down (whose row layout the caller sets with setDropDownViewResource).
 */
class TransactionReasonAdapter(context: Context, private val reasons: List<TransactionReasonModel>) :
    ArrayAdapter<TransactionReasonModel>(context, android.R.layout.simple_spinner_item, reasons) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        (view as? TextView)?.text = reasons[position].name
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        (view as? TextView)?.text = reasons[position].name
        return view
    }
}
