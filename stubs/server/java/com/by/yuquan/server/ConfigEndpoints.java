// Part of the backend stand-in (see StandInServer).
package com.by.yuquan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The app's configuration, read from the seed: agreement, page configs, setting groups, goods
 * channels, search guide, material, slides, brands, and the newest app version.
 */
class ConfigEndpoints {

    /** Page-config fields the app receives as JSON text and parses itself. */
    private static final String[] JSON_TEXT_FIELDS = {"footer", "theme", "content"};

    private final StandInServer server;
    private final JsonObject seed;

    ConfigEndpoints(StandInServer server) {
        this.server = server;
        this.seed = server.seed();
    }

    void register() {
        server.endpoint("/api/user/agreement_tips", request -> StandInServer.ok(single("tips", seed.get("agreement_tips"))));
        server.endpoint("/api/config/app", request -> appConfig(request.param("type")));
        server.endpoint("/api/config/get", request -> entry("configs", request.param("key")));
        server.endpoint("/api/goods/channel", request -> entry("goods_channels", request.param("type")));
        server.endpoint("/api/config/search_guide", request -> StandInServer.ok(seed.get("search_guide")));
        server.endpoint("/api/config/material", request -> StandInServer.ok(seed.get("material")));
        server.endpoint("/api/config/home_slides", request -> StandInServer.ok(seed.get("home_slides")));
        server.endpoint("/api/config/lingquan_bg", request -> StandInServer.ok(seed.get("lingquan_bg")));
        server.endpoint("/api/super/brand_all", request -> StandInServer.ok(seed.get("brands")));
        server.endpoint("/api/app/update", request -> update(request.param("version")));
        server.endpoint("/api/log/upload", request -> StandInServer.ok(null));
        server.endpoint("/api/user/service_qrcode", request -> StandInServer.ok(seed.get("customer_service")));
    }

    private Map<String, Object> appConfig(String type) {
        JsonElement config = seed.getAsJsonObject("app_config").get(type);
        if (config == null) {
            return StandInServer.error(1, "没有该页面配置");
        }
        JsonObject data = config.getAsJsonObject().deepCopy();
        if (data.has("content") && data.get("content").isJsonArray()) {
            // A menu row's web page is given as a full address, as the app opens it.
            for (JsonElement row : data.getAsJsonArray("content")) {
                if (row.getAsJsonObject().has("url")) {
                    row.getAsJsonObject().addProperty("url", server.baseUrl() + row.getAsJsonObject().get("url").getAsString());
                }
            }
        }
        for (String field : JSON_TEXT_FIELDS) {
            if (data.has(field)) {
                data.addProperty(field, data.get(field).toString());
            }
        }
        return StandInServer.ok(data);
    }

    private Map<String, Object> entry(String group, String key) {
        JsonElement value = seed.getAsJsonObject(group).get(key);
        return value == null ? StandInServer.error(1, "没有该配置: " + key) : StandInServer.ok(value);
    }

    private Map<String, Object> update(String clientVersion) {
        JsonObject newest = seed.getAsJsonObject("app_version").deepCopy();
        if (compareVersions(newest.get("version").getAsString(), clientVersion) <= 0) {
            return StandInServer.error(201, "暂无更新");
        }
        newest.addProperty("download_url", server.baseUrl() + newest.get("download_url").getAsString());
        return StandInServer.ok(newest);
    }

    /** Compares dotted versions part by part as numbers: "1.10" is newer than "1.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject single(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }
}
