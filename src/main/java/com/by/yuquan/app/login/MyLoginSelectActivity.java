/*
 * Shows the sign-in chooser by putting MyLoginSelectFragment in the container; the activity's own
 * onClick does nothing.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * The sign-in chooser screen (MyLoginSelectFragment).
 */
public class MyLoginSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        // Added only on first creation: after a recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new MyLoginSelectFragment()).commit();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
