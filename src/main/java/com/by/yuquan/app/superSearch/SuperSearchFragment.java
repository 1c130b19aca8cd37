/*
 * Searches goods by keyword on one of three platforms. The type field holds the chosen platform
 * code, "1", "2" or "3", and selectShop changes it and shows the tick of that platform only.
 * initView starts on Taobao, takes the field hint and the tutorial picture from
 * AppApplication.SUPERSEARCH_DATA, wires the keyboard's search key and swaps in the solid title
 * bar while scrolling. search trims the keyword, refuses an empty one and hands ActivityManager a
 * page map with the link "/home_search", the keyword and the type.
 */
package com.by.yuquan.app.superSearch;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.view.MyScrollView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Super search: pick the platform (Taobao, JD, Pinduoduo), type or paste a keyword and search;
 * the results open in the search result page ("/home_search"). The search guide
 * (AppApplication.SUPERSEARCH_DATA) gives the field's hint and the tutorial picture.
 */
public class SuperSearchFragment extends BaseFragment {
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.superTitleLayout1)
    LinearLayout superTitleLayout1;
    @BindView(R.id.superTitleLayout2)
    LinearLayout superTitleLayout2;
    @BindView(R.id.rlayout)
    RelativeLayout rlayout;
    @BindView(R.id.jiaocheng)
    TextView jiaocheng;
    @BindView(R.id.taobao_select)
    ImageView taobao_select;
    @BindView(R.id.pingduoduo_select)
    ImageView pingduoduo_select;
    @BindView(R.id.jingdong_select)
    ImageView jingdong_select;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.searchBtn)
    Button searchBtn;

    /**
     * 搜索的平台 1 淘宝 2 京东 3 拼多多
     */
    private String type = "1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.supersearch_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // Each new view starts on Taobao, whatever type held before.
        selectShop("1");
        // The guide is read once when the view is created. The tutorial listener keeps that same
        // map.
        final HashMap guide = AppApplication.SUPERSEARCH_DATA;
        // The hint changes only when the guide's title text is non-empty. Otherwise the layout's
        // own hint stays.
        if (guide != null && !TextUtils.isEmpty(String.valueOf(guide.get("title")))) {
            search_edit.setHint(String.valueOf(guide.get("title")));
        }
        // The tutorial is the guide's picture; without a guide there is none to show.
        if (guide == null || guide.get("img") == null) {
            jiaocheng.setVisibility(View.GONE);
        } else {
            jiaocheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGuide(guide);
                }
            });
        }
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false so the
                // field's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Once the header has scrolled away the solid title bar takes its place.
        myScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The bar appears once the header is scrolled past its height minus the bar's
                // height. For example, a 600 px header and a 120 px bar give 480, so scrollY 480
                // shows the bar and 479 hides it. Before the bar has been laid out its height
                // reads 0, so the first switch happens at the full 600.
                boolean past = scrollY >= rlayout.getHeight() - superTitleLayout2.getHeight();
                superTitleLayout2.setVisibility(past ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showGuide(HashMap guide) {
        String img = String.valueOf(guide.get("img"));
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        // Any address starting with "http", which also covers "https", is used as is. Any other
        // address is treated as relative and prefixed with the server's BASEURL.
        Glide.with(this).load(img.startsWith("http") ? img : Url.getInstance().BASEURL + img)
                .placeholder(R.mipmap.default_img).into(image);
        // The positive button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(String.valueOf(guide.get("title")))
                .setView(image)
                .setPositiveButton("知道了", null)
                .show();
    }

    private void selectShop(String type) {
        this.type = type;
        // INVISIBLE rather than GONE keeps each tick's space, so the platform row does not shift
        // when the choice changes.
        taobao_select.setVisibility("1".equals(type) ? View.VISIBLE : View.INVISIBLE);
        jingdong_select.setVisibility("2".equals(type) ? View.VISIBLE : View.INVISIBLE);
        pingduoduo_select.setVisibility("3".equals(type) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * One handler serves the three platform buttons and the search button, dispatched by the
     * clicked view's id.
     */
    @OnClick({R.id.searchBtn, R.id.taobao, R.id.jingdong, R.id.pingduoduo})
    public void onFromShopClick(View v) {
        switch (v.getId()) {
            case R.id.taobao:
                selectShop("1");
                break;
            case R.id.jingdong:
                selectShop("2");
                break;
            case R.id.pingduoduo:
                selectShop("3");
                break;
            case R.id.searchBtn:
                search();
                break;
        }
    }

    private void search() {
        // The keyword is trimmed, so input of spaces only counts as empty and is refused with a
        // toast.
        String keyword = search_edit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(getContext(), "请输入搜索内容");
            return;
        }
        // The page is described as a map: "link" names the target and the other keys carry the
        // keyword and the platform code as a string.
        LinkedTreeMap page = new LinkedTreeMap();
        page.put("link", "/home_search");
        page.put("keyword", keyword);
        page.put("type", type);
        ActivityManager.getInstance().startActivity(getContext(), page);
    }
}
