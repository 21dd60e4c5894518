/*
 * Shows read-only rows from inflate_tuikuan for refunded commodities. Each CommodityBean fills the
 * drug image, name, spec/manufacturer, actual price, package sizes, bought count, and the refunded
 * count and amount. The only interaction is a row tap, which opens DrugDetailsActivity for that
 * commodity. The divider view is hidden on the last row so the list ends without a trailing line.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.activity.DrugDetailsActivity;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.TuiKuanBean;
import com.telletra.business.utils.image.GlideUtils;

public class TuiKuanAdapter extends BaseAdapter<TuiKuanBean.DataBean.CommodityBean, TuiKuanAdapter.InflateViewHolder> {

    public TuiKuanAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_tuikuan;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, final TuiKuanBean.DataBean.CommodityBean item, int position) {
        GlideUtils.glideLoader(context, item.getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, holder.image, 1,0);
        // Same rule as the cart rows: drugName plus a space plus the common name, or only the
        // common name when drugName is empty. For example, drugName "A" with no common name shows
        // "A ".
        holder.name.setText(TextUtils.isEmpty(item.getDrugName()) ? (TextUtils.isEmpty(item.getDrugCommonName()) ? "" : item.getDrugCommonName()) : (item.getDrugName() + " " + (TextUtils.isEmpty(item.getDrugCommonName()) ? "" : item.getDrugCommonName())));
        holder.guige.setText(item.getSpecifications() + "/" + item.getManufacturer());
        holder.xiaoqi.setText(item.getDateExpiration());
        holder.computername.setText(item.getSupplierName());
        // The actual price is shown as returned by the bean, with no formatting or currency sign.
        holder.price1.setText(item.getActualPrice());
        holder.baozhuangnumber.setText(item.getMediumPackage() + "/" + item.getLargePackage());
        // Quantity 3 is shown as "x3".
        holder.number.setText("x" + item.getCommodityNumber());

        holder.tuikuanNumber.setText(item.getBackNumber());
        // A refund amount of "5.00" is shown as ￥5.00. A null amount would appear as ￥null.
        holder.tuikuanPrice.setText("￥" + item.getBackPrice());

        // The size is read on every bind. When rows are appended, the old last row only gets its
        // divider back after it is rebound; the else branch restores the divider on recycled
        // holders.
        if(position==getData().size()-1){
            holder.view.setVisibility(View.GONE);
        }else{
            holder.view.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra key "commodityid" must match the key DrugDetailsActivity reads. The
                // final item ensures the click opens the bean bound at this time.
                context.startActivity(new Intent(context, DrugDetailsActivity.class).putExtra("commodityid", item.getCommodityId()));
            }
        });
    }

    /**
     * Caches the row's views once per inflation; the ids come from inflate_tuikuan.
     */
    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {
        ImageView image;
        TextView name, guige, xiaoqi, computername, price1, price2, number;
        TextView baozhuangnumber;
        TextView tuikuanNumber;
        TextView tuikuanPrice;
        View view;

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
            tuikuanNumber = (TextView) itemView.findViewById(R.id.tuikaun_number);
            tuikuanPrice = (TextView) itemView.findViewById(R.id.tuikaun_price);
            view = itemView.findViewById(R.id.tuikaun_view);

        }
    }
}
