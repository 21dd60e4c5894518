package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point; creates the binding that fills ShoppingCarActivity's view fields.
 */
public final class ShoppingCarActivity_ViewBinder implements ViewBinder<ShoppingCarActivity> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCarActivity target, Object source) {
    // The binding fills all fields in its constructor, so they are set when bind returns.
    return new ShoppingCarActivity_ViewBinding<>(target, finder, source);
  }
}
