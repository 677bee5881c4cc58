// Stand-in for com.fyber.FairBid (the Fyber FairBid SDK), which no package registry serves; only the members the adquality package calls.
package com.fyber;

public class FairBid {
}
