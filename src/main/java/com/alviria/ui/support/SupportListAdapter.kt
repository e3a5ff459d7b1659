/*
 * Renders a list of IdentificationModel items as rows with a title, a subtitle and an image, and
 * passes row taps to onItemClicked with the item and its index. onCreateViewHolder inflates a row
 * through view binding. onBindViewHolder binds that same layout again onto the recycled item view
 * and fills it from the list entry at the given position. The row count is always the list size.
 */
package com.alviria.ui.support

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.RawSupportListBinding
import com.alviria.utils.setSafeOnClickListener

class SupportListAdapter(
    context: Context, val supportList: List<IdentificationModel>,
    var onItemClicked: (data: IdentificationModel, position: Int) -> Unit
) : RecyclerView.Adapter<SupportListAdapter.ViewHolder>() {

    /**
     * Holds whichever row binding was created or bound last, so it does not stand for any one row.
     */
    private lateinit var supportListBinding: RawSupportListBinding
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    // inflates the row layout when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        supportListBinding = RawSupportListBinding.inflate(mInflater)
        return ViewHolder(supportListBinding.root)
    }

    // binds the data to the Views in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding onto holder.itemView gives access to the views of the row being reused, not the
        // row inflated most recently.
        supportListBinding = RawSupportListBinding.bind(holder.itemView)
        supportListBinding.txtTitle.text = supportList[position].title
        supportListBinding.txtSubTitle.text = supportList[position].subTitle
        supportListBinding.imgSupport.setImageResource(supportList[position].imageId)

        //onItemClicked unit function
        holder.itemView.setSafeOnClickListener {
            // The position is captured when the row is bound, so the callback gets the index the
            // row had at its last bind.
            onItemClicked(supportList[position], position)
        }
    }


    // total number of rows
    override fun getItemCount(): Int {
        // An empty list gives zero rows, so no click callback can fire.
        return supportList.size
    }

    // stores Views that can be reused
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {

        }
    }
}
