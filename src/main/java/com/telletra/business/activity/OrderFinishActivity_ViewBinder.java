/*
 * Hands ButterKnife's bind call for an OrderFinishActivity to a new
 * OrderFinishActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFinishActivity_ViewBinder implements ViewBinder<OrderFinishActivity> {
  @Override public Unbinder bind(Finder finder, OrderFinishActivity target, Object source) {
    return new OrderFinishActivity_ViewBinding<>(target, finder, source);
  }
}
