/*
 * bind hands back a new TitleBarActivity_ViewBinding, which fills the five title bar fields on the
 * target and later nulls them through unbind.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder producing TitleBarActivity_ViewBinding.
 */
public final class TitleBarActivity_ViewBinder implements ViewBinder<TitleBarActivity> {
  @Override
  public Unbinder bind(Finder finder, TitleBarActivity target, Object source) {
    return new TitleBarActivity_ViewBinding<>(target, finder, source);
  }
}
