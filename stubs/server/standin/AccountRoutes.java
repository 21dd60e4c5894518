// Stand-in routes of the account screens: mallCustomer/* (profile, password, bound phone, balance
// history, qualifications and their certificates) and order/orderCount.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static standin.CatalogueRoutes.str;

final class AccountRoutes {
    private static final int PAGE_SIZE = 20;

    private AccountRoutes() {
    }

    static void register(StandIn s) {
        // customers whose current phone passed step one of the phone change
        final Set<String> phoneChecked = Collections.synchronizedSet(new HashSet<String>());

        s.route("mallCustomer/getInfo", req -> info(req.mustCustomer()));

        s.route("order/orderCount", req -> {
            String id = id(req.mustCustomer());
            int[] n = new int[13];
            int all = 0;
            for (JsonElement e : array(s.data, "orders")) {
                JsonObject o = e.getAsJsonObject();
                if (id.equals(str(o, "customerId")) && o.has("status")) {
                    int status = o.get("status").getAsInt();
                    if (status >= 0 && status < n.length) n[status]++;
                    all++;
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("waitPayCount", n[1] + n[2]);
            c.addProperty("payCount", n[3]);
            c.addProperty("outOfTheLibraryCount", n[4] + n[5] + n[6]);
            c.addProperty("deliveryCount", n[7] + n[8]);
            c.addProperty("endCount", n[9]);
            c.addProperty("allCount", all);
            return c;
        });

        s.route("mallCustomer/upPwd", req -> {
            JsonObject c = req.mustCustomer();
            if (!c.get("password").getAsString().equals(req.param("oldPassword"))) {
                throw new StandIn.Fail(500, "原密码错误");
            }
            c.addProperty("password", req.param("newPassword"));
            return null;
        });

        s.route("mallCustomer/upInfoBasic", req -> {
            JsonObject c = req.mustCustomer();
            for (String key : new String[]{"companyAddress", "linkName", "companyLandline", "companyName", "address"}) {
                c.addProperty(key, req.param(key));
            }
            String area = req.param("area");
            if (area != null && !area.equals(str(c, "area"))) {
                c.addProperty("area", area);
                c.addProperty("areaToString", areaName(area));
            }
            return null;
        });

        s.route("mallCustomer/getUpPhoneSmsOne", req -> {
            JsonObject c = req.mustCustomer();
            if (!str(c, "phone").equals(req.param("mobile"))) {
                throw new StandIn.Fail(500, "手机号与账号不符");
            }
            s.sendCode(req.param("mobile"));
            return null;
        });

        s.route("mallCustomer/checkUpPhoneSmsOne", req -> {
            JsonObject c = req.mustCustomer();
            if (!str(c, "phone").equals(req.param("mobile"))) {
                throw new StandIn.Fail(500, "手机号与账号不符");
            }
            s.checkCode(req.param("mobile"), req.param("smsCode"));
            phoneChecked.add(id(c));
            return null;
        });

        s.route("mallCustomer/getUpPhoneSmsTwo", req -> {
            JsonObject c = req.mustCustomer();
            if (!phoneChecked.contains(id(c))) {
                throw new StandIn.Fail(500, "请先验证原手机号");
            }
            String phone = req.param("mobile");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new StandIn.Fail(500, "请输入正确的手机号");
            }
            for (JsonElement e : array(s.data, "customers")) {
                if (phone.equals(str(e.getAsJsonObject(), "phone"))) {
                    throw new StandIn.Fail(500, "该手机号已被绑定");
                }
            }
            s.sendCode(phone);
            return null;
        });

        s.route("mallCustomer/checkUpPhoneSmsTwo", req -> {
            JsonObject c = req.mustCustomer();
            if (!phoneChecked.contains(id(c))) {
                throw new StandIn.Fail(500, "请先验证原手机号");
            }
            s.checkCode(req.param("mobile"), req.param("smsCode"));
            c.addProperty("phone", req.param("mobile"));
            phoneChecked.remove(id(c));
            return null;
        });

        s.route("mallCustomer/balanceList", req -> {
            JsonObject c = req.mustCustomer();
            String from = null;
            String to = null;
            String type = req.param("dateSegmentType");
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            Calendar now = Calendar.getInstance();
            if ("1".equals(type) || "7".equals(type) || "3".equals(type)) {
                to = day.format(now.getTime());
                if ("7".equals(type)) now.add(Calendar.DAY_OF_MONTH, -6);
                if ("3".equals(type)) now.set(Calendar.DAY_OF_MONTH, 1);
                from = day.format(now.getTime());
            } else if (!isEmpty(req.param("startTime")) && !isEmpty(req.param("endTime"))) {
                from = req.param("startTime");
                to = req.param("endTime");
            }
            JsonArray hits = new JsonArray();
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal pay = BigDecimal.ZERO;
            for (JsonElement e : array(s.data, "balanceEntries")) {
                JsonObject b = e.getAsJsonObject();
                String date = str(b, "createTime").length() >= 10 ? str(b, "createTime").substring(0, 10) : "";
                if (!id(c).equals(str(b, "customerId"))
                        || from != null && (date.compareTo(from) < 0 || date.compareTo(to) > 0)) {
                    continue;
                }
                hits.add(b);
                BigDecimal price = new BigDecimal(str(b, "price"));
                if (price.signum() >= 0) income = income.add(price);
                else pay = pay.add(price.negate());
            }
            int page = Integer.parseInt(req.param("page"));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < hits.size() && i < page * PAGE_SIZE; i++) {
                rows.add(hits.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            data.addProperty("total", hits.size());
            JsonObject beside = new JsonObject();
            beside.addProperty("balance", str(c, "balance"));
            beside.addProperty("income", income.toPlainString());
            beside.addProperty("pay", pay.toPlainString());
            return new StandIn.Beside(data, beside);
        });

        s.route("mallCustomer/getCertificateList", req -> {
            JsonObject c = req.mustCustomer();
            // the certificates saved under the customer's unit type
            JsonArray list = new JsonArray();
            for (JsonElement e : certificates(s, c)) {
                if (str(e.getAsJsonObject(), "customerTypeId").equals(str(c, "customerTypeId"))) list.add(e);
            }
            JsonArray images = new JsonArray();
            for (JsonElement e : list) {
                for (String img : str(e.getAsJsonObject(), "img").split(",")) {
                    if (!img.isEmpty()) images.add(img);
                }
            }
            JsonObject beside = new JsonObject();
            beside.add("imageList", images);
            return new StandIn.Beside(list, beside);
        });

        s.route("mallCustomer/getCustomerType", req -> {
            req.mustCustomer();
            JsonArray types = new JsonArray();
            for (JsonElement e : array(s.data, "customerTypes")) {
                JsonObject t = new JsonObject();
                t.add("customerTypeId", e.getAsJsonObject().get("customerTypeId"));
                t.add("customerTypeName", e.getAsJsonObject().get("customerTypeName"));
                types.add(t);
            }
            return types;
        });

        s.route("mallCustomer/getCertificate", req -> {
            JsonObject c = req.mustCustomer();
            String typeId = req.param("customerTypeId");
            if (isEmpty(typeId) || "0".equals(typeId)) {
                typeId = str(c, "customerTypeId");
            }
            // no type chosen yet: the first type is the one resolved
            JsonObject type = type(s, typeId);
            if (type == null) type = array(s.data, "customerTypes").get(0).getAsJsonObject();
            JsonArray list = new JsonArray();
            JsonArray mine = certificates(s, c);
            for (JsonElement e : type.getAsJsonArray("certificates")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                for (JsonElement m : mine) {
                    if (str(m.getAsJsonObject(), "certificateName").equals(str(row, "certificateName"))
                            && str(m.getAsJsonObject(), "customerTypeId").equals(str(type, "customerTypeId"))) {
                        for (String key : new String[]{"certificateCode", "img", "validity", "validityType",
                                "laveDay", "validityStart", "validityEnd"}) {
                            if (m.getAsJsonObject().has(key)) row.add(key, m.getAsJsonObject().get(key));
                        }
                    }
                }
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("customerTypeId", type.get("customerTypeId"));
            data.add("customerTypeName", type.get("customerTypeName"));
            data.add("certificatesList", list);
            return data;
        });

        // one certificate of a unit type, stored for the customer under that type
        s.route("mallCustomer/saveCertificate", req -> {
            JsonObject c = req.mustCustomer();
            JsonObject type = type(s, req.param("customerTypeId"));
            if (type == null) throw new StandIn.Fail(500, "单位类型不存在");
            JsonObject cert = null;
            for (JsonElement e : type.getAsJsonArray("certificates")) {
                if (str(e.getAsJsonObject(), "certificateName").equals(req.param("certificateName"))) {
                    cert = e.getAsJsonObject().deepCopy();
                }
            }
            if (cert == null) throw new StandIn.Fail(500, "该单位类型无此证件");
            boolean always = "2".equals(req.param("validityType"));
            String end = str(req.param("validityEnd"));
            if (!always && end.isEmpty()) throw new StandIn.Fail(500, "请选择有效期截止日期");
            cert.add("customerTypeId", type.get("customerTypeId"));
            cert.addProperty("certificateCode", str(req.param("certificateCode")));
            cert.addProperty("validity", always ? 0 : 1);
            cert.addProperty("validityType", always ? 2 : 1);
            cert.addProperty("validityStart", str(req.param("validityStart")));
            cert.addProperty("validityEnd", always ? "" : end);
            cert.addProperty("laveDay", always ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end)));
            // each image is an id that file/uploadToRedis answered, or an address the certificate had
            JsonObject uploads = s.data.getAsJsonObject("uploads");
            List<String> images = new ArrayList<>();
            for (String img : str(req.param("img")).split(",")) {
                if (!img.isEmpty()) images.add(uploads.has(img) ? str(uploads, img) : img);
            }
            cert.addProperty("img", String.join(",", images));
            JsonArray mine = certificates(s, c);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject m = mine.get(i).getAsJsonObject();
                if (str(m, "certificateName").equals(str(cert, "certificateName"))
                        && str(m, "customerTypeId").equals(str(cert, "customerTypeId"))) {
                    mine.remove(i);
                }
            }
            mine.add(cert);
            return null;
        });

        s.route("mallCustomer/submitAudit", req -> {
            JsonObject c = req.mustCustomer();
            JsonArray mine = certificates(s, c);
            // the unit type submitted is the one the certificates were last saved under
            JsonObject type = mine.size() == 0 ? null
                    : type(s, str(mine.get(mine.size() - 1).getAsJsonObject(), "customerTypeId"));
            if (type != null) {
                c.add("customerTypeId", type.get("customerTypeId"));
                c.add("customerTypeName", type.get("customerTypeName"));
            }
            c.addProperty("auditStatus", 3);
            return null;
        });
    }

