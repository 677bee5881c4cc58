/*
 * Tracks a set of WebViews for an event tracker. registerView wraps each view in a WebViewBridge,
 * stores it in a weak map and adds a listener per view; the first bridge registered becomes the
 * primary one behind getDelegate and getWebView. When a bridge is ready, or a registered view lays
 * out again, trackView attaches the view to the TrackingSession; when a bridge detaches, the
 * session is detached. initialize must run before any registration, because the bridge listeners
 * and trackView use the session it creates. reset undoes every registration.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker<T> extends AbstractEventTracker implements View.OnLayoutChangeListener {

    /**
     * Static, so all instances share it. Every update takes a sum mod 128, keeping it in 0..127;
     * for example (1 + 55) % 128 gives 56.
     */
    static int sequence = 1;
    /**
     * Mixed into every character that decodeString produces.
     */
    private static long decodeKey = -1356093769451569962L;
    static int lastSequence = 0;
    /**
     * Weak keys let a WebView be collected without calling reset. containsKey here keeps a view
     * from being registered twice.
     */
    private Map<WebView, WebViewBridge> bridgesByView = new WeakHashMap<>();
    List<String> blockedUrls;
    /**
     * Holds one listener per registered view. reset removes all of them from every bridge.
     */
    private List<WebViewBridgeListener> listeners = new ArrayList<>();
    private String sessionId;
    private TrackingSession session;
    /**
     * Set by initialize, set true when a bridge reports ready, and set false when it detaches.
     */
    boolean shouldTrack;
    /**
     * Gates trackView. When it is false, no view is ever attached to the session.
     */
    private boolean enabled;
    /**
     * The bridge of the first view registered since the last reset, or null if there is none.
     */
    private WebViewBridge primaryBridge;

    /**
     * Returns the primary bridge's state, or null when no view is registered.
     */
    final AdRegistry.Listener getDelegate() {
        lastSequence = (sequence + 55) % 128;
        if (this.primaryBridge == null) {
            sequence = (lastSequence + 49) % 128;
            return null;
        }
        return this.primaryBridge.getState();
    }

    /**
     * URL-decodes the text with the charset name from decodeString, then parses the result as
     * JSON. Empty decoded text, or a decode or parse exception (which is logged), falls through to
     * a new empty JSONObject.
     */
    private static JSONObject parseUrlEncodedJson(String encoded) {
        lastSequence = (sequence + 99) % 128;
        try {
            String decoded = URLDecoder.decode(encoded, decodeString("", 18401 - TextUtils.getTrimmedLength("")).intern());
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        } catch (Exception e) {
            AdQualityLogger.logErrorDetailed(decodeString("", View.MeasureSpec.getSize(0) + 60493).intern(), decodeString("", TextUtils.indexOf("", '0', 0, 0) + 15414).intern(), e);
        }
        JSONObject jsonObject = new JSONObject();
        int i = lastSequence + 89;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return jsonObject;
    }

    /**
     * The view must already be in bridgesByView, since its bridge is used without a null check.
     * registerView puts the view in the map first, and onLayoutChange checks membership first.
     */
    private void trackView(WebView webView) {
        WebViewBridge webViewBridge = this.bridgesByView.get(webView);
        if (this.enabled) {
            sequence = (lastSequence + 67) % 128;
            if (webViewBridge.isReady()) {
                // If the view's client is not the hooked one, the bridge resets its client before
                // the view is attached.
                if (!WebViewHooks.isHookedWebViewClient(webView)) {
                    int i = lastSequence + 97;
                    sequence = i % 128;
                    webViewBridge.resetClient();
                    if (i % 2 == 0) {
                        throw null;
                    }
                }
                attachView(webView);
            }
        }
    }

    /**
     * A fresh listener is made for each registration so reset can remove each one from the
     * bridges.
     */
    private WebViewBridgeListener createBridgeListener() {
        lastSequence = (sequence + 51) % 128;
        return new WebViewBridgeListener() {

            public void onReady(WebViewBridge webViewBridge) {
                WebViewTracker.this.shouldTrack = true;
                WebViewTracker.this.trackView(webViewBridge.getWebView());
            }

            public void onDetached(WebViewBridge webViewBridge, boolean destroyed) {
                WebViewTracker.this.shouldTrack = false;
                // The destroyed flag from the bridge is passed on, so the session can tell a
                // destroyed view from a plain detach.
                WebViewTracker.this.session.detach(destroyed);
            }
        };
    }

    private void attachView(WebView webView) {
        lastSequence = (sequence + 31) % 128;
        this.session.attach(webView);
        sequence = (lastSequence + 13) % 128;
    }

    /**
     * Removes the PREPARE_EXCLUDED key before the superclass sees the JSON, so that key never
     * reaches its detach handling.
     */
    private void clearSensitiveFields(JSONObject json, WebView webView, T data) {
        sequence = (lastSequence + 79) % 128;
        json.remove(StringDecoder.PREPARE_EXCLUDED);
        super.onDetach(json, webView, data);
        sequence = (lastSequence + 95) % 128;
    }

    /**
     * Each call replaces the session, so a later call drops the old session and builds a new one.
     */
    final void initialize(String name, List<String> blockedUrls, boolean enabled, boolean shouldTrack, boolean sessionFlag) {
        this.enabled = enabled;
        this.session = new TrackingSession(name, sessionFlag);
        this.shouldTrack = shouldTrack;
        this.blockedUrls = blockedUrls;
        sequence = (lastSequence + 103) % 128;
    }

    /**
     * A null list is ignored. Each element goes through registerView, so null or repeated views
     * are skipped.
     */
    public final void registerViews(List<WebView> webViews) {
        sequence = (lastSequence + 65) % 128;
        if (webViews != null) {
            lastSequence = (sequence + 15) % 128;
            Iterator<WebView> iterator = webViews.iterator();
            lastSequence = (sequence + 39) % 128;
            while (iterator.hasNext()) {
                registerView(iterator.next());
            }
        }
    }

    public final void registerView(WebView webView) {
        lastSequence = (sequence + 121) % 128;
        if (webView != null && !this.bridgesByView.containsKey(webView)) {
            // Only a non-null, not yet registered view gets a bridge.
            WebViewBridge webViewBridge = WebViewBridge.getInstance(webView, decodeString("", 48646 - android.os.Process.getGidForName("")).intern());
            if (this.primaryBridge == null) {
                int i = sequence;
                lastSequence = (i + 83) % 128;
                this.primaryBridge = webViewBridge;
                lastSequence = (i + 91) % 128;
            }
            // The map entry must exist before trackView below, because trackView looks the bridge
            // up by view.
            this.bridgesByView.put(webView, webViewBridge);
            WebViewBridgeListener listener = createBridgeListener();
            this.listeners.add(listener);
            webViewBridge.addListener(listener);
            trackView(webView);
            // The layout listener is added last, after the view is fully registered, so
            // onLayoutChange finds it in the map.
            webView.addOnLayoutChangeListener(this);
        }
    }

    @Override
    public final void onVisible(JSONObject json, Object view, Object data) {
        // The view is cast to WebView, so any other view type throws ClassCastException. The data
        // is cast to T without a check.
        sequence = (lastSequence + 69) % 128;
        fillEventData(json, (WebView) view, (T) data);
        int i = sequence + 123;
        lastSequence = i % 128;
        if (i % 2 != 0) {
            i = 42 / 0;
        }
    }

    /**
     * Adds the window-attached flag to the JSON before the superclass fills in its own visibility
     * data.
     */
    public final void fillEventData(JSONObject json, WebView webView, T data) {
        lastSequence = (sequence + 123) % 128;
        putWindowAttached(json, webView);
        super.onVisible(json, webView, data);
        int i = lastSequence + 41;
        sequence = i % 128;
        if (i % 2 == 0) {
            i = 15 / 0;
        }
    }

    /**
     * For every registered view, removes this layout listener and removes every stored listener
     * from that view's bridge, then clears all state. The next registerView then picks a new
     * primary bridge.
     */
    public final void reset() {
        int i = sequence + 105;
        lastSequence = i % 128;
        Iterator<WebView> iterator = this.bridgesByView.keySet().iterator();
        if (i % 2 != 0) {
            i = 81 / 0;
        }
        while (iterator.hasNext()) {
            i = sequence + 117;
            lastSequence = i % 128;
            WebView webView = iterator.next();
            webView.removeOnLayoutChangeListener(this);
            WebViewBridge webViewBridge = this.bridgesByView.get(webView);
            if (i % 2 != 0) {
                throw null;
            }
            Iterator<WebViewBridgeListener> listenerIterator = this.listeners.iterator();
            while (listenerIterator.hasNext()) {
                i = lastSequence + 29;
                sequence = i % 128;
                webViewBridge.removeListener(listenerIterator.next());
                if (i % 2 == 0) {
                    throw null;
                }
            }
        }
        this.listeners.clear();
        this.primaryBridge = null;
        this.bridgesByView.clear();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = lastSequence;
        sequence = (i + 125) % 128;
        try {
            if (!(view instanceof WebView)) {
                return;
            }
            i += 17;
            sequence = i % 128;
            WebView webView = (WebView) view;
            if (i % 2 == 0) {
                this.bridgesByView.containsKey(webView);
                throw null;
            }
            if (!this.bridgesByView.containsKey(webView)) {
                return;
            }
            trackView(webView);
        } catch (Throwable th) {
            String tag = decodeString("", View.MeasureSpec.getMode(0) + 60493).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            CaughtErrorReporter.report(tag, decodeString("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 5350).intern(), th, false);
            return;
        }
        lastSequence = (sequence + 115) % 128;
    }

    @Override
    public final void onDetach(JSONObject json, Object view, Object data) {
        int i = lastSequence + 49;
        sequence = i % 128;
        clearSensitiveFields(json, (WebView) view, (T) data);
        if (i % 2 == 0) {
            i = 75 / 0;
        }
    }

    /**
     * Returns the primary bridge's WebView, or null after reset or before any registration.
     */
    public final WebView getWebView() {
        int i = lastSequence;
        int next = i + 89;
        sequence = next % 128;
        if (next % 2 == 0) {
            super.hashCode();
            throw null;
        }
        if (this.primaryBridge != null) {
            i += 27;
            sequence = i % 128;
            WebView webView = this.primaryBridge.getWebView();
            next = lastSequence + 41;
            sequence = next % 128;
            if (next % 2 == 0) {
                next = 75 / 0;
            }
            return webView;
        }
        return null;
    }

    abstract T getViewData(WebView webView);

    /**
     * Whatever is stored here is what serialize returns.
     */
    public final void setSessionId(String sessionId) {
        int i = lastSequence;
        sequence = (i + 71) % 128;
        this.sessionId = sessionId;
        i += 97;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final String serialize(Object target) {
        int i = sequence + 55;
        lastSequence = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.sessionId;
    }

    /**
     * A null view leaves the JSON unchanged. Otherwise the flag is true exactly when the view has
     * a window token, that is, while it is attached to a window.
     */
    private static void putWindowAttached(JSONObject json, WebView webView) {
        sequence = (lastSequence + 107) % 128;
        if (webView != null) {
            lastSequence = (sequence + 61) % 128;
            try {
                String key = StringDecoder.WINDOW_ATTACHED;
                boolean attached = false;
                if (webView.getWindowToken() != null) {
                    lastSequence = (sequence + 27) % 128;
                    attached = true;
                }
                json.put(key, attached);
            } catch (JSONException e) {
                // the flag is optional, a failed put is ignored
            }
        }
    }

    // XOR-decodes an obfuscated string literal with the given key
    private static String decodeString(String s, int key) {
        // Each output char is the input char XOR (index * key) XOR decodeKey, cut to 16 bits, so
        // index 0 uses only decodeKey. The lock is needed because the key and index live in static
        // DecodeState fields that every caller shares.
        char[] chars = s != null ? s.toCharArray() : null;
        String decoded;
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] result = new char[chars.length];
            DecodeState.index = 0;
            while (DecodeState.index < chars.length) {
                result[DecodeState.index] = (char) (int) (chars[DecodeState.index] ^ DecodeState.index * DecodeState.key ^ decodeKey);
                DecodeState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
