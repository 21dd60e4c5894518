/*
 * Binds CouponActivity's three views onto its fields after the parent binding has run, and nulls
 * them again in unbind(). Each lookup throws IllegalStateException naming the field if the id is
 * absent under source or the view isn't of the given class.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.telletra.business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponActivity_ViewBinding<T extends CouponActivity> extends TitleBarActivity_ViewBinding<T> {
  public CouponActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.coupon_view = finder.findRequiredViewAsType(source, R.id.coupon_view, "field 'coupon_view'", ImageView.class);
    target.refreshLayoutInventory = finder.findRequiredViewAsType(source, R.id.refreshLayoutInventory, "field 'refreshLayoutInventory'", SmartRefreshLayout.class);
    target.recyclerViewInventory = finder.findRequiredViewAsType(source, R.id.recyclerViewInventory, "field 'recyclerViewInventory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields below can still be cleared whatever the parent does
    // with target.
    T target = this.target;

    super.unbind();

    target.coupon_view = null;
    target.refreshLayoutInventory = null;
    target.recyclerViewInventory = null;
  }
}
