/*
 * Checks the language list. The row for the stored code shows its tick, and a tap on another row
 * stores that language's code and name in shared preferences, sets RESULT_OK and finishes the
 * screen.
 */
package com.ai.imagegenerator.scences.chooselanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.imagegenerator.R;
import com.ai.imagegenerator.data.source.local.sharepref.SharedPrefsImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageActivityTest {

    @Test
    public void tapStoresTheLanguageAndReturnsOk() {
        // Stored before the activity is built, so the list already reads "fr" when it binds its
        // rows.
        new SharedPrefsImpl(RuntimeEnvironment.getApplication()).setLangCode("fr");
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        // Français, the stored code, is ticked.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgTick).getVisibility());

        // Row 1 is Español, since the list's order puts it just before Français at position 2, and
        // tapping it changes the stored code to "es".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        SharedPrefsImpl prefs = new SharedPrefsImpl(activity);
        assertEquals("es", prefs.getLangCode());
        assertEquals("Español", prefs.getLangName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
