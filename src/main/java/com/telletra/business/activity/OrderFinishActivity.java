/*
 * Shows an order confirmation screen built from a JSON order summary passed in the launching
 * Intent, and lets the user pick a payment type, a coupon, an invoice and a balance deduction
 * before submitting the order. onCreate reads the extras, init parses them into an
 * OrderFinishBean, and showView fills the labels and sets the shared price state: rawTotalPrice,
 * aAllAmount, totalPriceUsedAll, totalPriceUsedCoupon, couponPrice and maxBalance. A coupon click
 * asks the server for the discounted price, and UsedCoupon then recomputes that state. The
 * deduction toggle and the pay-type click rebuild the payable amount from the same fields. The
 * commit button sends a PUT to order/create; on success it posts UpdateShoppingCarEvent and opens
 * CommitOrderActivity, whose result can close this screen.
 */
package com.telletra.business.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telletra.business.R;
import com.telletra.business.adapter.CouponSelectAdapter;
import com.telletra.business.adapter.PayAdapter;
import com.telletra.business.bean.BaseDataBean;
import com.telletra.business.bean.OrderCouponBean;
import com.telletra.business.bean.OrderFinishBean;
import com.telletra.business.event.UpdateShoppingCarEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.OrderDetaislDialogUtils;
import com.telletra.business.utils.image.GlideUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for both the pay-type adapter and the coupon adapter. Its fields
 * hold the price state that the click handlers and the server callbacks read and overwrite.
 */
public class OrderFinishActivity extends TitleBarActivity implements PayAdapter.OnPayItemClickListner, CouponSelectAdapter.OnCouponSelectItemClickListner {

    /**
     * Intent extra keys. The ALLDATA extra must hold the JSON string that init parses into
     * OrderFinishBean.
     */
    public static final String ALLDATA = "alldata";
    public static final String SHOPPINGTROLLEYIDLIST = "shoppingTrolleyIdList";
    /**
     * Request codes for startActivityForResult. onActivityResult pairs each with the result code
     * of CommitOrderActivity or FapiaoActivity.
     */
    private final static int GOTOCOMMITORDER = 0x124;
    private final static int GOTOFAPIAO = 0x125;

