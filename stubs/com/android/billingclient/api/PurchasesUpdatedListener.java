// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing Library 5+), which Maven Central does not serve.
package com.android.billingclient.api;

import java.util.List;

/** Told the outcome of a purchase flow; the list is null when no purchase came of it. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
