/*
 * Butterknife entry point for YaoToutiaoActivity: each bind call returns a new
 * YaoToutiaoActivity_ViewBinding, which performs the view lookups and later clears them.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YaoToutiaoActivity_ViewBinder implements ViewBinder<YaoToutiaoActivity> {
  @Override public Unbinder bind(Finder finder, YaoToutiaoActivity target, Object source) {
    return new YaoToutiaoActivity_ViewBinding<>(target, finder, source);
  }
}
