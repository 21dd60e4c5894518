/*
 * Shows one drug's detail page and lets a logged-in, approved customer put it in the cart or buy
 * it at a seckill price. On creation it first asks the server for the drug's activity info. Only
 * after that reply, or its failure, does it ask for the drug's detail, so showActivityDataView
 * sets isSP, isKill, spPrice and killPrice before showDataView reads them. showDataView then picks
 * the price text and which bar is visible: the add button, the cart stepper or the seckill
 * stepper. It wires those bars to updateNumber or to the seckill chain checkKill, addShoppingKill
 * and AffirmKillOrder. Tapping an item in the related list resets the flags and reruns the same
 * activity-then-detail pair, and the cart badge is refreshed on each resume and after each cart
 * change.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.telletra.business.MainActivity;
import com.telletra.business.R;
import com.telletra.business.adapter.OtherDrugAdapter;
import com.telletra.business.bean.AddShoppingBean;
import com.telletra.business.bean.DrugActivityDetailsBean;
import com.telletra.business.bean.DrugCheckKillBean;
import com.telletra.business.bean.DrugDetailsBean;
import com.telletra.business.bean.DrugShoppingKillBean;
import com.telletra.business.bean.OrderFinishBean;
import com.telletra.business.bean.OtherDrugBean;
import com.telletra.business.bean.ShoppingCarCountBean;
import com.telletra.business.event.UpdateShoppingCarEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.telletra.business.utils.UserManager;
import com.telletra.business.utils.image.GlideUtils;
import com.telletra.business.widget.BadgeView;
import com.telletra.business.widget.ObservableScrollView;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * 药品详情页
 */
