// Stand-in for SmartRefresh's SmartRefreshLayout: a plain FrameLayout around the content. It has no pull
// gesture, so the two switches the app sets (refresh off, no more data) change nothing.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRefresh(boolean enabled) {
    }

    public void setNoMoreData(boolean noMoreData) {
    }
}
