/*
 * Binds each line item of a package within an order detail into the inflate_orderdetails_dialog
 * layout: image, names, specification and maker, expiry, supplier, price, package sizes and
 * quantity. Tapping a row passes the item's commodity id to OnDetailsBaoguoItemClickListner, which
 * therefore has to be set through setOnItemClickListner before rows can be clicked.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.OrderDetailsBean;
import com.telletra.business.utils.image.GlideUtils;

public class OrderDetailsBaoGuoDetailsAdapter extends BaseAdapter<OrderDetailsBean.DataBean.OrderCommodityPackageListBean.OrderCommodityDetailListBean, OrderDetailsBaoGuoDetailsAdapter.InflateViewHolder> {

    private OnDetailsBaoguoItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnDetailsBaoguoItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public OrderDetailsBaoGuoDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {

        // Every row uses this one layout whatever the viewType.
        return R.layout.inflate_orderdetails_dialog;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {

        return new InflateViewHolder(itemView);
    }

    /**
     * The name line is drugName, a space, then drugCommonName; with an empty drugName only the
     * common name is shown, and with both empty the text is empty, e.g. drugName "A" and an empty
     * common name give "A " with a trailing space. Package sizes are joined with slashes in the
     * order medium, large, unit, quantity gets an "x" prefix, and the price is shown as its plain
     * string form.
     */
    @Override
    protected void onBindData(final InflateViewHolder holder, final OrderDetailsBean.DataBean.OrderCommodityPackageListBean.OrderCommodityDetailListBean item, int position) {

        //包装图片
        GlideUtils.glideLoader(context, item.getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, holder.image, 1, 0);
        //商品名 + 通用名
        holder.name.setText(TextUtils.isEmpty(item.getDrugName()) ? (TextUtils.isEmpty(item.getDrugCommonName()) ? "" : item.getDrugCommonName()) : item.getDrugName() + " " + (TextUtils.isEmpty(item.getDrugCommonName()) ? "" : item.getDrugCommonName()));
        //规格/厂家
        holder.guige.setText(item.getSpecifications() + "/" + item.getManufacturer());
        //效期
        holder.xiaoqi.setText(item.getDateExpiration());
        //企业
        holder.computername.setText(item.getSupplierName());
        //价格
        holder.price1.setText("" + item.getActualPrice());

        //包装数量  中包装/大包装/单位
        holder.baozhuangnumber.setText(item.getMediumPackage() + "/" + item.getLargePackage() + "/" + item.getPackageUnit());
        //数量
        holder.number.setText("x" + item.getCommodityNumber());


        // Set again on every bind so the handler captures this item's commodityId rather than the
        // one an earlier bind of the recycled holder showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了item,跳转到商品详情
                onItemClickListner.onGotoDrugDetails(item.getCommodityId());
            }
        });

    }

    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {

        ImageView image;//图片
        TextView name;//标题
        TextView guige;//规格
        TextView xiaoqi;//效期
        TextView computername;//企业
        TextView price1;//价格
        TextView price2;
        TextView number;//数量
        TextView baozhuangnumber;//包装数量

        /**
         * The casts must match the view types declared in the inflate_orderdetails_dialog layout
         * for these ids.
         */
        public InflateViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.inflate_orderdetails_image);
            name = (TextView) itemView.findViewById(R.id.inflate_orderdetails_name);
            guige = (TextView) itemView.findViewById(R.id.inflate_orderdetails_guige);
            xiaoqi = (TextView) itemView.findViewById(R.id.inflate_orderdetails_xiaoqi);
            computername = (TextView) itemView.findViewById(R.id.inflate_orderdetails_computername);
            price1 = (TextView) itemView.findViewById(R.id.inflate_orderdetails_price1);
            price2 = (TextView) itemView.findViewById(R.id.inflate_orderdetails_price2);
            number = (TextView) itemView.findViewById(R.id.inflate_orderdetails_number);
            baozhuangnumber = (TextView) itemView.findViewById(R.id.inflate_orderdetails_baozhuangnumber);
        }
    }

    /**
     * Receives the commodity id of the tapped row, taken from the item bound at that moment.
     */
    public interface OnDetailsBaoguoItemClickListner {
        void onGotoDrugDetails(String commodityId);
    }
}
