package com.alviria.custom_view.carouselview

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of a [CarouselView]. Holds the carousel's items (real items and [EmptySampleModel]
 * placeholders may be mixed; subclasses tell them apart in getItemViewType) and leaves creating
 * and binding the cards to the subclass.
 */
abstract class CarouselAdapter : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    private val items: MutableList<Any> = ArrayList()

    open class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** The items shown, in order. */
    fun getItems(): MutableList<Any> = items

    /** Replaces every item and redraws the carousel. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<Any>) {
        val snapshot = ArrayList(newItems)
        items.clear()
        items.addAll(snapshot)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
