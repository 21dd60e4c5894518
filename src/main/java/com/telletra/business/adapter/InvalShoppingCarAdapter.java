/*
 * Lists cart entries that can no longer be bought. Each row shows image, name, specification with
 * manufacturer, expiry, supplier, price, packaging and quantity, plus a badge giving the reason
 * the entry is unavailable. onBindData picks the badge from the commodity status and fills each
 * text view from the bean. A tap passes the entry's commodity id, not the bean, to the listener.
 * setOnItemClickListner must be called before rows are tapped, as the click handler calls the
 * listener directly.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.ShoppingBean;
import com.telletra.business.utils.image.GlideUtils;

public class InvalShoppingCarAdapter extends BaseAdapter<ShoppingBean.DataBean.InvalidShoppingTrolleyListBean, InvalShoppingCarAdapter.InflateViewHolder> {

    private OnInvalItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnInvalItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public InvalShoppingCarAdapter(Context context) {
        super(context);
    }
    public interface OnInvalItemClickListner {

        void onInvalClick(String id);
    }

    private boolean isUpdate = false;
    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_manjian_invalchild;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, ShoppingBean.DataBean.InvalidShoppingTrolleyListBean item, int position) {
        GlideUtils.glideLoader(context, item.getDrugImg(),R.mipmap.kunyi, R.mipmap.kunyi, holder.imageView, 1, 0);
        // Status 0 hides the badge, and statuses 1 to 6 show text, with 2, 4 and 5 sharing the
        // same delisted label. A status outside 0 to 6 changes neither text nor visibility, so a
        // recycled row keeps the badge from its previous entry.
        if(item.getCommodityStatus() == 0){
            holder.btn_type.setVisibility(View.GONE);
        }else if(item.getCommodityStatus() == 1){
            holder.btn_type.setVisibility(View.VISIBLE);
            holder.btn_type.setText("未认证");
        }else if(item.getCommodityStatus() == 2){
            holder.btn_type.setVisibility(View.VISIBLE);
            holder.btn_type.setText("已下架");
        }else if(item.getCommodityStatus() == 3){
            holder.btn_type.setVisibility(View.VISIBLE);
            holder.btn_type.setText("超出经营范围");
        }else if(item.getCommodityStatus() == 4){
            holder.btn_type.setVisibility(View.VISIBLE);
            holder.btn_type.setText("已下架");
        }else if(item.getCommodityStatus() == 5){
            holder.btn_type.setVisibility(View.VISIBLE);
            holder.btn_type.setText("已下架");
        }else if(item.getCommodityStatus() == 6){
            holder.btn_type.setVisibility(View.VISIBLE);
            holder.btn_type.setText("已售空");
        }
        // Same name rule as the home medicine rows: the drug name and common name are joined by a
        // space, falling back to the common name alone, or to empty text.
        holder.name.setText(TextUtils.isEmpty(item.getDrugName())? (TextUtils.isEmpty(item.getDrugCommonName())? "" : item.getDrugCommonName() ):item.getDrugName()+" "+(TextUtils.isEmpty(item.getDrugCommonName())? "" : item.getDrugCommonName() ));
        // Joined with "/", so a null part shows as "null" through string concatenation. For
        // example, specification "10mg" with no manufacturer gives "10mg/null".
        holder.guige.setText(item.getSpecifications()+"/"+item.getManufacturer());
        holder.xiaoqi.setText(item.getDateExpiration());
        holder.computername.setText(item.getSupplierName());
        holder.price1.setText(item.getPrice());
        // Medium package, large package and unit, in that order; for example, 10, 100 and box give
        // "10/100/box".
        holder.baozhuangnumber.setText(item.getMediumPackage()+"/"+item.getLargePackage()+"/"+ item.getPackageUnit());
        // The quantity is prefixed with x, so 3 shows as "x3".
        holder.number.setText("x"+item.getCommodityNumber());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the item captured at bind time, so it matches the entry this
                // row last showed.
                onItemClickListner.onInvalClick(item.getCommodityId());
            }
        });
    }

    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {

        LinearLayout topLinearLayout;
        ImageView imageView;
        TextView name;
        TextView guige;
        TextView xiaoqi;
        TextView computername;
        TextView price1;
        TextView price2;
        TextView number;
        TextView baozhuangnumber;
        /**
         * The status badge: a Button used here only for its text and visibility, with no click
         * handler set.
         */
        Button btn_type;
        View bottom;

        public InflateViewHolder(View itemView) {
            super(itemView);
            btn_type = itemView.findViewById(R.id.btn_type);
            topLinearLayout = itemView.findViewById(R.id.inflate_manjian_invalchild_top);
            imageView = itemView.findViewById(R.id.inflate_manjian_invalchild_image);
            name = itemView.findViewById(R.id.inflate_manjian_invalchild_name);
            guige = itemView.findViewById(R.id.inflate_manjian_invalchild_guige);
            xiaoqi = itemView.findViewById(R.id.inflate_manjian_invalchild_xiaoqi);
            computername = itemView.findViewById(R.id.inflate_manjian_invalchild_computername);
            price1 = itemView.findViewById(R.id.inflate_manjian_invalchild_price1);
            price2 = itemView.findViewById(R.id.inflate_manjian_invalchild_price2);
            number = itemView.findViewById(R.id.inflate_manjian_invalchild_number);
            baozhuangnumber = itemView.findViewById(R.id.inflate_manjian_invalchild_baozhuangnumber);
            bottom = itemView.findViewById(R.id.inflate_manjian_invalchild_boottom);

        }
    }

}
