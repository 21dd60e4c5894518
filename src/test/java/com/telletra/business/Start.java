/*
 * Runs a single Robolectric test from a plain main method, so the app can be started without a
 * test tool. main hands the nested Launch class to JUnitCore, prints each failure's stack trace
 * and exits with status 0 or 1. Launch starts a StandIn server and stores the address its start
 * returns in the business.server system property. It then builds the first launcher activity found
 * for the app's package and walks its view tree depth first, printing visible text.
 */
package com.telletra.business;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/**
 * The start: launches the manifest's launcher activity (with AppAplication) under Robolectric,
 * against the back-end stand-in on 127.0.0.1, and prints the texts the screen shows.
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            StandIn server = new StandIn();
            // The property is set before the activity is built, so anything that reads
            // business.server during setup already sees the StandIn address.
            System.setProperty("business.server", server.start());
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // get(0) takes the first match and throws IndexOutOfBoundsException if the package
            // declares no launcher activity.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            // setup() runs create, start and resume, so texts filled in by those callbacks are
            // printed too.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            server.stop();
        }

        private static void print(View view) {
            // A view that is not VISIBLE is skipped with all of its children, because a hidden
            // parent hides them on screen as well.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Buttons and EditTexts are TextViews too, so their texts print. Empty texts are left
            // out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
