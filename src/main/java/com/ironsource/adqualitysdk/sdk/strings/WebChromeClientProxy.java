/*
 * Forwards each WebChromeClient callback in one of three ways: both clients in turn with the hook
 * first, the original alone, or, for the boolean console callback, the hook first with the
 * original consulted only if the hook declines. Both clients are fixed at construction and never
 * replaced. The AdRegistry.Listener events are fanned out through trackers(), which picks
 * whichever client implements TrackingCallback, the hook before the original.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The chrome client {@link WebViewHook} sets on a WebView in place of its own: the hook client
 * sees every notification first (progress, title, icon, console...), then the original client (or
 * a plain {@link WebChromeClient} where the WebView had none) gets it as before. What needs an
 * answer (dialogs, windows, permissions, file choosers, custom views) is left to the original
 * client alone, except a console message the hook takes. Tracking events go on to whichever of the
 * two tracks them.
 */
public class WebChromeClientProxy extends WebChromeClient implements AdRegistry.Listener {
    /**
     * Never null: a missing client is replaced by a plain WebChromeClient, so every forward below
     * can call it directly.
     */
    private final WebChromeClient original;
    /**
     * Not null-checked; every notification that involves the hook calls it directly, so a non-null
     * hook is a precondition of the constructor.
     */
    private final WebChromeClient hook;

    public WebChromeClientProxy(WebChromeClient original, WebChromeClient hook) {
        this.original = original != null ? original : new WebChromeClient();
        this.hook = hook;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Hook first, so it observes each progress value before the page's own client reacts to
        // it.
        this.hook.onProgressChanged(view, newProgress);
        this.original.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        this.hook.onReceivedTitle(view, title);
        this.original.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        this.hook.onReceivedIcon(view, icon);
        this.original.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        this.hook.onReceivedTouchIconUrl(view, url, precomposed);
        this.original.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The hook sees onHideCustomView but never this show call, so it cannot pair the two.
        this.original.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        this.original.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onHideCustomView() {
        this.hook.onHideCustomView();
        this.original.onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The original's answer alone decides whether a new window opens; the plain fallback
        // client returns false, which refuses it.
        return this.original.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        this.hook.onRequestFocus(view);
        this.original.onRequestFocus(view);
    }

    @Override
    public void onCloseWindow(WebView window) {
        this.hook.onCloseWindow(window);
        this.original.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning false here lets the WebView show its default dialog, which is what the plain
        // fallback client does.
        return this.original.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return this.original.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return this.original.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return this.original.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                        long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Only the original holds the QuotaUpdater, so quota decisions stay with the app's client.
        this.original.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Only the original receives the callback, so the grant or denial is the app's alone.
        this.original.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        this.hook.onGeolocationPermissionsHidePrompt();
        this.original.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // The request is grant-or-deny, so exactly one client, the original, answers it.
        this.original.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        this.hook.onPermissionRequestCanceled(request);
        this.original.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onJsTimeout() {
        return this.original.onJsTimeout();
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // The legacy three-argument overload reaches both clients unconditionally, unlike the
        // boolean overload below.
        this.hook.onConsoleMessage(message, lineNumber, sourceID);
        this.original.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Short-circuit OR: if the hook returns true, the original never sees the message and true
        // goes back to the WebView; if the hook returns false, the original's answer is returned
        // as is.
        return this.hook.onConsoleMessage(consoleMessage) || this.original.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The poster comes only from the original; the plain fallback client returns null.
        return this.original.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return this.original.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        this.original.getVisitedHistory(callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The original alone gets the ValueCallback, since the chooser's result must be delivered
        // once.
        return this.original.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    // the tracking events go to the hook and the original client where they track them
    private TrackingCallback[] trackers() {
        // Builds a new two-slot array on each call, hook in slot 0 and original in slot 1, with
        // null in a slot whose client is not a TrackingCallback. Callers must skip the nulls; the
        // plain fallback client always leaves slot 1 null.
        return new TrackingCallback[]{this.hook instanceof TrackingCallback ? (TrackingCallback) this.hook : null,
                this.original instanceof TrackingCallback ? (TrackingCallback) this.original : null};
    }

    @Override
    public void onAttach(JSONObject json, Object info, Object delegateInfo) {
        // The hook is told before the original, matching the order of the WebView notifications.
        for (TrackingCallback tracker : trackers()) {
            if (tracker != null) {
                tracker.onAttach(json, info, delegateInfo);
            }
        }
    }

    @Override
    public void onAttach(JSONObject json, Object info, Object hint, Object delegateInfo) {
        // The four-argument form passes the extra hint through unchanged.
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
        // Detach and hidden come in a single three-argument form, unlike attach, visible and
        // change.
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
