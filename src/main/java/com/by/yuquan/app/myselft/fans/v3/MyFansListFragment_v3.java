/*
 * Lists the signed-in user's team with a filter, a keyword and a sort. All three are kept in
 * fields that the pager's source reads on every teamList page request. Each control (a filter
 * count, the search button, a sort menu) updates its field and then reloads the pager. Every page
 * reply also refreshes the header avatar, the three counts and the stored referrer uid. A tapped
 * row opens the fan info page through FragmentHostActivity, and the referrer card opens
 * MyFanDetailActivity_v3 unless no referrer is known.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.myselft.fans.FansPager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.HashMap;
import java.util.LinkedList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Fans v3: my avatar and the counts of my team (all, direct, indirect), which also pick the list's
 * filter; a search by nickname or phone; the sort bar (SearchFansViewFragment) for the order; the
 * paged list, pulled down to reload, whose rows open that fan's info page; my inviter's card.
 */
public class MyFansListFragment_v3 extends BaseFragment {
    @BindView(R.id.fans_listview)
    RecyclerView fans_listview;
    @BindView(R.id.titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.titlebar_back_icon)
    ImageView titlebar_back_icon;
    @BindView(R.id.titleBar_title)
    TextView titleBar_title;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.titleBarLayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.search_fans_tishi_layout)
    LinearLayout search_fans_tishi_layout;
    @BindView(R.id.fans_user_info_layout)
    LinearLayout fans_user_info_layout;
    @BindView(R.id.user_logo_layout)
    RelativeLayout user_logo_layout;
    @BindView(R.id.myfans_all)
    TextView myfans_all;
    @BindView(R.id.myfans_zhitui)
    TextView myfans_zhitui;
    @BindView(R.id.myfans_jiantui)
    TextView myfans_jiantui;
    @BindView(R.id.search_value_edt)
    EditText search_value_edt;
    @BindView(R.id.iv_nodata_logo)
    ImageView ivNodataLogo;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.riv_img)
    RoundImageView userLogo;
    @BindView(R.id.fanstop_layout)
    RelativeLayout fanstop_layout;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    /** The sort of each choice of the sort bar's two menus (综合, 等级). */
    private static final String[] SORT_ALL = {"", "time_desc", "time_asc"};
    /**
     * Indexed by the level menu's position: 0 is high to low and 1 is low to high, matching the
     * two names passed in initSortBar.
     */
    private static final String[] SORT_LEVELS = {"lv_desc", "lv_asc"};

    /**
     * Built in onViewCreated; every click handler and the sort listener call reload on it.
     */
    private FansPager pager;
    /** The list's filter: 1 all, 2 direct, 6 indirect. */
    private int type = 1;
    /**
     * The keyword and sort start empty. "" is also SORT_ALL[0], the 综合 order selected first.
     */
    private String keyword = "";
    private String sort = "";
    /** My referrer's uid, "0" for none. */
    private String referrer = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_fans_list_v3, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar_title.setText("我的粉丝");
        titlebar_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ivNodataLogo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            tvNodataTxt.setText(AppApplication.NODATA_TEXT);
        }
        pager = new FansPager(fans_listview, nodataLayout, this, new FansPager.Source() {
            @Override
            public void load(int page, OnLoadListener<HashMap> listener) {
                // An empty uid is sent here, while the info page sends a member's uid. type,
                // keyword and sort are read from the fields at call time.
                MySelfService.getInstance(getContext()).teamList("", page, type, keyword, sort, listener);
            }

            @Override
            public void onPage(int page, HashMap data) {
                // Every page reply goes through showHeader, so each reply has to carry userInfo
                // and the counts.
                swiperefreshlayout.setRefreshing(false);
                showHeader(data);
            }
        });
        pager.adapter.setOnItemClickListener(new FansAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HashMap<String, String> fan) {
                startActivity(new Intent(getContext(), FragmentHostActivity.class)
                        .putExtra("link", "/fans/info").putExtra("uid", String.valueOf(fan.get("uid"))));
            }
        });
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the list is reloaded; the header refreshes from that reload's reply.
                pager.reload();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // Switches the header hint between release-to-refresh and pull-to-refresh as the
                // pull crosses the trigger distance.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
            }
        });
        // filter(1) only sets type and the colours; it does not reload.
        initSortBar();
        filter(1);
    }

    private void initSortBar() {
        SearchFansViewFragment sortBar = new SearchFansViewFragment();
        // commitNow adds the sort bar synchronously, so it is already attached when the setters
        // and listener below are called.
        getChildFragmentManager().beginTransaction().add(R.id.fans_sort_layout, sortBar).commitNow();
        // The first name of each menu is the selected one, because sorts marks only that entry.
        sortBar.setSortAll(sorts("综合排序", "最新注册", "最早注册"));
        sortBar.setSortLevels(sorts("等级从高到低", "等级从低到高"));
        sortBar.setOnsortClickLister(new SearchFansViewFragment.OnsortClickLister() {
            @Override
            public void onclick(int type, int position) {
                switch (type) {
                    case 1:
                        // The 综合 menu maps positions 0, 1 and 2 to "", time_desc and time_asc
                        // through SORT_ALL.
                        sort = SORT_ALL[position];
                        break;
                    case 2:
                        // Position 1 gives money_desc and any other position gives money_asc.
                        sort = position == 1 ? "money_desc" : "money_asc";
                        break;
                    case 3:
                        // Position 3 gives orders_desc and any other position gives orders_asc.
                        sort = position == 3 ? "orders_desc" : "orders_asc";
                        break;
                    case 4:
                        // The position must be 0 or 1, the only indexes of SORT_LEVELS.
                        sort = SORT_LEVELS[position];
                        break;
                }
                // A menu type other than 1 to 4 leaves sort unchanged but still reloads.
                pager.reload();
            }
        });
    }

    private static LinkedList<SortModel> sorts(String... names) {
        LinkedList<SortModel> sorts = new LinkedList<>();
        for (String name : names) {
            // The flag is true only for the first name, since the list is empty only then. For
            // example, ("A", "B") gives A true and B false.
            sorts.add(new SortModel(name, sorts.isEmpty()));
        }
        return sorts;
    }

    private void showHeader(HashMap data) {
        HashMap userInfo = (HashMap) data.get("userInfo");
        // Stored as text for the referrer card, which treats "0" and "" as no referrer.
        referrer = String.valueOf(userInfo.get("referrer"));
        Glide.with(this).load(String.valueOf(userInfo.get("avatar"))).error(R.mipmap.userlogo).fallback(R.mipmap.userlogo).into(userLogo);
        // numAll, num1 and num6 fill the all, direct and indirect counts.
        myfans_all.setText(String.valueOf(data.get("numAll")));
        myfans_zhitui.setText(String.valueOf(data.get("num1")));
        myfans_jiantui.setText(String.valueOf(data.get("num6")));
    }

    /** Picks the list's filter (1 all, 2 direct, 6 indirect) and shows its count in red. */
    private void filter(int type) {
        this.type = type;
        // One count turns red for type 1, 2 or 6; any other type leaves all three grey.
        myfans_all.setTextColor(ColorUtil.formtColor(type == 1 ? "#D92121" : "#FF333333"));
        myfans_zhitui.setTextColor(ColorUtil.formtColor(type == 2 ? "#D92121" : "#FF333333"));
        myfans_jiantui.setTextColor(ColorUtil.formtColor(type == 6 ? "#D92121" : "#FF333333"));
    }

    @OnClick({R.id.all_fan, R.id.zhishu_fans_layout, R.id.jiantui_fans_layout, R.id.look_myreferrer_layout, R.id.seach_fans_btn})
    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.all_fan:
                // Each filter tap sets type and reloads, and keeps the current keyword and sort.
                filter(1);
                pager.reload();
                break;
            case R.id.zhishu_fans_layout:
                filter(2);
                pager.reload();
                break;
            case R.id.jiantui_fans_layout:
                filter(6);
                pager.reload();
                break;
            case R.id.seach_fans_btn:
                // Stored before reload so the next page request carries it; the hint row shows
                // only while a keyword is set.
                keyword = search_value_edt.getText().toString().trim();
                search_fans_tishi_layout.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
                pager.reload();
                break;
            case R.id.look_myreferrer_layout:
                // Both "0" and "" mean no referrer. A centred 无邀请人 toast is shown and nothing
                // opens.
                if ("0".equals(referrer) || TextUtils.isEmpty(referrer)) {
                    Toast toast = Toast.makeText(getContext(), "无邀请人", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                Intent intent = new Intent(getContext(), MyFanDetailActivity_v3.class);
                // Sent as an int, so "57" becomes 57; non-numeric text makes parseInt throw
                // NumberFormatException.
                intent.putExtra("uid", Integer.parseInt(referrer));
                startActivity(intent);
                break;
        }
    }
}
