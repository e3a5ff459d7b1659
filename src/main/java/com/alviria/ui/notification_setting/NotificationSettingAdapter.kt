/*
 * Renders the notification list as two row kinds chosen by each model's notificationTypeType: 1
 * inflates the header layout, and any other value inflates the body layout with a switch.
 * getItemViewType passes that value to onCreateViewHolder, and onBindViewHolder checks the
 * holder's type again to cast it and fill the title, plus the switch state for body rows. Every
 * row click goes to onItemClicked with its model; the adapter never changes isChecked itself.
 */
package com.alviria.ui.notification_setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.NotificationSettingModel

class NotificationSettingAdapter(
    context: Context,
    var notificationSettingList : List<NotificationSettingModel>,
    var onItemClicked : (NotificationSettingModel)-> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater

    /**
     * Replaces the whole list and redraws all rows.
     */
    fun updateData(notificationSettingList: List<NotificationSettingModel>) {
        this.notificationSettingList = notificationSettingList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val v = mInflater.inflate(R.layout.notification_setting_list_header, parent, false)
            HeaderViewHolder(v)
        } else {
            val v = mInflater.inflate(R.layout.notification_setting_body, parent, false)
            BodyViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 1) {
            val headerViewHolder = holder as HeaderViewHolder
            headerViewHolder.txtTitle.text = notificationSettingList[position].title
            // Captures the position at bind time; this replaces the listener the holder set in its
            // init block.
            headerViewHolder.itemView.setOnClickListener {
                onItemClicked(notificationSettingList[position])
            }
        } else {
            val bodyViewHolder = holder as BodyViewHolder
            bodyViewHolder.txtTitle.text = notificationSettingList[position].title
            // Set from the model on every bind because holders are recycled across rows.
            bodyViewHolder.switchTitle.isChecked = notificationSettingList[position].isChecked
            holder.itemView.setOnClickListener {
                onItemClicked(notificationSettingList[position])

            }
        }
    }

    override fun getItemCount(): Int {
        return notificationSettingList.size
    }

    override fun getItemViewType(position: Int): Int {
        return  notificationSettingList[position].notificationTypeType
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var txtTitle: TextView

        override fun onClick(v: View) {}

        init {
            // Views are looked up once per holder and reused on each bind.
            txtTitle = itemView.findViewById<TextView>(R.id.txt_title)

            itemView.setOnClickListener(this)
        }
    }

    inner class BodyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var txtTitle: TextView
        var switchTitle: SwitchCompat

        override fun onClick(v: View) {}

        init {
            txtTitle = itemView.findViewById<TextView>(R.id.txt_title)
            switchTitle = itemView.findViewById<SwitchCompat>(R.id.switch_title)

            itemView.setOnClickListener(this)
        }
    }

    init {
        mInflater = LayoutInflater.from(context)
    }
}
