/*
 * Sells three subscription tiers through the Play Billing client and records premium status once a
 * purchase is acknowledged. onCreate builds the client with a purchase listener and connects. On
 * successful setup, showSubProducts fills three product-detail fields and shows their prices. The
 * tier buttons and btnSub read those fields to launch a billing flow. Purchases from the listener
 * or from the query in onResume go through handleBuyCodePurchase, which acknowledges them and, for
 * a known product ID, saves the premium flag and closes the screen.
 */
package com.ai.imagegenerator.scences.premium

import android.os.Bundle

import com.ai.imagegenerator.R
import com.ai.imagegenerator.extensions.gone
import com.ai.imagegenerator.extensions.visible
import com.ai.imagegenerator.scences.base.BaseActivity
import com.ai.imagegenerator.utils.Constants
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.android.synthetic.main.activity_premium.*

class PremiumActivity : BaseActivity() {
    // Assigned in initData during onCreate, so onResume and onDestroy find it already set unless
    // initData threw.
    private lateinit var billingClient: BillingClient
    // The three detail slots stay null until the product query answers, so tier taps before then
    // only change the highlight.
    private var mSubProductDetails1: ProductDetails? = null
    private var mSubProductDetails2: ProductDetails? = null
    private var mSubProductDetails3: ProductDetails? = null
    // 1 picks weekly, 2 picks monthly and any other value picks yearly; starting at 2 makes btnSub
    // buy monthly when no tier was tapped.
    private var mIndex = 2

