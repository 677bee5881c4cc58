/*
 * Displays each string in gallerys as an image row loaded by Glide, and reports taps back through
 * OnItemResultListener instead of acting on them itself. The list and isEdit are public vars, so
 * the owner can change them and must then notify the adapter for rows to update. When isEdit is
 * true every bound row shows its delete icon; otherwise the icon is hidden.
 */
package com.ai.imagegenerator.scences.resultgallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ai.imagegenerator.R
import com.ai.imagegenerator.extensions.gone
import com.ai.imagegenerator.extensions.visible
import com.ai.imagegenerator.model.ItemViewHolder
import com.bumptech.glide.Glide
import java.util.ArrayList

class ResultGalleryAdapter(
    val context: Context,
    var gallerys: ArrayList<String>,
    var isEdit: Boolean,
    val onItemResultListener: OnItemResultListener
): RecyclerView.Adapter<ItemViewHolder> (){

    override fun getItemCount(): Int {
        return gallerys.size
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemView = holder.itemView

        val url = gallerys[position]

        // Both branches set the visibility because rows are recycled; setting only one would leave
        // a reused row showing its previous state.
        if(isEdit){
            itemView.findViewById<ImageView>(R.id.imgDelete).visible()
        }else{
            itemView.findViewById<ImageView>(R.id.imgDelete).gone()
        }

        Glide.with(context)
            .load(url)
            .into(itemView.findViewById<ImageView>(R.id.imgGallery))

        itemView.findViewById<ImageView>(R.id.imgDelete).setOnClickListener{
            onItemResultListener.onDeleteClick(position)
        }

        // Tapping anywhere else in the row reports the same bound position, as an image click
        // rather than a delete.
        itemView.setOnClickListener{
            onItemResultListener.onItemImageClick(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_result_gallery, parent, false)
        return ItemViewHolder(view)
    }

    interface OnItemResultListener{
        fun onDeleteClick(position: Int)

        fun onItemImageClick(position: Int)
    }

}
