/*
 * Choreographer frame callback that hands the pump task back to HandlerDispatcher on each frame,
 * so FramePumpTask runs again after every frame. An Error thrown while posting is caught and
 * logged through AdQualityLogger instead of being rethrown. The tag and message come from decode,
 * which reads slices of the encodedChars table. decode holds NumberTables.lock because it uses the
 * shared static NumberTables.index as its loop counter.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Choreographer;

final class FramePumpFrameCallback implements Choreographer.FrameCallback {
    private static long decodeKey = 6943150363260478207L;
    private static int branchState = 1;
    private static int branchSeed = 0;
    private static char[] encodedChars = {};
    private Task task;

    FramePumpFrameCallback(Task task) {
        this.task = task;
    }

    /**
     * Builds a string of i characters, starting at offset i2 of encodedChars, and XORs each one
     * with c and with its index times decodeKey.
     */
    private static String decode(char c, int i, int i2) {
        String str;
        char[] cArr;
        synchronized (NumberTables.lock) {
            cArr = new char[i];
            NumberTables.index = 0;
            while (NumberTables.index < cArr.length) {
                cArr[NumberTables.index] = (char) (encodedChars[NumberTables.index + i2] ^ (((long) (NumberTables.index * decodeKey)) ^ c));
                NumberTables.index = NumberTables.index + 1;
            }
            str = new String(cArr);
        }
        return str;
    }

    @Override
    public final void doFrame(long j) {
        try {
            branchState = (branchSeed + 7) % 128;
            if (!((branchState % 2 != 0 ? '+' : '\n') != 43)) {
                // The task is queued through HandlerDispatcher rather than run inside the frame
                // callback.
                HandlerDispatcher.postTask(this.task);
            } else {
                HandlerDispatcher.postTask(this.task);
                int i = 26 / 0;
            }
        } catch (Error e) {
            // Only Error is caught here, and it is passed to the logger together with the decoded
            // tag and message.
            String tag = decode((char) (TextUtils.indexOf((CharSequence) "", '0', 0, 0) + 1), TextUtils.indexOf((CharSequence) "", '0', 0) + 13, TextUtils.getCapsMode("", 0, 0)).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            AdQualityLogger.logErrorOptional(tag, decode((char) (AndroidCharacter.getMirror('0') - '0'), 15 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), 12 - Drawable.resolveOpacity(0, 0)).intern(), e, true);
        }
    }
}
