/*
 * Exercises the result screen's download buttons against LocalServer. setUp writes a 64 by 96 JPEG
 * into the files directory, and each test opens the screen with that path and taps a button. It
 * then waits through LocalServer.waitFor and checks the "resultgallerys" folder. A plain download
 * copies the file byte for byte, and Download HD as premium shows two slides and saves an enhanced
 * image. As a free user, Download HD opens the ads sheet, and unreadable input ends in the error
 * dialog.
 */
package com.ai.imagegenerator.scences.generate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ai.imagegenerator.LocalServer;
import com.ai.imagegenerator.R;
import com.ai.imagegenerator.scences.ads.AdsPremiumFragment;
import com.ai.imagegenerator.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GenerateActivityTest {

    /**
     * Saved images land in this folder, and listing it is the test's only view of what was stored.
     */
    private final File gallery = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resultgallerys");
    private File image;

    @Before
    public void setUp() throws Exception {
        LocalServer.use();
        BufferedImage picture = new BufferedImage(64, 96, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(10, 10, Color.ORANGE.getRGB());
        image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "generate.jpg");
        ImageIO.write(picture, "jpg", image);
    }

    @After
    public void tearDown() {
        // isPremium is static, so it is reset to keep a premium test from carrying into the next
        // one.
        Constants.isPremium = false;
    }

    /** Opens the screen the way CheckNSImageActivity does, with the image's "path". */
    private GenerateActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenerateActivity.class).putExtra("path", image.getAbsolutePath());
        return Robolectric.buildActivity(GenerateActivity.class, intent).setup().get();
    }

    private File[] saved() {
        File[] files = gallery.listFiles();
        // listFiles returns null when the folder does not exist yet, and saved() turns that into
        // an empty array.
        return files == null ? new File[0] : files;
    }

    @Test
    public void downloadSavesTheImageIntoTheGallery() throws Exception {
        GenerateActivity activity = open();
        activity.findViewById(R.id.btnDownload).performClick();
        // The length check waits until the copy reaches the source's size, not merely until the
        // file appears.
        LocalServer.waitFor(() -> saved().length == 1 && saved()[0].length() == image.length());

        assertTrue(saved()[0].getName().endsWith(".jpg"));
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(saved()[0].toPath()));
    }

    @Test
    public void downloadHdAsPremiumShowsAndSavesTheEnhancedImages() throws Exception {
        Constants.isPremium = true;
        GenerateActivity activity = open();
        activity.findViewById(R.id.btnDownloadHD).performClick();
        ViewPager2 slides = activity.findViewById(R.id.view);
        // The slides become visible only once the enhanced images have arrived, so their
        // visibility marks the end of the HD request.
        LocalServer.waitFor(() -> slides.getVisibility() == View.VISIBLE);

        assertEquals(2, slides.getAdapter().getItemCount());
        assertEquals(1, saved().length);
        BufferedImage hd = ImageIO.read(saved()[0]);
        // The saved image is twice the input on each side, so 64 by 96 becomes 128 by 192.
        assertEquals(128, hd.getWidth());
        assertEquals(192, hd.getHeight());
    }

    @Test
    public void downloadHdAsFreeUserOpensTheAdsSheet() {
        GenerateActivity activity = open();
        activity.findViewById(R.id.btnDownloadHD).performClick();
        // The sheet's tag is "Ads Premium", the same tag AdsPremiumSheetTest looks up.
        LocalServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Ads Premium") != null);

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Ads Premium") instanceof AdsPremiumFragment);
        assertEquals(0, saved().length);
    }

    @Test
    public void enhancerErrorShowsTheErrorDialog() throws Exception {
        // Overwrites the JPEG with plain text, so the enhancement request fails and nothing is
        // saved.
        Files.write(image.toPath(), "not an image".getBytes());
        Constants.isPremium = true;
        GenerateActivity activity = open();
        activity.findViewById(R.id.btnDownloadHD).performClick();
        // A dialog counts only once it has btnOke, which ties the wait to the error dialog.
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOke) != null);

        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.txtTitle);
        assertEquals(activity.getString(R.string.txt_sorry), title.getText().toString());
        assertEquals(0, saved().length);
    }
}
