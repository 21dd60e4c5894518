/*
 * Binds shopping-cart rows from inflate_manjian_child. Each ShoppingTrolleyListBean fills a
 * recycled InflateViewHolder with its image, name, spec/manufacturer text, package sizes, price,
 * quantity and a two-decimal subtotal. Every tap, long press, check toggle, delete, add, or Done
 * on the quantity field is passed on, with the bound item and position, to OnShoppingClickListner
 * or onTextChangeListener. The adapter does not change the data itself; the listeners must update
 * the beans and refresh the list. Both listeners are called without a null check, so they must be
 * set before any row can be touched.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.ShoppingBean;
import com.telletra.business.utils.image.GlideUtils;

import java.text.DecimalFormat;

public class ShoppingCarAdapter extends BaseAdapter<ShoppingBean.DataBean.ShoppingTrolleyListBean, ShoppingCarAdapter.InflateViewHolder> {

    /**
     * Receives every kind of row interaction. It is dereferenced directly in each handler, so it
     * must be non-null once rows are on screen.
     */
    private OnShoppingClickListner onItemClickListner;
    /**
     * Receives the quantity typed into number, and only when the keyboard's Done action fires.
     */
    private onTextChangeListener onTextChangeListener;
    private boolean isUpdate=false;

    public void setOnItemClickListner(OnShoppingClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * Each callback gets the bean and the adapter position captured at bind time. A caller that
     * indexes its own list by position relies on that list not changing between bind and click.
     */
    public interface OnShoppingClickListner {
        void onShoppingClickItemClick(ShoppingBean.DataBean.ShoppingTrolleyListBean item, int position);

        void onShoppingCheckItemClick(ShoppingBean.DataBean.ShoppingTrolleyListBean item, int position);

        void onShoppingLongItemClick(ShoppingBean.DataBean.ShoppingTrolleyListBean item, int position);

        void onShoppingDeleteItemClick(ShoppingBean.DataBean.ShoppingTrolleyListBean item, int position);

        void onShoppingAddItemClick(ShoppingBean.DataBean.ShoppingTrolleyListBean item, int position);
    }

    public void setOnTextChangeListener(onTextChangeListener onTextChangeListener){
        this.onTextChangeListener=onTextChangeListener;
    }

    /**
     * number is the raw EditText text, not parsed, so it may be empty or non-numeric; the receiver
     * has to validate it.
     */
    public interface onTextChangeListener{
        void onTextChanged(ShoppingBean.DataBean.ShoppingTrolleyListBean item,int position,String number);
    }

    public ShoppingCarAdapter(Context context) {
        super(context);
    }

    public void setUpdate(boolean update) {
        isUpdate=update;
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_manjian_child;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(final InflateViewHolder holder, final ShoppingBean.DataBean.ShoppingTrolleyListBean item, final int position) {
        // Holders are recycled, so both branches are needed. Without the else, a holder that once
        // showed row 0 would keep the top background on another row.
        if (position==0) {
            holder.topLinearLayout.setBackgroundResource(R.drawable.gouwuche_top);
        } else {
            holder.topLinearLayout.setBackgroundResource(R.drawable.gouwuche_white);
        }

        // Listeners are attached again on every bind so the captured item and position always
        // belong to the row this holder currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onShoppingClickItemClick(item,position);
            }
        });

        GlideUtils.glideLoader(context, item.getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, holder.imageView, 1, 0);
        // If drugName is empty, the common name or "" is shown. Otherwise drugName, a space, then
        // the common name or "". So drugName "A" with common name "B" gives "A B", and with an
        // empty common name gives "A " with a trailing space.
        holder.name.setText(TextUtils.isEmpty(item.getDrugName())?(TextUtils.isEmpty(item.getDrugCommonName())?"":item.getDrugCommonName()):item.getDrugName() + " " + (TextUtils.isEmpty(item.getDrugCommonName()) ? "" : item.getDrugCommonName()));
        holder.guige.setText(item.getSpecifications() + "/" + item.getManufacturer());
        holder.xiaoqi.setText(item.getDateExpiration());
        holder.computername.setText(item.getSupplierName());
        // The pattern forces two decimals, so price "12.5" and quantity 3 give 小计:￥37.50.
        // Float.valueOf throws NumberFormatException if the price text is not numeric.
        DecimalFormat df = new DecimalFormat("######0.00");
        holder.heji.setText("小计:￥" + df.format(Float.valueOf(item.getPrice())*Float.valueOf(item.getCommodityNumber())));
        // spPrice appears only when minNum is positive; GONE also frees its layout space.
        if(item.getMinNum()>0){
            holder.spPrice.setVisibility(View.VISIBLE);
        }else{
            holder.spPrice.setVisibility(View.GONE);
        }
        holder.price1.setText(item.getPrice());
        holder.baozhuangnumber.setText(item.getMediumPackage() + "/" + item.getLargePackage() + "/" + item.getPackageUnit());
        // Concatenating with "" makes the argument a String, so setText shows the value as text.
        holder.number.setText("" + item.getCommodityNumber());
        // The icon is set from isCheck on every bind so a recycled holder never keeps the previous
        // row's state.
        if (item.isCheck()) {
            holder.check.setBackgroundResource(R.mipmap.check);
        } else {
            holder.check.setBackgroundResource(R.mipmap.uncheck);
        }

        holder.checkRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onShoppingCheckItemClick(item, position);
            }
        });
        holder.number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
                // Only IME_ACTION_DONE reports the text; edits finished any other way report
                // nothing. Returning false lets the EditText still run its own default handling
                // for the action.
                if (actionid == EditorInfo.IME_ACTION_DONE) {
                    onTextChangeListener.onTextChanged(item,position,holder.number.getText().toString());
                }
                return false;
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onShoppingDeleteItemClick(item, position);
            }
        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onShoppingAddItemClick(item, position);
            }
        });
        // Returning true consumes the long press so the plain click listener is not also
        // triggered.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickListner.onShoppingLongItemClick(item, position);
                return true;
            }
        });
    }

    /**
     * Looks up each view once per inflated row so binding only sets values. The ids must exist in
     * inflate_manjian_child.
     */
    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {
        LinearLayout topLinearLayout;
        RelativeLayout checkRela;
        ImageView check;
        ImageView imageView;
        TextView name, guige, xiaoqi, computername, heji, price1, price2;
        ImageView delete, add;
        EditText number;
        TextView baozhuangnumber;
        View bottom;
        TextView spPrice;

        public InflateViewHolder(View itemView) {
            super(itemView);
            topLinearLayout = (LinearLayout) itemView.findViewById(R.id.inflate_manjian_child_top);
            checkRela = (RelativeLayout) itemView.findViewById(R.id.inflate_manjian_child_check_rela);
            check = (ImageView) itemView.findViewById(R.id.inflate_manjian_child_check);
            imageView = (ImageView) itemView.findViewById(R.id.inflate_manjian_child_image);
            name = (TextView) itemView.findViewById(R.id.inflate_manjian_child_name);
            guige = (TextView) itemView.findViewById(R.id.inflate_manjian_child_guige);
            xiaoqi = (TextView) itemView.findViewById(R.id.inflate_manjian_child_xiaoqi);
            computername = (TextView) itemView.findViewById(R.id.inflate_manjian_child_computername);
            heji = (TextView) itemView.findViewById(R.id.inflate_manjian_child_heji);
            price1 = (TextView) itemView.findViewById(R.id.inflate_manjian_child_price1);
            price2 = (TextView) itemView.findViewById(R.id.inflate_manjian_child_price2);
            delete = (ImageView) itemView.findViewById(R.id.inflate_manjian_child_delete);
            add = (ImageView) itemView.findViewById(R.id.inflate_manjian_child_add);
            number = (EditText) itemView.findViewById(R.id.inflate_manjian_child_number);
            baozhuangnumber = (TextView) itemView.findViewById(R.id.inflate_manjian_child_baozhuangnumber);
            bottom = itemView.findViewById(R.id.inflate_manjian_child_boottom);
            spPrice = (TextView) itemView.findViewById(R.id.inflate_manjian_child_spPrice);
        }
    }
}
