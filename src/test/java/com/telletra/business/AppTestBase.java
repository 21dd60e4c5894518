package com.telletra.business;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telletra.business.bean.LoginUserBean;
import com.telletra.business.internet.AppAplication;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.telletra.business.utils.UserManager;
import com.zhy.http.okhttp.request.RequestCall;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import standin.StandIn;

import static org.robolectric.Shadows.shadowOf;

/** Starts the back-end stand-in for each test and points the app's server setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StandIn server;

    @Before
    public void startServer() throws Exception {
        server = new StandIn();
        // Set before any activity is built, so the app sends its requests to this server.
        System.setProperty("business.server", server.start());
        // UserManager is static and outlives a test. Clearing it keeps one test's login out of the
        // next.
        UserManager.setUser(null);
    }

    @After
    public void stopServer() {
        server.stop();
        // each test starts its own AppAplication: the ended one leaves the shared bus
        EventBus.getDefault().unregister(AppAplication.getInstance());
    }

    /** Runs the main looper until the app's requests, and the ones their answers start, are answered. */
    protected void settle() {
        // Capped at 15 seconds, so a request that never ends shows up as a failed assertion
        // instead of a hang.
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Lets the HTTP threads make progress between turns of the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while ((requestsInFlight() > 0 || !shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end);
    }

    private static int requestsInFlight() {
        try {
            // Reads the private static CLIENT of RequestCall. The lookup throws if that field is
            // renamed.
            Field client = RequestCall.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).getDispatcher();
            // Queued calls count too, so a burst of requests is not taken as finished.
            return dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in the data file's customer at the index, as a password login would. */
    protected JsonObject signIn(int index) {
        JsonObject customer = server.data.getAsJsonArray("customers").get(index).getAsJsonObject();
        JsonObject user = new JsonObject();
        // The token comes from the server, so requests made after this are accepted as this
        // customer's.
        user.addProperty("token", server.login(customer));
        user.add("customer", customer);
        // Gson builds a separate bean, so later edits to the customer object do not reach the
        // signed-in user.
        UserManager.setUser(new Gson().fromJson(user, LoginUserBean.class));
        return customer;
    }
}
