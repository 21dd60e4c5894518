/*
 * Binds ForgetThreeActivity's password field, confirm field and finish button by id after the
 * title bar views, and fails on a missing or mistyped view. unbind keeps target in a local because
 * super.unbind nulls this.target before these fields are cleared.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class ForgetThreeActivity_ViewBinding<T extends ForgetThreeActivity> extends TitleBarActivity_ViewBinding<T> {
  public ForgetThreeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.pwdEdit = finder.findRequiredViewAsType(source, R.id.forgetthree_pwd, "field 'pwdEdit'", EditText.class);
    target.confirmEdit = finder.findRequiredViewAsType(source, R.id.forgetthree_confirm, "field 'confirmEdit'", EditText.class);
    target.nextButton = finder.findRequiredViewAsType(source, R.id.forgetthree_next_button, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.pwdEdit = null;
    target.confirmEdit = null;
    target.nextButton = null;
  }
}
