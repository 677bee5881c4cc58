// Stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing Library 5+), which Maven Central does not serve.
package com.android.billingclient.api;

/** Told when the connection to the billing service is set up or lost. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
