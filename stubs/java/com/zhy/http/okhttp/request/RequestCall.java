// Stand-in for okhttputils' RequestCall: runs the request on OkHttp's threads, answers on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    static {
        // One request at a time, answered in the order sent.
        CLIENT.getDispatcher().setMaxRequestsPerHost(1);
    }
    private final Request request;
    private long connTimeOut, readTimeOut, writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        OkHttpClient client = CLIENT;
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            client = CLIENT.clone();
            if (connTimeOut > 0) client.setConnectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) client.setReadTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) client.setWriteTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(final Request req, final IOException e) {
                main.post(() -> callback.onError(req, e));
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response);
                    main.post(() -> callback.onResponse(result));
                } catch (final Exception e) {
                    main.post(() -> callback.onError(request, e));
                }
            }
        });
    }
}
