/*
 * Butterknife entry for CommitOrderActivity: bind returns a new CommitOrderActivity_ViewBinding,
 * which performs the view lookups and serves as the Unbinder.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommitOrderActivity_ViewBinder implements ViewBinder<CommitOrderActivity> {
  @Override public Unbinder bind(Finder finder, CommitOrderActivity target, Object source) {
    return new CommitOrderActivity_ViewBinding<>(target, finder, source);
  }
}
