/*
 * Hosts the fans list screen: a header with the user's avatar and fan count, a search entry, an
 * inviter link and two tabs of fans. onViewCreated wires the back button and turns the search box
 * into a tap-only entry. It also registers with EventBus and builds a ViewPager with two
 * ExclusiveTeamFansFragment pages that differ only in their "tab" argument. Messages posted on
 * EventBus update the avatar, the counts, the tab titles and the stored referrer id. The inviter
 * link turns that referrer id into a MyFanDetailActivity launch. The EventBus registration lasts
 * from initView until onDestroyView.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFansListFragment extends BaseFragment {

    @BindView(R.id.tv_myFansNum)
    TextView tvMyFansNum;
    @BindView(R.id.tv_lookInviter)
    TextView tvLookInviter;
    @BindView(R.id.riv_userImg)
    RoundImageView rivUserImg;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @BindView(R.id.stl_tabLayout)
    SlidingTabLayout stlTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.titleBar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    public boolean isFansFirst = true;
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();//tab的页
    private ArrayList<String> list_Title = new ArrayList<>();//tab的名字
    /**
     * Starts empty and is filled only by the user-info message. A tap on the inviter before that
     * message fails the integer parse and does nothing.
     */
    private String referrer = "";

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from XML are not applied.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_my_fanslist, null);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewPager();
    }

    private void initView() {
        titleBarBack.setOnClickListener(view -> {
            getActivity().finish();
        });
        searchEdit.setHint("输入手机号搜索");
        // The box is neither focusable nor long-clickable, so it never takes input; a tap goes to
        // onViewClicked, which opens SearchFansActivity.
        searchEdit.setFocusable(false);
        searchEdit.setLongClickable(false);
        // Paired with the unregister in onDestroyView, since the view can be made again.
        EventBus.getDefault().register(this);
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();//tab的页
        list_Title = new ArrayList<>();//tab的名字
        // Title order must match the fragment order and the indices 0 and 1 that onBindDataEvent
        // uses to relabel the tabs.
        list_Title.add("专属粉丝");
        list_Title.add("团队粉丝");
        ExclusiveTeamFansFragment self = new ExclusiveTeamFansFragment();
        Bundle bundleSelf = new Bundle();
        // Both pages use the same fragment class; the "tab" value, "self" or "team", is what tells
        // them apart.
        bundleSelf.putString("tab", "self");
        self.setArguments(bundleSelf);
        fragmentList.add(self);
        ExclusiveTeamFansFragment team = new ExclusiveTeamFansFragment();
        Bundle bundleTeam = new Bundle();
        bundleTeam.putString("tab", "team");
        team.setArguments(bundleTeam);
        fragmentList.add(team);

        // The child fragment manager ties the pages to this fragment's lifecycle.
        vpViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getActivity(),
                fragmentList, list_Title));
        stlTabLayout.setViewPager(vpViewPager);
    }

    @OnClick({R.id.search_edit, R.id.tv_lookInviter, R.id.riv_userImg, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_edit:
            // Both the box and its surrounding search row open the same screen.
            case R.id.rl_search:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), SearchFansActivity.class));
                break;
            case R.id.tv_lookInviter:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // A referrer of "0" gives the 无邀请人 toast instead of a launch.
                if ("0".equals(referrer)) {
                    Toast toast = Toast.makeText(getContext(), "无邀请人", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                int uid = 0;
                try {
                    // Example: referrer "1234" becomes uid 1234 and is passed as the "uid" extra
                    // that MyFanDetailActivity reads. An empty string or "null" throws here, and
                    // the tap is dropped silently.
                    uid = Integer.valueOf(referrer);
                } catch (Exception e) {
                    return;
                }
                Intent intent = new Intent(getContext(), MyFanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("uid", uid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The avatar is bound for clicks but does nothing.
            case R.id.riv_userImg:
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so views are set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindDataEvent(Message msg) {
        switch (msg.what) {
            // Reads userInfo's avatar and referrer, plus team1Count and team3Count, from one map.
            // A missing userInfo throws, and the catch leaves the header and the stored referrer
            // unchanged.
            case 70://用户信息
                try {
                    HashMap hashMap = (HashMap) msg.obj;
                    HashMap userInfo = (HashMap) hashMap.get("userInfo");
                    String avatar = String.valueOf(userInfo.get("avatar"));
                    referrer = String.valueOf(userInfo.get("referrer"));
                    Glide.with(getContext()).load(avatar).fallback(R.mipmap.logo).error(R.mipmap.logo).override(200, 200).thumbnail(0.1f).into(rivUserImg);
                    String team1Count = String.valueOf(hashMap.get("team1Count"));
                    String team3Count = String.valueOf(hashMap.get("team3Count"));
                    // There is no null check here, unlike the other two cases, so a missing count
                    // renders as "null".
                    tvMyFansNum.setText(team1Count);
                    stlTabLayout.getTitleView(0).setText("专属粉丝（" + team1Count + "）");
                    stlTabLayout.getTitleView(1).setText("团队粉丝（" + team3Count + "）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 85://团队
                try {
                    HashMap hashMap = (HashMap) msg.obj;
                    // Updates only the second tab title; a map without the key is ignored.
                    if (hashMap.get("team3Count") != null) {
                        String team3Count = String.valueOf(hashMap.get("team3Count"));
                        stlTabLayout.getTitleView(1).setText("团队粉丝（" + team3Count + "）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case 84://专属
                try {
                    HashMap hashMap = (HashMap) msg.obj;
                    // Mirrors the previous case for the first tab.
                    if (hashMap.get("team1Count") != null) {
                        String team1Count = String.valueOf(hashMap.get("team1Count"));
                        stlTabLayout.getTitleView(0).setText("专属粉丝（" + team1Count + "）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops events from reaching the bound views once the view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
