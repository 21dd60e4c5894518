/*
 * Gives ButterKnife a binder for FapiaoActivity that builds a FapiaoActivity_ViewBinding for each
 * bind.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FapiaoActivity_ViewBinder implements ViewBinder<FapiaoActivity> {
  @Override public Unbinder bind(Finder finder, FapiaoActivity target, Object source) {
    return new FapiaoActivity_ViewBinding<>(target, finder, source);
  }
}
