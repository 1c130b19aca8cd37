package com.by.yuquan.app;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.by.yuquan.server.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started in-process on a free port
 * and pointed at by the stored server setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public abstract class AppTestBase {

    protected static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0);
        server.start();
        TestAppApplication.serverUrl = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The device has an id, as every real one does. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void forgetConfig() {
        AppApplication.FOOTERDATA = null;
        AppApplication.HOMEN_CONTENT = null;
        AppApplication.HOMEN_CHILD_CONTENT = null;
        AppApplication.USER_CONFIG = null;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main thread run until the condition holds (or fails after the timeout). */
    protected static void waitFor(String what, long timeoutMs, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits for the next screen of the app that starts (the system's own screens are passed). */
    protected static Intent nextStarted(long timeoutMs) throws InterruptedException {
        final Intent[] started = new Intent[1];
        waitFor("a screen to start", timeoutMs, () -> {
            started[0] = shadowOf(app()).getNextStartedActivity();
            return started[0] != null && started[0].getComponent() != null;
        });
        return started[0];
    }

    protected static void grantAll() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
    }
}
