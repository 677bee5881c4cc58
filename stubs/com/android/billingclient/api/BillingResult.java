// Stand-in for com.android.billingclient.api.BillingResult (Google Play Billing Library 5+), which Maven Central does not serve.
package com.android.billingclient.api;

/** The answer code of one billing call. */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
