/*
 * Offers an app update: the change log lines are joined one per line, with a confirm button, and a
 * cancel button that exists only when isForce is 0; back-press cancelling uses the same flag. The
 * caller drives the download display through setLoading, then setProgress calls, and setText. Each
 * of these needs onCreate to have run first, since they touch views found there. Cancel dismisses
 * the dialog before the listener hears false; confirm leaves it open so it can go on showing
 * progress.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;

/**
 * A new version: its change log, Update (confirm) and, unless the update is forced, Later
 * (cancel). While the download runs it shows the progress.
 */
public class UpdateAppDialog extends Dialog implements View.OnClickListener {

    private final ArrayList<String> updateLogs;
    private final int isForce;
    private final OnCloseListener listener;
    private TextView confirm;
    private ProgressBar progress;

    public UpdateAppDialog(Context context, int themeResId, ArrayList<String> updateLogs, int isForce, OnCloseListener listener) {
        super(context, themeResId);
        this.updateLogs = updateLogs;
        this.isForce = isForce;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        // Any non-zero isForce means the dialog cannot be closed with back or an outside tap.
        setCancelable(isForce == 0);
        ((TextView) findViewById(R.id.tv_content)).setText(updateLogs == null ? "" : TextUtils.join("\n", updateLogs));
        confirm = findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(this);
        progress = findViewById(R.id.pb_progress);
        View cancel = findViewById(R.id.btn_cancel);
        cancel.setVisibility(isForce == 0 ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(this);
    }

    public void setText(String text) {
        confirm.setText(text);
    }

    public void setLoading() {
        confirm.setEnabled(false);
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    public void setProgress(int value) {
        progress.setProgress(value);
        // At 100 or more the confirm button becomes usable again and reads 安装, so a second confirm
        // tap reaches the listener after the download.
        if (value >= 100) {
            confirm.setEnabled(true);
            confirm.setText("安装");
        }
    }

    @Override
    public void onClick(View v) {
        boolean isConfirm = v.getId() == R.id.btn_confirm;
        if (!isConfirm) {
            dismiss();
        }
        if (listener != null) {
            listener.onClick(this, isConfirm);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
