/*
 * Binds rows of BaseRowsBean to the inflate_drugdetails_record layout through the BaseAdapter
 * template methods: itemViewId picks the layout, createViewHolder wraps the inflated view, and
 * onBindData attaches a tap handler. A tap on any row calls onDruglistClick on the registered
 * listener and passes neither the row nor its position, so the receiver cannot tell rows apart.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.base.BaseRowsBean;

public class DurgDetailsRecordAdapter extends BaseAdapter<BaseRowsBean, DurgDetailsRecordAdapter.InflateViewHolder> {


    private OnHomeQuanItemClickListner onItemClickListner;

    /**
     * Set this before any row can be tapped, because the handler calls the field directly at tap
     * time rather than at bind time.
     */
    public void setOnItemClickListner(OnHomeQuanItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public DurgDetailsRecordAdapter(Context context) {
        super(context);
    }


    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_drugdetails_record;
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
                onItemClickListner.onDruglistClick();
            }
        });
    }

    /**
     * Looks the row's views up once per holder, so a recycled row reuses them without calling
     * findViewById again.
     */
    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {

        TextView price1,price2,xiaoqi;
        LinearLayout rootView;
        public InflateViewHolder(View itemView) {
            super(itemView);
            rootView=itemView.findViewById(R.id.inflate_druglistdetails_rootview);
            xiaoqi=itemView.findViewById(R.id.inflate_druglistdetails_xiaoqi);
            price1=itemView.findViewById(R.id.inflate_druglistdetails_price1);
            price2=itemView.findViewById(R.id.inflate_druglistdetails_price2);
        }
    }

    public interface OnHomeQuanItemClickListner{
        void onDruglistClick();
    }

}
