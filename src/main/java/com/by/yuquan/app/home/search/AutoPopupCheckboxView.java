/*
 * Shows SortModel choices in a popup as a vertical column of text rows, one per list item, in list
 * order. Each tap rewrites the checked flag of every model so that exactly the tapped one is
 * checked, redraws all rows with showChecks, then reports the position. The list is changed in
 * place, so the caller's models carry the choice. The popup takes focus and closes on an outside
 * touch.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

/**
 * A sort menu that drops below its anchor: one row per SortModel, the chosen one in red with a
 * tick. A tap chooses that row and tells the click listener its position.
 */
public class AutoPopupCheckboxView extends PopupWindow {

    public interface OnpopupWindowClick {
        void click(int position);
    }

    private final LinkedList<SortModel> list;
    private final LinearLayout rows;
    private OnpopupWindowClick clickListener;

    public AutoPopupCheckboxView(Context context, int screenWidth, int screenHeight, LinkedList<SortModel> list) {
        super(context);
        this.list = list;
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(ColorUtil.formtColor("#FFFFFFFF"));
        setContentView(rows);
        setWidth(screenWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setFocusable(true);
        setOutsideTouchable(true);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Side padding is one twentieth of the width, e.g. 54px on each side for a 1080px
            // screen, with 30px above and below.
            row.setPadding(screenWidth / 20, 30, screenWidth / 20, 30);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < AutoPopupCheckboxView.this.list.size(); j++) {
                        AutoPopupCheckboxView.this.list.get(j).checked = j == position;
                    }
                    showChecks();
                    if (clickListener != null) {
                        clickListener.click(position);
                    }
                }
            });
            rows.addView(row);
        }
        // Rows are created empty and get their first labels and colors only here.
        showChecks();
    }

    private void showChecks() {
        for (int i = 0; i < list.size(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            SortModel model = list.get(i);
            // The tick is appended to the name, so the row's text changes with the choice rather
            // than a separate view.
            row.setText(model.checked ? model.name + "  ✓" : model.name);
            row.setTextColor(ColorUtil.formtColor(model.checked ? "#D92121" : "#FF333333"));
        }
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /** Whether the menu has anything to choose. */
    public boolean isSwitch() {
        return !list.isEmpty();
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
