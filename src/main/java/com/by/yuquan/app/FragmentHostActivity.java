package com.by.yuquan.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.app.base.BaseActivity;

/**
 * Shows the Fragment page of extra "link" on its own, outside the main tabs; the other extras
 * become the page's arguments.
 */
public class FragmentHostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        if (savedInstanceState == null) {
            Class<?> page = ActivityManager.getInstance().getRoute(getIntent().getStringExtra("link"));
            Fragment fragment = Fragment.instantiate(this, page.getName(), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
