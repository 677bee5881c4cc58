package com.ironsource.adqualitysdk.sdk.strings;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.ViewConfiguration;

public final class SeekCompleteWrapper extends ListenerHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener{
    private static int sSalt = 0;
    private static int sRound = 1;
    private static long sIndex = 0L;
    private static char sChar = '\u5534';
    private static int sSlot = 0;
    private SeekCompleteHandler callback;

    public interface SeekCompleteHandler{

        void onSeek(SeekCompleteWrapper wrapper, MediaPlayer player);
    }

    public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCompleteHandler handler) {
        super(listener);
        this.callback = handler;
    }

    // Decodes an obfuscated string using a four-char rolling key.
    private static String decode(char key, String str, String salt, int str2, String salt2) {
        char[] saltChars = (salt2 != null) ? salt2.toCharArray() : null;
        char[] firstArr = (salt != null) ? salt.toCharArray() : null;
        char[] strChars = (str != null) ? str.toCharArray() : null;

        synchronized (DecodeStateA.lock) {
            char[] saltCopy = saltChars.clone();
            char[] firstCopy = firstArr.clone();
            saltCopy[0] = (char)(saltCopy[0] ^ key);
            firstCopy[2] = (char)(firstCopy[2] + str2);
            int length = strChars.length;
            char[] result = new char[length];
            DecodeStateA.index = 0;
            while (DecodeStateA.index < length) {
                int idx1 = (DecodeStateA.index + 2) % 4;
                int idx2 = (DecodeStateA.index + 3) % 4;
                int prevSalt = saltCopy[DecodeStateA.index % 4];
                DecodeStateA.ch = (char)(((long)firstCopy[idx1] + prevSalt * 32718L) % 65535);
                firstCopy[idx2] = (char)(((long)firstCopy[idx1] + saltCopy[idx2] * 32718L) / 65535);
                saltCopy[idx2] = DecodeStateA.ch;
                result[DecodeStateA.index] = (char)(saltCopy[idx2] ^ strChars[DecodeStateA.index] ^ sIndex ^ sSalt ^ sChar);
                DecodeStateA.index++;
            }
            return new String(result);
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer player) {
        sSlot = (sRound + 25) % 128;
        if ((sRound + 25) % 2 == 0) {
            try {
                this.callback.onSeek(this, player);
            } catch (Throwable e) {
                long threadMillis = SystemClock.currentThreadTimeMillis();
                float minVolume = AudioTrack.getMinVolume();
                CaughtErrorReporter.report(decode((char)((threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1) + 63487), "", "\u0000\u0000\u0000\u0000", 1673115481 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern(), decode((char)(ViewConfiguration.getFadingEdgeLength() >> 16), "", "\u0000\u0000\u0000\u0000", -2050684733 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "").intern(), e, false);
            }
        } else {
            try {
                this.callback.onSeek(this, player);
                int trap = 67 / 0;
            } catch (Throwable e) {
                long threadMillis = SystemClock.currentThreadTimeMillis();
                float minVolume = AudioTrack.getMinVolume();
                CaughtErrorReporter.report(decode((char)((threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1) + 63487), "", "\u0000\u0000\u0000\u0000", 1673115481 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern(), decode((char)(ViewConfiguration.getFadingEdgeLength() >> 16), "", "\u0000\u0000\u0000\u0000", -2050684733 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "").intern(), e, false);
            }
        }

        if (this.getListener() != null) {
            sSlot = (sRound + 11) % 128;
            this.getListener().onSeekComplete(player);
        }
        sSlot = (sRound + 83) % 128;
    }
}
