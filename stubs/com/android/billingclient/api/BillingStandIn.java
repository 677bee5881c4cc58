// Part of the stand-in for the Google Play Billing Library (com.android.billingclient.api), which Maven Central does not serve:
// the store behind the stand-in BillingClient, with the calls by which a test fills it. The real library has no such class.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The store. It starts empty, so the app sees an unpaid user: no product details, no purchases, and
 * a purchase flow that never completes. Only a test's own call gives it product details or a
 * purchase. It is static and kept until {@link #reset}.
 */
public final class BillingStandIn {
    private static final List<ProductDetails> catalogue = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<BillingFlowParams> launchedFlows = new ArrayList<>();
    private static BillingClient flowClient;

    private BillingStandIn() {}

    /** Empties the store. */
    public static synchronized void reset() {
        catalogue.clear();
        owned.clear();
        launchedFlows.clear();
        flowClient = null;
    }

    /** Puts a subscription in the store, with one offer of one price. */
    public static synchronized void addSubscription(String productId, String offerToken, String formattedPrice) {
        ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(
                Collections.singletonList(new ProductDetails.PricingPhase(formattedPrice)));
        catalogue.add(new ProductDetails(productId, BillingClient.ProductType.SUBS,
                Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(offerToken, phases))));
    }

    /** Makes the user own a subscription purchase. */
    public static synchronized void addOwnedPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    /** Completes the purchase flow launched last: the user owns the purchase and its client hears of it. */
    public static void completePurchaseFlow(Purchase purchase) {
        BillingClient client;
        synchronized (BillingStandIn.class) {
            if (flowClient == null) {
                throw new IllegalStateException("No purchase flow is open");
            }
            client = flowClient;
            owned.add(purchase);
        }
        client.deliverPurchases(new ArrayList<>(Arrays.asList(purchase)));
    }

    /** The product id and offer token of each purchase flow launched, in order ("id/token"). */
    public static synchronized List<String> launchedOffers() {
        List<String> offers = new ArrayList<>();
        for (BillingFlowParams flow : launchedFlows) {
            for (BillingFlowParams.ProductDetailsParams product : flow.productDetailsParamsList) {
                offers.add(product.productDetails.getProductId() + "/" + product.offerToken);
            }
        }
        return offers;
    }

    static synchronized void flowLaunched(BillingClient client, BillingFlowParams params) {
        launchedFlows.add(params);
        flowClient = client;
    }

    static synchronized void forget(BillingClient client) {
        if (flowClient == client) {
            flowClient = null;
        }
    }

    static synchronized List<ProductDetails> productDetails(boolean connected, List<QueryProductDetailsParams.Product> asked) {
        List<ProductDetails> found = new ArrayList<>();
        if (!connected) {
            return found;
        }
        for (QueryProductDetailsParams.Product product : asked) {
            for (ProductDetails details : catalogue) {
                if (details.getProductId().equals(product.productId) && details.productType.equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        return found;
    }

    static synchronized List<Purchase> ownedPurchases(boolean connected, String productType) {
        return connected && BillingClient.ProductType.SUBS.equals(productType) ? new ArrayList<>(owned) : new ArrayList<>();
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                purchase.acknowledge();
                return true;
            }
        }
        return false;
    }
}
