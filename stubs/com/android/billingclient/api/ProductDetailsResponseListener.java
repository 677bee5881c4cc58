// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Google Play Billing Library 5+), which Maven Central does not serve.
package com.android.billingclient.api;

import java.util.List;

/** Answer of queryProductDetailsAsync; the list is never null. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
