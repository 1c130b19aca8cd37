/*
 * Builds the bottom bar from the footer config and switches the pages above it. onCreate adds the
 * footer entries to tabs and their views to the bar in the same order, so an index in tabs is also
 * a child index in the bar. Selection comes from the "gohome" extra (on create and on each new
 * intent) or from a tap, and ends in selectTab. selectTab either hands a non-Fragment link to
 * ActivityManager or hides every fragment and shows or adds the one tagged with that link.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

/**
 * The main screen: a bottom bar with one tab per entry of the footer config
 * (AppApplication.FOOTERDATA "list"). A tab whose link is a Fragment page shows it above the bar;
 * any other link opens through ActivityManager. Extra "gohome" selects the tab with that link.
 */
public class MainTabAcitivity extends BaseActivity {

    /**
     * Kept parallel to the bar's children, and selectTab relies on this when it highlights child i
     * for tab i.
     */
    private final ArrayList<LinkedTreeMap> tabs = new ArrayList<>();
    private LinearLayout tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_layout);
        // The start-up update check: it offers a newer version unless 以后再说 skipped it.
        UpdateAppUtil.getInstance(this).updateApp(false, null);
        tabBar = findViewById(R.id.tab_bar);
        // Without footer config the bar stays empty and no tab is selected.
        ArrayList list = AppApplication.FOOTERDATA == null ? null : (ArrayList) AppApplication.FOOTERDATA.get("list");
        if (list == null) {
            return;
        }
        for (Object item : list) {
            final LinkedTreeMap tab = (LinkedTreeMap) item;
            tabs.add(tab);
            TextView tabView = (TextView) getLayoutInflater().inflate(R.layout.main_tab_item, tabBar, false);
            tabView.setText(String.valueOf(tab.get("name")));
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // indexOf compares map contents, so two identical footer entries both select
                    // the first one.
                    selectTab(tabs.indexOf(tab));
                }
            });
            tabBar.addView(tabView);
        }
        // A null or unmatched "gohome" falls back to the first tab, if there is one.
        if (!selectLink(getIntent().getStringExtra("gohome")) && !tabs.isEmpty()) {
            selectTab(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An unmatched link on a new intent leaves the current tab as it is.
        selectLink(intent.getStringExtra("gohome"));
    }

    private boolean selectLink(String link) {
        for (int i = 0; i < tabs.size(); i++) {
            if (String.valueOf(tabs.get(i).get("link")).equals(link)) {
                selectTab(i);
                return true;
            }
        }
        return false;
    }

    private void selectTab(int index) {
        String link = String.valueOf(tabs.get(index).get("link"));
        Class<?> page = ActivityManager.getInstance().getRoute(link);
        // An unknown link or an Activity page opens through ActivityManager, which shows a toast
        // or starts the page. The bar highlight stays on the previous tab.
        if (page == null || !Fragment.class.isAssignableFrom(page)) {
            ActivityManager.getInstance().startActivity(this, tabs.get(index));
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides every fragment the manager holds, so only the chosen tab's fragment stays visible
        // after this transaction.
        for (Fragment fragment : manager.getFragments()) {
            transaction.hide(fragment);
        }
        // The tag is the tab's link, so each tab's fragment is created once and then reused with
        // its state on later taps.
        Fragment fragment = manager.findFragmentByTag(link);
        if (fragment == null) {
            transaction.add(R.id.tab_content, Fragment.instantiate(this, page.getName()), link);
        } else {
            transaction.show(fragment);
        }
        // Commits at once, so the next findFragmentByTag sees the fragment. It is allowed after
        // state saving, when a plain commit would throw.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
