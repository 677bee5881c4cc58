/*
 * Exposes view, WebView and MediaPlayer hooks to a script runtime through methods that take a
 * positional argument list. Typed values are read with getArg and handed to helpers such as
 * ListenerHooks, WebViewHooks, HandlerRegistry and ProxyFactory. The factory methods wrap a
 * ScriptFunction and its bound arguments into handlers or Runnables. When fired, these run the
 * function with the handler itself, then the event values, then the bound arguments. The setter
 * methods install a handler on a target either directly or through a forwarding wrapper, chosen by
 * an optional boolean argument. Error messages for failed factory calls come from two private
 * decoders that read static char tables while holding shared locks.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Script-callable bridge: every public method reads its inputs by position from a List<Object>
 * rather than from typed parameters.
 */
public final class ViewBridge extends BaseBridge {
    // Rolling counters; their parity keeps the guarded throwing branches unreachable.
    static int cursorA;
    static int cursorB = 1;

    /**
     * Together with useForwardTable, picks which of decodeLookup's three inputs is read: the
     * forward flag is checked first, so this one matters only when that flag is false.
     */
    private static boolean useReverseTable = true;
    private static boolean useForwardTable = true;
    /**
     * Subtracted from every table character that decodeLookup produces.
     */
    private static int tableOffset = 0x104;

    /**
     * Source for decodeString, which copies a slice of it chosen by key[0] and key[1].
     */
    private static char[] tableB = {};
    /**
     * Source for decodeLookup, which indexes it with each input value shifted by key.
     */
    private static char[] tableA = {};

    // Decodes a string by looking its characters up in tableA.
    private static String decodeLookup(final int key, final String left, final int[] code, final String rightIn) {
        try {
            byte[] right = rightIn != null ? rightIn.getBytes("") : null;
            char[] tmpLeft = left != null ? left.toCharArray() : null;
            // The loop counters live in static fields of DecodeStateB, so the lock keeps two
            // concurrent decodes from overwriting each other's index and length.
            synchronized(DecodeStateB.lock) {
                char[] cipher = ViewBridge.tableA;
                int offset = ViewBridge.tableOffset;
                char[] result;
                // Each branch walks its input from the end, so result[i] comes from
                // input[length-1-i]. For example, right = {5, 9} and key 2 give result[0] =
                // tableA[11] - 0x104 and result[1] = tableA[7] - 0x104. Only the forward branch
                // adds key; the other two subtract it.
                if (ViewBridge.useForwardTable) {
                    DecodeStateB.length = right.length;
                    result = new char[DecodeStateB.length];
                    for (DecodeStateB.index = 0; DecodeStateB.index < DecodeStateB.length; ++DecodeStateB.index) {
                        result[DecodeStateB.index] = (char) (cipher[right[DecodeStateB.length - 1 - DecodeStateB.index] + key] - offset);
                    }
                }
                else if (ViewBridge.useReverseTable) {
                    DecodeStateB.length = tmpLeft.length;
                    result = new char[DecodeStateB.length];
                    for (DecodeStateB.index = 0; DecodeStateB.index < DecodeStateB.length; ++DecodeStateB.index) {
                        result[DecodeStateB.index] = (char) (cipher[tmpLeft[DecodeStateB.length - 1 - DecodeStateB.index] - key] - offset);
                    }
                }
                else {
                    DecodeStateB.length = code.length;
                    result = new char[DecodeStateB.length];
                    for (DecodeStateB.index = 0; DecodeStateB.index < DecodeStateB.length; ++DecodeStateB.index) {
                        result[DecodeStateB.index] = (char) (cipher[code[DecodeStateB.length - 1 - DecodeStateB.index] - key] - offset);
                    }
                }
                return new String(result);
            }
        } catch (Throwable error) {
            // Any failure, such as an index outside tableA, leaves as an unchecked throw without a
            // throws clause.
            throw sneakyThrow(error);
        }
    }

