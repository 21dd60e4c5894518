/*
 * RadioButton that draws normally and then paints a red circle with the white count text in its
 * top-right corner, inside the padding. setBadgeNumber stores the count and invalidates, so onDraw
 * repaints.
 */
package com.telletra.business.widget.radiobutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

/**
 * Bottom-tab radio button that draws a red count badge at its top right; 0 or less hides it and
 * counts over 99 show "99+".
 */
public class BadgeRadioButton extends RadioButton {
    private int badgeNumber;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeRadioButton(Context context) {
        this(context, null);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber <= 0) {
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        // The circle's radius equals the 10sp text size in pixels, for example 20px at scale 2, so
        // the centre sits 20px in from the right and top padding.
        float radius = paint.getTextSize();
        float cx = getWidth() - radius - getPaddingRight();
        float cy = radius + getPaddingTop();
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centres the text vertically on cy.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
