/*
 * Drives one start of the app under Robolectric, beginning at WelComeActivity and using the server
 * and app() from AppTestBase. Each pass of the loop idles the main looper once. It then taps Agree
 * on an agreement dialog not yet answered and grants a permission request not yet answered. It
 * also builds any activity the app has just started, which becomes the screen whose permission
 * requests are watched. The loop ends after five seconds with no new screen; print and collect log
 * each screen's visible texts, and save draws the last screen to a PNG.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.base.dialog.AgreenMentDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example: runs the app from its launcher, WelComeActivity, against the stand-in
 * server, doing what the device and a new user who agrees do (answer the agreement with Agree,
 * allow the permissions asked for, open each screen the app starts). Prints every screen and its
 * texts and saves the last one to target/screen.png. Run it with: mvn test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + server.baseUrl());
        Activity screen = Robolectric.setupActivity(WelComeActivity.class);
        print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        Dialog answered = null;
        ShadowActivity.PermissionsRequest allowed = null;
        // The deadline moves five seconds ahead each time a screen starts, so the loop stops only
        // after five quiet seconds. For example, a screen starting at 2 s pushes the end from 5 s
        // to 7 s.
        long quietUntil = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < quietUntil) {
            // The condition is true at once, so this only idles the main looper one time; the 100
            // ms timeout is never reached.
            waitFor("the app", 100, () -> true);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // answered holds the dialog already handled, so a dialog that stays showing is not
            // clicked again on every pass.
            if (dialog instanceof AgreenMentDialog && dialog.isShowing() && dialog != answered) {
                print("AgreenMentDialog", dialog.getWindow().getDecorView());
                answered = dialog;
                dialog.findViewById(R.id.btn_agree).performClick();
            }
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            // Compared by identity with the last request answered, so each request gets exactly
            // one reply.
            if (request != null && request != allowed) {
                allowed = request;
                shadowOf(app()).grantPermissions(request.requestedPermissions);
                // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
                // every requested permission is reported as granted.
                int[] granted = new int[request.requestedPermissions.length];
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                print(type.getSimpleName(), screen.getWindow().getDecorView());
                quietUntil = System.currentTimeMillis() + 5000;
            }
        }
        save(screen.getWindow().getDecorView());
    }

    private static void print(String name, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen: " + name + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so none of its descendants are
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void save(View root) throws Exception {
        // createBitmap throws IllegalArgumentException when the root has zero width or height, so
        // the last screen must already have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the last screen to target/screen.png");
    }
}
