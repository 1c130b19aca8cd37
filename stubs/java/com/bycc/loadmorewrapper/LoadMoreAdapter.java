// Stand-in for com.bycc.loadmorewrapper.LoadMoreAdapter (a load-more library no registry serves).
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The list's rows and one footer below them: while paging is on, the footer view asks the listener
 * for more each time it is shown, and again when the rows changed while it stays in view; with
 * paging off it shows the no-more view (when enabled); after a failure the load-failed view, which
 * retries on a tap.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int FOOTER = -1001, NO_MORE = -1002, LOAD_FAILED = -1003;

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** Handed to the listener, which turns paging off with it when there is no more. */
    public class Enabled {
        public void setLoadMoreEnabled(boolean enabled) {
            LoadMoreAdapter.this.setLoadMoreEnabled(enabled);
        }
    }

    /** The loading footer, once it has been shown. */
    public View mFooterView;

    int footerRes, noMoreRes, loadFailedRes;
    boolean showNoMore;
    OnLoadMoreListener listener;
    private final RecyclerView.Adapter inner;
    private final Enabled enabled = new Enabled();
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private boolean loadFailed;
    private RecyclerView recyclerView;

    LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loading = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                loading = false;
                notifyItemRangeChanged(start, count);
                footerChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                loading = false;
                notifyItemRangeInserted(start, count);
                footerChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                loading = false;
                notifyItemRangeRemoved(start, count);
                footerChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    /** The footer binds again, so that it asks for more if it is still in view. */
    private void footerChanged() {
        if (getItemCount() > inner.getItemCount()) {
            notifyItemChanged(inner.getItemCount());
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            loading = false;
            notifyDataSetChanged();
        }
    }

    public void setShowNoMoreEnabled(boolean enabled) {
        if (showNoMore != enabled) {
            showNoMore = enabled;
            notifyDataSetChanged();
        }
    }

    public void setLoadFailed(boolean failed) {
        loadFailed = failed;
        loading = false;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (loadMoreEnabled || loadFailed || showNoMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < inner.getItemCount()) {
            return inner.getItemViewType(position);
        }
        return loadFailed ? LOAD_FAILED : loadMoreEnabled ? FOOTER : NO_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER && viewType != NO_MORE && viewType != LOAD_FAILED) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        int layout = viewType == FOOTER ? footerRes : viewType == NO_MORE ? noMoreRes : loadFailedRes;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (viewType == FOOTER) {
            mFooterView = view;
        } else if (viewType == LOAD_FAILED) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLoadFailed(false);
                }
            });
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        } else if (getItemViewType(position) == FOOTER && !loading && listener != null) {
            loading = true;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore(enabled);
                }
            });
        }
    }
}
