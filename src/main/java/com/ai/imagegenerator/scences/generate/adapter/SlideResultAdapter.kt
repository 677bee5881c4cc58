/*
 * Shows each URL in items as an image in its own slide row, loaded through Glide with a
 * placeholder while pending. The main request skips both disk and memory caches, so every bind
 * fetches the image again.
 */
package com.ai.imagegenerator.scences.generate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ai.imagegenerator.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SlideResultAdapter(private val items: ArrayList<String>) :
    RecyclerView.Adapter<SlideResultAdapter.SlideViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        holder.itemView.apply {
            // Timeouts are in milliseconds, so each attempt gets 15 seconds; a URL that fails
            // twice can take about 30 seconds before loading stops.
            val url = items[position]
            // On failure, retry the same url once without caching
            Glide.with(context).load(url)
                .timeout(15 * 1000)
                .error(
                    Glide.with(context).load(url).timeout(15 * 1000)
                )
                .placeholder(R.drawable.ic_loading_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(findViewById<ImageView>(R.id.imgSlide))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        return SlideViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.slide_item_result, parent, false)
        )
    }

    /**
     * Plain holder; the ImageView is looked up on each bind.
     */
    inner class SlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
