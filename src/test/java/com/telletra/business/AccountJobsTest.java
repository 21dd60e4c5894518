/*
 * Robolectric tests for the account screens, run against the server data from AppTestBase. A test
 * first edits server.data or customer() and signs in with signIn(0) where a user is needed. It
 * then builds the activity or hosts MineFragment, clicks views by id, and checks texts, toasts,
 * started intents and the server records that changed. settle() follows each step that reaches the
 * server, and the checks on its results come after it. server.route swaps one endpoint for a
 * handler that throws StandIn.Fail, which is how the failure paths are tested.
 */
package com.telletra.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletra.business.activity.ChangeOldPhoneActivity;
import com.telletra.business.activity.ChangePassWordActivity;
import com.telletra.business.activity.ChangePhoneActivity;
import com.telletra.business.activity.FilterTimeActivity;
import com.telletra.business.activity.ModifyActivity;
import com.telletra.business.activity.NoQualificationActivity;
import com.telletra.business.activity.QualificationManagerActivity;
import com.telletra.business.activity.SettingActivity;
import com.telletra.business.activity.UploadActivity;
import com.telletra.business.activity.WriteOffActivity;
import com.telletra.business.activity.YueActivity;
import com.telletra.business.fragment.MineFragment;
import com.telletra.business.utils.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens: settings, password, profile, bound phone, balance, qualifications. */
public class AccountJobsTest extends AppTestBase {

    /**
     * The generic return lets callers assign the view to any View subtype without a cast; a wrong
     * type fails with ClassCastException at the assignment.
     */
    private static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity takes the intent off the activity's queue, so each call sees the next
     * start; null means nothing else was started.
     */
    private static String nextStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The first customer record. Tests change it before the screen loads and read it afterwards to
     * see what a save stored.
     */
    private JsonObject customer() {
        return server.data.getAsJsonArray("customers").get(0).getAsJsonObject();
    }

    /**
     * Walks the settings rows in order. The write-off intent is taken off the queue before logout,
     * so nextStarted then sees only the login screen.
     */
    @Test
    public void settingsShowVersionClearCacheWriteOffAndLogOut() {
        signIn(0);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V1.0", ((TextView) view(a, R.id.setting_verssion_text)).getText().toString());
        view(a, R.id.setting_clean).performClick();
        assertEquals("清除成功!", ShadowToast.getTextOfLatestToast());
        view(a, R.id.setting_write_off).performClick();
        Intent writeOff = shadowOf(a).getNextStartedActivity();
        assertEquals(WriteOffActivity.class.getName(), writeOff.getComponent().getClassName());
        Activity w = Robolectric.buildActivity(WriteOffActivity.class, writeOff).setup().get();
        assertEquals("注销账户", ((TextView) view(w, R.id.titlebar_title)).getText().toString());
        // Logging out clears the signed-in state and starts LoginActivity.
        view(a, R.id.setting_button).performClick();
        assertFalse(UserManager.isLoggedIn());
        assertEquals("com.telletra.business.activity.LoginActivity", nextStarted(a));
    }

