/*
 * Reads the WebViewClient and WebChromeClient currently set on a WebView, and loads a script URL
 * into it. On API 26 and above, when config allows and a one-time probe confirms the public getter
 * returns the object that was set, the getter is used. Otherwise reflection finds the field whose
 * declared type is exactly the client class. A one-time probe on a throwaway WebView records in a
 * HookState whether that field held the proxy directly or only inside another object. That tells
 * later lookups whether to search one level deeper. Each pending flag is cleared before its probe
 * runs, so a probe that throws is never retried.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewHooks {

    /**
     * The four decoder fields are set by initDecoder from the static initializer before any decode
     * call can run.
     */
    private static boolean decodeFromBytes;
    private static boolean decodeFromChars;
    private static int decodeShift;
    private static char[] decodeTable;

    /**
     * Guards initHooks so the reflective probe runs at most once.
     */
    private static boolean clientsPending = true;

    /**
     * These two guards let checkWebViewClientHook and checkChromeClientHook each probe only once.
     */
    private static boolean webViewClientPending = true;
    private static boolean chromeClientPending = true;

    /**
     * Cached probe results, read on every later check.
     */
    private static boolean webViewClientHooked = false;
    private static boolean chromeClientHooked = false;

    /**
     * Replaced by initHooks. The defaults are neither found nor failed, so until the probe
     * succeeds findClientHolderWithState returns null.
     */
    private static HookState webViewClientState = new HookState();
    private static HookState chromeClientState = new HookState();

    /**
     * Outcome of the reflective probe. found means the WebView's field held the proxy itself, and
     * failed means the proxy sat in a field of that field's value. isDone is true in either case.
     */
    static final class HookState {
        private boolean found = false;
        // set when the client was only reached through a wrapping object
        private boolean failed = false;

        private HookState() {
        }

        private boolean isFound() {
            return found;
        }

        final void markFound() {
            this.found = true;
        }

        final boolean isDone() {
            return isFound() || isFailed();
        }

        final boolean isFailed() {
            return failed;
        }

        final void markFailed() {
            this.failed = true;
        }
    }

    static {
        initDecoder();
    }

    /**
     * Throws a RuntimeException when reflection finds no holder. The API 26 check is needed
     * because WebView.getWebViewClient only exists from that level.
     */
    public static WebViewClient getWebViewClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26 && getConfigHolder().isAdsEnabled() && checkWebViewClientHook(webView.getContext())) {
            return webView.getWebViewClient();
        } else {
            ClientHolder<WebViewClient> webViewClientHolder = findWebViewClientHolder(webView);
            if (webViewClientHolder == null) {
                // Color.green(0) is 0, so the offset is 127.
                String message = decode(127 - Color.green(0), null, null, "");
                throw new RuntimeException(message.intern());
            }
            return webViewClientHolder.getClient();
        }
    }

    /**
     * Does nothing for a null WebView or one with neither a handler nor a root view. The URL is a
     * decoded prefix, then StringEncoder's encoding of str's default-charset bytes, then a decoded
     * suffix.
     */
    public static void loadEncodedUrl(WebView webView, String str) {
        if (webView != null && (webView.getHandler() != null || webView.getRootView() != null)) {
            String prefix = decode(127 + (ViewConfiguration.getWindowTouchSlop() >> 8), null, null, "").intern();
            String encoded = StringEncoder.encode(str.getBytes());
            String suffix = decode(126 - TextUtils.lastIndexOf("", '0', 0, 0), null, null, "").intern();
            webView.loadUrl(prefix + encoded + suffix);
        }
    }

    /**
     * Same flow as getWebViewClient, but gated on isSdkEnabled and probing the chrome client.
     */
    public static WebChromeClient getWebChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26 && getConfigHolder().isSdkEnabled() && checkChromeClientHook(webView.getContext())) {
            return webView.getWebChromeClient();
        }
        ClientHolder<WebChromeClient> holder = findChromeClientHolder(webView);
        if (holder != null) {
            return holder.getClient();
        }
        String message = decode(View.resolveSize(0, 0) + 127, null, null, "");
        throw new RuntimeException(message.intern());
    }

    /**
     * True only when the client currently set is a WebViewClientProxy. Any exception thrown by
     * getWebViewClient propagates to the caller.
     */
    public static boolean isHookedWebViewClient(WebView webView) {
        return getWebViewClient(webView) instanceof WebViewClientProxy;
    }

    private static ClientHolder<WebViewClient> findWebViewClientHolder(WebView webView) {
        // The probe must run before the lookup, because findClientHolderWithState reads the state
        // the probe leaves behind.
        initHooks(webView.getContext());
        return findClientHolderWithState(webView, webViewClientMatcher(), webViewClientState);
    }

    private static ClientHolder<WebChromeClient> findChromeClientHolder(WebView webView) {
        initHooks(webView.getContext());
        return findClientHolderWithState(webView, chromeClientMatcher(), chromeClientState);
    }

    /**
     * Installs proxy clients on a new WebView, so both matchers should find the proxies if the
     * layout is as expected. If anything throws, the error is reported and both states keep their
     * previous not-done values.
     */
    private static void initHooks(Context context) {
        if (clientsPending) {
            clientsPending = false;
            try {
                WebView webView = new WebView(context);
                WebViewClientProxy webViewClientProxy = new WebViewClientProxy(null, new WebViewClient() {
                });
                webView.setWebViewClient(webViewClientProxy);
                WebChromeClientProxy webChromeClientProxy = new WebChromeClientProxy(null, new WebChromeClient() {
                });
                webView.setWebChromeClient(webChromeClientProxy);
                webViewClientState = markClientHook(webView, webViewClientProxy, webViewClientMatcher());
                chromeClientState = markClientHook(webView, webChromeClientProxy, chromeClientMatcher());
            } catch (Throwable th) {
                String message = decode(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null, "");
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // A positive scroll friction gives a sign of 1, so this offset is 128 - 1 = 127.
                CaughtErrorReporter.report(message.intern(), decode(128 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), null, null, "").intern(), th, false);
            }
        }
    }

    /**
     * Both flags are set, so decode takes its byte path.
     */
    static void initDecoder() {
        decodeFromChars = true;
        decodeFromBytes = true;
        decodeShift = 157;
        decodeTable = new char[]{};
    }

    /**
     * Output is built in reverse input order. For input [b0, b1], out[0] comes from b1 and out[1]
     * from b0. Each output char is table[input ± offset] - shift. The byte path adds the offset,
     * and the char and int paths subtract it. Only the first enabled path runs. The shared
     * DecoderState index and length are touched only under DecoderState.lock, so concurrent calls
     * cannot interleave.
     */
    private static String decode(int offset, String chars, int[] codes, String byteSource) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (DecoderState.lock) {
                char[] table = decodeTable;
                int shift = decodeShift;
                if (decodeFromBytes) {
                    char[] out = new char[DecoderState.length = bytes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        out[DecoderState.index] = (char) (table[bytes[DecoderState.length - 1 - DecoderState.index] + offset] - shift);
                        DecoderState.index++;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[DecoderState.length = charArray.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        out[DecoderState.index] = (char) (table[charArray[DecoderState.length - 1 - DecoderState.index] - offset] - shift);
                        DecoderState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[DecoderState.length = codes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    out[DecoderState.index] = (char) (table[codes[DecoderState.length - 1 - DecoderState.index] - offset] - shift);
                    DecoderState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * T is erased, so any Throwable, checked ones included, leaves unchanged without being
     * declared. The RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * If the matched field on the WebView holds expectedClient, the state is found. If the field
     * holds another object with its own matching field holding expectedClient, the state is
     * failed. In any other case it stays not done. The outer search uses the config's event names
     * and count, and the inner search uses its history and version.
     */
    private static <T> HookState markClientHook(WebView webView, T expectedClient, ClientMatcher clientMatcher) {
        HookState hookState = new HookState();
        ClientHolder holder = findHolderFromView(webView, clientMatcher, getConfigHolder().getEventNames(), getConfigHolder().getCount());
        if (holder != null) {
            Object client = holder.getClient();
            if (client != expectedClient) {
                ClientHolder nestedHolder = findClientHolderFor(client, clientMatcher, getConfigHolder().getHistory(), getConfigHolder().getVersion());
                if (nestedHolder != null && nestedHolder.getClient() == expectedClient) {
                    hookState.markFailed();
                }
            } else {
                hookState.markFound();
            }
        }
        return hookState;
    }

    private static ClientMatcher webViewClientMatcher() {
        return new ClientMatcher() {

            @Override
            public final boolean matches(ClientHolder clientHolder) {
                // Compares the field's declared type exactly, so a field declared as a subclass or
                // as Object does not match.
                return WebViewClient.class.equals(clientHolder.getField().getType());
            }
        };
    }

    private static ClientMatcher chromeClientMatcher() {
        return new ClientMatcher() {

            @Override
            public final boolean matches(ClientHolder clientHolder) {
                return WebChromeClient.class.equals(clientHolder.getField().getType());
            }
        };
    }

    /**
     * An exception from the WebView constructor reaches the first caller. Because the flag is
     * already cleared, every later call returns false and getWebViewClient uses reflection.
     */
    private static boolean checkWebViewClientHook(Context context) {
        if (webViewClientPending) {
            webViewClientPending = false;
            WebView webView = new WebView(context);
            WebViewClientProxy webViewClientProxy = new WebViewClientProxy(null, new WebViewClient() {
            });
            webView.setWebViewClient(webViewClientProxy);
            webViewClientHooked = webViewClientProxy == webView.getWebViewClient();
        }
        return webViewClientHooked;
    }

    private static boolean checkChromeClientHook(Context context) {
        if (chromeClientPending) {
            chromeClientPending = false;
            WebView webView = new WebView(context);
            WebChromeClientProxy webChromeClientProxy = new WebChromeClientProxy(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(webChromeClientProxy);
            chromeClientHooked = webChromeClientProxy == webView.getWebChromeClient();
        }
        return chromeClientHooked;
    }

    /**
     * A found state returns the WebView's own holder. A failed state looks inside the held client,
     * but only when its runtime class differs from the field's declared type. Errors are reported
     * and turned into null, which makes the public getters throw.
     */
    private static <T> ClientHolder<T> findClientHolderWithState(WebView webView, ClientMatcher clientMatcher, HookState hookState) {
        try {
            if (hookState.isDone()) {
                ClientHolder<T> holder = findHolderFromView(webView, clientMatcher, getConfigHolder().getEventNames(), getConfigHolder().getCount());
                if (!hookState.isFailed() || holder == null) {
                    return holder;
                }
                T client = holder.getClient();
                if (client != null && !client.getClass().equals(holder.getField().getType())) {
                    return findClientHolderFor(client, clientMatcher, getConfigHolder().getHistory(), getConfigHolder().getVersion());
                }
                return holder;
            }
            return null;
        } catch (Throwable th) {
            CaughtErrorReporter.report(decode(126 - ExpandableListView.getPackedPositionChild(0L), null, null, "").intern(), decode(TextUtils.getOffsetAfter("", 0) + 127, null, null, "").intern(), th, false);
            return null;
        }
    }

    private static <T> ClientHolder<T> findClientHolderFor(T target, ClientMatcher clientMatcher, List<String> list, int i) {
        return findHolderReflective(target, clientMatcher, list, i);
    }

    private static <T> ClientHolder<T> findHolderFromView(WebView webView, ClientMatcher clientMatcher, List<String> list, int i) {
        return findHolderReflective(webView, clientMatcher, list, i);
    }

    private static <T> ClientHolder<T> findHolderReflective(Object target, ClientMatcher clientMatcher, final List<String> list, int i) {
        // The same name list goes both to the finder and to the field collector. prepare runs
        // before each field collection.
        return ReflectionRegistry.getInstance().getClientFinder().findHolder(target, clientMatcher, new FieldsProvider() {
            @Override
            public final Field[] getFields(Object instance) {
                ReflectionRegistry.getInstance().prepare();
                return FieldCollector.getAllFields(instance.getClass(), true, -1, list);
            }
        }, list, i);
    }

    /**
     * Synchronized on the class, so concurrent lookups of the offer settings are serialized.
     */
    private static synchronized OfferSettings getConfigHolder() {
        return ConfigManager.getInstance().getOfferSettings();
    }
}
