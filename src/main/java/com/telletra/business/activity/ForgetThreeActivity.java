/*
 * Sets a new password for the phone number and code passed in the starting Intent. check runs its
 * tests in a fixed order and stops at the first one that fails, showing a single toast. Only input
 * that passes every test is sent to login/resetPwd. On success the screen shows a toast and opens
 * LoginActivity. The other callbacks do nothing, so a refused reset leaves the user here.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telletra.business.R;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;


/**
 * Last step of password recovery: sets the new password for the number and the code that
 * login/findPwd returned, then goes back to login.
 */
public class ForgetThreeActivity extends TitleBarActivity {
    public static final String PHONENUMBER = "phonenumber";
    public static final String YZMCODE = "yzmcode";
    private String phonenumber;
    private String yzmcode;
    EditText pwdEdit;
    EditText confirmEdit;
    Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetthree);
        setTitle("找回密码");
        // getStringExtra gives null for a missing extra; both values are passed on to
        // ApiModel.resetPwd as read.
        phonenumber = getIntent().getStringExtra(PHONENUMBER);
        yzmcode = getIntent().getStringExtra(YZMCODE);
        init();
    }

    private void init() {
        //完成
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check();
            }
        });
    }

    private void check() {
        String pwd = pwdEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            AppUtils.toast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirm)) {
            AppUtils.toast("请确认新密码");
            return;
        }
        // Equality is checked before length, so "abc" against "abd" reports a mismatch, not a
        // short password.
        if (!pwd.equals(confirm)) {
            AppUtils.toast("密码不一致");
            return;
        }
        // Length counts the characters of the untrimmed text, so spaces count toward the six.
        if (pwd.length() < 6) {
            AppUtils.toast("密码不能少于6位数");
            return;
        }
        // Last test: AppUtils.isLetterDigit decides the letter-and-digit rule that the toast
        // names.
        if (!AppUtils.isLetterDigit(pwd)) {
            AppUtils.toast("密码至少包含字母和数字两种");
            return;
        }
        new OkHttps().put("login/resetPwd", ApiModel.resetPwd(phonenumber, yzmcode, pwd), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String response) {
                AppUtils.toast("修改成功！");
                startActivity(new Intent(ForgetThreeActivity.this, LoginActivity.class));
            }

            @Override
            public void failed(String error) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String error) {

            }
        });
    }
}
