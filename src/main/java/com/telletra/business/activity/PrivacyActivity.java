/*
 * Shows the agreement screen. Two links open the agreement and privacy pages in WebActivity,
 * reject ends the process, and agree moves on to SplathActivity only when the checkbox is ticked.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseActivity;
import com.telletra.business.utils.AppUtils;

public class PrivacyActivity extends BaseActivity {

    TextView xieyiText;
    TextView yinsiText;
    Button agreeButton;
    Button rejectButton;
    CheckBox checkBox;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private);
        AppUtils.setAndroidNativeLightStatusBar(this, true);
        init();
    }

    private void init() {
        xieyiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each link passes its page address and title through the webview_url and
                // webview_name extras.
                startActivity(new Intent(PrivacyActivity.this, WebActivity.class)
                        .putExtra("webview_url", "http://www.vendor.example/xieyi.html")
                        .putExtra("webview_name", "用户协议"));
            }
        });
        yinsiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrivacyActivity.this, WebActivity.class)
                        .putExtra("webview_url", "http://www.vendor.example/commonStatic/registAndPrivacyXieyi.html")
                        .putExtra("webview_name", "隐私协议"));
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // System.exit(0) ends the whole process, not just this activity.
                System.exit(0);
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the box is unticked, agree only shows a toast and the screen stays. When it
                // is ticked, agree starts SplathActivity without finishing this screen, so back
                // returns here.
                if (!checkBox.isChecked()) {
                    AppUtils.toast("请仔细阅读用户协议和隐私协议，并钓选表示同意！");
                } else {
                    startActivity(new Intent(PrivacyActivity.this, SplathActivity.class));
                }
            }
        });
    }
}
