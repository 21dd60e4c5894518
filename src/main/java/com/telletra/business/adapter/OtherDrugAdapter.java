/*
 * Lists OtherDrugBean entries, showing expiry, price and stock for each row and marking one row
 * with a different background. The marked row is whichever position equals the index given to
 * setIndex. setIndex only stores the value, so the new highlight appears only when rows are bound
 * again. A row tap reports the commodity id and position to the OnOtherDrugItemClickListner set by
 * setOnItemClickListner.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.OtherDrugBean;
import com.telletra.business.utils.UserManager;

public class OtherDrugAdapter extends BaseAdapter<OtherDrugBean.DataBean, OtherDrugAdapter.InflateViewHolder> {

    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until setIndex
     * is called.
     */
    private int index = -1;
    private OnOtherDrugItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnOtherDrugItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public OtherDrugAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_otherdrug;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, OtherDrugBean.DataBean item, int position) {
        // Both backgrounds are set explicitly, so a recycled row drops a highlight left from its
        // previous position.
        if (index == position) {
            holder.root.setBackgroundResource(R.mipmap.otherdrug_big);
        } else {
            holder.root.setBackgroundResource(R.drawable.otherdrug);
        }
        holder.xiaoqi.setText(item.getDateExpiration());
        // All three branches produce the same text. An empty price shows 暂无权限; otherwise the price
        // is prefixed with ￥, so 12.5 reads ￥12.5. The user's audit status is read only when
        // logged in.
        if (UserManager.isLoggedIn()) {
            int auditStatus = UserManager.getUser().getCustomer().getAuditStatus();
            if (1 == auditStatus) {
                holder.price.setText(TextUtils.isEmpty(item.getPrice()) ? "暂无权限" : "￥" + item.getPrice());
            } else {
                holder.price.setText(TextUtils.isEmpty(item.getPrice()) ? "暂无权限" : "￥" + item.getPrice());
            }
        } else {
            holder.price.setText(TextUtils.isEmpty(item.getPrice()) ? "暂无权限" : "￥" + item.getPrice());
        }
        holder.kucun.setText("库存:" + item.getRepertory());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reports the tap without changing index itself.
                onItemClickListner.onOtherDrugClick(item.getCommodityId(), position);
            }
        });
    }

    public class InflateViewHolder extends BaseViewHolder {
        LinearLayout root;

        TextView xiaoqi;
        TextView price;
        TextView kucun;

        public InflateViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.inflate_otherdrug_root);

            xiaoqi = itemView.findViewById(R.id.inflate_otherdrug_xiaoqi);
            price = itemView.findViewById(R.id.inflate_otherdrug_price);
            kucun = itemView.findViewById(R.id.inflate_otherdrug_kucun);
        }
    }

    public interface OnOtherDrugItemClickListner {
        void onOtherDrugClick(String commodityId, int position);
    }
}
