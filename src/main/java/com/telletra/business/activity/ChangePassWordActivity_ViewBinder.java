/*
 * Creates the ChangePassWordActivity_ViewBinding for the activity and returns it as the Unbinder
 * that later clears its password views.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePassWordActivity_ViewBinder implements ViewBinder<ChangePassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePassWordActivity target, Object source) {
    return new ChangePassWordActivity_ViewBinding<>(target, finder, source);
  }
}
