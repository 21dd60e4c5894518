/*
 * Robolectric tests of the app's start path: consent, the splash routing, push registration and
 * the update offer. Each test builds activities with Robolectric and checks what they start,
 * toast, log or show. They use server, signIn and settle from AppTestBase. Before a request, the
 * tests edit server.data to shape the back end's answer, and they call settle before reading
 * dialogs or started activities. A version object with versionNum 2 is expected to bring an update
 * dialog. headlines counts the items on the headlines screen, where 0 means the list got no
 * adapter.
 */
package com.telletra.business;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.telletra.business.activity.LoginActivity;
import com.telletra.business.activity.PrivacyActivity;
import com.telletra.business.activity.SplathActivity;
import com.telletra.business.activity.YaoToutiaoActivity;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.service.MyReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consent screen, the start through SplathActivity, push messages and the app update. */
public class StartJobsTest extends AppTestBase {

    @Test
    public void consentNeedsTheTickThenGoesThroughSplathToLogin() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // With the box still unticked, agree must only show the exact toast and start no activity.
        privacy.findViewById(R.id.agree).performClick();
        assertEquals("请仔细阅读用户协议和隐私协议，并钓选表示同意！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(privacy).getNextStartedActivity());

        ((CheckBox) privacy.findViewById(R.id.checkBox)).setChecked(true);
        privacy.findViewById(R.id.agree).performClick();
        Intent splath = shadowOf(privacy).getNextStartedActivity();
        assertEquals(SplathActivity.class.getName(), splath.getComponent().getClassName());
        // SplathActivity is built from the intent the consent screen sent. No user is signed in
        // here, so it must go on to LoginActivity.
        SplathActivity next = Robolectric.buildActivity(SplathActivity.class, splath).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splathOpensMainWhenAUserIsStored() {
        // Storing a user with signIn(0) is the only step added to the previous path, and it must
        // send SplathActivity to MainActivity instead.
        signIn(0);
        SplathActivity splath = Robolectric.buildActivity(SplathActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splath).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushBroadcastReachesMyReceiver() {
        // The intent uses JPush's registration action and extra key. It is limited to the app's
        // package, so only the app's own receivers get it.
        Intent registration = new Intent("cn.jpush.android.intent.REGISTRATION")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-42");
        RuntimeEnvironment.getApplication().sendBroadcast(registration);
        // Broadcasts are delivered on the main looper, so the looper is idled before the
        // registration and the log are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(registration));
        boolean logged = false;
        // ShadowLog only holds lines written through android.util.Log, as the Logger stub does.
        // Any line under the tag that contains the id counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JIGUANG-Example")) {
            logged |= item.msg.contains("接收Registration Id : reg-42");
        }
        assertTrue(logged);
    }

    @Test
    public void code101OffersTheUpdateThenDownloadsAndInstallsIt() {
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        server.data.getAsJsonObject("version").addProperty("versionNum", 2);
        server.data.getAsJsonObject("version").addProperty("remark", "修复已知问题");
        // The request has no parameters and a null callback, so any dialog that appears must come
        // from OkHttps's own handling of the answer.
        new OkHttps().put("login/findUser", new HashMap<String, String>(), null);
        settle();
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("修复已知问题", shadowOf(offer).getMessage().toString());

        // The positive button downloads the file. The install intent must open business.apk as a
        // content URI, not a file one, with read permission granted to the installer.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue(install.getData().getPath().endsWith("business.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void code101AnswersOfferOneUpdateAtATime() {
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        server.data.getAsJsonObject("version").addProperty("versionNum", 2);
        server.data.getAsJsonObject("version").addProperty("isCompel", "1");
        // Three identical answers arrive before settle. Exactly one dialog must be shown, so a new
        // offer may not open while another is pending.
        for (int i = 0; i < 3; i++) {
            new OkHttps().put("login/findUser", new HashMap<String, String>(), null);
        }
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anOptionalUpdateIsOfferedOnceThenTheScreensLoadACompulsoryOneAlways() {
        server.data.getAsJsonObject("version").addProperty("versionNum", 2);
        // 0 items means the screen did not load its list while the optional offer was up.
        assertEquals(0, headlines());
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Once the optional offer is declined, a new screen must load its 3 items without offering
        // the update again.
        assertEquals(3, headlines());

        server.data.getAsJsonObject("version").addProperty("isCompel", "1");
        assertEquals(0, headlines());
        // A compulsory update must show a new dialog each time, not leave the declined one as the
        // latest.
        assertNotSame(offer, ShadowAlertDialog.getLatestDialog());
    }

    private int headlines() {
        YaoToutiaoActivity a = Robolectric.buildActivity(YaoToutiaoActivity.class).setup().get();
        settle();
        RecyclerView.Adapter<?> list = ((RecyclerView) a.findViewById(R.id.yaotoutiao_recycleview)).getAdapter();
        // A RecyclerView with no adapter yet counts as 0 items instead of throwing.
        return list == null ? 0 : list.getItemCount();
    }
}
