/*
 * Butter Knife entry point: bind passes the target, finder and source to a new
 * TuikuanDetailsActivity_ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class TuikuanDetailsActivity_ViewBinder implements ViewBinder<TuikuanDetailsActivity> {
  @Override public Unbinder bind(Finder finder, TuikuanDetailsActivity target, Object source) {
    return new TuikuanDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
