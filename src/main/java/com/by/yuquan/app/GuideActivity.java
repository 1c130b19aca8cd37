/*
 * Shows the guide layout until its enter button opens the main tabs and closes the guide.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The first-use guide; its button goes on to the main tabs.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_layout);
        findViewById(R.id.guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainTabAcitivity.class));
                // Finishing takes the guide off the back stack, so pressing back from the tabs
                // does not return to it.
                finish();
            }
        });
    }
}
