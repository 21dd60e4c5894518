/*
 * Second step of password recovery: shows the phone number passed in with its middle digits
 * masked, runs a resend countdown on the send button, and submits the entered code. onCreate reads
 * the number, starts the first countdown and calls init, which wires three listeners: the text
 * watcher only switches the background of the next area, the send button requests a new code and
 * restarts the countdown on success, and the next button calls check. check sends number and code
 * to login/findPwd and, on success, opens ForgetThreeActivity with the number and the data field
 * of the reply. Both requests use the same phonenumber field.
 */
package com.telletra.business.activity;

import android.content.Intent;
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
import com.telletra.business.bean.BaseDataBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.CodeTimerUtils;
import com.google.gson.Gson;

import java.util.Map;

import butterknife.BindView;

public class ForgetTwoPassWordActivity extends TitleBarActivity {
    /**
     * Set once in onCreate from the PHONENUMBER extra and never changed afterwards, so every
     * request on this screen uses the same number.
     */
    private String phonenumber;
    /**
     * Intent extra keys: PHONENUMBER is read here, and PHONENUMBER and YZMCODE are both written
     * for the next screen.
     */
    public static final String PHONENUMBER = "phonenumber";
    public static final String YZMCODE = "yzmcode";
    public static final String USERNAME = "username";
    @BindView(R.id.forgettwo_phone)
    TextView phone;
    @BindView(R.id.forgettwo_yanzm)
    EditText codeEdit;
    @BindView(R.id.forgettwo_sendyanzm)
    Button sendButton;
    @BindView(R.id.forgettwo_next)
    RelativeLayout nextRela;
    @BindView(R.id.forgettwo_next_button)
    Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgettwo);
        setTitle("找回密码");
        phonenumber = getIntent().getStringExtra(PHONENUMBER);
        // Taking characters 0–2 and 7–10 needs at least 11 characters; a shorter or absent extra
        // throws here. For 12345678901 the label shows 123****8901.
        String firstThree = phonenumber.substring(0,3);
        String lastFour = phonenumber.substring(7,11);
        phone.setText(firstThree+"****"+lastFour);
        //验证码倒计时
        CodeTimerUtils timer = new CodeTimerUtils(60 * 1000, 1000);
        // The first countdown starts as soon as the screen opens, before any resend, with a total
        // of 60 * 1000 and a step of 1000 handed to CodeTimerUtils.
        timer.setButton(sendButton);
        timer.start();
        init();
    }

    private void init() {
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and trims it, so input of only spaces keeps the
                // gray background. Only the look changes; the next button stays clickable either
                // way.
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
        //重新获取验证码，成功后重新开始倒计时
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request carries only the phone number. failed, gologin and error are empty,
                // so on any failure the countdown already running is left as it is and nothing is
                // shown.
                new OkHttps().put("login/smsCodeLogin", ApiModel.sendMeassageCode(phonenumber), new OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String response) {
                        // Each new code starts a new timer on the same button without stopping any
                        // earlier one.
                        CodeTimerUtils timer = new CodeTimerUtils(60 * 1000, 1000);
                        timer.setButton(sendButton);
                        timer.start();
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
        });
        //点击下一步
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check runs with whatever is in the field, including an empty one.
                check();
            }
        });
    }

    private void check() {
        // Not trimmed, unlike in the text watcher, so spaces around the code are sent as typed.
        String code = codeEdit.getText().toString();
        Map<String, String> map = ApiModel.findPwd(phonenumber, code);
        OkHttps okHttps = new OkHttps();
        okHttps.put("login/findPwd", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String response) {
                Gson gson = new Gson();
                // Only the data field of the reply is used; it goes on to the next screen as
                // YZMCODE together with the same phone number.
                BaseDataBean baseDataBean = gson.fromJson(response, BaseDataBean.class);
                startActivity(new Intent(ForgetTwoPassWordActivity.this, ForgetThreeActivity.class)
                        .putExtra(PHONENUMBER, phonenumber)
                        .putExtra(YZMCODE, baseDataBean.getData()));
            }

            // On any failure the user simply stays on this screen with no message.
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
