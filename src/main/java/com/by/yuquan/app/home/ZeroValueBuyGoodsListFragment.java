/*
 * Shows a paged list of goods of type "301", loaded from GoodService, with more items loaded as
 * the user reaches the end, inside a parent home fragment. loadData shows a cached copy of page 1
 * when there is one and then asks the network. A good reply goes to handlerData, which replaces or
 * appends the adapter's data on the UI queue; a failure goes to loadFail, which steps the page
 * back. page is shared: load-more raises it and loadFail lowers it. The scroll distance plus the
 * list's on-screen top decides whether the parent shows its back-to-top button, and the parent is
 * told each time a load ends.
 */
package com.by.yuquan.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.by.yuquan.app.adapter.ZeroValueBuyGoodsAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.model.DataBean;
import com.by.yuquan.app.model.ZeroValueGoodsBean;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * @describe... 零元购商品列表
 */
public class ZeroValueBuyGoodsListFragment extends BaseFragment implements IHomeChild{

    /**
     * Last page asked for, starting at 1; load-more raises it before loading and loadFail lowers
     * it again, so a retry asks for the same page.
     */
    private int page = 1;
    private ZeroValueBuyGoodsAdapter mAdapter;
    private final Gson gson = new Gson();

    /**
     * Sum of every vertical scroll delta since the last scrollToTop, in pixels, so it tracks how
     * far down the list is scrolled.
     */
    private int distance = 0;//滚动距离
    /**
     * -1 means not measured yet; the first onScrolled call fills it in with getRealTop.
     */
    private int realTop = -1;//初始距离

    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The RecyclerView and adapter are built only once and returned again when the fragment's
        // view is recreated, so loaded items and the scroll position survive.
        if (recyclerView == null){
            recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

            mAdapter = new ZeroValueBuyGoodsAdapter();
            mAdapter.setEnableLoadMore(true);
            // Reaching the end of the list raises page and loads it, e.g. from page 2 to page 3.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    loadData(page);
                }
            }, recyclerView);


            recyclerView.setAdapter(mAdapter);

        }

        return recyclerView;
    }

    /**
     * Shows the cached copy of page 1 first, then asks the network. A successful reply shows its
     * data too, after the cached copy.
     */
    private void loadData(int page){
        this.page = page;
        // page is copied here because a later load or a failure may change the field before this
        // request's callback runs; handlerData must choose between replace and append by the page
        // this call asked for.
        final int requested = page;
        // e.g. page 1 gives "getGoodsList_page_1_type_301", so each page has its own cache entry.
        final String cacheKey = "getGoodsList_page_" + this.page + "_type_301";
        String jsonCache = CacheUtils.getInstance().getData(getContext(), cacheKey);
        // Only page 1 is shown from the cache; a cached entry that fails to parse is ignored, and
        // the network request still goes out.
        if (requested == 1 && !TextUtils.isEmpty(jsonCache)){
            try {
                DataBean dataBean = gson.fromJson(jsonCache, DataBean.class);
                handlerData(dataBean, requested);
            }catch (Exception e){

            }
        }
        GoodService.getInstance(getContext()).getGoodsList(this.page, "301", new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap data = (HashMap) result.get("data");
                if (data != null){
                    String json = gson.toJson(data);
                    DataBean dataBean = gson.fromJson(json, DataBean.class);
                    // Only non-empty replies are written to the cache, so an empty reply leaves
                    // the last good copy in place.
                    if (dataBean.goodsList_len > 0){
                        CacheUtils.getInstance().setDataJson(getContext(), cacheKey, json);
                    }
                    handlerData(dataBean, requested);
                }else {
                    // A reply with no data map is treated the same as a failed request.
                    loadFail();
                }
            }

            @Override
            public void fail(HashMap result) {
                loadFail();

            }
        });
    }

    private void loadFail(){
        // Undoes the load-more increment, clamped at 1, so a failed refresh or a failed page 1
        // stays on page 1.
        page --;
        if (page < 1){
            page = 1;
        }
        // Posting runs the adapter and parent updates on the list's UI thread, whatever thread the
        // callback came in on.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.loadMoreFail();
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof IHomeParent){
                    ((IHomeParent) parentFragment).onLoadDataOver();
                }
            }
        });

    }

    private void handlerData(final DataBean dataBean, final int requested){
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                List<ZeroValueGoodsBean> goodsList = dataBean.goodsList;
                // Page 1, whether from the cache or the network, replaces the list; later pages
                // are appended and close the load-more in progress.
                if (requested <= 1) {
                    mAdapter.setNewData(goodsList);
                } else {
                    mAdapter.addData(goodsList);
                    mAdapter.loadMoreComplete();
                }
                // Load-more stops when the list is empty or the reply reports goodsList_len of 0
                // or less; otherwise it stays enabled.
                if (mAdapter.getData().size() == 0){
                    mAdapter.loadMoreEnd();
                }

                if (dataBean.goodsList_len <= 0){
                    mAdapter.loadMoreEnd();
                }else{
                    mAdapter.setEnableLoadMore(true);
                }
                // The parent is told the load has ended after every result, just as it is after a
                // failure.
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof IHomeParent){
                    ((IHomeParent) parentFragment).onLoadDataOver();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Each time the view is created, page 1 is loaded again.
        loadData(1);

        // Old listeners are cleared first because the same RecyclerView is reused when the view is
        // recreated, and each creation would otherwise add another listener.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                distance = distance + dy;
                if (realTop == -1){
                    realTop = getRealTop(recyclerView);
                }
                checkOffset();
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item opens only when ClickUtils.isFastClick() returns true.
                if(!ClickUtils.isFastClick()){
                    return;
                }
                Intent intent = new Intent(getContext(), AutoWebViewActivity1.class);
                // requireNonNull throws if the adapter has no item at this position.
                intent.putExtra("url", Objects.requireNonNull(mAdapter.getItem(position)).url);
                startActivity(intent);
            }
        });
    }

    /**
     * Adds the view's top to the tops of all its ViewGroup ancestors, recursing until the parent
     * is not a ViewGroup; e.g. a list at top 0 inside a parent at 120, inside a root at 0, gives
     * 120.
     */
    private int getRealTop(View view){
        int localTop = view.getTop();
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup){
            int parentTop = getRealTop((ViewGroup) parent);
            return localTop + parentTop;
        }
        return localTop;
    }


    @Override
    public void onRefreshEvent() {
        loadData(1);

    }

    @Override
    public void scrollToTop() {
        // distance is reset so that, after the jump to position 0, the offset is counted from the
        // top again.
        distance = 0;
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void checkOffset() {
        Fragment parentFragment = getParentFragment();
        // e.g. distance 3900 plus realTop 150 gives 4050, which is over 4000, so the button is
        // shown; with 3800 plus 150 it is hidden.
        if ((distance + realTop) > 4000){
            if (parentFragment instanceof IHomeParent){
                ((IHomeParent) parentFragment).showTopBtn();
            }
        }else {
            if (parentFragment instanceof IHomeParent){
                ((IHomeParent) parentFragment).hideTopBtn();
            }
        }
    }
}
