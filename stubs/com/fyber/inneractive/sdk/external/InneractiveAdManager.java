// Stand-in for com.fyber.inneractive.sdk.external.InneractiveAdManager (the Inneractive (DT Exchange) SDK), which no package registry serves; only the members the adquality package calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
}
