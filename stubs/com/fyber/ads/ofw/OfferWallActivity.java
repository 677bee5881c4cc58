// Stand-in for com.fyber.ads.ofw.OfferWallActivity (the Fyber Offer Wall SDK), which no package registry serves; only the members the adquality package calls.
package com.fyber.ads.ofw;

public class OfferWallActivity {
}
