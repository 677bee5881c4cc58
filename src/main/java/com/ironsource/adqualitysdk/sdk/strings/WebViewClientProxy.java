/*
 * Forwards each WebViewClient callback in one of three ways: both clients in turn with the hook
 * first, the original alone, or a short-circuit where the hook may take the result and the
 * original is asked only if it does not. Both clients are fixed at construction. The
 * AdRegistry.Listener events reach whichever client implements TrackingCallback through
 * trackers(), the hook before the original.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * The client {@link WebViewHook} sets on a WebView in place of its own: the hook client sees every
 * page event first, then the original client (or a plain {@link WebViewClient} where the WebView
 * had none) gets it as before. A URL load the hook takes over is not shown to the original client;
 * requests that need an answer through a handler (SSL, authentication, resubmission...) are left to
 * the original client alone. Tracking events go on to whichever of the two tracks them.
 */
public class WebViewClientProxy extends WebViewClient implements AdRegistry.Listener {
    /**
     * Never null: a missing client becomes a plain WebViewClient, so each forward calls it without
     * a check.
     */
    private final WebViewClient original;
    /**
     * Not null-checked; every method that involves the hook calls it directly, so the constructor
     * needs a non-null hook.
     */
    private final WebViewClient hook;

    public WebViewClientProxy(WebViewClient original, WebViewClient hook) {
        this.original = original != null ? original : new WebViewClient();
        this.hook = hook;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Short-circuit OR: a hook that returns true takes the load, and the original is never
        // asked; otherwise the original's answer stands, and the plain fallback client returns
        // false, letting the WebView load the URL itself.
        return this.hook.shouldOverrideUrlLoading(view, url) || this.original.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Same rule as the String overload, applied to the request form.
        return this.hook.shouldOverrideUrlLoading(view, request) || this.original.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Hook first, so it sees the page start before the app's own client reacts.
        this.hook.onPageStarted(view, url, favicon);
        this.original.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.hook.onPageFinished(view, url);
        this.original.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        this.hook.onLoadResource(view, url);
        this.original.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        this.hook.onPageCommitVisible(view, url);
        this.original.onPageCommitVisible(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The first non-null response wins. If the hook returns a response, the original is never
        // consulted for this URL; if both return null, as the plain fallback client does, the
        // WebView loads the resource normally.
        WebResourceResponse response = this.hook.shouldInterceptRequest(view, url);
        return response != null ? response : this.original.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = this.hook.shouldInterceptRequest(view, request);
        return response != null ? response : this.original.shouldInterceptRequest(view, request);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        // The original alone must send one of the two messages; the hook is never told of the
        // redirect loop.
        this.original.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Both overloads of the error callback reach the hook, so it sees errors whichever form
        // the WebView uses.
        this.hook.onReceivedError(view, errorCode, description, failingUrl);
        this.original.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        this.hook.onReceivedError(view, request, error);
        this.original.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        this.hook.onReceivedHttpError(view, request, errorResponse);
        this.original.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Only the original picks between dontResend and resend; the plain fallback client sends
        // dontResend.
        this.original.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        this.hook.doUpdateVisitedHistory(view, url, isReload);
        this.original.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler must be proceeded or cancelled exactly once, so only the original sees it;
        // the plain fallback client cancels the load.
        this.original.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        // The certificate request is answered by the original alone; the plain fallback client
        // cancels it.
        this.original.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The auth handler stays with the original alone; the plain fallback client cancels the
        // request.
        this.original.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Key events go only to the original, so the hook never sees or consumes input.
        return this.original.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        this.original.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        this.hook.onScaleChanged(view, oldScale, newScale);
        this.original.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        this.hook.onReceivedLoginRequest(view, realm, account, args);
        this.original.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Only the original's answer counts; the plain fallback client returns false, in which
        // case the WebView ends the app process.
        return this.original.onRenderProcessGone(view, detail);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        // The SafeBrowsingResponse is answered once, by the original alone.
        this.original.onSafeBrowsingHit(view, request, threatType, callback);
    }

    // the tracking events go to the hook and the original client where they track them
    private TrackingCallback[] trackers() {
        // Builds a new two-slot array on each call, hook in slot 0 and original in slot 1, with
        // null for a client that is not a TrackingCallback. The plain fallback client always
        // leaves slot 1 null, so callers must skip nulls.
        return new TrackingCallback[]{this.hook instanceof TrackingCallback ? (TrackingCallback) this.hook : null,
                this.original instanceof TrackingCallback ? (TrackingCallback) this.original : null};
    }

    @Override
    public void onAttach(JSONObject json, Object info, Object delegateInfo) {
        // The hook is told before the original, the same order as the page events.
        for (TrackingCallback tracker : trackers()) {
            if (tracker != null) {
                tracker.onAttach(json, info, delegateInfo);
            }
        }
    }

    @Override
    public void onAttach(JSONObject json, Object info, Object hint, Object delegateInfo) {
        // The four-argument form passes the hint through unchanged.
        for (TrackingCallback tracker : trackers()) {
            if (tracker != null) {
                tracker.onAttach(json, info, hint, delegateInfo);
            }
        }
    }

    @Override
    public void onVisible(JSONObject json, Object info, Object delegateInfo) {
        for (TrackingCallback tracker : trackers()) {
            if (tracker != null) {
                tracker.onVisible(json, info, delegateInfo);
            }
        }
    }

    @Override
    public void onVisible(JSONObject json, Object info, Object hint, Object delegateInfo) {
        for (TrackingCallback tracker : trackers()) {
            if (tracker != null) {
                tracker.onVisible(json, info, hint, delegateInfo);
            }
        }
    }

    @Override
    public void onChange(JSONObject json, Object info, Object delegateInfo) {
        for (TrackingCallback tracker : trackers()) {
            if (tracker != null) {
                tracker.onChange(json, info, delegateInfo);
            }
        }
    }

    @Override
    public void onChange(JSONObject json, Object info, Object hint, Object delegateInfo) {
        for (TrackingCallback tracker : trackers()) {
            if (tracker != null) {
                tracker.onChange(json, info, hint, delegateInfo);
            }
        }
    }

    @Override
    public void onDetach(JSONObject json, Object info, Object delegateInfo) {
        // Detach and hidden exist in only the three-argument form.
        for (TrackingCallback tracker : trackers()) {
            if (tracker != null) {
                tracker.onDetach(json, info, delegateInfo);
            }
        }
    }

    @Override
    public void onHidden(JSONObject json, Object info, Object delegateInfo) {
        for (TrackingCallback tracker : trackers()) {
            if (tracker != null) {
                tracker.onHidden(json, info, delegateInfo);
            }
        }
    }
}
