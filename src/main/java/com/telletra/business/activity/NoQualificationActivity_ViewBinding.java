/*
 * Looks up each of the screen's views by id and stores it in the matching field of
 * NoQualificationActivity, after the base TitleBarActivity binding has run. unbind clears those
 * fields again. Every lookup is required, so a layout that lacks one of these ids, or has the
 * wrong view type for it, fails when binding rather than later with a null field.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

// Generated code from Butter Knife. Do not modify!
public class NoQualificationActivity_ViewBinding<T extends NoQualificationActivity> extends TitleBarActivity_ViewBinding<T> {
  /**
   * The quoted text in each lookup names the field in the error raised when its id is missing or
   * has the wrong type.
   */
  public NoQualificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.typeRela = finder.findRequiredViewAsType(source, R.id.rl_type, "field 'typeRela'", RelativeLayout.class);
    target.img_more = finder.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_main, "field 'recyclerView'", RecyclerView.class);
    target.typeText = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'typeText'", TextView.class);
    target.btn_keep = finder.findRequiredViewAsType(source, R.id.btn_keep, "field 'btn_keep'", Button.class);
        target.statueImage = finder.findRequiredViewAsType(source,R.id.qualification_status_iamge,"field 'statueImage'", ImageView.class);
        target.statusText = finder.findRequiredViewAsType(source,R.id.qualification_status_text,"field 'statusText'",TextView.class);
        target.statusResult1Text = finder.findRequiredViewAsType(source,R.id.qualification_status_result1,"field 'statusResult1Text'",TextView.class);
        target.statusResult2Text = finder.findRequiredViewAsType(source,R.id.qualification_status_result2,"field 'statusResult2Text'",TextView.class);
        target.tipLinear = finder.findRequiredViewAsType(source,R.id.ll_1,"field 'tipLinear'",LinearLayout.class);
  }
  @Override
  public void unbind(){
    // The target is kept in a local first, so its fields can still be cleared after super.unbind()
    // runs; every field set in the constructor is then set to null.
    T target = this.target;
    super.unbind();
    target.typeRela = null;
    target.img_more = null;
    target.recyclerView = null;
    target.typeText = null;
    target.btn_keep = null;
        target.statueImage = null;
        target.statusText = null;
        target.statusResult1Text = null;
        target.statusResult2Text = null;
        target.tipLinear = null;
  }
}
