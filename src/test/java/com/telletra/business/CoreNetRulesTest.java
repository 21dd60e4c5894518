/*
 * Checks how OkHttps turns server answers into OnNetCallBack calls, by recording each call into a
 * shared list and comparing that list's text form at the end. The server's routes throw
 * StandIn.Fail with a code to make a 500 or 401 answer. A port that is opened and then closed
 * again gives a transport failure. Each test sends its requests, calls settle(), and only then
 * asserts on toasts, login state, started activities and the recorded calls.
 */
package com.telletra.business;

import android.content.Intent;

import com.telletra.business.activity.LoginActivity;
import com.telletra.business.activity.PrivacyActivity;
import com.telletra.business.internet.AppManager;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How OkHttps.put treats the envelope's code: 500 fails with the server's msg, 401 sends the user to login; and that
 * every request method reports a transport failure through error.
 */
public class CoreNetRulesTest extends AppTestBase {
    /**
     * Calls in the order they arrived. Tests compare its toString, so "[failed x]" means exactly
     * one failed call with message x, and "[]" means no callback ran.
     */
    private final List<String> seen = new ArrayList<>();

    /**
     * One callback serves every request in a test. error records no message, so the transport test
     * compares only how many errors arrived.
     */
    private final OkHttps.OnNetCallBack callBack = new OkHttps.OnNetCallBack() {
        @Override
        public void succeed(String result) {
            seen.add("succeed");
        }

        @Override
        public void failed(String msg) {
            seen.add("failed " + msg);
        }

        @Override
        public void gologin() {
            seen.add("gologin");
        }

        @Override
        public void error(String errorMsg) {
            seen.add("error");
        }
    };

    @Test
    public void code500ShowsTheServerMessageAndFails() {
        signIn(0);
        server.route("shoppingTrolley/count", req -> {
            // The message depends on whether the request carries a customer, so seeing the second
            // message proves that signIn(0) put the customer on the put request.
            throw new StandIn.Fail(500, req.customer() == null ? "无令牌" : "库存不足");
        });
        new OkHttps().put("shoppingTrolley/count", new HashMap<String, String>(), callBack);
        settle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // failed receives the same msg that was toasted, and succeed never runs for a 500.
        assertEquals("[failed 库存不足]", seen.toString());
    }

    @Test
    public void code401ClearsTheUserAndOpensLogin() {
        signIn(0);
        // Built so that a screen is in the AppManager stack when the 401 arrives, which lets the
        // last assertion check that the stack was not cleared.
        PrivacyActivity shown = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        server.route("shoppingTrolley/count", req -> {
            throw new StandIn.Fail(401, "请重新登录");
        });
        new OkHttps().put("shoppingTrolley/count", new HashMap<String, String>(), callBack);
        settle();
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLoggedIn());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // On 401 none of the four callbacks runs; the toast, logout and login screen are the only
        // effects.
        assertEquals("[]", seen.toString());
        // the screen that was shown is still tracked
        assertTrue(AppManager.getAppManager().getStack().contains(shown));
    }

    @Test
    public void aClosedPortReachesTheCallbacksErrorFromEveryRequestMethod() throws Exception {
        // Port 0 lets the system choose a free port. Closing the socket right away leaves a port
        // where nothing listens, so every connection is refused.
        ServerSocket socket = new ServerSocket(0);
        String closed = "http://127.0.0.1:" + socket.getLocalPort() + "/api-b2b-app/";
        socket.close();
        // Points the base address at the closed port. The get call that takes a map is given the
        // full URL instead, so both forms of address are covered.
        System.setProperty("business.server", closed);
        OkHttps http = new OkHttps();
        http.post("shoppingTrolley/count", new HashMap<String, String>(), callBack);
        http.get(closed + "shoppingTrolley/count", new HashMap<String, String>(), callBack);
        http.get("shoppingTrolley/count", callBack);
        http.puts("shoppingTrolley/count", new HashMap<String, Object>(), callBack);
        // A null file still ends in error rather than in an exception thrown to the test.
        http.upload("file/uploadToRedis", null, new HashMap<String, String>(), callBack);
        settle();
        // Five requests give five errors. A failed or gologin entry here would mean the transport
        // failure was handled as if the server had answered.
        assertEquals("[error, error, error, error, error]", seen.toString());
    }
}
