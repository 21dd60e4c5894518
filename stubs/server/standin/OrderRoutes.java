// Order routes of the stand-in: the order list, detail, cancel, confirm receipt, buy again, the
// wire-transfer voucher ("transferVouchers": id -> image address), shipments and refund details,
// over the "orders" that order/create (cart) makes and data.json seeds.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static standin.CartRoutes.format;
import static standin.CartRoutes.money;
import static standin.CartRoutes.now;
import static standin.CartRoutes.order;
import static standin.CatalogueRoutes.str;

final class OrderRoutes {
    private static final int PAGE_SIZE = 20;

    private OrderRoutes() {
    }

    static void register(StandIn s) {
        s.route("order/list", req -> {
            String id = str(req.mustCustomer(), "customerId");
            String tab = str(req.param("status"));
            String keyword = str(req.param("keyword")).trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (id.equals(str(o, "customerId")) && inTab(o, tab) && matches(o, keyword)) {
                    found.add(o);
                }
            }
            Collections.reverse(found);
            JsonArray rows = new JsonArray();
            for (JsonObject o : CatalogueRoutes.page(found, req.param("page"), PAGE_SIZE)) {
                rows.add(row(o));
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return data;
        });
        s.route("order/detail", req -> {
            JsonObject o = order(s, req.mustCustomer(), req.param("orderId"));
            JsonObject d = o.deepCopy();
            d.remove("orderImages");
            d.remove("refund");
            d.add("orderStatus", o.get("status"));
            d.addProperty("payEndTime", payEndTime(o));
            d.addProperty("orderHistoryTime", o.has("orderHistoryTime") ? str(o, "orderHistoryTime") : str(o, "orderTime"));
            return d;
        });
        s.route("order/cancel", req -> {
            JsonObject customer = req.mustCustomer();
            JsonObject o = order(s, customer, req.param("orderId"));
            int status = o.get("status").getAsInt();
            if (status != 1 && status != 2) {
                throw new StandIn.Fail(500, "订单当前状态不能取消");
            }
            // What the order took from the balance goes back to it, with its line in the balance history.
            customer.addProperty("balance", format(money(str(customer, "balance")).add(money(str(o, "balancePay")))));
            if (money(str(o, "balancePay")).signum() > 0) {
                CartRoutes.balanceEntry(s, customer, o, 1, money(str(o, "balancePay")));
            }
            o.addProperty("balancePay", "0.00");
            o.addProperty("status", 10);
            o.addProperty("failMsg", "用户取消订单");
            o.addProperty("orderHistoryTime", now());
            return null;
        });
        s.route("order/confirm", req -> {
            JsonObject o = order(s, req.mustCustomer(), req.param("orderId"));
            int status = o.get("status").getAsInt();
            if (status != 7 && status != 8) {
                throw new StandIn.Fail(500, "订单当前状态不能确认收货");
            }
            o.addProperty("status", 9);
            o.addProperty("orderHistoryTime", now());
            return null;
        });
        s.route("order/again", req -> {
            JsonObject customer = req.mustCustomer();
            JsonObject o = order(s, customer, req.param("orderId"));
            for (JsonObject line : lines(o)) {
                CatalogueRoutes.commodity(s, str(line, "commodityId"));
                JsonObject entry = CatalogueRoutes.cartEntry(s, customer, str(line, "commodityId"), true);
                entry.addProperty("commodityNumber", entry.get("commodityNumber").getAsInt() + line.get("commodityNumber").getAsInt());
            }
            return null;
        });
        s.route("order/uploadTelegraphicTransferFile", req -> {
            req.mustCustomer();
            if (str(req.param("base64")).isEmpty()) {
                throw new StandIn.Fail(500, "文件为空");
            }
            JsonObject files = s.data.getAsJsonObject("transferVouchers");
            String id = "T" + (files.size() + 1);
            files.addProperty(id, s.keep("voucher/" + id, req.param("base64")));
            return id;
        });
        s.route("order/saveOrderOtt", req -> {
            JsonObject o = order(s, req.mustCustomer(), req.param("orderId"));
            JsonElement url = s.data.getAsJsonObject("transferVouchers").get(str(req.param("fileId")));
            if (url == null) {
                throw new StandIn.Fail(500, "文件不存在");
            }
            if (o.get("status").getAsInt() != 2 || o.get("payType").getAsInt() == 1) {
                throw new StandIn.Fail(500, "该订单不需要电汇凭证");
            }
            o.addProperty("ottId", str(req.param("fileId")));
            o.addProperty("ottStatus", "0");
            o.addProperty("failMsg", "");
            o.add("webPath", url);
            return null;
        });
        s.route("order/orderExpressDetail", req -> {
            JsonObject o = order(s, req.mustCustomer(), req.param("orderId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("orderCommodityPackageList")) {
                JsonObject p = e.getAsJsonObject();
                if (!str(p, "expressNo").isEmpty()) {
                    JsonObject w = new JsonObject();
                    w.add("expressCompany", p.get("expressCompany"));
                    w.add("expressNo", p.get("expressNo"));
                    w.add("expInfo", p.has("expInfo") ? p.get("expInfo") : new JsonArray());
                    out.add(w);
                }
            }
            return out;
        });
        s.route("order/orderRefundDetail", req -> {
            JsonObject o = order(s, req.mustCustomer(), req.param("orderId"));
            if (!o.has("refund")) {
                throw new StandIn.Fail(500, "该订单没有退款");
            }
            JsonObject refund = o.getAsJsonObject("refund");
            JsonObject d = new JsonObject();
            d.add("orderId", o.get("orderId"));
            d.add("backRemark", refund.get("backRemark"));
            d.add("backPrice", refund.get("backPrice"));
            d.add("additionalRemarks", refund.get("additionalRemarks"));
            JsonArray commodity = new JsonArray();
            for (JsonElement e : refund.getAsJsonArray("commodity")) {
                JsonObject back = e.getAsJsonObject();
                for (JsonObject line : lines(o)) {
                    if (str(line, "orderCommodityId").equals(str(back, "orderCommodityId"))) {
                        JsonObject row = line.deepCopy();
                        row.add("backNumber", back.get("backNumber"));
                        row.add("backPrice", back.get("backPrice"));
                        commodity.add(row);
                    }
                }
            }
            d.add("commodity", commodity);
            return d;
        });
    }

    /** Tabs of OrderActivity: 0 all, 1 to pay, 2 paid, 3 to leave the store, 4 on the way, 5 done, 6 cancelled, 7 returns. */
    static boolean inTab(JsonObject o, String tab) {
        int status = o.get("status").getAsInt();
        switch (tab) {
            case "1":
                return status == 1 || status == 2;
            case "2":
                return status == 3;
            case "3":
                return status >= 4 && status <= 6;
            case "4":
                return status == 7 || status == 8;
            case "5":
                return status == 9;
            case "6":
                return status >= 10;
            case "7":
                return "1".equals(str(o, "isAllBack")) || "2".equals(str(o, "isAllBack"));
            default:
                return true;
        }
    }

    /** The keyword is looked for in the order number and in its items' names, makers and suppliers. */
    static boolean matches(JsonObject o, String keyword) {
        if (keyword.isEmpty() || str(o, "orderCode").contains(keyword)) {
            return true;
        }
        for (JsonObject line : lines(o)) {
            for (String f : new String[]{"drugName", "drugCommonName", "manufacturer", "supplierName"}) {
                if (str(line, f).contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    static List<JsonObject> lines(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : o.getAsJsonArray("orderCommodityPackageList")) {
            for (JsonElement l : p.getAsJsonObject().getAsJsonArray("orderCommodityDetailList")) {
                out.add(l.getAsJsonObject());
            }
        }
        return out;
    }

    /** One row as OrderListBean reads it. */
    static JsonObject row(JsonObject o) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"orderId", "orderTime", "payPrice", "commodityKindNumber", "commodityNumber", "isAllBack",
                "payType", "ottId", "ottStatus", "failMsg", "deliveryStatus"}) {
            r.add(f, o.get(f));
        }
        r.add("orderStatus", o.get("status"));
        r.addProperty("payEndTime", payEndTime(o));
        List<String> images = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("orderImages")) {
            images.add(e.getAsString());
        }
        r.addProperty("orderImages", String.join(",", images));
        return r;
    }

    /** Milliseconds left to pay an unpaid order, 0 for the others. */
    static long payEndTime(JsonObject o) {
        if (o.get("status").getAsInt() != 2 || !o.has("payDeadline")) {
            return 0;
        }
        return Math.max(0, o.get("payDeadline").getAsLong() - System.currentTimeMillis());
    }
}
