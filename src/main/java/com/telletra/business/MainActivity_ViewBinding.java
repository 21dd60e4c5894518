/*
 * Binds MainActivity's content frame, its three badge radio buttons and their radio group from the
 * inflated layout, and clears them again on unbind. The constructor looks up each view by id and
 * fails at once if one is missing or has another type. unbind can run only once: it nulls the five
 * fields, then drops the target.
 */
package com.telletra.business;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.widget.radiobutton.BadgeRadioButton;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.frameLayout = finder.findRequiredViewAsType(source, R.id.content, "field 'frameLayout'", FrameLayout.class);
    target.mHomeRadioButton = finder.findRequiredViewAsType(source, R.id.main_home, "field 'mHomeRadioButton'", BadgeRadioButton.class);
    target.mShoppingCarRadioButton = finder.findRequiredViewAsType(source, R.id.main_shoppingcar, "field 'mShoppingCarRadioButton'", BadgeRadioButton.class);
    target.mMineRadioButton = finder.findRequiredViewAsType(source, R.id.main_mine, "field 'mMineRadioButton'", BadgeRadioButton.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds this.target already null and throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameLayout = null;
    target.mHomeRadioButton = null;
    target.mShoppingCarRadioButton = null;
    target.mMineRadioButton = null;
    target.radioGroup = null;

    this.target = null;
  }
}
