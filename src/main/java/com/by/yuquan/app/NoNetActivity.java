/*
 * Tells the user the server cannot be reached, with the configured error text when there is one,
 * and sends a retry back through the splash screen.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Shown when the app cannot reach the server. Retry starts the splash screen again.
 */
public class NoNetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nonet_layout);
        TextView text = findViewById(R.id.nonet_text);
        // Skips null, empty and the literal "null" (the text String.valueOf gives a missing
        // value), and keeps the layout's own text in those cases.
        if (!TextUtils.isEmpty(AppApplication.NETERR_TEXT) && !"null".equals(AppApplication.NETERR_TEXT)) {
            text.setText(AppApplication.NETERR_TEXT);
        }
        findViewById(R.id.nonet_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NoNetActivity.this, WelComeActivity.class));
                // Finishing keeps this screen from sitting under the splash after a retry.
                finish();
            }
        });
    }
}
