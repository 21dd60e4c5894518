/*
 * Runs the login screen, which offers password login and SMS-code login on one page and switches
 * between them by swapping visible panels and button labels. In password mode the user can look up
 * the stores tied to a phone number, and the chosen store's login name then replaces the typed
 * phone number as the account. The login button acts only once the agreement checkbox is ticked,
 * and login() picks the request from the button's current label. A successful password login
 * stores the user and opens the main screen, while a successful code request opens the code-entry
 * screen.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telletra.business.MainActivity;
import com.telletra.business.R;
import com.telletra.business.adapter.DMAdapter;
import com.telletra.business.base.BaseActivity;
import com.telletra.business.bean.LoginUserBean;
import com.telletra.business.bean.LoginUserDMBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    /**
     * The view fields below are package-visible and never assigned in this class;
     * LoginActivity_ViewBinding fills them from the layout and sets them back to null on unbind.
     */
    Button dmButton;
    Spinner dmSpinner;
    Button kefuButton;
    Button forgetButton;
    Button loginButton;
    Button codeloginButton;
    Button registButton;
    EditText phoneEdit;
    EditText pwdEdit;
    LinearLayout mimaLinear;
    LinearLayout yanzmLinear;
    EditText yanzmPhoneEdit;
    RelativeLayout yanzmClean;
    TextView xieyiText;
    TextView yinsiText;
    CheckBox checkBox;

    /**
     * Spinner labels. After a lookup they hold one company name per store followed by the prompt
     * item, so this list is one longer than dmcode. Before any lookup they hold an empty label and
     * the prompt.
     */
    List<String> dms=new ArrayList<>();
    /**
     * Login names matching dms by index, filled only by a successful store lookup.
     */
    List<String> dmcode=new ArrayList<>();
    /**
     * The position last reported by the spinner's item-selected listener; login() uses it as an
     * index into dmcode.
     */
    int dmcodeIndex=0;
    /**
     * True only while dms and dmcode hold a lookup result for the current phone text; login()
     * ignores dmcode when this is false.
     */
    boolean b_get_dm_data=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //设置状态栏为浅色模式
        AppUtils.setAndroidNativeLightStatusBar(this,true);
        // init() runs first, so the item-selected listener is already attached when
        // resetDmSpinner() sets the adapter and makes its first selection. Both methods use view
        // fields that must already be bound at this point.
        init();
        resetDmSpinner();

    }

    /*
    没有输入手机号的初始化下拉选择
     */
    private void resetDmSpinner() {
        // Resets the spinner to two placeholder items and clears the lookup flag. dmcode is not
        // cleared here, because login() reads it only when the flag is set.
        b_get_dm_data=false;
        dms.clear();
        dms.add("");
        dms.add("请选择店面");
        //加载对应的spinner样式R.layout.myspinner
        DMAdapter myadapter=new DMAdapter<>(LoginActivity.this,R.layout.myspinner,dms);
        //设置下拉列表的样式
        myadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter is built on the dms field itself, so the spinner shows that list until
        // another adapter replaces it.
        dmSpinner.setAdapter(myadapter);
        //选择最后一行，注意默认值
        dmSpinner.setSelection(dms.size()-1,true);
    }
    /*
    输入手机号后，使用这个
     */
    private void fillDmSpinner(List<String> storeNames) {
        // Called with the dms field, whose last item is the prompt. For example, stores A and B
        // give [A, B, 请选择店面], and selecting position 0 preselects A, whose login name is
        // dmcode[0].
        DMAdapter myadapter=new DMAdapter<>(LoginActivity.this,R.layout.myspinner,storeNames);
        dmSpinner.setAdapter(myadapter);
        //选择第一行，注意默认值
        dmSpinner.setSelection(0,true);
    }

    /**
     * 根据手机号查询店面
     * @param phoneCode 手机号
     */
    private void searchdm(String phoneCode) {
        // Asks for the stores of the typed number. The failure and error callbacks do nothing, so
        // the spinner keeps its placeholders.
        Map<String,String> map=ApiModel.findUser(phoneCode);
        new OkHttps().put("login/findUser", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                // Set before the lists are refilled; resetDmSpinner() clears it again whenever the
                // phone text changes, so a store list found for an earlier number is not used.
                b_get_dm_data=true;
                dms.clear();
                dmcode.clear();
                // Company name and login name are appended as a pair for each store, keeping dms
                // and dmcode aligned by index. Only dms then gets the trailing prompt.
                LoginUserDMBean loginUserDMBean=new Gson().fromJson(result,LoginUserDMBean.class);
                for(LoginUserDMBean.CustomerBean customerBean:loginUserDMBean.getData()){
                    dms.add(customerBean.getCompanyName());
                    dmcode.add(customerBean.getLoginName());
                }
                dms.add("请选择店面");
                //根据请求手机号查询到的数据，对下拉列表进行重新填装
                fillDmSpinner(dms);
            }

            @Override
            public void failed(String result) {
            }

            @Override
            public void error(String result) {
            }


            @Override
            public void gologin() {
            }
        });
    }
    //app控件初始化以及应用
    private void init() {
        // Runs before the spinner and its store list exist, so the phone watcher it adds calls
        // resetDmSpinner() only on later edits.
        showPwdLogin();
        /*
        客服电话
         */
        kefuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a dialog with a value read through SPUtils. The chosen number goes to the
                // dialer as a tel: URI, and ACTION_DIAL only prefills it, so no call starts
                // without the user.
                DialogUtils.showKfuDialog(LoginActivity.this, 1, SPUtils.getString(LoginActivity.this, "phone", "kefuphone", null), new DialogUtils.OnCallPhoneListener() {
                    @Override
                    public void onCall(String telePhone) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + telePhone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });

            }
        });
