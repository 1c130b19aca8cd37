package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * Asks for the login password of the account bound to the mobile before it is cancelled. Confirm
 * hands the password to the listener, which dismisses the dialog once the server agrees; cancel
 * closes it.
 */
public class AccountCancellationDialog extends Dialog implements View.OnClickListener {

    private final String mobile;
    private final OnGoCancelListener listener;
    private EditText password;

    public AccountCancellationDialog(Context context, int themeResId, String mobile, OnGoCancelListener listener) {
        super(context, themeResId);
        this.mobile = mobile;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_cancellation);
        ((TextView) findViewById(R.id.tv_mobile)).setText("注销账号：" + mobile);
        password = findViewById(R.id.et_password);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            listener.onGoClick(password.getText().toString());
        } else {
            dismiss();
        }
    }

    public interface OnGoCancelListener {
        void onGoClick(String password);
    }
}
