// Catalogue routes of the stand-in: commodity/* over the "commodities" and "categories" data, and
// the cart's add / change-quantity / count over "carts".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CatalogueRoutes {
    static final String[] ACTIVITY_FLAGS = {"isKill", "isSpPrice", "isGift", "isWithCount", "isWithQuto"};

    static void register(StandIn s) {
        s.route("commodity/getAssociate", req -> {
            String key = str(req.param("keyword"));
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject c : commodities(s)) {
                if (!key.isEmpty() && (str(c, "drugName").contains(key) || str(c, "drugCommonName").contains(key))) {
                    names.add(str(c, "drugName"));
                }
            }
            JsonArray out = new JsonArray();
            names.forEach(out::add);
            return out;
        });
        s.route("commodity/getOneTypeCode", req -> categories(s, ""));
        s.route("commodity/getTwoTypeCode", req -> categories(s, str(req.param("typeCode"))));
        s.route("commodity/commoditySearch", req -> search(s, req));
        s.route("commodity/searchPrice", req -> {
            List<JsonObject> offers = new ArrayList<>();
            for (JsonObject c : commodities(s)) {
                if (str(c, "drugSkuId").equals(req.param("drugSkuId")) && str(c, "supplierId").equals(req.param("supplierId"))) {
                    offers.add(c);
                }
            }
            if (offers.isEmpty()) {
                return null;
            }
            String sort = "price".equals(req.param("sort")) ? "unitPrice" : "dateExpiration";
            Comparator<JsonObject> by = "unitPrice".equals(sort)
                    ? Comparator.comparingDouble(c -> Double.parseDouble(str(c, "unitPrice")))
                    : Comparator.comparing(c -> str(c, "dateExpiration"));
            offers.sort("DESC".equals(req.param("order")) ? by.reversed() : by);
            JsonArray rows = new JsonArray();
            for (JsonObject c : page(offers, req.param("page"), 10)) {
                JsonObject row = c.deepCopy();
                row.addProperty("number", cartNumber(s, req.customer(), str(c, "commodityId")));
                row.addProperty("commodityStatus", status(c, req.customer()));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", offers.size());
            data.add("rows", rows);
            return data;
        });
        s.route("commodity/getInfo", req -> {
            JsonObject c = commodity(s, req.param("commodityId"));
            JsonObject info = c.deepCopy();
            info.addProperty("price", price(c, req.customer()));
            info.addProperty("shopCarCommodityNum", cartNumber(s, req.customer(), str(c, "commodityId")));
            info.addProperty("commodityStatus", status(c, req.customer()));
            info.addProperty("commodityStatusStr", statusText(status(c, req.customer())));
            return info;
        });
        s.route("commodity/getCommodityActivityInfo", req -> {
            JsonObject c = commodity(s, req.param("commodityId"));
            JsonObject info = new JsonObject();
            for (String flag : ACTIVITY_FLAGS) {
                info.addProperty(flag, c.has(flag) ? str(c, flag) : "0");
            }
            for (String field : new String[]{"killPrice", "spPrice", "customerLimitedQuantity", "giftRule", "withRule"}) {
                info.addProperty(field, str(c, field));
            }
            return info;
        });
        s.route("commodity/otherCommodity", req -> {
            JsonObject c = commodity(s, req.param("commodityId"));
            JsonArray out = new JsonArray();
            for (JsonObject o : commodities(s)) {
                if (str(o, "drugSkuId").equals(str(c, "drugSkuId"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("commodityId", str(o, "commodityId"));
                    row.addProperty("dateExpiration", str(o, "dateExpiration"));
                    row.addProperty("price", price(o, req.customer()));
                    row.add("repertory", o.get("repertory"));
                    out.add(row);
                }
            }
            return out;
        });
        s.route("commodity/checkKillActivity", req -> {
            JsonObject customer = req.mustCustomer();
            JsonArray joined = killJoined(s, commodity(s, req.param("commodityId")));
            return joined.contains(customer.get("customerId")) ? 1 : 0;
        });

        s.route("shoppingTrolley/add", req -> {
            JsonObject customer = req.mustCustomer();
            JsonObject c = commodity(s, req.param("commodityId"));
            if (!"0".equals(status(c, customer))) {
                throw new StandIn.Fail(500, statusText(status(c, customer)));
            }
            int amount = Integer.parseInt(req.param("commodityNumber"));
            boolean kill = "1".equals(str(c, "isKill"));
            String limit = str(c, "customerLimitedQuantity");
            if (kill && !limit.isEmpty() && amount > Integer.parseInt(limit)) {
                throw new StandIn.Fail(500, "抢购数量大于上限值：" + limit);
            }
            JsonObject entry = cartEntry(s, customer, str(c, "commodityId"), true);
            // A flash-sale entry holds the amount being bought, so a retry after backing out replaces it.
            int number = (kill ? 0 : entry.get("commodityNumber").getAsInt()) + amount;
            entry.addProperty("commodityNumber", number);
            JsonObject beside = new JsonObject();
            beside.addProperty("shoppingTrolleyId", entry.get("shoppingTrolleyId").getAsString());
            return new StandIn.Beside(number, beside);
        });
        s.route("shoppingTrolley/updateCommodityNumber", req -> {
            JsonObject customer = req.mustCustomer();
            JsonObject c = commodity(s, req.param("commodityId"));
            int number = Integer.parseInt(req.param("commodityNumber"));
            JsonObject entry = cartEntry(s, customer, str(c, "commodityId"), number > 0);
            if (number > 0) {
                entry.addProperty("commodityNumber", number);
            } else if (entry != null) {
                cart(s, customer).remove(entry);
            }
            return Math.max(number, 0);
        });
        s.route("shoppingTrolley/count", req -> {
            int count = 0;
            if (req.customer() != null) {
                for (JsonElement e : cart(s, req.customer())) {
                    String id = str(e.getAsJsonObject(), "commodityId");
                    if ("0".equals(status(commodity(s, id), req.customer()))) {
                        count++;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("validCommodityCount", String.valueOf(count));
            return data;
        });
    }

    /** commodity/commoditySearch: offers grouped by drug and supplier, 20 a page, with the filter lists. */
    static JsonObject search(StandIn s, StandIn.Req req) {
        String typeCode = str(req.param("typeCode"));
        String name = str(req.param("drugName"));
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject c : commodities(s)) {
            if (str(c, "typeCode").startsWith(typeCode) && (str(c, "drugName").contains(name)
                    || str(c, "drugCommonName").contains(name) || str(c, "manufacturer").contains(name))) {
                matched.add(c);
            }
        }
        Set<String> manufacturers = new LinkedHashSet<>(), suppliers = new LinkedHashSet<>(), specs = new LinkedHashSet<>();
        Map<String, String> types = new LinkedHashMap<>();
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        List<String> wantManufacturers = list(req.param("manufacturer"));
        List<String> wantSuppliers = list(req.param("supplierName"));
        String spec = str(req.param("specifications"));
        for (JsonObject c : matched) {
            manufacturers.add(str(c, "manufacturer"));
            suppliers.add(str(c, "supplierName"));
            specs.add(str(c, "specifications"));
            types.put(str(c, "typeCode").substring(0, 2), null);
            if ((wantManufacturers.isEmpty() || wantManufacturers.contains(str(c, "manufacturer")))
                    && (wantSuppliers.isEmpty() || wantSuppliers.contains(str(c, "supplierName")))
                    && (spec.isEmpty() || spec.equals(str(c, "specifications")))) {
                groups.computeIfAbsent(str(c, "drugSkuId") + "/" + str(c, "supplierId"), k -> new ArrayList<>()).add(c);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> offers : groups.values()) {
            JsonObject row = row(offers, bought(s, req.customer(), offers));
            if (!"1".equals(req.param("isHistoryBuy")) || "1".equals(str(row, "isHistoryBuy"))) {
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("manufacturer", array(manufacturers));
        data.add("supplierName", array(suppliers));
        data.add("specifications", array(specs));
        JsonArray oneType = new JsonArray();
        for (JsonElement t : categories(s, "")) {
            if (types.containsKey(str(t.getAsJsonObject(), "typeCode"))) {
                oneType.add(t);
            }
        }
        data.add("oneTypeCode", oneType);
        JsonArray page = new JsonArray();
        page(rows, req.param("page"), 20).forEach(page::add);
        data.add("rows", page);
        return data;
    }

    static JsonObject row(List<JsonObject> offers, boolean bought) {
        JsonObject first = offers.get(0);
        JsonObject row = new JsonObject();
        for (String f : new String[]{"drugSkuId", "drugId", "commodityCode", "supplierId", "supplierName", "drugName",
                "drugCommonName", "specifications", "manufacturer", "drugImg", "packageUnit", "commodityStatus"}) {
            row.addProperty(f, str(first, f));
        }
        row.addProperty("id", str(first, "commodityId"));
        row.add("largePackage", first.get("largePackage"));
        row.add("mediumPackage", first.get("mediumPackage"));
        for (String p : new String[]{"UnitPrice", "ChainPrice", "CommercialPrice"}) {
            String field = Character.toLowerCase(p.charAt(0)) + p.substring(1);
            offers.sort(Comparator.comparingDouble(c -> Double.parseDouble(str(c, field))));
            row.addProperty("min" + p, str(offers.get(0), field));
            row.addProperty("max" + p, str(offers.get(offers.size() - 1), field));
        }
        offers.sort(Comparator.comparing(c -> str(c, "dateExpiration")));
        row.addProperty("minDateExpiration", str(offers.get(0), "dateExpiration"));
        row.addProperty("maxDateExpiration", str(offers.get(offers.size() - 1), "dateExpiration"));
        row.addProperty("isKill", "0");
        row.addProperty("isSpPrice", "0");
        for (JsonObject c : offers) {
            if ("1".equals(str(c, "isKill"))) {
                row.addProperty("isKill", "1");
                row.addProperty("killPrice", str(c, "killPrice"));
            }
            if ("1".equals(str(c, "isSpPrice"))) {
                row.addProperty("isSpPrice", "1");
                row.addProperty("spPrice", str(c, "spPrice"));
            }
        }
        row.addProperty("isHistoryBuy", bought ? "1" : "0");
        return row;
    }

    /** Whether one of the customer's orders holds one of the offers. */
    static boolean bought(StandIn s, JsonObject customer, List<JsonObject> offers) {
        if (customer == null || !s.data.has("orders")) {
            return false;
        }
        for (JsonElement o : s.data.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (!str(order, "customerId").equals(str(customer, "customerId"))) {
                continue;
            }
            for (JsonObject c : offers) {
                if (order.toString().contains("\"commodityId\":\"" + str(c, "commodityId") + "\"")) {
                    return true;
                }
            }
        }
        return false;
    }

    static JsonArray categories(StandIn s, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "parentCode").equals(parent)) {
                JsonObject t = new JsonObject();
                t.addProperty("name", str(e.getAsJsonObject(), "name"));
                t.addProperty("typeCode", str(e.getAsJsonObject(), "typeCode"));
                out.add(t);
            }
        }
        return out;
    }

    static List<JsonObject> commodities(StandIn s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("commodities")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The offer with the id, or a 500 answer. */
    public static JsonObject commodity(StandIn s, String id) {
        for (JsonObject c : commodities(s)) {
            if (str(c, "commodityId").equals(id)) {
                return c;
            }
        }
        throw new StandIn.Fail(500, "商品不存在");
    }

    /** The price tier the customer is quoted (specifyQuotation 1 unit, 2 chain, 3 commercial). */
    static String price(JsonObject c, JsonObject customer) {
        String tier = customer == null ? "1" : str(customer, "specifyQuotation");
        return str(c, "2".equals(tier) ? "chainPrice" : "3".equals(tier) ? "commercialPrice" : "unitPrice");
    }

    /** The offer's status for the customer: 1 (未认证) while not certified, 3 (超出经营范围) outside its business scope, else the offer's own. */
    static String status(JsonObject c, JsonObject customer) {
        if (customer == null) {
            return str(c, "commodityStatus");
        }
        if (customer.get("auditStatus").getAsInt() != 1) {
            return "1";
        }
        if (customer.has("businessScope")) {
            boolean inScope = false;
            for (JsonElement code : customer.getAsJsonArray("businessScope")) {
                inScope |= str(c, "typeCode").startsWith(code.getAsString());
            }
            if (!inScope) {
                return "3";
            }
        }
        return str(c, "commodityStatus");
    }

    static String statusText(String status) {
        switch (status) {
            case "0":
                return "正常";
            case "1":
                return "未认证";
            case "3":
                return "超出经营范围";
            case "6":
                return "已售空";
            default:
                return "已下架";
        }
    }

    static JsonArray cart(StandIn s, JsonObject customer) {
        JsonObject carts = s.data.getAsJsonObject("carts");
        String key = str(customer, "customerId");
        if (!carts.has(key)) {
            carts.add(key, new JsonArray());
        }
        return carts.getAsJsonArray(key);
    }

    static JsonObject cartEntry(StandIn s, JsonObject customer, String commodityId, boolean create) {
        int maxId = 0;
        for (Map.Entry<String, JsonElement> other : s.data.getAsJsonObject("carts").entrySet()) {
            for (JsonElement e : other.getValue().getAsJsonArray()) {
                maxId = Math.max(maxId, e.getAsJsonObject().get("shoppingTrolleyId").getAsInt());
            }
        }
        JsonArray cart = cart(s, customer);
        for (JsonElement e : cart) {
            if (str(e.getAsJsonObject(), "commodityId").equals(commodityId)) {
                return e.getAsJsonObject();
            }
        }
        if (!create) {
            return null;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("shoppingTrolleyId", maxId + 1);
        entry.addProperty("commodityId", commodityId);
        entry.addProperty("commodityNumber", 0);
        cart.add(entry);
        return entry;
    }

    static int cartNumber(StandIn s, JsonObject customer, String commodityId) {
        JsonObject entry = customer == null ? null : cartEntry(s, customer, commodityId, false);
        return entry == null ? 0 : entry.get("commodityNumber").getAsInt();
    }

    /** The customers who joined the offer's flash sale ("killJoined": commodityId -> [customerId]). */
    static JsonArray killJoined(StandIn s, JsonObject c) {
        if (!s.data.has("killJoined")) {
            s.data.add("killJoined", new JsonObject());
        }
        JsonObject joined = s.data.getAsJsonObject("killJoined");
        if (!joined.has(str(c, "commodityId"))) {
            joined.add(str(c, "commodityId"), new JsonArray());
        }
        return joined.getAsJsonArray(str(c, "commodityId"));
    }

    static <T> List<T> page(List<T> all, String page, int size) {
        int from = (Math.max(1, Integer.parseInt(page == null || page.isEmpty() ? "1" : page)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static List<String> list(String joined) {
        List<String> out = new ArrayList<>();
        for (String part : str(joined).split(",")) {
            if (!part.isEmpty()) {
                out.add(part);
            }
        }
        return out;
    }

    static JsonArray array(Set<String> values) {
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    static String str(String v) {
        return v == null ? "" : v;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
