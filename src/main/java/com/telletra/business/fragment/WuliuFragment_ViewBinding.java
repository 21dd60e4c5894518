/*
 * Assigns WuliuFragment's three views by resource id through findRequiredViewAsType, which throws
 * if a view is missing or of the wrong class. unbind nulls the same three fields.
 */
package com.telletra.business.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;

public class WuliuFragment_ViewBinding<T extends WuliuFragment> implements Unbinder {
  protected T target;

  public WuliuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.baoguoText = finder.findRequiredViewAsType(source, R.id.fragment_wuliu_baoguohao, "field 'baoguoText'", TextView.class);
    target.addressText = finder.findRequiredViewAsType(source, R.id.fragment_wuliu_address, "field 'addressText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragment_wuliu_recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind nulls target, so calling it a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baoguoText = null;
    target.addressText = null;
    target.recyclerView = null;

    this.target = null;
  }
}
