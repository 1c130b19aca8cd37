package com.by.yuquan.app.base.baidu.service;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.by.yuquan.app.webview.base1.CompletionHandler;
import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * The device's location from the system's LocationManager: the last fix of an enabled provider,
 * else the next fix. It is stored as the Strings "lat" and "lon", then the handler gets
 * {"lat":..,"lon":..}. Without the location permission or a fix nothing is handed back.
 */
public class BaiduLocationUtils_2 {

    private final Context context;

    public BaiduLocationUtils_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** callBackName names the caller's callback; the result goes to handler. */
    public void start(final CompletionHandler<String> handler, String callBackName) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(last, handler);
                    return;
                }
            }
            String best = manager.getBestProvider(new Criteria(), true);
            if (best != null) {
                manager.requestSingleUpdate(best, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        deliver(location, handler);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // The location permission is not granted.
        }
    }

    private void deliver(Location location, CompletionHandler<String> handler) {
        String lat = String.valueOf(location.getLatitude());
        String lon = String.valueOf(location.getLongitude());
        SharedPreferencesUtils.put(context, "lat", lat);
        SharedPreferencesUtils.put(context, "lon", lon);
        handler.complete("{\"lat\":" + lat + ",\"lon\":" + lon + "}");
    }
}
