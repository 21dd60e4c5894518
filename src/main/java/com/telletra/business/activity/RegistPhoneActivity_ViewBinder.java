/*
 * Creates a RegistPhoneActivity_ViewBinding for the target, which binds its views at once and is
 * returned as the Unbinder that clears them.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistPhoneActivity_ViewBinder implements ViewBinder<RegistPhoneActivity> {
    @Override
    public Unbinder bind(Finder finder, RegistPhoneActivity target, Object source) {
        return new RegistPhoneActivity_ViewBinding<>(target, finder, source);
    }
}
