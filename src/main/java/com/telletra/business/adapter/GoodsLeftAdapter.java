/*
 * Shows the names of OneTypeBean.DataBean entries as a single-selection list. The row whose
 * position equals mPosition gets the highlight text color on a white background, and the other
 * rows get the normal text color on a light gray background. A tap reports the bound position to
 * the listener and then calls notifyDataSetChanged, so every row is rebound. The adapter never
 * changes mPosition itself, so the highlight moves on that redraw only if the listener calls
 * setmPosition from inside onClick.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.bean.OneTypeBean;

import java.util.List;

public class GoodsLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OneTypeBean.DataBean> dataBeans;
    private GoodsTopAdpater.GetListener getListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until it is
     * set, and a value outside 0..size-1 highlights no row.
     */
    private int mPosition;

    public interface GetListener {
        public void onClick(int position);
    }

    public GoodsLeftAdapter(Context context, List<OneTypeBean.DataBean> dataBeans) {
        this.context = context;
        // Only the reference is stored, so later changes to the caller's list appear after the
        // next notify call.
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods_left, parent, false);
        InflateViewHolder inflateViewHolder = new InflateViewHolder(itemView);
        return inflateViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final InflateViewHolder viewHolder = (InflateViewHolder) holder;
        OneTypeBean.DataBean dataBean = dataBeans.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListener.onClick(position);
                notifyDataSetChanged();
            }
        });
        // Both branches set the text color and the background, because a recycled holder would
        // otherwise keep the styling of the row it showed before.
        if (position == getmPosition()) {
            viewHolder.tv_name.setTextColor(Color.parseColor("#FF2F9FFE"));
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        } else {
            viewHolder.tv_name.setTextColor(Color.parseColor("#FF454556"));
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFF4F4F4"));
        }
        viewHolder.tv_name.setText(dataBean.getName());
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Takes GoodsTopAdpater.GetListener, so one implementation can serve this adapter and the top
     * adapter.
     */
    public void setGetListener(GoodsTopAdpater.GetListener getListener) {
        this.getListener = getListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public class InflateViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public InflateViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
