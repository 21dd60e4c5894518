/*
 * Shows two bottom dialogs, one for choosing between the photo album and the camera and one for
 * choosing a payment method, and runs the payment flow. The pay dialog's confirm button calls
 * payMoney(orderId, type), which asks the server for payment info. When the response holds a
 * non-empty prepay ID, it goes either to wechatBuy, which builds and signs a WeChat PayReq, or to
 * apliBuy, which runs the Alipay PayTask on a background thread. The Alipay result returns through
 * the static mHandler, which posts a BuyEvent on EventBus. myActivity, set by showPayDialog, is
 * what the Alipay path passes to PayTask.
 */
package com.telletra.business.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.telletra.business.R;
import com.telletra.business.bean.AlipayBean;
import com.telletra.business.event.BuyEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.AppAplication;
import com.telletra.business.internet.OkHttps;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部采图/支付弹框，支付下单
 */

public class PayUtils {

    public OnCaptureListener onCaptureListener;
    public OnPayListener onPayListener;
    private static OnPayWayStateListener onPayWayStateListener;
    /**
     * Static, so it holds the activity from the most recent showPayDialog call across all
     * instances; the background thread in payMoney(String) reads it.
     */
    public static Activity myActivity;


    /**
     * A Handler made with the no-argument constructor binds to the looper of the thread that
     * initializes this class. handleMessage ignores msg.what and decides the outcome only from the
     * result text.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a result string that contains this exact marker posts BuyEvent(true); any other
            // string posts BuyEvent(false).
            if (msg.obj.toString().contains("resultStatus={9000}")) {
                EventBus.getDefault().post(new BuyEvent(true));
            } else {
                EventBus.getDefault().post(new BuyEvent(false));
            }
        }
    };
    /**
     * Per-instance choice that defaults to 1. Confirming without tapping either option therefore
     * takes the Alipay branch, because only 2 selects WeChat.
     */
    private int payType = 1;


