/*
 * finish removes this screen right after the next one starts, so back never returns to it. It sets
 * no layout and shows nothing of its own.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telletra.business.MainActivity;
import com.telletra.business.base.BaseActivity;
import com.telletra.business.utils.UserManager;

/**
 * 启动页：已登录进入首页，否则进入登录页
 */
public class SplathActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UserManager.isLoggedIn() ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
