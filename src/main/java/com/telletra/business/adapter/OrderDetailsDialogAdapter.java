/*
 * Binds the commodity lines of OrderFinishBean.DataBean.ListBean into a dialog list, filling
 * image, name, specification, expiry, supplier, price, packaging and quantity for each row. Rows
 * have no click handling. BaseAdapter supplies the layout and holder through itemViewId and
 * createViewHolder, then calls onBindData for each row.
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
import com.telletra.business.bean.OrderFinishBean;
import com.telletra.business.utils.image.GlideUtils;

public class OrderDetailsDialogAdapter extends BaseAdapter<OrderFinishBean.DataBean.ListBean, OrderDetailsDialogAdapter.InflateViewHolder> {

    public OrderDetailsDialogAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_orderdetails_dialog;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, OrderFinishBean.DataBean.ListBean item, int position) {
        // The image loads through GlideUtils with R.mipmap.kunyi passed in both resource
        // arguments.
        GlideUtils.glideLoader(context, item.getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, holder.image, 1, 0);

        // Each part is dropped when empty, and the drug name carries the separating space. Name A
        // and common name B give "A B", an empty name with B gives "B", and both empty give an
        // empty line.
        holder.name.setText((TextUtils.isEmpty(item.getDrugName()) ? "" : item.getDrugName() + " ") + (TextUtils.isEmpty(item.getDrugCommonName()) ? "" : item.getDrugCommonName()));
        // Unlike the name, these fields are joined with "/" without empty checks, so specification
        // S and manufacturer M read "S/M".
        holder.guige.setText(item.getSpecifications() + "/" + item.getManufacturer());
        holder.xiaoqi.setText(item.getDateExpiration());
        holder.computername.setText(item.getSupplierName());
        holder.price1.setText(item.getPrice());
        // The medium package, large package and unit appear in that order, so 10, 100 and U give
        // "10/100/U".
        holder.baozhuangnumber.setText(item.getMediumPackage() + "/" + item.getLargePackage() + "/" + item.getPackageUnit());
        // Quantity 3 shows as "x3".
        holder.number.setText("x" + item.getCommodityNumber());
    }

    public class InflateViewHolder extends BaseViewHolder {
        ImageView image;
        TextView name;
        TextView guige;
        TextView xiaoqi;
        TextView computername;
        TextView price1;
        TextView price2;
        TextView number;
        TextView baozhuangnumber;

        public InflateViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.inflate_orderdetails_image);
            name = itemView.findViewById(R.id.inflate_orderdetails_name);
            guige = itemView.findViewById(R.id.inflate_orderdetails_guige);
            xiaoqi = itemView.findViewById(R.id.inflate_orderdetails_xiaoqi);
            computername = itemView.findViewById(R.id.inflate_orderdetails_computername);
            price1 = itemView.findViewById(R.id.inflate_orderdetails_price1);
            price2 = itemView.findViewById(R.id.inflate_orderdetails_price2);
            number = itemView.findViewById(R.id.inflate_orderdetails_number);
            baozhuangnumber = itemView.findViewById(R.id.inflate_orderdetails_baozhuangnumber);
        }
    }
}
