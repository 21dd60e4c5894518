/*
 * Binds BaseRowsBean rows to the inflate_home_quan layout. The only thing binding does is attach a
 * tap handler that calls onQuanClick with no arguments, so every row reports the same event.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.base.BaseRowsBean;

public class HomeQuanAdapter extends BaseAdapter<BaseRowsBean,HomeQuanAdapter.InflateViewHolder> {


    /**
     * Read at tap time, so it must be set before any row is tapped.
     */
    private OnHomeQuanItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnHomeQuanItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public HomeQuanAdapter(Context context) {
        super(context);
    }


    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_home_quan;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);

    }

    @Override
    protected void onBindData(InflateViewHolder holder, BaseRowsBean item, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onQuanClick();
            }
        });
    }

    /**
     * Adds no view references, so nothing in the layout is read or written during binding.
     */
    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {

        public InflateViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnHomeQuanItemClickListner{
        void onQuanClick();
    }

}
