/*
 * Assigns CouponFragment's three view fields from ids in source and nulls them in unbind; a
 * missing id or wrong view class fails when the binding is built, and a second unbind throws.
 */
package com.telletra.business.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  public CouponFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // CouponFragment uses this view in onViewCreated before any request is sent.
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.kongbaiImage = finder.findRequiredViewAsType(source, R.id.shoppingcar_kongbai, "field 'kongbaiImage'", LinearLayout.class);
    target.couponRecycleView = finder.findRequiredViewAsType(source, R.id.coupon_recycleview, "field 'couponRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.kongbaiImage = null;
    target.couponRecycleView = null;

    this.target = null;
  }
}
