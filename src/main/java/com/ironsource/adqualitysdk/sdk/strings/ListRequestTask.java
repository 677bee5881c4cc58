package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.KeyEvent;

final class ListRequestTask extends Task {
    private ApiRequestDispatcher dispatcher;
    final ApiRequestDispatcher.QueueCountListener listener;
    private static int callCounter = 1;
    private static int callIndex;

    ListRequestTask(ApiRequestDispatcher disp, ApiRequestDispatcher.QueueCountListener listener) {
        super();
        dispatcher = disp;
        this.listener = listener;
    }

    private static char[] keyTable = {'*'};
    private static char gridWidth = '\u0001';

    // Decodes an obfuscated string by swapping character pairs through the key table.
    private static String decode(int len, byte count, String str) {
        char[] old = (char[]) (str != null ? str.toCharArray() : null);
        String result;
        synchronized (Preloader.lock) {
            char[] table = keyTable;
            char width = gridWidth;
            char[] res = new char[len];
            if (len % 2 != 0) {
                len--;
                res[len] = (char) (old[len] - count);
            }
            if (len > 1) {
                Preloader.index = 0;
                while (Preloader.index < len) {
                    Preloader.first = old[Preloader.index];
                    Preloader.second = old[Preloader.index + 1];
                    if (Preloader.first == Preloader.second) {
                        res[Preloader.index] = (char) (Preloader.first - count);
                        res[Preloader.index + 1] = (char) (Preloader.second - count);
                    } else {
                        Preloader.firstRow = Preloader.first / width;
                        Preloader.firstColumn = Preloader.first % width;
                        Preloader.secondRow = Preloader.second / width;
                        Preloader.secondColumn = Preloader.second % width;
                        if (Preloader.firstColumn == Preloader.secondColumn) {
                            Preloader.firstRow = (Preloader.firstRow + width - 1) % width;
                            Preloader.secondRow = (Preloader.secondRow + width - 1) % width;
                            int temp1 = Preloader.firstRow * width + Preloader.firstColumn;
                            int temp2 = Preloader.secondRow * width + Preloader.secondColumn;
                            res[Preloader.index] = table[temp1];
                            res[Preloader.index + 1] = table[temp2];
                        } else if (Preloader.firstRow == Preloader.secondRow) {
                            Preloader.firstColumn = (Preloader.firstColumn + width - 1) % width;
                            Preloader.secondColumn = (Preloader.secondColumn + width - 1) % width;
                            int temp1 = Preloader.firstRow * width + Preloader.firstColumn;
                            int temp2 = Preloader.secondRow * width + Preloader.secondColumn;
                            res[Preloader.index] = table[temp1];
                            res[Preloader.index + 1] = table[temp2];
                        } else {
                            int temp1 = Preloader.firstRow * width + Preloader.secondColumn;
                            int temp2 = Preloader.secondRow * width + Preloader.firstColumn;
                            res[Preloader.index] = table[temp1];
                            res[Preloader.index + 1] = table[temp2];
                        }
                    }
                    Preloader.index += 2;
                }
            }
            result = new String(res);
        }
        return result;
    }

    @Override
    public final void run() {
        final int queued = ApiRequestDispatcher.storeOf(dispatcher).submit(ApiRequestDispatcher.fullPathOf(dispatcher, decode(1 - KeyEvent.keyCodeFromString(""), (byte) (TextUtils.lastIndexOf("", '0', 0) + 45), "").intern()));
        HandlerDispatcher.runOnMain(new Task() {
            @Override
            public final void run() {
                listener.onQueueCount(queued);
            }
        });
        int i = callIndex + 123;
        callCounter = i % 128;
        int parity = i % 2;
    }
}
