// Cart routes of the stand-in: the cart list and delete over "carts" (entries made by the catalogue's
// routes), the delivery limit, order confirm / create / status ("orderCaches", "orders"), coupons used
// at checkout ("customerCoupons"), invoice info ("invoices", "uploads") and online payment, which is
// never confirmed here: only orderPay/testPay, which the app never calls, marks an order paid.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.CatalogueRoutes.cart;
import static standin.CatalogueRoutes.commodity;
import static standin.CatalogueRoutes.list;
import static standin.CatalogueRoutes.str;

public class CartRoutes {
    /** Time an unpaid order may wait for payment. */
    static final long PAY_WINDOW = 30 * 60 * 1000L;
    static final AtomicInteger CACHE_IDS = new AtomicInteger();
    static final String[] ROW_FIELDS = {"commodityId", "commodityCode", "drugId", "drugSkuId", "drugSkuCode", "drugName",
            "drugCommonName", "drugImg", "manufacturer", "approveNumber", "recipeType", "specifications", "packageUnit",
            "mediumPackage", "largePackage", "isRetail", "supplierName", "dateExpiration", "repertory"};

    static void register(StandIn s) {
        s.route("shoppingTrolley/list", req -> {
            JsonObject customer = req.mustCustomer();
            JsonArray valid = new JsonArray();
            JsonArray invalid = new JsonArray();
            for (JsonElement e : cart(s, customer)) {
                JsonObject row = row(s, customer, e.getAsJsonObject());
                ("0".equals(str(row, "commodityStatus")) ? valid : invalid).add(row);
            }
            JsonObject data = new JsonObject();
            data.add("shoppingTrolleyList", valid);
            data.add("invalidShoppingTrolleyList", invalid);
            return data;
        });
        s.route("shoppingTrolley/del", req -> {
            List<String> ids = list(req.param("shoppingTrolleyIds"));
            if (ids.isEmpty()) {
                throw new StandIn.Fail(500, "请选择商品");
            }
            removeEntries(cart(s, req.mustCustomer()), ids);
            return null;
        });
        s.route("shoppingTrolley/getDeliveryLimit", req -> s.data.getAsJsonObject("deliveryLimit"));

        s.route("order/affirm", req -> affirm(s, req.mustCustomer(), list(req.param("shoppingTrolleyIdList"))));
        s.route("coupon/usedCoupon", req -> {
            JsonObject coupon = coupon(s, req.param("couponId"));
            BigDecimal total = money(req.param("totalPrice"));
            if (coupon == null || total.compareTo(money(str(coupon, "withAmount"))) < 0) {
                throw new StandIn.Fail(500, "该优惠券不可用");
            }
            return format(total.subtract(discount(coupon, total)));
        });
        s.route("order/create", req -> create(s, req));
        s.route("order/statusInfo", req -> {
            JsonObject order = order(s, req.mustCustomer(), req.param("orderId"));
            int status = order.get("status").getAsInt();
            JsonObject info = new JsonObject();
            info.addProperty("status", status == 1 || status == 2 ? status : status == 10 || status == 11 || status == 12 ? 12 : 3);
            info.add("payType", order.get("payType"));
            info.add("payPrice", order.get("payPrice"));
            info.addProperty("payEndTime", Math.max(0, order.get("payDeadline").getAsLong() - System.currentTimeMillis()));
            info.add("failMsg", order.get("failMsg"));
            info.add("orderCode", order.get("orderCode"));
            return info;
        });

        s.route("customerInvoice/getInvoiceInfo", req -> invoices(s, req.mustCustomer()));
        s.route("customerInvoice/updateInvoiceInfo", req -> {
            JsonObject invoices = invoices(s, req.mustCustomer());
            boolean special = "2".equals(req.param("type"));
            JsonObject invoice = invoices.getAsJsonObject(special ? "specialInvoice" : "ordinaryInvoice");
            invoice.addProperty("address", str(req.param("address")));
            invoice.addProperty("dutyNumber", str(req.param("dutyNumber")));
            invoice.addProperty("depositBank", str(req.param("depositBank")));
            invoice.addProperty("bankAccount", str(req.param("bankAccount")));
            if (special && !str(req.param("fileId")).isEmpty()) {
                JsonElement url = s.data.getAsJsonObject("uploads").get(req.param("fileId"));
                if (url == null) {
                    throw new StandIn.Fail(500, "文件不存在");
                }
                invoice.add("invoiceInfo", url);
            }
            invoices.addProperty("invoiceType", special ? "2" : "1");
            JsonArray saved = new JsonArray();
            saved.add(invoice);
            return saved;
        });
        s.route("file/uploadToRedis", req -> {
            req.mustCustomer();
            if (str(req.param("base64")).isEmpty()) {
                throw new StandIn.Fail(500, "文件为空");
            }
            JsonObject uploads = s.data.getAsJsonObject("uploads");
            String id = "F" + (uploads.size() + 1);
            uploads.addProperty(id, s.keep("upload/" + id, req.param("base64")));
            return id;
        });

        s.route("orderPay/appPayByOrderInfo", req -> {
            JsonObject order = order(s, req.mustCustomer(), req.param("orderId"));
            if (order.get("status").getAsInt() != 2) {
                throw new StandIn.Fail(500, "订单不是待付款状态");
            }
            // The order string carries app_id 0 and the fixed sign "unsigned". Alipay's app
            // payment checks an RSA signature over these parameters, so a payment started with
            // this string is refused rather than completed.
            return "app_id=0&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                    + str(order, "orderCode") + "\",\"total_amount\":\"" + str(order, "payPrice") + "\"}&sign=unsigned";
        });
        s.route("orderPay/testPay", req -> {
            JsonObject order = order(s, req.mustCustomer(), req.param("orderId"));
            order.addProperty("status", 3);
            order.addProperty("payStatus", 1);
            order.addProperty("payTime", now());
            return null;
        });
    }

