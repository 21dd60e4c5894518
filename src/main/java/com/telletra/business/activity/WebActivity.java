/*
 * Shows a web page in a bridge-enabled WebView whose address and title come from the starting
 * intent, and lets the page call back into native code. When the title equals the topic-page
 * string, the title bar shows a cart icon whose badge count is fetched from the server at start
 * and again on each UpdateShoppingCarEvent. Its right button then opens the cart screen. The
 * page's submitFromWeb messages either open a product detail screen or change a cart quantity on
 * the server, which then posts UpdateShoppingCarEvent and passes the result back to the page
 * through its addCart function.
 */
package com.telletra.business.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.telletra.business.R;
import com.telletra.business.bean.AddOrDeleteShoppingCarBean;
import com.telletra.business.bean.AddShoppingBean;
import com.telletra.business.bean.ShoppingCarCountBean;
import com.telletra.business.event.UpdateShoppingCarEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.logs.Logs;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebActivity extends TitleBarActivity {
    /**
     * Assigned by WebActivity_ViewBinding; init() uses it from onCreate, so it must already be
     * bound by then.
     */
    BridgeWebView webView;

    private String url;
    private String webname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // A missing webview_url or webview_name extra leaves the field null.
        url = getIntent().getStringExtra("webview_url");
        Logs.logE(url);
        webname = getIntent().getStringExtra("webview_name");
        getIntent().getBooleanExtra("webview_isshare", false);
        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only the topic-page title gets the cart icon and badge; comparing from the literal side
        // sends a null webname into the else branch.
        if ("专题页".equals(webname)) {
            setRightImageview(R.mipmap.gouwuche);
            showTopRightCount();
            badgeViews.setVisibility(View.VISIBLE);
        } else {
            badgeViews.setVisibility(View.GONE);
        }
        setTitle(webname);
        init();
    }

    /**
     * 修改购物车
     */
    @Subscribe
    public void getCount(UpdateShoppingCarEvent shoppingCarEvent) {
        // Any post of this event, including the one after a cart update in init(), triggers a
        // fresh count request.
        showTopRightCount();
    }

    /**
     * 显示数量
     */
    private void showTopRightCount() {
        // Sends the count request with an empty parameter map; only a success changes the badge,
        // while the failed, login and error callbacks leave its text as it was.
        new OkHttps().put("shoppingTrolley/count", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {
                ShoppingCarCountBean shoppingBean = new Gson().fromJson(data, ShoppingCarCountBean.class);
                if (shoppingBean.getData() != null) {
                    String commodityCount = shoppingBean.getData().getValidCommodityCount();
                    // The count arrives as a string and is capped for display; for example "120"
                    // parses to 120 and shows as 99+, while "7" shows as 7.
                    int count = Integer.valueOf(commodityCount);
                    badgeViews.setText(count > 99 ? "99+" : "" + count);
                } else {
                    // A response without a data object resets the badge to 0.
                    badgeViews.setText("0");
                }
            }
            @Override
            public void failed(String data) {
            }
            @Override
            public void gologin() {
            }
            @Override
            public void error(String msg) {
            }
        });
    }

    private void init() {
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        //允许加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
        // Mixed content mode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Page messages named submitFromWeb carry JSON parsed into AddOrDeleteShoppingCarBean; the
        // function argument is never called, so the page gets its answer through addCart instead.
        webView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                AddOrDeleteShoppingCarBean addOrDeleteShoppingCarBean = new Gson().fromJson(data, AddOrDeleteShoppingCarBean.class);
                // With linkDetail set, the message only navigates: the commodity id goes to
                // DrugDetailsActivity as the commodityid extra and no network call is made.
                if (addOrDeleteShoppingCarBean.isLinkDetail()) {
                    startActivity(new Intent(WebActivity.this, DrugDetailsActivity.class).putExtra("commodityid", addOrDeleteShoppingCarBean.getCommodityId()));
                } else {
                    // The quantity becomes a string for the parameter map; for example, 3 is sent
                    // as "3".
                    Map<String, String> params = ApiModel.addShopping(addOrDeleteShoppingCarBean.getCommodityId(), addOrDeleteShoppingCarBean.getCommodityNumber()+"");
                    new OkHttps().put("shoppingTrolley/updateCommodityNumber", params, new OkHttps.OnNetCallBack() {
                        @Override
                        public void succeed(String data) {
                            // Posting this event makes getCount above, and any other subscriber,
                            // reload the cart count.
                            EventBus.getDefault().post(new UpdateShoppingCarEvent());
                            AddShoppingBean addShoppingBean = new Gson().fromJson(data, AddShoppingBean.class);
                            // The page gets one quoted argument joining the item index and the
                            // server's data with a comma; for example, index 2 and data 5 give
                            // addCart("2,5"). The returned value is ignored.
                            webView.evaluateJavascript("javascript:addCart(\"" + addOrDeleteShoppingCarBean.getIndex() + "," + addShoppingBean.getData() + "\")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                        }
                        @Override
                        public void failed(String data) {
                        }
                        @Override
                        public void gologin() {
                        }
                        @Override
                        public void error(String msg) {
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void right(View v) {
        super.right(v);
        // The right button opens the cart only on the topic page, the same case that shows the
        // cart icon.
        if ("专题页".equals(webname)) {
            startActivity(new Intent(this, ShoppingCarActivity.class));
        }
    }

    private void share() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            starShare();
        }
    }

    private void starShare() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code, sharing starts once write storage permission is held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            starShare();
        }
    }
}
