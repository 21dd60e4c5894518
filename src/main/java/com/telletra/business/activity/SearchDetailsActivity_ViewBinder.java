/*
 * Binds SearchDetailsActivity by building a SearchDetailsActivity_ViewBinding over the given
 * finder and source.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchDetailsActivity_ViewBinder implements ViewBinder<SearchDetailsActivity> {
  @Override public Unbinder bind(Finder finder, SearchDetailsActivity target, Object source) {
    return new SearchDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