    /** One cart entry as ShoppingBean's rows read it: the offer's details, the customer's price and the number. */
    static JsonObject row(StandIn s, JsonObject customer, JsonObject entry) {
        JsonObject c = commodity(s, str(entry, "commodityId"));
        JsonObject row = new JsonObject();
        row.addProperty("shoppingTrolleyId", str(entry, "shoppingTrolleyId"));
        row.addProperty("customerId", str(customer, "customerId"));
        for (String f : ROW_FIELDS) {
            if (c.has(f)) {
                row.add(f, c.get(f));
            }
        }
        row.addProperty("commodityStatus", CatalogueRoutes.status(c, customer));
        row.addProperty("price", price(c, customer));
        row.add("commodityNumber", entry.get("commodityNumber"));
        row.addProperty("subtotalPrice", format(money(price(c, customer)).multiply(new BigDecimal(str(entry, "commodityNumber")))));
        return row;
    }

    /** The flash-sale price for a flash-sale offer, else the customer's tier price. */
    static String price(JsonObject c, JsonObject customer) {
        return "1".equals(str(c, "isKill")) ? str(c, "killPrice") : CatalogueRoutes.price(c, customer);
    }

    static void removeEntries(JsonArray cart, List<String> ids) {
        for (Iterator<JsonElement> it = cart.iterator(); it.hasNext(); ) {
            if (ids.contains(str(it.next().getAsJsonObject(), "shoppingTrolleyId"))) {
                it.remove();
            }
        }
    }

