/*
 * Binds the order screen's tab strip and pager to OrderActivity's fields after the base title bar
 * binding has run; a missing id fails at bind time. unbind clears both fields after the base
 * unbind.
 */
package com.telletra.business.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.telletra.business.R;

// Generated code from Butter Knife. Do not modify!
public class OrderActivity_ViewBinding<T extends OrderActivity> extends TitleBarActivity_ViewBinding<T> {
  public OrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.order_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.order_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tabLayout = null;
    target.viewPager = null;
  }
}
