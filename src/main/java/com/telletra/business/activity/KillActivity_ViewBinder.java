/*
 * Factory that ButterKnife calls to create the binding object tying KillActivity to its view
 * source.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KillActivity_ViewBinder implements ViewBinder<KillActivity> {
  @Override
  public Unbinder bind(Finder finder, KillActivity target, Object source) {
    return new KillActivity_ViewBinding<>(target, finder, source);
  }
}