public class DrugDetailsActivity extends TitleBarActivity implements OtherDrugAdapter.OnOtherDrugItemClickListner {
    @BindView(R.id.tl_custom)
    XBanner xBanner;
    @BindView(R.id.priceText)
    TextView priceText;
    @BindView(R.id.priceDelText)
    TextView priceDelText;
    @BindView(R.id.priceUnit)
    TextView priceUnit;
    @BindView(R.id.drugNameText)
    TextView drugNameText;
    @BindView(R.id.OTCText)
    TextView OTCText;
    @BindView(R.id.kucunText)
    TextView kucunText;
    @BindView(R.id.guigeText)
    TextView guigeText;
    @BindView(R.id.lingshoujiaText)
    TextView lingshoujiaText;
    @BindView(R.id.guanzhuText)
    TextView guanzhuText;
    @BindView(R.id.xiaoqiText)
    TextView xiaoqiText;
    @BindView(R.id.zhongbaozhuangText)
    TextView zhongbaozhuangText;
    @BindView(R.id.kechailingText)
    TextView kechailingText;
    @BindView(R.id.gongyingshangText)
    TextView gongyingshangText;
    @BindView(R.id.jianzhuangText)
    TextView jianzhuangText;
    @BindView(R.id.maolilvText)
    TextView maolilvText;
    @BindView(R.id.guanzhuImage)
    ImageView guanzhuImage;
    @BindView(R.id.kefuLinear)
    LinearLayout kefuLinear;
    @BindView(R.id.kongImage)
    ImageView kongImage;
    @BindView(R.id.xiajiaImage)
    ImageView xiajiaImage;
    @BindView(R.id.lingquanLinear)
    LinearLayout lingquanLinear;
    @BindView(R.id.name0)
    TextView name0;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.name4)
    TextView name4;
    @BindView(R.id.name5)
    TextView name5;
    @BindView(R.id.name6)
    TextView name6;
    @BindView(R.id.name6_1)
    TextView name6_1;
    @BindView(R.id.name7)
    TextView name7;
    @BindView(R.id.name8)
    TextView name8;
    @BindView(R.id.name9)
    TextView name9;
    @BindView(R.id.name10)
    TextView name10;
    @BindView(R.id.name11)
    TextView name11;
    @BindView(R.id.name12)
    TextView name12;
    @BindView(R.id.name13)
    TextView name13;
    @BindView(R.id.name14)
    TextView name14;
    @BindView(R.id.name15)
    TextView name15;
    @BindView(R.id.name16)
    TextView name16;
    @BindView(R.id.kongbaiImage)
    ImageView kongbaiImage;
    @BindView(R.id.enterShopping)
    Button enterShopping;
    @BindView(R.id.updateNumberRela)
    RelativeLayout updateNumberRela;
    @BindView(R.id.tongLinear)
    LinearLayout tongLinear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    @BindView(R.id.canshuRela)
    RelativeLayout canshuRela;
    @BindView(R.id.deletebutton)
    ImageButton deletebutton;
    @BindView(R.id.drugnumber)
    EditText drugnumber;
    @BindView(R.id.addButton)
    ImageButton addButton;
    /*秒杀*/
    @BindView(R.id.drugdetails_kill)
    TextView drugdetails_kill;
    @BindView(R.id.deletebuttonKill)
    ImageButton deletebuttonKill;
    @BindView(R.id.drugnumberKill)
    EditText drugnumberKill;
    @BindView(R.id.addButtonKill)
    ImageButton addButtonKill;
    @BindView(R.id.enterShoppingKill)
    Button enterShoppingKill;
    @BindView(R.id.updateNumberRelaKill)
    LinearLayout updateNumberRelaKill;
    @BindView(R.id.gouwucheLinear)
    LinearLayout gouwucheLinear;
    /*活动属性*/
    @BindView(R.id.drugdetails_spPrice)
    TextView drugdetails_spPrice;
    @BindView(R.id.drugdetails_gift)
    TextView drugdetails_gift;
    @BindView(R.id.drugdetails_with_count)
    TextView drugdetails_with_count;
    @BindView(R.id.drugdetails_with_quto)
    TextView drugdetails_with_quto;
    @BindView(R.id.tvSpcs)
    TextView tvSpcs;
    @BindView(R.id.tvSpsms)
    TextView tvSpsms;
    @BindView(R.id.tvHdxq)
    TextView tvHdxq;
    @BindView(R.id.llSpcs)
    LinearLayout llSpcs;
    @BindView(R.id.LLSpsms)
    LinearLayout LLSpsms;
    @BindView(R.id.llhdxq)
    LinearLayout llhdxq;
    @BindView(R.id.drugdetails_gift_rule)
    TextView drugdetails_gift_rule;
    @BindView(R.id.drugdetails_with_rule)
    TextView drugdetails_with_rule;
    @BindView(R.id.manjian1)
    TextView manjian1;
    @BindView(R.id.manjian2)
    TextView manjian2;

    /**
     * Cart count badge; initShoppingCarCount writes the server's count into it.
     */
    BadgeView badgeView;
    /**
     * Intent extra key holding the id of the drug to show; init and initOtherDrugList both read
     * it.
     */
    public static final String COMMODITYID = "commodityid";

    private OtherDrugAdapter otherDrugAdapter;
    private TextWatcher drugnumberWatcher;//数量框监听，换效期时换掉
    /**
     * Id from the launch intent. onOtherDrugClick passes its own id down the call chain instead of
     * changing this field.
     */
    private String commodityid;
    private boolean isNull = false;
    /**
     * Set only by showActivityDataView and cleared only by onOtherDrugClick; showDataView reads it
     * to put spPrice into the price slot.
     */
    private boolean isSP = false;//是否有spPrice价格
    private String spPrice = "";
    /**
     * Set only by showActivityDataView and cleared only by onOtherDrugClick; showDataView reads it
     * to show killPrice and the seckill bar.
     */
    private boolean isKill = false;//是否是秒杀
    private String killPrice = "";//秒杀价
    /**
     * Stays 0 when the activity reply carries an empty limit. Because addButtonKill clamps to this
     * value, any increase then becomes 0.
     */
    private int customerKillLimitedQuantity = 0;//秒杀活动限购数
    @BindView(R.id.btn_type)
    Button btn_type;

    /**
     * Sets the layout before init so that the listeners in init have their views; the title bar's
     * right image becomes a home icon, which right() handles.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugdetails);
        setTitle("商品详情");
        setRightImageview(R.mipmap.home);
        AppUtils.setAndroidNativeLightStatusBar(this, true);
        init();
    }

    private void init() {
        // Order matters: listeners first, then the id, then the activity request, which itself
        // starts the detail request, then the related-drug list request.
        initListner();
        commodityid = getIntent().getStringExtra(COMMODITYID);
        initActivityData(commodityid);
        initOtherDrugList();
    }

    /**
     * Runs on every return to the page, for example back from the cart, so the badge shows the
     * current cart count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initShoppingCarCount();
    }

    /**
     * Fetches commodity/otherCommodity for the launch id and fills the horizontal list through
     * showOtherDrugView. Failure, login and error replies are ignored, which leaves the section as
     * laid out.
     */
    private void initOtherDrugList() {
        String commodityid = getIntent().getStringExtra(COMMODITYID);
        Map<String, String> params = ApiModel.getDrugDetails(commodityid);
        new OkHttps().put("commodity/otherCommodity", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                OtherDrugBean otherDrugBean = new Gson().fromJson(result, OtherDrugBean.class);
                // An empty or null list hides the section; any other list fills it.
                if (otherDrugBean.getData() == null || otherDrugBean.getData().size() <= 0) {
                    recyclerView.setVisibility(View.GONE);
                    tongLinear.setVisibility(View.GONE);
                } else {
                    showOtherDrugView(otherDrugBean.getData());
                }
            }

            @Override
            public void failed(String result) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String erro) {

            }
        });
    }

    /**
     * Opens MainActivity after the base class has handled the title bar's right view.
     */
    @Override
    protected void right(View view) {
        super.right(view);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        canshuRela.getY();
    }

    /**
     * Wires the listeners that do not depend on server data: the cart shortcut, the
     * customer-service dial and the three detail tabs.
     */
    private void initListner() {
        gouwucheLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DrugDetailsActivity.this, ShoppingCarActivity.class));
            }
        });
        observableScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            }
        });
        kefuLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the service phone that SPUtils reads under "phone"/"kefuphone"
                // and reports back the number the user picked. That number is opened in the dialer
                // through ACTION_DIAL, not called directly.
                DialogUtils.showKfuDialog(DrugDetailsActivity.this, 1, SPUtils.getString(DrugDetailsActivity.this,
                        "phone", "kefuphone", null), new DialogUtils.OnCallPhoneListener() {
                    @Override
                    public void onCall(String telePhone) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + telePhone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
        });
        // The three tabs act as a radio group. Each click gives its own title the theme colour,
        // turns the other two black and shows only its own panel.
        tvSpcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSpcs.setTextColor(getResources().getColor(R.color.themecolor));
                tvSpsms.setTextColor(getResources().getColor(R.color.black));
                tvHdxq.setTextColor(getResources().getColor(R.color.black));
                llSpcs.setVisibility(View.VISIBLE);
                LLSpsms.setVisibility(View.GONE);
                llhdxq.setVisibility(View.GONE);
            }
        });
        tvSpsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSpcs.setTextColor(getResources().getColor(R.color.black));
                tvSpsms.setTextColor(getResources().getColor(R.color.themecolor));
                tvHdxq.setTextColor(getResources().getColor(R.color.black));
                llSpcs.setVisibility(View.GONE);
                LLSpsms.setVisibility(View.VISIBLE);
                llhdxq.setVisibility(View.GONE);
            }
        });
        tvHdxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSpcs.setTextColor(getResources().getColor(R.color.black));
                tvSpsms.setTextColor(getResources().getColor(R.color.black));
                tvHdxq.setTextColor(getResources().getColor(R.color.themecolor));
                llSpcs.setVisibility(View.GONE);
                LLSpsms.setVisibility(View.GONE);
                llhdxq.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Adds one package to the cart: a medium package when isRetail is "1", otherwise a large
     * package. Example: medium 10, large 100, isRetail "0" sends 100 to shoppingTrolley/add
     * through updateNumber with addOrUpdate true.
     */
    private void enterShoppingCar(DrugDetailsBean.DataBean data) {
        int commodityAmount = 1;
        String isRetail = data.getIsRetail();
        if ("1".equals(isRetail)) {
            //可拆零
            commodityAmount = data.getMediumPackage();
        } else {
            commodityAmount = data.getLargePackage();
        }
        updateNumber(data.getCommodityId(), commodityAmount, true);
    }

    /**
     * 药品详情
     *
     * @param commodityid
     */
    private void initData(final String commodityid) {
        // Fetches the drug detail and hands it to showDataView. It is called only from
        // initActivityData's callbacks, after the activity flags are set; failure, login and error
        // replies are ignored.
        Map<String, String> params = ApiModel.getDrugDetails(commodityid);
        new OkHttps().put("commodity/getInfo", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                DrugDetailsBean drugDetailsBean = new Gson().fromJson(result, DrugDetailsBean.class);
                showDataView(drugDetailsBean.getData());
            }

            @Override
            public void failed(String result) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String erro) {

            }
        });
    }

    /**
     * 获取药品活动详情
     *
     * @param commodityid
     */
    private void initActivityData(final String commodityid) {
        // Fetches the activity info for the id, stores the per-customer seckill limit, draws the
        // activity parts, then continues to initData. Failure and error also continue to initData,
        // so the detail loads even without activity data. The login callback does nothing, which
        // ends the chain there.
        Map<String, String> params = ApiModel.getDrugDetails(commodityid);
        new OkHttps().put("commodity/getCommodityActivityInfo", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                DrugActivityDetailsBean drugActivityDetailsBean = new Gson().fromJson(result, DrugActivityDetailsBean.class);
                if (!StringUtils.isEmpty(drugActivityDetailsBean.getData().getCustomerLimitedQuantity())) {
                    // Integer.valueOf on the limit string, so a non-numeric limit throws
                    // NumberFormatException here.
                    customerKillLimitedQuantity = Integer.valueOf(drugActivityDetailsBean.getData().getCustomerLimitedQuantity());
                }
                showActivityDataView(drugActivityDetailsBean.getData(), commodityid);
                // The detail is asked for only now, so showDataView has the last word on the price
                // slot and the seckill panel whatever the activity said.
                initData(commodityid);
            }

            @Override
            public void failed(String result) {
                initData(commodityid);
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String erro) {
                initData(commodityid);
            }
        });
    }

    /**
     * 验证秒杀活动
     *
     * @param commodityid
     */
    private void checkKill(final String commodityid) {
        // Asks the server whether this customer already joined the seckill. Only reply code 0 is
        // acted on: a positive data count shows a toast, while zero or less proceeds to
        // addShoppingKill with the seckill field's amount.
        Map<String, String> params = ApiModel.getDrugDetails(commodityid);
        new OkHttps().put("commodity/checkKillActivity", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                DrugCheckKillBean drugCheckKillBean = new Gson().fromJson(result, DrugCheckKillBean.class);
                if (drugCheckKillBean.getCode() == 0) {
                    if (drugCheckKillBean.getData() > 0) {
                        AppUtils.toast("已参与过秒杀活动！");
                    } else {
                        // An emptied seckill field reads as 0.
                        String s = drugnumberKill.getText().toString();
                        addShoppingKill(commodityid, TextUtils.isEmpty(s) ? 0 : Integer.valueOf(s));
                    }
                }
            }

            @Override
            public void failed(String result) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String erro) {

            }
        });
    }

    /**
     * Finds the position of the launch id in the list, or -1 when it is absent, and hands it to
     * the adapter as the selected index. The list is laid out horizontally, and this activity
     * listens for item taps.
     */
    private void showOtherDrugView(List<OtherDrugBean.DataBean> data) {
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            // Matches against the field commodityid, the launch id, not against an id tapped
            // later.
            if (commodityid.equals(data.get(i).getCommodityId())) {
                index = i;
                break;
            }
        }
        otherDrugAdapter = new OtherDrugAdapter(this);
        otherDrugAdapter.setData(data);
        otherDrugAdapter.setIndex(index);
        otherDrugAdapter.setOnItemClickListner(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(otherDrugAdapter);
    }

    /**
     * Draws the detail in two passes over login, approval and commodity status. The first pass
     * picks the price text and which bar is shown and wires the cart and seckill controls. The
     * second sets the retail label, the status button and the add button's listener, and the
     * fields after that are filled for every user. For an approved user with status "0", the price
     * slot goes: plain price, then the "￥" prefix, then spPrice if isSP, then killPrice if isKill.
     * Example: price 20, special 18, seckill 15 ends as "15", with "20/" plus the unit struck
     * through.
     */
    private void showDataView(final DrugDetailsBean.DataBean data) {
        // A tapped batch is shown here again: the last batch's add button and quantity watcher
        // go first.
        enterShopping.setOnClickListener(null);
        drugnumber.removeTextChangedListener(drugnumberWatcher);
        priceText.setText(data.getPrice() + "");
        // A one-element array so the anonymous watchers below can overwrite it. The watchers of
        // both quantity fields share it; it holds the last non-empty text seen just before a
        // change.
        final String[] previousNumber = {""};

        //1、未登录。
        if (!UserManager.isLoggedIn()) {
            // The guest state hides both steppers, replaces the price with a no-purchase-rights
            // label and shows the add button with alpha 80 instead of the opaque FF used when
            // buying is allowed. The button has no listener, since it was cleared above.
            updateNumberRela.setVisibility(View.GONE);
            updateNumberRelaKill.setVisibility(View.GONE);
            enterShopping.setVisibility(View.VISIBLE);
            priceText.setText("无采购权限");
            priceUnit.setVisibility(View.GONE);
            enterShopping.setBackgroundColor(Color.parseColor("#802F9FFE"));
        } else {
            // Audit status 1 is the only value treated as approved; any other value falls to the
            // bottom else, which shows the same locked state as a guest.
            if (1 == UserManager.getUser().getCustomer().getAuditStatus()) {
                //已登录用户如果是审核通过
                final String commodityStatus = data.getCommodityStatus();
                // Status "0" is the only state in which the drug can be bought; every cart and
                // seckill listener below is wired only in this branch.
                if ("0".equals(commodityStatus)) {
                    btn_type.setVisibility(View.GONE);
                    priceText.setText("￥" + priceText.getText().toString());
                    // The special price wins over the plain price. The activity answer is always
                    // in by now, since the detail is asked for after it.
                    if (isSP) {
                        priceText.setText(spPrice);
                    }
                    //2、已加入购物车
                    int customerTrolley = data.getShopCarCommodityNum();
                    // The server's count of this drug in the cart picks between the stepper,
                    // prefilled with that count, and the add button.
                    if (customerTrolley > 0) {
                        enterShopping.setVisibility(View.GONE);
                        updateNumberRela.setVisibility(View.VISIBLE);
                        // No drugnumber watcher is attached at this point: the old one was removed
                        // above and the new one is added further down. So showing the cart count
                        // sends nothing to the server.
                        drugnumber.setText(customerTrolley + "");
                    } else {
                        //3、默认
                        updateNumberRela.setVisibility(View.GONE);
                        enterShopping.setVisibility(View.VISIBLE);
                        enterShopping.setBackgroundColor(Color.parseColor("#FF2F9FFE"));
                    }

                    //秒杀
                    if (data.getIsRetail().equals("1")) {
                        // Prefills the seckill field with one package, medium or large by
                        // isRetail, as the starting buy amount.
                        drugnumberKill.setText(data.getMediumPackage() + "");
                    } else {
                        drugnumberKill.setText(data.getLargePackage() + "");
                    }
                    // killPrice was set by showActivityDataView, which always runs before this.
                    if (isKill) {
                        priceText.setText(killPrice);
                        priceDelText.setText(data.getPrice() + "/" + data.getPackageUnit());
                        // ORs the strike-through flag into the existing paint flags so the plain
                        // price reads as crossed out.
                        priceDelText.setPaintFlags(priceDelText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        enterShopping.setVisibility(View.GONE);
                        updateNumberRela.setVisibility(View.GONE);
                        updateNumberRelaKill.setVisibility(View.VISIBLE);
                    }
                    // Steps the seckill amount up by one package. Example: field 20, package 10,
                    // limit 25 gives 30, which exceeds 25, so a toast shows and the field becomes
                    // 25.
                    addButtonKill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int commodityAmount = 1;
                            String isRetail = data.getIsRetail();
                            String s = drugnumberKill.getText().toString();
                            int drugNumberInt = TextUtils.isEmpty(s) ? 0 : Integer.valueOf(s);
                            if ("1".equals(isRetail)) {
                                //可拆零
                                commodityAmount = data.getMediumPackage();
                                drugNumberInt = drugNumberInt + commodityAmount;
                            } else {
                                commodityAmount = data.getLargePackage();
                                drugNumberInt = drugNumberInt + commodityAmount;
                            }
                            // The seckill amount is capped at the per-customer limit from the activity info.
                            if (drugNumberInt > customerKillLimitedQuantity) {
                                AppUtils.toast("抢购数量大于上限值：" + customerKillLimitedQuantity);
                                drugNumberInt = customerKillLimitedQuantity;
                            }
                            drugnumberKill.setText("" + drugNumberInt);
                        }
                    });
                    // Steps the seckill amount down by one package, floored at 0. Example: field
                    // 5, package 10 gives -5, shown as 0. Only the field changes; nothing is sent.
                    deletebuttonKill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int commodityAmount = 1;
                            String isRetail = data.getIsRetail();
                            String s = drugnumberKill.getText().toString();
                            int drugNumberInt = TextUtils.isEmpty(s) ? 0 : Integer.valueOf(s);
                            if ("1".equals(isRetail)) {
                                //可拆零
                                commodityAmount = data.getMediumPackage();
                                drugNumberInt = drugNumberInt - commodityAmount;
                            } else {
                                commodityAmount = data.getLargePackage();
                                drugNumberInt = drugNumberInt - commodityAmount;
                            }
                            if (drugNumberInt < 0) {
                                drugNumberInt = 0;
                            }
                            drugnumberKill.setText("" + drugNumberInt);
                        }
                    });
                    // On Done, hands the typed amount and the package size to
                    // AppUtils.getMaxCommonMultipleNumber and writes the result back. Returning
                    // false leaves the Done key's default handling in place.
                    drugnumberKill.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                String isRetail = data.getIsRetail();
                                String s = drugnumberKill.getText().toString();
                                int number = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
                                if ("1".equals(isRetail)) {
                                    //可拆零
                                    int commodityAmount = data.getMediumPackage();
                                    number = AppUtils.getMaxCommonMultipleNumber(number, commodityAmount);
                                } else {
                                    int commodityAmount = data.getLargePackage();
                                    number = AppUtils.getMaxCommonMultipleNumber(number, commodityAmount);
                                }
                                drugnumberKill.setText("" + number);
                            }
                            return false;
                        }
                    });
                    // Rounds a seckill amount set while the field is unfocused to whole packages.
                    // Below one package it becomes one package; otherwise it is rounded down.
                    // Example: with a package of 10, 7 becomes 10 and 25 becomes 20.
                    drugnumberKill.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            if (charSequence != null && !charSequence.toString().equals("")) {
                                previousNumber[0] = charSequence.toString();
                            }
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (editable != null && !editable.toString().equals("")) {
                                String s = editable.toString();
                                // Text equal to the value captured just before the change is
                                // skipped. This stops the setText below from re-entering this
                                // watcher endlessly once the value has settled on a package
                                // multiple. Digits typed into the focused field wait for Done,
                                // which rounds them, so a number can be typed digit by digit.
                                if (s.equals(previousNumber[0]) || drugnumberKill.hasFocus()) {
                                    return;
                                }
                                String isRetail = data.getIsRetail();
                                int drugNumberInt = Integer.valueOf(s);
                                int commodityAmount = 1;
                                if ("1".equals(isRetail)) {
                                    //可拆零
                                    commodityAmount = data.getMediumPackage();
                                    if (drugNumberInt < commodityAmount) {
                                        drugNumberInt = commodityAmount;
                                    } else {
                                        drugNumberInt = (drugNumberInt / commodityAmount) * commodityAmount;
                                    }
                                } else {
                                    commodityAmount = data.getLargePackage();
                                    if (drugNumberInt < commodityAmount) {
                                        drugNumberInt = commodityAmount;
                                    } else {
                                        drugNumberInt = (drugNumberInt / commodityAmount) * commodityAmount;
                                    }
                                }
                                drugnumberKill.setText(drugNumberInt + "");
                            }
                        }
                    });
                    // The stepper's plus button adds one more package through shoppingTrolley/add,
                    // the same call as the first add, not through an update.
                    addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            enterShoppingCar(data);
                        }
                    });
                    // Unlike the seckill watcher, this one sends the rounded amount to the cart
                    // through updateNumber instead of writing it back into the field. When
                    // updateNumber's success sets a new value while the field is unfocused, the
                    // value passes through here once more and the same amount is sent again. The
                    // echo of that second send stops at the previousNumber check.
                    drugnumber.addTextChangedListener(drugnumberWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            if (charSequence != null && !charSequence.toString().equals("")) {
                                previousNumber[0] = charSequence.toString();
                            }
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (editable != null && !editable.toString().equals("")) {
                                String s = editable.toString();
                                // Digits typed into the focused field go to the cart on Done,
                                // not one keystroke at a time.
                                if (s.equals(previousNumber[0]) || drugnumber.hasFocus()) {
                                    return;
                                }
                                String isRetail = data.getIsRetail();
                                int drugNumberInt = Integer.valueOf(s);
                                int commodityAmount = 1;
                                if ("1".equals(isRetail)) {
                                    //可拆零
                                    commodityAmount = data.getMediumPackage();
                                    if (drugNumberInt < commodityAmount) {
                                        drugNumberInt = commodityAmount;
                                    } else {
                                        drugNumberInt = (drugNumberInt / commodityAmount) * commodityAmount;
                                    }
                                } else {
                                    commodityAmount = data.getLargePackage();
                                    if (drugNumberInt < commodityAmount) {
                                        drugNumberInt = commodityAmount;
                                    } else {
                                        drugNumberInt = (drugNumberInt / commodityAmount) * commodityAmount;
                                    }
                                }
                                // Sends the rounded amount as an update of the cart line rather
                                // than as an add.
                                updateNumber(data.getCommodityId(), drugNumberInt, false);
                            }
                        }
                    });
                    // This is the path for typed cart amounts, because the watcher skips a focused
                    // field. On Done it writes AppUtils.getMaxCommonMultipleNumber's result back
                    // and sends it straight to shoppingTrolley/updateCommodityNumber. On success
                    // it posts UpdateShoppingCarEvent and refreshes the badge but leaves the bars
                    // as they are, even for 0.
                    drugnumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                String isRetail = data.getIsRetail();
                                String s = drugnumber.getText().toString();
                                int number = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
                                if ("1".equals(isRetail)) {
                                    //可拆零
                                    int commodityAmount = data.getMediumPackage();
                                    number = AppUtils.getMaxCommonMultipleNumber(number, commodityAmount);
                                } else {
                                    int commodityAmount = data.getLargePackage();
                                    number = AppUtils.getMaxCommonMultipleNumber(number, commodityAmount);
                                }
                                drugnumber.setText("" + number);
                                Map<String, String> params = ApiModel.addShopping(data.getCommodityId(), "" + number);
                                new OkHttps().put("shoppingTrolley/updateCommodityNumber", params, new OkHttps.OnNetCallBack() {
                                    @Override
                                    public void succeed(String result) {
                                        EventBus.getDefault().post(new UpdateShoppingCarEvent());
                                        initShoppingCarCount();
                                    }

                                    @Override
                                    public void failed(String result) {

                                    }

                                    @Override
                                    public void gologin() {

                                    }

                                    @Override
                                    public void error(String erro) {

                                    }
                                });
                            }
                            return false;
                        }
                    });
                    // Steps down by one package and sends the result as an update. Example: field
                    // 10, package 10 sends 0, and updateNumber's success brings the add button
                    // back; any result of zero or less does the same.
                    deletebutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int commodityAmount = 1;
                            String isRetail = data.getIsRetail();
                            String s = drugnumber.getText().toString();
                            int drugNumberInt = TextUtils.isEmpty(s) ? 0 : Integer.valueOf(s);
                            if ("1".equals(isRetail)) {
                                //可拆零
                                commodityAmount = data.getMediumPackage();
                                drugNumberInt = drugNumberInt - commodityAmount;
                            } else {
                                commodityAmount = data.getLargePackage();
                                drugNumberInt = drugNumberInt - commodityAmount;
                            }
                            updateNumber(data.getCommodityId(), drugNumberInt, false);
                        }
                    });
                } else {
                    // Any other status shows the status button. Statuses 2, 4 and 5 share one
                    // label; a status outside 1 to 6 leaves the button's previous text.
                    btn_type.setVisibility(View.VISIBLE);
                    if ("1".equals(commodityStatus)) {
                        btn_type.setText("未认证");
                    } else if ("2".equals(commodityStatus)) {
                        btn_type.setText("已下架");
                    } else if ("3".equals(commodityStatus)) {
                        btn_type.setText("超出经营范围");
                    } else if ("4".equals(commodityStatus)) {
                        btn_type.setText("已下架");
                    } else if ("5".equals(commodityStatus)) {
                        btn_type.setText("已下架");
                    } else if ("6".equals(commodityStatus)) {
                        btn_type.setText("已售空");
                    }
                    // A substring test on "123456", so the single-digit statuses 1 to 6 hide the
                    // seckill bar. Status "0" cannot reach this line.
                    if ("123456".contains(commodityStatus)) {
                        updateNumberRelaKill.setVisibility(View.GONE);
                    }
                    // The price slot shows the server's status text instead of a price, and the
                    // add button is dimmed and has no listener.
                    priceText.setText(data.getCommodityStatusStr());
                    updateNumberRela.setVisibility(View.GONE);
                    priceUnit.setVisibility(View.GONE);
                    enterShopping.setVisibility(View.VISIBLE);
                    enterShopping.setBackgroundColor(Color.parseColor("#802F9FFE"));
                }
            } else {
                // An unapproved customer gets the same locked view as a guest.
                updateNumberRela.setVisibility(View.GONE);
                updateNumberRelaKill.setVisibility(View.GONE);
                enterShopping.setVisibility(View.VISIBLE);
                priceUnit.setVisibility(View.GONE);
                priceText.setText("无采购权限");
                enterShopping.setBackgroundColor(Color.parseColor("#802F9FFE"));
            }
        }

        // Shows the brand name plus the common name; the common name alone when the brand is
        // empty; "" when both are empty. Example: brand "A" and common "B" give "A B"; an empty
        // brand with common "B" gives "B".
        drugNameText.setText(TextUtils.isEmpty(data.getDrugName()) ? (TextUtils.isEmpty(data.getDrugCommonName()) ? "" : data.getDrugCommonName()) : data.getDrugName() + " " + (TextUtils.isEmpty(data.getDrugCommonName()) ? "" : data.getDrugCommonName()));
        OTCText.setText(data.getRecipeType());
        // Badge colour is chosen by substring of the recipe type, checked in this order: 甲类 or RX
        // picks recipe_type_r, 乙类 picks recipe_type_g, and anything else recipe_type_b.
        if (data.getRecipeType().contains("甲类")) {
            OTCText.setBackground(getResources().getDrawable(R.drawable.recipe_type_r));
        } else if (data.getRecipeType().contains("乙类")) {
            OTCText.setBackground(getResources().getDrawable(R.drawable.recipe_type_g));
        } else if (data.getRecipeType().contains("RX")) {
            OTCText.setBackground(getResources().getDrawable(R.drawable.recipe_type_r));
        } else {
            OTCText.setBackground(getResources().getDrawable(R.drawable.recipe_type_b));
        }
        kucunText.setText("" + data.getRepertory());
        guigeText.setText(data.getSpecifications() + "/" + data.getManufacturer());
        // Raw retail price; the block below either prefixes it with "￥" or replaces it with the
        // status text.
        lingshoujiaText.setText(data.getPrice());

        // Second pass over the same login, approval and status checks. Only the approved
        // status-"0" case gives enterShopping a listener; every other case keeps the null set at
        // the top, so the dimmed button does nothing.
        if (UserManager.isLoggedIn()) {
            //已登录用户如果是审核通过
            if (1 == UserManager.getUser().getCustomer().getAuditStatus()) {
                final String commodityStatus = data.getCommodityStatus();
                if ("0".equals(commodityStatus)) {
                    btn_type.setVisibility(View.GONE);
                    kongImage.setVisibility(View.GONE);
                    xiajiaImage.setVisibility(View.GONE);
                    lingshoujiaText.setText("￥" + lingshoujiaText.getText().toString());
                    enterShopping.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Refreshes the badge on the tap itself as well as after the add
                            // succeeds in updateNumber.
                            initShoppingCarCount();
                            enterShoppingCar(data);
                        }
                    });
                } else {
                    btn_type.setVisibility(View.VISIBLE);
                    if ("1".equals(commodityStatus)) {
                        btn_type.setText("未认证");
                    } else if ("2".equals(commodityStatus)) {
                        btn_type.setText("已下架");
                    } else if ("3".equals(commodityStatus)) {
                        btn_type.setText("超出经营范围");
                    } else if ("4".equals(commodityStatus)) {
                        btn_type.setText("已下架");
                    } else if ("5".equals(commodityStatus)) {
                        btn_type.setText("已下架");
                    } else if ("6".equals(commodityStatus)) {
                        btn_type.setText("已售空");
                    }
                    lingshoujiaText.setText(data.getCommodityStatusStr());
                }
            } else {
                // Unapproved customers and guests see the server's status text on both the status
                // button and the retail label.
                btn_type.setVisibility(View.VISIBLE);
                btn_type.setText(data.getCommodityStatusStr());
                lingshoujiaText.setText(data.getCommodityStatusStr());
            }
        } else {
            btn_type.setVisibility(View.VISIBLE);
            btn_type.setText(data.getCommodityStatusStr());
            lingshoujiaText.setText(data.getCommodityStatusStr());
        }
        xiaoqiText.setText(data.getDateExpiration());
        // Example: medium 10 and large 100 show "10/100/" followed by the package unit.
        zhongbaozhuangText.setText(data.getMediumPackage() + "/" + data.getLargePackage() + "/" + data.getPackageUnit());

        /**
         * 是否可拆零0不可拆零,1可拆零
         */
        String isRetail = data.getIsRetail();
        // Only "0" reads as not splittable; any other value, null included, shows as splittable,
        // while the cart and seckill steps treat only "1" as splittable.
        if ("0".equals(isRetail)) {
            kechailingText.setText("不可拆零");
        } else {
            kechailingText.setText("可拆零");
        }

        gongyingshangText.setText(data.getSupplierName());
        name0.setText(data.getDrugSkuCode());
        name1.setText(data.getDrugName());
        name2.setText(data.getDrugCommonName());
        name3.setText(data.getManufacturer());
        name4.setText(data.getSupplierName());
        name5.setText(data.getProductionBatch());
        name6.setText(data.getDateExpiration());
        name6_1.setText(data.getProductionDate());
        name7.setText(data.getSpecifications());
        name8.setText(data.getDosageForm());
        name9.setText(data.getApproveNumber());
        name10.setText("暂无处方分类字段");
        name11.setText("暂无是否医保字段");
        name12.setText("暂无是否认证字段");
        name13.setText("暂无是否合格字段");
        name14.setText(data.getMajorFunctions());
        name15.setText(data.getStore());
        name16.setText(data.getUsageDosage());

        // At least one image shows the banner; an empty list shows the placeholder image instead.
        if (data.getImgArr().size() > 0) {
            kongbaiImage.setVisibility(View.GONE);
            xBanner.setVisibility(View.VISIBLE);
            initBannerListner(data.getImgArr());
        } else {
            kongbaiImage.setVisibility(View.VISIBLE);
            xBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the activity flags into UI, and each flag counts as on only when it is exactly "1". It
     * sets isKill, killPrice, isSP and spPrice for showDataView but never clears the two flags;
     * onOtherDrugClick does that before a reload. The price text set here is overwritten once
     * showDataView runs afterwards.
     */
    private void showActivityDataView(DrugActivityDetailsBean.DataBean data, final String commodityid) {
        //秒杀
        String isKill = data.getIsKill();
        if (isKill.equals("1")) {
            this.isKill = true;
            this.killPrice = data.getKillPrice();
            drugdetails_kill.setVisibility(View.VISIBLE);
            priceText.setText(data.getKillPrice() + "");
            updateNumberRela.setVisibility(View.GONE);
            enterShopping.setVisibility(View.GONE);
            updateNumberRelaKill.setVisibility(View.VISIBLE);
            // A seckill purchase starts with checkKill and, when the customer has not joined yet,
            // runs addShoppingKill and then AffirmKillOrder.
            enterShoppingKill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断此用户是否已参与过秒杀活动
                    checkKill(commodityid);
                }
            });
        } else {
            drugdetails_kill.setVisibility(View.GONE);
            updateNumberRelaKill.setVisibility(View.GONE);
            // Clears any struck-through plain price left over from an earlier seckill item.
            priceDelText.setText("");
        }
        //spPrice价格
        String isSpPrice = data.getIsSpPrice();
        if (isSpPrice.equals("1")) {
            this.isSP = true;
            this.drugdetails_spPrice.setVisibility(View.VISIBLE);
            priceText.setText(data.getSpPrice() + "");
            // Kept in a field so that showDataView can reapply it after it rewrites the price
            // slot.
            spPrice = data.getSpPrice();
        } else {
            this.drugdetails_spPrice.setVisibility(View.GONE);
        }
        //满赠
        String isGift = data.getIsGift();
        if (isGift.equals("1")) {
            this.drugdetails_gift.setVisibility(View.VISIBLE);
            this.drugdetails_gift.setText("满赠");
        } else {
            this.drugdetails_gift.setVisibility(View.GONE);
        }
        String isWithCount = data.getIsWithCount();
        if (isWithCount.equals("1")) {
            this.drugdetails_with_count.setVisibility(View.VISIBLE);
            this.drugdetails_with_count.setText("满减");
        } else {
            this.drugdetails_with_count.setVisibility(View.GONE);
        }

        String isWithQuto = data.getIsWithQuto();
        if (isWithQuto.equals("1")) {
            this.drugdetails_with_quto.setVisibility(View.VISIBLE);
            this.drugdetails_with_quto.setText("满折");
        } else {
            this.drugdetails_with_quto.setVisibility(View.GONE);
        }
        // The rule texts are set every time, even when the gift and discount labels are hidden.
        drugdetails_gift_rule.setText(data.getGiftRule());
        drugdetails_with_rule.setText(data.getWithRule());
    }

    /**
     * Copies the URLs into a new list for the banner and loads each page through GlideUtils,
     * casting the page model back to its URL string.
     */
    private void initBannerListner(List<String> imgArr) {
        final List<String> imageList = new ArrayList<>();
        for (String s : imgArr) {
            imageList.add(s);
        }
        xBanner.setData(imageList, null);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                String uri = (String) model;
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                GlideUtils.glideLoader(DrugDetailsActivity.this, uri, R.mipmap.kunyi, R.mipmap.kunyi, imageView, 1, 0);
            }
        });
        if (xBanner != null) {
            // Records the tap time only when at least MIN_CLICK_DELAY_TIME ms have passed since
            // the last recorded tap.
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    if (xBanner != null) {
                        long curClickTime = System.currentTimeMillis();
                        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                            lastClickTime = curClickTime;
                        }
                    }
                }
            });
        }
    }

    /**
     * Minimum gap in milliseconds between banner taps that update lastClickTime.
     */
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Static, so the last tap time is shared by every instance of this activity.
     */
    private static long lastClickTime;

    /**
     * Sends a cart change. With addOrUpdate true it adds commodityAmount through
     * shoppingTrolley/add; with false it sets the cart amount through
     * shoppingTrolley/updateCommodityNumber. On success it posts UpdateShoppingCarEvent and
     * refreshes the badge before it reads the reply.
     */
    private void updateNumber(String commodityId, final int commodityAmount, final boolean addOrUpdate) {
        Map<String, String> params = ApiModel.addShopping(commodityId, "" + commodityAmount);
        String url;
        if (addOrUpdate) {
            url = "shoppingTrolley/add";
        } else {
            url = "shoppingTrolley/updateCommodityNumber";
        }
        new OkHttps().put(url, params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                EventBus.getDefault().post(new UpdateShoppingCarEvent());
                initShoppingCarCount();
                AddShoppingBean addShoppingBean = new Gson().fromJson(result, AddShoppingBean.class);
                // After an add, the count the server returns picks the bars: a positive count
                // shows the stepper with that count, and zero or less shows the add button. After
                // an update the reply's data is not read; the requested amount decides instead.
                if (addOrUpdate) {
                    int count = addShoppingBean.getData();
                    if (count > 0) {
                        enterShopping.setVisibility(View.GONE);
                        updateNumberRelaKill.setVisibility(View.GONE);
                        updateNumberRela.setVisibility(View.VISIBLE);
                        drugnumber.setText(count + "");
                    } else {
                        enterShopping.setVisibility(View.VISIBLE);
                        updateNumberRelaKill.setVisibility(View.GONE);
                        updateNumberRela.setVisibility(View.GONE);
                    }
                } else {
                    if (commodityAmount > 0) {
                        // This setText reaches drugnumberWatcher, which skips it when the text is
                        // unchanged or the field is focused.
                        drugnumber.setText(commodityAmount + "");
                    } else {
                        enterShopping.setVisibility(View.VISIBLE);
                        updateNumberRelaKill.setVisibility(View.GONE);
                        updateNumberRela.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failed(String result) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String erro) {

            }
        });
    }

    //去秒杀
    private void addShoppingKill(final String commodityId, final int commodityAmount) {
        // Adds the seckill amount to the cart, then confirms an order for the returned cart line.
        // Failure, login and error replies end the flow without a message.
        Map<String, String> params = ApiModel.addShopping(commodityId, "" + commodityAmount);
        new OkHttps().put("shoppingTrolley/add", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                final DrugShoppingKillBean drugShoppingKillBean = new Gson().fromJson(result, DrugShoppingKillBean.class);
                // The cart line id from the add reply is passed on, and the amount is reused
                // unchanged for the order total.
                AffirmKillOrder(drugShoppingKillBean.getShoppingTrolleyId(), commodityAmount);
            }

            @Override
            public void failed(String result) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String erro) {

            }
        });
    }

    private void AffirmKillOrder(final String shoppingTrolleyId, final int commodityAmount) {
        // The order total is priceText parsed as a float times the amount, so priceText must hold
        // a bare number; showDataView puts killPrice there when isKill is set. Example: "12.5" and
        // 4 give "50.0".
        Map<String, String> params = ApiModel.getKillOrder(shoppingTrolleyId, String.valueOf(Float.valueOf(priceText.getText().toString()) * Float.valueOf(String.valueOf(commodityAmount))));
        new OkHttps().put("order/affirm", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                final OrderFinishBean orderFinishBean = new Gson().fromJson(result, OrderFinishBean.class);
                // Opens the order result page only when the reply has data, passing the cart line
                // id and the whole reply JSON.
                if (orderFinishBean.getData() != null) {
                    startActivity(new Intent(DrugDetailsActivity.this, OrderFinishActivity.class).putExtra("shoppingTrolleyIdList", shoppingTrolleyId).putExtra("alldata", result));
                }
            }

            @Override
            public void failed(String result) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String erro) {

            }
        });
    }

    /**
     * Asks shoppingTrolley/count with no parameters and shows the valid-item count, or "0" when
     * the reply has no data.
     */
    private void initShoppingCarCount() {
        new OkHttps().put("shoppingTrolley/count", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                ShoppingCarCountBean shoppingBean = new Gson().fromJson(result, ShoppingCarCountBean.class);
                if (shoppingBean.getData() != null) {
                    badgeView.setText(shoppingBean.getData().getValidCommodityCount());
                } else {
                    badgeView.setText("0");
                }
            }

            @Override
            public void failed(String result) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String erro) {

            }
        });
    }

    /**
     * The adapter calls this when another item in the related list is tapped. It moves the
     * highlight, resets isSP and isKill so only the new item's activity info can set them, and
     * reloads activity then detail for cid. The field commodityid keeps the launch id.
     */
    @Override
    public void onOtherDrugClick(String cid, int index) {
        otherDrugAdapter.setIndex(index);
        otherDrugAdapter.notifyDataSetChanged();
        isSP = false;
        isKill = false;
        initActivityData(cid);
    }
}
