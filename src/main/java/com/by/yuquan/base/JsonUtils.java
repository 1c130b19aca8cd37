/*
 * Parses with Gson's JsonParser and walks the tree recursively, so nested objects and arrays come
 * back as nested maps and lists.
 */
package com.by.yuquan.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns JSON text into plain Java values: objects become HashMap, arrays ArrayList, whole numbers
 * Integer (or Long when they do not fit), other numbers Double, so that a reply's "code" reads "0".
 */
public class JsonUtils {

    public static Object stringToJsonObject(String json) {
        // Malformed text makes the parser throw; the JSON literal null gives null.
        return toObject(new JsonParser().parse(json));
    }

    private static Object toObject(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            // Null values inside objects and arrays become null map values or list items.
            return null;
        }
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toObject(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toObject(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            // A number is whole when, with trailing zeros stripped, it has no fraction digits: 3.0
            // strips to 3 with scale 0 and returns Integer 3, while 2.5 keeps scale 1 and returns
            // Double. Zero counts as whole whatever its written scale.
            if (number.signum() == 0 || number.stripTrailingZeros().scale() <= 0) {
                long value = number.longValue();
                // Integer only when the value survives a round trip through int: 5000000000 does
                // not, so it comes back as Long.
                if (value == (int) value) {
                    return (int) value;
                }
                return value;
            }
            return number.doubleValue();
        }
        // Strings come back unchanged.
        return primitive.getAsString();
    }
}