    /** order/affirm: prices the chosen valid cart entries and keeps them under "orderCaches" for order/create. */
    static JsonObject affirm(StandIn s, JsonObject customer, List<String> ids) {
        JsonArray items = new JsonArray();
        BigDecimal goods = BigDecimal.ZERO;
        int number = 0;
        for (JsonElement e : cart(s, customer)) {
            JsonObject entry = e.getAsJsonObject();
            if (ids.contains(str(entry, "shoppingTrolleyId"))) {
                JsonObject row = row(s, customer, entry);
                if (!"0".equals(str(row, "commodityStatus"))) {
                    throw new StandIn.Fail(500, str(row, "drugName") + CatalogueRoutes.statusText(str(row, "commodityStatus")));
                }
                items.add(row);
                goods = goods.add(money(str(row, "subtotalPrice")));
                number += entry.get("commodityNumber").getAsInt();
            }
        }
        if (items.size() == 0) {
            throw new StandIn.Fail(500, "请选择商品");
        }
        JsonObject limit = s.data.getAsJsonObject("deliveryLimit");
        BigDecimal carriage = goods.compareTo(money(str(limit, "exemptionPostagePrice"))) >= 0 ? BigDecimal.ZERO : money(str(limit, "carriagePrice"));
        BigDecimal total = goods.add(carriage);
        BigDecimal balance = money(str(customer, "balance"));
        JsonObject invoices = invoices(s, customer);
        // The store-wide 满减 takes usedAmount off once the chosen goods reach withAmount.
        JsonObject activity = s.data.getAsJsonObject("allActivity");
        boolean reached = goods.compareTo(money(str(activity, "withAmount"))) >= 0;

        JsonObject data = new JsonObject();
        JsonObject caches = s.data.getAsJsonObject("orderCaches");
        String cacheId = "OC" + CACHE_IDS.incrementAndGet();
        data.addProperty("orderCacheId", cacheId);
        data.addProperty("companyName", str(customer, "companyName"));
        data.addProperty("linkName", str(customer, "linkName"));
        data.addProperty("phone", str(customer, "phone"));
        data.addProperty("address", str(customer, "address"));
        data.addProperty("invoiceType", str(invoices, "invoiceType"));
        data.add("invoice1", ciId(invoices.getAsJsonObject("ordinaryInvoice")));
        data.add("invoice2", ciId(invoices.getAsJsonObject("specialInvoice")));
        data.addProperty("totalPrice", format(total));
        data.addProperty("commodityPrice", format(goods));
        data.addProperty("commodityKindNumber", items.size());
        data.addProperty("commodityNumber", number);
        data.addProperty("carriagePrice", format(carriage));
        data.addProperty("balance", format(balance));
        data.addProperty("maxBalance", format(balance.min(total)));
        data.addProperty("allActivityId", reached ? str(activity, "activityId") : "");
        data.addProperty("allAmount", reached ? format(money(str(activity, "usedAmount"))) : "0");
        data.add("payTypeList", s.data.get("payTypes"));
        data.add("listCoupon", usableCoupons(s, customer, total));
        data.add("list", items);

        JsonObject cache = data.deepCopy();
        cache.addProperty("customerId", str(customer, "customerId"));
        JsonArray idList = new JsonArray();
        ids.forEach(idList::add);
        cache.add("shoppingTrolleyIdList", idList);
        caches.add(cacheId, cache);
        return data;
    }

