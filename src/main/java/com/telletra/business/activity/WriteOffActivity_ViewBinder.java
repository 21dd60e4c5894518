/*
 * Butterknife entry point for WriteOffActivity: each bind call returns a new
 * WriteOffActivity_ViewBinding, which performs the view lookups and later undoes them.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WriteOffActivity_ViewBinder implements ViewBinder<WriteOffActivity> {
  @Override public Unbinder bind(Finder finder, WriteOffActivity target, Object source) {
    return new WriteOffActivity_ViewBinding<>(target, finder, source);
  }
}