    /** The customer record as getInfo answers it: everything but the password. */
    private static JsonObject info(JsonObject c) {
        JsonObject copy = c.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** The customer's saved certificates, each with the unit type it was saved under. */
    private static JsonArray certificates(StandIn s, JsonObject c) {
        JsonObject all = s.data.getAsJsonObject("certificates");
        if (!all.has(id(c))) all.add(id(c), new JsonArray());
        return all.getAsJsonArray(id(c));
    }

    /** The unit type of data.json's customerTypes with the id, or null. */
    private static JsonObject type(StandIn s, String typeId) {
        for (JsonElement e : array(s.data, "customerTypes")) {
            if (str(e.getAsJsonObject(), "customerTypeId").equals(typeId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** "省/市/区" for a district code of src/main/assets/area.txt, or the code itself. */
    static String areaName(String code) {
        try {
            String text = new String(Files.readAllBytes(Paths.get("src/main/assets/area.txt")), StandardCharsets.UTF_8);
            for (JsonElement p : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("data")) {
                for (JsonElement city : p.getAsJsonObject().getAsJsonArray("children")) {
                    for (JsonElement d : city.getAsJsonObject().getAsJsonArray("children")) {
                        if (code.equals(str(d.getAsJsonObject(), "areaId"))) {
                            return str(p.getAsJsonObject(), "name") + "/" + str(city.getAsJsonObject(), "name")
                                    + "/" + str(d.getAsJsonObject(), "name");
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // no area file: keep the code
        }
        return code;
    }

    private static JsonArray array(JsonObject data, String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    private static String id(JsonObject c) {
        return str(c, "customerId");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
