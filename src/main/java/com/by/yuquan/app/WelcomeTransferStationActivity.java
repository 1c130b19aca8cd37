package com.by.yuquan.app;

/**
 * The splash screen entered again from inside the app: with no network it only says so and
 * closes instead of opening NoNetActivity.
 */
public class WelcomeTransferStationActivity extends WelComeActivity {
}
