/*
 * Runs the screen that classifies an image for unsafe content, using pictures the test draws and
 * saves as PNG files in the cache directory. Each test builds the activity with the file's
 * absolute path as the "path" extra. awaitOutcome then idles the main looper until a next activity
 * is started or a dialog appears. A landscape must lead to GenerateActivity with the same path. A
 * frame of skin tones must raise the rejection dialog, and a path with no file must raise the
 * processing-error dialog.
 */
package com.ai.imagegenerator.scences.checkimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.ai.imagegenerator.R;
import com.ai.imagegenerator.scences.generate.GenerateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
// Legacy graphics: the native graphics runtime that Robolectric ships runs on x86_64 Linux only.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CheckNSImageActivityTest {

    /**
     * Both pictures are 120 by 80, so each holds 9,600 pixels stored row by row.
     */
    private static final int WIDTH = 120;
    private static final int HEIGHT = 80;

    /** A landscape: blue sky over green grass, no skin tone in it. */
    private static Bitmap landscape() {
        int[] pixels = new int[WIDTH * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // Pixel (x, y) sits at index y*WIDTH+x, so (5, 60) lands at 60*120+5 = 7205. Rows
                // 0 to 49 are sky blue and rows 50 to 79 are grass green.
                pixels[y * WIDTH + x] = y < 50 ? Color.rgb(70, 130, 220) : Color.rgb(40, 160, 60);
            }
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    /** A close-up filling the frame with skin tones, inside a thin dark border. */
    private static Bitmap closeUp() {
        int[] pixels = new int[WIDTH * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // The border is 6 pixels wide on every side, which leaves an inner area of x
                // 6..113 and y 6..73. The darker block covers x 40..79 and y 20..59, a 40 by 40
                // square inside that area.
                boolean border = x < 6 || y < 6 || x >= WIDTH - 6 || y >= HEIGHT - 6;
                boolean shade = x >= 40 && x < 80 && y >= 20 && y < 60;
                pixels[y * WIDTH + x] = border ? Color.rgb(30, 30, 30)
                        : shade ? Color.rgb(198, 134, 100) : Color.rgb(224, 172, 143);
            }
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    private static String save(Bitmap bitmap, String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the classifier reads back exactly the colours drawn. compress
            // returns false on failure, which the assertion catches.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file.getAbsolutePath();
    }

    private static ActivityController<CheckNSImageActivity> check(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckNSImageActivity.class)
                .putExtra("path", path);
        // setup() runs create, start and resume before returning, so the check is already under
        // way when the test receives the activity.
        return Robolectric.buildActivity(CheckNSImageActivity.class, intent).setup();
    }

    /**
     * Glide decodes on its own threads and answers on the main looper: idle the looper until the
     * check has an outcome (the next screen or a dialog), for at most ten seconds.
     */
    private static void awaitOutcome(CheckNSImageActivity activity) throws InterruptedException {
        // Counted in rounds: the looper's clock does not move while the test sleeps.
        for (int round = 0; round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Either outcome ends the wait. If neither arrives within the 500 rounds, the method
            // returns quietly and the caller's assertions report the failure.
            if (shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void aSafeImageGoesOnToGenerateWithItsPath() throws Exception {
        String path = save(landscape(), "landscape.png");
        ActivityController<CheckNSImageActivity> controller = check(path);
        CheckNSImageActivity activity = controller.get();

        awaitOutcome(activity);

        // getNextStartedActivity consumes the queued intent, unlike the peek used while waiting,
        // so it can be read only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("GenerateActivity was not started", next);
        assertEquals(GenerateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("path"));
        // The screen finishes itself after handing the image on, and it shows no dialog.
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // The model was copied out of the assets for the classifier.
        assertTrue(new File(activity.getFilesDir(), "nsfw.tflite").isFile());
        controller.destroy();
    }

    @Test
    public void anUnsafeImageIsRejectedWithTheDialog() throws Exception {
        String path = save(closeUp(), "closeup.png");
        ActivityController<CheckNSImageActivity> controller = check(path);
        CheckNSImageActivity activity = controller.get();

        awaitOutcome(activity);

        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no rejection dialog", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Inappropriate sensitive content",
                ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        // Unlike the safe case, the screen stays open until the dialog's button is used.
        assertFalse(activity.isFinishing());

        // Back does nothing while the dialog is up; its button closes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        TextView close = dialog.findViewById(R.id.btnOke);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void anImageThatCannotBeReadEndsWithTheErrorDialog() throws Exception {
        // This file is never created, and the relative name resolves against the working
        // directory, so reading the image fails.
        ActivityController<CheckNSImageActivity> controller = check(new File("missing.png").getAbsolutePath());
        CheckNSImageActivity activity = controller.get();

        awaitOutcome(activity);

        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no error dialog", dialog);
        assertEquals("Processing error", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        dialog.findViewById(R.id.btnOke).performClick();
        // Its button closes the screen, in the same way as the rejection dialog's Close button.
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
