/*
 * Shows one team member's details and, below them, that member's own team. The uid comes from the
 * fragment arguments as a string. loadInfo fetches the profile through userTeamInfo and posts
 * showInfo to the main thread, while a FansPager pages teamList for the same uid with the current
 * keyword. Pulling down runs both loadInfo and pager.reload, and the search button updates keyword
 * before reloading. Tapping a team row opens this same page again through FragmentHostActivity
 * with link "/fans/info" and that row's uid, so the screen can be opened again for each deeper
 * member.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.by.yuquan.app.myselft.fans.FansPager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * One team member's page (argument "uid"): profile, level, WeChat id to copy, inviter, when they
 * joined and last signed in, earnings (total, today, this and last month), orders and fans; below
 * it their own team, paged, searchable by nickname or phone, its rows opening the same page.
 */
public class FansInfoFragment_v3 extends BaseFragment {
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
    @BindView(R.id.search_value_edt)
    EditText search_value_edt;
    @BindView(R.id.user_logo)
    RoundImageView user_logo;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_name_layout)
    RelativeLayout user_name_layout;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.fans_phone_txt)
    TextView fans_phone_txt;
    @BindView(R.id.fans_weix_layout)
    LinearLayout fans_weix_layout;
    @BindView(R.id.myfans_weixin_txt)
    TextView myfans_weixin_txt;
    @BindView(R.id.myfan_tuijianren_txt_layout)
    LinearLayout myfan_tuijianren_txt_layout;
    @BindView(R.id.myfan_tuijianren_txt)
    TextView myfan_tuijianren_txt;
    @BindView(R.id.myfans_create_at_txt)
    TextView myfans_create_at_txt;
    @BindView(R.id.zongzhuan_txt)
    TextView zongzhuan_txt;
    @BindView(R.id.jryg_txt)
    TextView jryg_txt;
    @BindView(R.id.byyg_txt)
    TextView byyg_txt;
    @BindView(R.id.syyg_txt)
    TextView syyg_txt;
    @BindView(R.id.order_all_num_txt)
    TextView order_all_num_txt;
    @BindView(R.id.fans_num_txt)
    TextView fans_num_txt;
    @BindView(R.id.login_time_txt)
    TextView login_time_txt;
    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.fanstop_layout)
    RelativeLayout fanstop_layout;
    @BindView(R.id.iv_nodata_logo)
    ImageView ivNodataLogo;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.iv_leve_img)
    ImageView iv_leve_img;

    /**
     * Bound to the main looper, so showInfo runs on the UI thread whatever thread the service
     * calls back on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FansPager pager;
    /**
     * Kept as text from the arguments: loadInfo parses it with Integer.parseInt, while teamList
     * takes it as a string.
     */
    private String uid;
    /**
     * Empty until a search is made, and read by the pager's source each time a page is requested.
     */
    private String keyword = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fans_info_v3, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs arguments that carry a "uid" string. With no arguments this call throws
        // NullPointerException, and a non-numeric uid makes Integer.parseInt throw later in
        // loadInfo.
        uid = getArguments().getString("uid");
        titleBar_title.setText("粉丝详情");
        titlebar_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ivNodataLogo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
        // The shared no-data text replaces the layout's default only when it is set and is not the
        // literal text "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            tvNodataTxt.setText(AppApplication.NODATA_TEXT);
        }
        pager = new FansPager(fans_listview, nodataLayout, this, new FansPager.Source() {
            @Override
            public void load(int page, OnLoadListener<HashMap> listener) {
                // Type is fixed at 1 and sort is empty here, so this list changes only with uid,
                // page and keyword.
                MySelfService.getInstance(getContext()).teamList(uid, page, 1, keyword, "", listener);
            }

            @Override
            public void onPage(int page, HashMap data) {
                // Stops the pull-down spinner once a page arrives; this screen fills no header
                // from the list reply.
                swiperefreshlayout.setRefreshing(false);
            }
        });
        pager.adapter.setOnItemClickListener(new FansAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HashMap<String, String> fan) {
                // The uid is passed as a string because onViewCreated reads it back with
                // getString.
                startActivity(new Intent(getContext(), FragmentHostActivity.class)
                        .putExtra("link", "/fans/info").putExtra("uid", String.valueOf(fan.get("uid"))));
            }
        });
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // The profile and the team list are fetched again as two separate calls, so their
                // results may arrive in either order.
                loadInfo();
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
        loadInfo();
    }

    private void loadInfo() {
        // fail does nothing, so a failed fetch leaves the previous profile values on screen.
        MySelfService.getInstance(getContext()).userTeamInfo(Integer.parseInt(uid), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap reply) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply's "data" map must hold a "userInfo" map, because showInfo
                        // reads both levels.
                        showInfo((HashMap) reply.get("data"));
                    }
                });
            }

            @Override
            public void fail(HashMap reply) {
            }
        }, this));
    }

    private void showInfo(HashMap data) {
        // userInfo holds the personal fields, while the earnings and counts further down sit
        // directly in data.
        HashMap userInfo = (HashMap) data.get("userInfo");
        // String.valueOf turns a missing nickname into "null", which is not empty. The phone
        // number is used only when the server sends an empty nickname.
        String nickname = String.valueOf(userInfo.get("nickname"));
        user_name.setText(TextUtils.isEmpty(nickname) ? String.valueOf(userInfo.get("mobile")) : nickname);
        // Shown with an LV prefix, so a level of 3 reads "LV3".
        tv_level.setText("LV" + userInfo.get("lv"));
        // Glide shows the default avatar when the load fails.
        Glide.with(this).load(String.valueOf(userInfo.get("avatar"))).error(R.mipmap.userlogo).fallback(R.mipmap.userlogo).into(user_logo);
        Glide.with(this).load(String.valueOf(userInfo.get("lv_logo"))).error(R.mipmap.logo).fallback(R.mipmap.logo).into(iv_leve_img);
        // orNone puts 未填写 in place of a missing or empty value, so a member without a mobile reads
        // "手机：未填写".
        fans_phone_txt.setText("手机：" + orNone(userInfo.get("mobile")));
        myfans_weixin_txt.setText(orNone(userInfo.get("wx_number")));
        String inviter = String.valueOf(userInfo.get("referrer_name"));
        // The inviter row is hidden only when the name is an empty string.
        myfan_tuijianren_txt_layout.setVisibility(TextUtils.isEmpty(inviter) ? View.GONE : View.VISIBLE);
        myfan_tuijianren_txt.setText(inviter);
        myfans_create_at_txt.setText("注册时间：" + time(userInfo.get("created_at")));
        // time returns "" for a missing or non-numeric value, and that empty result shows 未登录 here
        // instead of a time.
        String loginAt = time(userInfo.get("login_at"));
        login_time_txt.setText("最近登录：" + (TextUtils.isEmpty(loginAt) ? "未登录" : loginAt));
        zongzhuan_txt.setText(String.valueOf(data.get("money_total")));
        jryg_txt.setText(String.valueOf(data.get("money_today")));
        byyg_txt.setText(String.valueOf(data.get("money_month")));
        syyg_txt.setText(String.valueOf(data.get("moneying")));
        order_all_num_txt.setText(String.valueOf(data.get("order_num")));
        fans_num_txt.setText(String.valueOf(data.get("fans_num")));
    }

    private static String orNone(Object value) {
        // Null and empty text are treated alike. The placeholder it returns is the same text the
        // copy handler checks so that it skips copying.
        return value == null || TextUtils.isEmpty(String.valueOf(value)) ? "未填写" : String.valueOf(value);
    }

    /** A server time (seconds) as text; "" when there is none. */
    private static String time(Object seconds) {
        try {
            // The seconds are parsed from the value's text. A null becomes "null", which fails to
            // parse, so the method returns the empty result.
            return DateUtils.longToString(Long.parseLong(String.valueOf(seconds)), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @OnClick({R.id.fans_weix_layout, R.id.seach_fans_btn})
    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.fans_weix_layout:
                String wx = myfans_weixin_txt.getText().toString();
                // Nothing is copied when the WeChat id is blank or is the placeholder, so the
                // clipboard never gets 未填写.
                if (TextUtils.isEmpty(wx) || "未填写".equals(wx)) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // "text" is only the clip's label; the copied content is the WeChat id.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", wx));
                Toast toast = Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT);
                // Centred so the 复制成功 confirmation appears in the middle of the screen.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case R.id.seach_fans_btn:
                // The trimmed keyword is stored before reload because the source reads the field
                // on each page request. The hint row shows only while a keyword is set.
                keyword = search_value_edt.getText().toString().trim();
                search_fans_tishi_layout.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
                pager.reload();
                break;
        }
    }
}
