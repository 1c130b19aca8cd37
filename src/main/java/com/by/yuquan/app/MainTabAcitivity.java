package com.by.yuquan.app;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.BaseActivity;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

/**
 * The main screen: a bottom bar with one tab per entry of the footer config
 * (AppApplication.FOOTERDATA "list"); a tab opens its link.
 */
public class MainTabAcitivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_layout);
        LinearLayout tabBar = findViewById(R.id.tab_bar);
        ArrayList list = AppApplication.FOOTERDATA == null ? null : (ArrayList) AppApplication.FOOTERDATA.get("list");
        if (list == null) {
            return;
        }
        for (Object item : list) {
            final LinkedTreeMap tab = (LinkedTreeMap) item;
            TextView tabView = (TextView) getLayoutInflater().inflate(R.layout.main_tab_item, tabBar, false);
            tabView.setText(String.valueOf(tab.get("name")));
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManager.getInstance().startActivity(MainTabAcitivity.this, tab);
                }
            });
            tabBar.addView(tabView);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
