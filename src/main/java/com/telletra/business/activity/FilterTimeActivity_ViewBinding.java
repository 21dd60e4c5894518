/*
 * Fills FilterTimeActivity's three preset labels, two date labels and two buttons by id, after the
 * parent binding has filled the title bar views, and nulls them again on unbind. Each lookup fails
 * with an error if its view is missing or has another type.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class FilterTimeActivity_ViewBinding<T extends FilterTimeActivity> extends TitleBarActivity_ViewBinding<T> {
  public FilterTimeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.todayText = finder.findRequiredViewAsType(source, R.id.filtertime_today, "field 'todayText'", TextView.class);
    target.weekText = finder.findRequiredViewAsType(source, R.id.filtertime_week, "field 'weekText'", TextView.class);
    target.monthText = finder.findRequiredViewAsType(source, R.id.filtertime_month, "field 'monthText'", TextView.class);
    target.startText = finder.findRequiredViewAsType(source, R.id.filtertime_start, "field 'startText'", TextView.class);
    target.endText = finder.findRequiredViewAsType(source, R.id.filtertime_end, "field 'endText'", TextView.class);
    target.sureButton = finder.findRequiredViewAsType(source, R.id.filtertime_sure, "field 'sureButton'", Button.class);
    target.cleanButton = finder.findRequiredViewAsType(source, R.id.filtertime_clean, "field 'cleanButton'", Button.class);
  }

  @Override
  public void unbind() {
    // target must be read before super.unbind, which nulls this.target; the local copy then clears
    // this class's fields. A second unbind throws in the parent before anything here runs.
    T target = this.target;

    super.unbind();

    target.todayText = null;
    target.weekText = null;
    target.monthText = null;
    target.startText = null;
    target.endText = null;
    target.sureButton = null;
    target.cleanButton = null;
  }
}
