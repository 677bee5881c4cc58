package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Maps encoded names to Yandex Mobile Ads classes and accessor handlers. */
public final class YandexAdsBridge extends BaseBridge {
    // Control-flow counters; counterA stays odd and counterB stays even.
    private static int counterA = 1;
    private static int decodeIntKey;
    private static char decodeCharKey = '\u0cac';
    private static long decodeLongKey;
    private static int counterB;
    private static int[] cipherKeyTable = {};

    public YandexAdsBridge(String className) {
        super(className);
    }

    @Override
    public final String getVersion() {
        int i = counterA + 63;
        counterB = i % 128;
        if ((i % 2 != 0 ? '!' : (char) 6) != 6) {
            MobileAds.getLibraryVersion();
            throw null;
        }
        String libraryVersion = MobileAds.getLibraryVersion();
        int i2 = counterA + 103;
        counterB = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return libraryVersion;
        }
        int i3 = 26 / 0;
        return libraryVersion;
    }

    @Override
    final Class findClass(String str) {
        int i;
        switch (str.hashCode()) {
            case -1850459313:
                if (str.equals(decodeName((char) (TextUtils.indexOf("", '0', 0, 0) + 26563), "", "\u0000\u0000\u0000\u0000", ViewConfiguration.getTouchSlop() >> 8, "").intern())) {
                    i = 14;
                    break;
                }
                i = -1;
                break;
            case -1836618638: {
                char c = (char) TextUtils.getTrimmedLength("");
                float length = PointF.length(0.0f, 0.0f);
                if (str.equals(decodeName(c, "", "\u0000\u0000\u0000\u0000", length > 0.0f ? 1 : (length == 0.0f ? 0 : -1), "").intern())) {
                    int i2 = counterA + 29;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    i = 0;
                    break;
                }
                i = -1;
                break;
            }
            case -1666698098: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeString(new int[]{}, (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 8).intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            }
            case -1401317165:
                if (str.equals(decodeString(new int[]{}, 18 - Color.green(0)).intern())) {
                    i = 10;
                    int i2 = counterB + 47;
                    counterA = i2 % 128;
                    if (i2 % 2 == 0) {
                        i = 91;
                    }
                    break;
                }
                i = -1;
                break;
            case -1338246468:
                if (str.equals(decodeString(new int[]{}, 40 - android.os.Process.getGidForName("")).intern())) {
                    int i2 = counterA + 37;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case -1139615429:
                if (str.equals(decodeName((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 1639), "", "\u0000\u0000\u0000\u0000", Color.blue(0) + 1781390803, "").intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case -1115843213:
                if (str.equals(decodeName((char) (17797 - TextUtils.lastIndexOf("", '0')), "", "\u0000\u0000\u0000\u0000", android.os.Process.getThreadPriority(0) + 20 >> 6, "").intern())) {
                    int i2 = counterB + 45;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case -650052115:
                if (str.equals(decodeName((char) Color.blue(0), "", "\u0000\u0000\u0000\u0000", -739366002 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern())) {
                    i = 17;
                    break;
                }
                i = -1;
                break;
            case -610771047:
                if (str.equals(decodeString(new int[]{}, 9 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    i = 20;
                    break;
                }
                i = -1;
                break;
            case -609786639: {
                char c = (char) View.MeasureSpec.getMode(0);
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeName(c, "", "\u0000\u0000\u0000\u0000", minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1), "").intern())) {
                    i = 15;
                    break;
                }
                i = -1;
                break;
            }
            case -572702516:
                if (str.equals(decodeString(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 9).intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case -564429827:
                if (str.equals(decodeName((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "", "\u0000\u0000\u0000\u0000", -2038899864 - (android.os.Process.myTid() >> 22), "").intern())) {
                    i = 16;
                    break;
                }
                i = -1;
                break;
            case -150968480:
                if (str.equals(decodeString(new int[]{}, TextUtils.lastIndexOf("", '0') + 10).intern())) {
                    i = 18;
                    break;
                }
                i = -1;
                break;
            case 308060116:
                if (str.equals(decodeName((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "", "\u0000\u0000\u0000\u0000", -1 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern())) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case 320151695:
                if (str.equals(decodeString(new int[]{}, 14 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    i = 12;
                    break;
                }
                i = -1;
                break;
            case 871099991:
                if (str.equals(decodeString(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 15).intern())) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 957243679:
                if (str.equals(decodeName((char) (ViewConfiguration.getScrollBarSize() >> 8), "", "\u0000\u0000\u0000\u0000", View.resolveSize(0, 0) + 808407483, "").intern())) {
                    int i2 = counterA + 69;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    i = 11;
                    break;
                }
                i = -1;
                break;
            case 1228411167:
                if (str.equals(decodeString(new int[]{}, 26 - android.os.Process.getGidForName("")).intern())) {
                    i = 13;
                    break;
                }
                i = -1;
                break;
            case 1955530641: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeName((char) (6666 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1))), "", "\u0000\u0000\u0000\u0000", ViewConfiguration.getLongPressTimeout() >> 16, "").intern())) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            }
            case 1955869213: {
                char c = (char) (49460 - Drawable.resolveOpacity(0, 0));
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (str.equals(decodeName(c, "", "\u0000\u0000\u0000\u0000", complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1), "").intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            }
            case 2117435870: {
                float length = PointF.length(0.0f, 0.0f);
                if (str.equals(decodeString(new int[]{}, 7 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))).intern())) {
                    i = 19;
                    break;
                }
                i = -1;
                break;
            }
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    private static void setBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        int i = counterB + 85;
        counterA = i % 128;
        int i2 = i % 2;
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        int i3 = counterB + 37;
        counterA = i3 % 128;
        if ((i3 % 2 == 0 ? 'o' : '\"') == 'o') {
            throw null;
        }
    }

    private static MediaFile getMediaFile(VideoAd videoAd) {
        int i = counterA + 103;
        counterB = i % 128;
        int i2 = i % 2;
        MediaFile mediaFile = videoAd.getMediaFile();
        int i3 = counterB + 59;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return mediaFile;
    }

    private static String getMediaUrl(MediaFile mediaFile) {
        int i = counterB + 27;
        counterA = i % 128;
        int i2 = i % 2;
        String url = mediaFile.getUrl();
        int i3 = counterB + 29;
        counterA = i3 % 128;
        if ((i3 % 2 == 0 ? '\'' : 'J') != 'J') {
            throw null;
        }
        return url;
    }

    private static AdInfo getInterstitialInfo(InterstitialAd interstitialAd) {
        int i = counterB + 65;
        counterA = i % 128;
        int i2 = i % 2;
        AdInfo info = interstitialAd.getInfo();
        int i3 = counterA + 93;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return info;
    }

    private static String getAdUnitId(AdInfo adInfo) {
        int i = counterA + 101;
        counterB = i % 128;
        if ((i % 2 != 0 ? '0' : ':') == '0') {
            adInfo.getAdUnitId();
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        String adUnitId = adInfo.getAdUnitId();
        int i2 = counterA + 117;
        counterB = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return adUnitId;
    }

    private static int getRewardAmount(Reward reward) {
        int i = counterA + 59;
        counterB = i % 128;
        int i2 = i % 2 != 0 ? 26 : 85;
        int amount = reward.getAmount();
        if (i2 != 85) {
            int i3 = 56 / 0;
        }
        int i4 = counterA + 1;
        counterB = i4 % 128;
        int i5 = i4 % 2;
        return amount;
    }

    private static String getVideoAdInfo(VideoAd videoAd) {
        int i = counterA + 109;
        counterB = i % 128;
        if ((i % 2 != 0 ? ')' : 'Y') != 'Y') {
            videoAd.getInfo();
            throw null;
        }
        String info = videoAd.getInfo();
        int i2 = counterB + 41;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? '7' : 'A') != 'A') {
            int i3 = 28 / 0;
        }
        return info;
    }

    private static AdInfo getRewardedInfo(RewardedAd rewardedAd) {
        int i = counterA + 23;
        counterB = i % 128;
        int i2 = i % 2;
        AdInfo info = rewardedAd.getInfo();
        int i3 = counterA + 121;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return info;
    }

    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int i = counterB + 77;
        counterA = i % 128;
        if ((i % 2 == 0 ? '?' : 'M') != 'M') {
            rewardedAd.setAdEventListener(rewardedAdEventListener);
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        int i2 = counterB + 117;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    private static void setVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int i = counterA + 83;
        counterB = i % 128;
        int i2 = i % 2;
        videoController.setVideoEventListener(videoEventListener);
        if (i2 != 0) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        int i3 = counterB + 69;
        counterA = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
    }

    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int i = counterB + 71;
        counterA = i % 128;
        int i2 = i % 2;
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        int i3 = counterB + 83;
        counterA = i3 % 128;
        int i4 = i3 % 2;
    }

    private static String getRawData(ImpressionData impressionData) {
        int i = counterA + 49;
        counterB = i % 128;
        int i2 = i % 2;
        String rawData = impressionData.getRawData();
        int i3 = counterA + 59;
        counterB = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 23 : 'G') == 23) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return rawData;
    }

    private static String getRewardType(Reward reward) {
        int i = counterB + 77;
        counterA = i % 128;
        if (i % 2 != 0) {
            return reward.getType();
        }
        reward.getType();
        ((YandexAdsBridge) null).superHashCode();
        throw null;
    }

    static MediaFile accessMediaFile(VideoAd videoAd) {
        int i = counterA + 17;
        counterB = i % 128;
        int i2 = i % 2;
        MediaFile mediaFile = getMediaFile(videoAd);
        int i3 = counterB + 125;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return mediaFile;
    }

    static String accessMediaUrl(MediaFile mediaFile) {
        int i = counterA + 113;
        counterB = i % 128;
        int i2 = i % 2;
        String url = getMediaUrl(mediaFile);
        int i3 = counterB + 15;
        counterA = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            int i4 = 94 / 0;
        }
        return url;
    }

    static void accessSetVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int i = counterA + 63;
        counterB = i % 128;
        int i2 = i % 2 != 0 ? 0 : 1;
        setVideoListener(videoController, videoEventListener);
        if (i2 != 1) {
            throw null;
        }
        int i3 = counterA + 49;
        counterB = i3 % 128;
        if ((i3 % 2 != 0 ? 33 : 39) != 39) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
    }

    static AdInfo accessInterstitialInfo(InterstitialAd interstitialAd) {
        int i = counterA + 5;
        counterB = i % 128;
        int i2 = i % 2;
        AdInfo info = getInterstitialInfo(interstitialAd);
        int i3 = counterA + 109;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return info;
    }

    static String accessAdUnitId(AdInfo adInfo) {
        int i = counterB + 33;
        counterA = i % 128;
        int i2 = i % 2;
        String adUnitId = getAdUnitId(adInfo);
        int i3 = counterB + 45;
        counterA = i3 % 128;
        if ((i3 % 2 == 0 ? 66 : 77) != 77) {
            int i4 = 21 / 0;
        }
        return adUnitId;
    }

    static String accessVideoAdInfo(VideoAd videoAd) {
        int i = counterA + 107;
        counterB = i % 128;
        if ((i % 2 != 0 ? 38 : 48) == 38) {
            getVideoAdInfo(videoAd);
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return getVideoAdInfo(videoAd);
    }

    static void accessSetBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        int i = counterA + 61;
        counterB = i % 128;
        int i2 = i % 2;
        setBannerListener(bannerAdView, bannerAdEventListener);
        int i3 = counterB + 103;
        counterA = i3 % 128;
        int i4 = i3 % 2;
    }

    static AdInfo accessRewardedInfo(RewardedAd rewardedAd) {
        int i = counterB + 81;
        counterA = i % 128;
        if ((i % 2 == 0 ? 17 : 54) != 54) {
            getRewardedInfo(rewardedAd);
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return getRewardedInfo(rewardedAd);
    }

    static String accessRawData(ImpressionData impressionData) {
        int i = counterB + 61;
        counterA = i % 128;
        int i2 = i % 2 == 0 ? 83 : 59;
        String rawData = getRawData(impressionData);
        if (i2 != 59) {
            int i3 = 7 / 0;
        }
        int i4 = counterB + 19;
        counterA = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) == 1) {
            ((YandexAdsBridge) null).superHashCode();
            throw null;
        }
        return rawData;
    }

    static String accessRewardType(Reward reward) {
        int i = counterB + 11;
        counterA = i % 128;
        int i2 = i % 2 == 0 ? 54 : 9;
        String type = getRewardType(reward);
        if (i2 != 9) {
            int i3 = 94 / 0;
        }
        int i4 = counterA + 101;
        counterB = i4 % 128;
        int i5 = i4 % 2;
        return type;
    }

    static void accessSetInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int i = counterA + 7;
        counterB = i % 128;
        int i2 = i % 2;
        setInterstitialListener(interstitialAd, interstitialAdEventListener);
        int i3 = counterB + 5;
        counterA = i3 % 128;
        int i4 = i3 % 2;
    }

    static int accessRewardAmount(Reward reward) {
        int i = counterB + 73;
        counterA = i % 128;
        int i2 = i % 2;
        int amount = getRewardAmount(reward);
        int i3 = counterB + 45;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return amount;
    }

    static void accessSetRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int i = counterA + 9;
        counterB = i % 128;
        int i2 = i % 2 != 0 ? 0 : 1;
        setRewardedListener(rewardedAd, rewardedAdEventListener);
        if (i2 == 0) {
            throw null;
        }
        int i3 = counterA + 85;
        counterB = i3 % 128;
        if ((i3 % 2 != 0 ? 29 : 19) != 19) {
            int i4 = 35 / 0;
        }
    }

    // Decodes an obfuscated name with a keyed character-mixing routine.
    private static String decodeName(char c, String str, String str2, int i, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        String str4;
        synchronized (DecodeStateA.lock) {
            char[] cArr = (char[]) charArray.clone();
            char[] cArr2 = (char[]) charArray2.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = charArray3.length;
            char[] cArr3 = new char[length];
            DecodeStateA.index = 0;
            while (DecodeStateA.index < length) {
                int i2 = (DecodeStateA.index + 2) % 4;
                int i3 = (DecodeStateA.index + 3) % 4;
                DecodeStateA.tmp = (char) ((cArr[DecodeStateA.index % 4] * 32718 + cArr2[i2]) % 65535);
                cArr2[i3] = (char) ((cArr[i3] * 32718 + cArr2[i2]) / 65535);
                cArr[i3] = DecodeStateA.tmp;
                cArr3[DecodeStateA.index] = (char) (cArr[i3] ^ charArray3[DecodeStateA.index] ^ decodeLongKey ^ decodeIntKey ^ decodeCharKey);
                DecodeStateA.index++;
            }
            str4 = new String(cArr3);
        }
        return str4;
    }

    // Decodes an obfuscated name from packed 32-bit blocks with a 16-round table cipher.
    private static String decodeString(int[] iArr, int i) {
        String str;
        synchronized (TableCipher.LOCK) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2 = (int[]) cipherKeyTable.clone();
            TableCipher.blockWords = 0;
            while (TableCipher.blockWords < iArr.length) {
                cArr[0] = (char) (iArr[TableCipher.blockWords] >> 16);
                cArr[1] = (char) iArr[TableCipher.blockWords];
                cArr[2] = (char) (iArr[TableCipher.blockWords + 1] >> 16);
                cArr[3] = (char) iArr[TableCipher.blockWords + 1];
                TableCipher.roundCount = (cArr[0] << 16) + cArr[1];
                TableCipher.keyWords = (cArr[2] << 16) + cArr[3];
                TableCipher.reverseWords(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    TableCipher.roundCount ^= iArr2[i2];
                    TableCipher.keyWords = TableCipher.tableRound(TableCipher.roundCount) ^ TableCipher.keyWords;
                    int i3 = TableCipher.roundCount;
                    TableCipher.roundCount = TableCipher.keyWords;
                    TableCipher.keyWords = i3;
                }
                int i4 = TableCipher.roundCount;
                TableCipher.roundCount = TableCipher.keyWords;
                TableCipher.keyWords = i4;
                TableCipher.roundCount ^= iArr2[17];
                TableCipher.keyWords ^= iArr2[16];
                int i5 = TableCipher.roundCount;
                int i6 = TableCipher.keyWords;
                cArr[0] = (char) (i5 >>> 16);
                cArr[1] = (char) i5;
                cArr[2] = (char) (i6 >>> 16);
                cArr[3] = (char) i6;
                TableCipher.reverseWords(iArr2);
                cArr2[TableCipher.blockWords << 1] = cArr[0];
                cArr2[(TableCipher.blockWords << 1) + 1] = cArr[1];
                cArr2[(TableCipher.blockWords << 1) + 2] = cArr[2];
                cArr2[(TableCipher.blockWords << 1) + 3] = cArr[3];
                TableCipher.blockWords += 2;
            }
            str = new String(cArr2, 0, i);
        }
        return str;
    }

    @Override
    final Map<String, BaseBridge.BridgeHandler> createHandlers() {
        Map<String, BaseBridge.BridgeHandler> hashMap = new HashMap<>();
        hashMap.put(decodeName((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", "\u0000\u0000\u0000\u0000", View.MeasureSpec.makeMeasureSpec(0, 0) - 925371439, "").intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                return YandexAdsBridge.accessAdUnitId((AdInfo) list.get(0));
            }
        });
        hashMap.put(decodeName((char) (KeyEvent.getMaxKeyCode() >> 16), "", "\u0000\u0000\u0000\u0000", ViewConfiguration.getJumpTapTimeout() >> 16, "").intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                return YandexAdsBridge.accessRawData((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeString(new int[]{}, View.getDefaultSize(0, 0) + 21).intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                YandexAdsBridge.accessSetVideoListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeString(new int[]{}, Color.rgb(0, 0, 0) + 16777236).intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                return YandexAdsBridge.accessInterstitialInfo((InterstitialAd) list.get(0));
            }
        });
        hashMap.put(decodeName((char) (60361 - Color.green(0)), "", "\u0000\u0000\u0000\u0000", 174566559 - (ViewConfiguration.getScrollBarSize() >> 8), "").intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                return Integer.valueOf(YandexAdsBridge.accessRewardAmount((Reward) list.get(0)));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        hashMap.put(decodeName((char) (17141 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))), "", "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", '0', 0) + 1200373423, "").intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                return YandexAdsBridge.accessRewardType((Reward) list.get(0));
            }
        });
        hashMap.put(decodeString(new int[]{}, TextUtils.lastIndexOf("", '0') + 18).intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                return YandexAdsBridge.accessRewardedInfo((RewardedAd) list.get(0));
            }
        });
        hashMap.put(decodeName((char) (20389 - View.combineMeasuredStates(0, 0)), "", "\u0000\u0000\u0000\u0000", ViewConfiguration.getTouchSlop() >> 8, "").intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                YandexAdsBridge.accessSetRewardedListener((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
                return null;
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        hashMap.put(decodeName((char) (36862 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))), "", "\u0000\u0000\u0000\u0000", Drawable.resolveOpacity(0, 0), "").intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                YandexAdsBridge.accessSetInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeName((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42686), "", "\u0000\u0000\u0000\u0000", Color.blue(0) + 308140706, "").intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                return YandexAdsBridge.accessMediaUrl((MediaFile) list.get(0));
            }
        });
        char c = (char) (KeyEvent.getDeadChar(0, 0) + 57906);
        float maxVolume1 = AudioTrack.getMaxVolume();
        hashMap.put(decodeName(c, "", "\u0000\u0000\u0000\u0000", (maxVolume1 > 0.0f ? 1 : (maxVolume1 == 0.0f ? 0 : -1)) - 503983930, "").intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                return YandexAdsBridge.accessMediaFile((VideoAd) list.get(0));
            }
        });
        hashMap.put(decodeString(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14).intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                return YandexAdsBridge.accessVideoAdInfo((VideoAd) list.get(0));
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        float maxVolume2 = AudioTrack.getMaxVolume();
        hashMap.put(decodeName((char) (-1 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1))), "", "\u0000\u0000\u0000\u0000", 1 - (maxVolume2 > 0.0f ? 1 : (maxVolume2 == 0.0f ? 0 : -1)), "").intern(), new BaseBridge.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
                YandexAdsBridge.accessSetBannerListener((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
                return null;
            }
        });
        int i = counterA + 51;
        counterB = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return hashMap;
        }
        int i2 = 88 / 0;
        return hashMap;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
