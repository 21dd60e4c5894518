/*
 * Binds SearchDetailsBean.RowsBean search results to item_goods_main rows: image, name,
 * specification and manufacturer, expiry range, a price or price range, package sizes, supplier
 * name and a history-purchase badge. The price shown depends on UserManager login state, the
 * customer's quotation tier and audit status, all read again on every bind. Taps go to the
 * registered listener and are throttled by a static timestamp that every instance shares, so taps
 * less than 2000 ms apart count once.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.SearchDetailsBean;
import com.telletra.business.utils.UserManager;
import com.telletra.business.utils.image.GlideUtils;

public class GoodsMainAdapter extends BaseAdapter<SearchDetailsBean.RowsBean, GoodsMainAdapter.InflateViewHolder> {


    private OnHomeQuanItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnHomeQuanItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public GoodsMainAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.item_goods_main;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, final SearchDetailsBean.RowsBean item, int position) {

        GlideUtils.glideLoader(context, item.getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, holder.imageView, 1,0);
        // Joins brand name and common name. Both "A" and "B" give "A B", an empty brand name gives
        // "B", and an empty common name gives "A " with a trailing space.
        holder.drugname.setText((TextUtils.isEmpty(item.getDrugName())? "":item.getDrugName()+" ")+(TextUtils.isEmpty(item.getDrugCommonName())? "":item.getDrugCommonName()));
        holder.guige.setText(item.getSpecifications() + "/" + item.getManufacturer());
        String minDateExpiration = item.getMinDateExpiration();
        String maxDateExpiration = item.getMaxDateExpiration();
        // Equal dates show once; otherwise the text is "min/max", e.g. X and Y give "X/Y". The min
        // date must not be null, because equals is called on it.
        if (minDateExpiration.equals(maxDateExpiration)) {
            holder.xiaoqi.setText(item.getMinDateExpiration());
        } else {
            holder.xiaoqi.setText(item.getMinDateExpiration() + "/" + item.getMaxDateExpiration());
        }

        // Tier "1" selects unit prices, "2" chain prices and "3" commercial prices. For any other
        // value, or when logged out, the price views stay empty, not as the recycled row left them.
        holder.price1.setText("");
        holder.price2.setText("");
        if (UserManager.isLoggedIn()) {
            String quotation =  UserManager.getUser().getCustomer().getSpecifyQuotation();
            if ("1".equals(quotation)) {
                holder.price1.setText(item.getMinUnitPrice());
                holder.price2.setText(item.getMaxUnitPrice());
            } else if ("2".equals(quotation)) {
                holder.price1.setText(item.getMinChainPrice());
                holder.price2.setText(item.getMaxChainPrice());
            } else if ("3".equals(quotation)) {
                holder.price1.setText(item.getMinCommercialPrice());
                holder.price2.setText(item.getMaxCommercialPrice());
            }
        }

        // The prices are read back from the views, so the comparison below works on whatever was
        // set above.
        String price1 = holder.price1.getText().toString();
        String price2 = holder.price2.getText().toString();

        // Two empty prices also count as equal, so a logged-out row lands here and shows the fixed
        // notice text with the range hidden. Logged in with audit status 1 and tier "1", min
        // "12.5" and max "12.5" show "￥12.5" alone.
        if (price1.equals(price2)) {
            holder.priceLinear.setVisibility(View.GONE);
            if(UserManager.isLoggedIn()) {
                if (1 == UserManager.getUser().getCustomer().getAuditStatus()) {
                    holder.price1.setText("￥" + price1);
                } else {
                    holder.price1.setText("无采购权限");
                }
            }else{
                holder.price1.setText("无采购权限");
            }
        } else {
            // With differing prices and audit status 1, min "10" and max "15" show "￥10" in price1
            // and "15" in the visible range view.
            holder.priceLinear.setVisibility(View.VISIBLE);
            if(UserManager.isLoggedIn()) {
                if (1 == UserManager.getUser().getCustomer().getAuditStatus()) {
                    holder.price1.setText("￥" + price1);
                    holder.price2.setText(price2);
                }else{
                    holder.price1.setText("无采购权限");
                    holder.priceLinear.setVisibility(View.GONE);
                }
            }else{
                holder.price1.setText("无采购权限");
                holder.priceLinear.setVisibility(View.VISIBLE);
            }
        }

        // Package line is "medium/large/unit", e.g. 10, 100 and "box" give "10/100/box".
        holder.number.setText(item.getMediumPackage() + "/" + item.getLargePackage() + "/" + item.getPackageUnit());

        holder.computername.setText(item.getSupplierName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Example: a tap at 10000 ms is accepted and stored, a tap at 11500 ms is ignored
                // because 1500 < 2000, and a tap at 12000 ms is accepted. The timestamp is static,
                // so a tap on one row also blocks taps on every other row and on every other
                // GoodsMainAdapter.
                if (currentTimeMillis - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTimeMillis;
                    onItemClickListner.onQuanClick(item);
                }
            }
        });
        // Only the exact value "0" hides the badge; any other value shows it. The value must not
        // be null, because equals is called on it.
        if (item.getIsHistoryBuy().equals("0")) {
            holder.img_history.setVisibility(View.GONE);
        } else {
            holder.img_history.setVisibility(View.VISIBLE);
        }
    }

    private static final int MIN_CLICK_DELAY_TIME = 2000;//点击的间隔时间
    /**
     * Static, so it outlives any single adapter and is shared across all instances for the life of
     * the process.
     */
    private static long lastClickTime;//上一次点击的时间

    /**
     * Caches every view the binding writes to, so onBindData never searches the row layout again.
     */
    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {

        private final TextView price1;
        private final TextView price2;
        private final TextView xiaoqi;
        private final ImageView imageView;
        private final TextView drugname, guige;
        private final LinearLayout priceLinear;
        private final TextView computername;
        private final TextView number;
        private final ImageView img_history;

        public InflateViewHolder(View itemView) {
            super(itemView);

            img_history =  itemView.findViewById(R.id.img_history);
            imageView = itemView.findViewById(R.id.inflate_searchdetials_image);
            drugname = itemView.findViewById(R.id.inflate_searchdetials_name);
            guige = itemView.findViewById(R.id.inflate_searchdetials_guige);
            xiaoqi = itemView.findViewById(R.id.inflate_searchdetials_xiaoqi);
            price1 = itemView.findViewById(R.id.inflate_searchdetials_price1);
            price2 = itemView.findViewById(R.id.inflate_searchdetials_price2);
            priceLinear = itemView.findViewById(R.id.inflate_searchdetials_price2_linear);
            number = itemView.findViewById(R.id.inflate_searchdetials_number1);
            computername = itemView.findViewById(R.id.inflate_searchdetials_computername);
        }
    }

    public interface OnHomeQuanItemClickListner {
        void onQuanClick(SearchDetailsBean.RowsBean rowsBean);
    }

}
