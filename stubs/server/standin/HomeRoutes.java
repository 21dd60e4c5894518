// Home routes of the stand-in: the home page template ("homeTemplate"), headlines ("headlines"),
// the flash-sale list ("killList") and the coupon centre ("coupons", claims in "customerCoupons").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.CatalogueRoutes.commodity;
import static standin.CatalogueRoutes.str;

public class HomeRoutes {
    /** Commodity fields a floor product and a flash-sale item show, copied from the catalogue. */
    static final String[] SHOWN = {"drugName", "drugCommonName", "drugImg", "approveNumber", "specifications",
            "manufacturer", "supplierName", "commodityCode", "killPrice", "spPrice", "customerLimitedQuantity"};

    static void register(StandIn s) {
        s.route("appCms/getCurTemplate", req -> {
            JsonObject template = s.data.getAsJsonObject("homeTemplate").deepCopy();
            for (JsonElement floor : template.getAsJsonArray("settingDataList")) {
                JsonArray products = new JsonArray();
                for (JsonElement id : floor.getAsJsonObject().getAsJsonArray("data")) {
                    products.add(product(s, id.getAsString(), req.customer()));
                }
                floor.getAsJsonObject().add("data", products);
            }
            JsonObject beside = new JsonObject();
            beside.add("template", template);
            return new StandIn.Beside(null, beside);
        });
        s.route("headline/list", req -> {
            List<JsonElement> all = new ArrayList<>();
            s.data.getAsJsonArray("headlines").forEach(all::add);
            JsonArray rows = new JsonArray();
            CatalogueRoutes.page(all, req.param("page"), 20).forEach(rows::add);
            JsonObject page = new JsonObject();
            page.addProperty("total", all.size());
            page.add("rows", rows);
            JsonObject beside = new JsonObject();
            beside.add("page", page);
            return new StandIn.Beside(null, beside);
        });
        s.route("coupon/getKillList", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("killList")) {
                if (!valid(e.getAsJsonObject())) {
                    continue;
                }
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonObject c = commodity(s, str(item, "commodityId"));
                for (String f : SHOWN) {
                    if (c.has(f)) {
                        item.add(f, c.get(f));
                    }
                }
                out.add(item);
            }
            return out;
        });
        s.route("coupon/listCanGetCustomerCoupon", req -> {
            String customerId = customerId(req);
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("coupons")) {
                if (!valid(e.getAsJsonObject())) {
                    continue;
                }
                JsonObject coupon = e.getAsJsonObject().deepCopy();
                int got = claimed(s, customerId, str(coupon, "couponId"));
                coupon.addProperty("customerGetCount", got);
                coupon.addProperty("customerCount", Math.max(0, coupon.get("limitCount").getAsInt() - got));
                all.add(coupon);
            }
            // 20 a page when a page is asked for (the coupon tab); the coupon centre asks for all.
            JsonArray out = new JsonArray();
            (req.param("page") == null ? all : CatalogueRoutes.page(all, req.param("page"), 20)).forEach(out::add);
            return out;
        });
        s.route("coupon/getCustomerCoupon", req -> {
            String customerId = str(req.mustCustomer(), "customerId");
            JsonObject coupon = null;
            for (JsonElement e : s.data.getAsJsonArray("coupons")) {
                if (str(e.getAsJsonObject(), "couponId").equals(req.param("couponId"))
                        && str(e.getAsJsonObject(), "activityId").equals(req.param("activityId"))) {
                    coupon = e.getAsJsonObject();
                }
            }
            if (coupon == null) {
                throw new StandIn.Fail(500, "优惠券不存在");
            }
            if (claimed(s, customerId, str(coupon, "couponId")) >= coupon.get("limitCount").getAsInt()) {
                throw new StandIn.Fail(500, "已领取完毕");
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("couponId", str(coupon, "couponId"));
            claim.addProperty("activityId", str(coupon, "activityId"));
            claim.addProperty("status", "0");
            claims(s, customerId).add(claim);
            return null;
        });
    }

    /** A floor product (HomeBean's DataBean) for the commodity at the customer's price; flags default to "0". */
    static JsonObject product(StandIn s, String commodityId, JsonObject customer) {
        JsonObject c = commodity(s, commodityId);
        JsonObject p = new JsonObject();
        p.addProperty("commodityId", commodityId);
        for (String f : SHOWN) {
            if (c.has(f)) {
                p.add(f, c.get(f));
            }
        }
        for (String f : CatalogueRoutes.ACTIVITY_FLAGS) {
            p.addProperty(f, "1".equals(str(c, f)) ? "1" : "0");
        }
        p.addProperty("minMaxPrice", "¥" + CatalogueRoutes.price(c, customer));
        return p;
    }

    /** Whether the item's validity ("yyyy-MM-dd HH:mm:ss") has not ended yet. */
    static boolean valid(JsonObject item) {
        return str(item, "validEndTime").compareTo(CartRoutes.now()) > 0;
    }

    /** The customer the request names, else the one its token names. */
    static String customerId(StandIn.Req req) {
        if (req.param("customerId") != null) {
            return req.param("customerId");
        }
        return str(req.mustCustomer(), "customerId");
    }

    /** The customer's claimed coupons ("customerCoupons": customerId -> [{couponId, activityId, status}]). */
    static JsonArray claims(StandIn s, String customerId) {
        if (!s.data.has("customerCoupons")) {
            s.data.add("customerCoupons", new JsonObject());
        }
        JsonObject all = s.data.getAsJsonObject("customerCoupons");
        if (!all.has(customerId)) {
            all.add(customerId, new JsonArray());
        }
        return all.getAsJsonArray(customerId);
    }

    static int claimed(StandIn s, String customerId, String couponId) {
        int n = 0;
        for (JsonElement e : claims(s, customerId)) {
            if (str(e.getAsJsonObject(), "couponId").equals(couponId)) {
                n++;
            }
        }
        return n;
    }
}
