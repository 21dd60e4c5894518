// Stand-in for okhttputils' FileCallBack: saves the body as destDir/destName, reporting progress 0..1.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallBack extends Callback<File> {
    private final String destDir;
    private final String destName;

    public FileCallBack(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    public abstract void inProgress(float progress);

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        long total = response.body().contentLength();
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, destName);
        byte[] buf = new byte[8192];
        long done = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    final float progress = done * 1f / total;
                    main.post(() -> inProgress(progress));
                }
            }
        }
        return file;
    }
}
