/*
 * Shows the names of OneTypeBean.DataBean entries as a single-selection list: the row at mPosition
 * is drawn in the highlight color at 16sp, and the other rows in the normal color at 15sp. A tap
 * passes the bound position to the listener and then calls notifyDataSetChanged to restyle every
 * row. The selection moves only if the listener calls setmPosition before that redraw, because the
 * adapter never changes mPosition on its own.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.bean.OneTypeBean;

import java.util.List;

public class GoodsSpinnerAdapter extends RecyclerView.Adapter<GoodsSpinnerAdapter.InflateViewHolder> {
    private Context context;
    private List<OneTypeBean.DataBean> dataBeans;
    private GoodsTopAdpater.GetListener getListener;
    /**
     * Defaults to 0, so the first row starts highlighted; an index outside the list highlights no
     * row.
     */
    private int mPosition;

    public interface GetListener {
        public void onClick(int position);
    }

    public GoodsSpinnerAdapter(Context context, List<OneTypeBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public GoodsSpinnerAdapter.InflateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods_spinner, parent, false);
        InflateViewHolder inflateViewHolder = new InflateViewHolder(itemView);
        return inflateViewHolder;
    }

    @Override
    public void onBindViewHolder(GoodsSpinnerAdapter.InflateViewHolder holder, final int position) {
        OneTypeBean.DataBean dataBean = dataBeans.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListener.onClick(position);
                notifyDataSetChanged();
            }
        });
        // Both branches reset the color and the size, because a recycled holder keeps whatever it
        // was given for its previous position.
        if (position == getmPosition()) {
            holder.tv_name.setTextColor(Color.parseColor("#FF2F9FFE"));
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#FF454556"));
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        }
        holder.tv_name.setText(dataBean.getName());
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Takes GoodsTopAdpater.GetListener, so one callback type serves the top, left and spinner
     * adapters alike.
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
