/*
 * Binds PrivacyActivity's five view fields to their ids and clears them in unbind. A second unbind
 * throws, because target is already null by then.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;

public class PrivacyActivity_ViewBinding<T extends PrivacyActivity> implements Unbinder {
  protected T target;

  public PrivacyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The two text fields use ids named registphone_xieyi and registphone_yinsi, so the privacy
    // layout must define those ids; a missing one fails the lookup with an IllegalStateException.
    target.xieyiText = finder.findRequiredViewAsType(source, R.id.registphone_xieyi, "field 'xieyiText'", TextView.class);
    target.yinsiText = finder.findRequiredViewAsType(source, R.id.registphone_yinsi, "field 'yinsiText'", TextView.class);
    target.agreeButton = finder.findRequiredViewAsType(source, R.id.agree, "field 'agreeButton'", Button.class);
    target.rejectButton = finder.findRequiredViewAsType(source, R.id.reject, "field 'rejectButton'", Button.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xieyiText = null;
    target.yinsiText = null;
    target.agreeButton = null;
    target.rejectButton = null;
    target.checkBox = null;

    this.target = null;
  }
}
