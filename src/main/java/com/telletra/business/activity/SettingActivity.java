/*
 * Settings screen: init() gives each row its click action, mostly opening another screen, plus
 * image cache clearing and logout. The view fields are filled by the view binding, and init() runs
 * right after setContentView and setTitle, so they must be bound by then. The password row opens
 * its screen only while checkBox is ticked.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telletra.business.R;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.UserManager;

/**
 * 设置
 */
public class SettingActivity extends TitleBarActivity {

    RelativeLayout change_data;

    RelativeLayout changepassword;

    Button logoutButton;

    TextView verssionText;

    RelativeLayout clean;

    RelativeLayout verssion;

    RelativeLayout write_off;

    TextView xieyiText;

    TextView yinsiText;

    /**
     * Gates the password row; its state is read only when that row is tapped.
     */
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");

        init();
    }

    private void init() {
        change_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, ModifyActivity.class));
            }
        });
        write_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, WriteOffActivity.class));
            }
        });
        // The version row shows the app's version name with a V in front.
        verssionText.setText("V" + AppUtils.getVersionName(this));
        changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While checkBox is unticked, a toast is shown and no screen opens.
                if (checkBox.isChecked()) {
                    startActivity(new Intent(SettingActivity.this, ChangePassWordActivity.class));
                }else {
                    AppUtils.toast("\u8bf7\u4ed4\u7ec6\u9605\u8bfb\u7528\u6237\u534f\u8bae\u548c\u9690\u79c1\u534f\u8bae\uff0c\u5e76\u9493\u9009\u8868\u793a\u540c\u610f\uff01");
                }
            }
        });

        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Glide clears its memory cache on the main thread and its disk cache only off it.
                Glide.get(SettingActivity.this).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on a new thread for each tap; nothing waits for it or reports a
                        // failure.
                        Glide.get(SettingActivity.this).clearDiskCache();
                    }
                }).start();
                // The toast appears as soon as the thread is started, before the disk cache is
                // actually cleared.
                AppUtils.toast("清除成功!");
            }
        });


        // The stored user is cleared before LoginActivity starts, so it opens with no user set;
        // this screen does not call finish() itself.
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //1.退出登录
                UserManager.setUser(null);

                //2.跳转到登录页面
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            }
        });


        xieyiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both agreement rows open WebActivity, passing the page address and title through
                // the webview_url and webview_name extras.
                startActivity(new Intent(SettingActivity.this, WebActivity.class).putExtra("webview_url", "http://www.portal.example/xieyi.html").putExtra("webview_name", "用户协议"));
            }
        });

        yinsiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, WebActivity.class).putExtra("webview_url", "http://www.portal.example/commonStatic/registAndPrivacyXieyi.html").putExtra("webview_name", "隐私协议"));
            }
        });
    }


}
