/*
 * Shows the names of OneTypeBean.DataBean entries as a single-selection strip: the row at
 * mPosition shows its view_line indicator and dark 16sp text, and the other rows hide the line and
 * use 15sp text. It also defines GetListener, the callback type that GoodsLeftAdapter and
 * GoodsSpinnerAdapter also take in their setters. A tap reports the bound position and then
 * rebinds every row through notifyDataSetChanged, which picks up any new mPosition that the
 * listener set.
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

public class GoodsTopAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OneTypeBean.DataBean> dataBeans;
    private GetListener getListener;
    private int mPosition;

    /**
     * Gets the position from bind time. The highlight follows the tap only if the implementer
     * updates mPosition with setmPosition before onClick returns, because the redraw runs right
     * after the call.
     */
    public interface GetListener {
        public void onClick(int position);
    }

    public GoodsTopAdpater(Context context, List<OneTypeBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods_top, parent, false);
        InflateViewHolder inflateViewHolder = new InflateViewHolder(itemView);
        return inflateViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates InflateViewHolder.
        final InflateViewHolder viewHolder = (InflateViewHolder) holder;
        OneTypeBean.DataBean dataBean = dataBeans.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListener.onClick(position);
                notifyDataSetChanged();
            }
        });
        // view_line is set to VISIBLE or GONE on every bind, so a recycled row cannot keep the
        // indicator from an earlier selection.
        if (position == getmPosition()) {
            viewHolder.view_line.setVisibility(View.VISIBLE);
            viewHolder.tv_name.setTextColor(Color.parseColor("#FF333333"));
            viewHolder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        } else {
            viewHolder.view_line.setVisibility(View.GONE);
            viewHolder.tv_name.setTextColor(Color.parseColor("#FF454556"));
            viewHolder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        }
        viewHolder.tv_name.setText(dataBean.getName());
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public void setGetListener(GetListener getListener) {
        this.getListener = getListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Changes the field only and does not trigger a redraw. Outside the tap path, which already
     * calls notifyDataSetChanged, the caller has to refresh the adapter itself.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public class InflateViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        View view_line;

        public InflateViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
