package com.by.yuquan.app.component.util;

import com.by.yuquan.app.AppApplication;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

/**
 * Bottom tab helpers.
 */
public class BottonTabUtils {

    /**
     * The only tab of the footer config, or null when there are several tabs (or none).
     */
    public static LinkedTreeMap isOneTab() {
        if (AppApplication.FOOTERDATA == null) {
            return null;
        }
        Object list = AppApplication.FOOTERDATA.get("list");
        if (list instanceof ArrayList && ((ArrayList) list).size() == 1) {
            return (LinkedTreeMap) ((ArrayList) list).get(0);
        }
        return null;
    }
}
