/*
 * Factory that builds the binding object for ForgetTwoPassWordActivity when ButterKnife binds it
 * to a view source.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetTwoPassWordActivity_ViewBinder implements ViewBinder<ForgetTwoPassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetTwoPassWordActivity target, Object source) {
    return new ForgetTwoPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
