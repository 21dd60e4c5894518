/*
 * Shows the registration confirmation: it builds a message from the phone and loginName extras,
 * sends the user to LoginActivity from the login button, and offers the same dialer dialog as
 * RegistPhoneActivity.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;

public class RegistSuccessActivity extends TitleBarActivity {

    TextView tips;
    Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registsuccess);
        setTitle("注册","客服热线");
        init();
    }

    private void init() {
        // Missing extras come back as null and are concatenated as the text null rather than
        // failing.
        String phone = getIntent().getStringExtra("phone");
        String loginName = getIntent().getStringExtra("loginName");
        String account = "登录账号:" + loginName+"手机号:"+phone+"";
        String tipsText = "您的账户（"+account+"）已注册成功，您可登录账户进入平台浏览商品，暂时不可见商品价格且无采购权限。";
        // The text holds no tags, so Html.fromHtml renders it as plain text.
        tips.setText(Html.fromHtml(tipsText));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished, so it stays on the back stack beneath
                // LoginActivity.
                startActivity(new Intent(RegistSuccessActivity.this, LoginActivity.class));
            }
        });
    }

    @Override
    protected void right(View view) {
        super.right(view);
        // The dialer opens through ACTION_DIAL, so the user confirms the call.
        DialogUtils.showKfuDialog(this, 1, SPUtils.getString(this, "phone", "kefuphone", null), new DialogUtils.OnCallPhoneListener() {
            @Override
            public void onCall(String telePhone) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + telePhone);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }
}
