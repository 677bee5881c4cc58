/*
 * Checks BaseActivity's error dialog through ChooseLanguageActivity, a concrete subclass. The
 * title, content and button texts come from the arguments, and clicking the button both dismisses
 * the dialog and runs the callback.
 */
package com.ai.imagegenerator.scences.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.ai.imagegenerator.R;
import com.ai.imagegenerator.scences.chooselanguage.ChooseLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void errorDialogShowsItsTextsAndItsButtonClosesIt() {
        BaseActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        // A one-element array is used because a lambda can only capture effectively final locals,
        // though it may change an array's element.
        boolean[] finished = {false};

        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        activity.showDialogError("Sorry", "Please try again", "OK", () -> {
            finished[0] = true;
            return Unit.INSTANCE;
        });

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sorry", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Please try again", ((TextView) dialog.findViewById(R.id.txtContent)).getText().toString());
        TextView button = dialog.findViewById(R.id.btnOke);
        assertEquals("OK", button.getText().toString());
        button.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(finished[0]);
    }
}
