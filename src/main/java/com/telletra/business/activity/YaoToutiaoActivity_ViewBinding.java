/*
 * Binds YaoToutiaoActivity's list to the yaotoutiao_recycleview view and its blank-state image to
 * the shoppingcar_kongbai view, after the title bar bindings made by the parent. unbind nulls both
 * fields once the parent unbind has run.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class YaoToutiaoActivity_ViewBinding<T extends YaoToutiaoActivity> extends TitleBarActivity_ViewBinding<T> {
  public YaoToutiaoActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.yaotoutiao_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.kongbaiImage = finder.findRequiredViewAsType(source, R.id.shoppingcar_kongbai, "field 'kongbaiImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.kongbaiImage = null;
  }
}
