/*
 * Fills TitleBarActivity's five title bar fields by id and clears them on unbind. The FilterTime,
 * ForgetOnePassWord, ForgetThree and Setting bindings extend it and call its constructor first, so
 * the title bar is bound before their own views. titlebarBack is looked up as a plain View with no
 * type check; the others are checked as TextView or ImageView.
 */
package com.telletra.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;

public class TitleBarActivity_ViewBinding<T extends TitleBarActivity> implements Unbinder {
  protected T target;

  public TitleBarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titlebarBack = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack'");
    target.titlebarTitle = finder.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.titlebarRightText = finder.findRequiredViewAsType(source, R.id.titlebar_right_text, "field 'titlebarRightText'", TextView.class);
    target.titlebarRightImage = finder.findRequiredViewAsType(source, R.id.titlebar_right_image, "field 'titlebarRightImage'", ImageView.class);
    target.badgeViews = finder.findRequiredViewAsType(source, R.id.titlebar_badge, "field 'badgeViews'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so any second unbind, including one through a subclass,
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.titlebarRightText = null;
    target.titlebarRightImage = null;
    target.badgeViews = null;

    this.target = null;
  }
}
