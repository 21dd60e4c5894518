/*
 * Asks for a phone number and keeps the next area's background in step with whether the number
 * passes AppUtils.isMobileNO. The button sends the number to login/smsCodeLogin. Only a successful
 * reply opens ForgetTwoPassWordActivity, carrying the trimmed number. The failed, gologin and
 * error callbacks do nothing, so the user stays on this screen.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.telletra.business.R;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;

import java.util.Map;

/**
 * First step of password recovery: takes the phone number, has the code sent to it and opens the
 * second step with the number.
 */
public class ForgetOnePassWordActivity extends TitleBarActivity {
    /**
     * Extra key under which the phone number is handed to the next step.
     */
    public static final String PHONENUMBER = "phonenumber";
    EditText phoneEdit;
    RelativeLayout nextRela;
    Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetone);
        setTitle("找回密码");
        init();
    }

    private void init() {
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s so the check uses the trimmed text. The
                // background only signals validity; the button stays clickable either way.
                String phone = phoneEdit.getText().toString().trim();
                if (AppUtils.isMobileNO(phone)) {
                    nextRela.setBackgroundResource(R.drawable.login);
                } else {
                    nextRela.setBackgroundResource(R.drawable.graylogin);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //获取验证码
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check();
            }
        });
    }

    private void check() {
        final String phone = phoneEdit.getText().toString().trim();
        // check validates again because the button can be pressed while the number is still
        // invalid.
        if (!AppUtils.isMobileNO(phone)) {
            AppUtils.toast("请输入正确号码");
            return;
        }
        // The request body is built by ApiModel.sendMeassageCode from the number alone.
        Map<String, String> map = ApiModel.sendMeassageCode(phone);
        new OkHttps().put("login/smsCodeLogin", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String response) {
                // phone is final so this callback can put it into the Intent.
                startActivity(new Intent(ForgetOnePassWordActivity.this, ForgetTwoPassWordActivity.class)
                        .putExtra(PHONENUMBER, phone));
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
