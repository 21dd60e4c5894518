/*
 * Fills ForgetOnePassWordActivity's phone field, next area and next button by id once the parent
 * has bound the title bar, and fails if any of them is missing or of another type. unbind reads
 * target before super.unbind nulls it, then clears the three fields.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class ForgetOnePassWordActivity_ViewBinding<T extends ForgetOnePassWordActivity> extends TitleBarActivity_ViewBinding<T> {
  public ForgetOnePassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.phoneEdit = finder.findRequiredViewAsType(source, R.id.forgetone_phone, "field 'phoneEdit'", EditText.class);
    target.nextRela = finder.findRequiredViewAsType(source, R.id.forgetone_next, "field 'nextRela'", RelativeLayout.class);
    target.nextButton = finder.findRequiredViewAsType(source, R.id.forgetone_next_button, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.phoneEdit = null;
    target.nextRela = null;
    target.nextButton = null;
  }
}
