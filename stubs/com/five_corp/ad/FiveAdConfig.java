// Stand-in for com.five_corp.ad.FiveAdConfig (the Five ad SDK), which no package registry serves; only the members the adquality package calls.
package com.five_corp.ad;

/** The SDK's configuration, holding the app id. */
public class FiveAdConfig {
    public String appId;
}