    /**
     * Each of the four buttons dismisses the dialog first, and the album and camera buttons then
     * call the listener stored just above.
     */
    public  void showCaptureDialog(Activity captureContext, OnCaptureListener onCaptureListener) {

        this.onCaptureListener = onCaptureListener;

        final View captureView = captureContext.getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        final Dialog captureDialog = DialogUtils.showCaptureDialog(captureContext, captureView);
        // 获取弹框视图中控件
        LinearLayout photoChoseView = (LinearLayout) captureView.findViewById(R.id.photo_chose_view);
        Button choseFromXC = (Button) captureView.findViewById(R.id.x);
        Button captureButton = (Button) captureView.findViewById(R.id.z);
        Button btnChoseCanCel = (Button) captureView.findViewById(R.id.q);
        //空白处dismiss
        photoChoseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureDialog.dismiss();
            }
        });
        //取消
        btnChoseCanCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureDialog.dismiss();
            }
        });

        //相册
        choseFromXC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureDialog.dismiss();
                onCaptureListener.onPickTure();
            }
        });
        //拍照
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureDialog.dismiss();
                onCaptureListener.onCapture();
            }
        });

        captureDialog.show();
    }


    public void showPayDialog(Activity activity, final String orderId , final OnPayListener onPayListener) {

        this.onPayListener=onPayListener;

        myActivity = activity;
        final View payView = activity.getLayoutInflater().inflate(R.layout.pay_dialog, null);
        final Dialog payDialog = DialogUtils.showCaptureDialog(activity, payView);

        Button pay_dialog_cansel = (Button) payView.findViewById(R.id.pay_dialog_cansel);
        LinearLayout pay_dialog_alipay = (LinearLayout) payView.findViewById(R.id.pay_dialog_alipay);
        LinearLayout pay_dialog_wechat = (LinearLayout) payView.findViewById(R.id.pay_dialog_wechat);
        final ImageView pay_dialog_alipay_check = (ImageView) payView.findViewById(R.id.pay_dialog_alipay_check);
        final ImageView pay_dialog_wechat_check = (ImageView) payView.findViewById(R.id.pay_dialog_wechat_check);
        Button pay_dialog_ok = (Button) payView.findViewById(R.id.pay_dialog_ok);


        pay_dialog_cansel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });

        pay_dialog_alipay.setOnClickListener(new View.OnClickListener() {//支付宝
            @Override
            public void onClick(View view) {
                // Choosing a method updates payType and swaps which check mark is visible; nothing
                // is sent until the confirm button is pressed.
                payType=1;
                pay_dialog_alipay_check.setVisibility(View.VISIBLE);
                pay_dialog_wechat_check.setVisibility(View.GONE);
            }
        });

        pay_dialog_wechat.setOnClickListener(new View.OnClickListener() {//微信
            @Override
            public void onClick(View view) {
                payType=2;
                pay_dialog_wechat_check.setVisibility(View.VISIBLE);
                pay_dialog_alipay_check.setVisibility(View.GONE);
            }
        });


        pay_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog and then starts payment with whichever payType was selected
                // last.
                payDialog.dismiss();
                payMoney(orderId,payType);
            }
        });


        payDialog.show();

    }
    
    /**
     * 测试支付
     */
    public static void payLinshi(String orderId){

        // Posts BuyEvent(true) on any success callback without reading the response body.
        Map<String,String> map = ApiModel.aginBuyOrder(orderId);

        new OkHttps().put("orderPay/testPay", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                AppUtils.toast("支付成功");
                EventBus.getDefault().post(new BuyEvent(true));
            }

            @Override
            public void failed(String s) {
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String s) {

            }
        });
    }


    /**
     * 支付类型
     * @param orderId 订单id
     * @param type  2：微信支付；其他：支付宝支付
     */
    public static void payMoney(String orderId, final int type) {

        // The type is sent as a string, "1" or "2".
        Map<String, String> map = ApiModel.getPayInfo(orderId, type + "");
        new OkHttps().put("orderPay/appPayByOrderInfo", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                AlipayBean alipayBean = new Gson().fromJson(result, AlipayBean.class);
                // An empty or missing prepay ID ends the flow silently. On the Alipay branch the
                // same field is passed to PayTask as the full order string.
                if (!TextUtils.isEmpty(alipayBean.getPrepayId())) {
                    if (2==type){
                        wechatBuy(alipayBean.getPrepayId());
                    }else{
                        apliBuy(alipayBean.getPrepayId());
                    }
                }
            }

            @Override
            public void failed(String s) {
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String s) {

            }
        });
    }

    /**
     * 微信下单
     *
     * @param prepayId 预支付id
     */
    public static void wechatBuy(String prepayId) {

        //微信支付
        IWXAPI msgApi = WXAPIFactory.createWXAPI(AppAplication.getInstance(), "YOUR_WECHAT_APP_ID", false);
        // The app ID is registered with the WeChat API before the request is sent.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();


        //appId
        request.appId = "YOUR_WECHAT_APP_ID";
        //mchId
        request.partnerId = "YOUR_MCH_ID";
        //prepayId
        request.prepayId = prepayId;
        //packageValue
        request.packageValue = "Sign=WXPay";
        //nonce
        String randomString = MD5.getRandomString(32);
        // The same 32-character nonce goes into both the request and the sign text, so the two
        // must match.
        request.nonceStr = randomString;
        //timestamp
        String timeStamp = (System.currentTimeMillis() + "").substring(0, 10);
        // Cuts the 13-digit millisecond time to its first 10 digits, which gives seconds. For
        // example, 1234567890123 becomes "1234567890".
        request.timeStamp = timeStamp;
        //sign
        String signText = "appid=YOUR_WECHAT_APP_ID&noncestr=" + randomString + "&package=Sign=WXPay&partnerid=YOUR_MCH_ID" +
                "&prepayid=" + prepayId + "&timestamp=" + timeStamp + "&key=YOUR_API_KEY";

        // The sign text lists its keys in ascending order (appid, noncestr, package, partnerid,
        // prepayid, timestamp) with the key field appended last. Its MD5 hex is then upper-cased
        // for request.sign.
        String sign = MD5.getMD5String(signText);
        request.sign = sign.toUpperCase();
        // The request is handed to the WeChat app; no result handling happens in this method.
        msgApi.sendReq(request);
    }

    /**
     * 支付宝下单
     *
     * @param orderInfo 订单信息
     */
    public static void apliBuy(String orderInfo) {
        // Delegates to the single-argument payMoney overload, which is a different method from
        // payMoney(String, int).
        payMoney(orderInfo);
    }

    /**
     * 支付宝
     */
    public static void payMoney(final String orderInfo) {
        // PayTask.pay blocks until the payment finishes, so it runs on a new thread, and the
        // result is posted back through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(myActivity);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                // This code value is set, but handleMessage does not read it.
                msg.what = 12;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 支付方式接口
     */
    public interface OnPayWayStateListener {
        void onSuccese();
        void onFail();
    }

    /**
     * 支付方式接口
     */
    public interface OnPayListener {
        void onPay(int type);
    }

    public interface OnCaptureListener {
        void onCapture();

        void onPickTure();
    }
}
