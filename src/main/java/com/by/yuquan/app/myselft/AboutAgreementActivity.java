/*
 * Fetches one agreement from MySelfService by the intent's "type" extra, then shows its title in
 * the title bar and its HTML content as formatted text. On failure the server's message is put in
 * the content view instead. Both replies are applied through runOnUiThread because they may arrive
 * off the main thread.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * An agreement's text from the server: extra "type" "1" privacy policy, "2" user agreement,
 * "3" trade agreement.
 */
public class AboutAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_agreement);
        // The title starts empty and is filled in only when the reply brings the agreement's
        // title.
        setTitleName("");
        final TextView content = findViewById(R.id.tv_content);
        MySelfService.getInstance(this).getAgreement(getIntent().getStringExtra("type"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                final HashMap data = (HashMap) result.get("data");
                runOnUiThread(() -> {
                    setTitleName(String.valueOf(data.get("title")));
                    // Html.fromHtml turns the markup into styled text, so tags such as paragraphs
                    // and bold show as formatting rather than raw text.
                    content.setText(Html.fromHtml(String.valueOf(data.get("content"))));
                });
            }

            @Override
            public void fail(HashMap result) {
                runOnUiThread(() -> content.setText(String.valueOf(result.get("msg"))));
            }
        }, this));
    }

    @Override
    public void onClick(View v) {
    }
}
