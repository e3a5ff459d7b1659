/*
 * Shows a list of document slots for a counter-dispute. Each slot shows a title and, once a file
 * is set, that file's name. Rows are bound straight from disputeHeaderList by position. A tap on a
 * row passes the item and its position to onItemClicked.
 */
package com.alviria.ui.dispute.counter_dispute_step1

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.IdentificationModel
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toNonNullString

class UploadDocumentListAdapter(context: Context?,
                                val disputeHeaderList: List<IdentificationModel>,
                                var onItemClicked: (item : IdentificationModel,position: Int) -> Unit) :
    RecyclerView.Adapter<UploadDocumentListAdapter.ViewHolder>() {
  /**
   * The inflater is created once from the given context and reused for every row.
   */
  private val mInflater: LayoutInflater = LayoutInflater.from(context)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view: View = mInflater.inflate(R.layout.raw_upload_document_counter, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The listener is set on every bind, so a recycled row calls back with its current item.
    holder.itemView.setSafeOnClickListener {
      onItemClicked.invoke(disputeHeaderList[position],position)
    }
    holder.txtFileTitle.text = disputeHeaderList[position].title.toString()
    // A non-empty file name marks the slot as filled: the name is shown and the button reads
    // "Edit" on grey.
    if (disputeHeaderList[position].fileName.toNonNullString() != "") {
      holder.txtFileName.visibility = View.VISIBLE
      holder.txtFileName.text = disputeHeaderList[position].fileName.toNonNullString()
      holder.txtUpload.backgroundTintList = ContextCompat.getColorStateList(holder.itemView.context, R.color.grey_dark)
      holder.txtUpload.text = "Edit"
    } else {
      // Both branches set visibility, text and tint, because a recycled view keeps whatever the
      // previous row left.
      holder.txtFileName.visibility = View.GONE
      holder.txtUpload.text = "Upload"
      holder.txtUpload.backgroundTintList = ContextCompat.getColorStateList(holder.itemView.context, R.color.color_primary)

    }
  }

  override fun getItemCount(): Int {
    return disputeHeaderList.size
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    var txtFileTitle: TextView = itemView.findViewById(R.id.txt_file_title)
    var txtFileName: TextView = itemView.findViewById(R.id.txt_file_name)
    var txtUpload: TextView = itemView.findViewById(R.id.txt_upload)

    init {
      itemView.setOnClickListener(this)
    }

    override fun onClick(view: View) {

    }
  }
}
