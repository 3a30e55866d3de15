/*
 * Stand-in for the mall backend (see MallServer): the rural-travel part — travel routes (tproduct
 * spu), route categories, itinerary items, calendar, group (combination) pages, favourites, search
 * records and travel orders (ttrade). Seats and groups are computed from the orders placed here.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import mallserver.MallServer.Req;

final class Travel {
    private final MallServer s;

    Travel(MallServer s) {
        this.s = s;
        for (JsonObject c : J.objs(s.cat, "travelCategories")) s.add("travel.category", c);
        for (JsonObject t : J.objs(s.cat, "travel")) s.add("travel.spu", J.o("createTime", s.startTime - MallServer.id(t) * 60_000L), t);
    }

    private static int id(JsonObject o) { return MallServer.id(o); }
    private static int uidOf(JsonObject o) { return J.i(o, "userId", 0); }

    // ── views ────────────────────────────────────────────────
    private static Double distanceKm(JsonObject t, Req r) {
        if (!r.has("lat") || !r.has("lng")) return null;
        double la1 = Math.toRadians(r.d("lat", 0)), la2 = Math.toRadians(J.dbl(t, "lat", 0));
        double dLa = la2 - la1, dLo = Math.toRadians(J.dbl(t, "lng", 0) - r.d("lng", 0));
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    private JsonObject location(JsonObject t) {
        return J.o("lat", J.dbl(t, "lat", 0), "lng", J.dbl(t, "lng", 0), "name", J.s(t, "address", ""), "address", J.s(t, "address", ""),
                "cityname", J.s(t, "cityname", ""), "adname", "", "pname", "", "citycode", "", "adcode", "", "pcode", "", "countryCode", 86);
    }

    private JsonObject sku(JsonObject t, JsonObject k) {
        JsonObject o = J.copy(k);
        J.put(o, "spuId", id(t));
        J.put(o, "merchantId", J.i(t, "merchantId", 0));
        o.add("picUrl", s.media(J.s(t, "pic", "")));
        return o;
    }

    JsonObject route(JsonObject t, Req r) {
        JsonObject o = J.o("id", id(t), "specType", J.objs(t, "skus").size() > 1, "status", 0,
                "favorite", r.uid() != 0 && s.first("travel.favorite", f -> uidOf(f) == r.uid() && J.i(f, "businessId", 0) == id(t)) != null,
                "merchants", s.shop.merchant(J.i(t, "merchantId", 0), r.uid()), "location", location(t), "pickupLocation", location(t),
                "picUrl", s.media(J.s(t, "pic", "")), "sliderPicUrls", List.of(s.media(J.s(t, "pic", ""))),
                "category", s.rec("travel.category", J.i(t, "categoryId", 0)));
        J.put(o.getAsJsonObject("picUrl"), "businessId", id(t)); // the cover belongs to the route; the app sends its businessId as the route's id
        J.take(o, t, "name", "categoryId", "introduction", "price", "marketPrice", "vipPrice", "groupPrice", "salesCount", "serveDays", "minNum", "maxNum",
                "startDate", "endDate", "pickup", "transport", "merchantId");
        List<JsonObject> tags = new ArrayList<>();
        List<String> names = J.strs(J.get(t, "tags"));
        for (int i = 0; i < names.size(); i++) tags.add(J.o("id", i + 1, "tagId", i + 1, "tagName", names.get(i), "spuId", id(t)));
        J.put(o, "tagList", tags);
        Double d = distanceKm(t, r);
        if (d != null) { J.put(o, "distance", d * 1000); J.put(o, "distanceInMeters", (float) (d * 1000)); }
        if (!J.objs(t, "skus").isEmpty()) o.add("sku", sku(t, J.objs(t, "skus").get(0)));
        return o;
    }

    private JsonObject detail(JsonObject t, Req r) {
        JsonObject o = route(t, r);
        J.take(o, t, "detail");
        J.put(o, "detailPicUrls", List.of(s.media(J.s(t, "pic", ""))));
        J.put(o, "webpageUrl", s.base + "share/travel/" + id(t));
        J.put(o, "itemList", items(t));
        return o;
    }

    private List<JsonObject> items(JsonObject t) {
        List<JsonObject> l = new ArrayList<>();
        List<JsonObject> its = J.objs(t, "items");
        for (int i = 0; i < its.size(); i++) {
            JsonObject x = J.copy(its.get(i));
            J.put(x, "id", id(t) * 100 + i + 1);
            J.put(x, "itemSort", i + 1);
            J.put(x, "spuId", id(t));
            J.put(x, "mediaList", new ArrayList<>());
            l.add(x);
        }
        return l;
    }

    private Object routePage(List<JsonObject> l, Req r) {
        JsonObject p = s.page(l, r);
        List<JsonObject> v = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("list")) v.add(route(e.getAsJsonObject(), r));
        return J.o("list", v, "total", l.size());
    }

    private static LocalDate date(String d) {
        try { return LocalDate.parse(d.trim().substring(0, Math.min(10, d.trim().length()))); }
        catch (DateTimeParseException | StringIndexOutOfBoundsException e) { throw MallServer.bad("出行日期不正确"); }
    }

    private static boolean onDate(JsonObject t, String d) {
        if (d == null || d.isBlank()) return true;
        LocalDate x = date(d);
        return !x.isBefore(LocalDate.parse(J.s(t, "startDate", "2000-01-01"))) && !x.isAfter(LocalDate.parse(J.s(t, "endDate", "2999-12-31")));
    }

    /** Filters sent by the list screens: categoryId, serveDays, price range "min,max", joinNum, travelDate. */
    private Predicate<JsonObject> filters(Req r) {
        List<Integer> days = J.ints(J.el(r.s("serveDays", "")));
        List<Integer> price = J.ints(J.el(r.s("price", "")));
        return t -> (r.i("categoryId", 0) <= 0 || J.i(t, "categoryId", 0) == r.i("categoryId", 0))
                && (days.isEmpty() || days.contains(J.i(t, "serveDays", 0)))
                && (price.isEmpty() || (J.i(t, "price", 0) >= price.get(0) && (price.size() < 2 || J.i(t, "price", 0) <= price.get(1))))
                && (r.i("joinNum", 0) <= 0 || J.i(t, "maxNum", 0) >= r.i("joinNum", 0))
                && onDate(t, r.s("travelDate"));
    }

    private List<JsonObject> routes(Predicate<JsonObject> p) { return s.all("travel.spu").stream().filter(p).sorted(MallServer.newest()).collect(Collectors.toList()); }

    private Comparator<JsonObject> byDistance(Req r) { return Comparator.comparingDouble(t -> { Double d = distanceKm(t, r); return d == null ? 0 : d; }); }

    /** Persons booked for a route and date; paidOnly counts only paid orders. */
    private int booked(int spuId, String day, boolean paidOnly) {
        return s.find("travel.order", o -> J.i(o, "spuId", 0) == spuId && day.equals(J.s(o, "travelDate", "")) && J.i(o, "status", 0) != Shop.CLOSED
                && (!paidOnly || J.i(o, "status", 0) != Shop.UNPAID)).stream().mapToInt(o -> J.i(o, "productCount", 0)).sum();
    }

    private List<JsonObject> travellers(int spuId, String day) {
        return s.find("travel.order", o -> J.i(o, "spuId", 0) == spuId && day.equals(J.s(o, "travelDate", "")) && J.b(o, "combination", false)
                && J.i(o, "status", 0) != Shop.CLOSED && J.i(o, "status", 0) != Shop.UNPAID).stream().map(o -> uidOf(o)).distinct()
                .map(s::userBrief).collect(Collectors.toList());
    }

    /** Open groups: paid combination orders per route and date, from today on. */
    private List<JsonObject> groups(Req r, Predicate<JsonObject> filter) {
        Map<String, JsonObject> g = new LinkedHashMap<>();
        String today = LocalDate.now().toString();
        for (JsonObject o : s.find("travel.order", o -> J.b(o, "combination", false) && J.i(o, "status", 0) != Shop.CLOSED && J.i(o, "status", 0) != Shop.UNPAID
                && J.s(o, "travelDate", "").compareTo(today) >= 0)) {
            JsonObject t = s.rec("travel.spu", J.i(o, "spuId", 0));
            if (t == null || !filter.test(t)) continue;
            String day = J.s(o, "travelDate", "");
            if (r.has("travelDate") && !day.equals(date(r.s("travelDate")).toString())) continue;
            g.computeIfAbsent(id(t) + "|" + day, k -> {
                JsonObject v = route(t, r);
                v.add("spu", route(t, r));
                J.put(v, "spuId", id(t));
                J.put(v, "skuId", J.i(J.objs(t, "skus").isEmpty() ? null : J.objs(t, "skus").get(0), "id", 0));
                J.put(v, "travelDate", day);
                J.put(v, "count", booked(id(t), day, true));
                J.put(v, "userList", travellers(id(t), day));
                return v;
            });
        }
        List<JsonObject> l = new ArrayList<>(g.values());
        l.sort(r.has("lat") ? byDistance(r) : Comparator.comparing((JsonObject v) -> J.s(v, "travelDate", "")));
        return l;
    }

    private JsonObject settle(Req r) {
        List<JsonObject> in = J.objs(r.b, "items");
        if (in.isEmpty()) throw MallServer.bad("请选择出行线路");
        String day = date(r.s("travelDate", "")).toString();
        if (day.compareTo(LocalDate.now().toString()) < 0) throw MallServer.bad("出行日期已过");
        boolean comb = r.bool("combination", false);
        JsonObject t = null;
        int total = 0, count = 0;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject it : in) {
            int skuId = J.i(it, "skuId", 0), n = J.i(it, "count", 0);
            JsonObject found = null, k = null;
            for (JsonObject x : s.all("travel.spu")) for (JsonObject y : J.objs(x, "skus")) if (id(y) == skuId) { found = x; k = y; }
            if (found == null) throw MallServer.bad("线路规格不存在");
            if (t != null && id(t) != id(found)) throw MallServer.bad("一次只能预订一条线路");
            if (n <= 0) throw MallServer.bad("出行人数不正确");
            t = found;
            int price = comb ? J.i(k, "groupPrice", J.i(k, "price", 0)) : J.i(k, "price", 0);
            total += price * n;
            count += n;
            items.add(J.o("skuId", skuId, "spuId", id(t), "spuName", J.s(t, "name", ""), "count", n, "price", price, "payPrice", price * n,
                    "picUrl", J.s(t, "pic", ""), "merchantId", J.i(t, "merchantId", 0), "categoryId", J.i(t, "categoryId", 0), "properties", k.get("properties"),
                    "itemName", J.s(t, "name", "")));
        }
        if (!onDate(t, day)) throw MallServer.bad("该日期不可预订");
        if (booked(id(t), day, false) + count > J.i(t, "maxNum", Integer.MAX_VALUE)) throw MallServer.bad("该日期名额不足");
        return J.o("items", items, "travelDate", day, "type", comb ? 1 : 0, "usedPoint", 0, "totalPoint", J.i(s.member(r.uid()), "point", 0),
                "price", J.o("totalPrice", total, "deliveryPrice", 0, "discountPrice", 0, "couponPrice", 0, "pointPrice", 0, "vipPrice", 0, "payPrice", total),
                "spuId", id(t), "merchantId", J.i(t, "merchantId", 0), "productCount", count);
    }

    private JsonObject orderView(JsonObject o, Req r) {
        JsonObject v = J.copy(o);
        JsonObject t = s.rec("travel.spu", J.i(o, "spuId", 0));
        JsonObject m = s.shop.merchant(J.i(o, "merchantId", 0), r.uid());
        v.add("merchants", m);
        JsonArray items = new JsonArray();
        for (JsonObject it : J.objs(o, "items")) { JsonObject x = J.copy(it); x.add("merchants", m); items.add(x); }
        v.add("items", items);
        J.put(v, "price", J.objs(o, "items").isEmpty() ? 0 : J.i(J.objs(o, "items").get(0), "price", 0));
        if (t != null) {
            String day = J.s(o, "travelDate", "");
            J.put(v, "extras", J.o("joinNum", booked(id(t), day, true), "maxNum", J.i(t, "maxNum", 0), "minNum", J.i(t, "minNum", 0),
                    "serveDays", J.i(t, "serveDays", 0), "tagNames", String.join(",", J.strs(J.get(t, "tags")))));
            J.put(v, "userList", J.b(o, "combination", false) ? travellers(id(t), day) : List.of(s.userBrief(uidOf(o))));
        }
        J.put(v, "webpageUrl", s.base + "share/travel-order/" + id(o));
        return v;
    }

    // ── routes ───────────────────────────────────────────────
    void routes() {
        s.on("tproduct/spu/recommend/page", false, r -> {
            List<JsonObject> l = routes(filters(r));
            l.sort(Comparator.comparing((JsonObject t) -> !J.b(t, "recommend", false)).thenComparing(MallServer.newest()));
            if (r.has("sortAsc")) l.sort(Comparator.comparingInt((JsonObject t) -> J.i(t, "price", 0) * (r.bool("sortAsc", true) ? 1 : -1)));
            else if (r.has("lat")) l.sort(byDistance(r));
            return routePage(l, r);
        });
        s.on("tproduct/spu/hot/page", false, r -> routePage(routes(t -> true).stream().sorted(Comparator.comparing((JsonObject t) -> !J.b(t, "hot", false))
                .thenComparing(Comparator.comparingInt((JsonObject t) -> J.i(t, "salesCount", 0)).reversed())).collect(Collectors.toList()), r));
        s.on("tproduct/spu/nearby/list", false, r -> {
            double max = r.d("distance", 0);
            return routes(t -> (r.i("categoryId", 0) <= 0 || J.i(t, "categoryId", 0) == r.i("categoryId", 0))
                    && (max <= 0 || distanceKm(t, r) == null || distanceKm(t, r) <= max)).stream().sorted(byDistance(r)).map(t -> detail(t, r)).collect(Collectors.toList());
        });
        s.on("tproduct/spu/page", false, r -> {
            String kw = r.s("keyword", r.s("name", "")).trim();
            s.cms.searchedTravel(kw);
            List<JsonObject> l = routes(t -> (!r.has("merchantId") || J.i(t, "merchantId", 0) == r.i("merchantId", 0))
                    && (kw.isEmpty() || J.s(t, "name", "").contains(kw) || J.s(t, "introduction", "").contains(kw) || J.strs(J.get(t, "tags")).contains(kw))
                    && (r.i("categoryId", 0) <= 0 || J.i(t, "categoryId", 0) == r.i("categoryId", 0)));
            if (r.has("lat")) l.sort(byDistance(r));
            return routePage(l, r);
        });
        s.on("tproduct/spu/get-detail", false, r -> detail(s.need("travel.spu", r.i("id", 0), "线路"), r));
        s.on("tproduct/spu/category/list", false, r -> s.all("travel.category").stream().map(c -> {
            JsonObject o = J.copy(c);
            List<JsonObject> l = routes(t -> J.i(t, "categoryId", 0) == id(c));
            if (r.has("lat")) l.sort(byDistance(r));
            o.add("pageResult", J.o("list", l.stream().limit(10).map(t -> route(t, r)).collect(Collectors.toList()), "total", l.size()));
            return o;
        }).collect(Collectors.toList()));
        s.on("tproduct/category/list", false, r -> s.find("travel.category", c -> !r.has("parentId") || J.i(c, "parentId", 0) == r.i("parentId", 0)));
        s.on("tproduct/category/list-by-ids", false, r -> J.ints(J.el(r.s("ids", ""))).stream().map(i -> s.rec("travel.category", i)).filter(c -> c != null).collect(Collectors.toList()));
        s.on("tproduct/spu-item/list", false, r -> {
            JsonObject t = s.need("travel.spu", r.i("spuId", 0), "线路");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> its = items(t);
            for (int i = 0; i < its.size(); i++) {
                JsonObject x = its.get(i);
                List<Integer> gids = i == 0 ? J.ints(J.get(t, "goodsIds")) : List.of();
                J.put(x, "spuList", gids.stream().map(g -> s.rec("product.spu", g)).filter(g -> g != null).map(g -> s.shop.goods(g, r.uid())).collect(Collectors.toList()));
                out.add(J.o("itemSort", J.i(x, "itemSort", 0), "spuItems", List.of(x), "blean", false));
            }
            return out;
        });
        s.on("tproduct/favorite/page", true, r -> s.page(s.find("travel.favorite", f -> uidOf(f) == r.uid() && J.i(f, "businessType", 0) == r.i("businessType", 0)
                && s.rec("travel.spu", J.i(f, "businessId", 0)) != null).stream().sorted(MallServer.newest()).map(f -> {
                    JsonObject o = J.copy(f);
                    o.add("spu", route(s.rec("travel.spu", J.i(f, "businessId", 0)), r));
                    return o;
                }).collect(Collectors.toList()), r));
        s.on("tproduct/favorite/edit", true, r -> {
            int type = r.i("businessType", 2), bid = r.i("businessId", 0);
            JsonObject t = s.need("travel.spu", bid, "线路");
            s.all("travel.favorite").removeIf(f -> uidOf(f) == r.uid() && J.i(f, "businessId", 0) == bid && J.i(f, "businessType", 0) == type);
            if (!r.bool("status", true)) return 0;
            return id(s.add("travel.favorite", J.o("userId", r.uid(), "businessType", type, "businessId", bid, "merchantId", J.i(t, "merchantId", 0), "status", true)));
        });
        s.on("tproduct/search-record/page", false, r -> s.cms.searchPage("travel", r));
        // calendar and groups
        s.on("ttrade/order/get-calender", false, r -> {
            JsonObject t = s.need("travel.spu", r.i("spuId", 0), "线路");
            List<JsonObject> l = new ArrayList<>();
            LocalDate d = LocalDate.now();
            for (int i = 0; i < 30; i++, d = d.plusDays(1)) {
                String day = d.toString();
                int paid = booked(id(t), day, true), all = booked(id(t), day, false);
                int type = !onDate(t, day) ? 0 : all >= J.i(t, "maxNum", Integer.MAX_VALUE) ? 3 : paid > 0 ? 2 : 1;
                l.add(J.o("travelDate", day, "count", paid, "price", J.i(t, "price", 0), "calenderType", type, "select", false));
            }
            return l;
        });
        s.on("ttrade/order/tab", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : s.dict("ttrade_order_type")) l.add(J.o("name", J.s(d, "label", ""), "type", J.i(d, "value", 0), "selected", l.isEmpty()));
            return l;
        });
        s.on("ttrade/order/combination-page", false, r -> s.page(groups(r, filters(r)), r));
        s.on("ttrade/order/nearby-combination-page", false, r -> s.page(groups(r, filters(r)), r));
        s.on("ttrade/order/get-combination-detail", false, r -> {
            JsonObject t = s.need("travel.spu", r.i("spuId", 0), "线路");
            String day = r.has("travelDate") ? date(r.s("travelDate")).toString() : LocalDate.now().toString();
            return J.o("spuId", id(t), "skuId", J.objs(t, "skus").isEmpty() ? 0 : id(J.objs(t, "skus").get(0)), "travelDate", day,
                    "count", booked(id(t), day, true), "maxNum", J.i(t, "maxNum", 0), "minNum", J.i(t, "minNum", 0), "merchantId", J.i(t, "merchantId", 0),
                    "type", 1, "userList", travellers(id(t), day));
        });
        // orders
        s.on("ttrade/order/settlement", true, r -> {
            JsonObject o = settle(r);
            for (String k : new String[] {"spuId", "merchantId", "productCount"}) o.remove(k);
            return o;
        });
        s.on("ttrade/order/create", true, r -> {
            JsonObject st = settle(r);
            String name = r.s("receiverName", "").trim(), mobile = r.s("receiverMobile", "").trim(), idCard = r.s("receiverIdCard", "").trim();
            if (name.isEmpty() || !mobile.matches("1\\d{10}")) throw MallServer.bad("请填写出行人姓名和手机号");
            if (!idCard.isEmpty() && !idCard.matches("\\d{17}[\\dXx]")) throw MallServer.bad("身份证号不正确");
            JsonObject o = J.o("userId", r.uid(), "no", s.shop.orderNo("T"), "status", Shop.UNPAID, "payStatus", false, "combination", r.bool("combination", false),
                    "type", J.i(st, "type", 0), "travelDate", J.s(st, "travelDate", ""), "spuId", J.i(st, "spuId", 0), "merchantId", J.i(st, "merchantId", 0),
                    "productCount", J.i(st, "productCount", 0), "receiverName", name, "receiverMobile", mobile, "receiverIdCard", idCard, "carNumber", r.s("carNumber", "").trim(),
                    "userRemark", r.s("remark", ""), "commentStatus", false, "refundStatus", 0, "refundPrice", 0, "adjustPrice", 0,
                    "payExpireTime", MallServer.now() + Shop.PAY_TTL);
            J.take(o, st.getAsJsonObject("price"), "totalPrice", "discountPrice", "couponPrice", "pointPrice", "vipPrice", "payPrice");
            o = s.add("travel.order", o);
            JsonArray items = new JsonArray();
            for (JsonObject it : J.objs(st, "items")) {
                JsonObject x = J.copy(it);
                x.addProperty("id", s.nextId("travel.orderItem"));
                x.addProperty("orderId", id(o));
                items.add(x);
            }
            o.add("items", items);
            JsonObject pay = s.shop.payOrder("travel", o);
            o.addProperty("payOrderId", id(pay));
            return J.o("id", id(o), "payOrderId", id(pay));
        });
        s.on("ttrade/order/page", true, r -> {
            List<Integer> st = J.ints(J.el(r.s("status", "")));
            return s.page(s.find("travel.order", o -> uidOf(o) == r.uid() && !J.b(o, "deleted", false) && (st.isEmpty() || st.contains(J.i(o, "status", 0))))
                    .stream().sorted(MallServer.newest()).map(o -> orderView(o, r)).collect(Collectors.toList()), r);
        });
        s.on("ttrade/order/get-detail", true, r -> orderView(s.shop.ownOrder("travel.order", r.i("id", 0), r.uid()), r));
        s.on("ttrade/order/cancel", true, r -> {
            JsonObject o = s.shop.ownOrder("travel.order", r.i("id", 0), r.uid());
            if (J.i(o, "status", 0) != Shop.UNPAID) throw MallServer.bad("只有待付款订单可以取消");
            s.shop.close(o, 2);
            return true;
        });
        s.on("ttrade/order/delete", true, r -> {
            JsonObject o = s.shop.ownOrder("travel.order", r.i("id", 0), r.uid());
            if (J.i(o, "status", 0) != Shop.CLOSED && J.i(o, "status", 0) != Shop.COMPLETED) throw MallServer.bad("当前订单不能删除");
            o.addProperty("deleted", true);
            return true;
        });
    }
}
