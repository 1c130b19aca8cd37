/*
 * Lets a user type a URL and opens a second activity with it. ButterKnife binds the text field and
 * the submit button once the layout is set. The submit handler passes the typed text along as the
 * "url" extra.
 */
package com.by.yuquan.app.webview.google;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;

public class TestWebViewActiuvity extends BaseActivity {
    @BindView(R.id.weburl) public EditText weburl;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testwebviewactiuvity_layout);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        // The returned unbinder goes into a field inherited from the base activity.
        unbinder = ButterKnife.bind(this);
    }

    @Override public void onClick(View v) {

    }

    @OnClick({R.id.submit}) public void onSubmitClick() {
        // Goes on only when ClickUtils.isFastClick returns true; otherwise no activity is started.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        String url= weburl.getText().toString();
        Intent proxyIntent=new Intent(this,TestWebViewActiuvity1.class);
        proxyIntent.putExtra("url",url);
        startActivity(proxyIntent);
    }
}
