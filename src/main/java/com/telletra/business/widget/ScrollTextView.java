/*
 * Single-line TextView that cycles through a list of strings. startScroll shows the first one and
 * posts a runnable that moves to the next index every 3000 ms, wraps to 0 and reposts itself.
 */
package com.telletra.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line ticker: shows the lines of its list one after another, a new one every 3 seconds.
 */
public class ScrollTextView extends TextView {
    private List<String> list = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (list.isEmpty()) {
                return;
            }
            // With three lines the text runs 0, 1, 2, 0; an empty list stops the chain.
            index = (index + 1) % list.size();
            setText(list.get(index));
            postDelayed(this, 3000);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void startScroll() {
        // Cancelling first keeps repeated calls from running two chains at once.
        removeCallbacks(next);
        index = 0;
        setText(list.isEmpty() ? "" : list.get(0));
        postDelayed(next, 3000);
    }
}
