/*
 * Validates the old, new and confirmed passwords when the title bar's right action fires. If every
 * check passes, it sends the old and new passwords to mallCustomer/upPwd, then shows a toast and
 * opens LoginActivity. init fills the account label only when UserManager reports a login.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.UserManager;

import java.util.Map;

public class ChangePassWordActivity extends TitleBarActivity {

    TextView account;
    EditText oldPwd;
    EditText newPwd;
    EditText confirmPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        setTitle("修改密码", "保存");
        init();
    }

    private void init() {
        if(UserManager.isLoggedIn()) {
            String customerName = UserManager.getUser().getCustomer().getLoginName();
            account.setText(customerName);
        }
    }

    @Override
    protected void right(View view) {
        super.right(view);
        check();
    }

    /**
     * Checks run in order and stop at the first failure with its toast: empty old, empty new,
     * empty confirm, mismatch, length under 6, then AppUtils.isLetterDigit. For example, a new
     * "abc123" with confirm "abc124" stops at the mismatch before length is tested.
     */
    private void check(){
        String oldPwdTxt = oldPwd.getText().toString();
        String newPwdTxt = newPwd.getText().toString();
        String confirmPwdTxt = confirmPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwdTxt)){
            AppUtils.toast("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPwdTxt)){
            AppUtils.toast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwdTxt)){
            AppUtils.toast("请确认新密码");
            return;
        }
        if (!newPwdTxt.equals(confirmPwdTxt)){
            AppUtils.toast("密码不一致");
            return;
        }
        // The mismatch check has already passed, so new and confirm are equal here and both halves
        // of this check and the next two give the same result.
        if(newPwdTxt.length() < 6||confirmPwdTxt.length() < 6){
            AppUtils.toast("密码不能少于6位数");
            return;
        }
        if(!AppUtils.isLetterDigit(newPwdTxt)){
            AppUtils.toast("密码至少包含字母和数字两种");
            return;
        }
        if(!AppUtils.isLetterDigit(confirmPwdTxt)){
            AppUtils.toast("密码至少包含字母和数字两种");
            return;
        }
        // Only the old and new values are sent; the confirmation is used only for the local
        // checks.
        Map<String,String> map = ApiModel.userUpdatePwd(oldPwdTxt,newPwdTxt);
        OkHttps okHttps = new OkHttps();
        okHttps.put("mallCustomer/upPwd", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                AppUtils.toast("修改成功！");
                // LoginActivity is started without finishing this screen, and failed, gologin and
                // error give no feedback.
                startActivity(new Intent(ChangePassWordActivity.this, LoginActivity.class));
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
