/*
 * Turns a fixed list of menu entries into RecyclerView rows. onCreateViewHolder inflates one row
 * binding per holder, onBindViewHolder fills that row from menuList and wires its tap, and
 * getItemCount limits positions to the list size.
 */
package com.alviria.ui.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.RawMenuListBinding
import com.alviria.utils.setSafeOnClickListener

/**
 * The menu entries: an icon and a title per row. A tap passes the entry and its position to
 * [onItemClicked], which dispatches on the title.
 */
class MenuListAdapter(
    context: Context,
    val menuList: List<IdentificationModel>,
    var onItemClicked: (IdentificationModel, Int) -> Unit
) : RecyclerView.Adapter<MenuListAdapter.ViewHolder>() {

    /**
     * Built once from the constructor context and reused for every row that onCreateViewHolder
     * inflates.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RawMenuListBinding.inflate(mInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = menuList[position]
        holder.binding.txtTitle.text = item.title
        holder.binding.imgMenu.setImageResource(item.imageId)
        holder.binding.root.setSafeOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so a row that
            // has moved since binding reports where it is now. NO_POSITION means the holder is no
            // longer tied to an item, and the tap is ignored.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onItemClicked(menuList[at], at)
        }
        // Applies the pending binding changes now rather than on the next frame, so the row shows
        // this item's values at once.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = menuList.size

    class ViewHolder(val binding: RawMenuListBinding) : RecyclerView.ViewHolder(binding.root)
}
