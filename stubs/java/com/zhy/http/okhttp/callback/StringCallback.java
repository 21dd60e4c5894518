// Stand-in for okhttputils' StringCallback: the response body as a string.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
