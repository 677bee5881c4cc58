package com.ironsource.adqualitysdk.sdk.strings;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveSdkNames implements SdkNameProvider {
    private static int counterA = 1;
    private static int counterB;
    private static char[] keyTable = new char[]{};

    private static String decryptText(String text, boolean flag, int[] params) {
        try {
            byte[] flags = (byte[]) ((text != null) ? text.getBytes("") : text);
            synchronized (DecodeState.LOCK) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotate = params[3];
                char[] keyChars = keyTable;
                char[] chars = new char[length];
                System.arraycopy(keyChars, offset, chars, 0, length);
                if (flags != null) {
                    char[] temp = new char[length];
                    DecodeState.index = 0;
                    char prev = '\u0000';

                    while (DecodeState.index < length) {
                        if (flags[DecodeState.index] == 1) {
                            temp[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - prev);
                        } else {
                            temp[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - prev);
                        }
                        prev = temp[DecodeState.index];
                        ++DecodeState.index;
                    }
                    chars = temp;
                }

                if (rotate > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(chars, 0, temp, 0, length);
                    int i = length - rotate;
                    System.arraycopy(temp, 0, chars, i, rotate);
                    System.arraycopy(temp, rotate, chars, 0, i);
                }

                if (flag) {
                    char[] temp = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        temp[DecodeState.index] = chars[length - DecodeState.index - 1];
                        ++DecodeState.index;
                    }
                    chars = temp;
                }

                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        ++DecodeState.index;
                    }
                }

                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final BaseBridge getSdkIdentity() {
        DefaultBridge value = new DefaultBridge(decryptText("", true, new int[]{}).intern());
        int i = counterB + 121;
        counterA = i % 128;
        if (i % 2 == 0) {
            int ignored = 80 / 0;
        }

        return value;
    }

    @Override
    public final String getSdkVersion() {
        int i = counterB + 47;
        counterA = i % 128;
        String text = decryptText("", true, new int[]{}).intern();
        int next = counterA + 3;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return text;
    }

    @Override
    public final String getAppKey() {
        int i = counterA + 33;
        counterB = i % 128;
        String text = decryptText("", true, new int[]{}).intern();
        int next = counterA + 109;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return text;
    }

    @Override
    public final Placement.NamePair getNamePair() {
        Placement.NamePair pair = new Placement.NamePair(decryptText("", false, new int[]{}).intern(),
                decryptText("", true, new int[]{}).intern());
        int i = counterA + 63;
        counterB = i % 128;

        return pair;
    }

    @Override
    public final Class getSdkClass() {
        int current = counterA;
        int i = current + 93;
        counterB = i % 128;
        Class<InneractiveAdManager> providerClass = InneractiveAdManager.class;
        int next = current + 19;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return providerClass;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
