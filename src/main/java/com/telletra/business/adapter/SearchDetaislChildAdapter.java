/*
 * Binds the spec or batch rows of an add-to-cart dialog. Each row shows price, expiry, stock,
 * packaging, a split-sale flag, the quantity held and a badge driven by maxNum. The price text and
 * whether the add and delete buttons respond depend on login, quotation type, audit status and
 * commodityStatus. Only commodityStatus "0" for an audited customer wires the add and delete
 * buttons to the listener. Row taps are throttled through a static timestamp.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.SearchDetailsChildBean;
import com.telletra.business.utils.UserManager;

public class SearchDetaislChildAdapter extends BaseAdapter<SearchDetailsChildBean.DataBean.RowsBean, SearchDetaislChildAdapter.InflateViewHolder> {

    public int index = -1;//第几个item
    private OnSearchDetailsItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnSearchDetailsItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public SearchDetaislChildAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.infalte_addgouwuche_dialog;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View inflate, int viewType) {
        return new InflateViewHolder(inflate);
    }

    public void setItem(int index) {
        this.index = index;
    }

    @Override
    protected void onBindData(InflateViewHolder holder, final SearchDetailsChildBean.DataBean.RowsBean item, final int position) {
        // When logged out no price text is set here; only the button listeners are cleared.
        if (UserManager.isLoggedIn()) {//已登
            String quotation = UserManager.getUser().getCustomer().getSpecifyQuotation();
            // The quotation type picks one price field: "1" unit, "2" chain and "3" commercial.
            // Any other value sets no price.
            if ("1".equals(quotation)) {
                holder.price.setText(item.getUnitPrice());
            } else if ("2".equals(quotation)) {
                holder.price.setText(item.getChainPrice());
            } else if ("3".equals(quotation)) {
                holder.price.setText(item.getCommercialPrice());
            }
            if (UserManager.isLoggedIn()) {
                if (1 == UserManager.getUser().getCustomer().getAuditStatus()) {
                    String commodityStatus = item.getCommodityStatus();
                    // Statuses "0" and "2" both show the price with a currency sign, but only "0"
                    // makes add and delete call the listener. Statuses "1" and "3" show the
                    // no-permission text with the buttons inert.
                    if ("0".equals(commodityStatus)) {
                        // The sign is prefixed to the text chosen above, so a unitPrice of 12.5
                        // becomes ￥12.5.
                        holder.price.setText("￥" + holder.price.getText().toString());

                        holder.add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClickListner.onSearchGuigeAddItemClick(item);
                            }
                        });
                        // The delete listener is attached only when the row already holds a
                        // quantity, matching the rule further down that shows the delete button
                        // only then.
                        if (item.getNumber() > 0) {
                            holder.delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClickListner.onSearchGuigeDeleteItemClick(item);
                                }
                            });
                        }
                    } else if ("1".equals(commodityStatus)) {
                        holder.price.setText("无采购权限");

                        holder.add.setOnClickListener(null);
                        if (item.getNumber() > 0) {
                            holder.delete.setOnClickListener(null);
                        }
                    } else if ("2".equals(commodityStatus)) {
                        holder.price.setText("￥" + holder.price.getText().toString());

                        holder.add.setOnClickListener(null);
                        if (item.getNumber() > 0) {
                            holder.delete.setOnClickListener(null);
                        }
                    } else if ("3".equals(commodityStatus)) {
                        holder.price.setText("无采购权限");

                        holder.add.setOnClickListener(null);
                        if (item.getNumber() > 0) {
                            holder.delete.setOnClickListener(null);
                        }
                    }
                } else {
                    holder.price.setText("无采购权限");

                    holder.add.setOnClickListener(null);
                    if (item.getNumber() > 0) {
                        holder.delete.setOnClickListener(null);
                    }
                }
            } else {
                holder.price.setText("无采购权限");

                holder.add.setOnClickListener(null);
                if (item.getNumber() > 0) {
                    holder.delete.setOnClickListener(null);
                }
            }
        } else {//未登录
            holder.add.setOnClickListener(null);
            if (item.getNumber() > 0) {
                holder.delete.setOnClickListener(null);
            }
        }
        holder.xiaoqi.setText(item.getDateExpiration());
        // The empty-string prefix turns the stock value into text before it is shown.
        holder.kucun.setText("" + item.getRepertory());
        holder.baozhuangnumber.setText(item.getMediumPackage() + "/" + item.getLargePackage() + "/" + item.getPackageUnit());
        String isRetail = item.getIsRetail();
        // Only "1" counts as split-sale; null or any other value gets the non-split text.
        if ("1".equals(isRetail)) {//可拆零
            holder.chailing.setText("可拆零");
        } else {//不可拆零
            holder.chailing.setText("不可拆零");
        }

        // The empty-string prefix makes the quantity text; a bare int passed to setText would be
        // taken as a string resource id.
        holder.number.setText("" + item.getNumber());

        //控制是否显示
        if (item.getNumber() > 0) {
            holder.number.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.number.setVisibility(View.GONE);
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        }
        // The pm badge is shown only for a positive maxNum; both branches set it, so a recycled
        // row is reset.
        if(item.getMaxNum()>0){
            holder.pm.setVisibility(View.VISIBLE);
        }else{
            holder.pm.setVisibility(View.GONE);
        }

        //整个条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // Same 2000 ms throttle as the search list, but this class declares its own static
                // timestamp, so the two lists don't block each other.
                if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    onItemClickListner.onSearchItemClick(item);
                }
            }
        });
    }

    //自定义点击事件接口
    public interface OnSearchDetailsItemClickListner {
        /**
         * Fired by a throttled tap anywhere on the row, whatever its status.
         */
        void onSearchItemClick(SearchDetailsChildBean.DataBean.RowsBean item);

        /**
         * Fired by the add button, which is wired only for status "0" rows of an audited customer.
         */
        void onSearchGuigeAddItemClick(SearchDetailsChildBean.DataBean.RowsBean item);

        /**
         * Fired by the delete button, which is wired only for status "0" rows whose quantity is
         * above zero.
         */
        void onSearchGuigeDeleteItemClick(SearchDetailsChildBean.DataBean.RowsBean item);

    }

    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 2000;

    /**
     * Caches the row's views once, so binding only sets text, visibility and listeners.
     */
    public class InflateViewHolder extends BaseViewHolder {
        TextView price, xiaoqi, kucun, baozhuangnumber, chailing, pm, number;
        View view1, view2;
        ImageView delete, add;

        public InflateViewHolder(View itemView) {
            super(itemView);
            price = (TextView) itemView.findViewById(R.id.inflate_addgouwuche_dialog_price);
            xiaoqi = (TextView) itemView.findViewById(R.id.inflate_addgouwuche_dialog_xiaoqi);
            kucun = (TextView) itemView.findViewById(R.id.inflate_addgouwuche_dialog_kucun);
            baozhuangnumber = (TextView) itemView.findViewById(R.id.inflate_addgouwuche_dialog_baozhuangnumber);
            chailing = (TextView) itemView.findViewById(R.id.inflate_addgouwuche_dialog_chailing);
            pm = (TextView) itemView.findViewById(R.id.inflate_addgouwuche_dialog_pm);
            view1 = itemView.findViewById(R.id.inflate_addgouwuche_dialog_view1);
            view2 = itemView.findViewById(R.id.inflate_addgouwuche_dialog_view2);
            delete = (ImageView) itemView.findViewById(R.id.inflate_addgouwuche_dialog_delete);
            add = (ImageView) itemView.findViewById(R.id.inflate_addgouwuche_dialog_add);
            number = (TextView) itemView.findViewById(R.id.inflate_addgouwuche_dialog_number);
        }
    }
}
