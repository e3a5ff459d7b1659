/*
 * Fills a spinner with payee names. The closed view and the open list share one binder and the
 * same item_dropdown row.
 */
package com.alviria.ui.baas_banking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.alviria.R
import com.alviria.data.model.MyPayeModel
import com.alviria.utils.toNonNullString

/**
 * Dropdown of payees (beneficiaries) for attaching a bank account; each label is the payee's
 * display name.
 */
class MyPayeeSpinnerAdapter(context: Context, private val payees: List<MyPayeModel>) :
    ArrayAdapter<MyPayeModel>(context, 0, payees) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindLabel(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindLabel(position, convertView, parent)
    }

    private fun bindLabel(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused, with only its text replaced. A new row is inflated without
        // attaching, because the spinner adds it to the parent itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_dropdown, parent, false)
        view.findViewById<TextView>(R.id.text1).text = payees[position].display_name.toNonNullString()
        return view
    }
}
