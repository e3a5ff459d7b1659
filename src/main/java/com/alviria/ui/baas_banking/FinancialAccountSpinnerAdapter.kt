/*
 * Supplies the closed and open views of a spinner that lists financial accounts. Both views
 * inflate item_dropdown, or reuse the recycled view, and label the row with the account holder
 * name. When the account has a nickname, it is appended in parentheses.
 */
package com.alviria.ui.baas_banking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.alviria.R
import com.alviria.data.model.FinancialAccountModel
import com.alviria.utils.Validators
import com.alviria.utils.toNonNullString

class FinancialAccountSpinnerAdapter(context: Context, private val accounts: List<FinancialAccountModel>) :
    ArrayAdapter<FinancialAccountModel>(context, 0, accounts) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled view when one is given, inflating a new one only on first use.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_dropdown, parent, false)
        val currency = accounts[position]
        val textView = view.findViewById<TextView>(R.id.text1)
        // The nickname is appended with no space, so holder X with nickname Savings reads
        // "X(Savings)"; without a nickname the label is the holder name alone, or empty if that
        // name is missing.
        if (!Validators.isNullOrEmpty(currency?.metadata?.nickname.toNonNullString())){
            textView.text = "${currency?.financial_addresses?.account_holder_name.toNonNullString()}(${currency?.metadata?.nickname})"
        }else{
            textView.text = "${currency?.financial_addresses?.account_holder_name.toNonNullString()}"
        }
        return view
    }

    /**
     * The open list uses the same layout and label rules as the closed spinner, so both show the
     * same text.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_dropdown, parent, false)
        val currency = accounts[position]
        val textView = view.findViewById<TextView>(R.id.text1)
        if (!Validators.isNullOrEmpty(currency?.metadata?.nickname.toNonNullString())){
            textView.text = "${currency?.financial_addresses?.account_holder_name.toNonNullString()}(${currency?.metadata?.nickname})"
        }else{
            textView.text = "${currency?.financial_addresses?.account_holder_name.toNonNullString()}"
        }
        return view
    }
}
