// Part of the backend stand-in (see StandInServer).
package com.by.yuquan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The material feed (seed material_posts by tab type, paged; a post's goods are filled in from
 * search_goods) and what sharing a goods item needs: its Taobao code and links for the sharer,
 * and its share picture, drawn from the goods data with a QR code of the sharer's coupon link.
 */
class MaterialEndpoints {

    static final int PAGE_SIZE = 5;

    private final StandInServer server;
    private final JsonObject seed;

    MaterialEndpoints(StandInServer server) {
        this.server = server;
        this.seed = server.seed();
    }

    void register() {
        server.endpoint("/api/material/list", request -> list(request.param("type"), request.param("page")));
        server.endpoint("/api/goods/share_info", this::shareInfo);
        server.image("/api/goods/share_image", this::shareImage);
    }

    private Map<String, Object> list(String type, String pageParam) {
        int page;
        try {
            page = Integer.parseInt(pageParam);
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            return StandInServer.error(1, "page 参数错误");
        }
        JsonObject all = seed.getAsJsonObject("material_posts");
        JsonArray posts = all.has(type) ? all.getAsJsonArray(type) : new JsonArray();
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(posts.size(), page * PAGE_SIZE); i++) {
            JsonObject post = posts.get(i).getAsJsonObject().deepCopy();
            post.addProperty("id", i + 1);
            post.addProperty("head_img", absolute(post.get("head_img").getAsString()));
            JsonArray items = new JsonArray();
            for (JsonElement element : post.getAsJsonArray("items")) {
                JsonObject seeded = element.getAsJsonObject();
                JsonObject item = seeded.has("goods_id") ? goods(seeded.get("goods_id").getAsString()) : seeded.deepCopy();
                item.addProperty("img_url", absolute(item.get("img_url").getAsString()));
                items.add(item);
            }
            post.add("items", items);
            slice.add(post);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", slice);
        data.put("list_len", slice.size());
        return StandInServer.ok(data);
    }

    /** A goods item of search_goods with the fields a post's item carries, or null. */
    private JsonObject goods(String goodsId) {
        for (JsonElement element : seed.getAsJsonArray("search_goods")) {
            JsonObject seeded = element.getAsJsonObject();
            if (seeded.get("goods_id").getAsString().equals(goodsId)) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"goods_id", "from_id", "title", "img_url", "coupon_money", "coupon_price", "zk_final_price", "volume"}) {
                    item.add(field, seeded.get(field));
                }
                item.addProperty("coupon_url", server.baseUrl() + "/h5/coupon/" + goodsId);
                return item;
            }
        }
        return null;
    }

    /**
     * The Taobao code (Taobao and Tmall goods only), the coupon link that credits the sharer and
     * the app's download link with the sharer's invitation.
     */
    private Map<String, Object> shareInfo(StandInServer.Request request) {
        JsonObject goods = goods(request.param("goods_id"));
        if (goods == null) {
            return StandInServer.error(1, "商品不存在");
        }
        Users.User user = server.users().current(request);
        int from = goods.get("from_id").getAsInt();
        boolean taobao = from == 0 || from == 11 || from == 12;
        String uid = user == null ? "" : "?uid=" + user.uid;
        Map<String, Object> data = new LinkedHashMap<>();
        // Taobao's service does not issue this Taobao code: it is a base-36 hash of the goods id
        // alone. It is therefore the same for every sharer, and no real Taobao link sits behind
        // it.
        data.put("tkl", taobao ? "￥" + Integer.toString(Math.abs((goods.get("goods_id").getAsString() + "tkl").hashCode()), 36) + "￥" : "");
        data.put("coupon_url", goods.get("coupon_url").getAsString() + uid);
        data.put("download_url", server.baseUrl() + (user == null ? "/h5/download" : server.users().shortLink(user)));
        return StandInServer.ok(data);
    }

    /** The share picture of the goods the query describes: picture, title, prices, QR code. */
    private byte[] shareImage(StandInServer.Request request) throws Exception {
        BufferedImage poster = new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = poster.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 900);
        BufferedImage picture = picture(request.param("img_url"));
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 600, 600);
        if (picture != null) {
            g.drawImage(picture, 0, 0, 600, 600, null);
        }
        String title = request.param("title");
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 26));
        for (int line = 0; line < 2 && line * 12 < title.length(); line++) {
            g.drawString(title.substring(line * 12, Math.min(title.length(), line * 12 + 12)), 24, 645 + line * 34);
        }
        g.setColor(new Color(0xD9, 0x21, 0x21));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        g.drawString("券后 ¥" + request.param("coupon_price"), 24, 760);
        g.setColor(Color.GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 22));
        g.drawString("原价 ¥" + request.param("zk_final_price") + "  券 ¥" + request.param("coupon_money")
                + "  已售 " + request.param("volume"), 24, 805);
        if (!request.param("tkl").isEmpty()) {
            g.drawString("淘口令 " + request.param("tkl"), 24, 850);
        }
        String uid = request.param("uid");
        BitMatrix qr = new QRCodeWriter().encode(request.param("coupon_url") + (uid.isEmpty() ? "" : "?uid=" + uid),
                BarcodeFormat.QR_CODE, 200, 200);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                poster.setRGB(380 + x, 620 + y, qr.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(poster, "png", out);
        return out.toByteArray();
    }

    /** A picture this server serves (its /img/ files), or null. */
    private BufferedImage picture(String url) throws Exception {
        int at = url.indexOf("/img/");
        InputStream in = at < 0 || !url.startsWith(server.baseUrl()) ? null
                : MaterialEndpoints.class.getClassLoader().getResourceAsStream(url.substring(at + 1));
        if (in == null) {
            return null;
        }
        try (InputStream image = in) {
            return ImageIO.read(image);
        }
    }

    private String absolute(String path) {
        return path.startsWith("/") ? server.baseUrl() + path : path;
    }
}
