package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush (a push service that cannot be had here): how a pushed notification looks.
 */
public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
