/*
 * Shows the given HTML as the agreement text, with tappable links and two buttons. Either button
 * dismisses the dialog and then reports whether the user agreed. Back and touches outside do
 * nothing, so the buttons are the only way out.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The user agreement and privacy policy at first use: the server's text with Agree and Decline.
 * It cannot be closed without an answer.
 */
public class AgreenMentDialog extends Dialog implements View.OnClickListener {

    private final String tips;
    private final OnJumpListener listener;

    public AgreenMentDialog(Context context, int themeResId, String tips, OnJumpListener listener) {
        super(context, themeResId);
        this.tips = tips;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
        TextView content = findViewById(R.id.tv_content);
        content.setText(Html.fromHtml(tips));
        // Without LinkMovementMethod, links in the HTML would render but not respond to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_agree).setOnClickListener(this);
        findViewById(R.id.btn_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            // Any bound button other than agree counts as decline, so only btn_disagree produces
            // false.
            listener.onClick(v.getId() == R.id.btn_agree);
        }
    }

    public interface OnJumpListener {
        void onClick(boolean agreed);
    }
}
