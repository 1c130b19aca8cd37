package com.by.yuquan.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.SuperService;
import com.by.yuquan.server.StandInServer;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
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

    /**
     * Each test is a new start of the app (a new Application): the services, singletons of the
     * process, are made anew with it. The device has an id, as every real one does.
     */
    @Before
    public void newProcess() {
        for (Class<?> service : new Class<?>[]{ConfigService.class, GoodService.class, LoginService.class, MySelfService.class, SuperService.class}) {
            ReflectionHelpers.setStaticField(service, "instance", null);
        }
        ReflectionHelpers.setStaticField(UpdateAppUtil.class, "updateAppUtil", null);
        ReflectionHelpers.setStaticField(UpdateAppUtil.class, "mDownloadManager", null);
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** The app is up to date (no offer at the main screen's start), unless a test publishes a newer version. */
    @Before
    public void upToDate() {
        server.appVersion("1.0", 0);
    }

    /**
     * The test's process ends with it: the answers still on their way land in this test, Glide's
     * loads stop, and the screens close (their countdowns stop with them), so that nothing of this
     * test runs in the next one.
     */
    @After
    public void processEnds() throws InterruptedException {
        waitForAnswers();
        Glide.tearDown();
        List<Activity> screens = new ArrayList<>();
        for (Stage stage : EnumSet.range(Stage.CREATED, Stage.RESTARTED)) {
            screens.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        }
        for (Activity screen : screens) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the app's requests on their way have their answers handled. */
    protected static void waitForAnswers() throws InterruptedException {
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.getStaticField(HttpUitl.class, "client")).dispatcher();
        waitFor("the answers on their way", 15000, () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Taps a view and lets the main thread run (ButterKnife takes the next tap only after that). */
    protected static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