    /**
     * Tapping the title's right text opens the hotline dialog, and its call button starts an
     * intent whose data is the number as a tel: URI.
     */
    @Test
    public void writeOffGoesThroughTheHotline() {
        WriteOffActivity w = Robolectric.buildActivity(WriteOffActivity.class).setup().get();
        view(w, R.id.titlebar_right_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000", ((TextView) dialog.findViewById(R.id.dialog_kefu_title)).getText().toString());
        dialog.findViewById(R.id.dialog_kefu_hujiao).performClick();
        assertEquals("tel:400-000-0000", shadowOf(w).getNextStartedActivity().getData().toString());
    }

    /**
     * The first click, with the agreement box unchecked, starts nothing and shows a prompt toast;
     * after the box is ticked, the same click opens password change.
     */
    @Test
    public void settingsOpenPasswordChangeOnlyWithConsent() {
        signIn(0);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        view(a, R.id.setting_changepassword).performClick();
        assertNull(nextStarted(a));
        assertEquals("请仔细阅读用户协议和隐私协议，并钓选表示同意！", ShadowToast.getTextOfLatestToast());
        view(a, R.id.checkBox).performClick();
        view(a, R.id.setting_changepassword).performClick();
        assertEquals(ChangePassWordActivity.class.getName(), nextStarted(a));
    }

    /**
     * A correct old password and matching new ones reach the server. The customer record then
     * holds the new password, and the user is sent to log in again.
     */
    @Test
    public void changePasswordStoresTheNewOne() {
        signIn(0);
        ChangePassWordActivity a = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        assertEquals("yaodian01", ((TextView) view(a, R.id.changepassword_count)).getText().toString());
        type(a, R.id.changepassword_old, "abc123");
        type(a, R.id.changepassword_new, "xyz789");
        type(a, R.id.changepassword_confirm, "xyz789");
        view(a, R.id.titlebar_right_text).performClick();
        settle();
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("xyz789", customer().get("password").getAsString());
        assertEquals("com.telletra.business.activity.LoginActivity", nextStarted(a));
    }

    @Test
    public void changePasswordChecksItsFields() {
        signIn(0);
        ChangePassWordActivity a = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        // Each row holds the old, new and confirm values and the expected toast. Each row trips
        // only its first failing check: empty old, empty new, empty confirm, mismatch, fewer than
        // six characters, then digits only.
        String[][] cases = {
                {"", "abc456", "abc456", "请输入旧密码"},
                {"abc123", "", "", "请输入新密码"},
                {"abc123", "abc456", "", "请确认新密码"},
                {"abc123", "abc456", "abc457", "密码不一致"},
                {"abc123", "ab12", "ab12", "密码不能少于6位数"},
                {"abc123", "123456", "123456", "密码至少包含字母和数字两种"},
        };
        // The same screen is reused for every case, and each case types all three fields afresh.
        for (String[] c : cases) {
            type(a, R.id.changepassword_old, c[0]);
            type(a, R.id.changepassword_new, c[1]);
            type(a, R.id.changepassword_confirm, c[2]);
            view(a, R.id.titlebar_right_text).performClick();
            settle();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No case got through, so the stored password is unchanged and no screen was started.
        assertEquals("abc123", customer().get("password").getAsString());
        assertNull(nextStarted(a));
    }

    @Test
    public void profileEditSavesContactAndPickedArea() {
        customer().addProperty("auditStatus", 0);
        signIn(0);
        ModifyActivity a = Robolectric.buildActivity(ModifyActivity.class).setup().get();
        settle();
        assertEquals("康宁大药房", ((TextView) view(a, R.id.tv_company)).getText().toString());
        assertEquals("北京市/市辖区/东城区", ((TextView) view(a, R.id.tv_area)).getText().toString());
        assertEquals("李强 13900139000", ((TextView) view(a, R.id.tv_partner)).getText().toString());
        // The first click of btn_update turns on editing and shows the contact field; the second
        // click, further down, saves.
        view(a, R.id.btn_update).performClick();
        assertEquals(View.VISIBLE, view(a, R.id.ed_contacts).getVisibility());
        type(a, R.id.ed_contacts, "赵六");
        view(a, R.id.ll_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView provinces = findAll(picker.getWindow().getDecorView(), ListView.class);
        // findAll returns the first ListView in the picker. Picking position 1 and confirming sets
        // the area text and the area code that is saved below.
        provinces.performItemClick(null, 1, 1);
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("天津市/市辖区/和平区", ((TextView) view(a, R.id.tv_area)).getText().toString());
        view(a, R.id.btn_update).performClick();
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals("赵六", customer().get("linkName").getAsString());
        assertEquals("120101", customer().get("area").getAsString());
        assertEquals("天津市/市辖区/和平区", customer().get("areaToString").getAsString());
    }

    @Test
    public void profileNeedsAddressContactAndPhone() {
        signIn(0);
        ModifyActivity a = Robolectric.buildActivity(ModifyActivity.class).setup().get();
        settle();
        view(a, R.id.btn_update).performClick();
        String[] fields = {"单位地址不能为空", "联系人不能为空", "联系方式不能为空"};
        int[] ids = {R.id.ed_company_address, R.id.ed_contacts, R.id.ed_link_type};
        // Each pass blanks only field i and fills the other two, so the toast must name exactly
        // that field.
        for (int i = 0; i < ids.length; i++) {
            for (int id : ids) {
                type(a, id, id == ids[i] ? "" : "x");
            }
            view(a, R.id.btn_update).performClick();
            assertEquals(fields[i], ShadowToast.getTextOfLatestToast());
        }
        // The button still reads save, so the form stayed in edit mode, and the save endpoint was
        // never called.
        assertEquals("保存", ((TextView) view(a, R.id.btn_update)).getText().toString());
        assertFalse(server.calls.contains("mallCustomer/upInfoBasic"));
    }

    @Test
    public void profileSaveRefusedKeepsTheSaveButton() {
        signIn(0);
        // Every save now fails with a 500 and a message, and the screen shows that message as its
        // toast.
        server.route("mallCustomer/upInfoBasic", req -> {
            throw new StandIn.Fail(500, "保存失败");
        });
        ModifyActivity a = Robolectric.buildActivity(ModifyActivity.class).setup().get();
        settle();
        // The first click enters editing and the second submits.
        view(a, R.id.btn_update).performClick();
        view(a, R.id.btn_update).performClick();
        settle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertEquals("保存", ((TextView) view(a, R.id.btn_update)).getText().toString());
        assertFalse(a.isFinishing());
    }

    /**
     * Step one checks the SMS code sent to the bound phone and confirms a dialog. Step two gets a
     * code for the new phone, which then replaces the stored one.
     */
    @Test
    public void changeBoundPhoneInTwoSmsSteps() {
        signIn(0);
        ChangePhoneActivity one = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent().putExtra("phonenumber", "13800138000")).setup().get();
        view(one, R.id.codelogin_sendyanzm).performClick();
        settle();
        // server.sentCodes holds the code sent to each number; it is read here as the user would
        // read it from the SMS.
        type(one, R.id.codelogin_yanzm, server.sentCodes.get("13800138000"));
        view(one, R.id.codelogin_next_button).performClick();
        settle();
        // The positive button of the confirmation dialog moves on to step two.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(ChangeOldPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", next.getStringExtra("oldPhone"));

        // The second screen is started with the exact intent from step one, so it receives the
        // oldPhone extra.
        ChangeOldPhoneActivity two = Robolectric.buildActivity(ChangeOldPhoneActivity.class, next).setup().get();
        type(two, R.id.codelogin_new_phone, "13700137000");
        view(two, R.id.codelogin_sendyanzm).performClick();
        settle();
        type(two, R.id.codelogin_yanzm, server.sentCodes.get("13700137000"));
        view(two, R.id.codelogin_next_button).performClick();
        settle();
        assertEquals("13700137000", customer().get("phone").getAsString());
        assertEquals("com.telletra.business.MainActivity", nextStarted(two));
    }

    @Test
    public void balanceHistoryFollowsTheTimeFilter() {
        // An expense dated now, so the default this-month view lists just this one entry and a
        // 20.00 expense total.
        JsonObject today = new JsonObject();
        today.addProperty("customerId", 1);
        today.addProperty("incomeExpenses", 2);
        today.addProperty("price", "-20.00");
        today.addProperty("orderCode", "DD1");
        today.addProperty("orderId", "O1");
        today.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.data.getAsJsonArray("balanceEntries").add(today);
        signIn(0);
        YueActivity a = Robolectric.buildActivity(YueActivity.class).setup().get();
        settle();
        RecyclerView list = view(a, R.id.yue_recycleview);
        assertEquals("本月", ((TextView) view(a, R.id.yue_rili_text)).getText().toString());
        assertEquals("350.00", ((TextView) view(a, R.id.yue_yue)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("支出20.00元", ((TextView) view(a, R.id.yue_zhichu)).getText().toString());

        // The calendar row opens FilterTimeActivity. Its answers are then fed back with
        // receiveResult instead of driving that screen.
        view(a, R.id.yue_rili).performClick();
        Intent filter = shadowOf(a).getNextStartedActivity();
        assertEquals(FilterTimeActivity.class.getName(), filter.getComponent().getClassName());
        // Result code 293 carries an explicit start and end. The label joins them, and the three
        // entries in that range total 530.00 income.
        shadowOf(a).receiveResult(filter, 293, new Intent().putExtra("starttime", "2026-01-01").putExtra("endtime", "2026-01-31"));
        settle();
        assertEquals("2026-01-01至2026-01-31", ((TextView) view(a, R.id.yue_rili_text)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("收入530.00元", ((TextView) view(a, R.id.yue_shouru)).getText().toString());

        // A range with no entries hides the list and shows the empty view.
        shadowOf(a).receiveResult(filter, 293, new Intent().putExtra("starttime", "2025-01-01").putExtra("endtime", "2025-01-31"));
        settle();
        assertEquals(View.VISIBLE, view(a, R.id.shoppingcar_kongbai).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // Code 294 clears the filter: the label returns to its plain text and all four entries
        // show.
        shadowOf(a).receiveResult(filter, 294, new Intent());
        settle();
        assertEquals("时间", ((TextView) view(a, R.id.yue_rili_text)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void balanceLoadMoreAsksAgainForThePageThatFailed() {
        // Twenty more entries are added before the first load. The failing route goes in only
        // after that load, so only the two load-more calls fail.
        for (int i = 0; i < 20; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("customerId", 1);
            row.addProperty("price", "1.00");
            row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.data.getAsJsonArray("balanceEntries").add(row);
        }
        signIn(0);
        YueActivity a = Robolectric.buildActivity(YueActivity.class).setup().get();
        settle();
        List<String> pages = new ArrayList<>();
        // The page parameter of each call is recorded before the call fails.
        server.route("mallCustomer/balanceList", req -> {
            pages.add(req.param("page"));
            throw new StandIn.Fail(500, "服务繁忙");
        });
        a.onLoadMore();
        settle();
        a.onLoadMore();
        settle();
        // The page after a failure is asked for again, not skipped.
        assertEquals(pages.get(0), pages.get(1));
    }

    @Test
    public void filterTimeAnswersPresetRangeOrClear() {
        FilterTimeActivity a = Robolectric.buildActivity(FilterTimeActivity.class).setup().get();
        // The week button answers at once with code 292 and time type 7.
        view(a, R.id.filtertime_week).performClick();
        assertEquals(292, shadowOf(a).getResultCode());
        assertEquals("7", shadowOf(a).getResultIntent().getStringExtra("timetype"));

        a = Robolectric.buildActivity(FilterTimeActivity.class).setup().get();
        // With no dates chosen, the confirm button keeps the screen open; once both dates are
        // filled, it answers 293 with the range.
        view(a, R.id.filtertime_sure).performClick();
        assertFalse(a.isFinishing());
        ((TextView) view(a, R.id.filtertime_start)).setText("2026-01-01");
        ((TextView) view(a, R.id.filtertime_end)).setText("2026-01-31");
        view(a, R.id.filtertime_sure).performClick();
        assertEquals(293, shadowOf(a).getResultCode());
        assertEquals("2026-01-31", shadowOf(a).getResultIntent().getStringExtra("endtime"));

        // Clearing answers 294 with no range.
        a = Robolectric.buildActivity(FilterTimeActivity.class).setup().get();
        view(a, R.id.filtertime_clean).performClick();
        assertEquals(294, shadowOf(a).getResultCode());
    }

    /**
     * An audited customer sees the audited label and two certificates; changing them opens
     * NoQualificationActivity with state 1.
     */
    @Test
    public void qualificationStatusListsCertificates() {
        signIn(0);
        QualificationManagerActivity a = Robolectric.buildActivity(QualificationManagerActivity.class).setup().get();
        settle();
        assertEquals("已认证", ((TextView) view(a, R.id.qualification_status_text)).getText().toString());
        assertEquals(2, ((RecyclerView) view(a, R.id.qualification_recycleview)).getAdapter().getItemCount());
        view(a, R.id.titlebar_right_text).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NoQualificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("state"));
    }

    @Test
    public void recycledCertificateRowWithoutExplanationShowsTheDefaultLabel() {
        // Only the second certificate loses its explanation.
        server.data.getAsJsonObject("certificates").getAsJsonArray("1").get(1).getAsJsonObject().remove("certificateCodeExplanation");
        signIn(0);
        QualificationManagerActivity a = Robolectric.buildActivity(QualificationManagerActivity.class).setup().get();
        settle();
        RecyclerView list = view(a, R.id.qualification_recycleview);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding row 0 and then row 1 into the same holder checks that a reused holder falls back
        // to the default label instead of keeping row 0's label.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("证件号码：", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Audit status 3 blocks changes: the toast explains why and nothing starts.
     */
    @Test
    public void qualificationUnderReviewCannotBeChanged() {
        customer().addProperty("auditStatus", 3);
        signIn(0);
        QualificationManagerActivity a = Robolectric.buildActivity(QualificationManagerActivity.class).setup().get();
        settle();
        view(a, R.id.titlebar_right_text).performClick();
        assertEquals("你的资料正在审核中，不可进行变更！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
    }

    /**
     * Full submission: switch the customer type, upload the first certificate for that type, then
     * submit.
     */
    @Test
    public void submitQualificationsForTheTypeOfTheSavedCertificates() {
        customer().addProperty("auditStatus", 0);
        signIn(0);
        ActivityController<NoQualificationActivity> c = Robolectric.buildActivity(NoQualificationActivity.class,
                new Intent().putExtra("state", "0")).setup();
        NoQualificationActivity a = c.get();
        settle();
        RecyclerView list = view(a, R.id.rv_main);
        assertEquals("零售药店", ((TextView) view(a, R.id.tv_type)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        // Choosing the second type reloads the certificate list for it, giving two rows instead of
        // three.
        view(a, R.id.rl_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        findAll(picker.getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        clickText(picker.getWindow().getDecorView(), "确定");
        settle();
        assertEquals("诊所", ((TextView) view(a, R.id.tv_type)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        // The upload screen is given the picked type's id, 2.
        Intent upload = openCertificate(list);
        assertEquals("2", upload.getStringExtra("customerTypeId"));
        UploadActivity u = Robolectric.buildActivity(UploadActivity.class, upload).setup().get();
        type(u, R.id.ed_number, "PDY11010100001");
        ((TextView) view(u, R.id.tv_end)).setText("2030-12-31");
        // The image button opens a chooser dialog. Clicking its x view starts an activity, and the
        // result handed back carries a 40x40 bitmap in the data extra.
        view(u, R.id.img_certificates).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.x).performClick();
        shadowOf(u).receiveResult(shadowOf(u).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        settle();
        // Saving the certificate finishes the upload screen.
        view(u, R.id.titlebar_right_text).performClick();
        settle();
        assertTrue(u.isFinishing());
        // Pausing and resuming the host reloads its list, which now marks the certificate as
        // uploaded.
        c.pause().resume();
        settle();
        assertEquals("已上传", ((TextView) row(list, 0).findViewById(R.id.tv_upload)).getText().toString());

        // Submitting sets the audit status to 3 and the type name on the server, then returns to
        // MainActivity.
        view(a, R.id.btn_keep).performClick();
        settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, customer().get("auditStatus").getAsInt());
        assertEquals("诊所", customer().get("customerTypeName").getAsString());
        assertEquals("com.telletra.business.MainActivity", nextStarted(a));
    }

    /**
     * With the type list failing to load, confirming the picker leaves the saved type in place.
     */
    @Test
    public void typePickerConfirmedWithNoTypesLoadedKeepsTheType() {
        signIn(0);
        server.route("mallCustomer/getCustomerType", req -> {
            throw new StandIn.Fail(500, "服务繁忙");
        });
        NoQualificationActivity a = Robolectric.buildActivity(NoQualificationActivity.class,
                new Intent().putExtra("state", "0")).setup().get();
        settle();
        view(a, R.id.rl_type).performClick();
        // Confirm is clicked without any item chosen.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle();
        assertEquals("零售药店", ((TextView) view(a, R.id.tv_type)).getText().toString());
    }

    /**
     * Editing a saved certificate changes its number and start date, and its stored images stay as
     * they were.
     */
    @Test
    public void uploadSavesTheEditedCertificateAndKeepsItsImages() {
        signIn(0);
        NoQualificationActivity a = Robolectric.buildActivity(NoQualificationActivity.class,
                new Intent().putExtra("state", "1")).setup().get();
        settle();
        UploadActivity u = Robolectric.buildActivity(UploadActivity.class,
                openCertificate((RecyclerView) view(a, R.id.rv_main))).setup().get();
        // results reaching a screen recreated while the camera or album was open are let go
        u.onRequestPermissionsResult(104, new String[0], new int[0]);
        shadowOf(u).callOnActivityResult(102, Activity.RESULT_OK, new Intent());
        // The fields open filled from the saved certificate.
        assertEquals("91110101MA00000001", ((TextView) view(u, R.id.ed_number)).getText().toString());
        assertEquals("2028-01-01", ((TextView) view(u, R.id.tv_end)).getText().toString());
        type(u, R.id.ed_number, "91110101MA00000002");
        view(u, R.id.tv_start).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 is saved as month 03.
        date.updateDate(2025, 2, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        view(u, R.id.check_time).performClick();
        view(u, R.id.titlebar_right_text).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new QualificationManagerActivity reads the saved data back; row 1 is the edited
        // certificate.
        QualificationManagerActivity q = Robolectric.buildActivity(QualificationManagerActivity.class).setup().get();
        settle();
        View saved = row((RecyclerView) view(q, R.id.qualification_recycleview), 1);
        assertEquals("91110101MA00000002", ((TextView) saved.findViewById(R.id.inflate_qualification_number)).getText().toString());
        assertEquals("2025-03-09", ((TextView) saved.findViewById(R.id.inflate_qualification_time1)).getText().toString());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.tv_state).getVisibility());
        // The img field still lists both images, each with its label, unchanged by the save.
        assertEquals("http://img.invalid/yyzz.jpg原件,http://img.invalid/yyzz2.jpg复印件",
                server.data.getAsJsonObject("certificates").getAsJsonArray("1").get(1).getAsJsonObject().get("img").getAsString());
    }

    /** Clicks the first certificate of NoQualificationActivity's list and returns the UploadActivity it starts. */
    private static Intent openCertificate(RecyclerView list) {
        row(list, 0).performClick();
        // The list's context is cast to the activity, which is the one that started the upload
        // screen.
        Intent upload = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        return upload;
    }

    /** Lays the list out and returns its row at the position. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView has no bound holders, and
        // findViewHolderForAdapterPosition returns null. The 1000x2000 box holds the rows these
        // tests read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private MineFragment mine(ActivityController<FragmentActivity> host) {
        MineFragment f = new MineFragment();
        // commitNow builds the fragment's view before it returns, so getView is not null for the
        // caller.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return f;
    }

    @Test
    public void dashboardShowsProfileBalanceAndOrderBadges() {
        // Seeds one order with status 1 and one with status 2 for this customer.
        JsonArray orders = new JsonArray();
        for (int status = 1; status <= 2; status++) {
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "O" + status);
            order.addProperty("customerId", 1);
            order.addProperty("status", status);
            orders.add(order);
        }
        server.data.add("orders", orders);
        signIn(0);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        View v = mine(host).getView();
        assertEquals("康宁大药房", ((TextView) v.findViewById(R.id.mine_user_name)).getText().toString());
        assertEquals("已认证", ((TextView) v.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("350.00", ((TextView) v.findViewById(R.id.mine_yue)).getText().toString());
        assertEquals("责任业务员(李强)：", ((TextView) v.findViewById(R.id.mine_user_linkman)).getText().toString());
        assertEquals("2", ((TextView) v.findViewById(R.id.mine_daifukuan_text)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.mine_finish_text).getVisibility());
        // An audited customer gets no reminder dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        v.findViewById(R.id.mine_guanli).performClick();
        assertEquals(QualificationManagerActivity.class.getName(), nextStarted(host.get()));
    }

    @Test
    public void dashboardRemindsAnUnauditedCustomerOnceADay() {
        customer().addProperty("auditStatus", 0);
        signIn(0);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        View v = mine(host).getView();
        assertEquals("未认证", ((TextView) v.findViewById(R.id.tv_state)).getText().toString());
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        reminder.findViewById(R.id.rl_sure).performClick();
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(NoQualificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("state"));
        // Resuming must not open a second reminder, so the latest dialog is still the same object.
        host.pause().resume();
        settle();
        assertTrue(reminder == ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The first view of the type in the tree. */
    private static <T extends View> T findAll(View root, Class<T> type) {
        // Searches depth-first, root first, with children in index order; returns the first match
        // or null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findAll(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; it clicks that view and
     * returns the result of performClick.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // A match whose click returns false, because it has no click listener, does not
                // stop the search; the siblings after it are still tried.
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
