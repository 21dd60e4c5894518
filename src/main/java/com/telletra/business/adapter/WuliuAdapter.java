/*
 * Lists tracking entries from inflate_wuliu. Each entry's ftime string is split into date and time
 * texts and its message is shown, with the divider view hidden after the final entry.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.WuliuBean;

public class WuliuAdapter extends BaseAdapter<WuliuBean.DataBean.ExpInfoBean, WuliuAdapter.InflateViewHolder> {

    public WuliuAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_wuliu;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, WuliuBean.DataBean.ExpInfoBean item, int position) {
        String ftime = item.getFtime();
        // Fixed offsets assume a "yyyy-MM-dd HH:mm…" layout. The date gets "MM-dd", and the time
        // gets " HH:mm" including the leading space. A string shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        String date = ftime.substring(5, 10);
        String time = ftime.substring(10, 16);
        holder.time1.setText(date);
        holder.time2.setText(time);
        holder.liuyan.setText(item.getContext());
        // Only the last entry hides its divider; other rows reset it to visible because holders
        // are recycled.
        if (position == getData().size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {
        TextView time1, time2, liuyan;
        View view;

        public InflateViewHolder(View itemView) {
            super(itemView);
            time1 = (TextView) itemView.findViewById(R.id.inflate_wuliu_time1);
            time2 = (TextView) itemView.findViewById(R.id.inflate_wuliu_time2);
            view = itemView.findViewById(R.id.inflate_wuliu_view);
            liuyan = (TextView) itemView.findViewById(R.id.inflate_wuliu_liuyan);
        }
    }
}
