/*
 * Lists languages by name, marking the row whose code equals langCode with a tick and white text,
 * and forwarding taps to onItemListener with the row's position. languages and langCode are read
 * on every bind, so after changing them the owner must call a notify method for rows to update.
 */
package com.ai.imagegenerator.scences.chooselanguage.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.imagegenerator.R
import com.ai.imagegenerator.data.model.Language
import com.ai.imagegenerator.extensions.gone
import com.ai.imagegenerator.extensions.visible
import com.ai.imagegenerator.model.ItemViewHolder

class SelectLanguageAdapter(
    var languages: Array<Language>, var langCode: String, val onItemListener: OnItemLanguageListener
) : RecyclerView.Adapter<ItemViewHolder>() {

    interface OnItemLanguageListener {
        fun onItemLanguageClick(position: Int)
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.itemView.apply {
            val language = languages[position]
            findViewById<TextView>(R.id.txtName).text = language.name
            // Exact match; if no code matches, no row is marked.
            if (language.code == langCode) {
                findViewById<ImageView>(R.id.imgTick).visible()
                findViewById<TextView>(R.id.txtName).setTextColor(Color.WHITE)
            } else {
                // Both branches set tick and colour because recycled rows would otherwise keep a
                // previous row's state.
                findViewById<ImageView>(R.id.imgTick).gone()
                findViewById<TextView>(R.id.txtName).setTextColor(ContextCompat.getColor(context, R.color.color_text))
            }
            // The listener gets an index into languages, not the Language itself.
            setOnClickListener { onItemListener.onItemLanguageClick(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_select_language, parent, false)
        )
    }
}
