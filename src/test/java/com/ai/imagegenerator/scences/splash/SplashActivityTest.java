/*
 * Runs SplashActivity with LocalServer.use() called before each test, so the styles the splash
 * loads come from LocalServer. One test checks that the splash layout shows its animation and the
 * app name. The other waits until the splash has started its next activity and then checks that
 * MainActivity was started, that the splash is finishing and that the loaded styles sit in
 * Constants.INSTANCE. It then opens MainActivity with that intent and checks that its style list
 * shows the same count.
 */
package com.ai.imagegenerator.scences.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.imagegenerator.LocalServer;
import com.ai.imagegenerator.R;
import com.ai.imagegenerator.data.remote.api.service.StyleResponse;
import com.ai.imagegenerator.scences.main.MainActivity;
import com.ai.imagegenerator.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void useLocalServer() {
        LocalServer.use();
    }

    @Test
    public void launchShowsTheSplashLayout() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.animationSplash));
        TextView title = activity.findViewById(R.id.txtTitle);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
    }

    @Test
    public void loadsTheServedStylesThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it after the wait ends.
        LocalServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash stores the loaded styles in Constants.INSTANCE: five of them, with "Anime"
        // first and at least one marked VIP.
        assertEquals(5, Constants.INSTANCE.getStyles().size());
        assertEquals("Anime", Constants.INSTANCE.getStyles().get(0).getName());
        assertTrue(Constants.INSTANCE.getStyles().stream().anyMatch(StyleResponse::getVip));
        // Building MainActivity from the splash's own intent checks that the styles loaded during
        // the splash reach the style list, which holds all 5.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView styles = main.findViewById(R.id.rvStyle);
        assertEquals(5, styles.getAdapter().getItemCount());
    }
}
