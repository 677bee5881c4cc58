/*
 * Extends the event tracker for content hosted in WebViews. sendEvent finds or creates a
 * WebViewTracker session: a single shared one, or one per key when perViewSession is set. It
 * resets and configures the session, gathers WebViews from the subclass and the optional finder,
 * binds them to the session, and reports a visible event through the parent. When no WebView is
 * found, or a layout refresh is forced, it also waits for the next layout of the anchor view and
 * then reports a change event. Subclasses supply the anchor view, WebView discovery, session
 * creation and the session's callback.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class AbstractWebViewTracker<T> extends AbstractEventTracker<WebView, T> {
    private WebViewFinder viewFinder;
    private WebViewTracker defaultSession;
    /**
     * Weak keys let a session be dropped once its key object is no longer referenced elsewhere.
     */
    private Map<T, WebViewTracker> sessionsByKey = new WeakHashMap<>();
    /**
     * Read on every call, so changing options affects the next sendEvent.
     */
    TrackingOptions options = new TrackingOptions();

    /**
     * An inner class, so creating one needs an enclosing tracker. Each setter returns this so
     * calls can be chained.
     */
    public class TrackingOptions {
        /**
         * Starts non-null, and setExtraKeys ignores null, so the list is never null.
         */
        protected List<String> extraKeys = new ArrayList<>();
        private List<String> allowedKeys;
        private String eventTag;
        private boolean collectWebViews;
        private boolean includeDebugInfo;
        private boolean requireUrl;
        private boolean includeViewHash;
        private boolean perViewSession;
        boolean forceLayoutRefresh;
        private boolean sendCallbacks;

        /**
         * When set, binding and the visible event are posted to the main handler instead of
         * running inline.
         */
        private boolean deferDispatch;

        public final TrackingOptions setCollectWebViews(boolean collectWebViews) {
            this.collectWebViews = collectWebViews;
            return this;
        }

        public final TrackingOptions setAllowedKeys(List<String> allowedKeys) {
            this.allowedKeys = allowedKeys;
            return this;
        }

        public final TrackingOptions setEventTag(String eventTag) {
            this.eventTag = eventTag;
            return this;
        }

        public final TrackingOptions setIncludeDebugInfo(boolean enabled) {
            includeDebugInfo = enabled;
            return this;
        }

        public final TrackingOptions setSendCallbacks(boolean enabled) {
            sendCallbacks = enabled;
            return this;
        }

        public final TrackingOptions setPerViewSession(boolean perViewSession) {
            this.perViewSession = perViewSession;
            return this;
        }

        public final TrackingOptions setRequireUrl(boolean requireUrl) {
            this.requireUrl = requireUrl;
            return this;
        }

        public final TrackingOptions setExtraKeys(List<String> extra) {
            if (extra != null)
                extraKeys = extra;
            return this;
        }

        public final TrackingOptions setForceLayoutRefresh(boolean force) {
            forceLayoutRefresh = force;
            return this;
        }

        public final TrackingOptions setDeferDispatch(boolean enabled) {
            deferDispatch = enabled;
            return this;
        }

        public final TrackingOptions setIncludeViewHash(boolean enable) {
            includeViewHash = enable;
            return this;
        }
    }

    public AbstractWebViewTracker(WebViewFinder finder) {
        this.viewFinder = finder;
    }

    /**
     * The session must already exist, since sendEvent creates it first, and views must be
     * non-empty because the first element is used.
     */
    final void bindWebViews(T delegateInfo, List<WebView> views) {
        WebViewTracker session = options.perViewSession ? sessionsByKey.get(delegateInfo) : defaultSession;
        session.registerViews(views);
        if (options.includeViewHash) {
            final WebViewTracker tracker = options.perViewSession ? sessionsByKey.get(delegateInfo) : defaultSession;
            // Replaces the session id set from the event tag with the hex identity hash of the
            // first WebView.
            tracker.setSessionId(Integer.toHexString(views.get(0).hashCode()));
        }
    }

    final void setViewFinder(WebViewFinder viewFinder) {
        this.viewFinder = viewFinder;
    }

    final void setOptions(TrackingOptions options) {
        this.options = options;
    }

    @Override
    protected final String serialize(T delegateInfo) {
        // Reached from withDefaults. The session is looked up the same way sendEvent stores it, so
        // it must run after a sendEvent for the same key.
        WebViewTracker webViewTracker = options.perViewSession ? sessionsByKey.get(delegateInfo) : defaultSession;
        return webViewTracker.serialize(delegateInfo);
    }

    @Override
    public final void onVisible(JSONObject json, WebView info, T delegateInfo) {
        super.onVisible(json, info, delegateInfo);
    }

    final void sendEvent(JSONObject json, T view, String eventTag) {
        // The flag is true only when requireUrl is set and eventTag is non-empty.
        boolean debug = options.requireUrl && !TextUtils.isEmpty(options.eventTag);
        WebViewTracker webViewTracker = options.perViewSession ? sessionsByKey.get(view) : defaultSession;

        // Sessions are created lazily, and the callback is attached only at creation.
        if (webViewTracker == null) {
            webViewTracker = createSession();

            if (options.perViewSession) {
                sessionsByKey.put(view, webViewTracker);
            } else {
                defaultSession = webViewTracker;
            }

            webViewTracker.setDelegate(createCallback());
        }

        // Reset and initialize run on every call, so option changes reach an existing session.
        webViewTracker.reset();
        webViewTracker.initialize(options.eventTag, options.allowedKeys, debug, options.includeDebugInfo, options.sendCallbacks);
        webViewTracker.setSessionId(eventTag);

        // Without WebView collection, the visible event is reported with a null WebView.
        if (!options.collectWebViews) {
            super.onVisible(json, null, view);
            return;
        }

        final List<WebView> viewsList = new ArrayList<>();
        findWebViews(view, viewsList);

        final List<WebView> finderViews = viewFinder != null ? viewFinder.findViews(view) : new ArrayList<>();
        // Combines both sources without duplicates.
        final List<WebView> views = SecureUtils.mergeUnique(viewsList, finderViews);

        if (views.isEmpty() || options.forceLayoutRefresh) {
            final View anchorView = AbstractWebViewTracker.this.getView(view);

            if (anchorView != null) {
                anchorView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Removing itself first makes the listener fire at most once.
                        anchorView.removeOnLayoutChangeListener(this);
                        reportEvent(view);
                    }
                });
            }

            // The layout listener is already registered, so the event is reported now with a null
            // WebView and the change event follows later.
            if (views.isEmpty()) {
                super.onVisible(json, null, view);
                return;
            }
        }

        if (options.deferDispatch) {
            HandlerDispatcher.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    bindWebViews(view, views);
                    // Uses the parent's onVisible directly, because this class's own override is
                    // final.
                    AbstractWebViewTracker.super.onVisible(json, views.get(0), view);
                }
            });
        } else {
            bindWebViews(view, views);
            super.onVisible(json, views.get(0), view);
        }
    }

    void reportEvent(T view) {
        final JSONObject json = new JSONObject();
        // Uses the WebView recorded in the session and a fresh payload, then reports through the
        // parent's onChange.
        final WebViewTracker webViewTracker = options.perViewSession ? sessionsByKey.get(view) : defaultSession;

        WebView webView = webViewTracker.getWebView();
        onChange(json, webView, view);
    }
    abstract View getView(T delegateInfo);

    void sendEvent(T delegateInfo, String tag) {
        // Starts from an empty payload.
        sendEvent(new JSONObject(), delegateInfo, tag);
    }

    abstract void findWebViews(T delegateInfo, List<WebView> views);

    abstract WebViewTracker createSession();

    abstract TrackingCallback<WebView, T> createCallback();
}
