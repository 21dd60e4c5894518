/*
 * Binds the activity's six refund-detail views by id once the parent binding has bound
 * TitleBarActivity's views, and unbind clears those same fields so the activity no longer holds
 * them.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

// Generated code from Butter Knife. Do not modify!
public class TuikuanDetailsActivity_ViewBinding<T extends TuikuanDetailsActivity> extends TitleBarActivity_ViewBinding<T> {
  public TuikuanDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type.
    target.resonTop = finder.findRequiredViewAsType(source, R.id.tuikuan_reson_top, "field 'resonTop'", TextView.class);
    target.reson = finder.findRequiredViewAsType(source, R.id.tuikuan_reson, "field 'reson'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.tuikuan_money, "field 'money'", TextView.class);
    target.yuelinear = finder.findRequiredViewAsType(source, R.id.tuikuan_linear, "field 'yuelinear'", LinearLayout.class);
    target.total = finder.findRequiredViewAsType(source, R.id.tuikuan_total, "field 'total'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.tuikuan_recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind() runs, and the nulling below goes through
    // that local.
    T target = this.target;
    super.unbind();

    target.resonTop = null;
    target.reson = null;
    target.money = null;
    target.yuelinear = null;
    target.total = null;
    target.recyclerView = null;
  }
}
