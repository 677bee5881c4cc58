// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library 5+), which Maven Central does not serve.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

/**
 * The app's connection to the store. The store is {@link BillingStandIn}, which starts empty (an
 * unpaid user: no products, no purchases) and which only a test fills. Answers reach their
 * listeners later, on the main thread.
 */
public final class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            connected = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        connected = false;
        BillingStandIn.forget(this);
    }

    /**
     * Opens the purchase flow of the params' product. The flow stays open: a purchase reaches the
     * listener only when a test completes it (BillingStandIn.completePurchaseFlow).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        BillingStandIn.flowLaunched(this, params);
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Answers with the store's products among those asked for. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        post(() -> listener.onProductDetailsResponse(result(), BillingStandIn.productDetails(connected, params.productList)));
    }

    /** Answers with the purchases the user owns of the params' product type. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        post(() -> listener.onQueryPurchasesResponse(result(), BillingStandIn.ownedPurchases(connected, params.productType)));
    }

    /** Acknowledges an owned, purchased purchase; any other token is ITEM_NOT_OWNED. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        post(() -> {
            if (!connected) {
                listener.onAcknowledgePurchaseResponse(result());
            } else if (BillingStandIn.acknowledge(params.purchaseToken)) {
                listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
            } else {
                listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED));
            }
        });
    }

    void deliverPurchases(List<Purchase> purchases) {
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
    }

    private BillingResult result() {
        return new BillingResult(connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** The answer codes of billing calls. */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    /** The kinds of product. */
    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {}
    }
}
