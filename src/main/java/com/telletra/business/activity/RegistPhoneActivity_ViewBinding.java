/*
 * Binds the nine views RegistPhoneActivity reads (four EditTexts, two Buttons, two TextViews and a
 * CheckBox) from source by resource id, after the parent binding has run in super(), and clears
 * those nine fields in unbind().
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class RegistPhoneActivity_ViewBinding<T extends RegistPhoneActivity> extends TitleBarActivity_ViewBinding<T> {
    public RegistPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Each required lookup throws if the id is absent or the view has another type, so a
        // layout missing any of these ids fails at bind time instead of at first use in init().
        target.invitedCodeEdittext = finder.findRequiredViewAsType(source, R.id.registphone_code, "field 'invitedCodeEdittext'", EditText.class);
        target.phoneEdittext = finder.findRequiredViewAsType(source, R.id.registphone_phone, "field 'phoneEdittext'", EditText.class);
        target.smsCodeEdittext = finder.findRequiredViewAsType(source, R.id.registphone_smscode, "field 'smsCodeEdittext'", EditText.class);
        target.passwordEdittext = finder.findRequiredViewAsType(source, R.id.registphone_password, "field 'passwordEdittext'", EditText.class);
        target.sendButton = finder.findRequiredViewAsType(source, R.id.registphone_sendcode, "field 'sendButton'", Button.class);
        target.nextButton = finder.findRequiredViewAsType(source, R.id.registphone_next, "field 'nextButton'", Button.class);
        target.xieyiText = finder.findRequiredViewAsType(source, R.id.registphone_xieyi, "field 'xieyiText'", TextView.class);
        target.yinsiText = finder.findRequiredViewAsType(source, R.id.registphone_yinsi, "field 'yinsiText'", TextView.class);
        target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind() so the nulling below still has a
        // reference; after unbind, the activity must not touch these fields.
        T target = this.target;
        super.unbind();
        target.invitedCodeEdittext = null;
        target.phoneEdittext = null;
        target.smsCodeEdittext = null;
        target.passwordEdittext = null;
        target.sendButton = null;
        target.nextButton = null;
        target.xieyiText = null;
        target.yinsiText = null;
        target.checkBox = null;
    }
}
