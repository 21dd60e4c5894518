/*
 * Adapts CouponUseActivity to ButterKnife's ViewBinder interface; bind() constructs a
 * CouponUseActivity_ViewBinding and returns it as the Unbinder that undoes the binding.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponUseActivity_ViewBinder implements ViewBinder<CouponUseActivity> {
  @Override
  public Unbinder bind(Finder finder, CouponUseActivity target, Object source) {
    return new CouponUseActivity_ViewBinding<>(target, finder, source);
  }
}
