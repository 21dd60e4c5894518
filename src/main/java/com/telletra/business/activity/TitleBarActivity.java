/*
 * Base for screens whose layout carries the title bar. setContentView wires the back view to
 * onBackButtonClicked and both right-side views to right. The setTitle overloads and
 * setRightImageview fill those views and make them visible. Subclasses override right to act on
 * the right-side control and may override onBackButtonClicked, which finishes by default.
 */
package com.telletra.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.business.base.BaseActivity;

/**
 * 带标题栏的页面，布局以 title_bar 开头
 */
public class TitleBarActivity extends BaseActivity {
    View titlebarBack;
    TextView titlebarTitle;
    TextView titlebarRightText;
    ImageView titlebarRightImage;
    TextView badgeViews;

    @Override
    public void setContentView(int layoutResID) {
        // The title bar fields must already be non-null when super.setContentView returns, or the
        // listener calls below throw NullPointerException.
        super.setContentView(layoutResID);
        titlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClicked();
            }
        });
        // One listener serves both right-side views, so the text and the image reach the same
        // right call with the clicked view.
        View.OnClickListener rightListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right(v);
            }
        };
        titlebarRightText.setOnClickListener(rightListener);
        titlebarRightImage.setOnClickListener(rightListener);
    }

    public void setTitle(String title) {
        titlebarTitle.setText(title);
    }

    public void setTitle(String title, String right) {
        setTitle(title);
        titlebarRightText.setText(right);
        titlebarRightText.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title, String right, int rightColor) {
        setTitle(title, right);
        titlebarRightText.setTextColor(rightColor);
    }

    public void setRightImageview(int resId) {
        titlebarRightImage.setImageResource(resId);
        titlebarRightImage.setVisibility(View.VISIBLE);
    }

    /**
     * 标题栏右侧点击
     */
    protected void right(View view) {
    }

    /**
     * 标题栏返回键
     */
    protected void onBackButtonClicked() {
        finish();
    }
}
