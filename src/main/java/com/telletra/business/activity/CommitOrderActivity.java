/*
 * Shows the live state of one submitted order, whose id arrives in the intent under ORDERID. Every
 * onResume runs init, which starts a spinner and fetches order/statusInfo; showView then redraws
 * by status code and rewires the buttons. Status 1 schedules another init on handler after 10 s,
 * and status 2 starts countDownTimer, whose finish calls init. A successful BuyEvent from EventBus
 * calls init after 500 ms, so handler and countDownTimer are the shared state that onDestroy
 * clears. Every exit route sets the COMMITORDERFINISH result before finishing.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.MainActivity;
import com.telletra.business.R;
import com.telletra.business.bean.CommitOrderBean;
import com.telletra.business.event.BuyEvent;
import com.telletra.business.event.OrderUpdateEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.PayUtils;
import com.telletra.business.utils.TimeUtils;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommitOrderActivity extends TitleBarActivity {

    /**
     * Intent extra key for the order id; lookOrder reuses it as the extra key when opening
     * OrderDetailsActivity.
     */
    public static final String ORDERID = "orderid";
    /**
     * Result code set by all three exit routes below, so the caller sees the same code whichever
     * one closed the screen.
     */
    public static final int COMMITORDERFINISH = 291;

    private String orderId;
    /**
     * At most one live timer: showView cancels the previous one before it may create a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created with the activity on its thread, so the delayed init calls run there; onDestroy
     * removes every pending one.
     */
    private final Handler handler = new Handler();

    ImageView progressImage;

    LinearLayout waitLinear;

    LinearLayout statusLinear;

    ImageView statueImage;

    TextView statueText;

    ImageView success;

    LinearLayout orderNumberLinear;

    TextView orderNumber;

    //金额
    LinearLayout moneyLinear;

    TextView moneyText;

    //支付方式
    LinearLayout payLinear;

    TextView payText;

    TextView tips;

    ImageView tipsImage;

    Button payButton;

    Button goShoppingButton;

    TextView waitTime;

    TextView cansel;

    TextView agin;

    TextView reson;

    TextView resonText;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitorder);
        setTitle("订单提交","完成");

        // The check keeps a second registration from reaching EventBus, which rejects registering
        // the same subscriber twice; registration is what delivers BuyEvent to updateInfo.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume also refreshes the status after returning from
        // OrderDetailsActivity or ShoppingCarActivity.
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the bus and stops the countdown and the pending polls, so none runs init on this
        // closed screen.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    private void init(){
        //请求数据
        /**
         * 显示动画
         */
        progressImage.setVisibility(View.VISIBLE);
        // A pivot of 0.5 of the view's own width and height spins it about its centre: one
        // 0-to-360 turn per 800 ms, repeated without end and accelerating within each turn.
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setFillAfter(true);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateInterpolator());
        progressImage.startAnimation(animation);

        // Re-read from the intent on each call; the cancel and again requests use this field, and
        // they are only wired up after init has run.
        orderId = getIntent().getStringExtra(ORDERID);
        Map<String ,String> nodes = ApiModel.getOrderState(orderId);
        new OkHttps().put("order/statusInfo",nodes, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                progressImage.setVisibility(View.GONE);
                CommitOrderBean commitOrderBean = new Gson().fromJson(result, CommitOrderBean.class);
                // A null data block leaves the screen as it was, with only the spinner hidden.
                if (commitOrderBean.getData()!=null){
                    showView(commitOrderBean.getData());
                }
            }

            @Override
            public void failed(String msg) {
                progressImage.setVisibility(View.GONE);
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String error) {
                progressImage.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe
    public void updateInfo(BuyEvent buyEvent){
        // Only successful purchases trigger a refetch; the 500 ms delay runs on handler, so
        // onDestroy drops it if the screen closes first.
        if (buyEvent.isSuccese){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }, 500);
        }
    }
    

    /**
     * Redraws the status panels for one status code and reattaches all four click listeners on
     * every call. Any code other than 1, 2, 12 and 3 changes nothing but the listeners and the
     * cancelled timer.
     */
    private void showView(CommitOrderBean.DataBean dataBean){
        int status = dataBean.getStatus();
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Status 1 polls every 10 s; each poll posts another delayed init until the status
        // changes or the screen is destroyed.
        if (1 == status){
            //等待
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            },10000);
        }else if (2 == status){
            //提交成功
            waitLinear.setVisibility(View.GONE);
            statusLinear.setVisibility(View.VISIBLE);
            statueImage.setBackgroundResource(R.mipmap.commitsuccess);
            statueText.setText("提交成功");
            success.setVisibility(View.GONE);
            showOrderInfo(dataBean,true);

            // payType 1 is online payment, matching showOrderInfo. For a payPrice of 99.00 the
            // button reads "去支付 ￥99.00" and the home button is hidden; other types get the
            // view-order label and a back-to-home button.
            int payType = dataBean.getPayType();
            payButton.setVisibility(View.VISIBLE);
            if (1 == payType){
                payButton.setText("去支付 ￥"+dataBean.getPayPrice());
                payButton.setBackgroundResource(R.drawable.pay_light);
                goShoppingButton.setVisibility(View.GONE);
            }else {
                payButton.setText("查看订单");
                payButton.setBackgroundResource(R.drawable.pay_findorder);
                goShoppingButton.setVisibility(View.VISIBLE);
                goShoppingButton.setText("返回首页");
            }
            //剩余支付时间
            waitTime.setVisibility(View.VISIBLE);
            // getPayEndTime is used as the remaining time in milliseconds, not as a clock time:
            // 90000 gives about ninety one-second ticks and then onFinish, whose init fetches the
            // status again.
            countDownTimer = new CountDownTimer(dataBean.getPayEndTime(),1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    waitTime.setText("支付剩余时间"+new TimeUtils().updateTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    init();
                }
            }.start();
            cansel.setVisibility(View.VISIBLE);
            agin.setVisibility(View.GONE);
            reson.setVisibility(View.GONE);
            resonText.setVisibility(View.GONE);


        }else if (12 == status){
            //提交失败
            payButton.setVisibility(View.VISIBLE);
            waitLinear.setVisibility(View.GONE);
            statusLinear.setVisibility(View.VISIBLE);
            statueImage.setBackgroundResource(R.mipmap.commitfaile);
            statueText.setText("提交失败");
            success.setVisibility(View.GONE);
            showOrderInfo(dataBean,false);
            payButton.setText("查看订单");
            payButton.setBackgroundResource(R.drawable.pay_findorder);
            goShoppingButton.setVisibility(View.VISIBLE);

            waitTime.setVisibility(View.GONE);
            cansel.setVisibility(View.GONE);
            agin.setVisibility(View.VISIBLE);
            reson.setVisibility(View.VISIBLE);
            resonText.setVisibility(View.VISIBLE);
            resonText.setText(dataBean.getFailMsg());

        }else if (3 == status){
            //已完成
            success.setVisibility(View.VISIBLE);
            waitLinear.setVisibility(View.GONE);
            statusLinear.setVisibility(View.GONE);
            showOrderInfo(dataBean,false);
            payButton.setVisibility(View.VISIBLE);
            payButton.setText("查看订单");
            payButton.setBackgroundResource(R.drawable.pay_findorder);
            goShoppingButton.setVisibility(View.VISIBLE);

            waitTime.setVisibility(View.GONE);
            cansel.setVisibility(View.GONE);
            agin.setVisibility(View.GONE);
            reson.setVisibility(View.GONE);
            resonText.setVisibility(View.GONE);

        }

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the state: "查看订单" opens the order details, and any other text, such
                // as the pay label, opens the pay dialog. Renaming either string therefore changes
                // what a tap does.
                String label = payButton.getText().toString();
                if ("查看订单".equals(label)){
                    lookOrder();
                }else {
                    payMoney();
                }
            }
        });

        goShoppingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "去购物车" opens the cart. showView sets this label only to "返回首页", in status
                // 2; in statuses 12 and 3 it keeps whatever text it already had.
                String label = goShoppingButton.getText().toString();
                if ("去购物车".equals(label)){
                    startActivity(new Intent(CommitOrderActivity.this,ShoppingCarActivity.class));
                }else {
                    startActivity(new Intent(CommitOrderActivity.this,MainActivity.class));
                }
            }
        });

        cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canselOrder();
            }
        });

        agin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aginBuy();
            }
        });

    }

    /**
     * Sends the order/cancel request with the parameters from ApiModel.aginBuyOrder for orderId.
     * On success it posts OrderUpdateEvent to EventBus, then opens the details.
     */
    private void canselOrder(){
        new OkHttps().put("order/cancel", ApiModel.aginBuyOrder(orderId), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                EventBus.getDefault().post(new OrderUpdateEvent());
                lookOrder();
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
     * Sends the same parameters to order/again; on success it posts OrderUpdateEvent and opens the
     * cart instead of the details.
     */
    private void aginBuy(){
        new OkHttps().put("order/again", ApiModel.aginBuyOrder(orderId), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                EventBus.getDefault().post(new OrderUpdateEvent());
                startActivity(new Intent(CommitOrderActivity.this,ShoppingCarActivity.class));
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
     * Opens the PayUtils dialog for orderId. The onPay callback is empty, so any refresh of this
     * screen comes from the other init triggers, not from this listener.
     */
    private void payMoney(){
        PayUtils payUtils = new PayUtils();
        payUtils.showPayDialog(CommitOrderActivity.this, orderId, new PayUtils.OnPayListener() {
            @Override
            public void onPay(int type) {

            }
        });
    }

    private void lookOrder(){
        // Reads the extra again rather than the orderId field; both hold the same intent value.
        String orderid = getIntent().getStringExtra(ORDERID);
        startActivity(new Intent(CommitOrderActivity.this,
                OrderDetailsActivity.class).putExtra(ORDERID,orderid));
    }

    /**
     * Fills the order number, amount and payment rows. Status 3 gets a green paid tip with no tip
     * icon; anything else gets a red tip with the icon, labelled by payType. Both branches of wait
     * set the same text, so wait has no visible effect.
     */
    private void showOrderInfo(CommitOrderBean.DataBean dataBean,boolean wait){
        orderNumberLinear.setVisibility(View.VISIBLE);
        moneyLinear.setVisibility(View.VISIBLE);
        payLinear.setVisibility(View.VISIBLE);

        orderNumber.setText(dataBean.getOrderCode());
        moneyText.setText(dataBean.getPayPrice());

        int status = dataBean.getStatus();
        if (3 == status){
            //交易成功
            tipsImage.setVisibility(View.GONE);
            tips.setText("支付成功");
            tips.setTextColor(Color.parseColor("#FF38BC37"));

        }else {
            tips.setTextColor(Color.parseColor("#FFFF4647"));
            tipsImage.setVisibility(View.VISIBLE);
            int payType = dataBean.getPayType();
            //1在线 其他线下
            if (1 == payType){
                payText.setText("在线支付");
                tips.setText("未支付");
            }else {
                payText.setText("线下结算");
                if (wait){
                    tips.setText("等待上传电汇凭证");
                }else {
                    tips.setText("等待上传电汇凭证");
                }
            }
        }


    }

    @Override
    protected void right(View view) {
        super.right(view);
        // Each exit route sets the result before finish so it reaches the caller; this one also
        // runs the base handler first.
        setResult(COMMITORDERFINISH);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(COMMITORDERFINISH);
        finish();
    }

    @Override
    protected void onBackButtonClicked() {
        setResult(COMMITORDERFINISH);
        finish();
    }

}
