/*
 * Checks that JsonUtils.stringToJsonObject turns JSON into nested HashMap and ArrayList values,
 * whatever the top-level kind.
 */
package com.by.yuquan.base;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JsonUtilsTest {

    @Test
    public void repliesBecomeNestedMapsAndLists_wholeNumbersStayWhole() {
        HashMap reply = (HashMap) JsonUtils.stringToJsonObject(
                "{\"code\":0,\"data\":{\"list\":[{\"price\":12.5,\"count\":3.0,\"id\":12345678901}],\"tips\":null,\"ok\":true}}");
        // String.valueOf lets the code pass whether it comes back as Integer or Long.
        assertEquals("0", String.valueOf(reply.get("code")));
        HashMap data = (HashMap) reply.get("data");
        HashMap item = (HashMap) ((ArrayList) data.get("list")).get(0);
        assertEquals(12.5, item.get("price"));
        // The whole 3.0 must come back as Integer 3, and 12345678901, past int range, as Long.
        assertEquals(3, item.get("count"));
        assertEquals(12345678901L, item.get("id"));
        // A JSON null stays as a key with a null value rather than being dropped.
        assertNull(data.get("tips"));
        assertTrue(data.containsKey("tips"));
        assertEquals(true, data.get("ok"));
        assertTrue(JsonUtils.stringToJsonObject("[\"a\",\"b\"]") instanceof ArrayList);
    }
}