/*
添加店面下拉菜单点击响应事件Listener
*/
        dmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions include the prompt item, so this can equal dmcode.size(); login()
                // checks that bound before indexing.
                dmcodeIndex=position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        /*
        查询手机号对应的店面
         */
        dmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneCode = phoneEdit.getText().toString();
                // An empty phone field sends no request; any other text is sent as typed, with no
                // format check.
                if (!TextUtils.isEmpty(phoneCode)) {
                    searchdm(phoneCode);
                }

            }
        });
    /*

    忘记密码

     */
        forgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgetOnePassWordActivity.class));
            }
        });
    /*

    登录

    */
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox gates both login modes, because login() decides the mode itself.
                if(!checkBox.isChecked()){
                    AppUtils.toast("请仔细阅读用户协议和隐私协议，并钓选表示同意！");
                }else{
                    login();
                }

            }
        });
    /*

    注册

    */
        registButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegistPhoneActivity.class));
            }
        });

    /*

    切换密码或者验证码登录

    */
        codeloginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch button's own label records the current mode: showPwdLogin() sets it
                // to 验证码登录 and showYanzmLogin() sets it to 账号密码登录, so these strings must stay in
                // step.
                String codeName = codeloginButton.getText().toString();
                if ("验证码登录".equals(codeName)) {
                    showYanzmLogin();
                } else {
                    showPwdLogin();
                }

            }
        });
    /*
    用户协议
     */
        xieyiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page in WebActivity, passing the page address and the title
                // as extras.
                startActivity(new Intent(LoginActivity.this, WebActivity.class)
                        .putExtra("webview_url", "http://www.supply-portal.example/xieyi.html")
                        .putExtra("webview_name", "用户协议"));
            }
        });
    /*
    隐私协议
     */
        yinsiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, WebActivity.class)
                        .putExtra("webview_url", "http://www.supply-portal.example/commonStatic/registAndPrivacyXieyi.html")
                        .putExtra("webview_name", "隐私协议"));
            }
        });

    }

    /**
     * 密码登录
     */
    private void showPwdLogin() {
        // Shows the password panel, clears the code-mode phone field and greys the login button;
        // showLoginClean() then attaches watchers to phoneEdit and pwdEdit.
        codeloginButton.setText("验证码登录");
        mimaLinear.setVisibility(View.VISIBLE);
        yanzmLinear.setVisibility(View.GONE);
        loginButton.setText("登录");
        loginButton.setBackgroundResource(R.drawable.graylogin);
        yanzmPhoneEdit.setText("");
        /*
        监听控件内容变化，来改变控件可用性
         */
        showLoginClean();
    }

    /*
    账号密码输入框监听
     */


    private void showLoginClean() {
        //手机号输入框监听
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Runs on every edit, including the clearing done by showYanzmLogin(), so
                // switching modes also drops the store list.
                resetDmSpinner();
                String phoneNumber = phoneEdit.getText().toString();
                String pwd = pwdEdit.getText().toString();
                // Only the background drawable changes and the button stays clickable, so login()
                // repeats the empty checks itself.
                if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(pwd)) {   //内容为空，button置灰
                    loginButton.setBackgroundResource(R.drawable.graylogin);

                } else {                                                //符合条件button可用
                    loginButton.setBackgroundResource(R.drawable.login);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //密码框监听
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Applies the same rule as the phone watcher, so the button's look reflects both
                // fields whichever one was edited last.
                String phoneNumber = phoneEdit.getText().toString();
                String pwd = pwdEdit.getText().toString();
                if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(pwd)) {   //内容为空，button置灰
                    loginButton.setBackgroundResource(R.drawable.graylogin);

                } else {                                                //符合条件button可用
                    loginButton.setBackgroundResource(R.drawable.login);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 验证码登录
     */
    private void showYanzmLogin() {
        // The login button's label becomes 获取验证码, which sends login() down its SMS branch.
        codeloginButton.setText("账号密码登录");
        mimaLinear.setVisibility(View.GONE);
        yanzmLinear.setVisibility(View.VISIBLE);
        loginButton.setText("获取验证码");
        loginButton.setBackgroundResource(R.drawable.graylogin);
        phoneEdit.setText("");
        pwdEdit.setText("");
        showYanzmClean();
    }

    /*
        监听控件内容变化，来改变控件可用性
        根据输入内容显示或隐藏清除按钮，控制获取验证码按钮
         */
    private void showYanzmClean() {
        //清除手机号输入框
        yanzmClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yanzmPhoneEdit.setText("");
                loginButton.setBackgroundResource(R.drawable.graylogin);
                yanzmClean.setVisibility(View.GONE);
            }
        });

        //手机号输入框监听
        yanzmPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The trimmed text is checked with AppUtils.isMobileNO, but the clear button shows
                // for any non-empty text. For example, a half-typed number shows the clear button
                // while the login button stays grey.
                String phoneNumber = yanzmPhoneEdit.getText().toString().trim();
                boolean isTel = AppUtils.isMobileNO(phoneNumber);
                if (isTel) {   //是手机号，button可用
                    loginButton.setBackgroundResource(R.drawable.login);

                } else {                                                //不是手机号，button置灰
                    loginButton.setBackgroundResource(R.drawable.graylogin);
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    yanzmClean.setVisibility(View.GONE);
                } else {
                    yanzmClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /*

        登录
         */
    private void login() {

        // The button label selects the branch: 登录 means password mode, and any other label (获取验证码
        // in code mode) means an SMS code request.
        String buttonText = loginButton.getText().toString();
        if ("登录".equals(buttonText)) {
            String account = phoneEdit.getText().toString();
            String password = pwdEdit.getText().toString();

            //最后一项“请选择店面”没有对应的登录名
            if(b_get_dm_data && dmcodeIndex < dmcode.size()){
                // Example: the lookup returned stores A and B, so dmcode is [a, b] and dms is [A,
                // B, 请选择店面]. Picking B at index 1 sends b as the account, while picking the prompt
                // at index 2 fails the bound and the typed phone number is sent instead.
                account=dmcode.get(dmcodeIndex);
            }
            // If either value is empty, no request is made and nothing is shown to the user.
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                Map<String, String> map = ApiModel.pwLogin(account, password);
                new OkHttps().put("login/pwlogin", map, new OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String result) {
                        // The whole response is parsed into LoginUserBean and handed to
                        // UserManager before MainActivity starts; this activity is not finished
                        // here.
                        LoginUserBean loginUserBean = new Gson().fromJson(result, LoginUserBean.class);
                        UserManager.setUser(loginUserBean);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }

                    @Override
                    public void failed(String result) {

                    }

                    @Override
                    public void error(String result) {

                    }
                    @Override
                    public void gologin() {
                    }
                });
            }
        } else {
            String phone = yanzmPhoneEdit.getText().toString();
            // An invalid number sends nothing. A valid one goes to login/smsCodeLogin and, only on
            // success, is passed to CodeLoginActivity as the phonenumber extra.
            if(AppUtils.isMobileNO(phone)){
                Map<String, String> map = ApiModel.sendMeassageCode(phone);
                new OkHttps().put("login/smsCodeLogin", map, new OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String result) {
                        startActivity(new Intent(LoginActivity.this, CodeLoginActivity.class).putExtra("phonenumber",phone));
                    }

                    @Override
                    public void failed(String result) {

                    }

                    @Override
                    public void gologin() {

                    }

                    @Override
                    public void error(String result) {

                    }
                });
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes to the home screen instead of closing this activity. super is not called, so
        // the login screen remains in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
}
