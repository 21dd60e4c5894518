/*
 * Shows a list of icon entries as rows, each with an image loaded through GlideUtils and a caption
 * from the entry's text, and passes the tapped entry to a listener. BaseAdapter asks itemViewId
 * for the row layout and createViewHolder to wrap each inflated row, then calls onBindData for
 * each position. setOnItemClickListner must be called before any row is tapped, because the click
 * handler calls the listener without a null check.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.HomeBean;
import com.telletra.business.utils.image.GlideUtils;

public class HomeRecordAdapter extends BaseAdapter<HomeBean.TemplateBean.IconDataBean, HomeRecordAdapter.InflateViewHolder> {
    private int index = 0;

    public void setOnItemClickListner(OnRecordItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public interface OnRecordItemClickListner {
        void onRecordClick(HomeBean.TemplateBean.IconDataBean bean);
    }

    private OnRecordItemClickListner onItemClickListner;


    public HomeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_homerecord;
    }

    @Override
    protected HomeRecordAdapter.InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new HomeRecordAdapter.InflateViewHolder(itemView);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void onBindData(HomeRecordAdapter.InflateViewHolder holder, HomeBean.TemplateBean.IconDataBean item, int position) {
        // No placeholder or error drawable id is passed here, only zeros, unlike the medicine rows
        // that pass a default image.
        GlideUtils.glideLoader(context,item.getImgUrl(),0,0,holder.imageView,1,0);
        holder.name.setText(item.getTxt());
        // A new click listener is set on every bind, so a recycled row reports the entry now bound
        // to it rather than the one it first showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onRecordClick(item);
            }
        });
    }

    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {
        ImageView imageView;
        TextView name;
        public InflateViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.inflate_homecord_image);
            name = itemView.findViewById(R.id.inflate_homecord_text);
        }
    }

}