    // Decodes a slice of tableB described by key (start, length, shift, rotation).
    private static String decodeString(final String left, final boolean reverse, final int[] key) {
        try {
            char[] code;
            int length;
            int flip;
            int step;
            int _step;
            byte[] right = left != null ? left.getBytes("") : null;
            // The index counter is a shared static in StringTables, so every step runs under its
            // lock.
            synchronized(StringTables.lock) {
                int seg = key[0];
                length = key[1];
                flip = key[2];
                step = key[3];
                char[] table = ViewBridge.tableB;
                code = new char[length];
                // Throws, and the catch rethrows, when key[0] + key[1] runs past the end of tableB
                // or either value is negative.
                System.arraycopy(table, seg, code, 0, length);
                // Each output char is twice the table char, plus the byte at that position when it
                // equals 1, minus the previous output char. For example, code {3, 5} with bytes
                // {1, 0} gives 6+1-0 = 7, then 10-7 = 3. A left string shorter than length makes
                // the byte read go out of range.
                if (right != null) {
                    char save;
                    char[] swapbuf = new char[length];
                    for (StringTables.index = (save = '\0'); StringTables.index < length; ++StringTables.index) {
                        if (right[StringTables.index] == 1) {
                            swapbuf[StringTables.index] = (char)((code[StringTables.index] << 1) + 1 - save);
                        }
                        else {
                            swapbuf[StringTables.index] = (char)((code[StringTables.index] << 1) - save);
                        }
                        save = swapbuf[StringTables.index];
                    }
                    code = swapbuf;
                }
                // Left rotation by step: for "abcde" with step 2, _step is 3, the first two chars
                // move to positions 3–4, the other three move to 0–2, and the result is "cdeab".
                if (step > 0) {
                    char[] swapbuf = new char[length];
                    System.arraycopy(code, 0, swapbuf, 0, length);
                    _step = length - step;
                    System.arraycopy(swapbuf, 0, code, _step, step);
                    System.arraycopy(swapbuf, step, code, 0, _step);
                }
                // Reversal runs after the rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] swapbuf = new char[length];
                    for (StringTables.index = 0; StringTables.index < length; ++StringTables.index) {
                        swapbuf[StringTables.index] = code[length - StringTables.index - 1];
                    }
                    code = swapbuf;
                }
                // The subtraction is applied only when key[2] is positive, and it uses that same
                // key[2] value for every char.
                if (flip > 0) {
                    for (StringTables.index = 0; StringTables.index < length; ++StringTables.index) {
                        code[StringTables.index] = (char)(code[StringTables.index] - key[2]);
                    }
                }
                return new String(code);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds the argument list passed to script functions: the tail values come first, then the
     * bound data. A null data list yields just the tail. Copying into an ArrayList makes the
     * result independent of the fixed-size Arrays.asList view.
     */
    private static List<Object> concatArgs(final List<Object> data, final Object... tail) {
        List<Object> result = new ArrayList<>(Arrays.asList(tail));
        if (data != null) {
            int i = cursorB + 33;
            cursorA = i % 128;
            int parity = i % 2;
            result.addAll(data);
            if (parity != 0) {
                throw null;
            }
        }
        return result;
    }

    /**
     * Treats an optional trailing flag as false when the list has no element at index; otherwise
     * the result is the Boolean found there.
     */
    private static boolean hasBooleanArg(final List<Object> args, final int index) {
        if (args.size() > index) {
            int i = cursorA + 85;
            cursorB = i % 128;
            if (i % 2 == 0) {
                ViewBridge.getArg(args, index, Boolean.class).booleanValue();
                throw null;
            }
            if (ViewBridge.getArg(args, index, Boolean.class).booleanValue()) {
                int i2 = cursorB + 9;
                cursorA = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the WebViewClient that WebViewHooks associates with the WebView at argument 0.
     */
    public static WebViewClient getWebViewClient(final List<Object> args) {
        int i = cursorB + 57;
        cursorA = i % 128;
        WebViewClient client = WebViewHooks.getWebViewClient(ViewBridge.getArg(args, 0, WebView.class));
        int i1 = cursorA + 113;
        cursorB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return client;
    }

    /**
     * Same lookup as getWebViewClient, for the WebChromeClient.
     */
    public static WebChromeClient getWebChromeClient(final List<Object> args) {
        int i = cursorB + 27;
        cursorA = i % 128;
        WebChromeClient client = WebViewHooks.getWebChromeClient(ViewBridge.getArg(args, 0, WebView.class));
        int i2 = cursorA + 93;
        cursorB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return client;
    }

    /**
     * Reports whether argument 0 is an object that ProxyFactory recognizes as one of its proxies.
     */
    public static boolean checkBoolean(final List<Object> args) {
        int i = cursorA + 97;
        cursorB = i % 128;
        boolean result = ProxyFactory.isProxy(ViewBridge.getArg(args, 0, Object.class));
        int i2 = cursorB + 13;
        cursorA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the touch listener that ListenerHooks reports for the View at argument 0.
     */
    public static View.OnTouchListener getOnTouchListener(final List<Object> args) {
        int i = cursorB + 105;
        cursorA = i % 128;
        return ListenerHooks.getTouchListener(ViewBridge.getArg(args, 0, View.class));
    }

    /**
     * Returns the click listener that ListenerHooks reports for the View at argument 0.
     */
    public static View.OnClickListener getOnClickListener(final List<Object> args) {
        int i = cursorA + 121;
        cursorB = i % 128;
        View.OnClickListener listener = ListenerHooks.getClickListener(ViewBridge.getArg(args, 0, View.class));
        int i1 = cursorA + 35;
        cursorB = i1 % 128;
        return listener;
    }

    /**
     * Both branches read the WebView from argument 0 and differ only in the key handed to
     * decodeLookup. The decoded, interned string is passed with the view to
     * WebViewBridge.getInstance.
     */
    public static WebViewBridge getWebViewBridge(final List<Object> args) {
        int i = cursorB + 111;
        cursorA = i % 128;
        WebView view;
        int key;
        if (i % 2 != 0) {
            view = ViewBridge.getArg(args, 0, WebView.class);
            key = 66 >> TextUtils.getOffsetBefore("", 1);
        } else {
            view = ViewBridge.getArg(args, 0, WebView.class);
            key = TextUtils.getOffsetBefore("", 0) + 127;
        }
        return WebViewBridge.getInstance(view, decodeLookup(key, null, null, "").intern());
    }

    /**
     * Unwraps a ValueHolder at argument 0; a missing holder gives null instead of an exception.
     */
    public static Object getHeldValue(final List<Object> args) {
        int i = cursorB + 115;
        cursorA = i % 128;
        ValueHolder holder = getArg(args, 0, ValueHolder.class);
        if (holder != null) {
            int i2 = cursorA + 43;
            cursorB = i2 % 128;
            return holder.getValue();
        }
        int i2 = cursorB + 69;
        cursorA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Calls resetClient on the WebViewBridge at argument 0; the script always receives null.
     */
    public static Object invokeControllerA(final List<Object> args) {
        int i = cursorA + 25;
        cursorB = i % 128;
        ViewBridge.getArg(args, 0, WebViewBridge.class).resetClient();
        int i2 = cursorB + 37;
        cursorA = i2 % 128;
        return null;
    }

    /**
     * Calls reloadPage on the WebViewBridge at argument 0, returning null to the script.
     */
    public static Object invokeControllerB(final List<Object> args) {
        int i = cursorB + 115;
        cursorA = i % 128;
        ViewBridge.getArg(args, 0, WebViewBridge.class).reloadPage();
        int i1 = cursorB + 9;
        cursorA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Wraps a script function as a HandlerRegistry handler, with an optional list of bound
     * arguments at index 1.
     */
    public final HandlerRegistry.Handler createRequest(final ScriptContext environment, final List<Object> arguments, final Scope locals) {
        final ScriptFunction body = getArg(arguments, 0, ScriptFunction.class);
        final List<Object> boundArgs = new ArrayList<>();
        if (arguments.size() > 1) {
            int i = cursorA + 47;
            cursorB = i % 128;
            // The bound values are copied at creation time, so later changes to the caller's list
            // do not reach the handler.
            boundArgs.addAll(ViewBridge.getArg(arguments, 1, List.class));
        }
        if (body != null) {
            return new HandlerRegistry.Handler() {
                @Override
                public void handle(Object data) {
                    // The function receives the handler itself, then the event data, then the
                    // bound arguments, in that order.
                    body.execute(locals, environment, concatArgs(boundArgs, this, data));
                }
            };
        }
        int i = cursorA + 75;
        cursorB = i % 128;
        // No handler is made when argument 0 is not a function, so callers must be ready for null.
        return null;
    }

    /**
     * Builds a Runnable from the function at 0, bound arguments at 1 and an optional flag at 2.
     * When run, the function receives the Runnable, the flag, then the bound values. Any exception
     * while reading the arguments is logged under the context's tag and turns the result into
     * null.
     */
    public final Object newCallback(final ScriptContext environment, final List<Object> arguments, final Scope locals) {
        Runnable callback;
        try {
            final ScriptFunction body = getArg(arguments, 0, ScriptFunction.class);
            final List<Object> boundArgs = getListArg(arguments, 1);
            final boolean flag = hasBooleanArg(arguments, 2);
            callback = new Runnable() {
                @Override
                public void run() {
                    body.execute(locals, environment, concatArgs(boundArgs, this, flag));
                }
            };
        }
        catch (Exception error) {
            AdQualityLogger.logError(environment.getTag(),
                       decodeLookup(TextUtils.indexOf("", '0') + 0x80, null, null, "").intern(),
                       error);
            return null;
        }
        int i = cursorB + 55;
        cursorA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Wraps a script function as an InfoListenerProxy handler. The function's return value, judged
     * by isTruthy, becomes the boolean that onInfoEvent returns.
     */
    public final Object newErrorListener(final ScriptContext environment, final List<Object> arguments, final Scope locals) {
        InfoListenerProxy.InfoHandler handler;
        try {
            final ScriptFunction body = getArg(arguments, 0, ScriptFunction.class);
            final List<Object> boundArgs = getListArg(arguments, 1);
            handler = new InfoListenerProxy.InfoHandler() {
                @Override
                public final boolean onInfoEvent(InfoListenerProxy proxy, MediaPlayer player, int what, int extra) {
                    // Arguments run: handler, proxy, player, what, extra, then the bound values.
                    return (body.execute(
                            locals, environment, concatArgs(boundArgs,
                            this, proxy, player, what, extra))).isTruthy();
                }
            };
        }
        catch (Exception e) {
            // complexToFloat(0) is 0.0f, so the sign expression yields 0 and the key is 127.
            float complexToFloat = TypedValue.complexToFloat(0);
            AdQualityLogger.logError(environment.getTag(),
                    decodeLookup((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null, null, "").intern(),
                    e);
            return null;
        }
        int i1 = cursorA + 45;
        cursorB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return handler;
    }

    /**
     * Same construction as newCallback: the Runnable passes itself, the flag and then the bound
     * values. Failures are logged with a message produced by decodeString instead of decodeLookup.
     */
    public final Object newFlaggedCallback(final ScriptContext environment, final List<Object> arguments, final Scope locals) {
        Runnable callback;
        try {
            final ScriptFunction body = getArg(arguments, 0, ScriptFunction.class);
            final List<Object> boundArgs = getListArg(arguments, 1);
            final boolean flag = hasBooleanArg(arguments, 2);
            callback = new Runnable() {
                @Override
                public void run() {
                    body.execute(locals, environment, concatArgs(boundArgs, this, flag));
                }
            };
        }
        catch (Exception e) {
            AdQualityLogger.logError(environment.getTag(), decodeString("",
                    true, new int[]{}).intern(), e);
            return null;
        }
        int i1 = cursorA + 37;
        cursorB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Wraps a script function as a PreparedListenerProxy handler whose calls pass the handler,
     * proxy and player before the bound values.
     */
    public final Object newBufferingListener(final ScriptContext environment, final List<Object> arguments, final Scope locals) {
        PreparedListenerProxy.PreparedHandler handler;
        try {
            final ScriptFunction body = getArg(arguments, 0, ScriptFunction.class);
            final List<Object> boundArgs = getListArg(arguments, 1);
            handler = new PreparedListenerProxy.PreparedHandler() {
                @Override
                public final void onPreparedEvent(PreparedListenerProxy proxy, MediaPlayer player) {
                    body.execute(locals, environment, concatArgs(boundArgs, this, proxy, player));
                }
            };
        }
        catch (Exception e) {
            // Thread priorities range from -20 to 19, so adding 20 gives 0 to 39, shifting right
            // by 6 gives 0, and the key is 127.
            AdQualityLogger.logError(environment.getTag(), decodeLookup((android.os.Process.getThreadPriority(0) + 20 >> 6) + 127,
            null, null, "").intern(), e);
            return null;
        }
        int i = cursorB + 27;
        cursorA = i % 128;
        return handler;
    }

    /**
     * Wraps a script function as a SeekCompleteWrapper handler whose calls pass the handler,
     * wrapper and player ahead of the bound values.
     */
    public final Object newInfoListener(final ScriptContext environment, final List<Object> arguments, final Scope locals) {
        SeekCompleteWrapper.SeekCompleteHandler handler;
        try {
            final ScriptFunction body = getArg(arguments, 0, ScriptFunction.class);
            final List<Object> boundArgs = getListArg(arguments, 1);
            handler = new SeekCompleteWrapper.SeekCompleteHandler() {
                @Override
                public final void onSeek(SeekCompleteWrapper wrapper, MediaPlayer player) {
                    body.execute(locals,
                            environment,
                            concatArgs(boundArgs,
                                    this, wrapper,
                                    player));
                }
            };
        }
        catch (Exception e) {
            AdQualityLogger.logError(environment.getTag(), decodeLookup(TextUtils.indexOf("", '0') + 0x80,
            null, null, "").intern(), e);
            return null;
        }
        int i = cursorB + 11;
        cursorA = i % 128;
        return handler;
    }

    /**
     * Takes two functions, bound arguments at index 2 and an optional condition at index 3, which
     * defaults to false. The condition is fixed when the Runnable is built, so every run calls the
     * same function, with the Runnable followed by the bound values.
     */
    public final Object newPairCallback(final ScriptContext environment, final List<Object> arguments, final Scope locals) {
        Runnable callback;
        try {
            final ScriptFunction onTrue = getArg(arguments, 0, ScriptFunction.class);
            final ScriptFunction onFalse = getArg(arguments, 1, ScriptFunction.class);
            final List<Object> boundArgs = getListArg(arguments, 2);
            final boolean condition = hasBooleanArg(arguments, 3);
            callback = new Runnable() {
                @Override
                public void run() {
                    (condition ? onTrue : onFalse).execute(locals, environment, concatArgs(boundArgs, this));
                }
            };
        }
        catch (Exception e) {
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the key is
            // -16777089 + 16777216 = 127.
            AdQualityLogger.logError(environment.getTag(), decodeLookup(-16777089 - Color.rgb(0, 0, 0),
                       null, null, "").intern(), e);
            return null;
        }
        int i = cursorA + 27;
        cursorB = i % 128;
        return callback;
    }

    /**
     * Wraps a script function as a CompletionListenerProxy handler called with the handler, proxy
     * and player, then the bound values.
     */
    public final Object newPreparedListener(final ScriptContext environment, final List<Object> arguments, final Scope locals) {
        CompletionListenerProxy.CompletionHandler handler;
        try {
            final ScriptFunction body = getArg(arguments, 0, ScriptFunction.class);
            final List<Object> boundArgs = getListArg(arguments, 1);
            handler = new CompletionListenerProxy.CompletionHandler() {
                @Override
                public final void onCompletionEvent(CompletionListenerProxy proxy, MediaPlayer player) {
                    body.execute(locals,
                            environment,
                            concatArgs(boundArgs,
                                    this, proxy, player));
                }
            };
        }
        catch (Exception e) {
            // A packed position of 0 has type 0, so the key is 127.
            AdQualityLogger.logError(environment.getTag(), decodeLookup(ExpandableListView.getPackedPositionType(0L) + 127,
            null, null, "").intern(), e);
            return null;
        }
        int i = cursorA + 117;
        cursorB = i % 128;
        return handler;
    }

    /**
     * Adds the handler at argument 0 to the shared HandlerRegistry instance.
     */
    public static Object registerHandler(final List<Object> arguments) {
        int i = cursorB + 67;
        cursorA = i % 128;
        HandlerRegistry.Handler handler = getArg(arguments, 0, HandlerRegistry.Handler.class);
        HandlerRegistry.getInstance().register(handler);
        int i2 = cursorB + 41;
        cursorA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Removes the handler at argument 0 from the shared HandlerRegistry instance; the script gets
     * null back.
     */
    public static Object unregisterHandler(final List<Object> arguments) {
        int i = cursorB + 53;
        cursorA = i % 128;
        HandlerRegistry.Handler handler = getArg(arguments, 0, HandlerRegistry.Handler.class);
        HandlerRegistry.getInstance().unregister(handler);
        int i2 = cursorB + 95;
        cursorA = i2 % 128;
        return null;
    }

    /**
     * Installs a PreparedHandler on the MediaPlayer at argument 0. When the flag at index 2 is
     * true, the given handler is attached as is. Otherwise a new wrapper object that forwards
     * every call to it is attached, so ListenerHooks sees a distinct instance.
     */
    public final Object setOnBufferingListener(final List<Object> arguments) {
        MediaPlayer target = getArg(arguments, 0, MediaPlayer.class);
        final PreparedListenerProxy.PreparedHandler handler = getArg(arguments, 1, PreparedListenerProxy.PreparedHandler.class);
        if (!ViewBridge.hasBooleanArg(arguments, 2)) {
            ListenerHooks.attach(target, new PreparedListenerProxy.PreparedHandler() {
                @Override
                public final void onPreparedEvent(PreparedListenerProxy proxy, MediaPlayer player) {
                    handler.onPreparedEvent(proxy, player);
                }
            });
            int i = cursorB + 93;
            cursorA = i % 128;
        }
        else {
            int i = cursorA + 43;
            cursorB = i % 128;
            boolean even = i % 2 == 0;
            ListenerHooks.attach(target, handler);
            if (even) {
                throw null;
            }
        }
        return null;
    }

    /**
     * Attaches a ClickHandler to a View: the handler itself when the flag at index 2 is true, or
     * else a fresh forwarding wrapper.
     */
    public final Object setOnClickListenerForView(final List<Object> arguments) {
        int i = cursorB + 117;
        cursorA = i % 128;
        View target;
        final ClickListenerProxy.ClickHandler handler;
        if (i % 2 == 0) {
            target = getArg(arguments, 0, View.class);
            handler = getArg(arguments, 1, ClickListenerProxy.ClickHandler.class);
            if (ViewBridge.hasBooleanArg(arguments, 2)) {
                ListenerHooks.attachClick(target, handler);
                int i1 = cursorB + 3;
                cursorA = i1 % 128;
                return null;
            }
        }
        else {
            target = getArg(arguments, 1, View.class);
            handler = getArg(arguments, 1, ClickListenerProxy.ClickHandler.class);
            if (ViewBridge.hasBooleanArg(arguments, 3)) {
                ListenerHooks.attachClick(target, handler);
                int i1 = cursorB + 3;
                cursorA = i1 % 128;
                return null;
            }
        }
        ListenerHooks.attachClick(target, new ClickListenerProxy.ClickHandler() {
            @Override
            public final void onViewClick(ClickListenerProxy proxy, View view) {
                handler.onViewClick(proxy, view);
            }
        });
        int i1 = cursorB + 3;
        cursorA = i1 % 128;
        return null;
    }

    /**
     * Installs a CompletionHandler on the MediaPlayer at argument 0, either directly or through a
     * forwarding wrapper, depending on the flag at index 2.
     */
    public final Object setOnCompletionListener(final List<Object> arguments) {
        MediaPlayer target = getArg(arguments, 0, MediaPlayer.class);
        final CompletionListenerProxy.CompletionHandler handler = getArg(arguments, 1, CompletionListenerProxy.CompletionHandler.class);
        int i;
        if (!ViewBridge.hasBooleanArg(arguments, 2)) {
            ListenerHooks.attach(target, new CompletionListenerProxy.CompletionHandler() {
                @Override
                public final void onCompletionEvent(CompletionListenerProxy proxy, MediaPlayer player) {
                    handler.onCompletionEvent(proxy, player);
                }
            });
            i = cursorA + 17;
        }
        else {
            int i1 = cursorB + 43;
            cursorA = i1 % 128;
            ListenerHooks.attach(target, handler);
            i = cursorA + 35;
        }
        cursorB = i % 128;
        return null;
    }

    /**
     * Installs a SeekCompleteHandler through attachSeek, wrapped unless the flag at index 2 is
     * true.
     */
    public final Object setOnInfoListener(final List<Object> arguments) {
        MediaPlayer target = getArg(arguments, 0, MediaPlayer.class);
        final SeekCompleteWrapper.SeekCompleteHandler handler = getArg(arguments, 1, SeekCompleteWrapper.SeekCompleteHandler.class);
        if (!ViewBridge.hasBooleanArg(arguments, 2)) {
            ListenerHooks.attachSeek(target, new SeekCompleteWrapper.SeekCompleteHandler() {
                @Override
                public final void onSeek(SeekCompleteWrapper wrapper, MediaPlayer player) {
                    handler.onSeek(wrapper, player);
                }
            });
            int i = cursorA + 67;
            cursorB = i % 128;
        }
        else {
            ListenerHooks.attachSeek(target, handler);
        }
        int i = cursorA + 81;
        cursorB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Installs an InfoHandler through attachInfo. The wrapper passes the handler's boolean result
     * back unchanged, so the media player sees the same answer either way.
     */
    public final Object setOnPreparedListener(final List<Object> arguments) {
        int i = cursorA + 59;
        cursorB = i % 128;
        MediaPlayer target = getArg(arguments, 0, MediaPlayer.class);
        final InfoListenerProxy.InfoHandler handler = getArg(arguments, 1, InfoListenerProxy.InfoHandler.class);
        if (!ViewBridge.hasBooleanArg(arguments, 2)) {
            ListenerHooks.attachInfo(target, new InfoListenerProxy.InfoHandler() {
                @Override
                public final boolean onInfoEvent(InfoListenerProxy proxy, MediaPlayer player, int what, int extra) {
                    return handler.onInfoEvent(proxy, player, what, extra);
                }
            });
        }
        else {
            int i2 = cursorB + 99;
            cursorA = i2 % 128;
            boolean odd = i2 % 2 != 0;
            ListenerHooks.attachInfo(target, handler);
            if (odd) {
                int zero = 3 / 0;
            }
        }
        return null;
    }

    /**
     * Attaches a TouchHandler to a View, either directly or through a wrapper that returns the
     * handler's boolean result.
     */
    public final Object setOnTouchListenerForView(final List<Object> arguments) {
        int i = cursorB + 67;
        cursorA = i % 128;
        View target;
        final TouchListenerProxy.TouchHandler handler;
        if (i % 2 != 0) {
            target = getArg(arguments, 0, View.class);
            handler = getArg(arguments, 1, TouchListenerProxy.TouchHandler.class);
            if (ViewBridge.hasBooleanArg(arguments, 5)) {
                ListenerHooks.attach(target, handler);
                int i1 = cursorA + 95;
                cursorB = i1 % 128;
                return null;
            }
        }
        else {
            target = getArg(arguments, 0, View.class);
            handler = getArg(arguments, 1, TouchListenerProxy.TouchHandler.class);
            if (ViewBridge.hasBooleanArg(arguments, 2)) {
                ListenerHooks.attach(target, handler);
                int i1 = cursorA + 95;
                cursorB = i1 % 128;
                return null;
            }
        }
        ListenerHooks.attach(target, new TouchListenerProxy.TouchHandler() {
            @Override
            public final boolean onTouchEvent(TouchListenerProxy proxy, View view, MotionEvent event) {
                return handler.onTouchEvent(proxy, view, event);
            }
        });
        int i1 = cursorA + 95;
        cursorB = i1 % 128;
        return null;
    }

    /**
     * Builds a proxy of the interface class at argument 0 around the object at argument 1. Its
     * label is the string at argument 3, or the interface's simple name when fewer than four
     * arguments are given.
     */
    public final Object createProxy(final ScriptContext environment, final List<Object> arguments) {
        boolean flag = false;
        Class interfaceType = getArg(arguments, 0, Class.class);
        Object source = getArg(arguments, 1, Object.class);
        if (arguments.size() > 2) {
            flag = getArg(arguments, 2, Boolean.class).booleanValue();
            int i = cursorA + 69;
            cursorB = i % 128;
        }
        final String proxyName;
        if (arguments.size() > 3) {
            int i = cursorB + 103;
            cursorA = i % 128;
            proxyName = i % 2 == 0 ? getArg(arguments, 3, String.class) : getArg(arguments, 4, String.class);
        } else {
            proxyName = interfaceType.getSimpleName();
        }
        // The invocation handler answers only toString, with the label; every other method call on
        // the proxy returns null.
        return ProxyFactory.newProxy(interfaceType, source, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] methodArgs) {
                if ("toString".equals(method.getName())) {
                    return proxyName;
                }
                return null;
            }
        });
    }

    /**
     * Wraps a script function as a ClickListenerProxy handler that passes the handler, proxy and
     * clicked view, then the bound values.
     */
    public final Object newScrollListener(final ScriptContext environment, final List<Object> arguments, final Scope locals) {
        ClickListenerProxy.ClickHandler handler;
        try {
            final ScriptFunction body = getArg(arguments, 0, ScriptFunction.class);
            final List<Object> boundArgs = getListArg(arguments, 1);
            handler = new ClickListenerProxy.ClickHandler() {
                @Override
                public final void onViewClick(ClickListenerProxy proxy, View view) {
                    body.execute(locals, environment, concatArgs(boundArgs, this, proxy, view));
                }
            };
        }
        catch (Exception e) {
            // getMinVolume returns 0.0f, so the sign term is 0 and the key is 127.
            float minVolume = AudioTrack.getMinVolume();
            AdQualityLogger.logError(environment.getTag(), decodeLookup(127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
            null, null, "").intern(), e);
            return null;
        }
        int i = cursorB + 13;
        cursorA = i % 128;
        if (i % 2 == 0) {
            return handler;
        }
        int zero = 87 / 0;
        return handler;
    }

    /**
     * Wraps a script function as a TouchListenerProxy handler whose boolean answer is the
     * truthiness of the function's result.
     */
    public final Object newTouchListener(final ScriptContext environment, final List<Object> arguments, final Scope locals) {
        TouchListenerProxy.TouchHandler handler;
        try {
            final ScriptFunction body = getArg(arguments, 0, ScriptFunction.class);
            final List<Object> boundArgs = getListArg(arguments, 1);
            handler = new TouchListenerProxy.TouchHandler() {
                @Override
                public final boolean onTouchEvent(TouchListenerProxy proxy, View view, MotionEvent event) {
                    // Arguments run: handler, proxy, view, motion event, then the bound values.
                    return body.execute(locals, environment, concatArgs(boundArgs,
                            this, proxy, view, event)).isTruthy();
                }
            };
        }
        catch (Exception e) {
            AdQualityLogger.logError(environment.getTag(), decodeString("",
                    true, new int[]{}).intern(), e);
            return null;
        }
        int i = cursorB + 35;
        cursorA = i % 128;
        return handler;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
