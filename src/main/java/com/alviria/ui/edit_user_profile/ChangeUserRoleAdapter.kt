/*
 * Shows a list of user roles in a RecyclerView, marking a chosen role with a visible check image
 * and primary-coloured text, and reports taps to a caller-supplied callback. A row counts as
 * chosen when its UserRole has isSelected set or when its id matches selectedRole ignoring case.
 * updateSelectdName replaces selectedRole and rebinds every row, while a tap stores the row's id
 * in selectedRole without rebinding.
 */
package com.alviria.ui.edit_user_profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.UserRole
import com.alviria.utils.toNonNullString

class ChangeUserRoleAdapter(
    val roleList: ArrayList<UserRole>,
    var selectedRole: String?,
    val onItemClick: (View, position: Int, roleData: UserRole) -> Unit
) :
    RecyclerView.Adapter<ChangeUserRoleAdapter.CountryViewHolder>() {

    /**
     * Replaces the id that rows are compared against and rebinds the whole list so the check image
     * moves to the newly chosen row.
     */
    fun updateSelectdName(selectedRole: String) {
        this.selectedRole = selectedRole
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val countryView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_user_role, parent, false)
        return CountryViewHolder(countryView)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {

        val roleData = roleList[position]
        holder.tvCountry.text = roleData.name
        // The model's own isSelected flag is checked first, so a flagged row shows as chosen even
        // when its id differs from selectedRole.
        if (roleData.isSelected) {
            holder.ivSelect.visibility = View.VISIBLE
            holder.tvCountry.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_primary
                )
            )
        } else if (selectedRole.toNonNullString() != "" && roleData.id.equals(
                selectedRole,
                true
            )
        ) {
            // Reached when selectedRole is non-empty and equals this row's id case-insensitively;
            // for example, selectedRole "2" highlights the row whose id is "2".
            holder.ivSelect.visibility = View.VISIBLE
            holder.tvCountry.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_primary
                )
            )
        } else {
            // Unchosen rows reset both visibility and colour, because a recycled holder otherwise
            // keeps the styling of the row it showed before.
            holder.ivSelect.visibility = View.GONE
            holder.tvCountry.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.grey_dark
                )
            )
        }
        // The listener captures this bind's position and roleData, so each row reports its own
        // item. selectedRole changes here, but the highlight only moves on the next rebind.
        holder.llCountry.setOnClickListener { view ->
            selectedRole = roleData.id
            onItemClick(view, position, roleData)
        }
    }

    override fun getItemCount(): Int {
        return roleList.size
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the layout again.
     */
    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llCountry: LinearLayout = itemView.findViewById(R.id.llCountry)
        val tvCountry: TextView = itemView.findViewById(R.id.tvCountry)
        val ivSelect: ImageView = itemView.findViewById(R.id.ivSelect)
        val view: View = itemView.findViewById(R.id.view)
    }
}
