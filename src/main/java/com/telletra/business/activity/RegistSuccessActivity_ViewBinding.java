/*
 * Binds the tips TextView and login Button of RegistSuccessActivity by id on construction, after
 * super() runs the parent binding, and nulls both in unbind(); a missing id makes the required
 * lookup throw.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class RegistSuccessActivity_ViewBinding<T extends RegistSuccessActivity> extends TitleBarActivity_ViewBinding<T> {
    public RegistSuccessActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.tips = finder.findRequiredViewAsType(source, R.id.registsuccess_tips, "field 'tips'", TextView.class);
        target.loginButton = finder.findRequiredViewAsType(source, R.id.registsuccess_login, "field 'loginButton'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.tips = null;
        target.loginButton = null;
    }
}
