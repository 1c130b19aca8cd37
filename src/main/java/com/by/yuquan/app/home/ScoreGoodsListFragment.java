/*
 * Shows a paged goods list of type "601", fetched through GoodService.getGoodsList. onViewCreated
 * starts with loadData(1), and the adapter's load-more callback fetches each further page.
 * loadData displays any cached first page, then requests the page and hands the parsed
 * ScoreDataBean to handlerData, or calls loadFail on error. Both post their adapter changes to the
 * RecyclerView and report completion to an IHomeParent parent. Summed scroll offsets control the
 * parent's back-to-top button.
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

import com.by.yuquan.app.adapter.ScoreGoodsAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.model.ScoreDataBean;
import com.by.yuquan.app.model.ScoreGoodsBean;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ScoreGoodsListFragment extends BaseFragment implements IHomeChild {
    private RecyclerView recyclerView;
    private ScoreGoodsAdapter mAdapter;
    /**
     * Page being loaded; raised by load-more, lowered by loadFail, never below 1.
     */
    private int page = 1;
    private final Gson gson=new Gson();
    /**
     * Vertical scroll summed since the last scrollToTop; realTop stays -1 until the first scroll
     * measures it.
     */
    private int distance=0;
    private int realTop=-1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created only on the first call and reused afterwards, so rows survive re-creation of the
        // fragment's view.
        if (recyclerView==null) {
            recyclerView =new RecyclerView(getContext());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mAdapter=new ScoreGoodsAdapter();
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
        // Captures the page for this request. The callbacks need it, since page can move on before
        // the reply.
        final int requested=page;
        // Cache key per page and type, e.g. "getGoodsList_page_1_type_601" for page 1, the only
        // page read from cache.
        final String key="getGoodsList_page_"+this.page+"_type_601";
        String dataStr = CacheUtils.getInstance().getData(getContext(), key);
        // The cached first page is displayed right away. A broken entry is ignored, and the
        // network request still follows.
        if (requested==1&&!TextUtils.isEmpty(dataStr)) {
            try {
                ScoreDataBean data = gson.fromJson(dataStr, ScoreDataBean.class);
                handlerData(data,requested);
            } catch (Exception ignored) {
            }
        }

        GoodService.getInstance(getContext()).getGoodsList(this.page,"601",new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap datamap = (HashMap) result.get("data");
                if (datamap!=null){
                    // The map goes back through JSON to bind it to ScoreDataBean and to get the
                    // string stored in the cache.
                    String dataJson = gson.toJson(datamap);
                    ScoreDataBean data = gson.fromJson(dataJson, ScoreDataBean.class);
                    // An empty page is not cached, so it cannot replace a stored first page that
                    // had goods.
                    if (data.goodsList_len>0) {
                        CacheUtils.getInstance().setDataJson(getContext(), key, dataJson);
                    }
                    handlerData(data,requested);
                }else {
                    // A missing "data" map counts as a failure.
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
        // Takes back the load-more step so the same page is retried. For example, page 2 failing
        // sets page to 1, and the next load-more requests 2 again.
        page--;
        if (page < 1) {
            page = 1;
        }
        // Posting keeps the adapter updates on the main thread regardless of where the callback
        // arrived.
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
    private void handlerData(ScoreDataBean data,int requested){
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                List<ScoreGoodsBean> goodsList = data.goodsList;

                // Page 1 resets the list, so the network reply replaces the cached rows. Later
                // pages append and close the load-more footer.
                if (requested <= 1) {
                    mAdapter.setNewData(goodsList);
                } else {
                    mAdapter.addData(goodsList);
                    mAdapter.loadMoreComplete();
                }
                // With no rows at all, load-more is ended so the footer stops asking for pages.
                if (mAdapter.getData().size() == 0) {
                    mAdapter.loadMoreEnd();

                }
                // Zero goods reported ends paging; any other count keeps load-more enabled.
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
        // Listeners from an earlier view on this reused RecyclerView are dropped first, so dy is
        // not added twice.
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
                // Taken lazily on the first scroll, once the list sits in its laid-out parents.
                if (realTop==-1){
                    realTop=getRealTop(recyclerView);
                }

                checkOffset();


            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Navigation happens only when ClickUtils.isFastClick() returns true.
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
     * Adds each ViewGroup ancestor's top to the view's own. Example: 0 + 120 + 0 gives 120.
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
        // Above 4000 pixels of realTop plus distance the parent shows the button, otherwise hides
        // it. Example: 120 + 3900 = 4020 shows it.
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
