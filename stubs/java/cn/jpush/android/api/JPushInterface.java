package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for JPush (a push service that cannot be had here): it registers this device with a
 * random id and keeps its settings; nothing is ever pushed.
 */
public class JPushInterface {

    private static String registrationId = "";

    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder notificationBuilder) {
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void setChannel(Context context, String name) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
