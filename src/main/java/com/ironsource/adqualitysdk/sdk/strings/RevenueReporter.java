/*
 * Validates a custom mediation revenue record and, if it passes, posts a Task to the worker thread
 * after ConfigManager's delay. That task builds JSON through buildRevenueJson and toRevenueJson,
 * sends it with EventSender.track and then sets pending. The constructor registers a
 * RevenueReporterCallback for this instance, through which ResetTask reads and clears pending. The
 * static counters element and counter are shared by the static helpers, and each helper advances
 * one of them modulo 128. Strings come from three decoders that use class keys under shared cipher
 * locks.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

public final class RevenueReporter {

    static int element;
    static int counter = 1;
    /**
     * Written by the delayed revenue task and by ResetTask, only through writePending; read only
     * through readPending.
     */
    boolean pending;

    /**
     * Subtracted from every shifted char in decryptRevenueReporter.
     */
    private static int charOffset = 80;
    private static long cipherKey = 2949739266850162434L;

    /**
     * Receives both the revenue tracking call and ResetTask's follow-up event.
     */
    final EventSender eventSender;

    public RevenueReporter(EventSender sender) {
        this.eventSender = sender;
        // The callback holds this instance, which is how ResetTask later reaches pending and
        // eventSender.
        AdQualityRegistry.getInstance().register(new RevenueReporterCallback(this));
    }

    // Decodes an obfuscated string with the keyed XOR cipher; the first four chars are the key block.
    private static String decryptRevenueReporter1(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // Index and position are shared KeyedCipher fields, so the lock keeps concurrent decodes
        // from corrupting each other.
        synchronized (KeyedCipher.lock) {
            // The first four chars of the expanded array act as a key block, which is why the loop
            // starts at 4.
            char[] decoded = KeyedCipher.expand(cipherKey, chars, seed);
            KeyedCipher.index = 4;
            while (KeyedCipher.index < decoded.length) {
                KeyedCipher.position = KeyedCipher.index - 4;
                // Each char past the key block is XORed with key char index % 4 and with position
                // times cipherKey truncated to a char; for index 6, position is 2 and the key char
                // is decoded[2].
                decoded[KeyedCipher.index] = (char) (decoded[KeyedCipher.index] ^ decoded[KeyedCipher.index % 4] ^ KeyedCipher.position * cipherKey);
                KeyedCipher.index++;
            }

            // Drops the key block, so an expanded array of n chars yields a string of n - 4 chars.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    private static boolean isEligible(ISAdQualityAdType type) {
        // INTERSTITIAL and VIDEO go straight to the accepting path. Any other type must be
        // REWARDED_VIDEO or REWARDED, or the method returns false.
        if ((type != ISAdQualityAdType.INTERSTITIAL ? 1 : 0) == 1 && type != ISAdQualityAdType.VIDEO) {
            int step = element + 43;
            counter = step % 128;
            if (step % 2 == 0) {
                ((RevenueReporter) null).superHashCode();
                throw null;
            }

            if ((type != ISAdQualityAdType.REWARDED_VIDEO ? 83 : 28) == 83 && type != ISAdQualityAdType.REWARDED) {
                return false;
            }
        }

        int step = counter + 47;
        element = step % 128;
        if ((step % 2 != 0 ? 67 : 84) == 67) {
            ((RevenueReporter) null).superHashCode();
            throw null;
        }

        return true;
    }

    /**
     * Maps ADMOB, DT_FAIR_BID, HELIUM, LEVEL_PLAY, MAX, UNITY, SELF_MEDIATED and OTHER each to a
     * decoded name; null and every other value fall through to an empty string.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork network) {
        int admob = network == ISAdQualityMediationNetwork.ADMOB ? 39 : 85;
        int fallback = 20;
        if (admob != 85) {
            // The shift yields 0 for any delay below 65536, which gives a length of 5.
            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            float pointLength = PointF.length(0.0F, 0.0F);
            // The rotation is 5 minus the sign of the CPU time. The shift is 183 plus the sign of
            // PointF.length(0, 0), which is 0.
            String name = decryptRevenueReporter(length, "", true,
                    5 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 183).intern();
            int step = element + 121;
            counter = step % 128;
            if ((step % 2 == 0 ? 39 : fallback) == 39) {
                ((RevenueReporter) null).superHashCode();
                throw null;
            }

            return name;
        }

        if ((network == ISAdQualityMediationNetwork.DT_FAIR_BID ? 0 : 1) != 1) {
            int step = element + 119;
            counter = step % 128;
            if ((step % 2 != 0 ? 87 : fallback) != 87) {
                return decryptRevenueReporter1("",
                        ViewConfiguration.getJumpTapTimeout() / 37).intern();
            }

            return decryptRevenueReporter1("",
                    ViewConfiguration.getJumpTapTimeout() >> 16).intern();
        }

        if (network == ISAdQualityMediationNetwork.HELIUM) {
            int step = counter + 51;
            element = step % 128;
            int parity = step % 2;
            // Color.red(0) is 0, so the decoded length is 6.
            int length = 6 - Color.red(0);
            int rotation = (KeyEvent.getMaxKeyCode() >> 16) + 3;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            return decryptRevenueReporter(length, "", false, rotation,
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 186).intern();
        }

        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            // Color.argb(0, 0, 0, 0) is 0, so the decoded length is 10.
            return decryptRevenueReporter(10 - Color.argb(0, 0, 0, 0), "", true,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3, (KeyEvent.getMaxKeyCode() >> 16) + 189)
                    .intern();
        }

        // The 7 case is MAX, so this block handles every network except MAX, which falls through
        // to the final decode below.
        if ((network == ISAdQualityMediationNetwork.MAX ? 7 : 91) != 7) {
            if (network == ISAdQualityMediationNetwork.UNITY) {
                int step = element + 123;
                counter = step % 128;
                if (step % 2 == 0) {
                    return decryptRevenueReporter1("", Color.red(0)).intern();
                }

                return decryptRevenueReporter1("", Color.red(0)).intern();
            }

            if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
                int step = element + 79;
                counter = step % 128;
                int parity = step % 2;
                return decryptRevenueReporter1("", Color.argb(0, 0, 0, 0)).intern();
            }

            if ((network == ISAdQualityMediationNetwork.OTHER ? 0 : 1) != 1) {
                int step = element + 95;
                counter = step % 128;
                int parity = step % 2;
                return decryptRevenueReporter1("", Color.argb(0, 0, 0, 0)).intern();
            }

            // A null or unlisted network ends here; hasNetworkName treats the empty result as
            // missing and rejects the record.
            return "";
        }

        int step = element + 79;
        counter = step % 128;
        int parity = step % 2;
        // complexToFraction of 0 is 0, so the seed passed below is 0.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        return decryptRevenueReporter1("",
                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern();
    }

    /**
     * Package-level entry point, so the anonymous task in reportRevenue can reach the private
     * toRevenueJson.
     */
    static JSONObject buildRevenueJson(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        int step = element + 41;
        counter = step % 128;
        int parity = step % 2;
        JSONObject json = toRevenueJson(revenue);
        int next = element + 3;
        counter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return json;
        }

        int fail = 35 / 0;
        return json;
    }

    /**
     * Checks run in a fixed order: null, then negative revenue, then network name, then ad type.
     * Each failure except null logs a warning and returns false. Zero revenue passes, because 0.0
     * < 0.0 is false.
     */
    private boolean isValidRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            if ((revenue.getRevenue() < 0.0 ? 78 : 94) != 78) {
                // Only 32 differs from 92, so this warning branch runs when the network has no
                // non-empty name.
                if ((!hasNetworkName(revenue.getMediationNetwork()) ? 32 : 92) != 92) {
                    int step = counter + 73;
                    element = step % 128;
                    int parity = step % 2;
                    AdQualityLogger.logWarning(decryptRevenueReporter1("",
                            KeyEvent.keyCodeFromString("")).intern(),
                            decryptRevenueReporter1("",
                            Color.rgb(0, 0, 0) + 16777216).intern());
                    return false;
                }

                // Ineligible ad types, which isEligible rejects, fall to the warning below.
                if ((!isEligible(revenue.getAdType()) ? 9 : 42) != 9) {
                    return true;
                }

                AdQualityLogger.logWarning(decryptRevenueReporter1("",
                        ViewConfiguration.getWindowTouchSlop() >> 8).intern(),
                        decryptRevenueReporter((ViewConfiguration.getTouchSlop() >> 8) + 108,
                        "",
                        false, TextUtils.indexOf("", "", 0, 0) + 37,
                        175 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
                return false;
            }

            int step = element + 31;
            counter = step % 128;
            int parity = step % 2;
            // Reached only for negative revenue.
            AdQualityLogger.logWarning(decryptRevenueReporter1("",
                    ViewConfiguration.getFadingEdgeLength() >> 16).intern(),
                    decryptRevenueReporter1("",
                    KeyEvent.normalizeMetaState(0)).intern());
        }

        // A null revenue ends here without any warning.
        return false;
    }

    // Decodes an obfuscated string by shifting each char, then optionally rotating and reversing it.
    private static String decryptRevenueReporter(int length, String encoded, boolean reverse, int rotation, int shift) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (ShiftCipher.lock) {
            char[] decoded = new char[length];
            ShiftCipher.index = 0;
            while (ShiftCipher.index < length) {
                ShiftCipher.current = chars[ShiftCipher.index];
                // Char arithmetic wraps modulo 65536. With shift 183 and charOffset 80, an input
                // char of 10 becomes 10 + 183 - 80 = 113.
                decoded[ShiftCipher.index] = (char) (ShiftCipher.current + shift);
                decoded[ShiftCipher.index] -= charOffset;

                ShiftCipher.index++;
            }

            // Rotates left by rotation positions. With length 5 and rotation 2, "abcde" becomes
            // "cdeab".
            if (rotation > 0) {
                ShiftCipher.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftCipher.rotation, ShiftCipher.rotation);
                System.arraycopy(copy, ShiftCipher.rotation, decoded, 0, length - ShiftCipher.rotation);
            }

            // Reversal happens after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipher.index = 0;
                while (ShiftCipher.index < length) {
                    reversed[ShiftCipher.index] = decoded[length - ShiftCipher.index - 1];
                    ShiftCipher.index++;
                }

                decoded = reversed;
            }

            return new String(decoded);
        }
    }

    /**
     * Does no null check of its own; it is reached only from the task that reportRevenue posts
     * after isValidRevenue passed.
     */
    private static JSONObject toRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        RevenueData data = new RevenueData();
        data.setEnabled(true);
        data.setScore(Double.valueOf(revenue.getRevenue()));
        // isValidRevenue already rejected records whose network maps to an empty name, so the
        // title is non-empty here.
        data.setTitle(RevenueReporter.getNetworkName(revenue.getMediationNetwork()));
        data.setUrl(revenue.getPlacement());
        JSONObject json = data.toJson();
        int step = counter + 25;
        element = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            ((RevenueReporter) null).superHashCode();
            throw null;
        }

        return json;
    }

    /**
     * Static accessor that lets ResetTask and the anonymous task read the instance field, while
     * also advancing the shared counters.
     */
    static boolean readPending(RevenueReporter reporter) {
        int step = element + 41;
        int next = step % 128;
        counter = next;
        int branch = step % 2 == 0 ? 18 : 97;
        boolean value = reporter.pending;
        if (branch == 18) {
            int fail = 64 / 0;
        }

        next += 87;
        element = next % 128;
        int parity = next % 2;
        return value;
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    static boolean writePending(RevenueReporter reporter, boolean value) {
        int base = counter;
        int step = base + 79;
        element = step % 128;
        int parity = step % 2;
        reporter.pending = value;
        int next = base + 85;
        element = next % 128;
        int nextParity = next % 2;
        return value;
    }

    static EventSender readEventSender(RevenueReporter reporter) {
        int base = counter;
        int step = base + 17;
        element = step % 128;
        int parity = step % 2;
        int branch = parity != 0 ? 0 : 1;
        EventSender sender = reporter.eventSender;
        if (branch == 0) {
            int fail = 2 / 0;
        }

        base += 81;
        element = base % 128;
        if ((base % 2 != 0 ? 0 : 1) == 0) {
            ((RevenueReporter) null).superHashCode();
            throw null;
        }

        return sender;
    }

    /**
     * Returns false for null, and otherwise true only when getNetworkName gives a non-empty
     * string.
     */
    private static boolean hasNetworkName(ISAdQualityMediationNetwork network) {
        int step = counter + 117;
        element = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            int fail = 45 / 0;
            if ((network != null ? 1 : 0) != 1) {
                return false;
            }
        } else if (network == null) {
            return false;
        }

        if (!TextUtils.isEmpty(RevenueReporter.getNetworkName(network))) {
            int base = element;
            int next = base + 7;
            counter = next % 128;
            int parity = next % 2;
            int last = base + 91;
            counter = last % 128;
            int lastParity = last % 2;
            return true;
        }

        return false;
    }

    /**
     * Validation runs on the calling thread, while tracking and the pending update run later on
     * the worker. Invalid input posts nothing.
     */
    public final void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        int step = counter + 17;
        element = step % 128;
        if ((step % 2 != 0 ? 32 : 28) == 32) {
            this.isValidRevenue(revenue);

            throw null;
        }

        if (this.isValidRevenue(revenue)) {
            RevenueReporter reporter = this;
            HandlerDispatcher.postDelayedToWorker(new Task() {
                private static int phase = 1;
                // A key separate from ResetTask's, so the same XOR routine decodes differently in
                // this class.
                private static long taskKey = 4543463319009167070L;
                private static int cycle;

                // Decodes an obfuscated string by XOR with the char index and the task key.
                private static String decode(String encoded, int multiplier) {
                    char[] chars = encoded != null ? encoded.toCharArray() : null;
                    synchronized (IndexCipher.lock) {
                        IndexCipher.multiplier = multiplier;
                        char[] decoded = new char[chars.length];
                        IndexCipher.index = 0;
                        while (IndexCipher.index < chars.length) {
                            decoded[IndexCipher.index] = (char) (chars[IndexCipher.index] ^ IndexCipher.index * IndexCipher.multiplier ^ taskKey);
                            IndexCipher.index++;
                        }

                        return new String(decoded);
                    }
                }

                @Override
                public final void execute() {
                    int taskStep = cycle + 65;
                    phase = taskStep % 128;
                    int taskParity = taskStep % 2;
                    // The JSON is built when the task runs, so the revenue object is read after
                    // the delay, not at report time. It is sent as a one-element list.
                    RevenueReporter.readEventSender(reporter)
                            .track(decode("",
                            54216 - MotionEvent.axisFromString("")).intern(),
                            Collections.singletonList(RevenueReporter.buildRevenueJson(reporter, revenue)));
                    // Set after track, so a later ResetTask run sends its follow-up event and
                    // clears the flag.
                    RevenueReporter.writePending(reporter, true);
                    int nextStep = phase + 35;
                    cycle = nextStep % 128;
                    if ((nextStep % 2 != 0 ? 13 : 68) != 68) {
                        throw null;
                    }
                }
            }, ConfigManager.getInstance().getDelay());
            int next = element + 29;
            counter = next % 128;
            int parity = next % 2;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
