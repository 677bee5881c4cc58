/*
 * Checks ResultGalleryActivity against real files placed in the app's "resultgallerys" folder,
 * which the tests expect the gallery to list. open() builds the activity and then waitForDialog
 * polls until the background scan has hidden mDialog, with idling of the main looper so that
 * posted results reach the views. The tests delete a file in edit mode, open a file in
 * SavedActivity, show the empty state for an empty folder and ignore a delete index past the end.
 */
package com.ai.imagegenerator.scences.resultgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.imagegenerator.R;
import com.ai.imagegenerator.scences.saved.SavedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ResultGalleryActivityTest {

    /**
     * Resolved against the Robolectric application's files dir.
     */
    private final File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resultgallerys");

    private File saved(String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        // Creates an empty file; the gallery only needs the file to exist under its name.
        new FileOutputStream(file).close();
        return file;
    }

    /** Opens the gallery and waits (bounded) until its background scan has dismissed the loading dialog. */
    private ResultGalleryActivity open() throws InterruptedException {
        ResultGalleryActivity activity = Robolectric.buildActivity(ResultGalleryActivity.class).setup().get();
        waitForDialog(activity);
        return activity;
    }

    private static void waitForDialog(ResultGalleryActivity activity) throws InterruptedException {
        // Allows at most ten seconds of real time, because the scan runs off the main thread and
        // cannot be stepped by the looper alone.
        long end = System.currentTimeMillis() + 10_000;
        // A do-while so that at least one sleep and idle happen before isShowing is checked,
        // giving the background work a chance to post its result.
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("the gallery's background work did not finish");
            }
        } while (activity.mDialog.isShowing());
    }

    private static View row(ResultGalleryActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvGallery);
        // findViewHolderForAdapterPosition returns null for a position without a bound holder, so
        // this relies on setup() having laid out the list.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void deleteInEditModeRemovesTheFile() throws Exception {
        File image = saved("result.jpg");
        ResultGalleryActivity activity = open();
        TextView edit = activity.findViewById(R.id.btnEdit);

        edit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit button's text switches to the done string once edit mode is on, which is what
        // reveals the delete icons on the rows.
        assertEquals(activity.getString(R.string.txt_done), edit.getText().toString());
        row(activity, 0).findViewById(R.id.imgDelete).performClick();
        // The delete runs through the same dialog-guarded background step as the scan, so its
        // completion is awaited the same way.
        waitForDialog(activity);

        assertFalse(image.exists());
        // Deleting the only file leaves the list empty, and the empty-state layout is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutEmpty).getVisibility());
    }

    @Test
    public void tapOnAnImageOpensItInSavedActivity() throws Exception {
        File video = saved("result.mp4");
        ResultGalleryActivity activity = open();

        row(activity, 0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), started.getComponent().getClassName());
        // The tapped row's file reaches SavedActivity as its absolute path in the "path" extra.
        assertEquals(video.getAbsolutePath(), started.getStringExtra("path"));
    }

    @Test
    public void emptyFolderShowsTheEmptyState() throws Exception {
        folder.mkdirs();
        ResultGalleryActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvGallery).getVisibility());
    }

    @Test
    public void deleteIndexPastTheEndIsIgnored() throws Exception {
        File image = saved("result.jpg");
        ResultGalleryActivity activity = open();

        // With one file the only valid index is 0, so index 1 must not open the dialog, delete
        // anything or shrink mGallerys.
        activity.onDeleteClick(1);

        assertFalse(activity.mDialog.isShowing());
        assertTrue(image.exists());
        assertEquals(1, activity.mGallerys.size());
    }
}
