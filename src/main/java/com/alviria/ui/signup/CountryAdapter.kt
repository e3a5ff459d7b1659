package com.alviria.ui.signup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.Country
import com.alviria.utils.loadImage
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toNonNullString

/**
 * Rows of the sign-up pick-lists shown in popup_select_country: countries (BasicDetail,
 * BasicDetailAddress, selected by id) and business types (BusinessDetail, selected by name, sent as
 * Country rows). The row matching [selected] by id or by name is highlighted; a tap reports the row's
 * view, position and item.
 */
class CountryAdapter(
    private val countries: List<Country>,
    private val selected: String,
    private val onItemClicked: (View, Int, Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.raw_country_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        holder.txtCountryName.text = country.name.toNonNullString()
        // Business types carry no image, so the flag is shown only when there is one.
        if (country.image.toNonNullString() != "") {
            holder.imgCountry.visibility = View.VISIBLE
            holder.imgCountry.loadImage(country.image.toNonNullString(), R.mipmap.ic_united_kingdom, R.mipmap.ic_united_kingdom)
        } else {
            holder.imgCountry.visibility = View.GONE
        }
        val isSelected = selected != "" && (selected == country.id || selected == country.name)
        holder.txtCountryName.setTextColor(
            ContextCompat.getColor(holder.itemView.context, if (isSelected) R.color.color_primary else R.color.black)
        )
        holder.itemView.setSafeOnClickListener {
            onItemClicked(holder.itemView, holder.bindingAdapterPosition, country)
        }
    }

    override fun getItemCount(): Int = countries.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgCountry: ImageView = itemView.findViewById(R.id.imgCountry)
        val txtCountryName: TextView = itemView.findViewById(R.id.txtCountryName)
    }
}
