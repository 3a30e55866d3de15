/*
 * Stand-in for the mall backend (see MallServer): the content part — subjects (image-text and
 * video posts), categories, tags, comments and sub-comments, stamps (likes), bookmarks, follows,
 * blocks, reports, feedback, anthologies (collections) and their unread counts.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import mallserver.MallServer.Req;

final class Cms {
    static final int SUBJECT = 20, COMMENT = 30;
    private final MallServer s;

    Cms(MallServer s) {
        this.s = s;
        for (JsonObject c : J.objs(s.cat, "subjectCategories")) s.add("cms.category", c);
        for (JsonObject t : J.objs(s.cat, "tags")) s.add("cms.tag", t);
        for (JsonObject h : J.objs(s.cat, "searchHot")) s.add("cms.search", J.o("scope", "cms"), h);
        for (JsonObject x : J.objs(s.cat, "subjects")) {
            JsonObject o = J.o("reviewStatus", 1, "visible", 0, "pv", 0, "forward", 0, "collectionId", 0, "createTime", s.startTime - id(x) * 3600_000L);
            J.take(o, x, "id", "userId", "subjectType", "title", "details", "location", "categoryIds", "recommend", "mallMountList", "travelMountList");
            o.add("cover", s.media(J.s(x, "cover", "")));
            List<JsonObject> media = new ArrayList<>();
            for (String u : J.strs(J.get(x, "media"))) media.add(s.media(u));
            if (x.has("video")) media.add(s.media(J.s(x, "video", "")));
            o.add("subjectMediaList", J.arr(media));
            List<JsonObject> tags = new ArrayList<>();
            for (int t : J.ints(J.get(x, "tags"))) tags.add(J.o("tagId", t, "tagName", J.s(s.rec("cms.tag", t), "tagName", "")));
            o.add("subjectTagList", J.arr(tags));
            s.add("cms.subject", o);
        }
    }

    private static int id(JsonObject o) { return MallServer.id(o); }
    private static int uidOf(JsonObject o) { return J.i(o, "userId", 0); }

    // ── counts used by the user views ────────────────────────
    boolean follows(int uid, int other) { return s.first("cms.follow", f -> uidOf(f) == uid && J.i(f, "followUserId", 0) == other) != null; }
    int fans(int uid) { return s.find("cms.follow", f -> J.i(f, "followUserId", 0) == uid).size(); }
    int following(int uid) { return s.find("cms.follow", f -> uidOf(f) == uid).size(); }
    int stampsReceived(int uid) { return s.find("cms.stamp", st -> owner(st) == uid).size(); }
    int bookmarksReceived(int uid) { return s.find("cms.bookmark", b -> uidOf(s.rec("cms.subject", J.i(b, "subjectId", 0))) == uid).size(); }
    boolean blocked(int viewer, int other) { return viewer != 0 && s.first("cms.block", b -> uidOf(b) == viewer && J.i(b, "blockUserId", 0) == other && J.b(b, "status", false)) != null; }

    private JsonObject target(int type, int id) {
        return type == SUBJECT ? s.rec("cms.subject", id) : type == COMMENT ? s.rec("cms.comment", id) : s.rec("cms.collection", id);
    }

    private int owner(JsonObject stamp) { JsonObject t = target(J.i(stamp, "businessType", 0), J.i(stamp, "businessId", 0)); return t == null ? 0 : uidOf(t); }
    private int stamps(int type, int id) { return s.find("cms.stamp", st -> J.i(st, "businessType", 0) == type && J.i(st, "businessId", 0) == id).size(); }
    private boolean stamped(int uid, int type, int id) {
        return uid != 0 && s.first("cms.stamp", st -> uidOf(st) == uid && J.i(st, "businessType", 0) == type && J.i(st, "businessId", 0) == id) != null;
    }
    private static int collType(int t) { return t == SUBJECT || t == COMMENT ? t : 10; }

    // ── views ────────────────────────────────────────────────
    JsonObject subject(JsonObject x, Req r) {
        JsonObject o = J.copy(x);
        int sid = id(x), viewer = r.uid();
        long stamp = stamps(SUBJECT, sid), bm = s.find("cms.bookmark", b -> J.i(b, "subjectId", 0) == sid).size(),
                cm = s.find("cms.comment", c -> J.i(c, "subjectId", 0) == sid).size();
        J.put(o, "user", s.userBrief(uidOf(x)));
        J.put(o, "stamp", stamp);
        J.put(o, "bookmark", bm);
        J.put(o, "comment", cm);
        J.put(o, "likeNumStr", String.valueOf(stamp));
        J.put(o, "collectionNumStr", String.valueOf(bm));
        J.put(o, "commentNumStr", String.valueOf(cm));
        J.put(o, "shareNumStr", J.s(x, "forward", "0"));
        J.put(o, "stampRecord", stamped(viewer, SUBJECT, sid));
        J.put(o, "bookmarkRecord", viewer != 0 && s.first("cms.bookmark", b -> uidOf(b) == viewer && J.i(b, "subjectId", 0) == sid) != null);
        J.put(o, "followRecord", viewer != 0 && follows(viewer, uidOf(x)));
        J.put(o, "webpageUrl", s.base + "share/subject/" + sid);
        List<JsonObject> cats = new ArrayList<>();
        for (int c : J.ints(J.get(x, "categoryIds"))) if (s.rec("cms.category", c) != null) cats.add(s.rec("cms.category", c));
        J.put(o, "categoryList", cats);
        JsonArray tags = new JsonArray();
        for (JsonObject t : J.objs(x, "subjectTagList")) tags.add(J.o("subjectId", sid, "tagId", J.i(t, "tagId", 0), "tagName", J.s(t, "tagName", ""), "id", J.i(t, "tagId", 0)));
        o.add("subjectTagList", tags);
        JsonObject coll = s.rec("cms.collection", J.i(x, "collectionId", 0));
        if (coll != null) o.add("collection", collection(coll, viewer));
        o.add("travelMountList", mounts(x, "travelMountList", "travel.spu", t -> s.travel.route(t, r)));
        o.add("mallMountList", mounts(x, "mallMountList", "product.spu", g -> s.shop.goods(g, viewer)));
        return o;
    }

    /** A post's mounts, each carrying the current route or goods record as the route and goods endpoints shape it. */
    private JsonArray mounts(JsonObject x, String key, String table, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject m : J.objs(x, key)) {
            JsonObject o = J.copy(m), rec = s.rec(table, J.i(o.getAsJsonObject("data"), "id", 0));
            if (rec != null) o.add("data", view.apply(rec));
            a.add(o);
        }
        return a;
    }

    JsonObject collection(JsonObject c, int viewer) {
        JsonObject o = J.copy(c);
        int n = s.find("cms.subject", x -> J.i(x, "collectionId", 0) == id(c)).size();
        J.put(o, "episodes", n);
        J.put(o, "actualEpisodes", n);
        J.put(o, "bookmark", stamps(10, id(c)));
        J.put(o, "bookmarkRecord", stamped(viewer, 10, id(c)));
        return o;
    }

    private JsonObject comment(JsonObject c, int viewer, boolean withSubs) {
        JsonObject o = J.copy(c);
        J.put(o, "user", s.userBrief(uidOf(c)));
        if (J.i(c, "toUserId", 0) != 0) J.put(o, "toUser", s.userBrief(J.i(c, "toUserId", 0)));
        J.put(o, "stamp", stamps(COMMENT, id(c)));
        J.put(o, "stampRecord", stamped(viewer, COMMENT, id(c)));
        J.put(o, "sendTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(J.l(c, "createTime", 0))));
        J.put(o, "commentMediaList", new ArrayList<>());
        if (withSubs) {
            List<JsonObject> subs = subs(id(c), viewer);
            J.put(o, "subCommentPage", J.o("list", subs.subList(0, Math.min(2, subs.size())), "total", subs.size()));
        }
        return o;
    }

    private List<JsonObject> subs(int commentId, int viewer) {
        return s.find("cms.comment", x -> J.i(x, "commentType", 0) != 0 && J.i(x, "commentId", 0) == commentId && !blocked(viewer, uidOf(x))).stream()
                .sorted(Comparator.comparingInt(MallServer::id)).map(x -> comment(x, viewer, false)).collect(Collectors.toList());
    }

    /** Subjects anyone may see: approved, author not blocked by the viewer. */
    private List<JsonObject> subjects(Req r, Predicate<JsonObject> p) {
        return s.find("cms.subject", x -> p.test(x) && !blocked(r.uid(), uidOf(x))).stream().sorted(MallServer.newest()).collect(Collectors.toList());
    }

    private Object subjectPage(List<JsonObject> l, Req r) {
        if (r.has("subjectType")) l.removeIf(x -> J.i(x, "subjectType", 0) != r.i("subjectType", 0));
        JsonObject p = s.page(l, r);
        List<JsonObject> views = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("list")) views.add(subject(e.getAsJsonObject(), r));
        return J.o("list", views, "total", l.size(), "time", MallServer.now());
    }

    private static boolean live(JsonObject x) { return J.i(x, "reviewStatus", 0) == 1; }

    private JsonObject ownSubject(int id, int uid) {
        JsonObject x = s.rec("cms.subject", id);
        if (x == null || uidOf(x) != uid) throw MallServer.bad("作品不存在");
        return x;
    }

    private JsonObject ownCollection(int id, int uid) {
        JsonObject c = s.rec("cms.collection", id);
        if (c == null || uidOf(c) != uid) throw MallServer.bad("合集不存在");
        return c;
    }

    private void subjectFields(JsonObject x, Req r) {
        J.take(x, r.b, "subjectType", "title", "details", "location", "cover", "subjectMediaList", "categoryIds", "visible", "webpageUrl",
                "travelMountList", "mallMountList", "goodsMount");
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject t : J.objs(r.b, "subjectTagList")) {
            int tid = J.i(t, "tagId", 0);
            JsonObject tag = s.rec("cms.tag", tid);
            if (tag == null && !J.s(t, "tagName", "").isBlank()) tag = tag(J.s(t, "tagName", ""), 0);
            if (tag != null) tags.add(J.o("tagId", id(tag), "tagName", J.s(tag, "tagName", "")));
        }
        if (r.b.has("subjectTagList")) J.put(x, "subjectTagList", tags);
        int type = J.i(x, "subjectType", 0);
        if (type != 10 && type != 20) throw MallServer.bad("作品类型不正确");
        if (J.s(x, "title", "").isBlank() && J.s(x, "details", "").isBlank()) throw MallServer.bad("标题和内容不能都为空");
        if (J.objs(x, "subjectMediaList").isEmpty()) throw MallServer.bad("请上传图片或视频");
        if (!x.has("cover") || !x.get("cover").isJsonObject()) x.add("cover", J.objs(x, "subjectMediaList").get(0).deepCopy());
        if (r.b.has("collectionId")) setCollection(x, r.i("collectionId", 0), uidOf(x));
    }

    private void setCollection(JsonObject x, int cid, int uid) {
        if (cid != 0) ownCollection(cid, uid);
        x.addProperty("collectionId", cid);
    }

    private JsonObject tag(String name, int parentId) {
        JsonObject t = s.first("cms.tag", x -> name.equals(J.s(x, "tagName", "")));
        return t != null ? t : s.add("cms.tag", J.o("tagName", name, "parentId", parentId, "hot", 0));
    }

    private void searched(String scope, String kw) {
        if (kw == null || kw.isBlank()) return;
        JsonObject h = s.first("cms.search", x -> scope.equals(J.s(x, "scope", "")) && kw.trim().equals(J.s(x, "keyword", "")));
        if (h == null) s.add("cms.search", J.o("scope", scope, "keyword", kw.trim(), "hot", 1));
        else h.addProperty("hot", J.i(h, "hot", 0) + 1);
    }

    Object searchPage(String scope, Req r) {
        return s.page(s.find("cms.search", x -> scope.equals(J.s(x, "scope", ""))).stream()
                .sorted(Comparator.comparingInt((JsonObject x) -> J.i(x, "hot", 0)).reversed())
                .map(x -> J.o("keyword", J.s(x, "keyword", ""), "hot", J.i(x, "hot", 0))).collect(Collectors.toList()), r);
    }

    void searchedTravel(String kw) { searched("travel", kw); }

    /** Records that mark something read/unread for the owner. */
    private static Object markRead(List<JsonObject> l) {
        for (JsonObject x : l) { x.addProperty("readStatus", true); x.addProperty("readTime", MallServer.now()); }
        return true;
    }

    private List<JsonObject> commentsToMe(int uid) {
        return s.find("cms.comment", c -> uidOf(c) != uid && (J.i(c, "toUserId", 0) == uid
                || (J.i(c, "commentType", 0) == 0 && uidOf(s.rec("cms.subject", J.i(c, "subjectId", 0))) == uid)));
    }

    private List<JsonObject> stampsToMe(int uid) {
        return s.find("cms.stamp", st -> uidOf(st) != uid && owner(st) == uid && J.i(st, "businessType", 0) != 10);
    }

    void routes() {
        s.on("cms/category/list", false, r -> new ArrayList<>(s.all("cms.category")));
        s.on("cms/subject/index/page", false, r -> {
            String kw = r.s("keyword", "").trim();
            searched("cms", kw);
            Set<Integer> cats = new HashSet<>(J.ints(J.el(r.s("categoryIds", ""))));
            List<JsonObject> l = subjects(r, x -> live(x) && (kw.isEmpty() || J.s(x, "title", "").contains(kw) || J.s(x, "details", "").contains(kw)
                    || J.objs(x, "subjectTagList").stream().anyMatch(t -> J.s(t, "tagName", "").contains(kw)))
                    && (cats.isEmpty() || J.ints(J.get(x, "categoryIds")).stream().anyMatch(cats::contains)));
            String order = r.s("orderBy", "");
            if (r.i("recommend", 0) == 1) l.sort(Comparator.comparing((JsonObject x) -> !J.b(x, "recommend", false)).thenComparing(MallServer.newest()));
            else if (order.equals("1") || order.contains("hot") || order.contains("stamp") || order.contains("pv"))
                l.sort(Comparator.comparingInt((JsonObject x) -> stamps(SUBJECT, id(x)) + J.i(x, "pv", 0)).reversed());
            return subjectPage(l, r);
        });
        s.on("cms/subject/page", false, r -> subjectPage(subjects(r, x -> live(x) && uidOf(x) == r.i("userId", 0)), r));
        s.on("cms/subject/my/page", true, r -> subjectPage(subjects(r, x -> uidOf(x) == r.uid()), r));
        s.on("cms/subject/bookmark/page", true, r -> {
            List<Integer> ids = s.find("cms.bookmark", b -> uidOf(b) == r.uid()).stream().sorted(MallServer.newest()).map(b -> J.i(b, "subjectId", 0)).collect(Collectors.toList());
            return subjectPage(ids.stream().map(i -> s.rec("cms.subject", i)).filter(x -> x != null && live(x)).collect(Collectors.toList()), r);
        });
        s.on("cms/subject/stamp/page", true, r -> {
            List<Integer> ids = s.find("cms.stamp", st -> uidOf(st) == r.uid() && J.i(st, "businessType", 0) == SUBJECT).stream()
                    .sorted(MallServer.newest()).map(st -> J.i(st, "businessId", 0)).collect(Collectors.toList());
            return subjectPage(ids.stream().map(i -> s.rec("cms.subject", i)).filter(x -> x != null && live(x)).collect(Collectors.toList()), r);
        });
        s.on("cms/subject/follow/page", true, r -> subjectPage(subjects(r, x -> live(x) && follows(r.uid(), uidOf(x))), r));
        s.on("cms/subject/nearby/page", false, r -> subjectPage(subjects(r, x -> live(x) && !J.s(x, "location", "").isBlank()), r));
        s.on("cms/subject/notcollection/page", true, r -> subjectPage(subjects(r, x -> uidOf(x) == r.uid() && J.i(x, "collectionId", 0) == 0), r));
        s.on("cms/subject/collection/page", false, r -> {
            List<JsonObject> l = subjects(r, x -> J.i(x, "collectionId", 0) == r.i("collectionId", 0) && (live(x) || uidOf(x) == r.uid()));
            l.sort(Comparator.comparingInt(MallServer::id));
            return subjectPage(l, r);
        });
        s.on("cms/search-record/page", false, r -> searchPage("cms", r));
        s.on("cms/subject/get", false, r -> {
            JsonObject x = s.rec("cms.subject", r.i("id", 0));
            if (x == null || (!live(x) && uidOf(x) != r.uid())) throw MallServer.err(404, "作品不存在或已下架");
            x.addProperty("pv", J.i(x, "pv", 0) + 1);
            return subject(x, r);
        });
        s.on("cms/subject/create", true, r -> {
            JsonObject x = J.o("userId", r.uid(), "reviewStatus", 1, "visible", 0, "pv", 0, "forward", 0, "collectionId", 0, "recommend", false,
                    "subjectTagList", new ArrayList<>(), "categoryIds", new ArrayList<>());
            subjectFields(x, r);
            return id(s.add("cms.subject", x));
        });
        s.on("cms/subject/update", true, r -> { subjectFields(ownSubject(r.i("id", 0), r.uid()), r); return true; });
        s.on("cms/subject/delete", true, r -> {
            int sid = id(ownSubject(r.i("id", 0), r.uid()));
            s.del("cms.subject", sid);
            s.all("cms.comment").removeIf(c -> J.i(c, "subjectId", 0) == sid);
            s.all("cms.bookmark").removeIf(b -> J.i(b, "subjectId", 0) == sid);
            s.all("cms.stamp").removeIf(st -> J.i(st, "businessType", 0) == SUBJECT && J.i(st, "businessId", 0) == sid);
            return true;
        });
        s.on("cms/subject/add", true, r -> {
            int cid = r.i("collectionId", 0);
            ownCollection(cid, r.uid());
            for (int sid : J.ints(J.get(r.b, "ids"))) setCollection(ownSubject(sid, r.uid()), cid, r.uid());
            return true;
        });
        s.on("cms/subject/remove", true, r -> {
            for (int sid : J.ints(J.get(r.b, "ids"))) {
                JsonObject x = ownSubject(sid, r.uid());
                if (!r.has("collectionId") || J.i(x, "collectionId", 0) == r.i("collectionId", 0)) x.addProperty("collectionId", 0);
            }
            return true;
        });
        // anthologies
        s.on("cms/collection/my/page", true, r -> s.page(s.find("cms.collection", c -> uidOf(c) == r.uid()).stream().sorted(MallServer.newest())
                .map(c -> collection(c, r.uid())).collect(Collectors.toList()), r));
        s.on("cms/collection/get", false, r -> collection(s.need("cms.collection", r.i("id", 0), "合集"), r.uid()));
        s.on("cms/collection/create", true, r -> {
            JsonObject c = J.o("userId", r.uid(), "reviewStatus", 1, "pv", 0, "visible", "0", "details", "");
            J.take(c, r.b, "title", "details", "visible", "collectionMedia");
            if (J.s(c, "title", "").isBlank()) throw MallServer.bad("合集名称不能为空");
            return id(s.add("cms.collection", c));
        });
        s.on("cms/collection/update", true, r -> {
            JsonObject c = ownCollection(r.i("id", 0), r.uid());
            J.take(c, r.b, "title", "details", "visible", "collectionMedia");
            return true;
        });
        s.on("cms/collection/delete", true, r -> {
            int cid = id(ownCollection(r.i("id", 0), r.uid()));
            for (JsonObject x : s.find("cms.subject", x -> J.i(x, "collectionId", 0) == cid)) x.addProperty("collectionId", 0);
            s.del("cms.collection", cid);
            return true;
        });
        // comments
        s.on("cms/subject-comment/page", false, r -> {
            int sid = r.i("subjectId", 0);
            List<JsonObject> l = s.find("cms.comment", c -> J.i(c, "subjectId", 0) == sid && J.i(c, "commentType", 0) == 0 && !blocked(r.uid(), uidOf(c)));
            l.sort(MallServer.newest());
            JsonObject p = s.page(l, r);
            List<JsonObject> views = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("list")) views.add(comment(e.getAsJsonObject(), r.uid(), true));
            return J.o("list", views, "total", l.size());
        });
        s.on("cms/subject-comment/sub/page", false, r -> {
            List<JsonObject> l = subs(r.i("commentId", 0), r.uid());
            JsonObject p = s.page(l, r);
            return J.o("list", p.get("list"), "total", l.size());
        });
        s.on("cms/subject-comment/create", true, r -> {
            int sid = r.i("subjectId", 0);
            JsonObject subj = s.rec("cms.subject", sid);
            if (subj == null || !live(subj)) throw MallServer.bad("作品不存在");
            String details = r.s("details", "").trim();
            if (details.isEmpty()) throw MallServer.bad("评论内容不能为空");
            int type = r.i("commentType", 0), top = 0, to = 0;
            if (type != 0) {
                JsonObject ref = null;
                for (String k : new String[] {"commentId", "parentId"}) {
                    JsonObject c = s.rec("cms.comment", r.i(k, 0));
                    if (c != null && J.i(c, "subjectId", 0) == sid) { ref = c; break; }
                }
                if (ref == null) throw MallServer.bad("回复的评论不存在");
                top = J.i(ref, "commentType", 0) == 0 ? id(ref) : J.i(ref, "commentId", 0);
                JsonObject toUser = s.member(r.i("toUserId", 0));
                to = toUser != null ? id(toUser) : uidOf(ref);
            }
            JsonObject c = s.add("cms.comment", J.o("subjectId", sid, "userId", r.uid(), "commentType", type, "commentId", top, "toUserId", to,
                    "details", details, "location", r.s("location", ""), "readStatus", false));
            return comment(c, r.uid(), false);
        });
        s.on("cms/subject-comment/get-unread-count", true, r -> (int) commentsToMe(r.uid()).stream().filter(c -> !J.b(c, "readStatus", false)).count());
        s.on("cms/subject-comment/update-all-read", true, r -> markRead(commentsToMe(r.uid())));
        s.on("cms/subject-comment/my-page", true, r -> s.page(commentsToMe(r.uid()).stream().sorted(MallServer.newest()).map(c -> {
            JsonObject o = comment(c, r.uid(), false);
            o.remove("toUser");
            JsonObject subj = s.rec("cms.subject", J.i(c, "subjectId", 0));
            if (subj != null) o.add("subject", subject(subj, r));
            return o;
        }).collect(Collectors.toList()), r));
        // tags, blocks, feedback, reports
        s.on("cms/tag/hot", false, r -> s.page(s.all("cms.tag").stream().map(t -> {
            JsonObject o = J.copy(t);
            long uses = s.find("cms.subject", x -> J.objs(x, "subjectTagList").stream().anyMatch(st -> J.i(st, "tagId", 0) == id(t))).size();
            o.addProperty("hot", J.i(t, "hot", 0) + uses);
            return o;
        }).sorted(Comparator.comparingInt((JsonObject t) -> J.i(t, "hot", 0)).reversed()).collect(Collectors.toList()), r));
        s.on("cms/tag/get", false, r -> s.need("cms.tag", r.i("id", 0), "标签"));
        s.on("cms/tag/create", true, r -> {
            String name = r.s("tagName", "").trim();
            if (name.isEmpty()) throw MallServer.bad("标签名称不能为空");
            return tag(name, r.i("parentId", 0));
        });
        s.on("cms/blocklist/create", true, r -> {
            int other = r.i("blockUserId", 0), type = r.i("blockType", 0);
            if (other == r.uid() || s.member(other) == null) throw MallServer.bad("用户不存在");
            JsonObject b = s.first("cms.block", x -> uidOf(x) == r.uid() && J.i(x, "blockUserId", 0) == other && J.i(x, "blockType", 0) == type);
            if (b == null) b = s.add("cms.block", J.o("userId", r.uid(), "blockUserId", other, "blockType", type));
            b.addProperty("status", r.bool("status", true));
            if (r.bool("status", true)) s.all("cms.follow").removeIf(f -> uidOf(f) == r.uid() && J.i(f, "followUserId", 0) == other);
            return id(b);
        });
        s.on("cms/blocklist/get", true, r -> {
            int other = r.i("blockUserId", 0), type = r.i("blockType", 0);
            JsonObject b = s.first("cms.block", x -> uidOf(x) == r.uid() && J.i(x, "blockUserId", 0) == other && J.i(x, "blockType", 0) == type);
            return b != null ? b : J.o("userId", r.uid(), "blockUserId", other, "blockType", type, "status", false);
        });
        s.on("cms/feedback/create", true, r -> {
            if (r.s("details", "").isBlank()) throw MallServer.bad("反馈内容不能为空");
            JsonObject f = J.o("userId", r.uid());
            J.take(f, r.b, "typeCode", "details", "snapshot", "contact");
            return id(s.add("cms.feedback", f));
        });
        s.on("cms/report/create", true, r -> report("cms.report", r));
        s.on("product/report/create", true, r -> report("product.report", r));
        // bookmarks, follows, stamps
        s.on("cms/bookmark-record/create", true, r -> {
            int sid = r.i("subjectId", 0);
            if (s.rec("cms.subject", sid) == null) throw MallServer.bad("作品不存在");
            s.all("cms.bookmark").removeIf(b -> uidOf(b) == r.uid() && J.i(b, "subjectId", 0) == sid);
            if (r.bool("status", true)) s.add("cms.bookmark", J.o("userId", r.uid(), "subjectId", sid));
            return true;
        });
        s.on("cms/follow-record/create", true, r -> {
            int other = r.i("followUserId", 0);
            if (other == r.uid() || s.member(other) == null) throw MallServer.bad("不能关注该用户");
            boolean had = follows(r.uid(), other);
            if (!r.bool("status", true)) s.all("cms.follow").removeIf(f -> uidOf(f) == r.uid() && J.i(f, "followUserId", 0) == other);
            else if (!had) s.add("cms.follow", J.o("userId", r.uid(), "followUserId", other, "readStatus", false));
            return true;
        });
        s.on("cms/follow-record/page", true, r -> s.page(s.find("cms.follow", f -> J.i(f, "followUserId", 0) == r.uid()).stream()
                .sorted(MallServer.newest()).map(f -> fan(f, uidOf(f), r.uid())).collect(Collectors.toList()), r));
        s.on("cms/follow-record/follow/page", true, r -> s.page(s.find("cms.follow", f -> uidOf(f) == r.uid()).stream()
                .sorted(MallServer.newest()).map(f -> fan(f, J.i(f, "followUserId", 0), r.uid())).collect(Collectors.toList()), r));
        s.on("cms/follow-record/merchant/page", true, r -> s.page(s.find("cms.follow", f -> uidOf(f) == r.uid() && s.merchantOf(J.i(f, "followUserId", 0)) != null)
                .stream().sorted(MallServer.newest()).map(f -> fan(f, J.i(f, "followUserId", 0), r.uid())).collect(Collectors.toList()), r));
        s.on("cms/follow-record/get-unread-count", true, r -> s.find("cms.follow", f -> J.i(f, "followUserId", 0) == r.uid() && !J.b(f, "readStatus", false)).size());
        s.on("cms/follow-record/update-all-read", true, r -> markRead(s.find("cms.follow", f -> J.i(f, "followUserId", 0) == r.uid())));
        s.on("cms/stamp-record/create", true, r -> {
            int type = collType(r.i("businessType", 0)), bid = r.i("businessId", 0);
            if (target(type, bid) == null) throw MallServer.bad("点赞对象不存在");
            s.all("cms.stamp").removeIf(st -> uidOf(st) == r.uid() && J.i(st, "businessType", 0) == type && J.i(st, "businessId", 0) == bid);
            if (r.bool("status", true)) s.add("cms.stamp", J.o("userId", r.uid(), "businessType", type, "businessId", bid, "readStatus", false, "status", true));
            return true;
        });
        s.on("cms/stamp-record/my-page", true, r -> s.page(stampsToMe(r.uid()).stream().sorted(MallServer.newest()).map(st -> {
            JsonObject o = J.copy(st);
            int sid = J.i(st, "businessType", 0) == SUBJECT ? J.i(st, "businessId", 0) : J.i(s.rec("cms.comment", J.i(st, "businessId", 0)), "subjectId", 0);
            o.addProperty("subjectId", sid);
            o.add("user", s.userBrief(uidOf(st)));
            if (s.rec("cms.subject", sid) != null) o.add("subject", subject(s.rec("cms.subject", sid), r));
            return o;
        }).collect(Collectors.toList()), r));
        s.on("cms/stamp-record/collection/my-page", true, r -> s.page(s.find("cms.stamp", st -> uidOf(st) == r.uid() && J.i(st, "businessType", 0) == 10)
                .stream().sorted(MallServer.newest()).filter(st -> s.rec("cms.collection", J.i(st, "businessId", 0)) != null).map(st -> {
                    JsonObject o = J.copy(st);
                    o.add("collection", collection(s.rec("cms.collection", J.i(st, "businessId", 0)), r.uid()));
                    return o;
                }).collect(Collectors.toList()), r));
        s.on("cms/stamp-record/get-unread-count", true, r -> (int) stampsToMe(r.uid()).stream().filter(st -> !J.b(st, "readStatus", false)).count());
        s.on("cms/stamp-record/update-all-read", true, r -> markRead(stampsToMe(r.uid())));
    }

    private JsonObject fan(JsonObject f, int shown, int viewer) {
        JsonObject o = J.copy(f);
        JsonObject u = s.userBrief(shown);
        u.addProperty("followed", follows(viewer, shown) ? 1 : 0);
        o.add("user", u);
        o.addProperty("userInfo", J.s(u, "nickname", ""));
        return o;
    }

    private Object report(String kind, Req r) {
        if (!r.has("businessId") && !r.has("typeCode")) throw MallServer.bad("举报内容不完整");
        JsonObject x = J.o("userId", r.uid());
        for (var e : r.b.entrySet()) x.add(e.getKey(), e.getValue().deepCopy());
        x.addProperty("userId", r.uid());
        x.remove("id");
        return id(s.add(kind, x));
    }
}
