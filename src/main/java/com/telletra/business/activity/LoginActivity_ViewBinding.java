/*
 * Connects LoginActivity's view fields to the views of its layout by resource ID, and disconnects
 * them again. The constructor looks up each required view and casts it to the field's type.
 * unbind() sets every one of those fields back to null and drops the target, so it can succeed
 * only once per binding.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup fails with an error naming the field if the ID is not found or the view has
     * another type, so the layout must contain all sixteen views.
     */
    public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.dmButton = finder.findRequiredViewAsType(source, R.id.bt_dm, "field 'dmButton'", Button.class);
        target.dmSpinner = finder.findRequiredViewAsType(source, R.id.spinner_dm, "field 'dmSpinner'", Spinner.class);
        target.kefuButton = finder.findRequiredViewAsType(source, R.id.login_kefu, "field 'kefuButton'", Button.class);
        target.forgetButton = finder.findRequiredViewAsType(source, R.id.login_forget, "field 'forgetButton'", Button.class);
        target.loginButton = finder.findRequiredViewAsType(source, R.id.login_login, "field 'loginButton'", Button.class);
        target.codeloginButton = finder.findRequiredViewAsType(source, R.id.login_codelogin, "field 'codeloginButton'", Button.class);
        target.registButton = finder.findRequiredViewAsType(source, R.id.login_regist, "field 'registButton'", Button.class);
        target.phoneEdit = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'phoneEdit'", EditText.class);
        target.pwdEdit = finder.findRequiredViewAsType(source, R.id.login_pwd, "field 'pwdEdit'", EditText.class);
        target.mimaLinear = finder.findRequiredViewAsType(source, R.id.login_linear_mima, "field 'mimaLinear'", LinearLayout.class);
        target.yanzmLinear = finder.findRequiredViewAsType(source, R.id.login_linear_yanzm, "field 'yanzmLinear'", LinearLayout.class);
        target.yanzmPhoneEdit = finder.findRequiredViewAsType(source, R.id.login_yanzm_phone, "field 'yanzmPhoneEdit'", EditText.class);
        target.yanzmClean = finder.findRequiredViewAsType(source, R.id.login_yanzm_clean, "field 'yanzmClean'", RelativeLayout.class);
        target.xieyiText = finder.findRequiredViewAsType(source, R.id.registphone_xieyi, "field 'xieyiText'", TextView.class);
        target.yinsiText = finder.findRequiredViewAsType(source, R.id.registphone_yinsi, "field 'yinsiText'", TextView.class);
        target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Any LoginActivity code that reads these fields after this call gets null.
        target.dmButton = null;
        target.dmSpinner = null;
        target.kefuButton = null;
        target.forgetButton = null;
        target.loginButton = null;
        target.codeloginButton = null;
        target.registButton = null;
        target.phoneEdit = null;
        target.pwdEdit = null;
        target.mimaLinear = null;
        target.yanzmLinear = null;
        target.yanzmPhoneEdit = null;
        target.yanzmClean = null;
        target.xieyiText = null;
        target.yinsiText = null;
        target.checkBox = null;

        // Clearing the target marks this binding as used, which is what the check above tests.
        this.target = null;
    }
}
