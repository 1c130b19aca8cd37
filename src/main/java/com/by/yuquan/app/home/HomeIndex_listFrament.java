/*
 * Shows one channel's goods as rows of a single RecyclerView whose adapter reads the field list,
 * with the placeholder "1" kept at index 0. initData asks GoodService for a page and gives a
 * HomeIndexLoadListener the cache key. The listener posts results to handler, which merges them
 * into list, drops duplicates, refreshes the adapter and moves page to the returned min_id.
 * onCreateView must build handler before onViewCreated starts the first load, since initData posts
 * to it directly. Scrolling down to the last row loads the next page while no request is pending.
 */
package com.by.yuquan.app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.HomeIndexFragmentAdapter2;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.model.HomeTimeBean;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.JsonUtils;
import com.bycc.recyclerpager.PageRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 首页的商品列表
 *
 */
@SuppressLint("ValidFragment")
public class HomeIndex_listFrament extends BaseFragment {
    private final String TAG="HomeIndex_listFrament";
    HomeIndexFragmentAdapter2 adapter2;
    /**
     * Sent with each request and part of the cache key, e.g. "0" gives home_goods_0_page_1.
     */
    private String channelID = "0";
    /**
     * Backing list of adapter2: index 0 is the placeholder "1" and goods entries follow; it is
     * reset to the placeholder alone whenever page 1 arrives.
     */
    private ArrayList list = new ArrayList();
    private ArrayList<HomeTimeBean> timeList = new ArrayList<>();
    /**
     * Starts at 1; afterwards holds the last nonzero min_id, which becomes the page index of the
     * next request.
     */
    private int page = 1;
    /**
     * Read by HomeIndexLoadListener; when true, network pages are cached but not posted, so only
     * the cached first page from initData reaches the list.
     */
    boolean miaosha_cache = false;
    /**
     * True from a page request until the handler has its answer.
     */
    private boolean loading = false;
    private PageRecyclerView home_viewpager;
    private RecyclerView rv_view_head;
    private FloatingActionButton gotoTop_btn;
    View contentView;
    /**
     * Created in initHandler with no explicit Looper, so its callback runs on the thread that
     * called onCreateView; HomeIndexLoadListener posts to it.
     */
    Handler handler;

    public HomeIndex_listFrament() {

    }


    /**
     * Arguments are only stored; the no-arg constructor keeps channel "0" and miaosha_cache false.
     */
    @SuppressLint("ValidFragment")
    public HomeIndex_listFrament(String channelID, PageRecyclerView home_viewpager) {
        this.channelID = channelID;
        this.home_viewpager = home_viewpager;
    }
    @SuppressLint("ValidFragment")
    public HomeIndex_listFrament(String channelID, PageRecyclerView home_viewpager, boolean miaosha_cache ) {
        this.channelID = channelID;
        this.home_viewpager = home_viewpager;
        this.miaosha_cache = miaosha_cache;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView survives view re-creation, so inflating and initView run once per instance,
        // while the handler is rebuilt on every call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.homeindex_listframent, null);
            initView();
        }
        initHandler();
        return contentView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the placeholder means nothing has loaded yet, so the current page is requested.
        if (list.size() <= 1) {
            initData(page);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initTimeLayout() {

        if (gotoTop_btn == null) {
            gotoTop_btn = contentView.findViewById(R.id.gotoTop_btn);
            gotoTop_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods rows live in rv_view_head, so returning it to position 0 is the
                    // whole scroll-to-top.
                    rv_view_head.scrollToPosition(0);

                }
            });
        }

    }


    /**
     * 初始化view
     */
    private void initView() {

        initHeaderView();
        initListView();
    }

    private void initHeaderView() {

        initTimeLayout();
        ArrayList list = new ArrayList();
        list.add("1");
        rv_view_head = (RecyclerView) contentView.findViewById(R.id.rv_view_head);
        // This adapter over a local one-entry list is replaced in initListView; the layout manager
        // set below stays.
        adapter2 = new HomeIndexFragmentAdapter2(getActivity(), list);
        rv_view_head.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        rv_view_head.setAdapter(adapter2);

    }

    /**
     * The goods rows follow the header block in rv_view_head: the adapter shows field list, whose
     * first entry is the placeholder "1". Reaching the last row asks for the next page.
     */
    private void initListView() {
        progressBar = contentView.findViewById(R.id.progressBar);
        list.add("1");
        adapter2 = new HomeIndexFragmentAdapter2(getActivity(), list);
        rv_view_head.setAdapter(adapter2);
        rv_view_head.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: the placeholder plus 20 goods gives size 21, so seeing position 20
                // while scrolling down requests page; loading blocks a second request until the
                // handler answers.
                if (dy > 0 && !loading && manager.findLastVisibleItemPosition() >= list.size() - 1) {
                    initData(page);
                }
            }
        });
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Runs for every message, including -1 and 400, so any reply ends the loading
                // state.
                hideLoadMoreDialog();
                switch (message.what) {
                    case 0:
                        try {
                            progressBar.setVisibility(View.GONE);
                        }catch (Exception e){

                        }
                        ArrayList data = (ArrayList) message.obj;
                        // Page 1 replaces all rows: the cached first page from initData and the
                        // network reply both land here with page still 1, so whichever is handled
                        // second replaces the first.
                        if (page == 1) {
                            list.clear();
                            list.add("1");
                            if(data.size()==0){
                                return false;
                            }
                        }
                        // A later page with no goods changes nothing, and page keeps its value.
                        if (data.size() == 0 && page !=1) {
                            return false;
                        }
                        list.addAll(data);
                        // Runs over the whole list after each append, so a row repeated across
                        // pages shows once, at its first position.
                        removeDuplicateWithOrder(list);
                        adapter2.notifyDataSetChanged();

                        // arg1 carries the next min_id used as page marker
                        if (message.arg1!=0) {
                            page = message.arg1;
                        }
                        break;
                    case 400:

                        try {
                            progressBar.setVisibility(View.GONE);
                        }catch (Exception e){

                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Keeps the first occurrence of each element, compared by equals and hashCode, and rewrites
     * list in place so adapter2 keeps the same backing list; e.g. ["1", a, b, a] becomes ["1", a,
     * b].
     */
    public void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Object element : list) {
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);


    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
    }

    private void hideLoadMoreDialog() {
        loading = false;
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Asks for a goods page of the channel; HomeIndexLoadListener caches it and hands it to the
     * handler. The cached first page is shown at once, with arg1 0 so that page stays 1: the reply's
     * first page then replaces it.
     */
    private void initData(int pageindex) {
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        // One cache entry per channel and page index, the same key HomeIndexLoadListener writes
        // to.
        String key = "home_goods_" + channelID + "_page_" + pageindex;
        String cached = CacheUtils.getInstance().getData(getContext(), key);
        if (pageindex == 1 && !TextUtils.isEmpty(cached)) {
            HashMap data = (HashMap) JsonUtils.stringToJsonObject(cached);
            // The message goes through the queue, so the cached rows appear after initData
            // returns; the network request below is still made.
            handler.obtainMessage(0, 0, 0, data.get("goodsList")).sendToTarget();
        }
        // Sent whether or not a cached page was shown; the listener overwrites the cache when the
        // reply has goods.
        GoodService.getInstance(getContext()).getGoodsList(pageindex, channelID, new HomeIndexLoadListener(this, key));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "--------onDestroy-------" );

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "--------onAttach-------" );

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


}
