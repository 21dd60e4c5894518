package com.telletra.business.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Count badge: a TextView drawn as small white text on a red rounded background. Callers set the
 * count text ("99+" and such) and show or hide it themselves.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        // Views created in code get the same red, rounded style as inflated ones.
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // The corner radius is given in dp so it scales with the screen; e.g. density 2 gives
        // 16px.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
    }
}
