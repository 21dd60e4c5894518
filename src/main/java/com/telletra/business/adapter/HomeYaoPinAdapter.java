/*
 * Binds medicine listings to rows that show image, name, specification, manufacturer, supplier, a
 * price and promotion tags, and forwards a tapped listing to a listener. The price text depends on
 * the current user: UserManager decides whether the row shows the price range, a flash-sale or
 * special price, or a no-purchase-permission notice. onBindData writes every tag view on each call
 * and sets empty text when a flag is off, so recycled rows keep nothing from an earlier listing. A
 * listener must be registered through setOnItemClickListner before rows are tapped, because the
 * click handler calls it without a check.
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
import com.telletra.business.bean.HomeBean;
import com.telletra.business.utils.UserManager;
import com.telletra.business.utils.image.GlideUtils;

public class HomeYaoPinAdapter extends BaseAdapter<HomeBean.TemplateBean.SettingDataListBean.DataBean, HomeYaoPinAdapter.InflateViewHolder> {
    private int index = 0;

    public void setOnItemClickListner(OnRecordItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public interface OnRecordItemClickListner {

        void onRecordClick(HomeBean.TemplateBean.SettingDataListBean.DataBean homeBean);
    }

    private OnRecordItemClickListner onItemClickListner;


    public HomeYaoPinAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_home_yaopin;
    }

    @Override
    protected HomeYaoPinAdapter.InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new HomeYaoPinAdapter.InflateViewHolder(itemView);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void onBindData(HomeYaoPinAdapter.InflateViewHolder holder, HomeBean.TemplateBean.SettingDataListBean.DataBean item, int position) {
        GlideUtils.glideLoader(context, item.getDrugImg(),R.mipmap.kunyi, R.mipmap.kunyi, holder.imageView, 1, 0);
        // The name joins the drug name and the common name with a space. When the drug name is
        // empty, only the common name shows, and when both are empty the text is empty. For
        // example, name "A" with common "B" gives "A B", and name "A" with an empty common name
        // gives "A " with a trailing space.
        holder.name.setText(TextUtils.isEmpty(item.getDrugName())? (TextUtils.isEmpty(item.getDrugCommonName())? "" : item.getDrugCommonName() ):item.getDrugName()+" "+(TextUtils.isEmpty(item.getDrugCommonName())? "" : item.getDrugCommonName() ));
        holder.guige.setText(item.getSpecifications());
        holder.yaodian.setText(item.getManufacturer());

        // Purchase permission needs both a login and audit status 1. getUser and getCustomer are
        // reached only after isLoggedIn returns true, so a logged-out state never calls them. Any
        // status other than 1 shows the no-permission text.
        if(UserManager.isLoggedIn()){
            if(1 == UserManager.getUser().getCustomer().getAuditStatus()){
                holder.price1.setText(item.getMinMaxPrice());
            }else{
                holder.price1.setText("无采购权限");
            }
        }else{
            holder.price1.setText("无采购权限");
        }
        holder.computername.setText(item.getSupplierName());

        // These flags are compared as "1".equals would not be; a null flag from the bean throws
        // here, so the bean must always carry them. A tag is cleared when its flag is off, as a
        // recycled row may still show it.
        if (item.getIsGift().equals("1")){
            holder.withGift.setText("满赠");
        } else {
            holder.withGift.setText("");
        }
        if (item.getIsWithCount().equals("1")){
            holder.withCount.setText("全场满减");
        } else {
            holder.withCount.setText("");
        }
        if(item.getIsWithQuto().equals("1")){
            holder.withQuto.setText("全场满折");
        } else {
            holder.withQuto.setText("");
        }

        // For a user with purchase permission the kill price and then the special price overwrite
        // price1, so with both flags set the special price wins; anyone else keeps the
        // no-permission text.
        boolean mayBuy = UserManager.isLoggedIn() && 1 == UserManager.getUser().getCustomer().getAuditStatus();
        if (item.getIsKill().equals("1")){
            holder.killPrice.setText("秒杀");
            if (mayBuy) {
                // The yuan sign is prepended here, while the min-max price above is shown exactly
                // as the bean returns it.
                holder.price1.setText("¥"+item.getKillPrice());
            }
        } else {
            holder.killPrice.setText("");
        }
        if (item.getIsSpPrice().equals("1")){
            holder.spPrice.setText("特价");
            if (mayBuy) {
                holder.price1.setText("¥"+item.getSpPrice());
            }
        } else {
            holder.spPrice.setText("");
        }
        // Rebound on each bind, so the listener receives the listing currently shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onRecordClick(item);
            }
        });
    }

    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {
        ImageView imageView;
        TextView name;
        TextView guige;
        TextView yaodian;
        TextView price1;
        TextView computername;
        TextView withCount;
        TextView withQuto;
        TextView withGift;
        TextView killPrice;
        TextView spPrice;

        public InflateViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.inflate_home_yaopin_image);
            name = itemView.findViewById(R.id.inflate_home_yaopin_name);
            guige = itemView.findViewById(R.id.inflate_home_yaopin_guige);
            yaodian = itemView.findViewById(R.id.inflate_home_yaopin_yaodian);
            price1 = itemView.findViewById(R.id.inflate_home_yaopin_price1);
            computername = itemView.findViewById(R.id.inflate_home_yaopin_computername);
            withCount = itemView.findViewById(R.id.inflate_home_yaopin_with_count);
            withQuto = itemView.findViewById(R.id.inflate_home_yaopin_with_quto);
            withGift = itemView.findViewById(R.id.inflate_home_yaopin_with_gift);
            killPrice = itemView.findViewById(R.id.inflate_home_yaopin_killPrice);
            spPrice = itemView.findViewById(R.id.inflate_home_yaopin_spPrice);
        }
    }

}
