/*
 * Base for the app's activities. Each one registers with AppManager in onCreate and removes itself
 * in onDestroy. Views are bound as soon as a layout is set, and the class offers a transparent
 * status bar and a wait dialog.
 */
package com.telletra.business.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.telletra.business.R;
import com.telletra.business.internet.AppManager;

import butterknife.ButterKnife;

public class BaseActivity extends AppCompatActivity {
    protected Dialog showLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Binding must come after super.setContentView because the views to find exist only once
        // the layout is inflated. Subclasses get bound fields right after their setContentView
        // call.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 透明状态栏
     */
    protected void transparentStatusBar() {
        // setStatusBarColor needs API 21 or later. The layout flags let content draw under the
        // bar, so the layout must leave room for it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 等待对话框
     */
    protected void showWaitDialog() {
        // Each call builds a new dialog and overwrites showLoadDialog, so only the latest one
        // stays reachable for dismissing.
        showLoadDialog = new Dialog(this, R.style.MyDialog);
        showLoadDialog.setContentView(new ProgressBar(this));
        showLoadDialog.show();
    }
}
