/*
 * Downloads an APK file over HTTP with OkHttpUtils, shows the percentage in a TextView while it
 * runs, and hands the finished file to AppUtils.installAPK. The listener is a plain completion
 * signal with no arguments. It fires on error, when progress reaches 100 percent, and again on
 * success.
 */
package com.telletra.business.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

public class DownAppUtils {

    private OnLoadAppListener onLoadAppListener;

    public void setOnLoadAppListener(OnLoadAppListener onLoadAppListener) {
        this.onLoadAppListener = onLoadAppListener;
    }

    public static void loadAppOnNet(final Context context, String url, final TextView jindu, final OnLoadAppListener onLoadAppListener) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "business.apk")
                {
                    @Override
                    public void inProgress(float progress) {
                        // Progress arrives as a fraction, so 0.456 becomes (int) 45.6 = 45 and the
                        // text reads 45%.
                        int percent = (int) (progress * 100);
                        jindu.setText(percent+"%");
                        if (percent == 100) {
                            onLoadAppListener.onLoadApp();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Errors are reported through the same onLoadApp call as success, and the
                        // exception is not passed on.
                        onLoadAppListener.onLoadApp();
                    }

                    @Override
                    public void onResponse(File response) {
                        // The listener fires before the install step starts.
                        onLoadAppListener.onLoadApp();
                        AppUtils.installAPK(context, response);
                    }

                });
    }

    public interface OnLoadAppListener {
        void onLoadApp();
    }
}
