/*
 * Shows a message dialog from the dialog_message layout, with a caller-supplied confirm label and
 * a cancel button that can be hidden. Both buttons go to one click handler, which tells the
 * listener whether confirm was pressed. Nothing here dismisses the dialog, so the listener must.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A message with a confirm button (and a cancel button unless it is turned off). The listener
 * hears which was pressed; the caller dismisses.
 */
public class NoTransactionPwdDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final String confirmText;
    private final boolean showCancel;
    private final OnCloseListener listener;

    public NoTransactionPwdDialog(Context context, int themeResId, String content, String confirmText, OnCloseListener listener) {
        // Keeps the cancel button visible by default.
        this(context, themeResId, content, confirmText, true, listener);
    }

    public NoTransactionPwdDialog(Context context, int themeResId, String content, String confirmText, boolean showCancel, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.confirmText = confirmText;
        this.showCancel = showCancel;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView confirm = findViewById(R.id.btn_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(this);
        View cancel = findViewById(R.id.btn_cancel);
        // GONE rather than INVISIBLE also frees the button's space in the layout.
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any view other than the confirm button, which here can only be cancel, reports
            // false. With a null listener a tap does nothing and the dialog stays open.
            listener.onClick(this, v.getId() == R.id.btn_confirm);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
