package com.alviria.ui.baas_banking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.alviria.R
import com.alviria.data.model.BankDetail
import com.alviria.utils.toNonNullString

/**
 * Dropdown of a payee's bank accounts. Each label is the holder name and the masked number,
 * e.g. "Jane Doe • XXXX1234", the same text the dialogs put in the field for the preselected
 * account.
 */
class BankAccountSpinnerAdapter(context: Context, private val accounts: List<BankDetail>) :
    ArrayAdapter<BankDetail>(context, 0, accounts) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindLabel(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindLabel(position, convertView, parent)
    }

    private fun bindLabel(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_dropdown, parent, false)
        val account = accounts[position]
        view.findViewById<TextView>(R.id.text1).text =
            "${account.account_holder_name.toNonNullString()} • XXXX${account.last4.toNonNullString()}"
        return view
    }
}
