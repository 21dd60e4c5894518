/*
 * Creates a RegistSuccessActivity_ViewBinding, which binds the tips text and login button
 * immediately and serves as the returned Unbinder.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistSuccessActivity_ViewBinder implements ViewBinder<RegistSuccessActivity> {
    @Override
    public Unbinder bind(Finder finder, RegistSuccessActivity target, Object source) {
        return new RegistSuccessActivity_ViewBinding<>(target, finder, source);
    }
}
