/*
 * Second step of changing the account phone: the user enters a new number, requests an SMS code
 * for it, and submits the number and code together. The send button posts the typed number to
 * mallCustomer/getUpPhoneSmsTwo and starts its countdown only after that request succeeds. The
 * next button calls check(), which posts the same number with the typed code to
 * mallCustomer/checkUpPhoneSmsTwo and opens MainActivity on success. The right title action opens
 * a hotline dialog that can pass a number to the dialer.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telletra.business.MainActivity;
import com.telletra.business.R;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.CodeTimerUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;

import java.util.Map;

public class ChangeOldPhoneActivity extends TitleBarActivity {


    /**
     * These views are assigned by ChangeOldPhoneActivity_ViewBinding and must be bound before
     * init() dereferences them.
     */
    EditText codelogin_new_phone;
    EditText codelogin_yanzm;
    Button codelogin_sendyanzm;
    Button codelogin_next_button;

    private String oldPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_old_phone);
        setTitle("绑定手机号", "客服热线");

        // The key "oldPhone" must match the extra that ChangePhoneActivity puts on its intent.
        oldPhone = getIntent().getStringExtra("oldPhone");

        init();
    }

    private void init() {

        codelogin_new_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button drawable changes and the button stays clickable; whitespace-only
                // input trims to empty and shows the grey drawable.
                String phoneNumber = codelogin_new_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    codelogin_next_button.setBackgroundResource(R.drawable.login);
                } else {
                    codelogin_next_button.setBackgroundResource(R.drawable.graylogin);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        codelogin_sendyanzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is sent as typed, without the trimming the watcher above applies.
                Map<String, String> value = ApiModel.getUpPhoneSms(codelogin_new_phone.getText().toString());

                OkHttps okHttps = new OkHttps();
                okHttps.put("mallCustomer/getUpPhoneSmsTwo", value, new OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String result) {
                        //成功获取验证码
                        CodeTimerUtils timer = new CodeTimerUtils(60 * 1000, 1000);
                        // Each successful send makes a new timer, constructed with 60 000 ms in
                        // total and 1 000 ms steps.
                        timer.setButton(codelogin_sendyanzm);
                        timer.start();
                    }

                    @Override
                    public void failed(String errorResult) {

                    }

                    @Override
                    public void gologin() {

                    }

                    @Override
                    public void error(String errorMsg) {
                        // Only error shows a toast; failed and gologin give no feedback.
                        AppUtils.toast(errorMsg);
                    }
                });
            }
        });

        codelogin_next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
    }

    @Override
    protected void right(View view) {
        super.right(view);
        // The hotline number is read from preferences with a null default, and the chosen number
        // goes to ACTION_DIAL, which opens the dialer rather than placing the call.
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

    private void check() {
        // The code is sent untrimmed and without an emptiness check, so the server decides whether
        // it is valid.
        String checkNumber = codelogin_yanzm.getText().toString();

        Map<String, String> value = ApiModel.changePhone(codelogin_new_phone.getText().toString(), checkNumber);
        new OkHttps().put("mallCustomer/checkUpPhoneSmsTwo", value, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                // This activity is not finished when MainActivity opens.
                startActivity(new Intent(ChangeOldPhoneActivity.this, MainActivity.class));
            }

            @Override
            public void failed(String errorResult) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String errorMsg) {

            }
        });
    }


}
