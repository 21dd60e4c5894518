/*
 * Creates a ShoppingCarFragment_ViewBinding, and the Unbinder it returns both fills that
 * fragment's views and clears them later.
 */
package com.telletra.business.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCarFragment_ViewBinder implements ViewBinder<ShoppingCarFragment> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCarFragment target, Object source) {
    return new ShoppingCarFragment_ViewBinding<>(target, finder, source);
  }
}
