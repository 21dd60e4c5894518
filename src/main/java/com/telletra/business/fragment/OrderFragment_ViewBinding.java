/*
 * Assigns OrderFragment's three bound views when constructed and clears them in unbind.
 * findRequiredViewAsType looks up each id in source and casts the view to the given class. If the
 * view is missing, the quoted field description goes into the error it throws.
 */
package com.telletra.business.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.kongbaiImage = finder.findRequiredViewAsType(source, R.id.shoppingcar_kongbai, "field 'kongbaiImage'", LinearLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.order_recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind nulls target, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.kongbaiImage = null;
    target.recyclerView = null;

    this.target = null;
  }
}