    @BindView(R.id.computer_name)
    TextView computerName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.number1)
    TextView number1;
    @BindView(R.id.number2)
    TextView number2;
    @BindView(R.id.drug_linear)
    LinearLayout drugLinear;
    @BindView(R.id.drug1_image)
    ImageView drug1Image;
    @BindView(R.id.drug2_image)
    ImageView drug2Image;
    @BindView(R.id.drug3_image)
    ImageView drug3Image;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.yunfei_tip_linear)
    LinearLayout yunfeiTipLinear;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.yue_text)
    TextView yueText;
    @BindView(R.id.dikou_image)
    ImageView dikouImage;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.dikou_text)
    TextView dikouText;
    @BindView(R.id.choice_fapiao_text)
    TextView choiceFapiaoText;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.drug2_rela)
    RelativeLayout drug2Rela;
    @BindView(R.id.drug1_rela)
    RelativeLayout drug1Rela;
    @BindView(R.id.drug3_rela)
    RelativeLayout drug3Rela;
    @BindView(R.id.dikou_linear)
    LinearLayout dikouLinear;
    @BindView(R.id.fapiao_linear)
    LinearLayout fapiaoLinear;
    @BindView(R.id.commitprice)
    TextView commitprice;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.coupon_value)
    TextView couponValue;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.coupon_recycler_view)
    RecyclerView couponRecyclerView;
    @BindView(R.id.orderFinish_coupon)
    LinearLayout orderFinishCoupon;
    @BindView(R.id.orderFinish_pay)
    LinearLayout orderFinishPay;
    @BindView(R.id.orderFinish_checkBarcode)
    ImageView orderFinishCheckBarcode;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.allAmount)
    TextView allAmount;

    /**
     * Taken from the server data in showView and sent back unchanged in the order/create request.
     */
    private String orderCacheId = "";



    /**
     * index is the selected position in payTypeList. It starts at 0, so the first pay type is
     * preselected, and commitDataOrder reads its type.
     */
    private PayAdapter payAdapter;
    private int index = 0;
    /**
     * True only while the balance deduction is ticked. When it is true, the deduction shown in
     * maxBalance is sent with the order; otherwise an empty string is sent.
     */
    private boolean isDikou = false;
    /**
     * Whether the deduction may be ticked. It is false when the chosen pay type's name contains
     * 线下, and tapping the toggle then only shows a toast.
     */
    private boolean isCanDi = false;
    /**
     * Raw maximum balance from the server. Unlike maxBalance, it is never capped by the amount
     * due after discounts.
     */
    private String rawMaxBalance = "";
    /**
     * Both lists are replaced by the server lists in showPayView and showCouponView.
     */
    private List<OrderFinishBean.DataBean.PayTypeListBean> payTypeList = new ArrayList<>();
    private List<OrderFinishBean.DataBean.CouponListBean> couponList = new ArrayList<>();
    private CouponSelectAdapter couponSelectAdapter;
    TextView shengyu1;
    TextView shengyu2;
    TextView youhui;
    /**
     * Intent URI template. startAlipay swaps the {urlCode} placeholder for a code, and
     * startIntentUrl turns the resulting string into an Intent for the package named inside it.
     */
    private static final String URL_FORMAT = "intent://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0718&qrcode={urlCode}%3Dweb-other&_t=1472443966571" +
            "#Intent;" +
            "scheme=alipayqr;" +
            "package=com.eg.android.AlipayGphone;" +
            "end";
    /**
     * Created and registered with the app id in onCreate. The handle is created first and then
     * registered.
     */
    private IWXAPI mWxApi;

    /**
     * fid is the invoice id sent with the order. It is empty unless showView finds a preset
     * invoice or FapiaoActivity returns one. customerCouponId stays null until a coupon is
     * clicked. allActivityId is passed through from the server unchanged.
     */
    private String fid;
    private String customerCouponId;
    private String allActivityId;
    /**
     * Parsed in showView, where an empty string counts as 0. Every payable-amount calculation
     * subtracts it.
     */
    private Float aAllAmount =Float.valueOf( "0");//满减活动金额
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the ZXing library's display settings for this activity.
        ZXingLibrary.initDisplayOpinion(this);
        mWxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        setContentView(R.layout.activity_orderfinish);

        setTitle("确认订单");
        // Both extras are read before init. The order JSON must be present for init to parse it.
        Intent intent = getIntent();
        String shoppingTrolleyIdList = intent.getStringExtra(SHOPPINGTROLLEYIDLIST);
        String dataStr = intent.getStringExtra(ALLDATA);
        init(shoppingTrolleyIdList, dataStr);


    }

    /**
     * Inserts urlCode into the template by literal text replacement, without URL-encoding it.
     */
    public void startAlipay(Activity activity, String urlCode) {
        startIntentUrl(activity, URL_FORMAT.replace("{urlCode}", urlCode));
    }

    /**
     * A URI that fails to parse, or one no installed app can handle, is only printed. The method
     * then returns with nothing started.
     */
    public void startIntentUrl(Activity activity, String intentFullUrl) {
        try {
            Intent intent = Intent.parseUri(intentFullUrl, Intent.URI_INTENT_SCHEME);
            activity.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * couponPrice is the coupon discount as a float, and it is 0 until UsedCoupon succeeds.
     * totalPriceUsedCoupon is the payable amount after the store-wide discount and the coupon.
     * totalPriceUsedAll is the total after the store-wide discount only. rawTotalPrice is the
     * server total before any discount.
     */
    private Float couponPrice=Float.valueOf("0") ;
    private String totalPriceUsedCoupon;
    private String totalPriceUsedAll;
    private String rawTotalPrice;
    /**
     * 初始化
     *
     * @param shoppingTrolleyIdList
     */
    private void init(String shoppingTrolleyIdList, String dataStr) {
        // Registers the invoice and deduction click handlers before the data is parsed. The
        // handlers read the price fields only when tapped, by which time showView has set them.
        initListener();
        Gson gson = new Gson();
        OrderFinishBean orderFinishBean = gson.fromJson(dataStr, OrderFinishBean.class);
        // When the response has no data object, the screen keeps its layout defaults.
        if (orderFinishBean.getData() != null) {
            showView(orderFinishBean.getData());
        }
    }

    private void initListener() {
        fapiaoLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the invoice screen in choice mode. onActivityResult handles the picked
                // invoice under GOTOFAPIAO.
                startActivityForResult(new Intent(OrderFinishActivity.this, FapiaoActivity.class).putExtra("ischoice", true), GOTOFAPIAO);
            }
        });
        // Toggles the balance deduction. The shown amount is rebuilt each time from the raw total
        // instead of the current text. For example, total 100, store-wide 5, coupon 10 gives
        // 85.00; ticking it with maxBalance 50.00 shows 35.00, and unticking it shows 85.00 again.
        dikouImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With this pattern at least one integer digit and two decimals always appear, so
                // 0.5 formats as "0.50". The ".00" pattern used elsewhere gives ".50".
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");//格式化小数
                String noDikouPrice = decimalFormat.format(Float.valueOf(rawTotalPrice)-aAllAmount-couponPrice);

                if (isCanDi) {
                    if (isDikou) {
                        isDikou = false;
                        dikouImage.setBackgroundResource(R.mipmap.uncheck);
                        dikouText.setText("可以使用并抵扣" + maxBalance + "元");
                        commitprice.setText(noDikouPrice);
                    } else {
                        isDikou = true;
                        dikouImage.setBackgroundResource(R.mipmap.check);
                        dikouText.setText("已使用并抵扣" + maxBalance + "元");
                        float dikou = Float.valueOf(maxBalance);
                        float  noDikou= Float.valueOf(noDikouPrice);
                        float withDikou =noDikou- dikou;
                        String withDikouPrice = decimalFormat.format(withDikou);
                        commitprice.setText(withDikouPrice);
                    }
                } else {
                    AppUtils.toast("支付方式为线下电汇，不可选中余额抵扣！");
                }

            }
        });
    }

    /**
     * Fills the whole screen from the server data. The order matters: rawTotalPrice, aAllAmount and
     * maxBalance must be set before the labels that show them.
     */
    private void showView(OrderFinishBean.DataBean dataBean) {

        // invoiceType "1" or "2" picks which invoice object supplies ciId. Any other value, or a
        // null invoice object, leaves fid empty and the invoice label as it was.
        String invoiceType = dataBean.getInvoiceType();
        if (TextUtils.isEmpty(invoiceType)) {
            fid = "";
        } else {
            if ("1".equals(invoiceType) && dataBean.getInvoice1() != null) {
                // Concatenating "" turns ciId into the string form that is sent with the order.
                fid = dataBean.getInvoice1().getCiId() + "";
                choiceFapiaoText.setText("电子普通发票");
            } else if ("2".equals(invoiceType) && dataBean.getInvoice2() != null) {
                fid = dataBean.getInvoice2().getCiId() + "";
                choiceFapiaoText.setText("专用发票");
            } else {
                fid = "";
            }
        }




        orderCacheId = dataBean.getOrderCacheId();
        computerName.setText(dataBean.getCompanyName());
        name.setText(dataBean.getLinkName());
        phone.setText(dataBean.getPhone());
        location.setText(dataBean.getAddress());
        // Runs before maxBalance and totalPriceUsedCoupon are assigned further down. The dikouText
        // and commitprice calls at the end of showView overwrite the labels it sets.
        showPayView(dataBean.getPayTypeList());


        // The coupon section is shown only when the server lists at least one coupon.
        if (dataBean.getListCoupon().size()>0){
            orderFinishCoupon.setVisibility(View.VISIBLE);
            showCouponView(dataBean.getListCoupon());
        }else {
            orderFinishCoupon.setVisibility(View.GONE);

        }



        rawTotalPrice = dataBean.getTotalPrice();
        // The label shows getCommodityPrice, while every calculation starts from getTotalPrice,
        // stored just above.
        totalPrice.setText("￥" +dataBean.getCommodityPrice());
        number1.setText(dataBean.getCommodityKindNumber() + "种商品");
        number2.setText("共" + dataBean.getCommodityNumber() + "件");
        showDrugView(dataBean.getList());
        String yunfeiText = dataBean.getCarriagePrice();
        // Float.valueOf throws on text that is not a number. The carriage tip appears only when
        // the value is not exactly zero.
        Float yunfeiValue = Float.valueOf(yunfeiText);
        if (0.0f == yunfeiValue) {

            yunfeiTipLinear.setVisibility(View.GONE);
        } else {
            yunfeiTipLinear.setVisibility(View.VISIBLE);
        }

        yunfei.setText("￥" + dataBean.getCarriagePrice());
        // Both fields start from the same server value. Only maxBalance is later capped by the
        // payable amount, while rawMaxBalance keeps the uncapped value for each new cap.
        rawMaxBalance = dataBean.getMaxBalance();
        maxBalance = dataBean.getMaxBalance();

        allActivityId = dataBean.getAllActivityId();
        // An empty amount string is read as "0", so the store-wide row stays hidden.
        aAllAmount=Float.valueOf(dataBean.getAllAmount().equals("")?"0":dataBean.getAllAmount());// 金额
        if (aAllAmount >0){
            ll_all.setVisibility(View.VISIBLE);
            // ".00" formats 5 as "5.00" and 0.5 as ".50".
            DecimalFormat decimalFormat = new DecimalFormat(".00");//格式化小数

            allAmount.setText("-￥"+ decimalFormat.format(aAllAmount));


            totalPriceUsedAll= decimalFormat.format(Float.valueOf(dataBean.getTotalPrice())-aAllAmount);//总价-全场满减
            // Both fields start from the same discounted total, and UsedCoupon later replaces
            // totalPriceUsedCoupon. For example, a total of 100 with 5 off gives 95.00.
            totalPriceUsedCoupon=decimalFormat.format(Float.valueOf(dataBean.getTotalPrice())-aAllAmount);

          // The deduction is never more than the amount due. For example, a balance of 100 and a
          // total of 100 less 5 gives 95.00.
          maxBalance=decimalFormat.format(Math.min(Float.valueOf(rawMaxBalance), Float.valueOf(totalPriceUsedAll)));

        }else {
            // With no store-wide discount the server string is used as it is, without
            // reformatting, and maxBalance keeps the raw server value.
            totalPriceUsedAll=dataBean.getTotalPrice();
        }

        // The sum label and the payable label both start at totalPriceUsedAll, because the
        // deduction starts unticked.
        heji.setText("￥" + totalPriceUsedAll);

        commitprice.setText(totalPriceUsedAll);
        yueText.setText(dataBean.getBalance());
        dikouText.setText("可以使用并抵扣" + maxBalance + "元");

        // 监听EditText手动输入的内容
        editText.addTextChangedListener(new TextWatcher() {

            //编辑框内容改变前获取一次
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            //编辑框内容改变时
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Counts the whole text after every change. The 200 written beside it is display
                // text only.
                int length = editText.getText().toString().length();
                shengyu1.setText(length + "");
                shengyu2.setText("/" + 200 + "个字");
            }

            //编辑框内容改变后再次获取
            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        orderFinishCheckBarcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Takes the barcode image from the view's background. The cast requires that
                // background to be a BitmapDrawable.
                Bitmap barcodeBitmap = ((BitmapDrawable) orderFinishCheckBarcode.getBackground()).getBitmap();
                Result result = parsePic(barcodeBitmap);
                // parsePic returns null when no QR code can be decoded, and the toast then shows a
                // null result.
                if (result == null) {
                    Toast.makeText(OrderFinishActivity.this, "解析结果：null", Toast.LENGTH_LONG).show();
                } else {
                    Uri uri = null;
                    try {
                        // The decoded text is URL-encoded as UTF-8 and placed in the qrcode
                        // parameter of an alipayqr: URI. The URI is then opened with ACTION_VIEW.
                        uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(result.toString(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    startActivity(intent);
                }
                // Returning false leaves the long press unconsumed, so the view can still deliver
                // a normal click when the finger lifts.
                return false;
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitDataOrder();
            }
        });

    }


    /**
     * 解析图片二维码
     */
    public Result parsePic(Bitmap bitmap) {
        // Copies the bitmap's ARGB pixels into an int array of width times height.
        // RGBLuminanceSource turns them into luminance and HybridBinarizer thresholds them for the
        // QR reader. A 500 by 500 image needs 250,000 ints, about 1 MB.
        Result result = null;
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] data = new int[width * height];
        bitmap.getPixels(data, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source)); // 这里是  ZXing 包中的
        QRCodeReader reader = new QRCodeReader();
        // Any decode failure, such as no code found or a bad checksum, is printed, and null is
        // returned.
        try {
            result = reader.decode(binaryBitmap, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 最大抵扣金额
    private String maxBalance;

    private void commitDataOrder() {
        // payId stays empty when the server sent no pay types. Otherwise it is the type at the
        // selected index.
        String payId = "";
        if (payTypeList.size()>0){
            if (index>-1)
                payId = payTypeList.get(index).getType();
        }

        // The wait dialog covers the request, and every callback below dismisses showLoadDialog,
        // whatever the outcome.
        showWaitDialog();
        // The deduction sent is the one shown, maxBalance.
        Map<String, String> params = ApiModel.commitOrder(payId, fid, isDikou ? maxBalance : "", orderCacheId, editText.getText().toString(),customerCouponId,allActivityId,aAllAmount.toString(),null,null);
        // aAllAmount.toString() sends the float's Java form, so 5 goes as "5.0". Both trailing
        // arguments are passed as null.
        new OkHttps().put("order/create", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {

                Gson gson = new Gson();
                BaseDataBean dataBean = gson.fromJson(data, BaseDataBean.class);
                showLoadDialog.dismiss();

                // 返回OrderId，发送更新购物车事件
                if (dataBean.getData() != null) {
                    // The event lets shopping-cart listeners refresh. CommitOrderActivity is
                    // opened for a result, and it closes this screen when it returns
                    // COMMITORDERFINISH.
                    EventBus.getDefault().post(new UpdateShoppingCarEvent());
                    OrderFinishActivity.this.startActivityForResult( new Intent(OrderFinishActivity.this, CommitOrderActivity.class).putExtra("orderid", dataBean.getData()),GOTOCOMMITORDER);
                }
            }

            @Override
            public void failed(String data) {
                showLoadDialog.dismiss();
            }

            @Override
            public void gologin() {
                showLoadDialog.dismiss();
            }

            @Override
            public void error(String error) {
                showLoadDialog.dismiss();
            }

        });

    }

    /**
     * 产品图片显示
     *
     * @param list
     */
    private void showDrugView(final List<OrderFinishBean.DataBean.ListBean> list) {
        // A null list hides the product strip. A non-null empty list keeps it visible without
        // changing any of the three image slots.
        if (list != null) {
            drugLinear.setVisibility(View.VISIBLE);
            drugLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details dialog gets the full list and the two count labels joined with a
                    // comma.
                    new OrderDetaislDialogUtils().showOrderDetailsDialog(OrderFinishActivity.this, list, number1.getText().toString()+","+number2.getText().toString());
                }
            });
            // Four or more products show the first three images plus the point marker, and this
            // branch leaves the slot visibility unchanged.
            if (list.size() >= 4) {
                point.setVisibility(View.VISIBLE);
                GlideUtils.glideLoader(this, list.get(0).getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, drug1Image, 1, 0);
                GlideUtils.glideLoader(this, list.get(1).getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, drug2Image, 1, 0);
                GlideUtils.glideLoader(this, list.get(2).getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, drug3Image, 1, 0);
            } else {
                point.setVisibility(View.GONE);

                if (list.size() == 3) {
                    drug1Rela.setVisibility(View.VISIBLE);
                    drug2Rela.setVisibility(View.VISIBLE);
                    drug3Rela.setVisibility(View.VISIBLE);
                    GlideUtils.glideLoader(this, list.get(0).getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, drug1Image, 1, 0);
                    GlideUtils.glideLoader(this, list.get(1).getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, drug2Image, 1, 0);
                    GlideUtils.glideLoader(this, list.get(2).getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, drug3Image, 1, 0);

                } else if (list.size() == 2) {
                    drug1Rela.setVisibility(View.VISIBLE);
                    drug2Rela.setVisibility(View.VISIBLE);
                    drug3Rela.setVisibility(View.GONE);
                    GlideUtils.glideLoader(this, list.get(0).getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, drug1Image, 1, 0);
                    GlideUtils.glideLoader(this, list.get(1).getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, drug2Image, 1, 0);

                } else if (list.size() == 1) {
                    drug1Rela.setVisibility(View.VISIBLE);
                    drug2Rela.setVisibility(View.GONE);
                    drug3Rela.setVisibility(View.GONE);
                    GlideUtils.glideLoader(this, list.get(0).getDrugImg(), R.mipmap.kunyi, R.mipmap.kunyi, drug1Image, 1, 0);
                }
            }
        } else {
            drugLinear.setVisibility(View.GONE);
        }
    }

    /**
     * 付款方式显示
     *
     * @param list
     */
    private void showPayView(List<OrderFinishBean.DataBean.PayTypeListBean> list) {
        // Only the first pay type is inspected here, because index 0 is what starts out selected.
        if (list != null && list.size() > 0) {

            if (list.get(0).getNameStr().contains("线下")) {
                isCanDi = false;
                dikouLinear.setVisibility(View.GONE);
                isDikou = false;
                dikouImage.setBackgroundResource(R.mipmap.uncheck);
                dikouText.setText("可以使用并抵扣" + maxBalance + "元");
                // Shows totalPriceUsedCoupon, which is still null here unless a store-wide
                // discount has set it. showView later overwrites this label.
                commitprice.setText(totalPriceUsedCoupon);
            } else {
                isCanDi = true;
                isDikou = false;
                dikouLinear.setVisibility(View.VISIBLE);
            }

        }
        payTypeList = list;
        payAdapter = new PayAdapter(this);
        payAdapter.setData(list);
        // Passes the current selection so the adapter marks the preselected row.
        payAdapter.setIndex(index);
        payAdapter.setOnItemClickListner(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(payAdapter);
    }

    /**
     * 优惠券显示
     *
     * @param list
     */
    private void showCouponView(List<OrderFinishBean.DataBean.CouponListBean> list) {
        couponList = list;
        couponSelectAdapter = new CouponSelectAdapter(this);
        couponSelectAdapter.setData(list);
        // -1 starts with no coupon selected, so customerCouponId stays null until the user picks
        // one.
        couponSelectAdapter.setIndex(-1);
        couponSelectAdapter.setOnCouponItemClickListner(this);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        couponRecyclerView.setAdapter(couponSelectAdapter);

    }



    @Override
    public void onPayClick(int index, String payName) {

        // Every pay-type change unticks the deduction and rebuilds the payable amount from the raw
        // total less both discounts. For example, 100 - 5 - 10 gives 85.00. A name containing 线下
        // hides the deduction and the pay section, a name containing 账期 or 扫码 shows both, and any
        // other name shows only the deduction.
        this.index = index;
        payAdapter.setIndex(index);
        payAdapter.notifyDataSetChanged();
        isDikou = false;
        dikouImage.setBackgroundResource(R.mipmap.uncheck);
        dikouText.setText("可以使用并抵扣" + maxBalance + "元");
        commitprice.setText(new DecimalFormat("######0.00").format(Float.valueOf(rawTotalPrice)-aAllAmount-couponPrice));

        if (payName.contains("线下")) {
            dikouLinear.setVisibility(View.GONE);
            orderFinishPay.setVisibility(View.GONE);
            isCanDi = false;

        } else if (payName.contains("账期") || payName.contains("扫码")) {
            isCanDi = true;
            dikouLinear.setVisibility(View.VISIBLE);

            orderFinishPay.setVisibility(View.VISIBLE);


        } else {
            isCanDi = true;
            dikouLinear.setVisibility(View.VISIBLE);
            orderFinishPay.setVisibility(View.GONE);
        }


    }

    @Override
    public void onCouponClick(int index, String id,String CId) {
        // Marks the clicked coupon and asks the server to price it against the raw total. Clicking
        // again re-queries, and no path clears a chosen coupon.
        couponSelectAdapter.setIndex(index);
        couponSelectAdapter.notifyDataSetChanged();
        // CId is kept for the order request, while id is sent to the coupon pricing call.
        customerCouponId=CId;
        UsedCoupon(rawTotalPrice, id);
    }

    /**
     * The server returns the price after the coupon. The coupon value is rawTotalPrice minus that
     * price. For example, 100 - 90 gives 10. With totalPriceUsedAll at 95.00, the payable amount becomes
     * 85.00, and maxBalance becomes the smaller of rawMaxBalance and 85.00; while the deduction is ticked
     * the payable amount keeps it.
     */
    private void UsedCoupon(String totalPrice, String id) {
        Map<String, String> params = new HashMap<>();

        // The server gets the undiscounted total and the coupon id, and it returns the price after
        // the coupon as a number string.
        params.put("totalPrice", totalPrice);
        params.put("couponId", id);
        new OkHttps().put("coupon/usedCoupon", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {
                // The date format applies to any date fields in OrderCouponBean.
                Gson gson = new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .create();
                OrderCouponBean orderCouponBean = gson.fromJson(data, OrderCouponBean.class);
                DecimalFormat decimalFormat = new DecimalFormat(".00");//格式化小数
                // Subtracts from totalPriceUsedAll so that the store-wide discount and the coupon both
                // apply.
                totalPriceUsedCoupon=decimalFormat.format(Float.valueOf(totalPriceUsedAll)- (Float.valueOf(rawTotalPrice) - Float.valueOf(orderCouponBean.getData())));
                ll_coupon.setVisibility(View.VISIBLE);
                couponValue.setText("-￥" + decimalFormat.format(Float.valueOf(rawTotalPrice) - Float.valueOf(orderCouponBean.getData())));
                // Stored as a float so the deduction toggle and onPayClick can subtract it without
                // another request.
                couponPrice=Float.valueOf(rawTotalPrice) - Float.valueOf(orderCouponBean.getData());
                heji.setText("￥" + totalPriceUsedCoupon);
                maxBalance=decimalFormat.format(Math.min(Float.valueOf(rawMaxBalance), Float.valueOf(totalPriceUsedCoupon)));
                dikouText.setText((isDikou ? "已使用并抵扣" : "可以使用并抵扣") + maxBalance + "元");
                // With the deduction ticked the payable amount is the couponed total minus the new
                // cap. For example, 85.00 - 50.00 gives 35.00.
                commitprice.setText(isDikou ? new DecimalFormat("######0.00").format(Float.valueOf(totalPriceUsedCoupon) - Float.valueOf(maxBalance)) : totalPriceUsedCoupon);
            }

            // On failure the prices keep their earlier values, while the adapter keeps the
            // selection made in onCouponClick.
            @Override
            public void failed(String data) {

            }

            @Override
            public void gologin() {


            }

            @Override
            public void error(String error) {

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the order screen reports COMMITORDERFINISH, this screen closes as well.
        if (requestCode == GOTOCOMMITORDER && resultCode == CommitOrderActivity.COMMITORDERFINISH) {
            finish();
        } else if (requestCode == GOTOFAPIAO && resultCode == FapiaoActivity.FAPIAOFINISH) {
            // The returned fileid replaces fid. fileindex "1", "2" or "3" picks the label, and any
            // other value leaves the label unchanged.
            fid = data.getStringExtra("fileid");
            String fileindex = data.getStringExtra("fileindex");
            if ("1".equals(fileindex))
                choiceFapiaoText.setText("电子普通发票");
            else if ("2".equals(fileindex))
                choiceFapiaoText.setText("专用发票");
            else if ("3".equals(fileindex))
                choiceFapiaoText.setText("不需要发票");
        }
    }


}
