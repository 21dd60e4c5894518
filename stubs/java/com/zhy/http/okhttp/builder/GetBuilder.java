// Stand-in for okhttputils' GET builder: params go into the query string.
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.HttpUrl;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        HttpUrl.Builder u = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            u.addQueryParameter(p.getKey(), p.getValue());
        }
        return new RequestCall(request(u.build().toString()).get().build());
    }
}
