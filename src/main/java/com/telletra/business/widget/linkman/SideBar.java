/*
 * Custom view that draws twenty-seven labels from top to bottom in equal slots and maps the y of a
 * touch to a slot. Each down or move inside the bar reports that label to the listener and shows
 * it in the optional text view. Lifting or cancelling hides that view.
 */
package com.telletra.business.widget.linkman;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of letters A-Z and #; touching one reports it and shows it in the given text view.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets one slot of height / 27. The text is 0.7 of a slot high, and its
        // baseline sits 0.2 of a slot above the slot's bottom: a 540px bar gives 20px slots, 14px
        // text and a first baseline at y 16.
        float h = getHeight() / (float) LETTERS.length;
        paint.setColor(Color.parseColor("#FF454556"));
        paint.setTextSize(h * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            canvas.drawText(LETTERS[i], x, h * (i + 1) - h * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the same slot split as onDraw: y 110 on a 540px bar gives 110 / 540 * 27 = 5.5,
        // truncated to 5, the label F.
        int i = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (i >= 0 && i < LETTERS.length) {
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[i]);
            }
            if (textView != null) {
                textView.setText(LETTERS[i]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        // Returning true claims the gesture, so the following move and up events arrive here too.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
