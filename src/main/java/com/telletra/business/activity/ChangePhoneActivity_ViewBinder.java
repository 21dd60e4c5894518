/*
 * Creates the ChangePhoneActivity_ViewBinding for the activity and returns it as the Unbinder that
 * later clears its five views.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneActivity_ViewBinder implements ViewBinder<ChangePhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhoneActivity target, Object source) {
    return new ChangePhoneActivity_ViewBinding<>(target, finder, source);
  }
}
