/*
 * Sets WebActivity's webView field to the BridgeWebView with id webview, after the parent has
 * bound the title bar views, and nulls that field again in unbind.
 */
package com.telletra.business.activity;

import butterknife.internal.Finder;

import com.telletra.business.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebActivity_ViewBinding<T extends WebActivity> extends TitleBarActivity_ViewBinding<T> {
  public WebActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.webView = null;
  }
}
