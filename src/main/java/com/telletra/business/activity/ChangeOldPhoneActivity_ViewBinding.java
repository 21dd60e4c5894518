/*
 * Fills the four input fields of ChangeOldPhoneActivity from source after the superclass binding
 * runs, and nulls them again in unbind after the superclass unbind. findRequiredViewAsType fails
 * if an id is absent or its view is not of the given type, and it uses the quoted field
 * description in its message.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class ChangeOldPhoneActivity_ViewBinding<T extends ChangeOldPhoneActivity> extends TitleBarActivity_ViewBinding<T> {
  public ChangeOldPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.codelogin_new_phone = finder.findRequiredViewAsType(source, R.id.codelogin_new_phone, "field 'codelogin_new_phone'", EditText.class);
    target.codelogin_yanzm = finder.findRequiredViewAsType(source, R.id.codelogin_yanzm, "field 'codelogin_yanzm'", EditText.class);
    target.codelogin_sendyanzm = finder.findRequiredViewAsType(source, R.id.codelogin_sendyanzm, "field 'codelogin_sendyanzm'", Button.class);
    target.codelogin_next_button = finder.findRequiredViewAsType(source, R.id.codelogin_next_button, "field 'codelogin_next_button'", Button.class);
  }

  @Override
  public void unbind() {
    // Because target is read into a local first, the nulling below does not depend on what
    // super.unbind() does to this.target.
    T target = this.target;

    super.unbind();
    target.codelogin_new_phone = null;
    target.codelogin_yanzm = null;
    target.codelogin_sendyanzm = null;
    target.codelogin_next_button = null;

  }
}
