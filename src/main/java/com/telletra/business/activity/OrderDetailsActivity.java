/*
 * Shows one order's details, fetched by the order id in the launching intent, and offers the
 * actions that fit the order's state. loadOrderDetails fetches order/detail and hands the parsed
 * data to showView. showView picks the header, status text, reason and refund rows and the labels
 * of two action buttons from isAllBack, orderStatus, payType and the offline-payment fields, then
 * fills in prices, remarks and consignee fields. Button clicks are dispatched by the button's
 * current label to cancel, buy again, confirm receipt, pay, view the invoice or upload a transfer
 * voucher. Successful changes reload the details and post an OrderUpdateEvent on EventBus; a
 * successful BuyEvent from the bus also reloads.
 */
package com.telletra.business.activity;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.adapter.OrderDetailsBaoguoAdapter;
import com.telletra.business.bean.BaseDataBean;
import com.telletra.business.bean.OrderDetailsBean;
import com.telletra.business.event.BuyEvent;
import com.telletra.business.event.OrderUpdateEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.PayUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.telletra.business.utils.TimeUtils;
import com.telletra.business.utils.UserManager;
import com.telletra.business.utils.captureutils.CaptureUtils;
import com.telletra.business.utils.captureutils.ImageFileUtils;
import com.telletra.business.utils.captureutils.TakePictureManager;
import com.google.gson.Gson;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the package adapter's listener, so rows in the package list call back into
 * onBaoguoClick and onGotoDrugDetails.
 */
