/*
 * Taps each button of SettingActivity and inspects the intent the screen starts, read through
 * Robolectric's shadow of the activity. The premium and result buttons start explicit intents for
 * PremiumActivity and ResultGalleryActivity, feedback and share-with-friends start choosers that
 * wrap a mail or text intent, and the policy button starts an ACTION_VIEW intent without a
 * chooser. Two further tests make Robolectric refuse intents that have no handler, and then expect
 * no started intent and a toast instead.
 */
package com.ai.imagegenerator.scences.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ai.imagegenerator.R;
import com.ai.imagegenerator.scences.premium.PremiumActivity;
import com.ai.imagegenerator.scences.resultgallery.ResultGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Taps the button and returns the intent the screen started. */
    private static Intent tap(int button) {
        // A fresh activity is built for every tap, so no started intent is left over from an
        // earlier tap.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(button).performClick();
        // getNextStartedActivity returns null when nothing was started, which the no-handler tests
        // assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** With no app installed to handle the intents, taps the button; returns what was started. */
    private static Intent tapWithNothingToHandleIt(int button) {
        // With activity checking on, Robolectric's startActivity throws when no installed activity
        // resolves the intent, so the screen's fallback path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return tap(button);
    }

    @Test
    public void premiumOpensThePremiumScreen() {
        assertEquals(PremiumActivity.class.getName(), tap(R.id.btnPremium).getComponent().getClassName());
    }

    @Test
    public void resultOpensTheGallery() {
        assertEquals(ResultGalleryActivity.class.getName(), tap(R.id.btnResult).getComponent().getClassName());
    }

    @Test
    public void feedbackSendsAMail() {
        Intent chooser = tap(R.id.btnFeedback);

        // The mail intent is wrapped in the chooser's EXTRA_INTENT; it uses ACTION_SENDTO with a
        // bare mailto URI and carries the recipient as a one-element array.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[] {"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent chooser = tap(R.id.btnShareFriend);

        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the shared text is checked, so any text placed before the store link is
        // free to change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.ai.imagegenerator"));
    }

    @Test
    public void policyOpensTheUrl() {
        Intent view = tap(R.id.btnPolicy);

        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://policy.example/2023/03/privacy-policy.html"), view.getData());
    }

    @Test
    public void feedbackWithoutAMailAppShowsAToast() {
        assertNull(tapWithNothingToHandleIt(R.id.btnFeedback));
        // ShadowToast records the last toast, so only the message of the latest toast counts.
        assertEquals("Email application not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyWithoutABrowserShowsAToast() {
        assertNull(tapWithNothingToHandleIt(R.id.btnPolicy));
        assertEquals("No application can handle this request. Please install a webbrowser",
                ShadowToast.getTextOfLatestToast());
    }
}
