package com.telletra.business.activity;

import android.os.Bundle;

import com.telletra.business.R;

/**
 * 注销账户: opened from the settings' write_off row. No server path for it is known, so the
 * screen shows only its title.
 */
public class WriteOffActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writeoff);
        setTitle("注销账户");
    }
}
