/*
 * Assigns the activity's thirteen view fields by resource id once the title bar binding has run,
 * and sets them back to null in unbind. findRequiredViewAsType throws when an id is not found or
 * the view has another type, and the quoted field name goes into the message. Every field used by
 * QualificationManagerActivity must therefore exist in the inflated layout, or binding fails
 * before onCreate can use them.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class QualificationManagerActivity_ViewBinding<T extends QualificationManagerActivity> extends TitleBarActivity_ViewBinding<T> {
  public QualificationManagerActivity_ViewBinding(T target, Finder finder, Object source) {
    // The parent binds the title bar views first, so the base class's views are ready alongside
    // these.
    super(target, finder, source);

    target.statueImage = finder.findRequiredViewAsType(source, R.id.qualification_status_iamge, "field 'statueImage'", ImageView.class);
    target.statusText = finder.findRequiredViewAsType(source, R.id.qualification_status_text, "field 'statusText'", TextView.class);
    target.statusResult1Text = finder.findRequiredViewAsType(source, R.id.qualification_status_result1, "field 'statusResult1Text'", TextView.class);
    target.statusResult2Text = finder.findRequiredViewAsType(source, R.id.qualification_status_result2, "field 'statusResult2Text'", TextView.class);
    target.usernameText = finder.findRequiredViewAsType(source, R.id.qualification_username, "field 'usernameText'", TextView.class);
    target.danweimingchengText = finder.findRequiredViewAsType(source, R.id.qualification_danweimingcheng, "field 'danweimingchengText'", TextView.class);
    target.addreesText = finder.findRequiredViewAsType(source, R.id.qualification_addrees, "field 'addreesText'", TextView.class);
    target.locationText = finder.findRequiredViewAsType(source, R.id.qualification_location, "field 'locationText'", TextView.class);
    target.suoshudanweiText = finder.findRequiredViewAsType(source, R.id.qualification_suoshudanwei, "field 'suoshudanweiText'", TextView.class);
    target.typeText = finder.findRequiredViewAsType(source, R.id.qualification_type, "field 'typeText'", TextView.class);
    target.linkmanText = finder.findRequiredViewAsType(source, R.id.qualification_linkman, "field 'linkmanText'", TextView.class);
    target.zuojiText = finder.findRequiredViewAsType(source, R.id.qualification_zuoji, "field 'zuojiText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.qualification_recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local because the parent unbind runs first, and these fields are
    // then cleared through this reference.
    T target = this.target;
    super.unbind();
    // Setting each field to null drops the activity's references to the views once they are
    // unbound.
    target.statueImage = null;
    target.statusText = null;
    target.statusResult1Text = null;
    target.statusResult2Text = null;
    target.usernameText = null;
    target.danweimingchengText = null;
    target.addreesText = null;
    target.locationText = null;
    target.suoshudanweiText = null;
    target.typeText = null;
    target.linkmanText = null;
    target.zuojiText = null;
    target.recyclerView = null;
  }
}
