/*
 * Lets the user set a six-digit transaction password, entered twice. The password is sent to the
 * server together with the SMS code passed in by the previous screen as the extra "sms". After the
 * server accepts it, PAY_PASSWORD is stored as "1" and the screen closes. Bad input is rejected
 * locally before any request is made.
 */
package com.by.yuquan.app.myselft.transactionpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 修改交易密码-设置密码页面: the new six-digit transaction password, given twice, is saved on the
 * server with the SMS code the previous screen verified (extra "sms"); PAY_PASSWORD then says one
 * is set ("1").
 */
public class MyTransactionPasswordActivity extends BaseActivity {

    private EditText etPassword;
    private EditText etPasswordAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transaction_password);
        setTitleName("设置交易密码");
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        // The activity itself is the only click listener registered, so every call to onClick
        // comes from the submit button.
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String password = etPassword.getText().toString().trim();
        String again = etPasswordAgain.getText().toString().trim();
        // The regex has to match the whole trimmed text, so it must be exactly six digits. "12345"
        // and "12345a" are both rejected.
        if (!password.matches("\\d{6}")) {
            ToastUtils.showCenter(this, "请输入6位数字交易密码");
            return;
        }
        if (!password.equals(again)) {
            ToastUtils.showCenter(this, "两次输入的密码不一致");
            return;
        }
        // The server receives both entries even though they have already been checked as equal.
        // The listener is wrapped together with this activity.
        MySelfService.getInstance(this).setPayPassword(getIntent().getStringExtra("sms"), password, again, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Storing the flag, showing the toast and finishing are done together on the UI
                // thread, and only after a success reply.
                runOnUiThread(() -> {
                    // signOut clears this key together with the rest of the session.
                    SharedPreferencesUtils.put(mContext, "PAY_PASSWORD", "1");
                    ToastUtils.showCenter(mContext, "交易密码设置成功");
                    finish();
                });
            }

            @Override
            public void fail(HashMap result) {
                ToastUtils.showCenter(mContext, String.valueOf(result.get("msg")));
            }
        }, this));
    }
}
