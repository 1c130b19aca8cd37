// Part of the backend stand-in (see StandInServer).
package com.by.yuquan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Goods lists from the seed, paged by type, and shops nearest to a place first; image and page
 * addresses are given on this server.
 */
class GoodsEndpoints {

    static final int PAGE_SIZE = 10;

    private final StandInServer server;
    private final JsonObject goods;

    GoodsEndpoints(StandInServer server) {
        this.server = server;
        this.goods = server.seed().getAsJsonObject("goods");
    }

    void register() {
        server.endpoint("/api/goods/list", request -> list(request.param("type"), request.param("page")));
        server.endpoint("/api/goods/nearby", request -> nearby(request.param("type"), request.param("page"),
                request.param("lat"), request.param("lng")));
    }

    private static int page(String pageParam) {
        try {
            return Integer.parseInt(pageParam);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> list(String type, String pageParam) {
        int page = page(pageParam);
        if (page < 1) {
            return StandInServer.error(1, "page 参数错误");
        }
        JsonArray all = goods.has(type) ? goods.getAsJsonArray(type) : new JsonArray();
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            slice.add(absolute(all.get(i).getAsJsonObject().deepCopy(), "thumb", "url"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsList", slice);
        data.put("goodsList_len", slice.size());
        data.put("min_id", String.valueOf(page + 1));
        return StandInServer.ok(data);
    }

    /** One page of the shops of a type, nearest to lat/lng first, each with its distance. */
    private Map<String, Object> nearby(String type, String pageParam, String latParam, String lngParam) {
        int page = page(pageParam);
        if (page < 1) {
            return StandInServer.error(1, "page 参数错误");
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(latParam);
            lng = Double.parseDouble(lngParam);
        } catch (NumberFormatException e) {
            return StandInServer.error(1, "定位参数错误");
        }
        List<JsonObject> shops = new ArrayList<>();
        Map<JsonObject, Double> metres = new LinkedHashMap<>();
        if (goods.has(type)) {
            for (JsonElement element : goods.getAsJsonArray(type)) {
                JsonObject shop = element.getAsJsonObject();
                shops.add(shop);
                metres.put(shop, metres(lat, lng, shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble()));
            }
        }
        shops.sort(Comparator.comparing(metres::get));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(shops.size(), page * PAGE_SIZE); i++) {
            JsonObject shop = absolute(shops.get(i).deepCopy(), "logo", "url");
            double m = metres.get(shops.get(i));
            shop.addProperty("distance", m < 1000 ? Math.round(m) + "m" : String.format(Locale.US, "%.1fkm", m / 1000));
            slice.add(shop);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shopList", slice);
        data.put("shopList_len", slice.size());
        return StandInServer.ok(data);
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Makes the named fields that hold a path on this server into full addresses. */
    private JsonObject absolute(JsonObject item, String... fields) {
        for (String field : fields) {
            JsonElement value = item.get(field);
            if (value != null && value.getAsString().startsWith("/")) {
                item.addProperty(field, server.baseUrl() + value.getAsString());
            }
        }
        return item;
    }
}
