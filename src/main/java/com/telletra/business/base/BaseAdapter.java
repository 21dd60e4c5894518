/*
 * A RecyclerView adapter base that holds a list of row beans and can add one extra footer row for
 * loading more. While hasMore is true, the adapter counts one row past the data and reports
 * VIEW_TYPE_FOOTER for it. onCreateViewHolder inflates the loadingmore layout for that row and
 * passes every other row to the subclass hooks. Binding the footer calls the OnLoadMoreListener,
 * while other rows go to onBindData. The data methods never notify the RecyclerView;
 * hasMore(boolean) is the only method here that does.
 */
package com.telletra.business.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telletra.business.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T extends BaseRowsBean, VH extends BaseAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Any type other than the default 0 from super.getItemViewType would work, so data rows and
     * the footer never share a type unless a subclass returns this value itself.
     */
    public static final int VIEW_TYPE_FOOTER = 0x123;
    /**
     * Drives both loadMoreEnabled and the footer's visibility, and is changed through
     * hasMore(boolean) so the list refreshes.
     */
    protected boolean hasMore = false;
    protected OnLoadMoreListener listener;
    protected Context context;
    /**
     * Stays null until setData or an appendData call; a null list counts as zero rows and shows no
     * footer.
     */
    private List<T> data;

    /**
     * Private so that every subclass must pass a Context, which the layout inflation in
     * onCreateViewHolder relies on.
     */
    private BaseAdapter() {
    }

    public BaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Null items are skipped; the list is created on first use, and no change notification is
     * sent.
     */
    public void appendData(T data) {
        if (data == null) {
            return;
        }
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.add(data);
    }

    /**
     * Adds every element of the given list, in order, to the end; a null list does nothing and
     * nothing is notified.
     */
    public void appendData(List<T> data) {
        if (data == null) {
            return;
        }
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The check position + 1 <= size means position < size, so the footer position (index size)
     * returns null instead of throwing.
     */
    public T getItem(int position) {
        if (data != null && position + 1 <= data.size()) {
            return data.get(position);
        }
        return null;
    }

    /**
     * Empties the stored list in place, so a list passed to setData is emptied as well.
     */
    public void clearData() {
        if (this.data != null) {
            this.data.clear();
        }
    }

    /**
     * With 10 items and hasMore true the count is 11 and the footer sits at position 10; with null
     * data the count stays 0 even when hasMore is true.
     */
    @Override
    public int getItemCount() {
        if (data == null) return 0;
        return data.size() + (loadMoreEnabled() ? 1 : 0);
    }

    /**
     * Footer and data views both go through createViewHolder, so a subclass must also build a
     * holder for VIEW_TYPE_FOOTER views.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (loadMoreEnabled() && viewType == VIEW_TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.loadingmore, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(itemViewId(viewType), parent, false);
        }
        return createViewHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Every bind of the footer calls onLoadMore, and return skips onBindData, which would get
        // a null item for this position.
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            holder.llyLoading.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            onLoadMore();
            return;
        }
        T item = getItem(position);
        onBindData(holder, item, position);
    }

    //是否支持加载更多
    protected boolean loadMoreEnabled() {
        return hasMore;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position, which is computed from getItemCount and so
        // already includes the footer row.
        if (loadMoreEnabled() && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    /**
     * The listener fires only while hasMore is true, even if a subclass overrides loadMoreEnabled
     * to show the footer.
     */
    protected void onLoadMore() {
        if (listener != null && hasMore) {
            listener.onLoadMore();
        }
    }


    /**
     * Gets the inflated view and its viewType, which may be VIEW_TYPE_FOOTER, and must return a
     * holder for it.
     */
    protected abstract VH createViewHolder(ViewGroup parent, View view, int viewType);

    /**
     * Returns the layout resource to inflate for a data row of the given view type.
     */
    protected abstract int itemViewId(int viewType);

    /**
     * Called only for non-footer rows; bean is null when the position is past the end of the list.
     */
    protected abstract void onBindData(VH holder, T bean, int position);


    /**
     * 是否有更多数据
     *
     * @param hasMore
     */
    public void hasMore(boolean hasMore) {
        // notifyDataSetChanged makes RecyclerView read getItemCount again, so the footer row is
        // added or removed.
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }


    /**
     * Looks up the loading views in every row it wraps; in layouts without these ids findViewById
     * returns null, so the fields are safe to use only in footer holders.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView tvLoading;
        public LinearLayout llyLoading;

        public BaseViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_loading);
            tvLoading = (TextView) itemView.findViewById(R.id.tv_loading);
            llyLoading = (LinearLayout) itemView.findViewById(R.id.lly_loading);
        }
    }

    /**
     * 加载更多事件
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off without hiding the
     * footer.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

}
