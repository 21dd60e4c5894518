/*
 * Shows balance records from inflate_yue. The incomeExpenses code picks the row's label and
 * whether the remark block is shown. The order line and arrow appear only when the record has an
 * order code, and tapping such a row passes its order id to OnGotoOrderDetailsListener. The
 * listener is called only for rows with a non-empty order code, and it must be set before those
 * rows are tapped.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.YueBean;

public class YueAdapter extends BaseAdapter<YueBean.DataBean.RowsBean, YueAdapter.InflateViewHolder> {

    /**
     * Called directly from the click handler, so it must be non-null whenever a row with an order
     * code can be tapped.
     */
    private OnGotoOrderDetailsListener onGotoOrderDetailsListener;

    public void setOnGotoOrderDetailsListener(OnGotoOrderDetailsListener onGotoOrderDetailsListener) {
        this.onGotoOrderDetailsListener = onGotoOrderDetailsListener;
    }

    public YueAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_yue;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, final YueBean.DataBean.RowsBean item, int position) {
        // Codes 1 and 2 hide the remark block, and codes 3 and 4 show it. Any other value sets
        // neither the name nor the remark visibility, so a recycled holder keeps the previous
        // row's label and remark state.
        int type = item.getIncomeExpenses();

        if(1==type){//退货/退款
            holder.name.setText("退货/退款");
            holder.remarkLinear.setVisibility(View.GONE);
        }else if(2==type){//订单抵扣
            holder.name.setText("订单抵扣");
            holder.remarkLinear.setVisibility(View.GONE);
        }else if(3==type||4==type){//记账
            holder.name.setText("记账");
            holder.remarkLinear.setVisibility(View.VISIBLE);
            holder.remark.setText(item.getRemark());
        }
        // Captured as final so the click handler tests the same value the row was drawn with. Both
        // null and "" count as empty and hide the order line and arrow.
        final String orderCode = item.getOrderCode();
        if(TextUtils.isEmpty(orderCode)){
            holder.order.setVisibility(View.GONE);
            holder.more.setVisibility(View.GONE);
        }else {
            holder.more.setVisibility(View.VISIBLE);
            holder.order.setVisibility(View.VISIBLE);
            holder.order.setText("订单号：" + item.getOrderCode());
        }
        // Time and amount are shown as returned by the bean, without reformatting.
        holder.time.setText(item.getCreateTime());

        holder.number.setText(item.getPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check uses orderCode but passes orderId. A row with a code shows the arrow
                // and calls the listener even if its orderId is empty.
                if(!TextUtils.isEmpty(orderCode)){
                    onGotoOrderDetailsListener.onGotoOrderDetails(item.getOrderId());
                }

            }
        });

    }

    /**
     * Receives the order id of a tapped balance row that has an order code.
     */
    public interface OnGotoOrderDetailsListener {
        void onGotoOrderDetails(String orderId);
    }

    /**
     * Caches the row's views once per inflation. remark sits inside remarkLinear, which controls
     * whether it is visible.
     */
    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {
        TextView name, order, time, number;
        LinearLayout remarkLinear;
        TextView remark;
        ImageView more;

        public InflateViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.inflate_yue_name);
            order = (TextView) itemView.findViewById(R.id.inflate_yue_order);
            time = (TextView) itemView.findViewById(R.id.inflate_yue_time);
            number = (TextView) itemView.findViewById(R.id.inflate_yue_number);
            remarkLinear = (LinearLayout) itemView.findViewById(R.id.inflate_yue_remark);
            remark = (TextView) itemView.findViewById(R.id.inflate_remark_text);
            more = (ImageView) itemView.findViewById(R.id.inflate_yue_number_more);

        }
    }
}
