/*
 * RecyclerView adapter that binds each ProductModel to a raw_product_list row, showing the name, a
 * pound-prefixed price and the first image's thumbnail. The list is a public var that callers
 * replace and then notify, and each row click is passed to onItemClicked with the item and its
 * position.
 */
package com.alviria.ui.purchase.product_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alviria.R
import com.alviria.data.model.ProductModel
import com.alviria.utils.loadImageWithoutCircleCrop
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toNonNullString

class ProductListAdapter(
    context: Context?,
    var productList: List<ProductModel>,
    var onItemClicked: (ProductModel, Int) -> Unit
) :
    RecyclerView.Adapter<ProductListAdapter.ViewHolder?>() {

    private val mInflater: LayoutInflater

    init {
        // The inflater comes from the context given at construction and is reused for every row.
        mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.raw_product_list, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.txt_product_name.text = productList[position].name

        // The amount's string form follows the pound sign, so an amount of 12 shows as "£12".
        holder.txt_price.text = "£" + productList[position].amount

        // A thumbnail is loaded only when productImage is non-null and non-empty, using the first
        // entry. Otherwise the image view is left unchanged.
        productList[position].productImage?.let {
            if (it.isNotEmpty()) {

                holder.img_product.loadImageWithoutCircleCrop(
                    it[0].thumb_url.toNonNullString()
                )
            }
        }

        holder.itemView.setSafeOnClickListener {
            // The item is read from productList when the click happens, using the position
            // captured at bind time.
            onItemClicked.invoke(productList[position], position)
        }

    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Looks up the row's views by id once, when the holder is created, and keeps them for reuse on
     * every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        var txt_product_name: TextView = itemView.findViewById(R.id.txt_product_name)
        var txt_price: TextView = itemView.findViewById(R.id.txt_price)
        var img_product: ImageView = itemView.findViewById(R.id.img_product)
        var mainConst: ConstraintLayout = itemView.findViewById(R.id.const_main)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {

        }
    }

}
