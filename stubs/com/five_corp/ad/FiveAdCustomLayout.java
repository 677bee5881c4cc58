// Stand-in for com.five_corp.ad.FiveAdCustomLayout (the Five ad SDK), which no package registry serves; only the members the adquality package calls.
package com.five_corp.ad;

/** A native ad layout; only its advertiser name is read. */
public abstract class FiveAdCustomLayout {
    public abstract String getAdvertiserName();
}
