// Stand-in for com.inmobi.sdk.InMobiSdk (the InMobi SDK), which no package registry serves; only the members the adquality package calls.
package com.inmobi.sdk;

public class InMobiSdk {
}
