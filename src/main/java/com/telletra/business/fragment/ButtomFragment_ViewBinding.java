/*
 * Binds the fragment's recyclerView to the view buttom_recycleview when constructed, and undoes it
 * in unbind by clearing that field and the target. A second unbind throws IllegalStateException
 * because target is then null.
 */
package com.telletra.business.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;

public class ButtomFragment_ViewBinding<T extends ButtomFragment> implements Unbinder {
  protected T target;

  public ButtomFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.buttom_recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
