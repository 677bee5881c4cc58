/*
 * Renders an array of Ratio items as a selectable RecyclerView list, showing each item's title and
 * image and highlighting the row at indexSelected. Clicks are not handled here; their positions
 * are forwarded to the OnItemRatioListener. The adapter never changes indexSelected itself, so the
 * caller must update it and rebind for the highlight to move.
 */
package com.ai.imagegenerator.scences.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.imagegenerator.R
import com.ai.imagegenerator.data.model.Ratio
import com.ai.imagegenerator.model.ItemViewHolder

class RatioAdapter(
    var ratio: Array<Ratio>,
    var indexSelected: Int,
    val onItemListener: OnItemRatioListener
) : RecyclerView.Adapter<ItemViewHolder>() {

    interface OnItemRatioListener {
        fun onItemRatioClick(position: Int)
    }

    override fun getItemCount(): Int {
        return ratio.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_ratio, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val view = holder.itemView
        val item = ratio[position]
        view.findViewById<TextView>(R.id.txtRatio).text = item.title
        // Both branches set a background because a recycled holder keeps the previous row's
        // drawable. An indexSelected of -1, or one past the end, highlights no row.
        if (position == indexSelected) {
            view.findViewById<LinearLayoutCompat>(R.id.layoutRatio)
                .setBackgroundResource(R.drawable.bg_prompt_enable)
        } else {
            view.findViewById<LinearLayoutCompat>(R.id.layoutRatio)
                .setBackgroundResource(R.drawable.bg_prompt_regular)
        }
        view.findViewById<ImageView>(R.id.imgRatio).setImageResource(item.idImage)
        view.setOnClickListener {
            onItemListener.onItemRatioClick(position)
        }
    }

}
