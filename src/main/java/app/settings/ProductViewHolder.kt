/*
 * Inflates a product item layout into a RecyclerView holder and shows a product's title; bind
 * assumes the inflated root view is a TextView.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds

class ProductViewHolder (
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(LayoutIds.itemProduct, parent, false)
) {

    fun bind(product: Product) {
        val textView = itemView as TextView
        textView.text = product.title
    }

}
