/*
 * Binds WuliuActivity's tab strip and pager to the wuliu_tab and wuliu_viewpager views, after the
 * parent has bound the title bar. unbind nulls both fields, so the activity no longer refers to
 * them.
 */
package com.telletra.business.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class WuliuActivity_ViewBinding<T extends WuliuActivity> extends TitleBarActivity_ViewBinding<T> {
  public WuliuActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.wuliu_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.wuliu_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for the nulling below after the parent unbind has
    // run.
    T target = this.target;

    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
