/*
 * Stand-in for the mall backend (see MallServer): the shop part — goods (spu/sku), categories,
 * recommend/hot lists, details, reviews and replies, favourites, browse history, merchants,
 * pick-up points, group buys, order settlement/create/page/detail/cancel/receive, after-sale and
 * payment requests. Payment requests are only recorded; an order is paid only through
 * MallServer.confirmPayment (test code), never by this server on its own.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import mallserver.MallServer.Req;

final class Shop {
    static final int UNPAID = 0, PAID = 10, DELIVERED = 20, COMPLETED = 30, CLOSED = 40;
    static final int FAV_STORE = 1, FAV_GOODS = 2;
    static final long PAY_TTL = 30 * 60_000L;
    private final MallServer s;

    Shop(MallServer s) {
        this.s = s;
        for (JsonObject m : J.objs(s.cat, "merchants")) s.add("merchant", J.o("location", J.o(), "licenseList", new ArrayList<>()), m);
        for (JsonObject c : J.objs(s.cat, "goodsCategories")) s.add("product.category", c);
        for (JsonObject g : J.objs(s.cat, "goods")) s.add("product.spu", J.o("createTime", s.startTime - MallServer.id(g) * 60_000L), g);
        for (JsonObject p : J.objs(s.cat, "pickupStores")) s.add("pickup", p);
        for (JsonObject a : J.objs(s.cat, "combinationActivities"))
            s.add("promotion.activity", J.o("startTime", s.startTime, "endTime", s.startTime + J.l(a, "days", 30) * 86_400_000L, "status", 0), a);
        for (JsonObject b : J.objs(s.cat, "banners")) s.add("banner", b);
    }

    private static int id(JsonObject o) { return MallServer.id(o); }
    private static int uidOf(JsonObject o) { return J.i(o, "userId", 0); }

    // ── views ────────────────────────────────────────────────
    private boolean fav(int uid, int type, int bid) {
        return uid != 0 && s.first("product.favorite", f -> uidOf(f) == uid && J.i(f, "businessType", 0) == type && J.i(f, "businessId", 0) == bid) != null;
    }

    int merchantSales(int mid) { return s.find("product.spu", g -> J.i(g, "merchantId", 0) == mid).stream().mapToInt(g -> J.i(g, "salesCount", 0)).sum(); }

    /** MerchantsEntity / MerchantsInfoEntity shape. */
    JsonObject merchant(int mid, int viewer) {
        JsonObject m = s.rec("merchant", mid);
        if (m == null) return J.o("id", mid);
        JsonObject o = J.o("id", mid, "salesCount", merchantSales(mid), "favorite", fav(viewer, FAV_STORE, mid), "user", s.userBrief(uidOf(m)),
                "qualityScores", J.dbl(m, "scores", 5), "deliveryScores", J.dbl(m, "scores", 5), "benefitScores", J.dbl(m, "scores", 5));
        J.take(o, m, "merchantLogo", "merchantName", "userId", "contactName", "contactPhone", "merchantType", "reviewStatus", "scores",
                "merchantBackground", "companyName", "businessLicense", "shxydm", "createTime");
        return o;
    }

    private static int stock(JsonObject g) { return J.objs(g, "skus").stream().mapToInt(k -> J.i(k, "stock", 0)).sum(); }

    JsonObject goods(JsonObject g, int viewer) {
        JsonObject o = J.o("id", id(g), "stock", stock(g), "specType", J.objs(g, "skus").size() > 1, "favorite", fav(viewer, FAV_GOODS, id(g)),
                "picUrl", s.media(J.s(g, "pic", "")), "sliderPicUrls", J.strs(J.get(g, "slider")).stream().map(s::media).collect(Collectors.toList()),
                "merchants", merchant(J.i(g, "merchantId", 0), viewer));
        J.take(o, g, "name", "categoryId", "merchantId", "introduction", "price", "marketPrice", "vipPrice", "salesCount");
        return o;
    }

    JsonObject goodsDetail(JsonObject g, int viewer) {
        JsonObject o = goods(g, viewer);
        J.take(o, g, "detail", "location", "deliveryTypes");
        o.add("detailPicUrls", o.get("sliderPicUrls").deepCopy());
        J.put(o, "deliveryFree", J.i(g, "deliveryPrice", 0) == 0 ? 1 : 0);
        J.put(o, "webpageUrl", s.base + "share/goods/" + id(g));
        List<JsonObject> skus = new ArrayList<>();
        for (JsonObject k : J.objs(g, "skus")) {
            JsonObject x = J.copy(k);
            x.add("picUrl", s.media(J.s(g, "pic", "")));
            skus.add(x);
        }
        J.put(o, "skus", skus);
        return o;
    }

    /** {goods, sku} for a sku id, or an error. */
    JsonObject[] sku(int skuId) {
        for (JsonObject g : s.all("product.spu")) for (JsonObject k : J.objs(g, "skus")) if (id(k) == skuId) return new JsonObject[] {g, k};
        throw MallServer.bad("商品规格不存在");
    }

    private List<Integer> categoryTree(int cid) {
        List<Integer> l = new ArrayList<>(List.of(cid));
        for (JsonObject c : s.all("product.category")) if (J.i(c, "parentId", 0) == cid) l.addAll(categoryTree(id(c)));
        return l;
    }

    private Object goodsPage(List<JsonObject> l, Req r) {
        JsonObject p = s.page(l, r);
        List<JsonObject> v = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("list")) v.add(goods(e.getAsJsonObject(), r.uid()));
        return J.o("list", v, "total", l.size());
    }

    private List<JsonObject> goodsList() { return s.all("product.spu").stream().sorted(MallServer.newest()).collect(Collectors.toList()); }

    // ── reviews ──────────────────────────────────────────────
    private JsonObject review(JsonObject c, int viewer) {
        JsonObject o = J.copy(c);
        boolean anon = J.b(c, "anonymous", false);
        JsonObject u = s.userBrief(uidOf(c));
        J.put(o, "userNickname", anon ? "匿名用户" : J.s(u, "nickname", ""));
        J.put(o, "userAvatar", anon ? "" : J.s(u, "avatar", ""));
        J.put(o, "scores", J.s(c, "scores", "5"));
        long likes = s.find("product.favorite", f -> J.i(f, "businessType", 0) > FAV_GOODS && J.i(f, "businessId", 0) == id(c)).size();
        J.put(o, "stamp", likes);
        J.put(o, "stampRecord", viewer != 0 && s.first("product.favorite", f -> uidOf(f) == viewer && J.i(f, "businessType", 0) > FAV_GOODS && J.i(f, "businessId", 0) == id(c)) != null);
        List<JsonObject> replies = replies(id(c));
        J.put(o, "comment", replies.size());
        J.put(o, "replyPageResult", J.o("list", replies.subList(0, Math.min(3, replies.size())), "total", replies.size()));
        return o;
    }

    private List<JsonObject> replies(int commentId) {
        return s.find("product.reply", x -> J.i(x, "commentId", 0) == commentId).stream().sorted(Comparator.comparingInt(Shop::id)).map(x -> {
            JsonObject o = J.copy(x);
            JsonObject u = s.userBrief(uidOf(x));
            boolean anon = J.b(x, "anonymous", false);
            J.put(o, "userNickname", anon ? "匿名用户" : J.s(u, "nickname", ""));
            J.put(o, "userAvatar", anon ? "" : J.s(u, "avatar", ""));
            J.put(o, "replyTime", String.valueOf(J.l(x, "createTime", 0)));
            return o;
        }).collect(Collectors.toList());
    }

    private static boolean reviewType(JsonObject c, int type) {
        int sc = J.i(c, "scores", 5);
        switch (type) {
            case 1: return sc >= 4;
            case 2: return sc == 3;
            case 3: return sc <= 2;
            case 9: return !J.objs(c, "picUrls").isEmpty();
            default: return true;
        }
    }

    private List<JsonElement> medias(JsonElement e) {
        List<JsonElement> l = new ArrayList<>();
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray()) l.add(x.isJsonObject() ? x : s.media(x.getAsString()));
        return l;
    }

    // ── orders ───────────────────────────────────────────────
    JsonObject ownOrder(String kind, int id, int uid) {
        JsonObject o = s.rec(kind, id);
        if (o == null || uidOf(o) != uid || J.b(o, "deleted", false)) throw MallServer.bad("订单不存在");
        return o;
    }

    String orderNo(String prefix) {
        return prefix + LocalDate.now().toString().replace("-", "") + s.code(8);
    }

    /** A payment request record for an order; the order is paid only when confirm() is called for it. */
    JsonObject payOrder(String kind, JsonObject order) {
        return s.add("pay.order", J.o("kind", kind, "orderId", id(order), "orderNo", J.s(order, "no", ""), "userId", uidOf(order),
                "price", J.i(order, "payPrice", 0), "status", 0, "submits", new JsonArray()));
    }

    private JsonObject settle(Req r) {
        List<JsonObject> in = J.objs(r.b, "items");
        if (in.isEmpty()) throw MallServer.bad("请选择商品");
        int actId = r.i("combinationActivityId", 0), headId = r.i("combinationHeadId", 0);
        JsonObject act = actId == 0 ? null : s.rec("promotion.activity", actId);
        if (actId != 0 && (act == null || J.l(act, "endTime", 0) < MallServer.now())) throw MallServer.bad("拼团活动不存在或已结束");
        if (headId != 0) {
            JsonObject head = s.rec("promotion.record", headId);
            if (head == null || J.i(head, "status", 0) != 0 || J.i(head, "activityId", 0) != actId || J.i(head, "headId", 0) != 0) throw MallServer.bad("拼团已结束");
            if (s.first("promotion.record", x -> uidOf(x) == r.uid() && (id(x) == headId || J.i(x, "headId", 0) == headId)) != null) throw MallServer.bad("您已参加该拼团");
        }
        List<JsonObject> items = new ArrayList<>();
        int total = 0, delivery = 0, merchantId = 0;
        for (JsonObject it : in) {
            int count = J.i(it, "count", 0);
            JsonObject[] gk = sku(J.i(it, "skuId", 0));
            if (count <= 0) throw MallServer.bad("购买数量不正确");
            if (J.i(gk[1], "stock", 0) < count) throw MallServer.bad("商品「" + J.s(gk[0], "name", "") + "」库存不足");
            int mid = J.i(gk[0], "merchantId", 0);
            if (merchantId != 0 && mid != merchantId) throw MallServer.bad("不同店铺的商品请分别下单");
            merchantId = mid;
            int price = J.i(gk[1], "price", 0);
            if (act != null) {
                if (J.i(act, "spuId", 0) != id(gk[0])) throw MallServer.bad("商品不在拼团活动中");
                JsonObject p = J.objs(act, "products").stream().filter(x -> J.i(x, "skuId", 0) == id(gk[1])).findFirst().orElseThrow(() -> MallServer.bad("规格不在拼团活动中"));
                if (count > J.i(act, "singleLimitCount", Integer.MAX_VALUE)) throw MallServer.bad("超出单次限购数量");
                price = J.i(p, "combinationPrice", price);
            }
            total += price * count;
            delivery = Math.max(delivery, J.i(gk[0], "deliveryPrice", 0));
            items.add(J.o("skuId", id(gk[1]), "spuId", id(gk[0]), "spuName", J.s(gk[0], "name", ""), "count", count, "price", price, "payPrice", price * count,
                    "picUrl", J.s(gk[0], "pic", ""), "merchantId", mid, "categoryId", J.i(gk[0], "categoryId", 0), "properties", gk[1].get("properties"),
                    "cartId", J.i(it, "cartId", 0), "merchants", merchant(mid, r.uid())));
        }
        int deliveryType = r.i("deliveryType", 1);
        if (deliveryType != 1) delivery = 0;
        JsonObject addr = r.i("addressId", 0) != 0 ? s.ownAddress(r.i("addressId", 0), r.uid())
                : s.first("member.address", a -> uidOf(a) == r.uid() && J.b(a, "defaultStatus", false));
        JsonObject o = J.o("type", act == null ? 0 : 3, "items", items, "usedPoint", 0, "totalPoint", J.i(s.member(r.uid()), "point", 0),
                "price", J.o("totalPrice", total, "deliveryPrice", delivery, "discountPrice", 0, "couponPrice", 0, "pointPrice", 0, "vipPrice", 0, "payPrice", total + delivery),
                "merchantId", merchantId, "deliveryType", deliveryType);
        if (addr != null) o.add("address", addr);
        return o;
    }

    private JsonObject orderView(JsonObject o, int viewer) {
        JsonObject v = J.copy(o);
        JsonObject m = merchant(J.i(o, "merchantId", 0), viewer);
        v.add("merchants", m);
        JsonArray items = new JsonArray();
        for (JsonObject it : J.objs(o, "items")) { JsonObject x = J.copy(it); x.add("merchants", m); items.add(x); }
        v.add("items", items);
        JsonObject ps = s.rec("pickup", J.i(o, "pickUpStoreId", 0));
        if (ps != null) v.add("pickUpStore", ps);
        return v;
    }

    private void restock(JsonObject o) {
        for (JsonObject it : J.objs(o, "items")) {
            try { JsonObject k = sku(J.i(it, "skuId", 0))[1]; k.addProperty("stock", J.i(k, "stock", 0) + J.i(it, "count", 0)); }
            catch (MallServer.ApiError ignored) { /* sku gone */ }
        }
    }

    void close(JsonObject o, int cancelType) {
        o.addProperty("status", CLOSED);
        o.addProperty("cancelTime", MallServer.now());
        o.addProperty("cancelType", cancelType);
        if (o.has("items") && s.rec("trade.order", id(o)) == o) restock(o);
        JsonObject pay = s.rec("pay.order", J.i(o, "payOrderId", 0));
        if (pay != null && J.i(pay, "status", 0) == 0) pay.addProperty("status", 20);
    }

    /** Unpaid orders past their pay deadline are closed (runs before every API call). */
    void sweep() {
        long now = MallServer.now();
        for (String kind : new String[] {"trade.order", "travel.order"})
            for (JsonObject o : s.find(kind, o -> J.i(o, "status", 0) == UNPAID && J.l(o, "payExpireTime", Long.MAX_VALUE) < now)) close(o, 1);
    }

    boolean confirm(String orderNo) {
        for (String kind : new String[] {"trade.order", "travel.order"}) {
            JsonObject o = s.first(kind, x -> orderNo.equals(J.s(x, "no", "")));
            if (o == null) continue;
            JsonObject pay = s.rec("pay.order", J.i(o, "payOrderId", 0));
            if (pay == null || J.i(pay, "status", 0) != 0 || J.i(o, "status", 0) != UNPAID || pay.getAsJsonArray("submits").isEmpty()) return false;
            String channel = J.s(pay.getAsJsonArray("submits").get(pay.getAsJsonArray("submits").size() - 1).getAsJsonObject(), "channelCode", "");
            pay.addProperty("status", 10);
            o.addProperty("status", PAID);
            o.addProperty("payStatus", true);
            o.addProperty("payTime", MallServer.now());
            o.addProperty("payChannelCode", channel);
            o.addProperty("payChannelName", channel.startsWith("wx") ? "微信支付" : channel.startsWith("alipay") ? "支付宝" : channel);
            if (kind.equals("travel.order")) o.addProperty("verifyCode", s.code(8));
            else {
                for (JsonObject it : J.objs(o, "items")) { JsonObject g = s.rec("product.spu", J.i(it, "spuId", 0)); if (g != null) g.addProperty("salesCount", J.i(g, "salesCount", 0) + J.i(it, "count", 0)); }
                if (J.i(o, "combinationActivityId", 0) != 0) group(o);
            }
            s.notify(uidOf(o), 10, "订单支付成功", "订单 " + orderNo + " 已支付");
            return true;
        }
        return false;
    }

    /** A paid group-buy order opens or joins a group; a full group succeeds. */
    private void group(JsonObject o) {
        JsonObject act = s.rec("promotion.activity", J.i(o, "combinationActivityId", 0));
        int headId = J.i(o, "combinationHeadId", 0);
        JsonObject it = J.objs(o, "items").get(0);
        JsonObject m = s.member(uidOf(o));
        JsonObject rec = s.add("promotion.record", J.o("activityId", id(act), "headId", headId, "userId", uidOf(o), "orderId", id(o), "status", 0,
                "userSize", J.i(act, "userSize", 2), "spuName", J.s(it, "spuName", ""), "picUrl", J.s(it, "picUrl", ""), "combinationPrice", J.i(it, "price", 0),
                "count", J.i(it, "count", 1), "nickname", J.s(m, "nickname", ""), "avatar", J.s(m, "avatar", ""),
                "expireTime", String.valueOf(MallServer.now() + 86_400_000L)));
        int head = headId == 0 ? id(rec) : headId;
        o.addProperty("combinationRecordId", id(rec));
        List<JsonObject> members = s.find("promotion.record", x -> id(x) == head || J.i(x, "headId", 0) == head);
        if (members.size() >= J.i(act, "userSize", 2)) for (JsonObject x : members) x.addProperty("status", 1);
    }

    boolean deliver(String orderNo) {
        JsonObject o = s.first("trade.order", x -> orderNo.equals(J.s(x, "no", "")));
        if (o == null || J.i(o, "status", 0) != PAID) return false;
        o.addProperty("status", DELIVERED);
        o.addProperty("deliveryTime", MallServer.now());
        if (J.i(o, "deliveryType", 1) == 1) {
            o.addProperty("logisticsId", 1);
            o.addProperty("logisticsName", "同城快递");
            o.addProperty("logisticsNo", "SF" + s.code(10));
        } else o.addProperty("pickUpVerifyCode", s.code(6));
        s.notify(uidOf(o), 10, "订单已发货", "订单 " + orderNo + " 已发货");
        return true;
    }

    private JsonObject orderItem(int itemId, int uid) {
        for (JsonObject o : s.find("trade.order", x -> uidOf(x) == uid))
            for (JsonObject it : J.objs(o, "items")) if (id(it) == itemId) return it;
        throw MallServer.bad("订单项不存在");
    }

    private JsonObject afterSale(JsonObject a, int viewer) {
        JsonObject o = J.copy(a);
        o.add("merchants", merchant(J.i(a, "merchantId", 0), viewer));
        return o;
    }

    // ── routes ───────────────────────────────────────────────
    void routes() {
        s.on("product/category/list", false, r -> new ArrayList<>(s.all("product.category")));
        s.on("product/mgt/category/list", true, r -> s.find("product.category", c -> J.i(c, "parentId", 0) == 0).stream().map(c -> {
            JsonObject o = J.copy(c);
            J.put(o, "subList", s.find("product.category", x -> J.i(x, "parentId", 0) == id(c)));
            return o;
        }).collect(Collectors.toList()));
        s.on("product/mgt/property/list", true, r -> J.objs(s.cat, "mgtProperties").stream().map(p -> {
            JsonObject o = J.copy(p); J.put(o, "propertyId", id(p)); J.put(o, "propertyName", J.s(p, "name", "")); J.put(o, "createTime", String.valueOf(s.startTime)); return o;
        }).collect(Collectors.toList()));
        s.on("product/mgt/property/value/list", true, r -> J.objs(s.cat, "mgtPropertyValues").stream().filter(v -> J.i(v, "propertyId", 0) == r.i("propertyId", 0)).map(v -> {
            JsonObject o = J.copy(v);
            J.objs(s.cat, "mgtProperties").stream().filter(p -> id(p) == J.i(v, "propertyId", 0)).findFirst().ifPresent(p -> J.put(o, "propertyName", J.s(p, "name", "")));
            return o;
        }).collect(Collectors.toList()));
        s.on("product/spu/page", false, r -> {
            String kw = r.s("keyword", "").trim();
            List<Integer> cats = r.has("categoryId") && r.i("categoryId", 0) > 0 ? categoryTree(r.i("categoryId", 0)) : null;
            return goodsPage(goodsList().stream().filter(g -> (!r.has("merchantId") || J.i(g, "merchantId", 0) == r.i("merchantId", 0))
                    && (kw.isEmpty() || J.s(g, "name", "").contains(kw) || J.s(g, "introduction", "").contains(kw))
                    && (cats == null || cats.contains(J.i(g, "categoryId", 0)))).collect(Collectors.toList()), r);
        });
        s.on("product/spu/recommend/page", false, r -> goodsPage(goodsList().stream().filter(g -> J.b(g, "recommend", false)).collect(Collectors.toList()), r));
        s.on("product/spu/hot/page", false, r -> goodsPage(goodsList().stream().sorted(Comparator.comparing((JsonObject g) -> !J.b(g, "hot", false))
                .thenComparing(Comparator.comparingInt((JsonObject g) -> J.i(g, "salesCount", 0)).reversed())).collect(Collectors.toList()), r));
        s.on("product/spu/travel/page", false, r -> {
            JsonObject t = s.rec("travel.spu", r.i("spuId", 0));
            List<Integer> ids = t == null ? List.of() : J.ints(J.get(t, "goodsIds"));
            return goodsPage(goodsList().stream().filter(g -> ids.contains(id(g))).collect(Collectors.toList()), r);
        });
        s.on("product/spu/recommend/spu", false, r -> {
            JsonObject g0 = s.need("product.spu", r.i("spuId", 0), "商品");
            return goodsPage(goodsList().stream().filter(g -> id(g) != id(g0) && (J.i(g, "categoryId", 0) == J.i(g0, "categoryId", 0)
                    || J.i(g, "merchantId", 0) == J.i(g0, "merchantId", 0))).collect(Collectors.toList()), r);
        });
        s.on("product/spu/get-detail", false, r -> {
            JsonObject g = s.need("product.spu", r.i("id", 0), "商品");
            if (r.uid() != 0) {
                s.all("product.history").removeIf(h -> uidOf(h) == r.uid() && J.i(h, "spuId", 0) == id(g));
                s.add("product.history", J.o("userId", r.uid(), "spuId", id(g)));
            }
            return goodsDetail(g, r.uid());
        });
        s.on("product/spu/list-by-ids", false, r -> J.ints(J.el(r.s("ids", ""))).stream().map(i -> s.rec("product.spu", i)).filter(g -> g != null)
                .map(g -> goodsDetail(g, r.uid())).collect(Collectors.toList()));
        // favourites and history
        s.on("product/favorite/page", true, r -> {
            int type = r.i("businessType", FAV_GOODS);
            List<JsonObject> l = s.find("product.favorite", f -> uidOf(f) == r.uid() && J.i(f, "businessType", 0) == type).stream().sorted(MallServer.newest())
                    .filter(f -> type == FAV_STORE ? s.rec("merchant", J.i(f, "businessId", 0)) != null : s.rec("product.spu", J.i(f, "businessId", 0)) != null)
                    .map(f -> {
                        JsonObject o = J.copy(f);
                        if (type == FAV_STORE) {
                            int mid = J.i(f, "businessId", 0);
                            o.addProperty("merchantId", mid);
                            o.add("merchants", merchant(mid, r.uid()));
                            J.put(o, "spuList", goodsList().stream().filter(g -> J.i(g, "merchantId", 0) == mid).limit(3).map(this::spu).collect(Collectors.toList()));
                        } else {
                            JsonObject g = s.rec("product.spu", J.i(f, "businessId", 0));
                            o.addProperty("merchantId", J.i(g, "merchantId", 0));
                            o.add("merchants", merchant(J.i(g, "merchantId", 0), r.uid()));
                            o.add("spu", spu(g));
                            J.put(o, "spuList", List.of(spu(g)));
                        }
                        return o;
                    }).collect(Collectors.toList());
            return s.page(l, r);
        });
        s.on("product/favorite/edit", true, r -> {
            int type = r.i("businessType", FAV_GOODS), bid = r.i("businessId", 0);
            boolean exists = type == FAV_STORE ? s.rec("merchant", bid) != null : type == FAV_GOODS ? s.rec("product.spu", bid) != null : s.rec("product.comment", bid) != null;
            if (!exists) throw MallServer.bad("收藏对象不存在");
            s.all("product.favorite").removeIf(f -> uidOf(f) == r.uid() && J.i(f, "businessType", 0) == type && J.i(f, "businessId", 0) == bid);
            if (!r.bool("status", true)) return 0;
            return id(s.add("product.favorite", J.o("userId", r.uid(), "businessType", type, "businessId", bid, "merchantId", r.i("merchantId", 0), "status", true)));
        });
        s.on("product/browse-history/page", true, r -> {
            List<JsonObject> l = s.find("product.history", h -> uidOf(h) == r.uid() && s.rec("product.spu", J.i(h, "spuId", 0)) != null);
            l.sort(MallServer.newest());
            JsonObject p = s.page(l, r);
            Map<Long, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonElement e : p.getAsJsonArray("list")) {
                JsonObject h = e.getAsJsonObject();
                long day = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(J.l(h, "createTime", 0)), ZoneId.systemDefault()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                days.computeIfAbsent(day, d -> new ArrayList<>()).add(J.o("id", id(h), "spu", spu(s.rec("product.spu", J.i(h, "spuId", 0)))));
            }
            return J.o("list", days.entrySet().stream().map(e -> J.o("browseDate", e.getKey(), "list", e.getValue())).collect(Collectors.toList()), "total", l.size());
        });
        s.on("product/browse-history/delete", true, r -> {
            // The app sends the history ids as a bare JSON array; {"ids": [...]} is read as well.
            Set<Integer> ids = Set.copyOf(J.ints(r.b.has("ids") ? J.get(r.b, "ids") : com.google.gson.JsonParser.parseString(new String(r.raw, java.nio.charset.StandardCharsets.UTF_8))));
            s.all("product.history").removeIf(h -> uidOf(h) == r.uid() && (ids.isEmpty() || ids.contains(id(h))));
            return true;
        });
        // reviews
        s.on("product/comment/page", false, r -> {
            List<JsonObject> l = s.find("product.comment", c -> J.i(c, "spuId", 0) == r.i("spuId", 0) && reviewType(c, r.i("type", 0)));
            l.sort(MallServer.newest());
            JsonObject p = s.page(l, r);
            List<JsonObject> v = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("list")) v.add(review(e.getAsJsonObject(), r.uid()));
            return J.o("list", v, "total", l.size());
        });
        s.on("product/comment/get-count", false, r -> {
            List<JsonObject> l = s.find("product.comment", c -> J.i(c, "spuId", 0) == r.i("spuId", 0));
            JsonObject o = new JsonObject();
            for (int t : new int[] {0, 9, 1, 2, 3}) o.addProperty(String.valueOf(t), l.stream().filter(c -> reviewType(c, t)).count());
            return new MallServer.Raw(s.gson.toJson(o).getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        });
        s.on("product/comment/get", false, r -> review(s.need("product.comment", r.i("id", 0), "评价"), r.uid()));
        s.on("product/comment/get-by-order-item-id", true, r -> {
            JsonObject c = s.first("product.comment", x -> J.i(x, "orderItemId", 0) == r.i("orderItemId", 0) && uidOf(x) == r.uid());
            return c == null ? null : review(c, r.uid());
        });
        s.on("product/comment/update", true, r -> {
            JsonObject c = s.need("product.comment", r.i("id", 0), "评价");
            if (uidOf(c) != r.uid()) throw MallServer.bad("评价不存在");
            J.take(c, r.b, "content", "anonymous", "qualityScores", "deliveryScores", "benefitScores", "scores");
            if (r.b.has("picUrls")) J.put(c, "picUrls", medias(r.b.get("picUrls")));
            return true;
        });
        s.on("product/comment/reply", true, r -> {
            int cid = r.has("commentId") ? r.i("commentId", 0) : r.i("id", 0);
            JsonObject c = s.need("product.comment", cid, "评价");
            if (r.s("content", "").isBlank()) throw MallServer.bad("回复内容不能为空");
            JsonObject mer = s.rec("merchant", J.i(c, "merchantId", 0));
            JsonObject x = J.o("commentId", cid, "userId", r.uid(), "content", r.s("content"), "anonymous", r.bool("anonymous", false),
                    "merchant", mer != null && uidOf(mer) == r.uid());
            int to = r.i("toUserId", 0);
            if (to != 0) J.put(x, "toUserId", to);
            J.take(x, r.b, "toUserNickname", "toUserAvatar");
            return id(s.add("product.reply", x));
        });
        s.on("product/comment/reply/page", false, r -> s.page(replies(r.i("commentId", 0)), r));
        // promotion
        s.on("promotion/banner/list", false, r -> s.find("banner", b -> J.i(b, "position", 0) == r.i("position", 0)));
        s.on("promotion/combination-activity/list", false, r -> activities().stream().limit(Math.max(1, r.i("count", 3))).collect(Collectors.toList()));
        s.on("promotion/combination-activity/page", false, r -> s.page(activities(), r));
        s.on("promotion/combination-activity/get-detail", false, r -> {
            JsonObject a = J.copy(s.need("promotion.activity", r.i("id", 0), "拼团活动"));
            J.put(a, "successCount", s.find("promotion.record", x -> J.i(x, "activityId", 0) == id(a) && J.i(x, "headId", 0) == 0 && J.i(x, "status", 0) == 1).size());
            return a;
        });
        s.on("promotion/combination-record/get-head-list", false, r -> s.find("promotion.record", x -> J.i(x, "headId", 0) == 0 && J.i(x, "status", 0) == r.i("status", 0))
                .stream().sorted(MallServer.newest()).map(x -> {
                    JsonObject o = J.copy(x);
                    J.put(o, "userCount", s.find("promotion.record", y -> id(y) == id(x) || J.i(y, "headId", 0) == id(x)).size());
                    return o;
                }).collect(Collectors.toList()));
        // merchants
        s.on("merchant/merchants/create", true, r -> {
            JsonObject mine = s.merchantOf(r.uid());
            if (mine != null && J.i(mine, "reviewStatus", 0) != 2) throw MallServer.bad("已提交过入驻申请");
            if (mine != null) s.del("merchant", id(mine));
            return id(s.add("merchant", merchantFields(J.o("userId", r.uid()), r)));
        });
        s.on("merchant/merchants/update", true, r -> {
            JsonObject mine = s.merchantOf(r.uid());
            if (mine == null) throw MallServer.bad("尚未申请入驻");
            merchantFields(mine, r);
            return true;
        });
        s.on("merchant/merchants/get", true, r -> {
            JsonObject mine = s.merchantOf(r.uid());
            if (mine == null) return null;
            JsonObject o = J.copy(mine);
            J.put(o, "reviewLogList", s.find("merchant.log", x -> J.i(x, "merchantId", 0) == id(mine)));
            return o;
        });
        s.on("merchant/merchants/get/{id}", false, r -> {
            JsonObject m = s.rec("merchant", r.id());
            if (m == null || J.i(m, "reviewStatus", 0) != 1) throw MallServer.bad("店铺不存在");
            JsonObject o = merchant(id(m), r.uid());
            J.put(o, "createTime", String.valueOf(J.l(m, "createTime", 0)));
            J.put(o, "webpageUrl", s.base + "share/merchant/" + id(m));
            return o;
        });
        s.on("merchant/merchants/page", false, r -> s.page(s.find("merchant", m -> J.i(m, "reviewStatus", 0) == 1
                && (!r.has("merchantType") || J.ints(J.get(m, "merchantType")).contains(r.i("merchantType", 0)))).stream()
                .sorted(Comparator.comparingInt((JsonObject m) -> merchantSales(id(m))).reversed()).map(m -> {
                    JsonObject o = merchant(id(m), r.uid());
                    o.add("user", s.userInfo(uidOf(m), r.uid()));
                    return o;
                }).collect(Collectors.toList()), r));
        s.on("trade/delivery/pick-up-store/list", false, r -> s.find("pickup", p -> J.i(p, "merchantId", 0) == r.i("merchantId", 0)).stream().map(p -> {
            JsonObject o = J.copy(p); o.addProperty("distance", 0); o.addProperty("selected", false); return o;
        }).collect(Collectors.toList()));
        // orders
        s.on("trade/order/settlement", true, r -> { JsonObject o = settle(r); o.remove("merchantId"); o.remove("deliveryType"); return o; });
        s.on("trade/order/create", true, r -> {
            JsonObject st = settle(r);
            int deliveryType = J.i(st, "deliveryType", 1);
            JsonObject o = J.o("userId", r.uid(), "no", orderNo("G"), "type", J.i(st, "type", 0), "status", UNPAID, "payStatus", false,
                    "merchantId", J.i(st, "merchantId", 0), "deliveryType", deliveryType, "userRemark", r.s("remark", r.s("userRemark", "")),
                    "combinationActivityId", r.i("combinationActivityId", 0), "combinationHeadId", r.i("combinationHeadId", 0), "commentStatus", false,
                    "refundStatus", 0, "refundPrice", 0, "adjustPrice", 0, "payExpireTime", MallServer.now() + PAY_TTL);
            J.take(o, st.getAsJsonObject("price"), "totalPrice", "deliveryPrice", "discountPrice", "couponPrice", "pointPrice", "vipPrice", "payPrice");
            if (deliveryType == 1) {
                JsonObject a = st.getAsJsonObject("address");
                if (a == null) throw MallServer.bad("请选择收货地址");
                J.put(o, "receiverName", J.s(a, "name", ""));
                J.put(o, "receiverMobile", J.s(a, "mobile", ""));
                J.put(o, "receiverAreaId", J.i(a, "areaId", 0));
                J.put(o, "receiverAreaName", J.s(a, "areaName", ""));
                J.put(o, "receiverDetailAddress", J.s(a, "detailAddress", ""));
            } else {
                JsonObject ps = s.rec("pickup", r.i("pickUpStoreId", 0));
                if (ps == null || J.i(ps, "merchantId", 0) != J.i(st, "merchantId", 0)) throw MallServer.bad("请选择自提门店");
                o.addProperty("pickUpStoreId", id(ps));
                J.put(o, "receiverName", r.s("receiverName", J.s(s.member(r.uid()), "nickname", "")));
                J.put(o, "receiverMobile", r.s("receiverMobile", J.s(s.member(r.uid()), "mobile", "")));
            }
            o = s.add("trade.order", o);
            int count = 0;
            JsonArray items = new JsonArray();
            for (JsonObject it : J.objs(st, "items")) {
                JsonObject x = J.copy(it);
                x.addProperty("id", s.nextId("trade.orderItem"));
                x.addProperty("orderId", id(o));
                x.addProperty("commentStatus", false);
                x.addProperty("afterSaleStatus", 0);
                x.addProperty("afterSaleId", 0);
                items.add(x);
                count += J.i(it, "count", 0);
                JsonObject k = sku(J.i(it, "skuId", 0))[1];
                k.addProperty("stock", J.i(k, "stock", 0) - J.i(it, "count", 0));
            }
            o.add("items", items);
            o.addProperty("productCount", count);
            JsonObject pay = payOrder("trade", o);
            o.addProperty("payOrderId", id(pay));
            return J.o("id", id(o), "payOrderId", id(pay));
        });
        s.on("trade/order/page", true, r -> s.page(s.find("trade.order", o -> uidOf(o) == r.uid() && !J.b(o, "deleted", false)
                && (!r.has("status") || J.i(o, "status", 0) == r.i("status", 0))
                && (!r.has("commentStatus") || J.b(o, "commentStatus", false) == r.bool("commentStatus", false))).stream().sorted(MallServer.newest())
                .map(o -> orderView(o, r.uid())).collect(Collectors.toList()), r));
        s.on("trade/order/get-detail", true, r -> orderView(ownOrder("trade.order", r.i("id", 0), r.uid()), r.uid()));
        s.on("trade/order/get-express-track-list", true, r -> {
            JsonObject o = ownOrder("trade.order", r.i("id", 0), r.uid());
            List<JsonObject> l = new ArrayList<>();
            String[][] ev = {{"receiveTime", "订单已签收"}, {"deliveryTime", "商家已发货，运单号 " + J.s(o, "logisticsNo", "")}, {"payTime", "订单已支付，等待商家发货"}, {"createTime", "订单已提交"}};
            for (String[] e : ev) if (J.l(o, e[0], 0) > 0) l.add(J.o("content", e[1], "time", J.l(o, e[0], 0)));
            return J.i(o, "status", 0) >= DELIVERED && J.i(o, "status", 0) != CLOSED ? l : List.of();
        });
        s.on("trade/order/cancel", true, r -> {
            JsonObject o = ownOrder("trade.order", r.i("id", 0), r.uid());
            if (J.i(o, "status", 0) != UNPAID) throw MallServer.bad("只有待付款订单可以取消");
            close(o, 2);
            return true;
        });
        s.on("trade/order/receive/{id}", true, r -> {
            JsonObject o = ownOrder("trade.order", r.id(), r.uid());
            if (J.i(o, "status", 0) != DELIVERED) throw MallServer.bad("订单尚未发货");
            o.addProperty("status", COMPLETED);
            o.addProperty("receiveTime", MallServer.now());
            o.addProperty("finishTime", MallServer.now());
            return true;
        });
        s.on("trade/order/item/create-comment", true, r -> {
            JsonObject it = orderItem(r.i("orderItemId", 0), r.uid());
            JsonObject o = s.rec("trade.order", J.i(it, "orderId", 0));
            if (J.i(o, "status", 0) != COMPLETED) throw MallServer.bad("确认收货后才能评价");
            if (J.b(it, "commentStatus", false)) throw MallServer.bad("该商品已评价");
            if (r.s("content", "").isBlank()) throw MallServer.bad("评价内容不能为空");
            int q = r.i("qualityScores", 5), d = r.i("deliveryScores", 5), b = r.i("benefitScores", 5);
            int score = r.has("scores") ? r.i("scores", 5) : Math.round((q + d + b) / 3f);
            JsonObject c = s.add("product.comment", J.o("userId", r.uid(), "spuId", J.i(it, "spuId", 0), "spuName", J.s(it, "spuName", ""), "skuId", J.i(it, "skuId", 0),
                    "skuPicUrl", J.s(it, "picUrl", ""), "skuProperties", it.get("properties"), "orderId", id(o), "orderItemId", id(it), "merchantId", J.i(o, "merchantId", 0),
                    "scores", score, "qualityScores", q, "deliveryScores", d, "benefitScores", b, "content", r.s("content"), "anonymous", r.bool("anonymous", false),
                    "picUrls", medias(J.get(r.b, "picUrls")), "editStatus", true, "pv", 0, "forward", 0));
            it.addProperty("commentStatus", true);
            o.addProperty("commentStatus", J.objs(o, "items").stream().allMatch(x -> J.b(x, "commentStatus", false)));
            return id(c);
        });
        // after-sale
        s.on("trade/after-sale/create", true, r -> {
            JsonObject it = orderItem(r.i("orderItemId", 0), r.uid());
            JsonObject o = s.rec("trade.order", J.i(it, "orderId", 0));
            int st = J.i(o, "status", 0);
            if (st != PAID && st != DELIVERED && st != COMPLETED) throw MallServer.bad("该订单不能申请售后");
            if (J.i(it, "afterSaleStatus", 0) == 10) throw MallServer.bad("该商品已在售后中");
            int refund = r.i("refundPrice", J.i(it, "payPrice", 0));
            if (refund <= 0 || refund > J.i(it, "payPrice", 0)) throw MallServer.bad("退款金额不正确");
            if (r.s("applyReason", "").isBlank()) throw MallServer.bad("请选择售后原因");
            JsonObject a = s.add("trade.afterSale", J.o("no", orderNo("A"), "userId", r.uid(), "orderId", id(o), "orderNo", J.s(o, "no", ""), "orderItemId", id(it),
                    "spuId", J.i(it, "spuId", 0), "spuName", J.s(it, "spuName", ""), "skuId", J.i(it, "skuId", 0), "picUrl", J.s(it, "picUrl", ""),
                    "count", J.i(it, "count", 0), "properties", it.get("properties"), "refundPrice", refund, "applyReason", r.s("applyReason"),
                    "applyDescription", r.s("applyDescription", ""), "applyPicUrls", J.strs(J.get(r.b, "applyPicUrls")), "status", 10,
                    "way", r.i("way", 10), "type", st == PAID ? 10 : 20, "merchantId", J.i(o, "merchantId", 0), "updateTime", MallServer.now()));
            it.addProperty("afterSaleId", id(a));
            it.addProperty("afterSaleStatus", 10);
            s.notify(r.uid(), 20, "售后申请已提交", "订单 " + J.s(o, "no", "") + " 的售后申请已提交");
            return id(a);
        });
        s.on("trade/after-sale/page", true, r -> s.page(s.find("trade.afterSale", a -> uidOf(a) == r.uid()).stream().sorted(MallServer.newest())
                .map(a -> afterSale(a, r.uid())).collect(Collectors.toList()), r));
        s.on("trade/after-sale/get", true, r -> {
            JsonObject a = s.rec("trade.afterSale", r.i("id", 0));
            if (a == null || uidOf(a) != r.uid()) throw MallServer.bad("售后单不存在");
            return afterSale(a, r.uid());
        });
        s.on("trade/after-sale/cancel", true, r -> {
            JsonObject a = s.rec("trade.afterSale", r.i("id", 0));
            if (a == null || uidOf(a) != r.uid()) throw MallServer.bad("售后单不存在");
            if (J.i(a, "status", 0) != 10) throw MallServer.bad("当前状态不能取消");
            a.addProperty("status", 61);
            a.addProperty("updateTime", MallServer.now());
            JsonObject it = orderItem(J.i(a, "orderItemId", 0), r.uid());
            it.addProperty("afterSaleStatus", 0);
            return true;
        });
        s.on("trade/config/get", false, r -> s.cat.getAsJsonObject("afterSale"));
        // payment
        s.on("pay/channel/get-enable-code-list", false, r -> s.cat.get("payChannels"));
        s.on("pay/order/submit", true, r -> {
            JsonObject pay = s.rec("pay.order", r.i("id", 0));
            if (pay == null || uidOf(pay) != r.uid()) throw MallServer.bad("支付单不存在");
            String channel = r.s("channelCode", "");
            if (!J.strs(s.cat.get("payChannels")).contains(channel)) throw MallServer.bad("支付渠道不可用");
            if (J.i(pay, "status", 0) == 10) throw MallServer.bad("订单已支付");
            if (J.i(pay, "status", 0) != 0) throw MallServer.bad("支付单已关闭");
            pay.getAsJsonArray("submits").add(J.o("channelCode", channel, "time", MallServer.now()));
            String ref = "stub" + id(pay) + "x" + pay.getAsJsonArray("submits").size();
            String content = channel.startsWith("wx")
                    ? s.gson.toJson(J.o("appId", "", "partnerId", "", "prepayId", ref, "packageValue", "Sign=WXPay", "nonceStr", s.code(16),
                    "timeStamp", String.valueOf(MallServer.now() / 1000), "sign", ""))
                    : "out_trade_no=" + J.s(pay, "orderNo", "") + "&total_amount=" + J.i(pay, "price", 0) + "&trade_ref=" + ref;
            return J.o("id", id(pay), "status", 0, "displayMode", r.s("displayMode", "app"), "displayContent", content);
        });
    }

    private JsonObject spu(JsonObject g) {
        JsonObject m = s.rec("merchant", J.i(g, "merchantId", 0));
        return J.o("id", id(g), "name", J.s(g, "name", ""), "picUrl", s.media(J.s(g, "pic", "")), "price", J.i(g, "price", 0),
                "contactName", m == null ? "" : J.s(m, "contactName", ""));
    }

    private List<JsonObject> activities() {
        return s.all("promotion.activity").stream().filter(a -> J.l(a, "endTime", 0) > MallServer.now()).map(a -> {
            JsonObject g = s.rec("product.spu", J.i(a, "spuId", 0));
            int min = J.objs(a, "products").stream().mapToInt(p -> J.i(p, "combinationPrice", 0)).min().orElse(0);
            return J.o("id", id(a), "name", J.s(a, "name", ""), "userSize", J.i(a, "userSize", 2), "spuId", J.i(a, "spuId", 0),
                    "picUrl", J.s(g, "pic", ""), "marketPrice", J.i(g, "price", 0), "combinationPrice", min);
        }).collect(Collectors.toList());
    }

    private JsonObject merchantFields(JsonObject m, Req r) {
        J.take(m, r.b, "merchantName", "merchantLogo", "merchantBackground", "companyName", "companyType", "contactName", "contactPhone", "idCard",
                "idCardFront", "idCardBack", "businessLicense", "shxydm", "merchantType", "licenseList", "location", "createType");
        if (J.s(m, "merchantName", "").isBlank() || J.s(m, "contactName", "").isBlank() || J.s(m, "contactPhone", "").isBlank()
                || J.ints(J.get(m, "merchantType")).isEmpty()) throw MallServer.bad("请完整填写入驻信息");
        m.addProperty("reviewStatus", 0);
        return m;
    }
}
