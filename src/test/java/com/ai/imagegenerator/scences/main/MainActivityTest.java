/*
 * Runs the main screen end to end against LocalServer. openMain starts at the splash screen, waits
 * until it launches the next screen and builds MainActivity from that intent, so the styles are
 * already loaded. generate types a prompt, taps Generate and waits for a started activity or an
 * error dialog. The tests check the image passed on, the translation of a French prompt, refusal
 * of an empty prompt, and the error dialog on a server error or an unreachable server.
 */
package com.ai.imagegenerator.scences.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.imagegenerator.LocalServer;
import com.ai.imagegenerator.R;
import com.ai.imagegenerator.data.remote.api.client.TranslateAPI;
import com.ai.imagegenerator.data.remote.api.service.StyleResponse;
import com.ai.imagegenerator.scences.checkimage.CheckNSImageActivity;
import com.ai.imagegenerator.scences.chooselanguage.ChooseLanguageActivity;
import com.ai.imagegenerator.scences.splash.SplashActivity;
import com.ai.imagegenerator.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app at its splash screen, which loads the styles and opens the main screen. */
    private static MainActivity openMain() {
        LocalServer.use();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The wait uses peek, so the intent stays queued for getNextStartedActivity on the next
        // line.
        LocalServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private static void tapRow(Activity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        // Scrolling and idling lay out the row, so findViewHolderForAdapterPosition returns its
        // holder. The second idle runs the work the click posts.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent generate(MainActivity main, String prompt) {
        ((EditText) main.findViewById(R.id.edtContent)).setText(prompt);
        main.findViewById(R.id.btnGenerate).performClick();
        // A dialog counts only once it has btnOke. When an error ended the wait,
        // getNextStartedActivity returns null, and the error tests assert that null.
        LocalServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnOke) != null));
        return shadowOf(main).getNextStartedActivity();
    }

    private static String errorShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.txtContent)).getText().toString();
    }

    @Test
    public void generateInEnglishOpensTheCheckWithTheImage() throws Exception {
        MainActivity main = openMain();
        // Picks row 1 of the ratio list, and the image for that row comes back as 512 by 768.
        tapRow(main, R.id.rvRatio, 1);

        Intent check = generate(main, "a cat on a mountain");

        assertEquals(CheckNSImageActivity.class.getName(), check.getComponent().getClassName());
        BufferedImage image = ImageIO.read(new File(check.getStringExtra("path")));
        assertEquals(512, image.getWidth());
        assertEquals(768, image.getHeight());
    }

    @Test
    public void generateInFrenchTranslatesThePromptFirst() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.btnLanguage).performClick();
        Intent choose = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseLanguageActivity.class.getName(), choose.getComponent().getClassName());
        ChooseLanguageActivity language = Robolectric.buildActivity(ChooseLanguageActivity.class, choose).setup().get();
        tapRow(language, R.id.rvLanguage, 2);
        // The language screen's result code is passed back by hand, and the main screen then shows
        // Français in its label.
        shadowOf(main).receiveResult(choose, shadowOf(language).getResultCode(), null);
        assertEquals("Français", ((TextView) main.findViewById(R.id.txtLanguage)).getText().toString());

        Intent check = generate(main, "chat");

        // The stand-in translates "chat" to "cat"; the image is the one drawn for the English prompt.
        String expected = LocalServer.use() + "generate?prompt=cat&style=Anime&ratio=" + URLEncoder.encode("1:1", "UTF-8");
        try (InputStream in = new URL(expected).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(check.getStringExtra("path")).toPath()));
        }
    }

    @Test
    public void emptyPromptIsRefused() {
        MainActivity main = openMain();
        main.findViewById(R.id.btnGenerate).performClick();
        assertEquals(main.getString(R.string.txt_type_a_prompt), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void serverErrorShowsTheErrorDialog() {
        MainActivity main = openMain();
        // A style the server no longer lists: it answers 404.
        Constants.INSTANCE.getStyles().add(new StyleResponse("", "Retired", false));
        tapRow(main, R.id.rvStyle, 5);

        assertNull(generate(main, "a cat"));
        assertEquals(main.getString(R.string.txt_content_sorry), errorShown());
    }

    /** An address on this machine where nothing listens. */
    private static String closedServer() throws Exception {
        // Port 0 asks the system for a free port. The socket closes when the try block ends, which
        // leaves an address where connections are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void failedTranslationShowsTheErrorDialog() throws Exception {
        MainActivity main = openMain();
        main.getSharedPrefsImpl().setLangCode("fr");
        String server = LocalServer.use();
        // The translate endpoint cannot be reached while the prompt is sent.
        System.setProperty(LocalServer.PROPERTY, closedServer());
        try {
            assertNull(generate(main, "chat"));
        } finally {
            System.setProperty(LocalServer.PROPERTY, server);
        }
        assertEquals(main.getString(R.string.txt_content_sorry), errorShown());
    }

    @Test
    public void failedTranslationReportsOnlyTheErrorOnTheMainThread() throws Exception {
        String server = LocalServer.use();
        List<String> calls = new CopyOnWriteArrayList<>();
        // TranslateAPI is used here without any activity, and the listener records which thread
        // each callback arrives on.
        TranslateAPI translateAPI = new TranslateAPI();
        translateAPI.setOnTranslationCompleteListener(new TranslateAPI.OnTranslationCompleteListener() {
            @Override
            public void onStartTranslation() {
            }

            @Override
            public void onCompleted(String text) {
                calls.add("completed \"" + text + "\"");
            }

            @Override
            public void onError(Exception e) {
                calls.add(Looper.myLooper() == Looper.getMainLooper() ? "error on the main thread" : "error elsewhere");
            }
        });
        System.setProperty(LocalServer.PROPERTY, closedServer());
        try {
            // Translates "chat" from fr to en while the property points at the closed address, so
            // the request cannot connect.
            translateAPI.execute("chat", "fr", "en");
            LocalServer.waitFor(() -> !calls.isEmpty());
        } finally {
            System.setProperty(LocalServer.PROPERTY, server);
        }
        // One more idle runs anything still queued on the main looper, so a late onCompleted would
        // appear in calls before the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        // The list holds exactly one entry: the error, delivered on the main looper, and no
        // completion call.
        assertEquals(Arrays.asList("error on the main thread"), calls);
    }
}
