/*
 * Butter Knife entry point: binding a NoQualificationActivity creates a
 * NoQualificationActivity_ViewBinding for the given finder and source.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class NoQualificationActivity_ViewBinder implements ViewBinder<NoQualificationActivity> {
  @Override public Unbinder bind(Finder finder, NoQualificationActivity target, Object source) {
    return new NoQualificationActivity_ViewBinding<>(target, finder, source);
  }
}
