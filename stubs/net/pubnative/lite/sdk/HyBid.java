// Stand-in for net.pubnative.lite.sdk.HyBid (the HyBid (PubNative) SDK), which no package registry serves; only the members the adquality package calls.
package net.pubnative.lite.sdk;

public class HyBid {
}
