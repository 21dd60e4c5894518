/*
 * Butter Knife entry point for ForgetOnePassWordActivity: bind returns a new
 * ForgetOnePassWordActivity_ViewBinding, which fills the screen's fields and later clears them.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetOnePassWordActivity_ViewBinder implements ViewBinder<ForgetOnePassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetOnePassWordActivity target, Object source) {
    return new ForgetOnePassWordActivity_ViewBinding<>(target, finder, source);
  }
}
