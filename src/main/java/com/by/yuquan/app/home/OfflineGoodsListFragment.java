/*
 * Shows a paged goods list of type "401", requested through GoodService.getGoodsList without
 * location. The first loadData(1) runs directly from onViewCreated, and the adapter's load-more
 * callback requests each later page. loadData shows any cached first page, then requests the page
 * and passes the parsed OfflineDataBean to handlerData, or calls loadFail. Both queue their
 * adapter updates on the RecyclerView and tell an IHomeParent parent the load is over. Scroll
 * distance is summed to switch the parent's back-to-top button.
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

import com.by.yuquan.app.adapter.OfflineGoodsAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.model.OfflineDataBean;
import com.by.yuquan.app.model.OfflineGoodsBean;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class OfflineGoodsListFragment extends BaseFragment implements IHomeChild {
    private RecyclerView recyclerView;
    private OfflineGoodsAdapter mAdapter;
    /**
     * Current page. Load-more increments it and loadFail decrements it, clamped at 1.
     */
    private int page = 1;
    private final Gson gson=new Gson();
    /**
     * Summed vertical scroll since the last scrollToTop; realTop uses -1 for "not yet measured".
     */
    private int distance=0;
    private int realTop=-1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once and kept, so the fragment returns the same view and loaded rows when its view
        // is re-created.
        if (recyclerView==null) {
            recyclerView =new RecyclerView(getContext());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mAdapter=new OfflineGoodsAdapter();
            mAdapter.setEnableLoadMore(true);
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
    private void loadData(int page){
        this.page=page;
        // Kept final for the callbacks, because a later load-more can change page before this
        // response arrives.
        final int requested=page;
        // Cache key for this page and type, e.g. page 1 gives "getGoodsList_page_1_type_401". Only
        // page 1 is read back.
        final String key="getGoodsList_page_"+this.page+"_type_401";
        String dataStr = CacheUtils.getInstance().getData(getContext(), key);
        // The cached first page is shown first, then the request runs in any case. Parse errors in
        // the cache are ignored.
        if (requested==1&&!TextUtils.isEmpty(dataStr)) {
            try {
                OfflineDataBean data = gson.fromJson(dataStr, OfflineDataBean.class);
                handlerData(data,requested);
            } catch (Exception ignored) {
            }
        }

        GoodService.getInstance(getContext()).getGoodsList(this.page, "401",new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap datamap = (HashMap) result.get("data");
                if (datamap!=null){
                    // Re-serialising the map lets Gson bind it to OfflineDataBean and gives the
                    // exact string that is cached.
                    String dataJson = gson.toJson(datamap);
                    OfflineDataBean data = gson.fromJson(dataJson, OfflineDataBean.class);
                    // Only pages with goods are cached, so an empty reply leaves the last good
                    // first page in place.
                    if (data.goodsList_len>0) {
                        CacheUtils.getInstance().setDataJson(getContext(), key, dataJson);
                    }
                    handlerData(data,requested);
                }else {
                    // A reply without a "data" map is handled like a failed request.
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
        // Rolls back the load-more increment so a retry requests the same page. For example, a
        // failed page 4 sets page to 3, and the next load-more asks for 4 again.
        page--;
        if (page < 1) {
            page = 1;
        }
        // Queued on the view so the adapter is touched on the main thread, whatever thread the
        // callback runs on.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.loadMoreFail();
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof IHomeParent) {
                    ((IHomeParent) parentFragment).onLoadDataOver();
                }
            }
        });
    }
    private void handlerData(OfflineDataBean data,int requested){
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                List<OfflineGoodsBean> goodsList = data.goodsList;

                // Page 1 replaces the list, so the network result overwrites cached rows shown
                // moments earlier. Other pages append and finish the load-more footer.
                if (requested <= 1) {
                    mAdapter.setNewData(goodsList);
                } else {
                    mAdapter.addData(goodsList);
                    mAdapter.loadMoreComplete();
                }
                // An empty adapter stops further load-more requests.
                if (mAdapter.getData().size() == 0) {
                    mAdapter.loadMoreEnd();

                }
                // A page that reports zero goods ends paging; otherwise load-more stays enabled.
                if (data.goodsList_len <= 0) {
                    mAdapter.loadMoreEnd();

                } else {
                    mAdapter.setEnableLoadMore(true);
                }
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof IHomeParent) {
                    ((IHomeParent) parentFragment).onLoadDataOver();
                }
            }

        });
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadData(1);
        // The kept RecyclerView may already hold a listener from an earlier view, so clearing
        // first keeps each dy counted once.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                distance+=dy;
                // Measured on the first scroll, when the view is laid out in its ancestors.
                if (realTop==-1){
                    realTop=getRealTop(recyclerView);
                }

                checkOffset();


            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the item only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), AutoWebViewActivity1.class);
                intent.putExtra("url", Objects.requireNonNull(mAdapter.getItem(position)).url);
                startActivity(intent);
            }
        });
    }
    /**
     * Sums getTop up the chain of ViewGroup parents. Example: 0 in a parent at 150 in a root at 0
     * gives 150.
     */
    private int getRealTop(View view) {
        int top = view.getTop();
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            top += getRealTop((ViewGroup) parent);
        }
        return top;
    }
    @Override
    public void onRefreshEvent() {
        loadData(1);
    }

    @Override
    public void scrollToTop() {
        distance=0;
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void checkOffset() {
        Fragment parentFragment = getParentFragment();
        // Shows the button when realTop plus distance passes 4000 pixels: 250 + 3900 = 4150 shows
        // it, 250 + 3700 = 3950 hides it.
        if (distance+realTop>4000){
            if (parentFragment instanceof IHomeParent) {
                ((IHomeParent) parentFragment).showTopBtn();
            }
        }else{
            if (parentFragment instanceof IHomeParent) {
                ((IHomeParent) parentFragment).hideTopBtn();
            }
        }
    }

}