    /** order/create: turns the confirmed cache into an order awaiting payment and empties those entries from the cart. */
    static String create(StandIn s, StandIn.Req req) {
        JsonObject customer = req.mustCustomer();
        JsonObject cache = s.data.getAsJsonObject("orderCaches").getAsJsonObject(str(req.param("orderCacheId")));
        if (cache == null || !str(cache, "customerId").equals(str(customer, "customerId"))) {
            throw new StandIn.Fail(500, "订单已失效，请重新结算");
        }
        JsonObject payType = null;
        for (JsonElement e : s.data.getAsJsonArray("payTypes")) {
            if (str(e.getAsJsonObject(), "type").equals(req.param("payType"))) {
                payType = e.getAsJsonObject();
            }
        }
        if (payType == null) {
            throw new StandIn.Fail(500, "请选择支付方式");
        }
        BigDecimal total = money(str(cache, "totalPrice"));
        BigDecimal allAmount = money(str(cache, "allAmount"));
        BigDecimal couponOff = BigDecimal.ZERO;
        String customerCouponId = str(req.param("customerCouponId"));
        if (!customerCouponId.isEmpty()) {
            JsonObject claim = claim(s, customer, customerCouponId);
            JsonObject coupon = claim == null ? null : coupon(s, str(claim, "couponId"));
            if (coupon == null || !"0".equals(str(claim, "status")) || total.compareTo(money(str(coupon, "withAmount"))) < 0) {
                throw new StandIn.Fail(500, "该优惠券不可用");
            }
            couponOff = discount(coupon, total);
            claim.addProperty("status", "1");
        }
        BigDecimal due = total.subtract(allAmount).subtract(couponOff).max(BigDecimal.ZERO);
        BigDecimal balancePay = BigDecimal.ZERO;
        if (!str(req.param("balance")).isEmpty()) {
            balancePay = money(req.param("balance")).min(money(str(customer, "balance"))).min(due);
            customer.addProperty("balance", format(money(str(customer, "balance")).subtract(balancePay)));
        }

        JsonArray orders = s.data.getAsJsonArray("orders");
        String orderId = String.valueOf(1001 + orders.size());
        long created = System.currentTimeMillis();
        JsonArray details = new JsonArray();
        JsonArray images = new JsonArray();
        int line = 0;
        for (JsonElement e : cache.getAsJsonArray("list")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject c = commodity(s, str(item, "commodityId"));
            JsonObject d = new JsonObject();
            d.addProperty("orderCommodityId", orderId + "-" + (++line));
            d.addProperty("orderId", orderId);
            for (String f : new String[]{"commodityId", "drugName", "drugCommonName", "drugImg", "packageUnit", "manufacturer",
                    "dateExpiration", "specifications", "supplierName", "largePackage", "mediumPackage", "commodityNumber"}) {
                d.add(f, item.get(f));
            }
            d.add("number", item.get("commodityNumber"));
            d.add("productionBatch", c.get("productionBatch"));
            d.add("commodityPrice", item.get("price"));
            d.add("actualPrice", item.get("price"));
            d.add("totalPrice", item.get("subtotalPrice"));
            d.add("actualTotalPrice", item.get("subtotalPrice"));
            details.add(d);
            images.add(str(item, "drugImg"));
        }
        JsonObject pack = new JsonObject();
        pack.addProperty("expressNo", "");
        pack.addProperty("expressCompany", "");
        pack.add("orderCommodityDetailList", details);
        JsonArray packages = new JsonArray();
        packages.add(pack);

        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("customerId", customer.get("customerId").getAsInt());
        order.addProperty("status", 2);
        order.addProperty("orderCode", "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date(created)) + orderId);
        order.addProperty("orderTime", now());
        order.addProperty("payStartTime", now());
        order.addProperty("payDeadline", created + PAY_WINDOW);
        order.addProperty("payType", Integer.parseInt(str(payType, "type")));
        order.addProperty("payTypeName", str(payType, "nameStr"));
        order.addProperty("payStatus", 0);
        order.addProperty("deliveryStatus", 0);
        order.addProperty("invoiceStatus", str(req.param("ciId")).isEmpty() ? 0 : 1);
        order.addProperty("ciId", str(req.param("ciId")));
        order.addProperty("companyName", str(customer, "companyName"));
        order.addProperty("address", str(customer, "address"));
        order.addProperty("linkName", str(customer, "linkName"));
        order.addProperty("phone", str(customer, "phone"));
        order.addProperty("consignee", str(customer, "linkName"));
        order.addProperty("consigneePhone", str(customer, "phone"));
        order.addProperty("consigneeAddress", str(customer, "address"));
        order.addProperty("partnerPhone", str(customer, "partnerPhone"));
        order.addProperty("remark", str(req.param("remark")));
        order.addProperty("failMsg", "");
        order.addProperty("isAllBack", "0");
        order.addProperty("ottId", "");
        order.addProperty("ottStatus", "");
        order.add("commodityKindNumber", cache.get("commodityKindNumber"));
        order.add("commodityNumber", cache.get("commodityNumber"));
        order.add("commodityPrice", cache.get("commodityPrice"));
        order.add("carriagePrice", cache.get("carriagePrice"));
        order.addProperty("totalPrice", format(total));
        order.addProperty("allDiscountsPrice", format(allAmount));
        order.addProperty("couponDiscountsPrice", format(couponOff));
        order.addProperty("customerCouponId", customerCouponId);
        order.addProperty("balancePay", format(balancePay));
        order.addProperty("payPrice", format(due.subtract(balancePay)));
        order.addProperty("totalPayPrice", format(due));
        order.add("orderImages", images);
        order.add("orderCommodityPackageList", packages);
        orders.add(order);
        if (balancePay.signum() > 0) {
            balanceEntry(s, customer, order, 2, balancePay.negate());
        }
        // The customer has joined a flash sale once an order holds its offer.
        for (JsonElement e : cache.getAsJsonArray("list")) {
            JsonObject c = commodity(s, str(e.getAsJsonObject(), "commodityId"));
            if ("1".equals(str(c, "isKill")) && !CatalogueRoutes.killJoined(s, c).contains(customer.get("customerId"))) {
                CatalogueRoutes.killJoined(s, c).add(customer.get("customerId"));
            }
        }

        List<String> ids = list(String.join(",", toStrings(cache.getAsJsonArray("shoppingTrolleyIdList"))));
        removeEntries(cart(s, customer), ids);
        s.data.getAsJsonObject("orderCaches").remove(str(req.param("orderCacheId")));
        return orderId;
    }

    /** Writes a line of the customer's balance history (mallCustomer/balanceList) for the order. */
    static void balanceEntry(StandIn s, JsonObject customer, JsonObject order, int incomeExpenses, BigDecimal price) {
        JsonObject entry = new JsonObject();
        entry.add("customerId", customer.get("customerId"));
        entry.addProperty("incomeExpenses", incomeExpenses);
        entry.addProperty("price", format(price));
        entry.addProperty("remark", "");
        entry.addProperty("orderCode", str(order, "orderCode"));
        entry.addProperty("orderId", str(order, "orderId"));
        entry.addProperty("createTime", now());
        s.data.getAsJsonArray("balanceEntries").add(entry);
    }

    /** The customer's order with the id, or a 500 answer. */
    static JsonObject order(StandIn s, JsonObject customer, String orderId) {
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "orderId").equals(orderId) && str(o, "customerId").equals(str(customer, "customerId"))) {
                return o;
            }
        }
        throw new StandIn.Fail(500, "订单不存在");
    }

    /** The customer's invoice records ("invoices": customerId -> {invoiceType, ordinaryInvoice, specialInvoice}), made on first use. */
    static JsonObject invoices(StandIn s, JsonObject customer) {
        JsonObject all = s.data.getAsJsonObject("invoices");
        String key = str(customer, "customerId");
        if (!all.has(key)) {
            JsonObject mine = new JsonObject();
            mine.addProperty("invoiceType", "");
            for (String kind : new String[]{"ordinaryInvoice", "specialInvoice"}) {
                JsonObject invoice = new JsonObject();
                invoice.addProperty("ciId", key + ("ordinaryInvoice".equals(kind) ? "1" : "2"));
                invoice.addProperty("company", str(customer, "companyName"));
                for (String f : new String[]{"address", "dutyNumber", "depositBank", "bankAccount", "invoiceInfo"}) {
                    invoice.addProperty(f, "");
                }
                mine.add(kind, invoice);
            }
            all.add(key, mine);
        }
        return all.getAsJsonObject(key);
    }

    static JsonObject ciId(JsonObject invoice) {
        JsonObject out = new JsonObject();
        out.add("ciId", invoice.get("ciId"));
        return out;
    }

    /** The customer's unused claimed coupons that the total reaches, as CouponListBean reads them. */
    static JsonArray usableCoupons(StandIn s, JsonObject customer, BigDecimal total) {
        JsonArray out = new JsonArray();
        JsonArray claims = HomeRoutes.claims(s, str(customer, "customerId"));
        for (int i = 0; i < claims.size(); i++) {
            JsonObject claim = claims.get(i).getAsJsonObject();
            JsonObject coupon = coupon(s, str(claim, "couponId"));
            if (coupon != null && "0".equals(str(claim, "status")) && total.compareTo(money(str(coupon, "withAmount"))) >= 0) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(customer, "customerId") + "-" + i);
                row.addProperty("couponId", str(coupon, "couponId"));
                row.addProperty("title", "满" + str(coupon, "withAmount") + (coupon.get("type").getAsInt() == 1
                        ? "减" + str(coupon, "usedAmount") : "打" + str(coupon, "quota") + "折"));
                out.add(row);
            }
        }
        return out;
    }

    static JsonObject claim(StandIn s, JsonObject customer, String id) {
        JsonArray claims = HomeRoutes.claims(s, str(customer, "customerId"));
        String prefix = str(customer, "customerId") + "-";
        if (!id.startsWith(prefix)) {
            return null;
        }
        int i = Integer.parseInt(id.substring(prefix.length()));
        return i < claims.size() ? claims.get(i).getAsJsonObject() : null;
    }

    static JsonObject coupon(StandIn s, String couponId) {
        for (JsonElement e : s.data.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "couponId").equals(couponId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Type 1 takes usedAmount off; type 2 charges quota tenths of the total. */
    static BigDecimal discount(JsonObject coupon, BigDecimal total) {
        if (coupon.get("type").getAsInt() == 1) {
            return money(str(coupon, "usedAmount"));
        }
        return total.subtract(total.multiply(money(str(coupon, "quota"))).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP));
    }

    static String[] toStrings(JsonArray a) {
        String[] out = new String[a.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = a.get(i).getAsString();
        }
        return out;
    }

    static BigDecimal money(String v) {
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String format(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
