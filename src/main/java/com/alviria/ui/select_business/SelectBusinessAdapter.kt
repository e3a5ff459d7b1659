/*
 * Lists businesses as rows with a radio button and a name, and lets the user pick one. The choice
 * is held as selectedMerchantBusinessId, and each bind checks only the row whose business id
 * equals it. A row click stores that id, rebinds all rows, checks the clicked button and passes
 * the business and its position to onItemClicked. updateBusinessId changes the id without
 * notifying, so the change shows only on rows bound after it.
 */
package com.alviria.ui.select_business

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.SelectedBusiness
import com.alviria.utils.toNonNullString

class SelectBusinessAdapter(context: Context?,
                            var selectBusinessList: MutableList<SelectedBusiness>,
                            var onItemClicked:(SelectedBusiness,Int)->Unit):
        RecyclerView.Adapter<SelectBusinessAdapter.ViewHolder>(){
    private val mInflater:LayoutInflater = LayoutInflater.from(context)
    var selectedMerchantBusinessId : String = ""
    /**
     * This holds the button checked by the last click. It is unchecked on the next click, so the
     * old check clears at once, before the rebind runs.
     */
    private var checkedRadioButton: RadioButton? = null
    fun updateBusinessId(businessId:String){
        selectedMerchantBusinessId=businessId
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectBusinessAdapter.ViewHolder {
        val view: View = mInflater.inflate(R.layout.raw_select_business, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: SelectBusinessAdapter.ViewHolder, position: Int) {
        try {
            val business = selectBusinessList[position]
            // The checked state is written on every bind, so a recycled row never keeps a check
            // from the business it showed before.
            val isChecked=selectedMerchantBusinessId==business.id
            holder.rbMerchantRestaurant!!.isChecked=isChecked
            holder.tvMerchantRestaurant!!.text=business.name
            // This listener replaces the no-op one that the ViewHolder sets in init, so row clicks
            // run this code.
            holder.itemView.setOnClickListener {
                selectedMerchantBusinessId = business.id.toNonNullString()
                // This rebinds every row against the new id, which unchecks the previously chosen
                // row. The position sent to the callback is the one captured when this row was
                // bound.
                notifyDataSetChanged()
                checkedRadioButton?.isChecked = false
                checkedRadioButton = holder.rbMerchantRestaurant
                holder.rbMerchantRestaurant!!.isChecked = true
                onItemClicked.invoke(business,position)
            }

        }catch (e:Exception){e.printStackTrace()}
    }

    override fun getItemCount(): Int {
        return selectBusinessList.size
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView),View.OnClickListener{
        var tvMerchantRestaurant: TextView?=itemView.findViewById(R.id.tvMerchantRestaurant)
        var rbMerchantRestaurant: RadioButton? =itemView.findViewById(R.id.rbMerchantRestaurant)
        init { itemView.setOnClickListener(this) }
        override fun onClick(view: View) {}
    }
}
