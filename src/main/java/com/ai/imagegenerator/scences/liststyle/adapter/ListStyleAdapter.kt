/*
 * Binds each StyleResponse to a row with a Glide-loaded preview, its name, a selected mark and a
 * VIP badge. indexSelected and Constants.isPremium are read at bind time, so changes show only
 * after the owner calls a notify method. Taps go to the shared StyleAdapter.OnItemStyleListener,
 * either as a selection by position or as a premium prompt.
 */
package com.ai.imagegenerator.scences.liststyle.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.imagegenerator.R
import com.ai.imagegenerator.data.remote.api.service.StyleResponse
import com.ai.imagegenerator.extensions.gone
import com.ai.imagegenerator.extensions.visible
import com.ai.imagegenerator.model.ItemViewHolder
import com.ai.imagegenerator.scences.main.adapter.StyleAdapter
import com.ai.imagegenerator.utils.Constants
import com.bumptech.glide.Glide

class ListStyleAdapter(
    var style: ArrayList<StyleResponse>, var indexSelected: Int, val onItemListener: StyleAdapter.OnItemStyleListener
) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun getItemCount(): Int {
        return style.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.itemView.apply {
            val styleResponse = style[position]
            // Compared with the adapter position, so a value outside the list, such as -1, marks
            // no row.
            if (position == indexSelected) {
                findViewById<TextView>(R.id.txtTitle).setTextColor(Color.WHITE)
                findViewById<ImageView>(R.id.imgSelected).visible()
            } else {
                // Both branches reset colour and mark because rows are recycled.
                findViewById<TextView>(R.id.txtTitle).setTextColor(ContextCompat.getColor(context, R.color.color_text))
                findViewById<ImageView>(R.id.imgSelected).gone()
            }
            Glide.with(context).load(styleResponse.url).placeholder(R.drawable.ic_loading_image)
                .into(findViewById<ImageView>(R.id.imgModelStyle))
            findViewById<TextView>(R.id.txtTitle).text = styleResponse.name
            // VIP styles open the premium screen for non-premium users
            if (styleResponse.vip && !Constants.isPremium) {
                findViewById<ImageView>(R.id.imgVip).visible()
                setOnClickListener { onItemListener.onPremiumClick() }
            } else {
                findViewById<ImageView>(R.id.imgVip).gone()
                setOnClickListener { onItemListener.onItemStyleClick(position) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_list_style, parent, false)
        )
    }
}
