/*
 * Drives a paged fans list for a caller-supplied Source. The constructor wraps FansAdapter in a
 * load-more wrapper whose footer calls load(page + 1), and reload asks for page 1. Each load takes
 * a new request number, and its main-thread callback acts only while that number is still the
 * latest. show applies page 1 as a replacement and appends any later page. It turns paging off on
 * an empty page and then passes the reply's data to Source.onPage.
 */
package com.by.yuquan.app.myselft.fans;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansAdapter;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.base.liftful.Lifeful;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The paged fans list of the v2 and v3 screens: FansAdapter rows above the load-more footer, the
 * next page each time the footer shows, page 1 again on reload (the rows replaced, the no-data
 * view for an empty result), paging ended by an empty page. The reply to a request that a later
 * one replaced is dropped.
 */
public class FansPager {

    /**
     * Implemented by the screen: it makes the request for a page and receives each page's data on
     * the main thread after the rows are in the list.
     */
    public interface Source {
        /** Asks for one page of the list. */
        void load(int page, OnLoadListener<HashMap> listener);

        /** A page's reply data, once its rows are shown. */
        void onPage(int page, HashMap data);
    }

    /**
     * The same list backs the adapter, so it must be changed only together with an adapter
     * notification, as show does.
     */
    public final ArrayList<HashMap<String, String>> list = new ArrayList<>();
    public final FansAdapter adapter;
    private final LoadMoreAdapter loadMoreAdapter;
    private final RecyclerView listView;
    private final View noData;
    private final Lifeful owner;
    private final Source source;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The last page shown; 0 before the first. */
    private int page;
    /**
     * The number of the latest request; each load increments it and captures the new value.
     */
    private int request;

    public FansPager(RecyclerView listView, View noData, Lifeful owner, Source source) {
        this.listView = listView;
        this.noData = noData;
        this.owner = owner;
        this.source = source;
        adapter = new FansAdapter(listView.getContext(), list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(listView.getContext()));
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // page is the last page shown, so after page 2 the footer asks for 3;
                        // after a failure page is unchanged, so the next footer trigger repeats
                        // the same page.
                        load(page + 1);
                    }
                }).into(listView);
    }

    public void reload() {
        load(1);
    }

    private void load(final int page) {
        // For example, a reload while page 3 is in flight: page 3 took number 5 and the reload
        // takes 6, so when page 3's reply arrives 5 != 6 and it is dropped.
        final int request = ++this.request;
        source.load(page, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap reply) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (request == FansPager.this.request) {
                            show(page, (HashMap) reply.get("data"));
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap reply) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (request == FansPager.this.request) {
                            // The failed view is shown only for the latest request, so a stale
                            // failure cannot cover a newer result.
                            loadMoreAdapter.setLoadFailed(true);
                        }
                    }
                });
            }
        }, owner));
    }

    @SuppressWarnings("unchecked")
    private void show(int page, HashMap data) {
        this.page = page;
        ArrayList<HashMap<String, String>> rows = (ArrayList<HashMap<String, String>>) data.get("info");
        // Page 1 re-enables load-more because an earlier empty page may have turned it off, and
        // swaps the list and the no-data view by whether the page is empty.
        if (page == 1) {
            list.clear();
            // The adapter is told about the clear before rows are inserted, so the insert below
            // starts from position 0.
            adapter.notifyDataSetChanged();
            loadMoreAdapter.setLoadMoreEnabled(true);
            noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            listView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (rows.isEmpty()) {
            // An empty page turns off further footer loads until the next page 1.
            loadMoreAdapter.setLoadMoreEnabled(false);
        } else {
            int start = list.size();
            list.addAll(rows);
            // For example, with 20 rows shown and 10 new ones, positions 20 to 29 are reported as
            // inserted.
            adapter.notifyItemRangeInserted(start, rows.size());
        }
        // Called after the rows are in the list, for every successful page, so the screen can stop
        // a refresh or read counts.
        source.onPage(page, data);
    }
}
