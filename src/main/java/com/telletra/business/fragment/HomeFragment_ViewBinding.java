/*
 * Connects a HomeFragment to its layout: the constructor looks up each of the nine view ids in the
 * source and stores the views in the fragment's fields, and unbind sets those fields back to null.
 * The binding keeps the fragment in target between the two calls.
 */
package com.telletra.business.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;
import com.telletra.business.widget.ScrollTextView;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one of another type, makes findRequiredViewAsType raise an error that
    // names the field through the given description string.
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.home_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.saoyisao = finder.findRequiredViewAsType(source, R.id.home_saoyisao, "field 'saoyisao'", LinearLayout.class);
    target.message = finder.findRequiredViewAsType(source, R.id.home_message, "field 'message'", LinearLayout.class);
    target.xBanner = finder.findRequiredViewAsType(source, R.id.home_banner, "field 'xBanner'", XBanner.class);
    target.recordRecyclerView = finder.findRequiredViewAsType(source, R.id.home_recycleview_record, "field 'recordRecyclerView'", RecyclerView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.home_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.scrollViewLinear = finder.findRequiredViewAsType(source, R.id.home_scrolltextview_linear, "field 'scrollViewLinear'", LinearLayout.class);
    target.scrollTextView = finder.findRequiredViewAsType(source, R.id.home_scrolltextview, "field 'scrollTextView'", ScrollTextView.class);
    target.searchRela = finder.findRequiredViewAsType(source, R.id.home_search, "field 'searchRela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.saoyisao = null;
    target.message = null;
    target.xBanner = null;
    target.recordRecyclerView = null;
    target.recyclerView = null;
    target.scrollViewLinear = null;
    target.scrollTextView = null;
    target.searchRela = null;

    // Dropping the reference also stops the binding from keeping the fragment alive.
    this.target = null;
  }
}
