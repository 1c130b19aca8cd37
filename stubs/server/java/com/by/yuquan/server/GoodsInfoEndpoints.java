// Part of the backend stand-in (see StandInServer).
package com.by.yuquan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The platforms' goods from the seed (search_goods, shops, goods_comments): keyword search per
 * platform in four sort orders, goods detail with its shop, reviews, and each user's favourites.
 */
class GoodsInfoEndpoints {

    static final int PAGE_SIZE = 10;

    private final StandInServer server;
    private final JsonObject seed;
    /** Favourite goods ids by user id. */
    private final Map<String, Set<String>> favourites = new HashMap<>();

    GoodsInfoEndpoints(StandInServer server) {
        this.server = server;
        this.seed = server.seed();
    }

    void register() {
        server.endpoint("/api/goods/search", request -> search(request.param("keyword").trim(), request.param("type"),
                request.param("sort"), request.param("page")));
        server.endpoint("/api/goods/detail", this::detail);
        server.endpoint("/api/goods/evaluate", request -> evaluate(request.param("goods_id")));
        server.endpoint("/api/goods/collect", this::collect);
    }

    /** Platform "1" Taobao (source 0, 11 Tmall, 12), "2" JD (21), "3" Pinduoduo (31). */
    private static boolean onPlatform(String type, int from) {
        switch (type) {
            case "1":
                return from == 0 || from == 11 || from == 12;
            case "2":
                return from == 21;
            case "3":
                return from == 31;
            default:
                return false;
        }
    }

    private Map<String, Object> search(String keyword, String type, String sort, String pageParam) {
        if (keyword.isEmpty()) {
            return StandInServer.error(1, "请输入搜索内容");
        }
        int page;
        try {
            page = Integer.parseInt(pageParam);
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            return StandInServer.error(1, "page 参数错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("search_goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (onPlatform(type, goods.get("from_id").getAsInt()) && matches(goods.get("title").getAsString(), keyword)) {
                found.add(goods);
            }
        }
        Comparator<JsonObject> order = order(sort);
        if (order == null && !sort.isEmpty()) {
            return StandInServer.error(1, "sort 参数错误");
        }
        if (order != null) {
            found.sort(order);
        }
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            slice.add(goods(found.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsList", slice);
        data.put("goodsList_len", slice.size());
        return StandInServer.ok(data);
    }

    /** Every word of the keyword is in the title (letters in any case). */
    private static boolean matches(String title, String keyword) {
        String lower = title.toLowerCase(Locale.ROOT);
        for (String word : keyword.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!lower.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Commission rate, price after coupon or sales, "_desc" or "_asc"; "" keeps the seed order. */
    private static Comparator<JsonObject> order(String sort) {
        int at = sort.lastIndexOf('_');
        if (at < 0) {
            return null;
        }
        String field;
        switch (sort.substring(0, at)) {
            case "rate":
                field = "commission_rate";
                break;
            case "price":
                field = "coupon_price";
                break;
            case "sales":
                field = "volume";
                break;
            default:
                return null;
        }
        Comparator<JsonObject> ascending = Comparator.comparingDouble(goods -> goods.get(field).getAsDouble());
        switch (sort.substring(at + 1)) {
            case "asc":
                return ascending;
            case "desc":
                return ascending.reversed();
            default:
                return null;
        }
    }

    private JsonObject find(String goodsId) {
        for (JsonElement element : seed.getAsJsonArray("search_goods")) {
            if (element.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A goods item as the lists carry it: addresses on this server, coupon link added. */
    private JsonObject goods(JsonObject seeded) {
        JsonObject goods = seeded.deepCopy();
        goods.addProperty("img_url", absolute(goods.get("img_url").getAsString()));
        goods.add("small_images", absolute(goods.getAsJsonArray("small_images")));
        goods.addProperty("coupon_url", server.baseUrl() + "/h5/coupon/" + goods.get("goods_id").getAsString());
        return goods;
    }

    private JsonObject shop(JsonObject goods) {
        String id = goods.get("shop_id").getAsString();
        JsonObject shop = seed.getAsJsonObject("shops").getAsJsonObject(id).deepCopy();
        shop.addProperty("shop_id", id);
        shop.addProperty("logo", absolute(shop.get("logo").getAsString()));
        shop.addProperty("url", server.baseUrl() + "/h5/shop/" + id);
        return shop;
    }

    private Map<String, Object> detail(StandInServer.Request request) {
        JsonObject seeded = find(request.param("goods_id"));
        if (seeded == null) {
            return StandInServer.error(1, "商品不存在");
        }
        JsonObject goods = goods(seeded);
        goods.add("shop", shop(seeded));
        Users.User user = server.users().current(request);
        boolean collected;
        synchronized (favourites) {
            collected = user != null && favourites(user).contains(request.param("goods_id"));
        }
        goods.addProperty("is_collect", collected ? 1 : 0);
        StringBuilder html = new StringBuilder("<p>").append(goods.get("desc").getAsString()).append("</p>");
        for (JsonElement image : goods.getAsJsonArray("small_images")) {
            html.append("<img src=\"").append(image.getAsString()).append("\" width=\"100%\"/>");
        }
        goods.addProperty("detail_html", html.toString());
        return StandInServer.ok(goods);
    }

    private Map<String, Object> evaluate(String goodsId) {
        JsonObject seeded = find(goodsId);
        if (seeded == null) {
            return StandInServer.error(1, "商品不存在");
        }
        JsonObject all = seed.getAsJsonObject("goods_comments");
        JsonArray list = new JsonArray();
        if (all.has(goodsId)) {
            for (JsonElement element : all.getAsJsonArray(goodsId)) {
                JsonObject comment = element.getAsJsonObject().deepCopy();
                comment.addProperty("head_img", absolute(comment.get("head_img").getAsString()));
                comment.add("images", absolute(comment.getAsJsonArray("images")));
                list.add(comment);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", list.size());
        data.put("list", list);
        data.put("url", server.baseUrl() + "/h5/comment/" + goodsId);
        data.put("shop", shop(seeded));
        return StandInServer.ok(data);
    }

    /** status "1" adds the goods to the signed-in user's favourites, "0" takes it out. */
    private Map<String, Object> collect(StandInServer.Request request) {
        Users.User user = server.users().current(request);
        if (user == null) {
            return StandInServer.error(401, "请先登录");
        }
        String goodsId = request.param("goods_id");
        if (find(goodsId) == null) {
            return StandInServer.error(1, "商品不存在");
        }
        synchronized (favourites) {
            if ("1".equals(request.param("status"))) {
                favourites(user).add(goodsId);
            } else {
                favourites(user).remove(goodsId);
            }
        }
        return StandInServer.ok(null);
    }

    /** Called holding the favourites' lock. */
    private Set<String> favourites(Users.User user) {
        return favourites.computeIfAbsent(user.uid, uid -> new LinkedHashSet<>());
    }

    private String absolute(String path) {
        return path.startsWith("/") ? server.baseUrl() + path : path;
    }

    private JsonArray absolute(JsonArray paths) {
        JsonArray out = new JsonArray();
        for (JsonElement path : paths) {
            out.add(absolute(path.getAsString()));
        }
        return out;
    }
}
