/*
 * Adapts DrugDetailsActivity to ButterKnife's ViewBinder interface; bind() only constructs
 * DrugDetailsActivity_ViewBinding, which does every lookup and serves as the returned Unbinder.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrugDetailsActivity_ViewBinder implements ViewBinder<DrugDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, DrugDetailsActivity target, Object source) {
    return new DrugDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
