/*
 * Lists one of two fan groups through FansPager. Its Source requests userTeamInfo with 2 for the
 * self tab and 6 for the team tab, stops the refresh spinner when a page is shown, and on page 1
 * hands the reply to postCounts. Pulling down calls reload, and tapping a row opens
 * MyFanDetailActivity with that fan's uid.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.fans.FansPager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * One tab of MyFansListFragment (argument "tab"): "self" lists the direct fans, "team" the rest of
 * the team; paged, pulled down to reload; a row opens that fan's detail. Each page 1 posts the
 * counts the parent shows: the self tab first what 70 (the user's own info with both counts),
 * later what 84 (team1Count); the team tab what 85 (team3Count).
 */
public class ExclusiveTeamFansFragment extends BaseFragment {

    private SwipeRefreshLayout refreshLayout;
    private FansPager pager;
    /**
     * Becomes true after the self tab's first post and stays true for this fragment instance,
     * turning later self posts from 70 into 84.
     */
    private boolean userInfoPosted;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_exclusive_team_fans, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set; any "tab" value other than "self" is treated as the team tab.
        final boolean self = "self".equals(getArguments().getString("tab"));
        refreshLayout = view.findViewById(R.id.fans_refresh);
        pager = new FansPager((RecyclerView) view.findViewById(R.id.fans_list),
                view.findViewById(R.id.nomessage_txt), this, new FansPager.Source() {
            @Override
            public void load(int page, OnLoadListener<HashMap> listener) {
                // The same request serves both tabs; only the second argument differs, 2 or 6, and
                // the third is an empty string.
                MySelfService.getInstance(getContext()).userTeamInfo(page, self ? 2 : 6, "", listener);
            }

            @Override
            public void onPage(int page, HashMap data) {
                // onPage runs only after a successful page, so this is where the spinner is
                // stopped.
                refreshLayout.setRefreshing(false);
                if (page == 1) {
                    postCounts(self, data);
                }
            }
        });
        pager.adapter.setOnItemClickListener(new FansAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HashMap<String, String> fan) {
                Intent intent = new Intent(getContext(), MyFanDetailActivity.class);
                // The uid arrives as text and is parsed because the detail screen takes an int
                // extra; a non-numeric uid would throw here.
                intent.putExtra("uid", Integer.parseInt(String.valueOf(fan.get("uid"))));
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager.reload();
            }
        });
    }

    private void postCounts(boolean self, HashMap data) {
        HashMap<String, Object> counts = new HashMap<>();
        // The map carries all three values for both tabs; num1 becomes team1Count and num6 becomes
        // team3Count.
        counts.put("userInfo", data.get("userInfo"));
        counts.put("team1Count", data.get("num1"));
        counts.put("team3Count", data.get("num6"));
        Message message = new Message();
        // Case by case: the team tab always posts 85; the self tab posts 70 the first time and 84
        // after that.
        message.what = !self ? 85 : userInfoPosted ? 84 : 70;
        message.obj = counts;
        // The |= only ever sets the flag, and only for the self tab, so team posts never change
        // it.
        userInfoPosted |= self;
        EventBus.getDefault().post(message);
    }
}
