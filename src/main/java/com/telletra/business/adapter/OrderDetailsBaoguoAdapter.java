/*
 * Shows one row per package of an order, each with a numbered label, the express company and
 * number, and a nested vertical list of that package's commodities bound by
 * OrderDetailsBaoGuoDetailsAdapter. BaseAdapter drives the item layout, holder creation and
 * onBindData. Clicks on a package header and on nested commodity rows both end in the one
 * OnBaoguoItemClickListner stored by setOnItemClickListner. The click handlers call that listener
 * directly, so it has to be set before rows can be tapped.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.OrderDetailsBean;

public class OrderDetailsBaoguoAdapter extends BaseAdapter<OrderDetailsBean.DataBean.OrderCommodityPackageListBean, OrderDetailsBaoguoAdapter.InflateViewHolder> {

    private OnBaoguoItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnBaoguoItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public OrderDetailsBaoguoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_orderdetails_baoguo;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    /**
     * The label counts from one, so position 0 reads as 包裹1. The rest of the row, including the
     * nested list, is rebuilt from item on every bind.
     */
    @Override
    protected void onBindData(InflateViewHolder holder, final OrderDetailsBean.DataBean.OrderCommodityPackageListBean item, int position) {
        //绑定数据
        holder.name.setText("包裹" + (position + 1));
        // With no express number, only the company is shown and the image is hidden. With one, say
        // company A and number 123, the text becomes A：123 and the image shows. Both branches set
        // visibility, so a recycled row never keeps the other state.
        if (TextUtils.isEmpty(item.getExpressNo())) {
            holder.number.setText(item.getExpressCompany());
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.number.setText(item.getExpressCompany() + "：" + item.getExpressNo());
            holder.imageView.setVisibility(View.VISIBLE);
        }
        // The header click passes the package's express number unchanged, so it is empty in the
        // no-number case above.
        holder.baoguoRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onBaoguoClick(item.getExpressNo());
            }
        });

        // A fresh nested adapter and layout manager are attached on each bind, replacing whatever
        // a recycled holder carried.
        OrderDetailsBaoGuoDetailsAdapter detailsAdapter = new OrderDetailsBaoGuoDetailsAdapter(context);
        // Commodity taps inside the nested list are relayed to this adapter's listener, so the
        // caller handles both levels through one interface.
        detailsAdapter.setOnItemClickListner(new OrderDetailsBaoGuoDetailsAdapter.OnDetailsBaoguoItemClickListner() {
            @Override
            public void onGotoDrugDetails(String commodityId) {
                onItemClickListner.onGotoDrugDetails(commodityId);
            }
        });
        detailsAdapter.setData(item.getOrderCommodityDetailList());
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.recyclerView.setAdapter(detailsAdapter);
    }

    public class InflateViewHolder extends BaseViewHolder {
        RelativeLayout baoguoRela;
        ImageView imageView;
        TextView name;
        TextView number;
        RecyclerView recyclerView;

        public InflateViewHolder(View itemView) {
            super(itemView);
            baoguoRela = itemView.findViewById(R.id.inflate_orderdetails_baoguo_name_rela);
            imageView = itemView.findViewById(R.id.inflate_orderdetails_baoguo_image);
            name = itemView.findViewById(R.id.inflate_orderdetails_baoguo_name);
            number = itemView.findViewById(R.id.inflate_orderdetails_baoguo_number);
            recyclerView = itemView.findViewById(R.id.inflate_orderdetails_baoguo_recycleview);
        }
    }

    public interface OnBaoguoItemClickListner {
        void onBaoguoClick(String expressNo);

        void onGotoDrugDetails(String commodityId);
    }

}
