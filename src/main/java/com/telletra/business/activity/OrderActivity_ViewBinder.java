package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderActivity_ViewBinder implements ViewBinder<OrderActivity> {
  @Override public Unbinder bind(Finder finder, OrderActivity target, Object source) {
    return new OrderActivity_ViewBinding<>(target, finder, source);
  }
}
