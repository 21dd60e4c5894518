/*
 * Looks up the six views of SearchActivity by id, stores them in its fields, and clears them again
 * on unbind. findRequiredViewAsType fails when an id is missing or the view has another class, so
 * the layout must hold each id with a matching view type.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;
import com.telletra.business.widget.FlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backRela = finder.findRequiredViewAsType(source, R.id.search_back, "field 'backRela'", RelativeLayout.class);
    target.search = finder.findRequiredViewAsType(source, R.id.search_search, "field 'search'", Button.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.search_edittext, "field 'editText'", EditText.class);
    target.clearButton = finder.findRequiredViewAsType(source, R.id.search_clean, "field 'clearButton'", ImageButton.class);
    target.historyFlow = finder.findRequiredViewAsType(source, R.id.search_history_flow, "field 'historyFlow'", FlowLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.search_recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backRela = null;
    target.search = null;
    target.editText = null;
    target.clearButton = null;
    target.historyFlow = null;
    target.recyclerView = null;

    // Dropping the target is what lets the guard above catch repeat calls.
    this.target = null;
  }
}
