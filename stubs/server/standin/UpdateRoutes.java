// Stand-in for the back end's app-update service: the version check behind code 101, the version
// info that OkHttps.verssion() asks for, and the installer download.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

class UpdateRoutes {
    static final String VERSION = "appVersion/getNewVersion";
    static final String APK = "appVersion/business.apk";

    static void register(final StandIn s) {
        s.route(VERSION, req -> {
            JsonObject version = s.data.getAsJsonObject("version").deepCopy();
            version.addProperty("androidApkUrl", s.url() + APK);
            return version;
        });
    }

    /**
     * A request from an app older than the data's version is answered with code 101: always for a
     * compulsory update, once per sign-in token (once in all without one) for an optional one.
     */
    static void checkVersion(StandIn s, StandIn.Req req) {
        String num = req.param("versionNum");
        JsonObject version = s.data.getAsJsonObject("version");
        if (num != null && !VERSION.equals(req.path) && Integer.parseInt(num) < version.get("versionNum").getAsInt()
                && ("1".equals(version.get("isCompel").getAsString()) || s.updateOffered.add(CatalogueRoutes.str(req.param("loginToken"))))) {
            throw new StandIn.Fail(101, "发现新版本");
        }
    }

    /**
     * Unlike the real back end's installer, this file is 64 KiB of zero bytes after the two bytes
     * "PK", so it cannot be installed as an Android package.
     */
    static void download(HttpExchange ex) throws IOException {
        byte[] apk = new byte[64 * 1024];
        System.arraycopy("PK".getBytes(StandardCharsets.US_ASCII), 0, apk, 0, 2);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, apk.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(apk);
        }
    }
}
