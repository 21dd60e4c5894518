/*
 * Binds the current-number label, code field, send button, next row and next button of
 * ChangePhoneActivity after the superclass binding, each through a required typed lookup. unbind
 * runs the superclass unbind and then nulls the same five fields.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

/**
 * codeEdit and sendButton reuse the ids codelogin_yanzm and codelogin_sendyanzm, so
 * activity_change_phone must define them with these types or binding throws.
 */
public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> extends TitleBarActivity_ViewBinding<T> {
  public ChangePhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.codeEdit = finder.findRequiredViewAsType(source, R.id.codelogin_yanzm, "field 'codeEdit'", EditText.class);
    target.sendButton = finder.findRequiredViewAsType(source, R.id.codelogin_sendyanzm, "field 'sendButton'", Button.class);
    // nextRela and nextButton are separate views, codelogin_next as a RelativeLayout and
    // codelogin_next_button as a Button; the text watcher recolours the row, while clicks are
    // handled on the button.
    target.nextRela = finder.findRequiredViewAsType(source, R.id.codelogin_next, "field 'nextRela'", RelativeLayout.class);
    target.nextButton = finder.findRequiredViewAsType(source, R.id.codelogin_next_button, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tv_phone = null;
    target.codeEdit = null;
    target.sendButton = null;
    target.nextRela = null;
    target.nextButton = null;

  }
}
