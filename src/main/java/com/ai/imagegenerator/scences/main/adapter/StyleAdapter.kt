/*
 * Binds a list of StyleResponse entries to circular thumbnails loaded with Glide, each with a
 * title, and marks the entry at indexSelected with white text and a main-colour border. Each click
 * goes to OnItemStyleListener: locked VIP entries call onPremiumClick, and the rest report their
 * position through onItemStyleClick. indexSelected and Constants.isPremium are read only during
 * binding, so a change to either shows only after the caller rebinds the rows.
 */
package com.ai.imagegenerator.scences.main.adapter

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
import com.ai.imagegenerator.utils.Constants
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class StyleAdapter(
    var style: ArrayList<StyleResponse>,
    var indexSelected: Int,
    val onItemListener: OnItemStyleListener
) : RecyclerView.Adapter<ItemViewHolder>() {

    interface OnItemStyleListener {
        fun onItemStyleClick(position: Int)

        fun onPremiumClick()
    }

    override fun getItemCount(): Int {
        return style.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_style, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val view = holder.itemView
        val item = style[position]
        // Text colour and border are set in both branches so that a recycled holder drops the
        // selected look of its previous row.
        if (position == indexSelected) {
            view.findViewById<TextView>(R.id.txtTitle).setTextColor(Color.WHITE)
            view.findViewById<CircleImageView>(R.id.imgModelStyle).borderColor =
                ContextCompat.getColor(view.context, R.color.color_main)

        } else {
            view.findViewById<TextView>(R.id.txtTitle)
                .setTextColor(ContextCompat.getColor(view.context, R.color.color_text))
            view.findViewById<CircleImageView>(R.id.imgModelStyle).borderColor = Color.TRANSPARENT
        }
        // The placeholder is shown until the image at item.url has loaded.
        Glide.with(view.context)
            .load(item.url)
            .placeholder(R.drawable.ic_loading_image)
            .into(view.findViewById<CircleImageView>(R.id.imgModelStyle))
        view.findViewById<TextView>(R.id.txtTitle).text = item.name
        // VIP styles route non-premium users to the premium flow instead of selecting
        if (item.vip && !Constants.isPremium) {
            view.findViewById<ImageView>(R.id.imgVip).visible()
            view.setOnClickListener {
                onItemListener.onPremiumClick()
            }

        } else {
            view.findViewById<ImageView>(R.id.imgVip).gone()
            // Both branches replace the click listener and set the VIP badge visibility, so a
            // recycled row never keeps the other branch's behaviour. The lambda holds the position
            // from this bind.
            view.setOnClickListener {
                onItemListener.onItemStyleClick(position)
            }
        }
    }
}
