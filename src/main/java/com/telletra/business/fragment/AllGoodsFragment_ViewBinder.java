/*
 * Butter Knife binder for AllGoodsFragment: bind only builds an AllGoodsFragment_ViewBinding,
 * whose constructor looks up and assigns every view.
 */
package com.telletra.business.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllGoodsFragment_ViewBinder implements ViewBinder<AllGoodsFragment> {
  @Override public Unbinder bind(Finder finder, AllGoodsFragment target, Object source) {
    return new AllGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
