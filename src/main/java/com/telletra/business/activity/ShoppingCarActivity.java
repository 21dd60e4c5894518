/*
 * Shows the signed-in user's shopping cart: it loads valid and invalid cart rows from the server,
 * lets the user select rows, change quantities in pack steps, delete rows or clear invalid ones,
 * and submits the selected rows as an order. Each server reply is parsed with Gson and drives the
 * views directly. shoppingAllTrolleyList is the shared state that selection, quantity and price
 * logic all read. updatePrice recomputes the total and selection count from that list, so every
 * path that changes checks or counts calls it afterwards. Most changes end by reloading through
 * initData, which also resets the screen out of edit mode.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.adapter.InvalShoppingCarAdapter;
import com.telletra.business.adapter.ShoppingCarAdapter;
import com.telletra.business.base.BaseActivity;
import com.telletra.business.bean.OrderFinishBean;
import com.telletra.business.bean.PeiZhiBean;
import com.telletra.business.bean.ShoppingBean;
import com.telletra.business.bean.ShoppingCarCountBean;
import com.telletra.business.event.UpdateShoppingCarEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own row listener: the cart adapter calls back into it for taps, checkbox
 * toggles, plus and minus, long presses and typed quantities.
 */
public class ShoppingCarActivity extends BaseActivity implements
        ShoppingCarAdapter.OnShoppingClickListner,
        ShoppingCarAdapter.onTextChangeListener {

    /**
     * Rebuilt by showDrugView on every successful list load; it stays null until the first
     * non-empty list arrives.
     */
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * Starts empty and is replaced by the server's list object on each load, so it can change
     * identity between calls; rows are matched by commodity id and position.
     */
    private List<ShoppingBean.DataBean.ShoppingTrolleyListBean> shoppingAllTrolleyList=new ArrayList<>(); //购物车中的商品
    @BindView(R.id.kongbai_image_shoppingCar)
    LinearLayout kongbaiImage;
    @BindView(R.id.weitongguo_recycleView_shoppingCar)
    RecyclerView weitongguoRecyclerView;
    @BindView(R.id.drug_recycleView_shoppingCar)
    RecyclerView drugRecyclerView;
    @BindView(R.id.allInvalRela_shoppingCar)
    RelativeLayout allinvalRela;
    @BindView(R.id.allInvalnumber_shoppingCar)
    TextView allInvalnumber;
    @BindView(R.id.cleanButton_shoppingCar)
    Button cleanButton;
    @BindView(R.id.swiperefreshlayout_shoppingCar)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.price_linear_shoppingCar)
    LinearLayout priceLinear;          //价格Linear
    @BindView(R.id.delete_linear_shoppingCar)
    LinearLayout deleteLinear;      //删除的Linear
    @BindView(R.id.deleteButton_shoppingCar)
    Button deleteButton;
    @BindView(R.id.backbutton_shoppingCar)
    ImageButton backButton;
    @BindView(R.id.carnumber_shoppingCar)//购物车
            TextView carNumber;
    @BindView(R.id.updateButton_shoppingCar)
    Button updateButton;
    @BindView(R.id.peizhi_shoppingCar)
    TextView peizhi;
    @BindView(R.id.checkImage_shoppingCar)
    ImageView checkImage;
    @BindView(R.id.checkText_shoppingCar)
    TextView checkNumber; //已选数量
    @BindView(R.id.allPrice_shoppingCar)
    TextView allPriceText;
    @BindView(R.id.allButton_shoppingCar)
    Button commit;
    @BindView(R.id.checkRela_shoppingCar)
    RelativeLayout checkRela;
    /**
     * Sum of unit price times quantity over checked rows only, rebuilt from zero by updatePrice.
     */
    private float allPrice; //所有的总价格
    /**
     * Minimum order amount from initPeizhi; -1 until that reply arrives, so any total passes the
     * check at submit time before then, and 0 when the server value does not parse.
     */
    private float orderThresholdPrice = -1;
    /**
     * Toggled by the select-all row, but updatePrice also overwrites it: it becomes true whenever
     * at least one row is checked.
     */
    private boolean isAllCheck=false; //是否是全选
    /**
     * Held as a field because the order success callback reads it later to pass the same id string
     * to the next screen.
     */
    private StringBuilder stringBuilder;  //拼接确认订单
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set here, before any bound view is touched below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingcar);
        //设置刷新的图层颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.themecolor, R.color.themecolor, R.color.themecolor, R.color.themecolor);
        // Tells other screens that listen on the default EventBus to refresh their cart state.
        EventBus.getDefault().post(new UpdateShoppingCarEvent());
        // Only wires listeners and fetches the threshold; the list itself is loaded in onResume,
        // which runs after onCreate, so it loads on first start and on every return.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void init() {
        // Fetches the minimum order amount and the shipping note shown above the totals.
        initPeizhi();
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDrug();
            }
        });
        //数据刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //数据刷新
                initPeizhi();
                initData();
            }
        });
        //返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //编辑确认按钮
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text is the mode flag: "编辑" means normal mode, anything else
                // means edit mode.
                String text = updateButton.getText().toString();
                if ("编辑".equals(text)) {
                    // Edit mode is entered only when the cart has rows; with an empty cart the tap
                    // does nothing.
                    if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
                        updateButton.setText("完成");
                        update();
                    }
                } else {
                    // Leaving edit mode swaps the delete panel back for the price panel and
                    // recomputes the total.
                    updateButton.setText("编辑");
                    priceLinear.setVisibility(View.VISIBLE);
                    deleteLinear.setVisibility(View.GONE);
                    updatePrice();
                }
            }
        });
        //确认订单购买
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is gated in order: cart not empty, at least one row checked, total
                // not below the threshold, user logged in, and audit status equal to 1; each
                // failed gate shows its own toast, except not being logged in, which does nothing.
                if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
                    stringBuilder = new StringBuilder();
                    for (ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean : shoppingAllTrolleyList) {
                        if (shoppingTrolleyListBean.isCheck()) {
                            // Ids are joined with a trailing comma, e.g. rows 12 and 15 give
                            // "12,15,", and the string is sent as built.
                            stringBuilder.append(shoppingTrolleyListBean.getShoppingTrolleyId() + ",");
                        }
                    }
                    if (stringBuilder.length() > 0) {
                        // Example: threshold 50 and checked total 32.5 fail this test, and the
                        // toast reports a shortfall of "17.50".
                        if (allPrice >= orderThresholdPrice) {
                            if (UserManager.isLoggedIn()) {
                                int auditStatus = UserManager.getUser().getCustomer().getAuditStatus();  //审核状态
                                if (1 == auditStatus) {
                                    showWaitDialog();
                                    Map<String, String> allOrder = ApiModel.getAllOrder(stringBuilder.toString());
                                    new OkHttps().put("order/affirm", allOrder, new OkHttps.OnNetCallBack() {
                                        @Override
                                        public void succeed(String result) {
                                            // The wait dialog is closed in every callback branch;
                                            // the next screen opens only when the reply has a data
                                            // object.
                                            OrderFinishBean orderFinishBean = new Gson().fromJson(result, OrderFinishBean.class);
                                            showLoadDialog.dismiss();
                                            if (orderFinishBean.getData() != null) {
                                                //跳转订单页面，并传入result
                                                startActivity(new Intent(ShoppingCarActivity.this, OrderFinishActivity.class)
                                                        .putExtra("shoppingTrolleyIdList", stringBuilder.toString())
                                                        .putExtra("alldata", result));
                                            }
                                        }

                                        @Override
                                        public void failed(String result) {
                                            showLoadDialog.dismiss();
                                            // On a failed submit, the selection is cleared, other
                                            // screens are told to refresh, and threshold and list
                                            // are reloaded from the server.
                                            EventBus.getDefault().post(new UpdateShoppingCarEvent());
                                            isAllCheck = false;
                                            showAllClose();
                                            initPeizhi();
                                            initData();
                                        }

                                        @Override
                                        public void gologin() {
                                            showLoadDialog.dismiss();
                                        }

                                        @Override
                                        public void error(String result) {
                                            showLoadDialog.dismiss();
                                        }
                                    });
                                } else {
                                    AppUtils.toast("未认证");
                                }
                            }
                        } else {
                            DecimalFormat df = new DecimalFormat("######0.00");
                            String shortfall = df.format(orderThresholdPrice - allPrice);
                            AppUtils.toast("还差" + shortfall + "元起送");
                        }
                    } else {
                        AppUtils.toast("请选择商品");
                    }
                } else {
                    AppUtils.toast("请添加商品至购物车");
                }
            }
        });
        //全选
        checkRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between select-all and select-none; both paths end in updatePrice, which
                // resets the flag from the actual checks.
                if (isAllCheck) {
                    isAllCheck = false;
                    showAllClose();
                } else {
                    isAllCheck = true;
                    showAllOpen();
                }
            }
        });
    }
    /**
     *
     * 全选
     */
    private void showAllOpen() {
        // Sets every row's check flag in place, then hands the list back to the adapter and
        // redraws all rows; with an empty cart only the icon changes.
        checkImage.setBackgroundResource(R.mipmap.check);
        if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
            for (int i = 0; i < shoppingAllTrolleyList.size(); i++) {
                ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean = shoppingAllTrolleyList.get(i);
                shoppingTrolleyListBean.setCheck(true);
                // The remove and add at the same index keep the list order and size, so the loop
                // index stays valid.
                shoppingAllTrolleyList.remove(i);
                shoppingAllTrolleyList.add(i, shoppingTrolleyListBean);
            }
            shoppingCarAdapter.setData(shoppingAllTrolleyList);
            shoppingCarAdapter.notifyDataSetChanged();
            updatePrice();
        }
    }
    /**
     * 全选取消
     */
    private void showAllClose() {
        // Mirror of showAllOpen: clears every row's check flag, redraws and recomputes the total,
        // which then reads 0.00.
        checkImage.setBackgroundResource(R.mipmap.uncheck);
        if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
            for (int i = 0; i < shoppingAllTrolleyList.size(); i++) {
                ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean = shoppingAllTrolleyList.get(i);
                shoppingTrolleyListBean.setCheck(false);
                shoppingAllTrolleyList.remove(i);
                shoppingAllTrolleyList.add(i, shoppingTrolleyListBean);
            }
            shoppingCarAdapter.setData(shoppingAllTrolleyList);
            shoppingCarAdapter.notifyDataSetChanged();
            updatePrice();
        }
    }
    /**
     * 批量删除
     */
    private void deleteDrug() {
        // Wired to the delete button; it deletes checked rows at once with no confirmation dialog,
        // using position -1 so the whole list reloads on success.
        if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean : shoppingAllTrolleyList) {
                if (shoppingTrolleyListBean.isCheck()) {
                    stringBuilder.append(shoppingTrolleyListBean.getShoppingTrolleyId() + ",");
                }
            }
            if (stringBuilder.length() > 0) {
                deleteShoppingCar(stringBuilder.toString(), -1);
            } else {
                AppUtils.toast("请选择商品");
            }
        } else {
            AppUtils.toast("请选择商品");
        }
    }
    /**
     * 设置提示
     */
    private void initPeizhi() {
        // Sends an empty body; the reply gives the minimum order amount and the free-shipping
        // amount as strings.
        new OkHttps().put("shoppingTrolley/getDeliveryLimit", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                PeiZhiBean peiZhiBean = new Gson().fromJson(result, PeiZhiBean.class);
                if (peiZhiBean.getData() != null) {
                    String orderThresholdPrices = peiZhiBean.getData().getOrderThresholdPrice(); //起送价
                    try {
                        // A non-numeric value from the server falls back to 0, so no minimum is
                        // enforced at submit time.
                        orderThresholdPrice = Float.valueOf(orderThresholdPrices);
                    } catch (Exception e) {
                        orderThresholdPrice = 0;
                    }
                    // The note is built from the raw server strings, not from the parsed float.
                    peizhi.setText("满" + peiZhiBean.getData().getOrderThresholdPrice() + "起送，" + peiZhiBean.getData().getExemptionPostagePrice() + "包邮");
                }
            }
            @Override
            public void failed(String result) {
            }
            @Override
            public void gologin() {
            }

            @Override
            public void error(String result) {

            }
        });
    }

    /**
     * 编辑
     */
    private void update() {
        // Shows the delete panel in place of the price panel and attaches its click handler each
        // time edit mode is entered.
        priceLinear.setVisibility(View.GONE);
        deleteLinear.setVisibility(View.VISIBLE);
        deleteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the ids of checked rows in the same trailing-comma form, then asks for
                // confirmation before deleting.
                final StringBuilder stringBuilder = new StringBuilder();
                if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
                    for (ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean : shoppingAllTrolleyList) {
                        if (shoppingTrolleyListBean.isCheck()) {
                            stringBuilder.append(shoppingTrolleyListBean.getShoppingTrolleyId() + ",");
                        }
                    }

                    DialogUtils.showChoiceDialog(ShoppingCarActivity.this, "确定删除该药品？", new DialogUtils.OnChoice() {
                        @Override
                        public void onChoice() {
                            deleteShoppingCar(stringBuilder.toString(), -1);
                        }

                        @Override
                        public void onCansel() {

                        }
                    });
                } else {
                    AppUtils.toast("请选择商品");
                }
            }
        });
    }

    //查询购物车数量
    private void initShoppingCarCount() {
        // Updates the title with the count of valid items; zero, a missing data object or a
        // non-numeric count all show the plain label.
        new OkHttps().put("shoppingTrolley/count", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                ShoppingCarCountBean countBean = new Gson().fromJson(result, ShoppingCarCountBean.class);
                if (countBean.getData() != null) {
                    try {
                        int count = Integer.valueOf(countBean.getData().getValidCommodityCount());
                        if (count > 0) {
                            carNumber.setText("购物车（" + count + "）");
                        }else {
                            carNumber.setText("购物车");
                        }
                    }catch (Exception e){
                        carNumber.setText("购物车");
                    }
                }else {
                    carNumber.setText("购物车");
                }
            }
            @Override
            public void failed(String result) {
            }
            @Override
            public void gologin() {
            }
            @Override
            public void error(String result) {
            }
        });
    }

    private void initData() {
        // The count request runs in parallel with the list request; their replies can arrive in
        // either order.
        initShoppingCarCount();
        new OkHttps().put("shoppingTrolley/list", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                ShoppingBean shoppingBean = new Gson().fromJson(result, ShoppingBean.class);
                // The spinner is stopped before the data check, so it also stops when the reply
                // has no data.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (shoppingBean.getData() != null) {
                    // The old list is cleared first, so an empty server list leaves no rows behind.
                    shoppingAllTrolleyList.clear();
                    if (shoppingBean.getData().getShoppingTrolleyList() != null && shoppingBean.getData().getShoppingTrolleyList().size() > 0) {
                        // The adapter later gets this same list object through showDrugView, so
                        // both work on one list until the next load.
                        shoppingAllTrolleyList = shoppingBean.getData().getShoppingTrolleyList();
                        drugRecyclerView.setVisibility(View.VISIBLE);
                        showDrugView(shoppingAllTrolleyList);
                    } else {
                        // With no valid rows the empty image is shown here, but the combined check
                        // below still hides it when invalid rows exist.
                        kongbaiImage.setVisibility(View.VISIBLE);
                        drugRecyclerView.setVisibility(View.GONE);
                    }
                    if (shoppingBean.getData().getInvalidShoppingTrolleyList() != null && shoppingBean.getData().getInvalidShoppingTrolleyList().size() > 0) {
                        weitongguoRecyclerView.setVisibility(View.VISIBLE);
                        allinvalRela.setVisibility(View.VISIBLE);
                        showInvalDrugView(shoppingBean.getData().getInvalidShoppingTrolleyList());
                    } else {
                        weitongguoRecyclerView.setVisibility(View.GONE);
                        allinvalRela.setVisibility(View.GONE);
                    }
                    if ((shoppingBean.getData().getShoppingTrolleyList() != null && shoppingBean.getData().getShoppingTrolleyList().size() > 0) || (shoppingBean.getData().getInvalidShoppingTrolleyList() != null && shoppingBean.getData().getInvalidShoppingTrolleyList().size() > 0)) {
                        kongbaiImage.setVisibility(View.GONE);
                    } else {
                        kongbaiImage.setVisibility(View.VISIBLE);
                    }
                    // Every successful load resets the screen to normal mode and recomputes the
                    // total from the new rows.
                    updateButton.setText("编辑");
                    priceLinear.setVisibility(View.VISIBLE);
                    deleteLinear.setVisibility(View.GONE);
                    updatePrice();
                } else {
                    kongbaiImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failed(String result) {
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String result) {

            }

        });
    }
    /**
     * 初始化失效的纳入购物车
     *
     * @param invalidShoppingTrolleyList
     */
    private void showInvalDrugView(final List<ShoppingBean.DataBean.InvalidShoppingTrolleyListBean> invalidShoppingTrolleyList) {
        // The header shows the invalid row count, e.g. 3 rows give "未通过商品（3）".
        allInvalnumber.setText("未通过商品（" + invalidShoppingTrolleyList.size() + "）");
        // The clear button's listener keeps the list from this load; each load replaces it with
        // the newer list.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanShoppingCar(invalidShoppingTrolleyList);
            }
        });
        // A new adapter is made per load; tapping an invalid row opens its detail screen by
        // commodity id.
        InvalShoppingCarAdapter invalShoppingCarAdapter = new InvalShoppingCarAdapter(this);
        invalShoppingCarAdapter.setData(invalidShoppingTrolleyList);
        invalShoppingCarAdapter.setOnItemClickListner(new InvalShoppingCarAdapter.OnInvalItemClickListner() {
            @Override
            public void onInvalClick(String commodityId) {
                startActivity(new Intent(ShoppingCarActivity.this, DrugDetailsActivity.class)
                        .putExtra("commodityid", commodityId));
            }
        });
        weitongguoRecyclerView.setLayoutManager(new LinearLayoutManager(ShoppingCarActivity.this, LinearLayoutManager.VERTICAL, false));
        weitongguoRecyclerView.setAdapter(invalShoppingCarAdapter);
    }

    //清空失效商品
    private void cleanShoppingCar(List<ShoppingBean.DataBean.InvalidShoppingTrolleyListBean> invalidShoppingTrolleyList) {
        // Collects every invalid row's id, with no selection involved, and deletes them with code
        // -2; an empty or null list sends nothing.
        StringBuilder stringBuilder = new StringBuilder();
        if (invalidShoppingTrolleyList != null && invalidShoppingTrolleyList.size() > 0) {
            for (ShoppingBean.DataBean.InvalidShoppingTrolleyListBean shoppingTrolleyListBean : invalidShoppingTrolleyList) {
                stringBuilder.append(shoppingTrolleyListBean.getShoppingTrolleyId() + ",");
            }
            deleteShoppingCar(stringBuilder.toString(), -2);  //表示全部删除
        }
    }

    //初始化纳入购物车
    private void showDrugView(List<ShoppingBean.DataBean.ShoppingTrolleyListBean> shoppingTrolleyList) {
        // A fresh adapter is created on each load, with this activity as both its click listener
        // and its text listener.
        shoppingCarAdapter = new ShoppingCarAdapter(this);
        shoppingCarAdapter.setData(shoppingTrolleyList);
        shoppingCarAdapter.setOnItemClickListner(this);
        shoppingCarAdapter.setOnTextChangeListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        // Stacking from the end anchors the rows to the bottom of the view when they do not fill
        // it.
        mManager.setStackFromEnd(true);
        drugRecyclerView.setLayoutManager(mManager);
        drugRecyclerView.setAdapter(shoppingCarAdapter);
    }

    @Override
    public void onShoppingClickItemClick(ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean, int position) {
        startActivity(new Intent(this, DrugDetailsActivity.class).putExtra("commodityid", shoppingTrolleyListBean.getCommodityId()));
    }

    @Override
    public void onShoppingCheckItemClick(ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean, int position) {
        // Finds the first row with the tapped commodity id and flips its check; the flipped row is
        // written back at the adapter's position, not at the matched index.
        for (ShoppingBean.DataBean.ShoppingTrolleyListBean rowsBean : shoppingAllTrolleyList) {
            if (rowsBean.getCommodityId().equals(shoppingTrolleyListBean.getCommodityId())) {
                shoppingAllTrolleyList.remove(position);
                if (rowsBean.isCheck()) {
                    rowsBean.setCheck(false);
                } else {
                    rowsBean.setCheck(true);
                }
                shoppingAllTrolleyList.add(position, rowsBean);
                break;
            }
        }
        // Only the one changed row is redrawn, then the total and the selection count are
        // recomputed.
        shoppingCarAdapter.setUpdate(true);
        shoppingCarAdapter.setData(shoppingAllTrolleyList);
        shoppingCarAdapter.notifyItemChanged(position);
        updatePrice();
    }

    @Override
    public void onShoppingDeleteItemClick(final ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean, final int position) {
        // Minus steps by the medium pack for retail rows ("1") and by the large pack otherwise;
        // e.g. 10 with a medium pack of 5 becomes 5 and is saved, while 5 drops to 0 and asks to
        // delete instead.
        String isRetail = shoppingTrolleyListBean.getIsRetail();    //是否零售
        int number = shoppingTrolleyListBean.getCommodityNumber();
        if ("1".equals(isRetail)) {
            int mediumPackage = shoppingTrolleyListBean.getMediumPackage();
            number = number - mediumPackage;
        } else {
            int largePackage = shoppingTrolleyListBean.getLargePackage();
            number = number - largePackage;
        }
        if (number > 0) {
            updateNumber(shoppingTrolleyListBean, number, position);
        } else {
            DialogUtils.showChoiceDialog(ShoppingCarActivity.this, "确定删除该药品？", new DialogUtils.OnChoice() {
                @Override
                public void onChoice() {
                    deleteShoppingCar(shoppingTrolleyListBean.getShoppingTrolleyId(), position);
                }

                @Override
                public void onCansel() {

                }
            });
        }
    }

    /**
     * 删除购物车商品，positon为-1表示批量删除，-2表示清空失效商品
     */
    private void deleteShoppingCar(String commodityId, final int positon) {
        Map<String, String> map = ApiModel.delShopping(commodityId);
        new OkHttps().put("shoppingTrolley/del", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                // Every successful delete refreshes the title count and notifies other screens,
                // whatever the position code.
                initShoppingCarCount();
                EventBus.getDefault().post(new UpdateShoppingCarEvent());
                if (-1 == positon) {
                    AppUtils.toast("删除成功!");
                    initData();
                    // initData also calls updatePrice when its reply arrives, so this call only
                    // reflects the local list until then.
                    updatePrice();
                } else if (-2 == positon) {
                    allinvalRela.setVisibility(View.GONE);
                    AppUtils.toast("已清空!");
                    weitongguoRecyclerView.setVisibility(View.GONE);
                } else {
                    AppUtils.toast("删除成功!");
                    // A single-row delete removes the row locally after a fresh list check, rather
                    // than reloading the whole screen.
                    initDeleteView(positon);
                }
            }
            @Override
            public void failed(String result) {
            }
            @Override
            public void gologin() {
            }

            @Override
            public void error(String result) {
            }
        });
    }

    /**
     * 删除Recycleview中的数据
     *
     * @param positon
     */
    private void initDeleteView(final int positon) {
        // Fetches the list only to learn whether any valid rows remain; the server's rows are not
        // adopted here.
        new OkHttps().put("shoppingTrolley/list", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                ShoppingBean shoppingBean = new Gson().fromJson(result, ShoppingBean.class);
                if (shoppingBean.getData() != null) {
                    if (shoppingBean.getData().getShoppingTrolleyList() != null && shoppingBean.getData().getShoppingTrolleyList().size() > 0) {
                        // If rows remain, the one at the deleted position is removed from the
                        // local list and all rows are redrawn.
                        shoppingAllTrolleyList.remove(positon);
                        shoppingCarAdapter.notifyDataSetChanged();
                    } else {
                        // If none remain, the local list is emptied and the empty image replaces
                        // the list.
                        shoppingAllTrolleyList.clear();
                        kongbaiImage.setVisibility(View.VISIBLE);
                        drugRecyclerView.setVisibility(View.GONE);
                    }
                    updatePrice();
                } else {
                    kongbaiImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failed(String result) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String result) {

            }
        });
    }

    @Override
    public void onTextChanged(ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean, final int position, String s) {
        // Typed quantities go through the same retail test as plus and minus, with the pack size
        // passed to the helper.
        String isRetail = shoppingTrolleyListBean.getIsRetail();
        // The box takes digits only; an empty box counts as 0, which becomes one pack below.
        int number = s.isEmpty() ? 0 : Integer.parseInt(s);
        if ("1".equals(isRetail)) {
            int mediumPackage = shoppingTrolleyListBean.getMediumPackage();
            number = AppUtils.getMaxCommonMultipleNumber(number, mediumPackage);  //中包数
        } else {
            int largePackage = shoppingTrolleyListBean.getLargePackage();
            number = AppUtils.getMaxCommonMultipleNumber(number, largePackage);  //大包数
        }
        // The adjusted quantity is sent to the server; the displayed row changes only after the
        // server accepts it.
        updateNumber(shoppingTrolleyListBean, number, position);
    }

    /**
     * 加药的数量
     *
     * @param shoppingTrolleyListBean
     */
    @Override
    public void onShoppingAddItemClick(final ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean, final int position) {
        // Plus adds one pack; e.g. 6 with a large pack of 3 becomes 9 for a non-retail row.
        String isRetail = shoppingTrolleyListBean.getIsRetail();    //是否零售
        int number = shoppingTrolleyListBean.getCommodityNumber();
        if ("1".equals(isRetail)) {
            int mediumPackage = shoppingTrolleyListBean.getMediumPackage();
            number = number + mediumPackage;
        } else {
            int largePackage = shoppingTrolleyListBean.getLargePackage();
            number = number + largePackage;
        }
        updateNumber(shoppingTrolleyListBean, number, position);
    }

    @Override
    public void onShoppingLongItemClick(final ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean, final int position) {
        // A long press always asks for confirmation, then deletes the single row and removes it at
        // this position.
        DialogUtils.showChoiceDialog(ShoppingCarActivity.this, "确定删除该药品？", new DialogUtils.OnChoice() {
            @Override
            public void onChoice() {
                deleteShoppingCar(shoppingTrolleyListBean.getShoppingTrolleyId(), position);
            }

            @Override
            public void onCansel() {

            }
        });
    }

    /**
     * 更新总价格
     */
    private void updatePrice() {
        // Rebuilt from scratch on each call, so the order of earlier changes does not matter.
        allPrice = 0;
        int allCheck = 0;
        for (ShoppingBean.DataBean.ShoppingTrolleyListBean shoppingTrolleyListBean : shoppingAllTrolleyList) {
            if (shoppingTrolleyListBean.isCheck()) {
                String price = shoppingTrolleyListBean.getPrice();//原单价
                int commodityNumber = shoppingTrolleyListBean.getCommodityNumber();   //购买数量
                try {
                    // A price that does not parse skips that row, so it adds nothing to the total
                    // and is not counted as selected.
                    float unitPrice = Float.valueOf(price);
                    // Example: checked rows at 12.5 × 2 and 3 × 1 give 28.0 and "已选(2)".
                    float rowPrice = unitPrice * commodityNumber;
                    allPrice = allPrice + rowPrice;
                    allCheck += 1;
                } catch (Exception e) {
                    allCheck += 0;
                }
            }
        }
        // Any checked row turns the icon on and sets isAllCheck, even when some rows are
        // unchecked; with none checked the label reads "全选".
        if (allCheck > 0) {     //已选数量
            isAllCheck = true;   //是否全选
            checkImage.setBackgroundResource(R.mipmap.check);
            checkNumber.setText("已选(" + allCheck + ")");
        }else {
            isAllCheck=false;
            checkImage.setBackgroundResource(R.mipmap.uncheck);
            checkNumber.setText("全选");
        }
        // Two fixed decimals with at least one integer digit, so 0.5 shows as "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        String format = df.format(allPrice);
        allPriceText.setText(format);
    }

    /**
     * @param item     当前内容
     * @param number   修改数量
     * @param posotion Recycleview的Item位置
     */
    private void updateNumber(final ShoppingBean.DataBean.ShoppingTrolleyListBean item, final int number, final int posotion) {
        // The server is sent the new absolute quantity, not a step.
        Map<String, String> map = ApiModel.addShopping(item.getCommodityId(), number + "");
        new OkHttps().put("shoppingTrolley/updateCommodityNumber", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                EventBus.getDefault().post(new UpdateShoppingCarEvent());
                // On success the new count is written into the row matching the commodity id and
                // stored back at the adapter position, and that row is redrawn.
                for (ShoppingBean.DataBean.ShoppingTrolleyListBean rowsBean : shoppingAllTrolleyList) {
                    if (rowsBean.getCommodityId().equals(item.getCommodityId())) {
                        shoppingAllTrolleyList.remove(posotion);
                        rowsBean.setCommodityNumber(number);
                        shoppingAllTrolleyList.add(posotion, rowsBean);
                        break;
                    }
                }
                shoppingCarAdapter.setUpdate(true);
                shoppingCarAdapter.setData(shoppingAllTrolleyList);
                shoppingCarAdapter.notifyItemChanged(posotion);
                // A full reload follows, so the server's list replaces the local edit and the
                // screen leaves edit mode.
                initData();
            }

            @Override
            public void failed(String result) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String result) {

            }
        });
    }
}
