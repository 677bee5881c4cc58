// Stand-in for com.monetization.ads.base.model.reward.RewardData (the Yandex Mobile Ads SDK (its com.monetization.ads part)), which no package registry serves; only the members the adquality package calls.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
