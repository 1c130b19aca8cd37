package com.by.yuquan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Goods lists from the seed, paged by type; image and page addresses are given on this server.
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
    }

    private Map<String, Object> list(String type, String pageParam) {
        int page;
        try {
            page = Integer.parseInt(pageParam);
        } catch (NumberFormatException e) {
            return StandInServer.error(1, "page 参数错误");
        }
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
