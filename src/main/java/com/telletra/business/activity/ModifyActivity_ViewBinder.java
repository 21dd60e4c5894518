/*
 * Links ModifyActivity to its binding: bind returns a new ModifyActivity_ViewBinding, which fills
 * the activity's view fields while it is constructed.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyActivity_ViewBinder implements ViewBinder<ModifyActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyActivity target, Object source) {
    return new ModifyActivity_ViewBinding<>(target, finder, source);
  }
}
