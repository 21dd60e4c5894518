/*
 * Butter Knife binder for CouponFragment; bind only constructs a CouponFragment_ViewBinding for
 * the given target and source.
 */
package com.telletra.business.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponFragment_ViewBinder implements ViewBinder<CouponFragment> {
  @Override public Unbinder bind(Finder finder, CouponFragment target, Object source) {
    return new CouponFragment_ViewBinding<>(target, finder, source);
  }
}
