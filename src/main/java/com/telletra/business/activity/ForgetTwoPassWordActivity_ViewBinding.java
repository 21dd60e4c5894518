/*
 * Looks up the five views of ForgetTwoPassWordActivity and assigns them to its annotated fields,
 * after the parent binding has handled the title bar fields. Construction does all the lookups;
 * unbind releases the parent's bindings first and then nulls the five fields. Each lookup is
 * required, so the layout must contain every id with a matching view type.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class ForgetTwoPassWordActivity_ViewBinding<T extends ForgetTwoPassWordActivity> extends TitleBarActivity_ViewBinding<T> {
  public ForgetTwoPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name goes into that error message.
    target.phone = finder.findRequiredViewAsType(source, R.id.forgettwo_phone, "field 'phone'", TextView.class);
    target.codeEdit = finder.findRequiredViewAsType(source, R.id.forgettwo_yanzm, "field 'codeEdit'", EditText.class);
    target.sendButton = finder.findRequiredViewAsType(source, R.id.forgettwo_sendyanzm, "field 'sendButton'", Button.class);
    target.nextRela = finder.findRequiredViewAsType(source, R.id.forgettwo_next, "field 'nextRela'", RelativeLayout.class);
    target.nextButton = finder.findRequiredViewAsType(source, R.id.forgettwo_next_button, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind() runs, so the nulling below does not depend on what
    // the parent leaves in this.target.
    T target = this.target;

    super.unbind();

    target.phone = null;
    target.codeEdit = null;
    target.sendButton = null;
    target.nextRela = null;
    target.nextButton = null;
  }
}
