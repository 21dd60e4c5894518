/*
 * Butter Knife entry point that binds a YueActivity by constructing a YueActivity_ViewBinding for
 * the given finder and source.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YueActivity_ViewBinder implements ViewBinder<YueActivity> {
    @Override
    public Unbinder bind(Finder finder, YueActivity target, Object source) {
        return new YueActivity_ViewBinding<>(target, finder, source);
    }
}
