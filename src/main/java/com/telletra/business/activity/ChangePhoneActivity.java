/*
 * First step of changing the account phone: it shows the current number from the PHONENUMBER
 * extra, sends an SMS code to that number, and verifies the typed code. Pressing send starts the
 * 60-second timer at once and then posts to mallCustomer/getUpPhoneSmsOne, so the timer runs even
 * if that request fails. check() posts the number and code to mallCustomer/checkUpPhoneSmsOne. On
 * success, the server's message appears in a choice dialog, and confirming opens
 * ChangeOldPhoneActivity with the number as "oldPhone" and finishes this screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.CodeTimerUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.google.gson.Gson;

import java.util.Map;

public class ChangePhoneActivity extends TitleBarActivity {

    TextView tv_phone;
    EditText codeEdit;
    Button sendButton;
    RelativeLayout nextRela;
    Button nextButton;


    private String phoneNumber;
    /**
     * Callers must pass the current number under this intent extra key; without it phoneNumber is
     * null and the label reads "当前手机号：null".
     */
    public static final String PHONENUMBER = "phonenumber";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        setTitle("更换手机号", "客服热线");
        phoneNumber = getIntent().getStringExtra(PHONENUMBER);
        tv_phone.setText("当前手机号：" + phoneNumber);
        init();
    }


    private void init() {
        // codeEdit is bound to the code field, so this colours the next row by whether a code was
        // typed.
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty, and only the row background changes while
                // nextButton stays clickable.
                String code = codeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    nextRela.setBackgroundResource(R.drawable.login);
                } else {
                    nextRela.setBackgroundResource(R.drawable.graylogin);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is started before the request is sent, so it runs whatever the request
                // returns; every callback below is empty.
                CodeTimerUtils timer = new CodeTimerUtils(60 * 1000, 1000);
                timer.setButton(sendButton);
                timer.start();
                // The code goes to the current number taken from the intent, not to any typed
                // number.
                Map<String, String> value = ApiModel.getUpPhoneSms(phoneNumber);
                OkHttps okHttps = new OkHttps();
                okHttps.put("mallCustomer/getUpPhoneSmsOne", value, new OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String result) {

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
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
    }


    @Override
    protected void right(View view) {
        super.right(view);
        // Works like ChangeOldPhoneActivity: the stored hotline number, or null if none is stored,
        // is offered, and a chosen number opens in the dialer through ACTION_DIAL.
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
        // The typed code is sent untrimmed and without an emptiness check.
        String checkNumber = codeEdit.getText().toString();
        Map<String, String> value = ApiModel.changePhone(phoneNumber, checkNumber);
        new OkHttps().put("mallCustomer/checkUpPhoneSmsOne", value, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {

                // Only msg from the response is used, as the dialog text.
                BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                DialogUtils.showChoiceDialog(ChangePhoneActivity.this, baseBean.getMsg(),
                        new DialogUtils.OnChoice() {
                            @Override
                            public void onChoice() {
                                startActivity(new Intent(ChangePhoneActivity.this, ChangeOldPhoneActivity.class).putExtra("oldPhone", phoneNumber));
                                // Finishing here removes this step from the back stack, so Back
                                // from the next screen does not return to it; cancelling leaves
                                // the user on this screen.
                                finish();
                            }

                            @Override
                            public void onCansel() {

                            }
                        });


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
