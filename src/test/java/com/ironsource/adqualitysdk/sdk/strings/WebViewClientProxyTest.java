/*
 * Checks two ways of hooking into a WebView's page callbacks. WebViewClientProxy wraps the app's
 * own WebViewClient together with a second client and forwards each callback to both, the hook
 * first. WebViewBridgeClient passes page start and finish on to the listeners of the WebViewBridge
 * it was built for. In the first test, Robolectric's shadow WebView fires the client callbacks on
 * loadUrl, and the main looper must be idled before they arrive.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientProxyTest {

    /**
     * Client that logs each start and finish with a name prefix, so a single list shows which
     * client was called and in what order.
     */
    private WebViewClient recording(final List<String> calls, final String name) {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                calls.add(name + " started " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                calls.add(name + " finished " + url);
            }
        };
    }

    @Test
    public void wrappedClientStillGetsThePageCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        List<String> calls = new ArrayList<>();
        webView.setWebViewClient(recording(calls, "app"));

        // The proxy takes the client currently set as its first argument and the hook as its
        // second; setting the proxy replaces the app's client on the WebView.
        webView.setWebViewClient(new WebViewClientProxy(webView.getWebViewClient(), recording(calls, "hook")));
        // Tells the shadow WebView to fire start and finish callbacks when a URL is loaded.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("https://example.com/");
        shadowOf(Looper.getMainLooper()).idle();

        // For both events, the hook client runs before the app's client.
        assertEquals(Arrays.asList("hook started https://example.com/", "app started https://example.com/",
                "hook finished https://example.com/", "app finished https://example.com/"), calls);
    }

    @Test
    public void bridgeTellsItsListenersWhenThePageStartsAndFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        List<String> calls = new ArrayList<>();
        WebViewBridge bridge = WebViewBridge.getInstance(webView, "bridge://");
        bridge.addListener(new WebViewBridgeListener() {
            @Override
            public void onPageStarted(WebView view) {
                calls.add("started");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                calls.add("finished " + url);
            }
        });
        // The bridge's own client, called as the WebView calls it (installing it on the WebView needs
        // the SDK's configuration, which reads hidden strings).
        WebViewBridgeClient client = new WebViewBridgeClient(bridge);
        // Called by hand in the order the WebView uses, start and then finish, with a null
        // favicon.
        client.onPageStarted(webView, "https://example.com/", null);
        client.onPageFinished(webView, "https://example.com/");

        // The listener's onPageStarted receives no URL, so only the finish entry includes one.
        assertEquals(Arrays.asList("started", "finished https://example.com/"), calls);
    }
}
