package com.tencent.stat;

/**
 * Stand-in for Tencent MTA (a usage statistics service that cannot be had here).
 */
public class StatConfig {

    public static void setDebugEnable(boolean enable) {
    }
}
