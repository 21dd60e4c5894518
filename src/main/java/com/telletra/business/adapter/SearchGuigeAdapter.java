/*
 * Shows a list of spec names and gives the row at index a highlighted background. Because index
 * starts at -1, no row is highlighted until setItem is called, and the list must be refreshed to
 * show the change. A tap passes the row's name and position to the listener.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.base.BaseRowsBean;

public class SearchGuigeAdapter extends BaseAdapter<BaseRowsBean, SearchGuigeAdapter.InflateViewHolder> {
    /**
     * -1 matches no position, so nothing is highlighted at first.
     */
    public int index = -1;//第几个item

    private OnSearchGuigeItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnSearchGuigeItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public SearchGuigeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_searchdetails_guige;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View inflate, int viewType) {
        return new InflateViewHolder(inflate);
    }

    /**
     * Only stores the index; rows already bound keep their background until they are bound again.
     */
    public void setItem(int index) {
        this.index = index;
    }

    @Override
    protected void onBindData(InflateViewHolder holder, final BaseRowsBean item, final int position) {
        holder.guige.setText(item.getName());
        // With index 2, the third row gets searchdetails_right_light and the rest get
        // searchdetails_right. Both branches set a background, so a recycled row loses an old
        // highlight.
        if (position == index) {
            holder.root.setBackgroundResource(R.drawable.searchdetails_right_light);
        } else {
            holder.root.setBackgroundResource(R.drawable.searchdetails_right);
        }
        //整个条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, not looked up when the tap happens.
                onItemClickListner.onSearchGuigeItemClick(item.getName(), position);
            }
        });
    }

    //自定义点击事件接口
    public interface OnSearchGuigeItemClickListner {
        /**
         * Receives the tapped spec's name and its list position.
         */
        void onSearchGuigeItemClick(String name, int position);

    }

    public class InflateViewHolder extends BaseViewHolder {
        RelativeLayout root;
        TextView guige, number;

        public InflateViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.inflate_searchdetails_root);
            guige = itemView.findViewById(R.id.inflate_searchdetails_guige);
            number = itemView.findViewById(R.id.inflate_searchdetails_number);
        }
    }
}
