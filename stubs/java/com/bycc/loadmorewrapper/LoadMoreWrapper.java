// Stand-in for com.bycc.loadmorewrapper.LoadMoreWrapper (a load-more library no registry serves).
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Builds the LoadMoreAdapter around a list's adapter and puts it on the RecyclerView.
 */
public class LoadMoreWrapper {

    private final LoadMoreAdapter adapter;

    private LoadMoreWrapper(RecyclerView.Adapter inner) {
        adapter = new LoadMoreAdapter(inner);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    public LoadMoreWrapper setFooterView(int layoutRes) {
        adapter.footerRes = layoutRes;
        return this;
    }

    public LoadMoreWrapper setNoMoreView(int layoutRes) {
        adapter.noMoreRes = layoutRes;
        return this;
    }

    public LoadMoreWrapper setLoadFailedView(int layoutRes) {
        adapter.loadFailedRes = layoutRes;
        return this;
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        adapter.showNoMore = enabled;
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        adapter.listener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
