package com.ai.imagegenerator.scences.saved;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ai.imagegenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SavedActivityTest {

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws IOException {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resultgallerys");
        folder.mkdirs();
        File image = new File(folder, "result.jpg");
        new FileOutputStream(image).close();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SavedActivity.class)
                .putExtra("path", image.getAbsolutePath());
        // The intent is passed to buildActivity so the activity reads the "path" extra during
        // setup.
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class, start).setup().get();

        activity.findViewById(R.id.btnShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse("content://com.ai.imagegenerator.provider/resultgallerys/result.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
