/*
 * Holds a WebView weakly and installs proxy clients that wrap both the client already on the view
 * and a caller-supplied one. setWebViewClient builds a WebViewClientProxy, keeps it weakly as the
 * listener returned by getListener, installs it and records success in clientSet. setChromeClient
 * does the same with a WebChromeClientProxy. Failures while wrapping or installing are reported
 * through CaughtErrorReporter with strings from decrypt instead of being thrown.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewHook {
    private static int hookCounter = 1;
    private static long hookKey = -4766664422684602486L;
    private static int hookIndex = 0;
    private boolean clientSet;
    /**
     * Weak, so this hook does not keep the proxy alive; getListener returns null once the proxy is
     * collected.
     */
    private WeakReference<AdRegistry.Listener> webListener;
    /**
     * Weak, so this hook does not keep the WebView alive; getWebView returns null once it is
     * collected.
     */
    private WeakReference<WebView> webView;

    public WebViewHook(WebView webView) {
        this.webView = new WeakReference<>(webView);
    }

    private void setListener(AdRegistry.Listener listener) {
        this.webListener = new WeakReference<>(listener);
        hookIndex = (hookCounter + 13) % 128;
        int i = hookIndex % 2;
    }

    // Decodes a protected string with the XOR key stream.
    private static String decrypt(String str, int i) {
        String str2;
        char[] charArray = str != null ? str.toCharArray() : null;
        // Holds ShiftTables.lock because seed and index are shared static fields, and index serves
        // as the loop counter. The result has the same length as the input.
        synchronized (ShiftTables.lock) {
            ShiftTables.seed = i;
            char[] cArr = new char[charArray.length];
            ShiftTables.index = 0;
            while (ShiftTables.index < cArr.length) {
                cArr[ShiftTables.index] = (char) (charArray[ShiftTables.index] ^ ((int) ((((long) (ShiftTables.index * ShiftTables.seed)) ^ hookKey) ^ 0)));
                ShiftTables.index = ShiftTables.index + 1;
            }
            str2 = new String(cArr);
        }
        return str2;
    }

    private static void registerListener(AdRegistry.Listener listener) {
        new WeakReference<>(listener);
        hookIndex = (hookCounter + 39) % 128;
        int i = hookIndex % 2;
    }

    public final void setChromeClient(WebChromeClient webChromeClient) {
        boolean z;
        int i = hookIndex + 5;
        hookCounter = i % 128;
        if (i % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            getWebView();
            throw null;
        }
        // A null view, meaning the WebView was collected, skips the install entirely.
        WebView view = getWebView();
        if (view != null) {
            try {
                // The proxy receives the chrome client currently on the view, as read by
                // WebViewHooks, together with the new one.
                WebChromeClientProxy proxy = new WebChromeClientProxy(WebViewHooks.getWebChromeClient(view), webChromeClient);
                registerListener(proxy);
                view.setWebChromeClient(proxy);
                return;
            } catch (Exception e) {
                float maxVolume = AudioTrack.getMaxVolume();
                CaughtErrorReporter.reportError(decrypt("", (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 13798).intern(), decrypt("", TextUtils.indexOf("", "", 0, 0) + 947).intern(), e, false);
            }
        }
        int i2 = hookIndex + 33;
        hookCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 'F' : '3') != 'F') {
            throw null;
        }
    }

    /**
     * Reports whether the last setWebViewClient call finished installing its proxy.
     */
    public final boolean isClientSet() {
        hookCounter = (hookIndex + 11) % 128;
        if (!((hookCounter % 2 == 0 ? '3' : '$') != '$')) {
            return this.clientSet;
        }
        throw null;
    }

    public final WebView getWebView() {
        hookCounter = (hookIndex + 55) % 128;
        int i = hookCounter % 2;
        WebView view = this.webView.get();
        hookCounter = (hookIndex + 13) % 128;
        if ((hookCounter % 2 != 0 ? '[' : 20) == '[') {
            return view;
        }
        throw null;
    }

    /**
     * Returns null if setWebViewClient never created a proxy, or if that proxy has since been
     * collected.
     */
    public final AdRegistry.Listener getListener() {
        if (!(this.webListener != null)) {
            hookIndex = (hookCounter + 67) % 128;
            int i = hookIndex % 2;
        } else {
            hookCounter = (hookIndex + 31) % 128;
            return this.webListener.get();
        }
        return null;
    }

    public final void setWebViewClient(WebViewClient webViewClient) {
        boolean z;
        int i = hookIndex + 93;
        hookCounter = i % 128;
        if (i % 2 != 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            getWebView();
            throw null;
        }
        WebView view = getWebView();
        if (view != null) {
            try {
                // Wraps the client currently on the view together with the caller's client.
                WebViewClientProxy proxy = new WebViewClientProxy(WebViewHooks.getWebViewClient(view), webViewClient);
                setListener(proxy);
                view.setWebViewClient(proxy);
                // Set to true only after the view accepted the proxy without throwing.
                this.clientSet = true;
            } catch (Exception e) {
                CaughtErrorReporter.reportError(decrypt("", 13798 - TextUtils.indexOf("", '0')).intern(), decrypt("", 4013 + (ViewConfiguration.getTouchSlop() >> 8)).intern(), e, false);
                // On failure clientSet is false, but if the view threw on install, the listener
                // may already point at the new proxy.
                this.clientSet = false;
                return;
            }
            int i2 = hookCounter + 87;
            hookIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        } else {
            // A collected WebView leaves clientSet false and installs nothing.
            this.clientSet = false;
        }
    }
}
