// Stand-in for com.fyber.ads.internal.Offer (the Fyber Offer Wall SDK), which no package registry serves; only the members the adquality package calls.
package com.fyber.ads.internal;

public class Offer {
}
