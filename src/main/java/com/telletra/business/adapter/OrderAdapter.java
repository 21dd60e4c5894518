/*
 * Binds order-list rows into the inflate_order layout. onBindData first picks up to two thumbnails
 * from a comma-separated image string. It then sets the status text, tip line and bottom buttons
 * from the return flag and the numeric order status, and wires every click to an
 * OnOrderListItemClickListner. Rows awaiting payment with a positive remaining time start a
 * CountDownTimer that is kept both on the view holder and in countDownMap, so a rebind can cancel
 * the holder's old timer and cancelAllTimers can stop every registered one. The pay button's click
 * handler chooses a listener method by reading back the label text set during binding, so the
 * label strings and the click branches must stay in step.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.OrderListBean;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.telletra.business.utils.TimeUtils;
import com.telletra.business.utils.image.GlideUtils;

/**
 * Items are OrderListBean rows; each bind fully rewrites the visible state of the recycled holder,
 * which is why nearly every branch sets visibility, text and color of each view it touches.
 */
public class OrderAdapter extends BaseAdapter<OrderListBean.DataBean.RowsBean, OrderAdapter.InflateViewHolder> {

    /**
     * Every click handler and the countdown's onFinish call this listener directly, so
     * setOnItemClickListner has to be called before rows can be clicked or a countdown can run
     * out.
     */
    private OnOrderListItemClickListner onItemClickListner;
    /**
     * Running payment countdowns keyed by the hash code of the tips TextView they write to; a
     * holder keeps its tips view across rebinds, so a new timer for the same holder replaces its
     * old entry in the map rather than adding a second one.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public void setOnItemClickListner(OnOrderListItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public OrderAdapter(Context context) {
        super(context);
    }

    /**
     * Stops every timer still registered, for when the list is no longer shown; the entries stay
     * in the map afterwards.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // The size is read once before the loop; nothing inside adds or removes entries, so
        // keyAt(i) stays in range for every i.
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }

        }
    }

    @Override
    protected int itemViewId(int viewType) {

        // Every row uses this one layout whatever the viewType.
        return R.layout.inflate_order;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {

        // The holder looks up all child views once, so binding never searches the view tree.
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(final InflateViewHolder holder, final OrderListBean.DataBean.RowsBean item, int position) {

        holder.time.setText(item.getOrderTime());

        // Only the first two addresses are loaded; point is shown only for three or more, e.g.
        // "a,b,c" shows both frames plus point, "a,b" shows both frames without it, "a" shows only
        // the first frame.
        String orderImages = item.getOrderImages();

        if (!TextUtils.isEmpty(orderImages)) {
            String[] split = orderImages.split(",");
            // String.split drops trailing empty pieces, so a string made only of commas such as
            // ",," splits to length 0 and falls through to the placeholder branch below.
            if (split.length > 0) {
                if (split.length == 1) {
                    holder.point.setVisibility(View.GONE);
                    holder.rela1.setVisibility(View.VISIBLE);
                    holder.rela2.setVisibility(View.GONE);
                    GlideUtils.glideLoader(context, split[0], R.mipmap.kunyi, R.mipmap.kunyi, holder.image1, 1, 0);
                } else {
                    holder.rela1.setVisibility(View.VISIBLE);
                    holder.rela2.setVisibility(View.VISIBLE);
                    if (split.length == 2) {
                        holder.point.setVisibility(View.GONE);
                    } else {
                        holder.point.setVisibility(View.VISIBLE);
                    }
                    GlideUtils.glideLoader(context, split[0], R.mipmap.kunyi, R.mipmap.kunyi, holder.image1, 1, 0);
                    GlideUtils.glideLoader(context, split[1], R.mipmap.kunyi, R.mipmap.kunyi, holder.image2, 1, 0);
                }
            } else {
                // Even with no usable image the first frame is shown and the second frame and
                // point are hidden, so a recycled holder never keeps thumbnails from the order it
                // showed before.
                holder.point.setVisibility(View.GONE);
                holder.rela1.setVisibility(View.VISIBLE);
                holder.rela2.setVisibility(View.GONE);
                GlideUtils.glideLoader(context, "", R.mipmap.kunyi, R.mipmap.kunyi, holder.image1, 1, 0);
            }
        } else {
            holder.point.setVisibility(View.GONE);
            holder.rela1.setVisibility(View.VISIBLE);
            holder.rela2.setVisibility(View.GONE);
            GlideUtils.glideLoader(context, "", R.mipmap.kunyi, R.mipmap.kunyi, holder.image1, 1, 0);
        }
        // The pay price is appended as it comes from the item, after the yuan sign, with no
        // formatting.
        holder.price.setText("￥" + item.getPayPrice());
        // Example: 3 kinds and 10 pieces give "3种商品，共10件".
        holder.number.setText(item.getCommodityKindNumber() + "种商品，共" + item.getCommodityNumber() + "件");

        // isAllBack "2" overrides the order status below; "1" only adds a partial-return tip
        // inside some status branches.
        String isAllBack = item.getIsAllBack();
        // Cancel the timer from the row this holder showed before, or it would keep writing into
        // the tips view of this row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        // A whole-order return shows only the buy-again button, with no tip, shenhe or wuliu,
        // whatever orderStatus is.
        if ("2".equals(isAllBack)) {
            holder.buttomLinear.setVisibility(View.VISIBLE);
            holder.status.setText("整单退货");
            holder.status.setTextColor(Color.parseColor("#FFFF4647"));
            holder.shenhe.setVisibility(View.GONE);
            holder.tips.setVisibility(View.GONE);
            holder.wuliu.setVisibility(View.GONE);
            holder.pay.setVisibility(View.VISIBLE);
            holder.pay.setBackgroundResource(R.drawable.zaicigoumai);
            holder.pay.setText("再次购买");
            holder.pay.setTextColor(Color.parseColor("#FF424242"));
        } else {
            // Statuses 1 to 12 each have a branch; a value outside that range sets nothing here,
            // so the row keeps what the holder last showed.
            int orderStatus = item.getOrderStatus();
            if (1 == orderStatus) {
                //验证中
                holder.status.setTextColor(Color.parseColor("#FF2F9FFE"));
                holder.status.setText("验证中");
                // Status 1 is the only branch that hides the bottom area; every other branch makes
                // it visible again, which matters for recycled holders.
                holder.buttomLinear.setVisibility(View.GONE);

            } else if (2 == orderStatus) {
                //待付款
                holder.buttomLinear.setVisibility(View.VISIBLE);
                holder.status.setTextColor(Color.parseColor("#FF2F9FFE"));
                holder.status.setText("待付款");
                holder.tips.setVisibility(View.VISIBLE);
                holder.tips.setTextColor(Color.parseColor("#ff333333"));
                holder.wuliu.setVisibility(View.GONE);
                holder.pay.setBackgroundResource(R.drawable.zhifu);
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setTextColor(Color.parseColor("#ffffffff"));
                //待付款的订单有个倒计时时间
                int payEndTime = item.getPayEndTime();
                if (payEndTime > 0) {

                    // Storing the timer on the holder lets the next bind of this holder cancel it
                    // before a new one starts.
                    holder.countDownTimer = new CountDownTimer(payEndTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The holder is captured, so once the holder is rebound it is the
                            // cancel at the top of the next bind that stops this timer writing
                            // into the new row.
                            holder.tips.setText(new TimeUtils().updateTime(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {

                            // When time runs out the listener is told first, with the item bound
                            // when the timer started, and only then is the tip set to zero.
                            onItemClickListner.onOrderListAginClick(item);
                            holder.tips.setText("00:00:00");

                        }
                    }.start();

                    // Registered as well so that cancelAllTimers can reach it; a later timer for
                    // this holder overwrites this entry.
                    countDownMap.put(holder.tips.hashCode(), holder.countDownTimer);

                } else {
                    holder.tips.setText("00:00:00");
                }

                // payType 1 means direct payment; any other value takes the voucher path, where an
                // empty ottId labels the button for upload and a non-empty one for update, and
                // ottStatus then decides the shenhe button.
                int payType = item.getPayType();
                if (1 == payType) {
                    holder.shenhe.setVisibility(View.GONE);
                    holder.wuliu.setVisibility(View.GONE);
                    holder.pay.setText("去支付");
                } else {
                    holder.wuliu.setVisibility(View.GONE);
                    String ottId = item.getOttId();
                    if (TextUtils.isEmpty(ottId)) {
                        holder.pay.setText("上传电汇凭证");
                        holder.shenhe.setVisibility(View.GONE);
                    } else {
                        holder.pay.setText("更新电汇凭证");
                        String ottStatus = item.getOttStatus();//状态（0待审核 1通过 2不通过 ）
                        // "1" hides shenhe; "0" and "2" show it with their own text, color,
                        // background and dialog; any other value makes it visible but leaves the
                        // text, background and click listener from an earlier bind.
                        if ("1".equals(ottStatus)) {
                            holder.shenhe.setVisibility(View.GONE);
                        } else {
                            holder.shenhe.setVisibility(View.VISIBLE);
                            if ("0".equals(ottStatus)) {

                                holder.shenhe.setText("审核中");
                                holder.shenhe.setTextColor(Color.parseColor("#FFE6A23C"));
                                holder.shenhe.setBackgroundResource(R.drawable.shenhezhong);
                                holder.shenhe.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Both choice callbacks are empty, so the dialog only
                                        // informs; the phone text is read through SPUtils each
                                        // time the button is tapped.
                                        DialogUtils.showChoiceDialog(context, "电汇订单需要等待管理员进行审核，请耐心等待，联系电话：" + SPUtils.getString(context, "phone", "kefuphone", null), new DialogUtils.OnChoice() {
                                            @Override
                                            public void onChoice() {

                                            }

                                            @Override
                                            public void onCansel() {

                                            }
                                        });
                                    }
                                });


                            } else if ("2".equals(ottStatus)) {
                                holder.shenhe.setText("已驳回");
                                holder.shenhe.setTextColor(Color.parseColor("#FFFF4647"));
                                holder.shenhe.setBackgroundResource(R.drawable.yibohui);
                                holder.shenhe.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // A rejected voucher without a reason shows an empty one.
                                        String failMsg = TextUtils.isEmpty(item.getFailMsg()) ? "" : item.getFailMsg();
                                        //去掉字符串 <br/>
                                        failMsg = failMsg.replace(" <br/>", "");
                                        //去掉空格
                                        failMsg = failMsg.replace(" ", "");

                                        // The cleanup above removes the " <br/>" sequence first
                                        // and then every remaining space, e.g. "图片模糊 <br/>请重传"
                                        // becomes "图片模糊请重传".
                                        DialogUtils.showChoiceDialog(context, "驳回原因：" + failMsg, new DialogUtils.OnChoice() {
                                            @Override
                                            public void onChoice() {

                                            }

                                            @Override
                                            public void onCansel() {

                                            }
                                        });
                                    }
                                });

                            }
                        }
                    }

                }

            } else if (3 == orderStatus) {
                //已付款
                holder.buttomLinear.setVisibility(View.VISIBLE);
                holder.status.setTextColor(Color.parseColor("#FF2F9FFE"));
                holder.status.setText("已付款");
                holder.shenhe.setVisibility(View.GONE);
                holder.wuliu.setVisibility(View.GONE);
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setBackgroundResource(R.drawable.zaicigoumai);
                holder.pay.setText("再次购买");
                holder.pay.setTextColor(Color.parseColor("#FF424242"));
                // Partial return ("1") shows a red tip; otherwise the tip line is hidden so no
                // countdown text from an earlier bind remains.
                if ("1".equals(isAllBack)) {
                    holder.tips.setVisibility(View.VISIBLE);
                    holder.tips.setTextColor(Color.parseColor("#FFFF4647"));
                    holder.tips.setText("部分退货");
                } else {
                    holder.tips.setVisibility(View.GONE);
                }
            } else if (4 == orderStatus || 5 == orderStatus || 6 == orderStatus) {
                //开单中  拣货中  待配送
                holder.buttomLinear.setVisibility(View.VISIBLE);
                holder.status.setTextColor(Color.parseColor("#FF2F9FFE"));
                holder.shenhe.setVisibility(View.GONE);
                holder.wuliu.setVisibility(View.GONE);
                if ("1".equals(isAllBack)) {
                    holder.tips.setVisibility(View.VISIBLE);
                    holder.tips.setTextColor(Color.parseColor("#FFFF4647"));
                    holder.tips.setText("部分退货");
                } else {
                    holder.tips.setVisibility(View.GONE);
                }
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setBackgroundResource(R.drawable.zaicigoumai);
                holder.pay.setText("再次购买");
                holder.pay.setTextColor(Color.parseColor("#FF424242"));

                // The common setup above is shared by statuses 4, 5 and 6; only the status word
                // differs.
                if (4 == orderStatus) {
                    holder.status.setText("开单中");
                } else if (5 == orderStatus) {
                    holder.status.setText("拣货中");
                } else if (6 == orderStatus) {
                    holder.status.setText("待配送");
                }

            } else if (7 == orderStatus || 8 == orderStatus) {
                //已出库  配送完成
                holder.buttomLinear.setVisibility(View.VISIBLE);
                holder.status.setTextColor(Color.parseColor("#FF2F9FFE"));
                if (7 == orderStatus) {
                    holder.status.setText("已出库");
                } else {
                    holder.status.setText("配送完成");
                }
                holder.shenhe.setVisibility(View.GONE);
                // Statuses 7 and 8 are the only branch that shows wuliu.
                holder.wuliu.setVisibility(View.VISIBLE);
                holder.tips.setVisibility(View.VISIBLE);
                // A partial-return tip takes precedence over the delivery tip; deliveryStatus 1
                // shows partial shipment, and any other value blanks the text while the tip line
                // stays visible.
                if ("1".equals(isAllBack)) {
                    holder.tips.setTextColor(Color.parseColor("#FFFF4647"));
                    holder.tips.setText("部分退货");
                } else {
                    int deliveryStatus = item.getDeliveryStatus();
                    holder.tips.setTextColor(Color.parseColor("#FFFE950D"));
                    if (1 == deliveryStatus) {
                        holder.tips.setText("部分发货");
                    } else {
                        holder.tips.setText("");
                    }
                }
                holder.pay.setVisibility(View.VISIBLE);
                // This is the only branch that labels pay for confirming receipt, which the click
                // dispatch below maps to onOrderListOkClick.
                holder.pay.setBackgroundResource(R.drawable.shouhuo);
                holder.pay.setText("确认收货");
                holder.pay.setTextColor(Color.parseColor("#FF2F9FFE"));
            } else if (9 == orderStatus) {
                //已完成
                holder.buttomLinear.setVisibility(View.VISIBLE);
                holder.status.setTextColor(Color.parseColor("#FF2F9FFE"));
                holder.status.setText("已完成");
                holder.shenhe.setVisibility(View.GONE);
                holder.wuliu.setVisibility(View.GONE);
                if ("1".equals(isAllBack)) {
                    holder.tips.setVisibility(View.VISIBLE);
                    holder.tips.setTextColor(Color.parseColor("#FFFF4647"));
                    holder.tips.setText("部分退货");
                } else {
                    holder.tips.setVisibility(View.GONE);
                }
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setBackgroundResource(R.drawable.zaicigoumai);
                holder.pay.setText("再次购买");
                holder.pay.setTextColor(Color.parseColor("#FF424242"));
            } else if (10 == orderStatus || 11 == orderStatus) {
                //已取消
                holder.buttomLinear.setVisibility(View.VISIBLE);//状态区域显示
                holder.status.setTextColor(Color.parseColor("#FF666666"));
                holder.status.setText("已取消");
                holder.shenhe.setVisibility(View.GONE);
                holder.tips.setVisibility(View.GONE);
                holder.wuliu.setVisibility(View.GONE);
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setBackgroundResource(R.drawable.zaicigoumai);
                holder.pay.setText("再次购买");
                holder.pay.setTextColor(Color.parseColor("#FF424242"));

            } else if (12 == orderStatus) {
                //提交失败
                holder.buttomLinear.setVisibility(View.VISIBLE);
                holder.status.setTextColor(Color.parseColor("#FF666666"));
                holder.status.setText("提交失败");
                holder.shenhe.setVisibility(View.GONE);
                holder.tips.setVisibility(View.GONE);
                holder.wuliu.setVisibility(View.GONE);
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setBackgroundResource(R.drawable.zaicigoumai);
                holder.pay.setText("再次购买");
                holder.pay.setTextColor(Color.parseColor("#FF424242"));
            }

        }

        // Handlers are set again on every bind so they capture the current item, not the one the
        // recycled holder showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read when the row is tapped; status 1 rows only show a toast, and
                // all others go to onOrderListClick.
                int orderStatus = item.getOrderStatus();
                if (1 == orderStatus) {
                    AppUtils.toast("订单验证中");
                } else {
                    onItemClickListner.onOrderListClick(item);
                }

            }
        });


        // Set on every bind, though the button is made visible only for statuses 7 and 8.
        holder.wuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClickListner.onOrderListWuliuClick(item);
            }
        });


        holder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch goes by the label set during binding, so each label above must match
                // one of these strings exactly; a label matching none of them does nothing.
                String label = holder.pay.getText().toString();
                if ("再次购买".equals(label)) {
                    onItemClickListner.onOrderListGoumaiClick(item);
                } else if ("更新电汇凭证".equals(label)) {
                    onItemClickListner.onOrderListUpdateClick(item);
                } else if ("上传电汇凭证".equals(label)) {
                    onItemClickListner.onOrderListLoadClick(item);
                } else if ("确认收货".equals(label)) {
                    onItemClickListner.onOrderListOkClick(item);
                } else if ("去支付".equals(label)) {
                    onItemClickListner.onOrderListPay(item);
                }
            }
        });

    }

    /**
     * Holds the row's child views plus the last countdown started for it.
     */
    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {

        TextView time;
        TextView status;
        TextView point;
        TextView price;
        TextView number;
        TextView tips;
        RelativeLayout rela1;
        ImageView image1;
        RelativeLayout rela2;
        ImageView image2;
        Button wuliu;
        Button pay;
        Button shenhe;
        LinearLayout buttomLinear;
        /**
         * Null until this holder first binds a pending-payment row with time left; afterwards it
         * keeps the last timer started, which the next bind cancels.
         */
        public CountDownTimer countDownTimer;

        /**
         * The casts must match the view types declared in the inflate_order layout for these ids.
         */
        public InflateViewHolder(View itemView) {

            super(itemView);
            time = (TextView) itemView.findViewById(R.id.inflate_order_time);
            status = (TextView) itemView.findViewById(R.id.inflate_order_status);
            point = (TextView) itemView.findViewById(R.id.inflate_order_drug_point);
            price = (TextView) itemView.findViewById(R.id.inflate_order_price);
            number = (TextView) itemView.findViewById(R.id.inflate_order_number);
            tips = (TextView) itemView.findViewById(R.id.inflate_order_tips);
            rela1 = (RelativeLayout) itemView.findViewById(R.id.inflate_order_drug1_rela);
            image1 = (ImageView) itemView.findViewById(R.id.inflate_order_drug1_image);
            rela2 = (RelativeLayout) itemView.findViewById(R.id.inflate_order_drug2_rela);
            image2 = (ImageView) itemView.findViewById(R.id.inflate_order_drug2_image);
            wuliu = (Button) itemView.findViewById(R.id.inflate_order_wuliu);
            pay = (Button) itemView.findViewById(R.id.inflate_order_pay);
            shenhe = (Button) itemView.findViewById(R.id.inflate_order_shenhe);
            buttomLinear = (LinearLayout) itemView.findViewById(R.id.inflate_order_buttom_linear);

        }
    }

    /**
     * Each callback receives the bound row; onOrderListAginClick is called from a countdown's
     * onFinish, not from a tap, and onOrderListClick is called only for rows whose status is not
     * 1.
     */
    public interface OnOrderListItemClickListner {
        //        再次购买
        void onOrderListGoumaiClick(OrderListBean.DataBean.RowsBean item);

        //        更新电汇凭证
        void onOrderListUpdateClick(OrderListBean.DataBean.RowsBean item);

        //        上传电汇凭证
        void onOrderListLoadClick(OrderListBean.DataBean.RowsBean item);

        //        确认收货
        void onOrderListOkClick(OrderListBean.DataBean.RowsBean item);

        //        物流信息
        void onOrderListWuliuClick(OrderListBean.DataBean.RowsBean item);

        //          点击item   跳转到订单详情
        void onOrderListClick(OrderListBean.DataBean.RowsBean item);

        //          未支付订单倒计时结束
        void onOrderListAginClick(OrderListBean.DataBean.RowsBean item);

        //          去支付
        void onOrderListPay(OrderListBean.DataBean.RowsBean item);
    }
}
