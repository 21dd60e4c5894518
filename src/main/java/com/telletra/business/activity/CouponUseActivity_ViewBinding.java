/*
 * Binds CouponUseActivity's tab strip and pager after the parent bindings and nulls both in
 * unbind(); the ids coupon_tab and coupon_viewpager differ from the field names.
 */
package com.telletra.business.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class CouponUseActivity_ViewBinding<T extends CouponUseActivity> extends TitleBarActivity_ViewBinding<T> {
  public CouponUseActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.coupon_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.coupon_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Kept locally so the fields can be cleared after super.unbind() runs.
    T target = this.target;

    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
