/*
 * Binds the account label and the three password fields of ChangePassWordActivity after the
 * superclass binding runs, each through a required lookup that fails on a missing id or a wrong
 * view type. unbind runs the superclass unbind and then nulls the same four fields.
 */
package com.telletra.business.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

/**
 * Field names differ from the view ids, for example account binds R.id.changepassword_count; the
 * layout ids are what must match.
 */
public class ChangePassWordActivity_ViewBinding<T extends ChangePassWordActivity> extends TitleBarActivity_ViewBinding<T> {
  public ChangePassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.account = finder.findRequiredViewAsType(source, R.id.changepassword_count, "field 'account'", TextView.class);
    target.oldPwd = finder.findRequiredViewAsType(source, R.id.changepassword_old, "field 'oldPwd'", EditText.class);
    target.newPwd = finder.findRequiredViewAsType(source, R.id.changepassword_new, "field 'newPwd'", EditText.class);
    target.confirmPwd = finder.findRequiredViewAsType(source, R.id.changepassword_confirm, "field 'confirmPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    // Because the target is held locally before super.unbind(), the four assignments below do not
    // rely on this.target afterwards.
    T target = this.target;

    super.unbind();
    target.account = null;
    target.oldPwd = null;
    target.newPwd = null;
    target.confirmPwd = null;

  }
}
