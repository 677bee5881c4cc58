package com.ai.imagegenerator.scences.resultgallery

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ai.imagegenerator.R
import com.ai.imagegenerator.extensions.gone
import com.ai.imagegenerator.extensions.visible
import kotlinx.coroutines.CoroutineScope

// Removes the deleted item from the list, refreshes the gallery and closes the dialog.
internal class OnImageDeleted(
    private val activity: ResultGalleryActivity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mGallerys.removeAt(position)
        // Rebinds every row, so positions captured by click listeners are refreshed too.
        activity.mResultGalleryAdapter.notifyDataSetChanged()
        // Once the list is empty, the empty-state layout replaces the list; nothing here shows the
        // list again.
        if (activity.mGallerys.size == 0) {
            activity.findViewById<LinearLayout>(R.id.layoutEmpty).visible()
            activity.findViewById<RecyclerView>(R.id.rvGallery).gone()
        }
        activity.mDialog.dismiss()
    }
}
