/*
 * A RecyclerView that places header views before the items of a wrapped adapter and asks for more
 * data when scrolling stops at the last item. setAdapter wraps the given adapter in WrapAdapter,
 * which offsets positions and change notifications by the header count. The isLoadingData and
 * isNoMore flags gate load requests: a request sets isLoadingData, and loadMoreComplete or
 * setIsnomore clears it.
 */
package com.brisatix.domain.weight.recylcerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 带加载更多和头部的RecyclerView：滑到最后一条时回调 LoadingListener.onLoadMore，
 * 数据回来后调用 loadMoreComplete 才能再次加载；setIsnomore(true) 表示没有更多数据。
 * 下拉刷新由外层的 SwipeRefreshLayout 负责。
 */
public class XRecylcerView extends RecyclerView {
    /**
     * Header i gets view type -10000 - i. The wrapped adapter's own view types must stay above
     * -10000, or they would be taken for headers.
     */
    private static final int TYPE_HEADER = -10000;
    private List<View> mHeaderViews = new ArrayList<>();
    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;

    public XRecylcerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * 添加头部，要在 setAdapter 之前调用
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            // If the wrapper already exists, a full refresh makes the new header appear.
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 本次加载完成
     */
    public void loadMoreComplete() {
        isLoadingData = false;
    }

    /**
     * 是否已经没有更多数据
     */
    public void setIsnomore(boolean noMore) {
        // Also ends the current load, so one call reports both the end of loading and the end of
        // data.
        isLoadingData = false;
        isNoMore = noMore;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must not be null, because the wrapper registers an observer on it.
        // Afterwards, getAdapter returns the wrapper, not the adapter passed in.
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Runs only when scrolling settles, and never while a load is pending or after no-more is
        // set, so one fling triggers at most one request.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || isNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only LinearLayoutManager and its subclasses can report the last visible position, so
        // other managers never trigger loading.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // The item count includes headers. With 2 headers and 10 items the count is 12, so a last
        // visible position of 11 triggers a load. An empty layout never does.
        int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // 滑到了最后一条
        if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * 在外部adapter前面加上头部，外部adapter的position不变
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Item ranges are shifted by the header count. For example, an insert at item
                    // 0 with 2 headers is reported at position 2.
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is reported as a full refresh rather than a shifted move.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) {
                return TYPE_HEADER - position;
            }
            return adapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType <= TYPE_HEADER && TYPE_HEADER - viewType < mHeaderViews.size()) {
                // ViewHolder is abstract, hence the empty anonymous subclass. The header view is
                // used as is.
                return new ViewHolder(mHeaderViews.get(TYPE_HEADER - viewType)) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Headers need no binding. Item positions are shifted back by the header count before
            // reaching the wrapped adapter.
            if (position >= mHeaderViews.size()) {
                adapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + adapter.getItemCount();
        }
    }

    public interface LoadingListener {

        void onLoadMore();
    }
}
