/*
 * Hands ButterKnife's bind call for an OrderSearchActivity to a new
 * OrderSearchActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSearchActivity_ViewBinder implements ViewBinder<OrderSearchActivity> {
  @Override public Unbinder bind(Finder finder, OrderSearchActivity target, Object source) {
    return new OrderSearchActivity_ViewBinding<>(target, finder, source);
  }
}
