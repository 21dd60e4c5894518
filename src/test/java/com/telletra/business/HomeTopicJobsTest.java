/*
 * Opens WebActivity on a topic page URL and calls its submitFromWeb handler directly through the
 * JavaScript interface the shadow registered, as the page would. It then checks the line written
 * to the server cart, the JavaScript sent back to the page, and the title bar badge.
 */
package com.telletra.business;

import android.content.Intent;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.telletra.business.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The topic page (专题页) that the home page opens, with its in-page add to cart. */
public class HomeTopicJobsTest extends AppTestBase {

    @Test
    public void topicPageAddsToTheCartAndCallsThePageBack() {
        signIn(0);
        WebActivity a = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra("webview_url", "https://www.shop.example/topic/index.html?topicId=1&customerId=1")
                .putExtra("webview_name", "专题页")).setup().get();
        settle();
        TextView badge = (TextView) a.findViewById(R.id.titlebar_badge);
        // The cart is empty before the page adds anything.
        assertEquals("0", badge.getText().toString());

        BridgeWebView web = (BridgeWebView) a.findViewById(R.id.webview);
        // the secure page loads none of its scripts or pictures over plain http
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        ((BridgeWebView.JsBridge) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge"))
                .callHandler("submitFromWeb", "{\"linkDetail\":false,\"commodityId\":\"C004\",\"commodityNumber\":20,\"index\":3}");
        settle();
        // The cart was empty, so the new line sits at index 0.
        JsonObject entry = server.data.getAsJsonObject("carts").getAsJsonArray("1").get(0).getAsJsonObject();
        assertEquals("C004", entry.get("commodityId").getAsString());
        assertEquals(20, entry.get("commodityNumber").getAsInt());
        // The reply repeats the page's index and the quantity: index 3 and 20 give "3,20".
        assertEquals("javascript:addCart(\"3,20\")", shadowOf(web).getLastEvaluatedJavascript());
        // The badge counts the new cart line.
        assertEquals("1", badge.getText().toString());
    }
}
