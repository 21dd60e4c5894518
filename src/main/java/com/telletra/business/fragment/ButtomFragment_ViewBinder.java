/*
 * Butter Knife binder for ButtomFragment; bind only constructs a ButtomFragment_ViewBinding for
 * the given target and source.
 */
package com.telletra.business.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ButtomFragment_ViewBinder implements ViewBinder<ButtomFragment> {
  @Override public Unbinder bind(Finder finder, ButtomFragment target, Object source) {
    return new ButtomFragment_ViewBinding<>(target, finder, source);
  }
}
