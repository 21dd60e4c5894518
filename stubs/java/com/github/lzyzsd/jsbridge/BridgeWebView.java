// Stand-in for jsbridge's BridgeWebView: a page calls WebViewJavascriptBridge.callHandler(name, jsonString)
// and the handler registered under that name runs on the main thread (replies are dropped).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsBridge(), "WebViewJavascriptBridge");
    }

    /** The object the page sees as WebViewJavascriptBridge. */
    public class JsBridge {
        @JavascriptInterface
        public void callHandler(final String name, final String data) {
            new Handler(Looper.getMainLooper()).post(() -> {
                BridgeHandler h = handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
                // The library sends a handler's onCallBack data back to the page's callback.
                h.handler(data, reply -> { });
            });
        }
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }
}
