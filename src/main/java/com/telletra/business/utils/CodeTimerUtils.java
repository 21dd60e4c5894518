package com.telletra.business.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown on a send-code button: the button is disabled and shows the seconds left while the
 * timer runs, and is enabled again with "重新获取" when it ends. setButton must be called before
 * start().
 */
public class CodeTimerUtils extends CountDownTimer {
    private Button button;

    public CodeTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setButton(Button button) {
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // button must be set before start(). Otherwise the first tick throws.
        button.setEnabled(false);
        // Whole seconds, rounded down, so 59500 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