public class OrderDetailsActivity extends TitleBarActivity implements OrderDetailsBaoguoAdapter.OnBaoguoItemClickListner {
    /**
     * Intent extra key under which the order id is read in loadOrderDetails and passed on to the
     * refund, logistics screens.
     */
    public static final String ORDERID = "orderid";
    /**
     * Intent extra key for the phone number passed on to the refund and logistics screens.
     */
    public static final String ORDERPHONE = "orderphone";
    @BindView(R.id.orderdetails_linear)
    LinearLayout orderDetailsLinear;
    @BindView(R.id.order_zhuangtai)
    TextView orderStatus;
    @BindView(R.id.order_reson_rela)
    RelativeLayout orderResonRela;
    @BindView(R.id.order_reson)
    TextView orderReson;
    @BindView(R.id.order_tuikuan_linear)
    LinearLayout tuikuanLinear;
    @BindView(R.id.order_tuikuan_text)
    TextView tuikuanText;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.yunfei_all)
    TextView yunfeiAll;
    @BindView(R.id.allprice)
    TextView allprice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_number_copy)
    Button orderNumberCopy;
    @BindView(R.id.order_downtime)
    TextView orderDownTime;
    @BindView(R.id.order_payway)
    TextView orderPayway;
    @BindView(R.id.liuyan)
    TextView beizhu;
    @BindView(R.id.company_name)
    TextView computername;
    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.shangjia_beizhu_linear)
    LinearLayout shangjiaLinear;
    @BindView(R.id.shangjia_beizhu_text)
    TextView shangjiaText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_shehe)
    Button shenhe;

    @BindView(R.id.order_button1)
    Button button1;
    @BindView(R.id.order_button2)
    Button button2;
    @BindView(R.id.order_lookpingzheng)
    Button lookPingzheng;
    @BindView(R.id.linear_dikou)
    LinearLayout dikouPriceLinear;
    @BindView(R.id.dikouprice)
    TextView dikouPrice;
    @BindView(R.id.allprice_dis)
    TextView allDisPrice;
    @BindView(R.id.youhuiquan)
    TextView couponPrice;
    @BindView(R.id.linear_youhuiquan)
    LinearLayout couponLinear;
    @BindView(R.id.linear_alldis)
    LinearLayout allLinear;


    /**
     * Re-read from the intent on every load; the action requests and the screens opened from here
     * take it from this field.
     */
    private String orderId;
    /**
     * Set in showView from the logged-in user's partner phone, so it stays null until the first
     * details response has arrived.
     */
    private String linkPhone;
    /**
     * Only created for the pending-payment state; kept so a reload or onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept as a field so permission and activity results, which arrive in separate callbacks, can
     * be forwarded to the manager that started the capture.
     */
    private TakePictureManager takePictureManager;
    /**
     * Handed over by the capture callback and dismissed by the upload callbacks in uploadFile.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetais);
        setTitle("订单详情页");
        setRightImageview(R.mipmap.kefu);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the bus and stops the pay countdown, so this closed screen is not kept.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private void init() {
        loadOrderDetails();

    }

    @Subscribe
    public void updateInfo(BuyEvent buyEvent) {
        // Only a successful purchase refreshes the screen; other BuyEvents are ignored.
        if (buyEvent.isSuccese) {
            loadOrderDetails();
        }
    }

    @Override
    protected void right(View v) {
        super.right(v);
        if (UserManager.isLoggedIn()) {
            DialogUtils.showPhoneDialog(this, linkPhone, SPUtils.getString(this, "phone", "kefuphone", null), new DialogUtils.OnCallPhoneListener() {
                @Override
                public void onCall(String phone) {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Entry point for every refresh: first load, a successful BuyEvent, and after confirm, cancel
     * or voucher save. The same ApiModel.aginBuyOrder parameter builder is used for the detail,
     * confirm, cancel and again requests.
     */
    private void loadOrderDetails() {
        orderId = getIntent().getStringExtra(ORDERID);
        Map<String, String> params = ApiModel.aginBuyOrder(orderId);
        OkHttps okHttps = new OkHttps();
        okHttps.put("order/detail", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                OrderDetailsBean orderDetailsBean = new Gson().fromJson(result, OrderDetailsBean.class);
                // A response without data leaves the screen as it was; failed, gologin and error
                // callbacks do nothing either.
                if (orderDetailsBean.getData() != null) {
                    showView(orderDetailsBean.getData());
                }
            }

            @Override
            public void failed(String msg) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * Called again on each reload over the same views. Any view a branch does not touch keeps its
     * state from the previous call. Click listeners are replaced rather than added, so reloads do
     * not stack handlers.
     */
    private void showView(final OrderDetailsBean.DataBean data) {
        // An empty or missing package list leaves the RecyclerView with whatever adapter it
        // already had.
        if (data.getOrderCommodityPackageList() != null && data.getOrderCommodityPackageList().size() > 0)
            showBaoguo(data.getOrderCommodityPackageList());
        // The contact phone comes from the logged-in user, not from the order data.
        linkPhone = UserManager.getUser().getCustomer().getPartnerPhone();
        orderTime.setText(data.getOrderHistoryTime());
        // Both yunfei and yunfeiAll show the same carriage price string unformatted.
        String yunfeiText = data.getCarriagePrice();
        yunfei.setText(yunfeiText);
        yunfeiAll.setText(yunfeiText);

        String isAllBack=data.getIsAllBack();
        // isAllBack "2" takes precedence over orderStatus: the status chain below is skipped, and
        // the whole-return text and refund row are shown with only button1.
        if ("2".equals(isAllBack)){
            orderDetailsLinear.setBackgroundResource(R.mipmap.order_backgroud);
            orderStatus.setText("整单退货");
            orderReson.setText("");
            tuikuanLinear.setVisibility(View.VISIBLE);
            tuikuanText.setText("退款详情");
            orderResonRela.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);


        }else {
            // A reload may land here while an earlier pay countdown is still running; cancelling
            // first keeps two timers from writing into orderReson.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            int status = data.getOrderStatus();
            // Status 2 is the only state with a pay countdown and with button1 labelled for
            // cancelling; the button1 click handler keys on that exact label.
            if (2 == status) {
                orderDetailsLinear.setBackgroundResource(R.mipmap.order_backgroud);
                orderStatus.setText("待付款");

                orderResonRela.setVisibility(View.VISIBLE);
                tuikuanLinear.setVisibility(View.GONE);
                orderReson.setVisibility(View.VISIBLE);
                startTime(data.getPayEndTime());

                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button1.setText("取消订单");

                // For payType 1, button2 triggers payMoney. Any other payType is the offline
                // transfer path, whose button2 label depends on whether a transfer record (ottId)
                // exists yet.
                int payType = data.getPayType();
                if (1 == payType) {//在线支付
                    button2.setText("去支付");
                } else {
                    String ottId = data.getOttId();
                    if (TextUtils.isEmpty(ottId)) {//线下支付 ==》电汇凭证
                        button2.setText("上传电汇凭证");
                    } else {
                        button2.setText("更新电汇凭证");
                        String ottStatus = data.getOttStatus();//线下支付-审批状态，1.已审批，0.审核中，2.驳回
                        // Status "1" hides the shenhe badge. "0" and "2" show it with their own
                        // text, colour, background and click dialog. Any other value shows the
                        // badge without changing its text or listener.
                        if ("1".equals(ottStatus)) {
                            shenhe.setVisibility(View.GONE);

                        } else {
                            shenhe.setVisibility(View.VISIBLE);
                            if ("0".equals(ottStatus)) {
                                shenhe.setText("审核中");
                                shenhe.setTextColor(Color.parseColor("#FFE6A23C"));
                                shenhe.setBackgroundResource(R.drawable.shenhezhong);
                                shenhe.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Informational dialog built around the stored "kefuphone"
                                        // value; both choice callbacks are empty, so either button
                                        // only closes it.
                                        DialogUtils.showChoiceDialog(OrderDetailsActivity.this, "电汇订单需要等待管理员进行审核，请耐心等待，联系电话：" + SPUtils.getString(OrderDetailsActivity.this, "phone", "kefuphone", null), new DialogUtils.OnChoice() {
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
                                shenhe.setText("已驳回");
                                shenhe.setTextColor(Color.parseColor("#FFFF4647"));
                                shenhe.setBackgroundResource(R.drawable.yibohui);
                                shenhe.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // failMsg is read when the badge is tapped, not when the
                                        // view is built, and its "<br/>" tags are stripped before
                                        // display.
                                        String failMsg=data.getFailMsg().replace("<br/>","");
                                        DialogUtils.showChoiceDialog(OrderDetailsActivity.this, "驳回原因："+failMsg, new DialogUtils.OnChoice() {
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
            } else if (3 == status) {//已付款：再次购买
                orderDetailsLinear.setBackgroundResource(R.mipmap.order_backgroud);
                orderStatus.setText("已付款");

                orderResonRela.setVisibility(View.GONE);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.GONE);
                button1.setText("再次购买");

                // In these non-whole-return states isAllBack "1" marks a partial return. It
                // re-shows the reason row and the refund link; any other value hides the reason
                // row.
                if ("1".equals(isAllBack)) {
                    orderResonRela.setVisibility(View.VISIBLE);
                    tuikuanLinear.setVisibility(View.VISIBLE);
                    tuikuanText.setText("部分退货,退款详情");
                } else {
                    orderResonRela.setVisibility(View.GONE);
                }
            } else if (4 == status || 5 == status || 6 == status) {
                orderDetailsLinear.setBackgroundResource(R.mipmap.order_backgroud);
                if (4 == status) {
                    orderStatus.setText("开单中");
                } else if (5 == status) {
                    orderStatus.setText("拣货中");
                } else if (6 == status) {
                    orderStatus.setText("待配送");
                }

                if ("1".equals(isAllBack)) {
                    orderResonRela.setVisibility(View.VISIBLE);
                    tuikuanLinear.setVisibility(View.VISIBLE);
                    tuikuanText.setText("部分退货,退款详情");
                } else {
                    orderResonRela.setVisibility(View.GONE);
                }

                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.GONE);
                button1.setText("再次购买");

            } else if (7 == status || 8 == status) {
                orderDetailsLinear.setBackgroundResource(R.mipmap.order_backgroud);
                if (7 == status) {
                    orderStatus.setText("已出库");
                } else {
                    orderStatus.setText("配送完成");
                }
                if ("1".equals(isAllBack)) {
                    orderResonRela.setVisibility(View.VISIBLE);
                    tuikuanLinear.setVisibility(View.VISIBLE);
                    tuikuanText.setText("部分退货,退款详情");
                } else {
                    orderResonRela.setVisibility(View.GONE);
                }
                button1.setVisibility(View.VISIBLE);
                button1.setText("再次购买");
                button2.setVisibility(View.VISIBLE);
                button2.setText("确认收货");
            } else if (9 == status) {
                orderDetailsLinear.setBackgroundResource(R.mipmap.order_backgroud);
                orderStatus.setText("已完成");

                if ("1".equals(isAllBack)) {
                    orderResonRela.setVisibility(View.VISIBLE);
                    tuikuanLinear.setVisibility(View.VISIBLE);
                    tuikuanText.setText("部分退货,退款详情");
                } else {
                    orderResonRela.setVisibility(View.GONE);
                }

                button1.setVisibility(View.VISIBLE);
                button1.setText("再次购买");
                List<OrderDetailsBean.DataBean.InvoiceInfoBean> invoiceInfoBeanList = data.getInvoiceInfoList();
                // The invoice button appears only when at least one invoice exists, which is what
                // lets lookFapiao read index 0.
                if (invoiceInfoBeanList != null && invoiceInfoBeanList.size() > 0) {
                    button2.setVisibility(View.VISIBLE);
                    button2.setText("查看电子发票");
                } else {
                    button2.setVisibility(View.GONE);

                }
            } else if (10 == status || 11 == status) {
                orderDetailsLinear.setBackgroundResource(R.drawable.orderdetails_gray);
                orderStatus.setText("已取消");
                orderResonRela.setVisibility(View.VISIBLE);
                orderReson.setVisibility(View.VISIBLE);
                orderReson.setText(data.getFailMsg());

                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.GONE);
                button1.setText("再次购买");
                tuikuanLinear.setVisibility(View.GONE);
            }  else if (12 == status) {
                orderDetailsLinear.setBackgroundResource(R.drawable.orderdetails_gray);
                orderStatus.setText("提交失败");
                orderResonRela.setVisibility(View.VISIBLE);
                tuikuanLinear.setVisibility(View.GONE);
                orderReson.setText(data.getFailMsg());
                orderReson.setVisibility(View.VISIBLE);

                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.GONE);
                button1.setText("再次购买");
            }
        }
        String shangjiaRemarks = data.getAdditionalRemarks();
        if (TextUtils.isEmpty(shangjiaRemarks)) {
            shangjiaLinear.setVisibility(View.GONE);
        } else {
            shangjiaLinear.setVisibility(View.VISIBLE);
            shangjiaRemarks = shangjiaRemarks.replace("<br/>", "");
            // The escapes are doubled, so this matches literal backslash-t backslash-n text
            // followed by two spaces and drops the spaces, not a real tab and newline.
            shangjiaRemarks = shangjiaRemarks.replace("\\t\\n  ", "\\t\\n");
            shangjiaText.setText(shangjiaRemarks);
        }

        String dikouPriceStr = data.getBalancePay();
        // Only the first character is checked: "0.00" hides the row and "15.00" shows it.
        if (!TextUtils.isEmpty(dikouPriceStr) && !"0".equals(dikouPriceStr.substring(0, 1))) {
            dikouPriceLinear.setVisibility(View.VISIBLE);
            dikouPrice.setText(data.getBalancePay());
        } else {
            dikouPriceLinear.setVisibility(View.GONE);

        }
        // The ".00" pattern forces two decimals with no required integer digit: 12.5 formats as
        // "12.50" and 0.5 as ".50".
        DecimalFormat priceFormat = new DecimalFormat(".00");
        allprice.setText(data.getCommodityPrice());
        price.setText(priceFormat.format(Float.valueOf(data.getPayPrice())));

        // An empty coupon string counts as "0", so 0 > 0 is false and the row is left alone. These
        // coupon and discount rows are only ever made visible here, never hidden again by a later
        // reload.
        String couponPriceStr=data.getCouponDiscountsPrice().equals("")?"0":data.getCouponDiscountsPrice();
        if (Float.valueOf(couponPriceStr)>0){
            couponLinear.setVisibility(View.VISIBLE);
            couponPrice.setText(data.getCouponDiscountsPrice());
        }
        String alldispricestr=data.getAllDiscountsPrice().equals("")?"0": data.getAllDiscountsPrice();
        if (Float.valueOf(alldispricestr)>0){
            allLinear.setVisibility(View.VISIBLE);
            // Unlike the coupon amount, the total discount is shown through priceFormat, so "8.5"
            // displays as "8.50".
            allDisPrice.setText(priceFormat.format(Float.valueOf(data.getAllDiscountsPrice())));
        }



        orderNumber.setText(data.getOrderCode());
        orderDownTime.setText(data.getOrderTime());
        // Online payment shows the channel name when present and hides both voucher views. Offline
        // payment shows the voucher button only when a webPath image exists; the shenhe badge then
        // keeps the state set above.
        int payType = data.getPayType();
        if (1 == payType) {//在线支付
            String payStyle = data.getPayChannel();
            if (TextUtils.isEmpty(payStyle)) {
                orderPayway.setText("在线支付");
            } else {
                orderPayway.setText("在线支付-" + payStyle);
            }
            lookPingzheng.setVisibility(View.GONE);
            shenhe.setVisibility(View.GONE);
        } else {
            String imageurl = data.getWebPath();
            if (TextUtils.isEmpty(imageurl)) {
                lookPingzheng.setVisibility(View.GONE);
            } else {
                lookPingzheng.setVisibility(View.VISIBLE);
            }
            orderPayway.setText("线下电汇");
        }

        // Here the pattern includes a leading space (" <br/>"), unlike the merchant remarks above,
        // so a "<br/>" without the space stays in the text.
        String beizhutext = data.getRemark().replace(" <br/>", "");
        beizhutext = beizhutext.replace("\\t\\n  ", "\\t\\n");
        beizhu.setText(beizhutext);
        computername.setText(data.getConsignee());
        linkman.setText(data.getLinkName());
        phone.setText(data.getConsigneePhone());
        location.setText(data.getConsigneeAddress());


        // Listeners read orderId, linkPhone and the captured data at click time, so they reflect
        // the most recent load.
        tuikuanLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderDetailsActivity.this, TuikuanDetailsActivity.class).putExtra(ORDERPHONE, linkPhone).putExtra(ORDERID, orderId));
            }
        });
        orderNumberCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 得到剪贴板管理器
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(data.getOrderCode());
                AppUtils.toast("复制成功!");
            }
        });
        lookPingzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showImageDialog(OrderDetailsActivity.this, data.getWebPath());
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch is by visible label: only the exact cancel label calls canselOrder, and
                // every other label, including the whole-return state's unchanged one, calls
                // aginBuy.
                String text=button1.getText().toString();
                if ("取消订单".equals(text)){
                    canselOrder();
                }else {
                    aginBuy();
                }

            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels that match none of these branches, such as the one left from an earlier
                // load, make the click do nothing; the strings here must stay identical to the
                // ones set above.
                String text = button2.getText().toString();
                if ("去支付".equals(text)) {
                   payMoney();
                } else if ("确认收货".equals(text)) {
                    shouhuo();
                } else if ("查看电子发票".equals(text)) {
                    lookFapiao(data.getInvoiceInfoList());
                }else if ("上传电汇凭证".equals(text)) {
                    loadImage(true);
                }else if ("更新电汇凭证".equals(text)){
                    loadImage(false);
                }
            }
        });
    }

    /**
     * isAdd is true for a first upload and false for replacing an existing voucher; it only
     * changes the success toast.
     */
    private void loadImage(boolean isAdd) {
        showCameryDialog(isAdd);
    }

    private void lookFapiao(List<OrderDetailsBean.DataBean.InvoiceInfoBean> invoiceInfoBeanList) {
        // Only the first invoice's picture is shown; the caller guarantees a non-empty list by
        // showing the button only then.
        DialogUtils.showImageDialog(this, invoiceInfoBeanList.get(0).getPicWebPath());
    }

    private void shouhuo() {
        // Confirms receipt; on success it reloads this screen and posts OrderUpdateEvent so other
        // subscribers can refresh their order data.
        Map<String, String> params = ApiModel.aginBuyOrder(orderId);
        OkHttps okHttps = new OkHttps();
        okHttps.put("order/confirm", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                loadOrderDetails();
                EventBus.getDefault().post(new OrderUpdateEvent());
            }

            @Override
            public void failed(String msg) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String msg) {

            }
        });
    }

    private void canselOrder() {
        // Cancels the order through order/cancel with the same parameter map, then reloads and
        // broadcasts like shouhuo.
        Map<String, String> params = ApiModel.aginBuyOrder(orderId);
        OkHttps okHttps = new OkHttps();
        okHttps.put("order/cancel", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                loadOrderDetails();
                EventBus.getDefault().post(new OrderUpdateEvent());
            }

            @Override
            public void failed(String msg) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * Asks the server to re-add the order's items, then posts OrderUpdateEvent and opens the
     * shopping cart without reloading this screen.
     */
    private void aginBuy() {
        Map<String, String> params = ApiModel.aginBuyOrder(orderId);
        OkHttps okHttps = new OkHttps();
        okHttps.put("order/again", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                EventBus.getDefault().post(new OrderUpdateEvent());
                startActivity(new Intent(OrderDetailsActivity.this, ShoppingCarActivity.class));
            }

            @Override
            public void failed(String msg) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String msg) {

            }
        });
    }

    private void payMoney() {
        // The onPay callback is empty; this screen refreshes only when a successful BuyEvent
        // reaches updateInfo.
        new PayUtils().showPayDialog(this, orderId, new PayUtils.OnPayListener() {
            @Override
            public void onPay(int type) {

            }
        });
    }

    /**
     * payEndTime is taken as the remaining milliseconds and ticks once per second: 900000 counts
     * down for 15 minutes with about 900 updates. onFinish leaves the last text in place.
     */
    private void startTime(int payEndTime) {
        countDownTimer = new CountDownTimer(payEndTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick rewrites the reason text with TimeUtils' rendering of the remaining
                // milliseconds, which is why the pending-payment branch makes orderReson visible.
                orderReson.setText(new TimeUtils().updateTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }


    /**
     * Builds a fresh adapter on every call and registers this activity as its click listener, with
     * a vertical non-reversed list.
     */
    private void showBaoguo(List<OrderDetailsBean.DataBean.OrderCommodityPackageListBean> data) {
        OrderDetailsBaoguoAdapter orderDetailsAdapter = new OrderDetailsBaoguoAdapter(this);
        orderDetailsAdapter.setData(data);
        orderDetailsAdapter.setOnItemClickListner(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(orderDetailsAdapter);

    }

    private void showCameryDialog(final boolean isAdd) {
        // The file name "userheadurl_one" is set before the capture dialog so the picture manager
        // writes to it.
        ImageFileUtils.setFileName(this, "userheadurl_one");
        CaptureUtils captureUtils = new CaptureUtils();
        captureUtils.showCaptureDialog(this, new CaptureUtils.OnCaptureListener() {
            @Override
            public void onCapture() {
                // Camera and album paths differ only in the start call. Each creates a new manager
                // with the same setTailor(1, 1, 500, 500) arguments and replaces the field, so
                // only the latest capture receives forwarded results.
                takePictureManager = new TakePictureManager(OrderDetailsActivity.this);
                takePictureManager.setTailor(1, 1, 500, 500);
                takePictureManager.startTakeWayByCarema();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isTailor, File outFile, Uri filePath, ProgressDialog progressDialog) {
                        // The manager supplies its own progress dialog; it is stored so the upload
                        // callbacks can dismiss it once the network step finishes or fails.
                        OrderDetailsActivity.this.progressDialog = progressDialog;
                        uploadFile(outFile, isAdd);
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {

                    }
                });
            }

            @Override
            public void onPickTure() {
                takePictureManager = new TakePictureManager(OrderDetailsActivity.this);
                takePictureManager.setTailor(1, 1, 500, 500);
                takePictureManager.startTakeWayByAlbum();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isTailor, File outFile, Uri filePath, ProgressDialog progressDialog) {
                        OrderDetailsActivity.this.progressDialog = progressDialog;
                        uploadFile(outFile, isAdd);
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {

                    }
                });
            }
        });

    }

    /**
     * Two chained requests: the Base64 file goes to order/uploadTelegraphicTransferFile, then the
     * returned data value is saved against orderId via order/saveOrderOtt. Only the second success
     * reloads, broadcasts and shows the toast.
     */
    private void uploadFile(File outFile, final boolean isAdd) {
        // Carriage returns, line feeds and surrounding spaces are stripped from the path before
        // the file is read and encoded.
        final String base64 = AppUtils.fileToBase64(outFile.getPath().replace("\r", "").replace("\n", "").trim());
        Map<String, String> params = ApiModel.loadImage(base64);
        OkHttps okHttps = new OkHttps();
        okHttps.put("order/uploadTelegraphicTransferFile", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                // The dialog is dismissed as soon as the first upload succeeds, before the save
                // request runs; later save failures dismiss it again.
                progressDialog.dismiss();
                // The upload response's data field is passed unchanged into the save request as
                // the voucher reference.
                BaseDataBean baseDataBean = new Gson().fromJson(result, BaseDataBean.class);
                Map<String, String> params1 = ApiModel.saveImage(orderId, baseDataBean.getData());
                OkHttps okHttps1 = new OkHttps();
                okHttps1.put("order/saveOrderOtt", params1, new OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String result) {
                        loadOrderDetails();

                        EventBus.getDefault().post(new OrderUpdateEvent());
                        if (isAdd) {
                            AppUtils.toast("成功上传电汇凭证！");
                        } else {
                            AppUtils.toast("成功更新电汇凭证！");
                        }
                    }

                    @Override
                    public void failed(String msg) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void gologin() {

                    }

                    @Override
                    public void error(String msg) {
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void failed(String msg) {
                progressDialog.dismiss();
            }

            // gologin callbacks here do not dismiss the progress dialog, unlike failed and error.
            @Override
            public void gologin() {

            }

            @Override
            public void error(String msg) {
                progressDialog.dismiss();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded to the picture manager that asked for them, if the
        // screen was not recreated meanwhile.
        if (takePictureManager != null) {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 101–103 are the results handled by TakePictureManager. Everything else,
        // and a result that reaches a screen recreated meanwhile, only goes to the superclass.
        if ((requestCode == 101 || requestCode == 102 || requestCode == 103) && takePictureManager != null) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBaoguoClick(String expressNo) {
        // A package without an express number opens nothing. The logistics screen gets the order
        // id and phone, not the express number itself.
        if (!TextUtils.isEmpty(expressNo)) {
            startActivity(new Intent(OrderDetailsActivity.this, WuliuActivity.class).putExtra(ORDERID, orderId).putExtra(ORDERPHONE, linkPhone));
        }


    }

    @Override
    public void onGotoDrugDetails(String commodityId) {
        // Opens the product screen with the tapped commodity id under the "commodityid" extra key.
        startActivity(new Intent(OrderDetailsActivity.this, DrugDetailsActivity.class).putExtra("commodityid", commodityId));

    }
}
