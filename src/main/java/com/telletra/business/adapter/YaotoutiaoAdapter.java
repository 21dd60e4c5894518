/*
 * Lists rows from inflate_yaotoutiao showing each entry's title and creation time. A tap on a row
 * reports its id and title to OnYaotoutiaoItemClickListner. That listener is called without a null
 * check, so it must be set before any row is tapped.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.YaoTouTiaoBean;

public class YaotoutiaoAdapter extends BaseAdapter<YaoTouTiaoBean.PageBean.RowsBean, YaotoutiaoAdapter.InflateViewHolder> {

    private OnYaotoutiaoItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnYaotoutiaoItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * The id arrives as a String whatever type the bean holds, along with the row's title.
     */
    public interface OnYaotoutiaoItemClickListner {
        void onYaotoutiaoClick(String id, String name);
    }

    public YaotoutiaoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_yaotoutiao;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(final InflateViewHolder holder, final YaoTouTiaoBean.PageBean.RowsBean item, int position) {
        holder.name.setText(item.getTitle());
        holder.time.setText(item.getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding "" turns the id into text, so 42 becomes "42". The item is final so the
                // click reports the bean bound at this time.
                onItemClickListner.onYaotoutiaoClick(item.getId() + "", item.getTitle());
            }
        });

    }

    /**
     * Caches the row's views once per inflation; the ids come from inflate_yaotoutiao.
     */
    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {
        TextView name, time;
        Button more;

        public InflateViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.inflate_yaotoutiao_name);
            time = (TextView) itemView.findViewById(R.id.inflate_yaotoutiao_time);
            more = (Button) itemView.findViewById(R.id.inflate_yaotoutiao_more);

        }
    }
}
