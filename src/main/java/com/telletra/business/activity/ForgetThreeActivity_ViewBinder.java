/*
 * Butter Knife entry point for ForgetThreeActivity: bind returns a new
 * ForgetThreeActivity_ViewBinding for the password fields and the button.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetThreeActivity_ViewBinder implements ViewBinder<ForgetThreeActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetThreeActivity target, Object source) {
    return new ForgetThreeActivity_ViewBinding<>(target, finder, source);
  }
}
