/*
 * Adapts CouponActivity to ButterKnife's ViewBinder interface: bind() only constructs a
 * CouponActivity_ViewBinding, which does every lookup and is handed back as the Unbinder.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponActivity_ViewBinder implements ViewBinder<CouponActivity> {
  @Override
  public Unbinder bind(Finder finder, CouponActivity target, Object source) {
    return new CouponActivity_ViewBinding<>(target, finder, source);
  }
}
