/*
 * Binds CodeLoginActivity's four view fields by id after TitleBarActivity_ViewBinding binds the
 * inherited ones. findRequiredViewAsType throws when an id is missing or has another type, and
 * unbind nulls the same four fields.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class CodeLoginActivity_ViewBinding<T extends CodeLoginActivity> extends TitleBarActivity_ViewBinding<T> {
  public CodeLoginActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.codeEdit = finder.findRequiredViewAsType(source, R.id.codelogin_yanzm, "field 'codeEdit'", EditText.class);
    target.sendButton = finder.findRequiredViewAsType(source, R.id.codelogin_sendyanzm, "field 'sendButton'", Button.class);
    target.nextRela = finder.findRequiredViewAsType(source, R.id.codelogin_next, "field 'nextRela'", RelativeLayout.class);
    target.nextButton = finder.findRequiredViewAsType(source, R.id.codelogin_next_button, "field 'nextButton'", Button.class);
  }

  @Override public void unbind() {
    // Read into a local before super.unbind() so the fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.codeEdit = null;
    target.sendButton = null;
    target.nextRela = null;
    target.nextButton = null;
  }
}
