/*
 * Shows a paged list of nearby shops (type "501"), requested from GoodService with the coordinates
 * saved by a location lookup. onViewCreated starts the location helper, and its callback reads
 * "lat" and "lon" from SharedPreferences before the first loadData(1); after that, the adapter's
 * load-more callback asks for each further page. loadData shows any cached first page, then
 * requests the page and passes the parsed DataBean to handlerData, or calls loadFail. Both post
 * their adapter changes to the RecyclerView and notify an IHomeParent parent. Summed scroll
 * offsets decide whether the parent shows its back-to-top button.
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

import com.by.yuquan.app.adapter.NearByShopAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.baidu.service.BaiduLocationUtils_2;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.model.DataBean;
import com.by.yuquan.app.model.ShopBean;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.base1.CompletionHandler;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class NearByShopListFragment extends BaseFragment implements IHomeChild {
    private RecyclerView recyclerView;
    private NearByShopAdapter mAdapter;
    /**
     * Last page requested. Load-more raises it before the request and loadFail lowers it again, so
     * it never drops below 1.
     */
    private int page = 1;
    private final Gson gson=new Gson();
    /**
     * These stay empty until the location callback fills them, so a refresh before that sends
     * empty coordinates.
     */
    private String lat="";
    private String lng="";
    /**
     * Sum of every dy passed to onScrolled since the last scrollToTop, in pixels.
     */
    private int distance=0;
    /**
     * -1 means not measured yet; it is set once, on the first scroll.
     */
    private int realTop=-1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once and kept in the field, so a re-created fragment view returns
        // the same RecyclerView and adapter with their rows.
        if (recyclerView==null) {
            recyclerView =new RecyclerView(getContext());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mAdapter=new NearByShopAdapter();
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
        // Captured for the callbacks because page may change before the response arrives;
        // handlerData uses it to choose between replacing and appending.
        final int requested=page;
        // Each page has its own entry, e.g. page 2 gives "getGoodsList_page_2_type_501", but only
        // page 1's entry is ever read back.
        final String key="getGoodsList_page_"+this.page+"_type_501";
        String dataStr = CacheUtils.getInstance().getData(getContext(), key);
        // The cached first page is shown at once. A cache entry that fails to parse is skipped, and
        // the request still runs.
        if (requested==1&&!TextUtils.isEmpty(dataStr)) {
            try {
                DataBean data = gson.fromJson(dataStr, DataBean.class);
                handlerData(data,requested);
            } catch (Exception ignored) {
            }
        }

        // For page 1 this runs after any cached rows were shown, and its result replaces them.
        GoodService.getInstance(getContext()).getGoodsListWithLocation(this.page, "501",lat,lng,new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap datamap = (HashMap) result.get("data");
                if (datamap!=null){
                    // The map is written back to JSON so Gson can bind it to DataBean and the same
                    // string can be cached.
                    String dataJson = gson.toJson(datamap);
                    DataBean data = gson.fromJson(dataJson, DataBean.class);
                    // Empty pages are not cached, so an empty response never overwrites a cached
                    // first page that had shops.
                    if (data.shopList_len>0) {
                        CacheUtils.getInstance().setDataJson(getContext(), key, dataJson);
                    }
                    handlerData(data,requested);
                }else {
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
        // Undoes the load-more increment: a failed page 3 leaves page at 2, so the next load-more
        // asks for 3 again. A failed page 1 stays at 1.
        page--;
        if (page < 1) {
            page = 1;
        }
        // post runs the adapter calls on the view's main-thread queue, whichever thread delivered
        // the callback.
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
    private void handlerData(DataBean data,int requested){
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                List<ShopBean> shopList = data.shopList;

                // Page 1, whether from cache, network or refresh, replaces the list. A later page
                // is appended, and the load-more footer is released.
                if (requested <= 1) {
                    mAdapter.setNewData(shopList);
                } else {
                    mAdapter.addData(shopList);
                    mAdapter.loadMoreComplete();
                }
                if (mAdapter.getData().size() == 0) {
                    mAdapter.loadMoreEnd();

                }
                // A page that reports zero shops ends load-more. Otherwise load-more is turned
                // back on for the next page.
                if (data.shopList_len <= 0) {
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
        String callBackName = "jsLocationnew";
        BaiduLocationUtils_2 locationUtils=new BaiduLocationUtils_2(getContext());
        locationUtils.start(new CompletionHandler<String>() {
            @Override
            public void complete(String s) {
                // The location string is not used; the coordinates come from preferences and
                // default to empty strings.
                lat= (String) SharedPreferencesUtils.get(getContext(),"lat","");
                lng= (String) SharedPreferencesUtils.get(getContext(),"lon","");
                loadData(1);
            }

            @Override
            public void complete() {

            }

            @Override
            public void setProgressData(String s) {

            }
        },callBackName);
        // The RecyclerView survives view re-creation, so old listeners are cleared first;
        // otherwise each scroll would be counted twice.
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
                if (realTop==-1){
                    realTop=getRealTop(recyclerView);
                }

                checkOffset();


            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click goes on only when ClickUtils.isFastClick() returns true.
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
     * Adds the view's top to the tops of its ViewGroup ancestors and stops at the first parent
     * that is not a ViewGroup. Example: top 0 inside a parent at 200 inside a root at 0 gives 200.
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
        // The button shows once the list's offset within its ancestors plus the summed scroll
        // exceeds 4000 pixels. Example: realTop 300 and distance 3800 give 4100, so it shows.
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
