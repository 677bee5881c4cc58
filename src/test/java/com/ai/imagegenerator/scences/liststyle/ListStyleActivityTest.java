/*
 * Checks taps in the style list over three styles set into Constants before each test, where only
 * "Pro" has its flag set to true. A tap on a free style stores its index and ends the screen with
 * RESULT_OK. A tap on the flagged style opens PremiumActivity and leaves both the stored index and
 * the screen unchanged.
 */
package com.ai.imagegenerator.scences.liststyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.imagegenerator.R;
import com.ai.imagegenerator.data.remote.api.service.StyleResponse;
import com.ai.imagegenerator.data.source.local.sharepref.SharedPrefsImpl;
import com.ai.imagegenerator.scences.premium.PremiumActivity;
import com.ai.imagegenerator.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListStyleActivityTest {

    @Before
    public void styles() {
        // The style list is static and shared with the activity. It is replaced before each test
        // so that positions 0, 1 and 2 are Anime, Pro and Sketch.
        Constants.INSTANCE.setStyles(new ArrayList<>(Arrays.asList(
                new StyleResponse("", "Anime", false),
                new StyleResponse("", "Pro", true),
                new StyleResponse("", "Sketch", false))));
        // isPremium is static, and a false value makes the flagged style lead to PremiumActivity.
        Constants.isPremium = false;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvStyle);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tapOnAFreeStyleStoresItAndReturnsOk() {
        // Index 2 is stored first, so Sketch's row shows the selected mark when the list binds.
        new SharedPrefsImpl(RuntimeEnvironment.getApplication()).setIndexStyleSelected(2);
        ListStyleActivity activity = Robolectric.buildActivity(ListStyleActivity.class).setup().get();
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.imgSelected).getVisibility());

        row(activity, 0).performClick();

        assertEquals(0, new SharedPrefsImpl(activity).getIndexStyleSelected());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnAVipStyleOpensPremium() {
        ListStyleActivity activity = Robolectric.buildActivity(ListStyleActivity.class).setup().get();

        row(activity, 1).performClick();

        assertEquals(PremiumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored index still reads 0 after the tap on Pro, and the screen stays open.
        assertEquals(0, new SharedPrefsImpl(activity).getIndexStyleSelected());
        assertFalse(activity.isFinishing());
    }
}
