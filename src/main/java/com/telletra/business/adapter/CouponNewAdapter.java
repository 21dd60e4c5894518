/*
 * RecyclerView adapter that shows coupons the same way as CouponAdapter but adds a claim button
 * wired to an OnTakeCouponClickListener. It keeps the caller's list object itself. add appends to
 * it and notifies only the inserted range, refresh replaces its contents and redraws everything,
 * and setList swaps the reference without notifying. The listener must be set through
 * SetOnTakeCouponClickListener before a claim button is tapped, because the click calls it without
 * a check.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.bean.CouponBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CouponNewAdapter extends RecyclerView.Adapter<CouponNewAdapter.ViewHolder> {

    private List<CouponBean.DataBean> mList;
    private Context mContext;
    private OnTakeCouponClickListener onTakeCouponClickListener;

    public CouponNewAdapter(Context context,List<CouponBean.DataBean> list) {
        mList = list;
        mContext = context;
    }

    public List<CouponBean.DataBean> getList(){
        return mList;
    }

    /**
     * No change notification is sent; callers must notify the adapter themselves after swapping
     * lists.
     */
    public void setList(List<CouponBean.DataBean> list){
        mList = list;
    }


    public void SetOnTakeCouponClickListener(OnTakeCouponClickListener onTakeCouponClickListener){
        this.onTakeCouponClickListener = onTakeCouponClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.coupon_item,
                parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponBean.DataBean queryData=mList.get(position);

        if (queryData.getType() == 1) {
            holder.type.setText("平台-满减券");
            holder.value.setText("¥" + queryData.getUsedAmount().toBigInteger());
            holder.use_rule.setText("满" + queryData.getWithAmount().toBigInteger() + "减" + queryData.getUsedAmount().toBigInteger());
        } else {

            holder.type.setText("平台-满折券");
            holder.value.setText(queryData.getQuota() + "折");
            holder.use_rule.setText("满" + queryData.getWithAmount().toBigInteger() + "打" + queryData.getQuota() + "折");
        }

        if (queryData.getCustomerGetCount().equals(0)) {
            holder.take_coupon.setText("开始领取");
        } else {
            holder.take_coupon.setText("继续领取");
        }

        // A remaining count of 0 removes the click handler so the row cannot claim. Otherwise a
        // new handler is set, since rows are reused across items.
        if (queryData.getCustomerCount().equals(0)) {
            holder.take_coupon.setText("领取完毕");
            holder.take_coupon.setOnClickListener(null);
        }else{
            holder.take_coupon.setOnClickListener(v -> {
                // The item is read from mList at tap time, using the position captured when the
                // row was bound.
                CouponBean.DataBean couponBean = mList.get(position);
                onTakeCouponClickListener.onTakeCouponClickListener(couponBean);
            });
        }

        holder.rule.setText("满" + queryData.getWithAmount().toBigInteger() + "元使用");
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd").format(queryData.getValidStartTime()) + "至" + new SimpleDateFormat("yyyy-MM-dd").format(queryData.getValidEndTime()));
        holder.coupon_note.setText("您已领取" + queryData.getCustomerGetCount() + "张，还可以领取" + queryData.getCustomerCount() + "张");

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Example: with 10 items and 5 added, the new items take positions 10 to 14. Only that range
     * is announced, so existing rows are not redrawn.
     */
    public void add(List<CouponBean.DataBean> addList) {

        int position = mList.size();
        mList.addAll(position,addList);
        notifyItemRangeInserted(position, addList.size());
    }

    public void refresh(List<CouponBean.DataBean> newList){

        // Calling removeAll with the list itself empties it in place, keeping the same list object
        // the caller may also hold.
        mList.removeAll(mList);
        mList.addAll(newList);
        notifyDataSetChanged();
    }



    /**
     * Static holder that looks up the seven coupon views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView value;
        TextView rule;
        TextView type;
        TextView use_rule;
        TextView time;
        TextView take_coupon;
        TextView coupon_note;
        public ViewHolder(View itemView) {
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

    public interface OnTakeCouponClickListener{
        void onTakeCouponClickListener(CouponBean.DataBean couponBean);
    }

}
