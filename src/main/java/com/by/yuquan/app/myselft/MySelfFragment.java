/*
 * Builds the mine page: the header and the profit panel are added to the content column first,
 * then one text row for each entry of the app-wide menu config. Each row passes its map to
 * ActivityManager to open its target. onResume and onHiddenChanged(false) both call refresh, so
 * the profit data is requested again whenever the tab becomes visible. The header's user data is
 * requested only while a login token is stored.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.MyselfTitleBarV3;
import com.by.yuquan.app.component.MySelftProfitViewV3;
import com.by.yuquan.base.UserInfoUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

/**
 * The mine tab: the user header (MyselfTitleBarV3), the profit panel (MySelftProfitViewV3) and
 * the mine menu (AppApplication.MYSELFTCONFIG), whose rows open their links.
 */
public class MySelfFragment extends BaseFragment {

    private MyselfTitleBarV3 titleBar;
    private MySelftProfitViewV3 profitView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_myself, container, false);
        LinearLayout content = mView.findViewById(R.id.mine_content);
        titleBar = new MyselfTitleBarV3(getActivity());
        content.addView(titleBar);
        profitView = new MySelftProfitViewV3(getActivity());
        content.addView(profitView);
        // The setting button in the layout forwards to the header's own setting handler.
        mView.findViewById(R.id.mine_setting).setOnClickListener(v -> titleBar.settingClick());
        ArrayList menu = AppApplication.MYSELFTCONFIG;
        // Without a loaded menu config, the page shows only the header and the profit panel.
        if (menu != null) {
            for (Object item : menu) {
                // Each entry is cast to LinkedTreeMap, the map type Gson produces for JSON objects
                // parsed into untyped collections; an entry of any other type would fail here.
                final LinkedTreeMap row = (LinkedTreeMap) item;
                TextView rowView = (TextView) inflater.inflate(R.layout.item_mine_menu, content, false);
                rowView.setText(String.valueOf(row.get("name")));
                // Each listener captures its own row map, so a tap opens that row's target.
                rowView.setOnClickListener(v -> ActivityManager.getInstance().startActivity(getActivity(), row));
                content.addView(rowView);
            }
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again through a show/hide transaction gets no onResume, so this path is
        // what refreshes a tab switched back to.
        if (!hidden) {
            refresh();
        }
    }

    /** The profit panel, and a signed-in user's header, are fetched anew each time the tab shows. */
    private void refresh() {
        profitView.setProfit();
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance(getContext()).getToken())) {
            titleBar.initData();
        }
    }
}
