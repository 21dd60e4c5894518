/*
 * Butterknife entry point for WuliuActivity: each bind call returns a new
 * WuliuActivity_ViewBinding, which performs the view lookups and later clears them.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WuliuActivity_ViewBinder implements ViewBinder<WuliuActivity> {
  @Override public Unbinder bind(Finder finder, WuliuActivity target, Object source) {
    return new WuliuActivity_ViewBinding<>(target, finder, source);
  }
}
