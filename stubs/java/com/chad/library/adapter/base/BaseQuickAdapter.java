package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the BRVAH library's adapter (not served by any registry): rows of one layout
 * filled by convert, item clicks, and a load-more footer that asks for the next page when it
 * scrolls into view ("加载中..."), offers a retry after a failure and says when there is no more.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int FOOTER = 0x10000111;
    private static final int IDLE = 0, LOADING = 1, FAIL = 2, END = 3;

    protected Context mContext;
    private final int layoutResId;
    private List<T> mData = new ArrayList<>();
    private boolean loadMoreEnable;
    private int loadMoreStatus = IDLE;
    private RequestLoadMoreListener loadMoreListener;
    private OnItemClickListener onItemClickListener;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnable = true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        if (enable != loadMoreEnable) {
            loadMoreEnable = enable;
            notifyDataSetChanged();
        }
        if (enable && loadMoreStatus != LOADING) {
            loadMoreStatus = IDLE;
        }
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreStatus = IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void loadMoreComplete() {
        setFooterStatus(IDLE);
    }

    public void loadMoreEnd() {
        setFooterStatus(END);
    }

    public void loadMoreFail() {
        setFooterStatus(FAIL);
    }

    private void setFooterStatus(int status) {
        loadMoreStatus = status;
        if (hasFooter()) {
            notifyItemChanged(mData.size());
        }
    }

    private boolean hasFooter() {
        return loadMoreEnable && loadMoreListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type and the load-more footer exist in this stub; BRVAH also offers header
        // views, added footer views and an empty view.
        return position == mData.size() ? FOOTER : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // This stub's footer is a bare TextView with fixed texts and padding, where BRVAH inflates
        // its LoadMoreView layout, which can be replaced.
        if (viewType == FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 30, 0, 30);
            return (K) new BaseViewHolder(footer);
        }
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != FOOTER) {
            convert(holder, mData.get(position));
            return;
        }
        TextView footer = (TextView) holder.itemView;
        footer.setOnClickListener(null);
        if (loadMoreStatus == END) {
            footer.setText("没有更多了");
        } else if (loadMoreStatus == FAIL) {
            footer.setText("加载失败，点击重试");
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestLoadMore();
                }
            });
        } else {
            footer.setText("加载中...");
            if (loadMoreStatus == IDLE) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        requestLoadMore();
                    }
                });
            }
        }
    }

    private void requestLoadMore() {
        if (loadMoreStatus != LOADING && loadMoreStatus != END) {
            loadMoreStatus = LOADING;
            if (hasFooter()) {
                notifyItemChanged(mData.size());
            }
            loadMoreListener.onLoadMoreRequested();
        }
    }
}
