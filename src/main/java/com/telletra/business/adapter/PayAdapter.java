/*
 * Shows the PayTypeListBean entries as a single-choice list. The row whose position equals the
 * stored index gets the check image, and every other row gets the uncheck image. Tapping a row's
 * button only reports the position and name to the OnPayItemClickListner. Moving the check takes a
 * call to setIndex followed by a rebind.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.OrderFinishBean;

public class PayAdapter extends BaseAdapter<OrderFinishBean.DataBean.PayTypeListBean, PayAdapter.InflateViewHolder> {

    private OnPayItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnPayItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * Starts at -1, which matches no position, so nothing is checked at first.
     */
    private int index = -1;

    public PayAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_pay;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, OrderFinishBean.DataBean.PayTypeListBean item, final int position) {
        holder.name.setText(item.getNameStr());
        // Both states are set, so a recycled row never keeps a stale check mark.
        if (position == index) {
            holder.check.setBackgroundResource(R.mipmap.check);
        } else {
            holder.check.setBackgroundResource(R.mipmap.uncheck);
        }
        // The listener receives the name string as the pay type, the same text the row displays.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onPayClick(position, item.getNameStr());
            }
        });
    }

    public class InflateViewHolder extends BaseViewHolder {

        TextView name;
        ImageView check;
        Button button;

        public InflateViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.inflate_pay_name);
            check = itemView.findViewById(R.id.inflate_pay_check);
            button = itemView.findViewById(R.id.inflate_pay_button);
        }
    }

    public interface OnPayItemClickListner {
        void onPayClick(int position, String payType);
    }
}
