/*
 * Shows BaseRowsBean items in the inflate_orderdetails layout; onBindData sets nothing and the
 * holder looks up no views, so each row appears exactly as the layout is inflated.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.base.BaseRowsBean;

public class OrderDetailsAdapter extends BaseAdapter<BaseRowsBean, OrderDetailsAdapter.InflateViewHolder> {

    private OnRecordItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnRecordItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public OrderDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {

        // Every row uses this one layout whatever the viewType.
        return R.layout.inflate_orderdetails;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {

        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(final InflateViewHolder holder, final BaseRowsBean item, int position) {
    }

    /**
     * Keeps only the row view passed to the base holder.
     */
    public class InflateViewHolder extends BaseViewHolder {

        public InflateViewHolder(View itemView) {

            super(itemView);

        }
    }

    public interface OnRecordItemClickListner {
        void onRecordClick();
    }
}
