/*
 * Lists the coupons that can be applied to an order and marks one as checked. The checked row is
 * the one whose position equals index. Tapping a row's button only reports its position, couponId
 * and id to the listener. The caller decides the selection and passes it back through setIndex.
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

public class CouponSelectAdapter extends BaseAdapter<OrderFinishBean.DataBean.CouponListBean, CouponSelectAdapter.InflateViewHolder> {

    /**
     * -1 means no row is checked, since no position equals it.
     */
    private int index = -1;
    private OnCouponSelectItemClickListner onItemClickListner;

    public void setOnCouponItemClickListner(OnCouponSelectItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }


    public CouponSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_coupon_select;
    }

    /**
     * Only stores the value; rows show the new check state once the caller refreshes the adapter
     * and they are rebound.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup viewGroup, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, OrderFinishBean.DataBean.CouponListBean item, int position) {
        holder.name.setText(item.getTitle());

        // Both branches set the image, so a recycled row drops an earlier check mark.
        if (position == index) {
            holder.check.setBackgroundResource(R.mipmap.check);
        } else {
            holder.check.setBackgroundResource(R.mipmap.uncheck);
        }

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener must be set before any tap, because it is called without a check.
                onItemClickListner.onCouponClick(position, item.getCouponId(), item.getId());


            }
        });


    }

    public class InflateViewHolder extends BaseViewHolder {
        TextView name;
        ImageView check;
        Button button;

        public InflateViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.inflate_coupon_name);
            check = (ImageView) view.findViewById(R.id.inflate_coupon_check);
            button = (Button) view.findViewById(R.id.inflate_coupon_button);
        }
    }

    public interface OnCouponSelectItemClickListner {
        void onCouponClick(int position, String couponId, String id);
    }
}
