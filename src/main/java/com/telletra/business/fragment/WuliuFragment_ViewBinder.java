/*
 * Creates a WuliuFragment_ViewBinding, and the Unbinder it returns both fills the fragment's views
 * and later clears them.
 */
package com.telletra.business.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WuliuFragment_ViewBinder implements ViewBinder<WuliuFragment> {
  @Override
  public Unbinder bind(Finder finder, WuliuFragment target, Object source) {
    return new WuliuFragment_ViewBinding<>(target, finder, source);
  }
}
