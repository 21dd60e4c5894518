/*
 * Drives the password login, SMS-code login, registration, forgotten-password, customer-service
 * and agreement screens through Robolectric against the server that AppTestBase starts. Each test
 * fills EditTexts with type, clicks a button, then calls settle so that network answers, and the
 * screen changes they cause, are handled before the test reads getNextStartedActivity, toasts or
 * UserManager. Flows that span several screens pass each started intent to the next buildActivity
 * call, so screens chain as they would in the app. SMS codes come from the server's sentCodes map,
 * and its calls list is used to check that a request was never sent.
 */
package com.telletra.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telletra.business.activity.CodeLoginActivity;
import com.telletra.business.activity.ForgetOnePassWordActivity;
import com.telletra.business.activity.ForgetThreeActivity;
import com.telletra.business.activity.ForgetTwoPassWordActivity;
import com.telletra.business.activity.LoginActivity;
import com.telletra.business.activity.PrivacyActivity;
import com.telletra.business.activity.RegistInfoActivity;
import com.telletra.business.activity.RegistPhoneActivity;
import com.telletra.business.activity.RegistSuccessActivity;
import com.telletra.business.activity.WebActivity;
import com.telletra.business.utils.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthJobsTest extends AppTestBase {

    /**
     * The first click only looks up what the typed phone maps to. Its answer reaches the spinner
     * after settle, so the spinner is read after that call.
     */
    @Test
    public void passwordSignInPicksTheStoreFoundByPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_pwd, "abc123");
        login.findViewById(R.id.bt_dm).performClick();
        settle();
        assertEquals("康宁大药房", ((Spinner) login.findViewById(R.id.spinner_dm)).getItemAtPosition(0));
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.login_login).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The signed-in user is taken from the login answer, so both the customer fields and a
        // token must be present.
        assertEquals("yaodian01", UserManager.getUser().getCustomer().getLoginName());
        assertNotNull(UserManager.getUser().getToken());
    }

    @Test
    public void loginNeedsConsent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_pwd, "abc123");
        login.findViewById(R.id.login_login).performClick();
        // No settle is called here: the consent check runs inside the click, and an empty calls
        // list proves no request reached the server.
        assertEquals("请仔细阅读用户协议和隐私协议，并钓选表示同意！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls.size());
    }

    @Test
    public void smsSignInWithTheSentCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // After switching to code login, the same login button opens the code screen and passes
        // the number as the phonenumber extra instead of signing in.
        login.findViewById(R.id.login_codelogin).performClick();
        type(login, R.id.login_yanzm_phone, "13800138000");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.login_login).performClick();
        settle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("13800138000", next.getStringExtra("phonenumber"));

        CodeLoginActivity code = Robolectric.buildActivity(CodeLoginActivity.class, next).setup().get();
        // sentCodes is keyed by phone number and holds the code the server issued for the request
        // above, so typing it makes the code check pass.
        type(code, R.id.codelogin_yanzm, server.sentCodes.get("13800138000"));
        code.findViewById(R.id.codelogin_next_button).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800138000", UserManager.getUser().getCustomer().getPhone());
    }

    @Test
    public void registrationThenSignIn() {
        RegistPhoneActivity phone = Robolectric.buildActivity(RegistPhoneActivity.class).setup().get();
        type(phone, R.id.registphone_phone, "13700137000");
        // The code must be requested and settled first, since sentCodes only gets an entry for
        // this number once the send request is answered; before that, get would return null.
        phone.findViewById(R.id.registphone_sendcode).performClick();
        settle();
        assertEquals("短信发送成功!", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.registphone_smscode, server.sentCodes.get("13700137000"));
        type(phone, R.id.registphone_password, "pass123");
        type(phone, R.id.registphone_code, "YQ8888");
        ((CheckBox) phone.findViewById(R.id.checkBox)).setChecked(true);
        phone.findViewById(R.id.registphone_next).performClick();
        settle();
        Intent toInfo = shadowOf(phone).getNextStartedActivity();
        assertEquals(RegistInfoActivity.class.getName(), toInfo.getComponent().getClassName());

        RegistInfoActivity info = Robolectric.buildActivity(RegistInfoActivity.class, toInfo).setup().get();
        type(info, R.id.registinfo_danweimingcheng, "新开药店");
        type(info, R.id.registinfo_danweidizhi, "北京市西城区一路2号");
        type(info, R.id.registinfo_lianxiren, "赵六");
        info.findViewById(R.id.registinfo_quyu_button).performClick();
        // clickText walks the area dialog's view tree and clicks the first TextView with the
        // confirm label, which accepts the picker's current selection. The area string asserted
        // below depends on that default choice.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        info.findViewById(R.id.registinfo_regist).performClick();
        settle();
        Intent toSuccess = shadowOf(info).getNextStartedActivity();
        assertEquals("13700137000", toSuccess.getStringExtra("phone"));
        // The new record is read from position 1 of the server's customers array, which assumes
        // the data holds exactly one customer before registration.
        JsonObject created = server.data.getAsJsonArray("customers").get(1).getAsJsonObject();
        assertEquals("新开药店", created.get("companyName").getAsString());
        assertEquals("YQ8888", created.get("invitedCode").getAsString());
        assertEquals("湖北省/武汉市/江岸区", created.get("areaToString").getAsString());

        RegistSuccessActivity success = Robolectric.buildActivity(RegistSuccessActivity.class, toSuccess).setup().get();
        // The success screen receives the number through the phone extra and shows it as the login
        // account.
        assertTrue(((TextView) success.findViewById(R.id.registsuccess_tips)).getText().toString().contains("登录账号:13700137000"));
        success.findViewById(R.id.registsuccess_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        // This checks that the password chosen on the first registration screen is the one the
        // server stores.
        LoginActivity login = passwordLogin("13700137000", "pass123");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationChecksThePasswordMix() {
        RegistPhoneActivity phone = Robolectric.buildActivity(RegistPhoneActivity.class).setup().get();
        type(phone, R.id.registphone_phone, "13700137000");
        type(phone, R.id.registphone_smscode, "123456");
        type(phone, R.id.registphone_password, "123456");
        ((CheckBox) phone.findViewById(R.id.checkBox)).setChecked(true);
        phone.findViewById(R.id.registphone_next).performClick();
        assertEquals("密码至少包含字母和数字两种", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationInfoNeedsAnArea() {
        RegistInfoActivity info = Robolectric.buildActivity(RegistInfoActivity.class).setup().get();
        type(info, R.id.registinfo_danweimingcheng, "新开药店");
        type(info, R.id.registinfo_danweidizhi, "北京市西城区一路2号");
        type(info, R.id.registinfo_lianxiren, "赵六");
        info.findViewById(R.id.registinfo_regist).performClick();
        assertEquals("请选择所属区域", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        start.findViewById(R.id.login_forget).performClick();
        Intent toOne = shadowOf(start).getNextStartedActivity();
        assertEquals(ForgetOnePassWordActivity.class.getName(), toOne.getComponent().getClassName());

        ForgetOnePassWordActivity one = Robolectric.buildActivity(ForgetOnePassWordActivity.class, toOne).setup().get();
        type(one, R.id.forgetone_phone, "13800138000");
        one.findViewById(R.id.forgetone_next_button).performClick();
        settle();
        Intent toTwo = shadowOf(one).getNextStartedActivity();
        assertEquals(ForgetTwoPassWordActivity.class.getName(), toTwo.getComponent().getClassName());

        ForgetTwoPassWordActivity two = Robolectric.buildActivity(ForgetTwoPassWordActivity.class, toTwo).setup().get();
        // The number is shown masked, keeping the first three and last four digits: 13800138000
        // becomes 138****8000.
        assertEquals("138****8000", ((TextView) two.findViewById(R.id.forgettwo_phone)).getText().toString());
        type(two, R.id.forgettwo_yanzm, server.sentCodes.get("13800138000"));
        two.findViewById(R.id.forgettwo_next_button).performClick();
        settle();
        Intent toThree = shadowOf(two).getNextStartedActivity();
        assertEquals(ForgetThreeActivity.class.getName(), toThree.getComponent().getClassName());

        ForgetThreeActivity three = Robolectric.buildActivity(ForgetThreeActivity.class, toThree).setup().get();
        type(three, R.id.forgetthree_pwd, "new456");
        type(three, R.id.forgetthree_confirm, "new456");
        three.findViewById(R.id.forgetthree_next_button).performClick();
        settle();
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());

        // The old password is now refused: a toast is shown and getNextStartedActivity returns
        // null because nothing was started.
        LoginActivity old = passwordLogin("13800138000", "abc123");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(old).getNextStartedActivity());
        LoginActivity login = passwordLogin("13800138000", "new456");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordResendAsksForANewCode() {
        // The intent supplies phonenumber as step one would. After the resend, sentCodes holds the
        // newer code for the number, so step three opens only if the resent code is accepted.
        ForgetTwoPassWordActivity two = Robolectric.buildActivity(ForgetTwoPassWordActivity.class,
                new Intent().putExtra("phonenumber", "13800138000")).setup().get();
        two.findViewById(R.id.forgettwo_sendyanzm).performClick();
        settle();
        type(two, R.id.forgettwo_yanzm, server.sentCodes.get("13800138000"));
        two.findViewById(R.id.forgettwo_next_button).performClick();
        settle();
        assertEquals(ForgetThreeActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordStepOneNeedsAMobileNumber() {
        ForgetOnePassWordActivity one = Robolectric.buildActivity(ForgetOnePassWordActivity.class).setup().get();
        // Seven digits are too few for a mobile number. The check runs before any request, so
        // calls stays empty.
        type(one, R.id.forgetone_phone, "1380013");
        one.findViewById(R.id.forgetone_next_button).performClick();
        assertEquals("请输入正确号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls.size());
    }

    @Test
    public void newPasswordMustBeTypedTwiceAlike() {
        // The mismatch toast appears on the click itself, with no settle, so the yzmcode extra is
        // never checked by the server here.
        Intent intent = new Intent().putExtra("phonenumber", "13800138000").putExtra("yzmcode", "k");
        ForgetThreeActivity three = Robolectric.buildActivity(ForgetThreeActivity.class, intent).setup().get();
        type(three, R.id.forgetthree_pwd, "new456");
        type(three, R.id.forgetthree_confirm, "new457");
        three.findViewById(R.id.forgetthree_next_button).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceButtonDialsTheShippedNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_kefu).performClick();
        // The dialog shows the number and uses the same text for the dial intent. ACTION_DIAL only
        // opens the dialer and does not place the call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000", ((TextView) dialog.findViewById(R.id.dialog_kefu_title)).getText().toString());
        dialog.findViewById(R.id.dialog_kefu_hujiao).performClick();
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void agreementOpensInTheWebScreen() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.registphone_xieyi).performClick();
        Intent toWeb = shadowOf(privacy).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, toWeb).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.titlebar_title)).getText().toString());
        // WebActivity takes its title and address from the intent extras, so the loaded URL must
        // equal the webview_url extra exactly.
        assertEquals(toWeb.getStringExtra("webview_url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        privacy.findViewById(R.id.registphone_yinsi).performClick();
        // The privacy link opens the same web screen, with webview_name set to the second title.
        assertEquals("隐私协议", shadowOf(privacy).getNextStartedActivity().getStringExtra("webview_name"));
    }

    /**
     * Builds a fresh login screen each time, checks consent, and settles before returning. The
     * caller then reads the toast or the started intent from the returned activity.
     */
    private LoginActivity passwordLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, account);
        type(login, R.id.login_pwd, password);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.login_login).performClick();
        settle();
        return login;
    }

    /**
     * setText changes the text directly without key events, so any TextWatcher still fires but key
     * listeners do not.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The search is depth-first and stops at the first click that returns true. A matching view
     * whose performClick returns false, because it has no click listener, does not stop the
     * search, and later matches are still tried.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
