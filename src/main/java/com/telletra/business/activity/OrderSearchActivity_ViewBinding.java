/*
 * Binds OrderSearchActivity's six view fields to their layout ids and clears them on unbind.
 * Unlike the finish-screen binding, it has no parent binding and holds target itself.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;

public class OrderSearchActivity_ViewBinding<T extends OrderSearchActivity> implements Unbinder {
  protected T target;

  public OrderSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted field name
    // appears only in that message.
    target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.cansel = finder.findRequiredViewAsType(source, R.id.search_cansel, "field 'cansel'", Button.class);
    target.cleanButton = finder.findRequiredViewAsType(source, R.id.search_clean, "field 'cleanButton'", ImageButton.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.search_edittext, "field 'editText'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.search_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.kongbai = finder.findRequiredViewAsType(source, R.id.search_kongbai, "field 'kongbai'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.cansel = null;
    target.cleanButton = null;
    target.editText = null;
    target.recyclerView = null;
    target.kongbai = null;

    this.target = null;
  }
}
