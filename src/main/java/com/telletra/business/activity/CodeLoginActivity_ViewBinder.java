/*
 * Butterknife entry for CodeLoginActivity: bind returns a new CodeLoginActivity_ViewBinding, which
 * does the lookups and serves as the Unbinder.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CodeLoginActivity_ViewBinder implements ViewBinder<CodeLoginActivity> {
  @Override public Unbinder bind(Finder finder, CodeLoginActivity target, Object source) {
    return new CodeLoginActivity_ViewBinding<>(target, finder, source);
  }
}
