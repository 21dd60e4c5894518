// Stand-in for the app's own back end, which is not reachable here: an in-memory HTTP server on
// 127.0.0.1 that answers the paths the app calls under /api-b2b-app/ with the app's JSON envelope,
// and serves the pictures the app uploads at the addresses it answered for them.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class StandIn {
    public static final String BASE = "/api-b2b-app/";

    /** One path's logic: returns the envelope's data, or throws Fail. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** An answer with a code other than 0. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A data value plus fields that the app reads beside data, at the envelope's top level. */
    public static class Beside {
        final Object data;
        final JsonObject fields;

        public Beside(Object data, JsonObject fields) {
            this.data = data;
            this.fields = fields;
        }
    }

    /** One request: the flat parameters the app sent and the customer its token names. */
    public class Req {
        public final String path;
        public final Map<String, String> params;

        Req(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The logged-in customer, or null when the request carries no known token. */
        public JsonObject customer() {
            String token = params.get("loginToken");
            return token == null ? null : tokens.get(token);
        }

        /** The logged-in customer, or a 401 answer that sends the app back to its login screen. */
        public JsonObject mustCustomer() {
            JsonObject c = customer();
            if (c == null) {
                throw new Fail(401, "请重新登录");
            }
            return c;
        }
    }

    public final JsonObject data;
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    /** The last code "sent" to each phone number. */
    public final Map<String, String> sentCodes = Collections.synchronizedMap(new HashMap<String, String>());
    final Map<String, JsonObject> tokens = Collections.synchronizedMap(new HashMap<String, JsonObject>());
    /** Sign-in tokens ("" for none) already offered the optional update. */
    final Set<String> updateOffered = Collections.synchronizedSet(new HashSet<String>());
    /** Uploaded pictures, by the path under BASE that serves them. */
    private final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<String, byte[]>());
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private HttpServer server;

    public StandIn() {
        try (InputStream in = StandIn.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        CatalogueRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        AuthRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        UpdateRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base address the app's setting takes. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE, this::serve);
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    /** Issues a token for the customer, as a login does. */
    public String login(JsonObject customer) {
        String token = Long.toHexString(random.nextLong());
        tokens.put(token, customer);
        return token;
    }

    /** Records a new 6-digit code for the phone, as an SMS would carry it. */
    public String sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        sentCodes.put(phone, code);
        return code;
    }

    /** Accepts only the last code sent to the phone, once. */
    public void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(sentCodes.get(phone))) {
            throw new Fail(500, "验证码错误");
        }
        sentCodes.remove(phone);
    }

    /** Keeps the Base64 picture the app uploaded and returns the address that serves it. */
    public String keep(String path, String base64) {
        files.put(path, Base64.getDecoder().decode(base64));
        return url() + path;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(BASE.length());
            calls.add(path);
            if (path.equals(UpdateRoutes.APK)) {
                UpdateRoutes.download(ex);
                return;
            }
            byte[] file = files.get(path);
            if (file != null) {
                String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            JsonObject answer = new JsonObject();
            try {
                Route route = routes.get(path);
                if (route == null) {
                    throw new Fail(404, "未知接口: " + path);
                }
                Req req = new Req(path, params(ex));
                Object result;
                synchronized (this) {
                    UpdateRoutes.checkVersion(this, req);
                    result = route.handle(req);
                }
                answer.addProperty("code", 0);
                answer.addProperty("msg", "成功");
                if (result instanceof Beside) {
                    for (Map.Entry<String, JsonElement> e : ((Beside) result).fields.entrySet()) {
                        answer.add(e.getKey(), e.getValue());
                    }
                    result = ((Beside) result).data;
                }
                answer.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
            } catch (Fail f) {
                answer.addProperty("code", f.code);
                answer.addProperty("msg", f.getMessage());
            } catch (Exception e) {
                answer.addProperty("code", 500);
                answer.addProperty("msg", "服务异常: " + e);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** put() sends a URL-encoded JSON object; post() and verssion() send a form. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        String body = buf.toString("UTF-8");
        Map<String, String> params = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            JsonObject json = JsonParser.parseString(URLDecoder.decode(body, "UTF-8")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        } else {
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : ((query == null ? "" : query + "&") + body).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }
}
