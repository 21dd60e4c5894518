/*
 * Hands ButterKnife's bind call for a PrivacyActivity to a new PrivacyActivity_ViewBinding, which
 * is returned as the Unbinder.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivacyActivity_ViewBinder implements ViewBinder<PrivacyActivity> {
  @Override public Unbinder bind(Finder finder, PrivacyActivity target, Object source) {
    return new PrivacyActivity_ViewBinding<>(target, finder, source);
  }
}
