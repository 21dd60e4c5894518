/*
 * Drives the first registration step: it collects a phone number, SMS code, password and optional
 * invitation code, registers through OkHttps and hands the result to RegistInfoActivity. init()
 * wires every listener once the views are bound. The send button requests an SMS code through
 * sendSmsCode. The next button validates the inputs in a fixed order and, when an invitation code
 * is present, checks it on the server before the register request is sent. Three text watchers
 * share one rule for the next button's background, and the title bar's right action shows
 * DialogUtils.showKfuDialog with a stored number and hands the chosen number to the dialer.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.bean.BaseDataBean;
import com.telletra.business.bean.InVitedCodeBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.CodeTimerUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.google.gson.Gson;

import java.util.Map;

public class RegistPhoneActivity extends TitleBarActivity {

    /**
     * View fields are package-private and never assigned here; RegistPhoneActivity_ViewBinding
     * sets them and nulls them on unbind, so they are only usable between those two points.
     */
    EditText invitedCodeEdittext;
    EditText phoneEdittext;
    EditText smsCodeEdittext;
    EditText passwordEdittext;
    Button sendButton;
    Button nextButton;
    TextView xieyiText;
    TextView yinsiText;
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registphone);
        setTitle("注册","客服热线");
        // init() dereferences the view fields right away, so it must run after the content view is
        // set and the fields are bound.
        init();
    }

    private void init() {
        // The SMS request goes out only when AppUtils.isMobileNO accepts the raw text; otherwise a
        // toast is shown and nothing is sent.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEdittext.getText().toString();
                if (AppUtils.isMobileNO(phone)){
                    sendSmsCode(phone);
                }else {
                    AppUtils.toast("请输入正确号码!");
                }
            }
        });
        // Both agreement links open WebActivity, passing the page address under webview_url and
        // its title under webview_name.
        xieyiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegistPhoneActivity.this,WebActivity.class)
                .putExtra("webview_url","http://www.shop-platform.example/xieyi.html")
                .putExtra("webview_name","用户协议"));
            }
        });
        yinsiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegistPhoneActivity.this,WebActivity.class)
                        .putExtra("webview_url","http://www.shop-platform.example/commonStatic/registAndPrivacyXieyi.html")
                        .putExtra("webview_name","隐私协议"));
            }
        });
        // Validation runs in a fixed order and stops at the first failure with a toast: agreement
        // checkbox, phone format, non-empty SMS code, non-empty password, at least 6 characters,
        // then AppUtils.isLetterDigit. For example, a password of abc12 is stopped by the length
        // check (5 < 6) before the letter-and-digit check runs.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read once into final locals so the anonymous callbacks can capture
                // them; edits made after the click do not change the request.
                final String phone = phoneEdittext.getText().toString();
                final String smsCode = smsCodeEdittext.getText().toString();
                final String password = passwordEdittext.getText().toString();
                if (!checkBox.isChecked()){
                    AppUtils.toast("请仔细阅读用户协议和隐私协议，并钓选表示同意！");
                    return;
                }
                if (!AppUtils.isMobileNO(phone)) {
                    AppUtils.toast("请输入正确号码");
                    return;
                }

                if (TextUtils.isEmpty(smsCode)) {
                    AppUtils.toast("请输入验证码");
                    return;
                }

                // Checking emptiness first gives an empty password its own message instead of the
                // length one.
                if (TextUtils.isEmpty(password)){
                    AppUtils.toast("请设置密码");
                    return;
                }
                if (password.length()<6){
                    AppUtils.toast("密码不能少于6位数");
                    return;
                }
                if (!AppUtils.isLetterDigit(password)){
                    AppUtils.toast("密码至少包含字母和数字两种");
                    return;
                }
                final String code = invitedCodeEdittext.getText().toString();
                // an entered invitation code is validated before registering
                if (!TextUtils.isEmpty(code)){
                    Map<String,String> map = ApiModel.checkInvitedCode(code);
                    new OkHttps().put("login/checkInvitedCode", map, new OkHttps.OnNetCallBack() {
                        @Override
                        public void succeed(String msg) {
                            InVitedCodeBean bean = new Gson().fromJson(msg,InVitedCodeBean.class);
                            // Registration proceeds only when the response data equals the string
                            // true; null data also falls through to the invalid-code toast,
                            // because equals is called on the literal.
                            if ("true".equals(bean.getData())){
                                Map<String,String> map = ApiModel.register1(code,phone,smsCode,password);
                                // The register request is issued only from inside the check
                                // callback, so it cannot start before the code has been accepted.
                                new OkHttps().put("login/register", map, new OkHttps.OnNetCallBack() {
                                    @Override
                                    public void succeed(String msg) {
                                        BaseDataBean baseDataBean = new Gson().fromJson(msg,BaseDataBean.class);
                                        // RegistInfoActivity is started only when the response
                                        // carries data; with null data the callback does nothing
                                        // and the user stays on this screen.
                                        if (baseDataBean.getData()!=null){
                                            // The phone and the returned data travel as extras;
                                            // the no-code branch below passes the same two keys.
                                            startActivity(new Intent(RegistPhoneActivity.this,RegistInfoActivity.class)
                                                    .putExtra("phone",phone)
                                                    .putExtra("data",baseDataBean.getData()));
                                        }
                                    }

                                    @Override
                                    public void failed(String msg) {

                                    }

                                    @Override
                                    public void gologin() {

                                    }

                                    @Override
                                    public void error(String msg) {

                                    }
                                });
                            }else {
                                AppUtils.toast("邀请码无效!");
                            }
                        }

                        @Override
                        public void failed(String msg) {

                        }

                        @Override
                        public void gologin() {

                        }

                        @Override
                        public void error(String msg) {

                        }
                    });
                }else {
                    // With no invitation code, the register call is made directly and an empty
                    // string is passed in place of the code.
                    Map<String,String> map = ApiModel.register1("",phone,smsCode,password);
                    new OkHttps().put("login/register", map, new OkHttps.OnNetCallBack() {
                        @Override
                        public void succeed(String msg) {
                            BaseDataBean baseDataBean = new Gson().fromJson(msg,BaseDataBean.class);
                            if (baseDataBean.getData()!=null){
                                startActivity(new Intent(RegistPhoneActivity.this,RegistInfoActivity.class)
                                        .putExtra("data",baseDataBean.getData())
                                        .putExtra("phone",phone));
                            }
                        }

                        @Override
                        public void failed(String msg) {

                        }

                        @Override
                        public void gologin() {

                        }

                        @Override
                        public void error(String msg) {

                        }
                    });
                }

            }
        });
        // Each of the three watchers re-reads all three fields, so the button state reflects
        // phone, SMS code and password together, whichever one changed.
        phoneEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = phoneEdittext.getText().toString();
                String code = smsCodeEdittext.getText().toString();
                String password = passwordEdittext.getText().toString();
                // Only emptiness is checked here: the login drawable appears once all three fields
                // have text, otherwise graylogin is used; this only swaps the background, and the
                // click handler still does the full validation.
                if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(code)&&!TextUtils.isEmpty(password)){
                    nextButton.setBackgroundResource(R.drawable.login);
                }else {
                    nextButton.setBackgroundResource(R.drawable.graylogin);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule as the phone watcher, triggered by SMS code edits.
        smsCodeEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = phoneEdittext.getText().toString();
                String code = smsCodeEdittext.getText().toString();
                String password = passwordEdittext.getText().toString();
                if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(code)&&!TextUtils.isEmpty(password)){
                    nextButton.setBackgroundResource(R.drawable.login);
                }else {
                    nextButton.setBackgroundResource(R.drawable.graylogin);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule again, triggered by password edits.
        passwordEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = phoneEdittext.getText().toString();
                String code = smsCodeEdittext.getText().toString();
                String password = passwordEdittext.getText().toString();
                if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(code)&&!TextUtils.isEmpty(password)){
                    nextButton.setBackgroundResource(R.drawable.login);
                }else {
                    nextButton.setBackgroundResource(R.drawable.graylogin);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the phone number to login/smsCodeRegister; the toast and the timer on sendButton
     * happen only in the success callback.
     */
    private void sendSmsCode(String phone) {
        Map<String,String> map = ApiModel.sendMeassageCode(phone);
        new OkHttps().put("login/smsCodeRegister", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String msg) {
                AppUtils.toast("短信发送成功!");
                // A new timer is built for every successful send, with 60000 and 1000 as its
                // arguments, which gives 60000 / 1000 = 60 intervals.
                CodeTimerUtils timerUtils = new CodeTimerUtils(60000,1000);
                timerUtils.setButton(sendButton);
                timerUtils.start();
            }

            @Override
            public void failed(String msg) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String msg) {

            }
        });
    }

    @Override
    protected void right(View view) {
        super.right(view);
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
