/*
 * When Android 8 or later has not yet allowed this app to install packages, opens the system
 * screen that grants it. Otherwise it reports success at once. The caller sets the static listener
 * before starting the activity, and the listener is told once, then cleared.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Asks for the right to install apps (Android 8+), then tells the download manager the answer.
 */
public class AndroidOPermissionActivity extends Activity {

    private static final int INSTALL_PACKAGES_REQUEST_CODE = 1;
    public static AppDownloadManager.AndroidOInstallPermissionListener sListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, INSTALL_PACKAGES_REQUEST_CODE);
        } else {
            answer(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's result code is not used; the permission is read again after the
        // user comes back.
        if (requestCode == INSTALL_PACKAGES_REQUEST_CODE) {
            answer(getPackageManager().canRequestPackageInstalls());
        }
    }

    private void answer(boolean granted) {
        if (sListener != null) {
            if (granted) {
                sListener.permissionSuccess();
            } else {
                sListener.permissionFail();
            }
            // Once cleared, a later launch without a new listener reports to no one, and the old
            // listener is no longer referenced here.
            sListener = null;
        }
        finish();
    }
}
