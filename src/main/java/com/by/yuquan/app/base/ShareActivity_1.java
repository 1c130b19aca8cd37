/*
 * Reads the ShareMessage from the intent and shows its text as plain words and its pictures in a
 * three-column grid. Every button is then routed to ShareUtils. The text copied and shared is the
 * description with its HTML stripped and its ends trimmed. The pictures handed on are the
 * adapter's selection at the moment of the tap.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * Shares a ShareMessage (extra "obj"): its text, to copy, and its pictures, all chosen at first,
 * through the share row.
 */
public class ShareActivity_1 extends BaseActivity {
    private ShareImageAdapter adapter;
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivity_1_layout);
        setTitleName("分享");
        ShareMessage message = (ShareMessage) getIntent().getSerializableExtra("obj");
        // With no extra, a fresh empty message is used, so the text is empty and the grid shows
        // nothing.
        if (message == null) {
            message = new ShareMessage();
        }
        text = Html.fromHtml(message.getDesc()).toString().trim();
        ((TextView) findViewById(R.id.share_desc)).setText(text);
        RecyclerView listView = findViewById(R.id.listView);
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.setNestedScrollingEnabled(false);
        adapter = new ShareImageAdapter(this, message.getImages());
        listView.setAdapter(adapter);
        ShareUtils.bindSelectRow(adapter, findViewById(R.id.quanxuan_layout), (CheckBox) findViewById(R.id.quanxuan_box),
                (TextView) findViewById(R.id.selectImg_txt));
        // Runs after bindSelectRow, so its callback already updates the row. With four pictures
        // the box ends up ticked and the label reads 4 chosen.
        adapter.selectAll(true);
        int[] buttons = {R.id.copy_wenan_button, R.id.bc_layout, R.id.weinxin_layout, R.id.pyq_layout, R.id.qq_layout,
                R.id.qqkongjian_layout, R.id.down_copy_wenan_layout};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.copy_wenan_button) {
            ShareUtils.copy(this, text, "文案复制成功");
        } else {
            ShareUtils.shareTo(this, v.getId(), adapter.getSelected(), text);
        }
    }
}
