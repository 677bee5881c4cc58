/*
 * Drives PremiumActivity through Robolectric while BillingStandIn supplies the subscription
 * offers, owned purchases and purchase results the screen reads. Each test resets BillingStandIn
 * and the static Constants.isPremium flag, optionally registers the three plans, opens the
 * activity and drains the main looper, then clicks views and checks prices, selection drawables,
 * launched offers and whether the activity finishes. Purchases are fed back through
 * completePurchaseFlow, followed by another looper drain, so the screen's handling runs before the
 * assertions. The tests cover a bought plan, an already owned plan, missing product details, a
 * pending purchase, an unrelated product, an existing premium user and the close button.
 */
package com.ai.imagegenerator.scences.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.imagegenerator.R;
import com.ai.imagegenerator.utils.Constants;
import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    private static final String WEEKLY = "leonardoai_premium_weekly";
    private static final String MONTHLY = "leonardoai_premium_monthly";
    private static final String YEARLY = "leonardoai_premium_yearly";

    /**
     * Runs both before and after every test because isPremium is static and BillingStandIn keeps
     * state across tests, so neither would otherwise be clean when the next test starts.
     */
    @Before
    @After
    public void unpaidUser() {
        BillingStandIn.reset();
        Constants.isPremium = false;
    }

    private static void offerThePlans() {
        // Each plan gets an offer token and a price string; the tests expect these prices in the
        // price labels and the "product/offer" pairs in launchedOffers().
        BillingStandIn.addSubscription(WEEKLY, "offer-w", "$2.99");
        BillingStandIn.addSubscription(MONTHLY, "offer-m", "$7.99");
        BillingStandIn.addSubscription(YEARLY, "offer-y", "$39.99");
    }

    private static PremiumActivity open() {
        // setup() carries the activity through create, start and resume, and idle() then runs
        // whatever the screen posted to the main looper while doing so.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(PremiumActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int image(PremiumActivity activity, int id) {
        // getCreatedFromResId gives the drawable resource the view was inflated or set from, so
        // the checks compare against R.drawable ids rather than bitmaps.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int background(PremiumActivity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void buyingAPlanMakesTheUserPremium() {
        offerThePlans();
        PremiumActivity activity = open();
        assertEquals("$2.99", text(activity, R.id.txtWeeklyPrice));
        assertEquals("$7.99", text(activity, R.id.txtMonthlyPrice));
        assertEquals("$39.99", text(activity, R.id.txtYearlyPrice));

        activity.findViewById(R.id.btnWeekly).performClick();
        // After the weekly tile is tapped it alone carries the selected background and check icon,
        // while the monthly tile and the best-price badge fall back to their regular look.
        assertEquals(R.drawable.bg_item_premium_selected, background(activity, R.id.btnWeekly));
        assertEquals(R.drawable.bg_item_premium_regular, background(activity, R.id.btnMonthly));
        assertEquals(R.drawable.bg_text_best_price_regular, background(activity, R.id.txtBestPrice));
        assertEquals(R.drawable.ic_checked, image(activity, R.id.imgCheckWeekly));
        assertEquals(R.drawable.ic_unchecked, image(activity, R.id.imgCheckMonthly));
        activity.findViewById(R.id.btnSub).performClick();
        // launchedOffers records each launched flow as product id and offer token joined by a
        // slash, and after these taps the list must equal exactly these two weekly entries.
        assertEquals(Arrays.asList(WEEKLY + "/offer-w", WEEKLY + "/offer-w"), BillingStandIn.launchedOffers());
        // Launching a flow does not grant premium; only the purchase result delivered below does.
        assertFalse(Constants.isPremium);

        Purchase purchase = new Purchase(WEEKLY, "token-w", Purchase.PurchaseState.PURCHASED);
        BillingStandIn.completePurchaseFlow(purchase);
        idle();

        // A purchased weekly subscription must be acknowledged, flip the static premium flag and
        // close the screen.
        assertTrue(purchase.isAcknowledged());
        assertTrue(Constants.isPremium);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOwnedPurchaseIsAcknowledgedOnResume() {
        Purchase purchase = new Purchase(YEARLY, "token-y", Purchase.PurchaseState.PURCHASED);
        // The purchase is registered as already owned before the screen opens, so it is found
        // during opening and handled with no click at all.
        BillingStandIn.addOwnedPurchase(purchase);

        PremiumActivity activity = open();

        assertTrue(purchase.isAcknowledged());
        assertTrue(Constants.isPremium);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutProductDetailsNoPurchaseFlowOpens() {
        PremiumActivity activity = open();

        activity.findViewById(R.id.btnYearly).performClick();
        activity.findViewById(R.id.btnSub).performClick();

        // With no offers registered the yearly price label stays empty, yet the tap still moves
        // the check mark, and the subscribe tap launches nothing.
        assertEquals("", text(activity, R.id.txtYearlyPrice));
        assertEquals(R.drawable.ic_checked, image(activity, R.id.imgCheckYearly));
        assertTrue(BillingStandIn.launchedOffers().isEmpty());
    }

    @Test
    public void aPurchaseNotYetPurchasedIsLeftAlone() {
        offerThePlans();
        PremiumActivity activity = open();
        activity.findViewById(R.id.btnSub).performClick();

        Purchase pending = new Purchase(MONTHLY, "token-m", Purchase.PurchaseState.PENDING);
        BillingStandIn.completePurchaseFlow(pending);
        idle();

        // A PENDING state is neither acknowledged nor counted as premium, and the screen stays
        // open.
        assertFalse(pending.isAcknowledged());
        assertFalse(Constants.isPremium);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anotherProductIsAcknowledgedWithoutPremium() {
        offerThePlans();
        PremiumActivity activity = open();
        activity.findViewById(R.id.btnSub).performClick();

        Purchase other = new Purchase("another_product", "token-o", Purchase.PurchaseState.PURCHASED);
        BillingStandIn.completePurchaseFlow(other);
        idle();

        // A purchased product outside the three plans is still acknowledged, but it neither grants
        // premium nor closes the screen.
        assertTrue(other.isAcknowledged());
        assertFalse(Constants.isPremium);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPremiumUserSeesLayoutProInsteadOfThePlans() {
        // Set before opening, so the screen chooses its layout from the flag while it is being
        // created.
        Constants.isPremium = true;

        PremiumActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.layoutBottom).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPro).getVisibility());
    }

    @Test
    public void closeFinishes() {
        PremiumActivity activity = open();

        activity.findViewById(R.id.btnClose).performClick();

        assertTrue(activity.isFinishing());
    }
}
