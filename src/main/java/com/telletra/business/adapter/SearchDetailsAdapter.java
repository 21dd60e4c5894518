/*
 * Binds drug search results to a list adapter built on BaseAdapter. Each row shows an image, a
 * name, spec and manufacturer, an expiry range, packaging, the supplier and badges. The price text
 * depends on login state and on the customer's quotation type and audit status, all read from
 * UserManager; special-offer and flash-sale flags can then replace the first price. A row tap
 * reaches the listener given to setOnItemClickListner, throttled by a static timestamp, so that
 * setter must be called before any row can be tapped.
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

public class SearchDetailsAdapter extends BaseAdapter<SearchDetailsBean.RowsBean, SearchDetailsAdapter.InflateViewHolder> {
    /**
     * Receives the tapped row's bean; it stays null until setOnItemClickListner is called.
     */
    private OnHomeQuanItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnHomeQuanItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }


    public SearchDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        // Every row uses this one layout, whatever the viewType.
        return R.layout.inflate_searchdetails;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View inflate, int viewType) {
        return new InflateViewHolder(inflate);
    }

    @Override
    protected void onBindData(final InflateViewHolder holder, final SearchDetailsBean.RowsBean item, final int position) {
        GlideUtils.glideLoader(context, item.getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, holder.imageView, 1, 0);
        // With a brand name, the text is that name, a space and the common name, or just a
        // trailing space when there is no common name; without a brand name it is the common name
        // or an empty string. For example, name "A" with an empty common name gives "A ".
        holder.drugname.setText(TextUtils.isEmpty(item.getDrugName()) ? TextUtils.isEmpty(item.getDrugCommonName()) ? "" : item.getDrugCommonName() : item.getDrugName() + " " + (TextUtils.isEmpty(item.getDrugCommonName()) ? "" : item.getDrugCommonName()));
        // String concatenation turns a null spec or manufacturer into the text null, so a missing
        // manufacturer shows as "10mg/null".
        holder.guige.setText(item.getSpecifications() + "/" + item.getManufacturer());

        String minDateExpiration = item.getMinDateExpiration();
        String maxDateExpiration = item.getMaxDateExpiration();

        // Equal dates are shown once, otherwise as min/max; minDateExpiration must be non-null
        // because equals is called on it.
        if (minDateExpiration.equals(maxDateExpiration)) {
            holder.xiaoqi.setText(item.getMinDateExpiration());
        } else {
            holder.xiaoqi.setText(item.getMinDateExpiration() + "/" + item.getMaxDateExpiration());
        }
        // The customer's quotation type ("1", "2" or "3") picks which min/max price pair fills the
        // two price views. For any other value, or when logged out, those views stay empty, not as
        // the recycled row left them.
        holder.price1.setText("");
        holder.price2.setText("");
        // getUser().getCustomer() is reached only after isLoggedIn() returns true.
        if (UserManager.isLoggedIn()) {
        String quotation = UserManager.getUser().getCustomer().getSpecifyQuotation();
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

        // Equal price texts mean a single price, so the second-price block is hidden. This covers
        // both texts being empty, as when logged out or the quotation type is unknown.
        if (holder.price1.getText().toString().equals(holder.price2.getText().toString())) {
            holder.priceLinear.setVisibility(View.GONE);
            if (UserManager.isLoggedIn()) {
                if (1 == UserManager.getUser().getCustomer().getAuditStatus()) {
                    String price1 = holder.price1.getText().toString();
                    // On a special-offer row spPrice replaces the single price before the currency
                    // sign is added.
                    if (item.getIsSpPrice().equals("1")) {
                        price1 = item.getSpPrice();
                    }
                    holder.price1.setText("￥" + price1);
                } else {
                    holder.price1.setText("无采购权限");
                }
            } else {
                holder.price1.setText("无采购权限");
            }
        } else {
            // For a range, price1 gets the currency sign and possibly spPrice, while price2 keeps
            // its plain text; min 5 and max 8 show as ￥5 and 8.
            holder.priceLinear.setVisibility(View.VISIBLE);
            if (UserManager.isLoggedIn()) {
                if (1 == UserManager.getUser().getCustomer().getAuditStatus()) {
                    String price1 = holder.price1.getText().toString();
                    String price2 = holder.price2.getText().toString();
                    if (item.getIsSpPrice().equals("1")) {
                        price1 = item.getSpPrice();
                    }
                    holder.price1.setText("￥" + price1);
                    holder.price2.setText(price2);
                } else {
                    // An unaudited customer sees the no-permission text with the range block
                    // hidden.
                    holder.price1.setText("无采购权限");
                    holder.priceLinear.setVisibility(View.GONE);
                }
            } else {
                holder.price1.setText("无采购权限");
                holder.priceLinear.setVisibility(View.VISIBLE);
            }
        }
        // Both badges are hidden again on rows without the offer, as a recycled row may show them.
        if (item.getIsSpPrice().equals("1")) {
            holder.spPrice.setVisibility(View.VISIBLE);
        } else {
            holder.spPrice.setVisibility(View.GONE);
        }
        // A flash-sale price overrides the price text price1 got above, but not the no-permission
        // message.
        if (item.getIsKill().equals("1")) {
            holder.kill.setVisibility(View.VISIBLE);
            if (UserManager.isLoggedIn() && 1 == UserManager.getUser().getCustomer().getAuditStatus()) {
                holder.price1.setText("￥" + item.getKillPrice());
            }
        } else {
            holder.kill.setVisibility(View.GONE);
        }

        // Packaging shows as medium/large/unit, for example 10/100/box.
        holder.number.setText(item.getMediumPackage() + "/" + item.getLargePackage() + "/" + item.getPackageUnit());
        holder.computername.setText(item.getSupplierName());

        //监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // A tap within 2000 ms of the last accepted tap is dropped: taps at 0 ms and 1500
                // ms fire once, and a third at 2100 ms fires again.
                if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    onItemClickListner.onQuanClick(item);
                }
            }
        });

        //是否购买过
        if (item.getIsHistoryBuy().equals("0")) {
            holder.img_history.setVisibility(View.GONE);
        } else {
            holder.img_history.setVisibility(View.VISIBLE);
        }
    }

    //自定义点击事件接口
    public interface OnHomeQuanItemClickListner {
        /**
         * Called with the bean of the row that was tapped.
         */
        void onQuanClick(SearchDetailsBean.RowsBean item);

    }

    /**
     * Because the field is static, the throttle window is shared by every row and every instance
     * of this adapter.
     */
    private static long lastClickTime;
    /**
     * Milliseconds between accepted row taps.
     */
    private static final int MIN_CLICK_DELAY_TIME = 2000;


    /**
     * Looks up each row view once, when the holder is created, so onBindData only sets values.
     */
    public class InflateViewHolder extends BaseViewHolder {
        private final ImageView img_history;
        private final ImageView imageView;
        private final TextView guige, number, computername, xiaoqi, price1, price2, drugname, spPrice, kill;
        /**
         * Wraps the second price; it is hidden whenever only one price or the no-permission text
         * is shown.
         */
        private final LinearLayout priceLinear;

        public InflateViewHolder(View itemView) {
            super(itemView);
            img_history=(ImageView)itemView.findViewById(R.id.img_history);
            imageView = (ImageView) itemView.findViewById(R.id.inflate_searchdetials_image);
            drugname = itemView.findViewById(R.id.inflate_searchdetials_name);
            guige = (TextView) itemView.findViewById(R.id.inflate_searchdetials_guige);
            xiaoqi = itemView.findViewById(R.id.inflate_searchdetials_xiaoqi);
            price1 = itemView.findViewById(R.id.inflate_searchdetials_price1);
            price2 = itemView.findViewById(R.id.inflate_searchdetials_price2);
            priceLinear = itemView.findViewById(R.id.inflate_searchdetials_price2_linear);
            number = itemView.findViewById(R.id.inflate_searchdetials_number1);
            computername = itemView.findViewById(R.id.inflate_searchdetials_computername);
            spPrice = itemView.findViewById(R.id.inflate_searchdetials_spPrice);
            kill = itemView.findViewById(R.id.inflate_searchdetials_kill);
        }
    }
}
