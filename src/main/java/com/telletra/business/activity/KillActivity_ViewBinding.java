/*
 * Assigns the four views of KillActivity to its annotated fields, after the parent binding has
 * handled the title bar. Every lookup is required, so a missing id or a wrong view type fails
 * during binding. unbind releases the parent bindings first and then clears the four fields,
 * leaving no view references in the activity.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KillActivity_ViewBinding<T extends KillActivity> extends TitleBarActivity_ViewBinding<T> {
  public KillActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.killActivityImageView = finder.findRequiredViewAsType(source, R.id.killActivityImageView, "field 'killActivityImageView'", ImageView.class);
    target.refreshLayoutInventory = finder.findRequiredViewAsType(source, R.id.refreshLayoutInventory, "field 'refreshLayoutInventory'", SmartRefreshLayout.class);
    target.recyclerViewInventory = finder.findRequiredViewAsType(source, R.id.recyclerViewInventory, "field 'recyclerViewInventory'", RecyclerView.class);
    target.endTime = finder.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the fields can still be cleared whatever the parent
    // does with this.target.
    T target = this.target;

    super.unbind();

    target.killActivityImageView = null;
    target.refreshLayoutInventory = null;
    target.recyclerViewInventory = null;
    target.endTime = null;
  }
}
