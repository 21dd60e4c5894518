/*
 * Logs a user in with an SMS code sent to the phone number passed under PHONENUMBER. onCreate
 * reads the number, starts a 60-second countdown on sendButton and calls init to wire the
 * listeners. Typing recolours the next panel, and sendButton requests a code from
 * login/smsCodeLogin and restarts the countdown on success. nextButton runs check, which sends
 * number and code to login/smslogin, stores the returned user and opens MainActivity.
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

import com.telletra.business.MainActivity;
import com.telletra.business.R;
import com.telletra.business.bean.LoginUserBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.CodeTimerUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;

import java.util.Map;

public class CodeLoginActivity extends TitleBarActivity{

    /**
     * Intent extra key carrying the phone number, read once in onCreate.
     */
    public static final String PHONENUMBER = "phonenumber";

    EditText codeEdit;

    Button sendButton;

    RelativeLayout nextRela;

    Button nextButton;

    /**
     * Null when the extra is absent; both requests use it as it is.
     */
    private String phoneNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codelogin);
        setTitle("登录","客服热线");
        phoneNumber = getIntent().getStringExtra(PHONENUMBER);
        // 60 * 1000 ms in 1000 ms steps, bound to sendButton and started before the user has
        // tapped send.
        CodeTimerUtils codeTimerUtils = new CodeTimerUtils(60*1000,1000);
        codeTimerUtils.setButton(sendButton);
        codeTimerUtils.start();
        init();

    }

    @Override
    protected void right(View view) {
        super.right(view);
        // The hotline number is read from SPUtils with null as the default argument; the number
        // chosen in the dialog reaches onCall.
        DialogUtils.showKfuDialog(CodeLoginActivity.this, 1, SPUtils.getString(CodeLoginActivity.this,
                "phone", "kefuphone", null), new DialogUtils.OnCallPhoneListener() {
            @Override
            public void onCall(String telePhone) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                Uri data = Uri.parse("tel:" + telePhone);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }


    private void init(){
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so spaces alone count as empty: "  " sets graylogin and "1" sets login.
                // Only the background changes here.
                String code = codeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(code)){
                    nextRela.setBackgroundResource(R.drawable.login);
                }else {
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
                // Sends to the number from the intent, never to the text in codeEdit.
                Map<String,String> nodes = ApiModel.sendMeassageCode(phoneNumber);
                new OkHttps().put("login/smsCodeLogin",nodes, new OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String result) {
                        // Each successful send creates a new timer; the one from onCreate was a
                        // local and is not cancelled here.
                        CodeTimerUtils codeTimerUtils = new CodeTimerUtils(60*1000,1000);
                        codeTimerUtils.setButton(sendButton);
                        codeTimerUtils.start();

                    }

                    @Override
                    public void failed(String result) {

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

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });

    }


    private void check(){

        // Sent as typed, without trim or an empty check.
        String yanzm = codeEdit.getText().toString();

        Map<String ,String> nodes = ApiModel.codeLogin(phoneNumber,yanzm);
        new OkHttps().put("login/smslogin",nodes, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                /**
                 * 保存用户信息并进入首页
                 */
                LoginUserBean userBean = new Gson().fromJson(result, LoginUserBean.class);
                UserManager.setUser(userBean);
                startActivity(new Intent(CodeLoginActivity.this,MainActivity.class));
            }

            @Override
            public void failed(String result) {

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
