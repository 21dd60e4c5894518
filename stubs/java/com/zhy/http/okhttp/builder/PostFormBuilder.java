// Stand-in for okhttputils' POST form builder: url-encoded form, or multipart once files are added.
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p.getValue() != null) form.add(p.getKey(), p.getValue());
            }
            body = form.build();
        } else {
            MultipartBuilder multi = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p.getValue() != null) multi.addFormDataPart(p.getKey(), p.getValue());
            }
            for (Object[] f : files) {
                // This stub sends every file part as application/octet-stream, unlike okhttputils,
                // which guesses each file's type from its file name.
                multi.addFormDataPart((String) f[0], (String) f[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
            }
            body = multi.build();
        }
        return new RequestCall(request(url).post(body).build());
    }
}
