/*
 * Drives the ads-or-premium bottom sheet that BaseAdsActivity shows before a gated action, using a
 * small subclass that counts calls to closeRewardAds. Each test opens the activity and shows the
 * sheet. It then taps one button and idles the main looper so that posted work runs. Afterwards it
 * checks the fragment manager, the next started activity, IronSourceStandIn's state and the
 * counter. That state lives in statics, so it is reset around every test.
 */
package com.ai.imagegenerator.scences.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ai.imagegenerator.R;
import com.ai.imagegenerator.scences.premium.PremiumActivity;
import com.ai.imagegenerator.utils.Constants;
import com.ironsource.mediationsdk.IronSourceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsPremiumSheetTest {

    /** A screen that gates an action behind the sheet, as GenerateActivity's Download HD does. */
    public static class GatedActivity extends BaseAdsActivity {
        /**
         * Counts how often the gated action is allowed to go on. It stays 0 while the user backs
         * out or an ad is still showing, and becomes 1 once an ad closes or the user is premium.
         */
        int rewardsClosed;

        @Override
        public void closeRewardAds() {
            rewardsClosed++;
        }
    }

    private GatedActivity activity;

    /**
     * Runs both before and after each test because IronSourceStandIn and Constants.isPremium are
     * static. A value left behind by one test would otherwise carry into the next.
     */
    @Before
    @After
    public void freeUserWithNoAds() {
        IronSourceStandIn.reset();
        Constants.isPremium = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GatedActivity open() {
        activity = Robolectric.buildActivity(GatedActivity.class).setup().get();
        idle();
        return activity;
    }

    private AdsPremiumFragment showSheet() {
        // The sheet is added under the tag "Ads Premium", and every later lookup uses that tag.
        // Idling first lets the fragment transaction commit, so the lookup finds it.
        activity.showAdsPremiumDialog();
        idle();
        AdsPremiumFragment sheet =
                (AdsPremiumFragment) activity.getSupportFragmentManager().findFragmentByTag("Ads Premium");
        // If the transaction had not committed, sheet would be null and this line would throw
        // instead of returning a visible dialog.
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    private static void tap(AdsPremiumFragment sheet, int id) {
        sheet.getDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void goPremiumOpensPremiumActivity() {
        open();
        AdsPremiumFragment sheet = showSheet();

        tap(sheet, R.id.btnGotoPremium);

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Ads Premium"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, activity.rewardsClosed);
    }

    @Test
    public void watchAdsShowsTheAvailableAdAndItsCloseGoesOn() {
        open();
        // The ad is loaded before the sheet opens, so Watch Ads finds one available and shows it.
        IronSourceStandIn.loadRewardedVideo();
        AdsPremiumFragment sheet = showSheet();

        tap(sheet, R.id.btnWatchAds);

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Ads Premium"));
        assertTrue(IronSourceStandIn.isShowingRewardedVideo());
        assertEquals(0, activity.rewardsClosed);

        // Closing the ad through IronSourceStandIn is what triggers closeRewardAds. The counter
        // moves from 0 to 1 only after this close and the idle that follows it.
        IronSourceStandIn.closeRewardedVideo(true);
        idle();

        assertFalse(IronSourceStandIn.isShowingRewardedVideo());
        assertEquals(1, activity.rewardsClosed);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void watchAdsWithNoAdShowsTheNotAvailableDialog() {
        open();
        AdsPremiumFragment sheet = showSheet();

        tap(sheet, R.id.btnWatchAds);

        // No ad was loaded in this test, so tapping Watch Ads opens the dialog instead of a video,
        // and the gated action stays blocked.
        assertFalse(IronSourceStandIn.isShowingRewardedVideo());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ads are not available", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(0, activity.rewardsClosed);
    }

    @Test
    public void closeOnlyDismissesTheSheet() {
        open();
        AdsPremiumFragment sheet = showSheet();

        tap(sheet, R.id.imgClose);

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Ads Premium"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(IronSourceStandIn.isShowingRewardedVideo());
        assertEquals(0, activity.rewardsClosed);
    }

    @Test
    public void aPremiumUserSkipsTheSheetAndTheAdService() {
        // Set before open() so that the activity sees the premium flag from its creation onward.
        Constants.isPremium = true;
        open();

        activity.showAdsPremiumDialog();
        idle();

        // For a premium user, no sheet appears and the ad SDK is never initialized. closeRewardAds
        // runs at once, so the counter is 1.
        assertFalse(IronSourceStandIn.isInitialized());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Ads Premium"));
        assertEquals(1, activity.rewardsClosed);
    }
}
