// Stand-in for com.five_corp.ad.FiveAdInterface (the Five ad SDK), which no package registry serves; only the members the adquality package calls.
package com.five_corp.ad;

/** Common interface of the SDK's ad formats. */
public interface FiveAdInterface {
    String getAdParameter();

    CreativeType getCreativeType();

    String getFiveAdTag();

    FiveAdListener getListener();

    String getSlotId();

    void setListener(FiveAdListener listener);

    void setLoadListener(FiveAdLoadListener listener);

    void setViewEventListener(FiveAdViewEventListener listener);
}
