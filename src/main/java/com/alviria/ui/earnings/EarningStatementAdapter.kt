/*
 * Binds a list of merchant statements into RecyclerView rows that show a date range and offer view
 * and download actions. onCreateViewHolder inflates raw_earning_statement, and the inner
 * ViewHolder looks up its row views once. onBindViewHolder then fills in the date text and
 * connects the row's taps to the three callbacks passed to the constructor, each of which receives
 * the statement and its position. statementList is a public var, so a caller that replaces it has
 * to notify the adapter so that getItemCount and binding agree.
 */
package com.alviria.ui.earnings

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.MerchantStatement
import com.alviria.utils.MMMDD
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import com.alviria.utils.toNonNullString
import com.alviria.utils.yyyy

class EarningStatementAdapter(context: Context?, var statementList: List<MerchantStatement>, var onItemClicked: (MerchantStatement, Int) -> Unit, var onViewStatementClicked: (MerchantStatement, Int) -> Unit,
    var onDownloadStatementClicked: (MerchantStatement, Int) -> Unit) :
    RecyclerView.Adapter<EarningStatementAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return ViewHolder(mInflater.inflate(R.layout.raw_earning_statement, parent, false))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e("onBindViewHolder ", "onBindViewHolder $position")

        // An empty from_date leaves txtDate blank. to_date is only read when from_date is
        // present.
        holder.txtDate.text = ""
        if (statementList[position].from_date.toNonNullString() != "")
        {
            // Any non-empty from_date must be a string toCal can convert: a null result makes the
            // !! throw during binding.
            var dateString = statementList[position].from_date!!.toCal()!!.toAny(MMMDD)

            if (statementList[position].to_date.toNonNullString() != "") {
                // This produces "<from MMMDD> - <to MMMDD>, <to yyyy>", so the year comes only
                // from to_date. Without to_date the start date appears alone, with no year.
                dateString =
                    "$dateString - ${
                        statementList[position].to_date!!.toCal()!!
                            .toAny(MMMDD)
                    }, ${statementList[position].to_date!!.toCal()!!.toAny(yyyy)}"
            }
            holder.txtDate.text = dateString.toString()
        }
        holder.img_download.setSafeOnClickListener {
            // The download image and the download text both call the same callback, with the
            // position this row was bound at.
            onDownloadStatementClicked.invoke(statementList[position], position)
        }

        holder.txt_download.setSafeOnClickListener {
            onDownloadStatementClicked.invoke(statementList[position], position)
        }

        holder.txt_view.setSafeOnClickListener {
            onViewStatementClicked.invoke(statementList[position], position)
        }
        holder.img_view.setSafeOnClickListener {
            onViewStatementClicked.invoke(statementList[position], position)
        }


        // A tap on the row outside the action views goes to onItemClicked instead of the view or
        // download callbacks.
        holder.itemView.setSafeOnClickListener {
            onItemClicked.invoke(statementList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return statementList.size
    }

    /**
     * Holds the row's date text and its view and download image and text, found once per holder so
     * that each bind reuses them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var txtDate: TextView = itemView.findViewById(R.id.txt_date)
        var img_view: ImageView = itemView.findViewById(R.id.img_view)
        var txt_download: TextView = itemView.findViewById(R.id.txt_download)
        var txt_view: TextView = itemView.findViewById(R.id.txt_view)
        var img_download: ImageView = itemView.findViewById(R.id.img_download)

        override fun onClick(view: View) {

        }

        init {
            itemView.setOnClickListener(this)
        }
    }


}
