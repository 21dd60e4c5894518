/*
 * Assigns YueActivity's annotated view fields from the inflated layout and clears them again on
 * unbind. The superclass constructor binds the title-bar views first. Each lookup here uses
 * findRequiredViewAsType, which fails if the id is missing or belongs to a view of another type.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class YueActivity_ViewBinding<T extends YueActivity> extends TitleBarActivity_ViewBinding<T> {
    public YueActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.yue = finder.findRequiredViewAsType(source, R.id.yue_yue, "field 'yue'", TextView.class);
        target.riliLinear = finder.findRequiredViewAsType(source, R.id.yue_rili, "field 'riliLinear'", LinearLayout.class);
        target.riliText = finder.findRequiredViewAsType(source, R.id.yue_rili_text, "field 'riliText'", TextView.class);
        target.shouruText = finder.findRequiredViewAsType(source, R.id.yue_shouru, "field 'shouruText'", TextView.class);
        target.zhichuText = finder.findRequiredViewAsType(source, R.id.yue_zhichu, "field 'zhichuText'", TextView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.yue_recycleview, "field 'recyclerView'", RecyclerView.class);
        target.kongbaiImage = finder.findRequiredViewAsType(source, R.id.shoppingcar_kongbai, "field 'kongbaiImage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first, so it stays available for the clears below
        // whatever super.unbind does to this.target.
        T target = this.target;

        super.unbind();

        target.yue = null;
        target.riliLinear = null;
        target.riliText = null;
        target.shouruText = null;
        target.zhichuText = null;
        target.recyclerView = null;
        target.kongbaiImage = null;
    }
}
