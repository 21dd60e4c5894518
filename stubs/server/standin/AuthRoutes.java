// Stand-in routes of the sign-in screens: login/* (store lookup, password and SMS sign-in,
// registration in two steps, password recovery).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static standin.CatalogueRoutes.str;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(StandIn s) {
        // phone -> the one-time key login/findPwd hands out for login/resetPwd
        final Map<String, String> resetKeys = Collections.synchronizedMap(new HashMap<String, String>());

        s.route("login/findUser", req -> {
            JsonArray stores = new JsonArray();
            for (JsonElement e : customers(s)) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "phone").equals(req.param("phone")) && c.has("companyName")) {
                    JsonObject store = new JsonObject();
                    store.add("companyName", c.get("companyName"));
                    store.add("loginName", c.get("loginName"));
                    stores.add(store);
                }
            }
            return stores;
        });

        s.route("login/pwlogin", req -> {
            String account = req.param("loginName");
            for (JsonElement e : customers(s)) {
                JsonObject c = e.getAsJsonObject();
                if (account != null && (account.equals(str(c, "loginName")) || account.equals(str(c, "phone")))) {
                    if (!str(c, "password").equals(req.param("password"))) {
                        throw new StandIn.Fail(500, "账号或密码错误");
                    }
                    return signedIn(s, c);
                }
            }
            throw new StandIn.Fail(500, "账号或密码错误");
        });

        s.route("login/smsCodeLogin", req -> {
            byPhone(s, req.param("phone"));
            s.sendCode(req.param("phone"));
            return null;
        });

        s.route("login/smslogin", req -> {
            JsonObject c = byPhone(s, req.param("phone"));
            s.checkCode(req.param("phone"), req.param("smsCode"));
            return signedIn(s, c);
        });

        s.route("login/smsCodeRegister", req -> {
            if (find(s, req.param("phone")) != null) {
                throw new StandIn.Fail(500, "该手机号已注册");
            }
            s.sendCode(req.param("phone"));
            return null;
        });

        s.route("login/checkInvitedCode", req -> {
            for (JsonElement e : array(s, "invitedCodes")) {
                if (e.getAsString().equals(req.param("invitedCode"))) {
                    return true;
                }
            }
            return false;
        });

        s.route("login/register", req -> {
            String phone = req.param("phone");
            if (find(s, phone) != null) {
                throw new StandIn.Fail(500, "该手机号已注册");
            }
            s.checkCode(phone, req.param("smsCode"));
            int id = 0;
            for (JsonElement e : customers(s)) {
                id = Math.max(id, e.getAsJsonObject().get("customerId").getAsInt());
            }
            JsonObject c = new JsonObject();
            c.addProperty("customerId", id + 1);
            c.addProperty("loginName", phone);
            c.addProperty("phone", phone);
            c.addProperty("password", req.param("password"));
            c.addProperty("invitedCode", req.param("invitedCode"));
            c.addProperty("auditStatus", 0);
            c.addProperty("balance", "0.00");
            customers(s).add(c);
            return String.valueOf(id + 1);
        });

        s.route("login/registerTwo", req -> {
            JsonObject c = null;
            for (JsonElement e : customers(s)) {
                if (e.getAsJsonObject().get("customerId").getAsString().equals(req.param("customerId"))) {
                    c = e.getAsJsonObject();
                }
            }
            if (c == null) {
                throw new StandIn.Fail(500, "请先完成手机注册");
            }
            c.addProperty("companyName", req.param("companyName"));
            c.addProperty("companyAddress", req.param("companyAddress"));
            c.addProperty("linkName", req.param("linkName"));
            c.addProperty("area", req.param("area"));
            c.addProperty("areaToString", AccountRoutes.areaName(req.param("area")));
            // RegistInfoBean reads the login name beside code and msg
            JsonObject answer = new JsonObject();
            answer.add("loginName", c.get("loginName"));
            return new StandIn.Beside(answer, answer);
        });

        s.route("login/findPwd", req -> {
            byPhone(s, req.param("phone"));
            s.checkCode(req.param("phone"), req.param("smsCode"));
            String key = UUID.randomUUID().toString();
            resetKeys.put(req.param("phone"), key);
            return key;
        });

        s.route("login/resetPwd", req -> {
            String phone = req.param("phone");
            if (phone == null || req.param("code") == null || !req.param("code").equals(resetKeys.remove(phone))) {
                throw new StandIn.Fail(500, "验证已失效，请重新获取验证码");
            }
            for (JsonElement e : customers(s)) {
                if (phone.equals(str(e.getAsJsonObject(), "phone"))) {
                    e.getAsJsonObject().addProperty("password", req.param("password"));
                }
            }
            return null;
        });
    }

    /** The sign-in answer LoginUserBean reads beside code and msg: a new token and the customer. */
    private static StandIn.Beside signedIn(StandIn s, JsonObject c) {
        JsonObject customer = c.deepCopy();
        customer.remove("password");
        JsonObject user = new JsonObject();
        user.addProperty("token", s.login(c));
        user.add("customer", customer);
        return new StandIn.Beside(user, user);
    }

    private static JsonObject byPhone(StandIn s, String phone) {
        JsonObject c = find(s, phone);
        if (c == null) {
            throw new StandIn.Fail(500, "该手机号未注册");
        }
        return c;
    }

    private static JsonObject find(StandIn s, String phone) {
        for (JsonElement e : customers(s)) {
            if (str(e.getAsJsonObject(), "phone").equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray customers(StandIn s) {
        return array(s, "customers");
    }

    private static JsonArray array(StandIn s, String key) {
        return s.data.has(key) ? s.data.getAsJsonArray(key) : new JsonArray();
    }
}
