/*
 * Creates the RegistInfoActivity_ViewBinding that assigns this activity's views, returning it as
 * the Unbinder that clears them later.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistInfoActivity_ViewBinder implements ViewBinder<RegistInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, RegistInfoActivity target, Object source) {
    return new RegistInfoActivity_ViewBinding<>(target, finder, source);
  }
}
