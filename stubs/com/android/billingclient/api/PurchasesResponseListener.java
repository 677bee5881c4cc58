// Stand-in for com.android.billingclient.api.PurchasesResponseListener (Google Play Billing Library 5+), which Maven Central does not serve.
package com.android.billingclient.api;

import java.util.List;

/** Answer of queryPurchasesAsync; the list is never null. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