    private fun establishConnection() {

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Once connected, load the subscription products
                val responseCode = billingResult.responseCode
                // Only an OK setup loads products; any other result leaves the detail fields null
                // and the buy buttons inert.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    showSubProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnecting reruns the whole setup, so a later OK setup queries the products
                // again and overwrites the fields.
                establishConnection()
            }
        })
    }

    private fun handleBuyCodePurchase(purchases: Purchase) {

        // Pending or unspecified purchases return here with no acknowledgement and no premium
        // flag.
        if (purchases.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        // An already acknowledged purchase skips the whole branch, so purchaseSuccess is reached
        // only through a fresh acknowledgement.
        if (!purchases.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchases.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only the first product ID of the purchase is matched; an ID outside the
                    // three tiers is acknowledged but grants nothing.
                    when (purchases.products[0]) {
                        "leonardoai_premium_weekly", "leonardoai_premium_monthly", "leonardoai_premium_yearly" -> {
                            purchaseSuccess()
                        }
                    }
                }
            }
        }
    }

    private fun handleEvents() {
        btnClose.setOnClickListener {
            finish()
        }
        // Each tier tap both restyles the selection and launches the billing flow at once if that
        // tier's details are loaded.
        btnWeekly.setOnClickListener {
            mIndex = 1
            btnWeekly.setBackgroundResource(R.drawable.bg_item_premium_selected)
            btnMonthly.setBackgroundResource(R.drawable.bg_item_premium_regular)
            btnYearly.setBackgroundResource(R.drawable.bg_item_premium_regular)
            // txtBestPrice gets its highlighted background only while monthly is the selected
            // tier.
            txtBestPrice.setBackgroundResource(R.drawable.bg_text_best_price_regular)
            imgCheckWeekly.setImageResource(R.drawable.ic_checked)
            imgCheckMonthly.setImageResource(R.drawable.ic_unchecked)
            imgCheckYearly.setImageResource(R.drawable.ic_unchecked)
            mSubProductDetails1?.let {
                launchPurchaseFlowSub(it)
            }
            imgCheckWeekly.setImageResource(R.drawable.ic_checked)
        }
        btnMonthly.setOnClickListener {
            mIndex = 2
            btnMonthly.setBackgroundResource(R.drawable.bg_item_premium_selected)
            btnWeekly.setBackgroundResource(R.drawable.bg_item_premium_regular)
            btnYearly.setBackgroundResource(R.drawable.bg_item_premium_regular)
            txtBestPrice.setBackgroundResource(R.drawable.bg_text_best_price)
            imgCheckMonthly.setImageResource(R.drawable.ic_checked)
            imgCheckWeekly.setImageResource(R.drawable.ic_unchecked)
            imgCheckYearly.setImageResource(R.drawable.ic_unchecked)
            mSubProductDetails2?.let {
                launchPurchaseFlowSub(it)
            }

        }
        btnYearly.setOnClickListener {
            mIndex = 3
            btnYearly.setBackgroundResource(R.drawable.bg_item_premium_selected)
            btnMonthly.setBackgroundResource(R.drawable.bg_item_premium_regular)
            btnWeekly.setBackgroundResource(R.drawable.bg_item_premium_regular)
            txtBestPrice.setBackgroundResource(R.drawable.bg_text_best_price_regular)
            imgCheckYearly.setImageResource(R.drawable.ic_checked)
            imgCheckMonthly.setImageResource(R.drawable.ic_unchecked)
            imgCheckWeekly.setImageResource(R.drawable.ic_unchecked)
            mSubProductDetails3?.let {
                launchPurchaseFlowSub(it)
            }
        }

        // Buys the tier recorded in mIndex by the last tier tap, falling back to yearly for any
        // index other than 1 or 2.
        btnSub.setOnClickListener {
            when (mIndex) {
                1 -> {
                    mSubProductDetails1?.let {
                        launchPurchaseFlowSub(it)
                    }
                }

                2 -> {
                    mSubProductDetails2?.let {
                        launchPurchaseFlowSub(it)
                    }
                }

                else -> {
                    mSubProductDetails3?.let {
                        launchPurchaseFlowSub(it)
                    }
                }
            }

        }
    }

    private fun initData() {
        // Purchase results from launchBillingFlow arrive in this listener; a non-OK result or a
        // null list is dropped without notice.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (purchase in list) {
                        handleBuyCodePurchase(purchase)
                    }
                }
            }.build()

        // The connection is asynchronous, so prices and product details appear only after the
        // setup callback runs.
        establishConnection()

        // Premium users see layoutPro in place of the purchase layout, but the click handlers are
        // still attached.
        if (Constants.getIsPremium()) {
            layoutBottom.gone()
            layoutPro.visible()
        }
    }

    // Builds a flow for a single product without an offer token, unlike launchPurchaseFlowSub.
    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient.launchBillingFlow(this, billingFlowParams)
    }


    // Always uses the first subscription offer. If the offer list is null or empty, the exception
    // is caught and printed, and the tap does nothing.
    private fun launchPurchaseFlowSub(productDetails: ProductDetails) {
        try {
            productDetails.subscriptionOfferDetails
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(
                        productDetails.subscriptionOfferDetails!![0].offerToken
                    )
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            billingClient.launchBillingFlow(this, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The premium flag is saved before finish, so whatever reads Constants.getIsPremium sees it
    // once this screen closes.
    private fun purchaseSuccess() {
        Constants.setIsPremium(true)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initData, which reads the synthetic view references of this layout.
        setContentView(R.layout.activity_premium)
        initData()
        handleEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because billingClient is uninitialized if initData threw, and reading it then
        // raises an exception.
        try {
            billingClient.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks owned subscriptions on every resume to catch purchases finished outside the
        // listener. This query can run before the connection started in onCreate is ready.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only PURCHASED, unacknowledged entries are passed on; handleBuyCodePurchase
                // repeats both checks itself.
                for (purchase in list) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                            handleBuyCodePurchase(purchase)
                        }
                    }
                }
            }
        }

    }

    fun showSubProducts() {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("leonardoai_premium_weekly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("leonardoai_premium_monthly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("leonardoai_premium_yearly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        // The billing result is not checked; whatever list is returned is walked, and unknown
        // product IDs are ignored.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, prodDetailsList ->
            for (productDetails in prodDetailsList) {
                when (productDetails.productId) {
                    "leonardoai_premium_weekly" -> {
                        mSubProductDetails1 = productDetails
                        // Posting sets the text through the view's message queue on the UI thread.
                        // The price shown is the first pricing phase of the first offer.
                        txtWeeklyPrice.post {
                            txtWeeklyPrice.text =
                                mSubProductDetails1!!.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                        }
                    }

                    "leonardoai_premium_monthly" -> {
                        mSubProductDetails2 = productDetails
                        txtMonthlyPrice.post {
                            txtMonthlyPrice.text =
                                mSubProductDetails2!!.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                        }
                    }

                    "leonardoai_premium_yearly" -> {
                        mSubProductDetails3 = productDetails
                        txtYearlyPrice.post {
                            txtYearlyPrice.text =
                                mSubProductDetails3!!.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                        }
                    }
                }

            }
        }
    }

}
