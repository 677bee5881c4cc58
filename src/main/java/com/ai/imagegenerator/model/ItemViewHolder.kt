/*
 * Holds a row view for a RecyclerView adapter and adds nothing to the base holder.
 */
package com.ai.imagegenerator.model

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View) :RecyclerView.ViewHolder(view) {
}
