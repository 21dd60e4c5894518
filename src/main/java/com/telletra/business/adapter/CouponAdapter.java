/*
 * Binds platform coupons into list rows and attaches no click handling of its own. The amount or
 * discount text depends on the coupon type, and the claim label depends on the received and
 * remaining counts. The note and validity dates come from the same item.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.CouponBean;

import java.text.SimpleDateFormat;

public class CouponAdapter extends BaseAdapter<CouponBean.DataBean, CouponAdapter.InflateViewHolder> {

    public CouponAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_coupon;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup viewGroup, View itemView, int viewType) {

        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, CouponBean.DataBean item, int position) {

        // Type 1 is shown as an amount-off coupon using usedAmount; every other type is shown as a
        // discount of quota.
        if (item.getType() == 1) {
            holder.type.setText("平台-满减券");
            holder.value.setText("¥" + item.getUsedAmount().toBigInteger());
            holder.use_rule.setText("满" + item.getWithAmount().toBigInteger() + "减" + item.getUsedAmount().toBigInteger());
        } else {

            holder.type.setText("平台-满折券");
            holder.value.setText(item.getQuota() + "折");
            holder.use_rule.setText("满" + item.getWithAmount().toBigInteger() + "打" + item.getQuota() + "折");
        }

        // A zero received count sets the start label, any other the continue label, but a zero
        // remaining count set after it takes precedence.
        if (item.getCustomerGetCount().equals(0)) {
            holder.take_coupon.setText("开始领取");
        } else {
            holder.take_coupon.setText("继续领取");
        }

        if (item.getCustomerCount().equals(0)) {
            holder.take_coupon.setText("领取完毕");
            holder.take_coupon.setOnClickListener(null);
        }
        // The rule line and the use rule both use withAmount as the threshold. For withAmount 100
        // and usedAmount 10, the rows read 满100元使用 and 满100减10.
        holder.rule.setText("满" + item.getWithAmount().toBigInteger() + "元使用");
        // Each bind creates fresh formatters and prints both validity bounds as year-month-day,
        // joined by 至.
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd").format(item.getValidStartTime()) + "至" + new SimpleDateFormat("yyyy-MM-dd").format(item.getValidEndTime()));
        // Example: 2 received and 3 remaining give 您已领取2张，还可以领取3张.
        holder.coupon_note.setText("您已领取" + item.getCustomerGetCount() + "张，还可以领取" + item.getCustomerCount() + "张");

    }

    /**
     * Holds the seven row views, looked up once when the holder is created.
     */
    public class InflateViewHolder extends BaseViewHolder {
        TextView value;
        TextView rule;
        TextView type;
        TextView use_rule;
        TextView time;
        TextView take_coupon;
        TextView coupon_note;

        public InflateViewHolder(View itemView) {
            super(itemView);

            value = (TextView) itemView.findViewById(R.id.tv_coupon_value);
            rule = (TextView) itemView.findViewById(R.id.tv_coupon_rule);
            type = (TextView) itemView.findViewById(R.id.tv_coupon_type);
            use_rule = (TextView) itemView.findViewById(R.id.tv_coupon_use_rule);
            time = (TextView) itemView.findViewById(R.id.tv_coupon_time);
            take_coupon = (TextView) itemView.findViewById(R.id.tv_take_coupon);
            coupon_note = (TextView) itemView.findViewById(R.id.tv_coupon_note);


        }
    }

}
