/*
 * Hands ButterKnife's Finder and view source to a new LoginActivity_ViewBinding, which assigns
 * LoginActivity's view fields.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {

    @Override
    public Unbinder bind(Finder finder, LoginActivity target, Object source) {
        return new LoginActivity_ViewBinding<>(target, finder, source);
    }
}
