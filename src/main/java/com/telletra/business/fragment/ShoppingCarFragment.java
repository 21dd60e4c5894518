/*
 * Shows the user's shopping cart as two lists, valid items with check boxes and quantity controls
 * and items that failed review, and drives checkout, deletion and quantity changes through PUT
 * requests made with OkHttps. initData reloads the cart and the title count from the server and
 * resets the screen, while initPeizhi loads the minimum order amount that the checkout button
 * compares against. The paths that change checks or quantities end in updatePrice, which
 * recomputes the checked total and the select-all row from shoppingAllTrolleyList, the list read
 * and edited by all the handlers and handed to the adapter. An UpdateShoppingCarEvent received
 * between onViewCreated and onDestroyView triggers a reload, and this fragment also posts that
 * event itself after deletions, rejected orders and pull-to-refresh.
 */
package com.telletra.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.activity.DrugDetailsActivity;
import com.telletra.business.activity.OrderFinishActivity;
import com.telletra.business.adapter.InvalShoppingCarAdapter;
import com.telletra.business.adapter.ShoppingCarAdapter;
import com.telletra.business.base.BaseFragment;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as both the row-click listener and the quantity-text listener of ShoppingCarAdapter, so
 * each row tap, check toggle, plus, minus, long press and typed quantity arrives in one of the
 * methods below with the row's bean and its adapter position.
 */
public class ShoppingCarFragment extends BaseFragment implements ShoppingCarAdapter.OnShoppingClickListner, ShoppingCarAdapter.onTextChangeListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.kongbai_image)
    LinearLayout kongbaiImage;
    RecyclerView drugRecyclerView;
    @BindView(R.id.update)
    Button updateButton;
    @BindView(R.id.delete_linear)
    LinearLayout deleteLinear;
    @BindView(R.id.check_image)
    ImageView checkImage;
    @BindView(R.id.check_rela)
    RelativeLayout checkRela;
    @BindView(R.id.check_number)
    TextView checkNumber;
    @BindView(R.id.price_text)
    TextView allPriceText;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.delete_button)
    Button deleteButton;
    @BindView(R.id.buttonlinear)
    LinearLayout buttonLinear;
    /**
     * Tracks the state of the select-all row; updatePrice sets it true as soon as any item is
     * checked, so the next tap on checkRela clears every check.
     */
    private boolean isAllCheck = false;
    private ShoppingCarAdapter shoppingCarAdapter;
    @BindView(R.id.peizhi)
    TextView peizhi;
    @BindView(R.id.price_linear)
    LinearLayout priceLinear;
    @BindView(R.id.weitongguo_recyclerview)
    RecyclerView weitongguoRecyclerView;
    @BindView(R.id.clean_button)
    Button cleanButton;
    @BindView(R.id.all_invalnumber)
    TextView allInvalnumber;
    @BindView(R.id.allinval_rela)
    RelativeLayout allinvalRela;
    @BindView(R.id.backbutton)
    ImageButton backButton;
    @BindView(R.id.carnumber)
    TextView carNumber;
    /**
     * Minimum checked total needed to place an order, filled in by initPeizhi; while it stays at
     * -1 any total, including 0, passes the check in the commit handler.
     */
    private float orderThresholdPrice = -1;
    /**
     * Valid cart items shown in drugRecyclerView; initData replaces this reference with the
     * server's list, and the check, quantity and price methods read and edit it in place by index.
     */
    private List<ShoppingBean.DataBean.ShoppingTrolleyListBean> shoppingAllTrolleyList = new ArrayList<>();
    /**
     * Sum of price times quantity over the checked items, recomputed from scratch by updatePrice.
     */
    private float allPrice;
    /**
     * Comma-terminated ids of the checked items, kept as a field so the order callback passes the
     * same string to OrderFinishActivity.
     */
    private StringBuilder checkedTrolleyIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_shoppingcar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because the view can be created again for the same fragment instance, and
        // registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.themecolor, R.color.themecolor, R.color.themecolor,
                R.color.themecolor);
        // initPeizhi is what moves orderThresholdPrice off its -1 start value; init then loads the
        // list and wires the buttons.
        initPeizhi();
        init();
    }

    /**
     * Any post of this event, including the ones this fragment makes itself, reloads the list and
     * the title count.
     */
    @Subscribe
    public void updateInfo(UpdateShoppingCarEvent updateShoppingCarEvent) {
        initData();
    }

    private void init() {
        backButton.setVisibility(View.GONE);
        initData();
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDrug();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 更新事件
                EventBus.getDefault().post(new UpdateShoppingCarEvent());
                // The event posted above also reaches updateInfo on this fragment, so initData is
                // started from both paths; initPeizhi refreshes the minimum order amount as well.
                initPeizhi();
                initData();
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label itself holds the mode: 编辑 means normal mode and any other label
                // means edit mode.
                String name = updateButton.getText().toString();
                if ("编辑".equals(name)) {
                    // Edit mode is entered only when there is at least one valid item; with an
                    // empty cart the tap does nothing.
                    if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
                        updateButton.setText("完成");
                        update();
                    }
                } else {
                    // Leaving edit mode swaps the delete row back for the price row and recomputes
                    // the total, since checks may have been changed while editing.
                    updateButton.setText("编辑");
                    priceLinear.setVisibility(View.VISIBLE);
                    deleteLinear.setVisibility(View.GONE);
                    // 更新价格
                    updatePrice();
                }
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
                    // Rebuilt on each tap; two checked items with ids 12 and 15 give 12,15, with a
                    // trailing comma.
                    checkedTrolleyIds = new StringBuilder();
                    for (ShoppingBean.DataBean.ShoppingTrolleyListBean bean : shoppingAllTrolleyList) {
                        if (bean.isCheck()) {
                            checkedTrolleyIds.append(bean.getShoppingTrolleyId() + ",");
                        }
                    }
                    if (checkedTrolleyIds.length() > 0) {
                        // Example: a threshold of 100 and a total of 85.3 fail here and the else
                        // branch shows 还差14.70元起送; a total of exactly 100 passes.
                        if (allPrice >= orderThresholdPrice) {
                            // When the user is not logged in nothing happens and no message is
                            // shown.
                            if (UserManager.isLoggedIn()) {
                                int auditstatus = UserManager.getUser().getCustomer().getAuditStatus();
                                // Only audit status 1 may place an order; any other status shows
                                // 未认证.
                                if (1 == auditstatus) {
                                    showWaitDialog();
                                    Map<String, String> map = ApiModel.getAllOrder(checkedTrolleyIds.toString());
                                    new OkHttps().put("order/affirm", map, new OkHttps.OnNetCallBack() {
                                        @Override
                                        public void succeed(String result) {
                                            showLoadDialog.dismiss();
                                            OrderFinishBean orderFinishBean = new Gson().fromJson(result, OrderFinishBean.class);
                                            // The raw response is forwarded as alldata, so
                                            // OrderFinishActivity receives the whole JSON; with
                                            // null data no screen opens and the dialog is simply
                                            // dismissed.
                                            if (orderFinishBean.getData() != null) {
                                                startActivity(new Intent(getActivity(), OrderFinishActivity.class)
                                                        .putExtra("shoppingTrolleyIdList", checkedTrolleyIds.toString())
                                                        .putExtra("alldata", result));
                                            }
                                        }

                                        @Override
                                        public void failed(String msg) {
                                            showLoadDialog.dismiss();
                                            // 更新事件
                                            EventBus.getDefault().post(new UpdateShoppingCarEvent());
                                            // After a rejected order every check is cleared, the
                                            // select-all image is reset and both the cart and the
                                            // minimum amount are fetched again.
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
                                        public void error(String msg) {
                                            showLoadDialog.dismiss();
                                        }
                                    });
                                } else {
                                    AppUtils.toast("未认证");
                                }
                            }
                        } else {
                            // The pattern ######0.00 prints two decimals and at least one integer
                            // digit, so 14.7 becomes 14.70 and 0.5 becomes 0.50.
                            DecimalFormat df = new DecimalFormat("######0.00");
                            String format = df.format(orderThresholdPrice - allPrice);
                            AppUtils.toast("还差" + format + "元起送");
                        }
                    } else {
                        AppUtils.toast("请选择商品");
                    }
                } else {
                    AppUtils.toast("请添加商品至购物车");
                }
            }
        });
        checkRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between selecting and clearing every valid item; both paths end in
                // updatePrice, which sets isAllCheck again from the actual checks.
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
     * Asks the server for the count of valid items and writes it into the title: a count of 3
     * gives 购物车（3）, while 0, non-numeric text or missing data give the plain title. The failure
     * callbacks leave the title unchanged.
     */
    private void initShoppingCarCount(){
        new OkHttps().put("shoppingTrolley/count", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                ShoppingCarCountBean countBean = new Gson().fromJson(result, ShoppingCarCountBean.class);
                if(countBean.getData()!=null){
                    try {
                        // Integer.valueOf throws NumberFormatException on null or non-numeric
                        // text, which the catch below turns into the plain title.
                        int count = Integer.valueOf(countBean.getData().getValidCommodityCount());
                        if(count>0){
                            carNumber.setText("购物车（"+count+"）");
                        }else{
                            carNumber.setText("购物车");
                        }
                    }catch (Exception e){
                        carNumber.setText("购物车");
                    }
                }else{
                    carNumber.setText("购物车");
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
     * Checks every valid item, hands the list back to the adapter and redraws all rows; with an
     * empty list only the select-all image changes and the total is left as it was.
     */
    private void showAllOpen() {
        checkImage.setBackgroundResource(R.mipmap.check);
        if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
            for (int i = 0; i < shoppingAllTrolleyList.size(); i++) {
                ShoppingBean.DataBean.ShoppingTrolleyListBean data = shoppingAllTrolleyList.get(i);
                data.setCheck(true);
                // Removing and reinserting at the same index keeps the size and order unchanged,
                // so the loop index i stays in step with the list.
                shoppingAllTrolleyList.remove(i);
                shoppingAllTrolleyList.add(i, data);
            }
            shoppingCarAdapter.setData(shoppingAllTrolleyList);
            shoppingCarAdapter.notifyDataSetChanged();
            updatePrice();
        }
    }

    /**
     * Mirror of showAllOpen that unchecks every item and then recomputes the total, which drops to
     * 0.00.
     */
    private void showAllClose() {
        checkImage.setBackgroundResource(R.mipmap.uncheck);
        if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
            for (int i = 0; i < shoppingAllTrolleyList.size(); i++) {
                ShoppingBean.DataBean.ShoppingTrolleyListBean data = shoppingAllTrolleyList.get(i);
                data.setCheck(false);
                shoppingAllTrolleyList.remove(i);
                shoppingAllTrolleyList.add(i, data);
            }
            shoppingCarAdapter.setData(shoppingAllTrolleyList);
            shoppingCarAdapter.notifyDataSetChanged();
            updatePrice();
        }
    }

    /**
     * Deletes every checked item at once, without a confirmation dialog, using the -1 code so
     * deleteShoppingCar reloads the whole cart afterwards.
     */
    private void deleteDrug() {
        if (shoppingAllTrolleyList != null && shoppingAllTrolleyList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (ShoppingBean.DataBean.ShoppingTrolleyListBean bean : shoppingAllTrolleyList) {
                if (bean.isCheck()) {
                    stringBuilder.append(bean.getShoppingTrolleyId() + ",");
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
     * Loads the minimum order amount and the free-shipping amount and shows both in the peizhi
     * text; the failure callbacks do nothing, so orderThresholdPrice keeps whatever value it had.
     */
    private void initPeizhi() {
        new OkHttps().put("shoppingTrolley/getDeliveryLimit", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                PeiZhiBean peiZhiBean = new Gson().fromJson(result, PeiZhiBean.class);
                if (peiZhiBean.getData() != null) {
                    // 获取起送价格
                    String orderThresholdPrices = peiZhiBean.getData().getOrderThresholdPrice();
                    try {
                        // A value such as 100.00 becomes 100f; null or non-numeric text falls to
                        // 0, which lets any total through the checkout check.
                        orderThresholdPrice = Float.valueOf(orderThresholdPrices);
                    } catch (Exception e) {
                        orderThresholdPrice = 0;
                    }
                    // Built from the raw server strings rather than the parsed float, so the text
                    // shows exactly what the server sent.
                    peizhi.setText("满" + peiZhiBean.getData().getOrderThresholdPrice() + "起送，" + peiZhiBean.getData().getExemptionPostagePrice() + "包邮");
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
     * Enters edit mode by swapping the price row for the delete row and making the delete row a
     * confirm-then-delete target for the checked items.
     */
    private void update() {
        priceLinear.setVisibility(View.GONE);
        deleteLinear.setVisibility(View.VISIBLE);
        deleteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                if (null != shoppingAllTrolleyList && shoppingAllTrolleyList.size() > 0) {
                    for (ShoppingBean.DataBean.ShoppingTrolleyListBean bean : shoppingAllTrolleyList) {
                        if (bean.isCheck()) {
                            stringBuilder.append(bean.getShoppingTrolleyId() + ",");
                        }
                    }
                    DialogUtils.showChoiceDialog(getActivity(), "确定删除该药品？", new DialogUtils.OnChoice() {
                        @Override
                        public void onChoice() {
                            // Runs only after the user confirms; the -1 code makes
                            // deleteShoppingCar reload the whole cart.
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

    /**
     * Refreshes the title count and then fetches the full cart; on success it rebuilds both lists,
     * chooses between the lists and the empty view, returns to normal mode and recomputes the
     * total. Each callback stops the refresh spinner.
     */
    private void initData() {
        initShoppingCarCount();
        new OkHttps().put("shoppingTrolley/list", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                ShoppingBean shoppingBean = new Gson().fromJson(result, ShoppingBean.class);
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (shoppingBean.getData() != null) {
                    // The old list is cleared first, so an empty server list leaves no rows behind.
                    shoppingAllTrolleyList.clear();
                    // 有效的商品
                    if (shoppingBean.getData().getShoppingTrolleyList() != null && shoppingBean.getData().getShoppingTrolleyList().size() > 0) {
                        // The server's list becomes the shared list itself, so later index edits
                        // by the handlers apply to that list object.
                        shoppingAllTrolleyList = shoppingBean.getData().getShoppingTrolleyList();
                        drugRecyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is created on each load and replaces shoppingCarAdapter
                        // for all later row callbacks.
                        showDrugView(shoppingAllTrolleyList);
                    } else {
                        kongbaiImage.setVisibility(View.VISIBLE);
                        drugRecyclerView.setVisibility(View.GONE);
                    }
                    // 未通过的商品
                    if (shoppingBean.getData().getInvalidShoppingTrolleyList() != null && shoppingBean.getData().getInvalidShoppingTrolleyList().size() > 0) {
                        weitongguoRecyclerView.setVisibility(View.VISIBLE);
                        allinvalRela.setVisibility(View.VISIBLE);
                        List<ShoppingBean.DataBean.InvalidShoppingTrolleyListBean> weitongguoTrolleyList = shoppingBean.getData().getInvalidShoppingTrolleyList();
                        showInvalDrugView(weitongguoTrolleyList);
                    } else {
                        weitongguoRecyclerView.setVisibility(View.GONE);
                        allinvalRela.setVisibility(View.GONE);
                    }
                    // 如果未通过的商品和有效的商品都没有则显示空白页面
                    if ((shoppingBean.getData().getShoppingTrolleyList() != null && shoppingBean.getData().getShoppingTrolleyList().size() > 0) || (shoppingBean.getData().getInvalidShoppingTrolleyList() != null && shoppingBean.getData().getInvalidShoppingTrolleyList().size() > 0)) {
                        kongbaiImage.setVisibility(View.GONE);
                    } else {
                        kongbaiImage.setVisibility(View.VISIBLE);
                    }
                    // Any successful reload leaves edit mode, so the label and rows are reset to
                    // normal mode whatever the user was doing.
                    updateButton.setText("编辑");
                    priceLinear.setVisibility(View.VISIBLE);
                    deleteLinear.setVisibility(View.GONE);
                    // 更新价格
                    updatePrice();
                } else {
                    kongbaiImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failed(String msg) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void gologin() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void error(String msg) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fills the failed-review section with a fresh InvalShoppingCarAdapter and sets the header
     * count, for example 未通过商品（2）. The clean button captures this exact list, so it deletes the
     * items of the latest load.
     */
    private void showInvalDrugView(final List<ShoppingBean.DataBean.InvalidShoppingTrolleyListBean> invalidShoppingTrolleyList) {
        allInvalnumber.setText("未通过商品（" + invalidShoppingTrolleyList.size() + "）");
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanShoppingCar(invalidShoppingTrolleyList);
            }
        });
        final InvalShoppingCarAdapter invalShoppingCarAdapter = new InvalShoppingCarAdapter(getActivity());
        invalShoppingCarAdapter.setData(invalidShoppingTrolleyList);
        invalShoppingCarAdapter.setOnItemClickListner(new InvalShoppingCarAdapter.OnInvalItemClickListner() {
            @Override
            public void onInvalClick(String commodityId) {
                startActivity(new Intent(getContext(), DrugDetailsActivity.class).putExtra("commodityid", commodityId));
            }
        });
        weitongguoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        weitongguoRecyclerView.setAdapter(invalShoppingCarAdapter);
    }

    /**
     * Deletes every failed-review item at once, with no check state involved; the -2 code tells
     * deleteShoppingCar to hide that section instead of reloading the cart.
     */
    private void cleanShoppingCar(List<ShoppingBean.DataBean.InvalidShoppingTrolleyListBean> invalidShoppingTrolleyList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (invalidShoppingTrolleyList != null && invalidShoppingTrolleyList.size() > 0) {
            for (ShoppingBean.DataBean.InvalidShoppingTrolleyListBean bean : invalidShoppingTrolleyList) {
                stringBuilder.append(bean.getShoppingTrolleyId() + ",");
            }
            deleteShoppingCar(stringBuilder.toString(), -2);
        }
    }

    /**
     * Registers this fragment for row clicks and typed quantities, so the adapter's callbacks
     * reach the methods below.
     */
    private void showDrugView(List<ShoppingBean.DataBean.ShoppingTrolleyListBean> shoppingTrolleyList) {
        shoppingCarAdapter = new ShoppingCarAdapter(getActivity());
        shoppingCarAdapter.setData(shoppingTrolleyList);
        shoppingCarAdapter.setOnItemClickListner(ShoppingCarFragment.this);
        shoppingCarAdapter.setOnTextChangeListener(ShoppingCarFragment.this);
        drugRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        drugRecyclerView.setAdapter(shoppingCarAdapter);
    }

    /**
     * 点击购物车item
     */
    @Override
    public void onShoppingClickItemClick(ShoppingBean.DataBean.ShoppingTrolleyListBean bean, int position) {
        startActivity(new Intent(getActivity(), DrugDetailsActivity.class).putExtra("commodityid", bean.getCommodityId()));
    }

    /**
     * Flips the check of the tapped item, found by commodity id, then redraws only that row and
     * the total. The removal and reinsertion use position, so position must be the index of that
     * same item in shoppingAllTrolleyList.
     */
    @Override
    public void onShoppingCheckItemClick(ShoppingBean.DataBean.ShoppingTrolleyListBean bean, int position) {
        for (ShoppingBean.DataBean.ShoppingTrolleyListBean data : shoppingAllTrolleyList) {
            if (data.getCommodityId().equals(bean.getCommodityId())) {
                shoppingAllTrolleyList.remove(position);
                if (data.isCheck()) {
                    data.setCheck(false);
                } else {
                    data.setCheck(true);
                }
                shoppingAllTrolleyList.add(position, data);
                break;
            }
        }
        shoppingCarAdapter.setUpdate(true);
        shoppingCarAdapter.setData(shoppingAllTrolleyList);
        shoppingCarAdapter.notifyItemChanged(position);
        updatePrice();
    }

    /**
     * 减
     */
    @Override
    public void onShoppingDeleteItemClick(final ShoppingBean.DataBean.ShoppingTrolleyListBean bean, final int position) {
        // Subtracts one pack: the medium pack when isRetail is 1, otherwise the large pack.
        // Example: 10 units with a medium pack of 5 and isRetail 1 become 5, which is saved;
        // starting from 5 the result 0 opens a delete confirmation instead.
        String isRetail = bean.getIsRetail();
        int number = bean.getCommodityNumber();
        if ("1".equals(isRetail)) {
            int mediumPackage = bean.getMediumPackage();
            number = (number - mediumPackage);
        } else {
            int largePackage = bean.getLargePackage();
            number = (number - largePackage);
        }
        if (number > 0) {
            updateNumber(bean, number, position);
        } else {
            DialogUtils.showChoiceDialog(getActivity(), "确定删除该药品？", new DialogUtils.OnChoice() {
                @Override
                public void onChoice() {
                    // Passes the row position, so deleteShoppingCar takes its last branch and only
                    // refreshes the title count itself.
                    deleteShoppingCar(bean.getShoppingTrolleyId(), position);
                }

                @Override
                public void onCansel() {

                }
            });
        }
    }

    /**
     * Sends comma-separated cart ids to shoppingTrolley/del and picks follow-up work from the
     * position code: -1 reloads the cart and total, -2 hides the failed-review section, and any
     * other value, a row position, refreshes the title count. On failure nothing changes on
     * screen.
     */
    private void deleteShoppingCar(String shoppingTrolleyIds, final int positon) {
        Map<String, String> map = ApiModel.delShopping(shoppingTrolleyIds);
        new OkHttps().put("shoppingTrolley/del", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                // 更新事件
                EventBus.getDefault().post(new UpdateShoppingCarEvent());
                // The event posted above also reaches updateInfo on this fragment, so initData is
                // started in every branch, not only for -1.
                if (-1 == positon) {
                    AppUtils.toast("删除成功!");
                    initData();
                    updatePrice();
                } else if (-2 == positon) {
                    initShoppingCarCount();
                    allinvalRela.setVisibility(View.GONE);
                    AppUtils.toast("已清空!");
                    weitongguoRecyclerView.setVisibility(View.GONE);
                } else {
                    initShoppingCarCount();
                    AppUtils.toast("删除成功!");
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
     * Fetches the cart again and, if the server still reports valid items, drops the row at
     * positon from the local list and redraws; otherwise it shows the empty view. positon must be
     * a valid index into shoppingAllTrolleyList, or remove throws IndexOutOfBoundsException.
     */
    private void initDeleteView(final int positon) {
        new OkHttps().put("shoppingTrolley/list", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                ShoppingBean shoppingBean = new Gson().fromJson(result, ShoppingBean.class);

                if (shoppingBean.getData() != null) {
                    if (shoppingBean.getData().getShoppingTrolleyList() != null && shoppingBean.getData().getShoppingTrolleyList().size() > 0) {
                        shoppingAllTrolleyList.remove(positon);
                        shoppingCarAdapter.notifyDataSetChanged();
                    } else {
                        kongbaiImage.setVisibility(View.VISIBLE);
                        drugRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    kongbaiImage.setVisibility(View.VISIBLE);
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
     * 加
     */
    @Override
    public void onShoppingAddItemClick(ShoppingBean.DataBean.ShoppingTrolleyListBean bean, int position) {
        // Adds one pack by the same rule as the minus handler; for example 10 units with a large
        // pack of 10 and isRetail other than 1 become 20, then are saved, with no upper limit
        // applied here.
        String isRetail = bean.getIsRetail();
        int number = bean.getCommodityNumber();
        if ("1".equals(isRetail)) {
            int mediumPackage = bean.getMediumPackage();
            number = (number + mediumPackage);
        } else {
            int largePackage = bean.getLargePackage();
            number = (number + largePackage);
        }
        updateNumber(bean, number, position);
    }

    /**
     * 长按删除
     */
    @Override
    public void onShoppingLongItemClick(final ShoppingBean.DataBean.ShoppingTrolleyListBean bean, final int position) {
        // A long press always asks before deleting and passes the row position, so after success
        // only the title count is refreshed.
        DialogUtils.showChoiceDialog(getActivity(), "确定删除该药品？", new DialogUtils.OnChoice() {
            @Override
            public void onChoice() {
                deleteShoppingCar(bean.getShoppingTrolleyId(), position);
            }

            @Override
            public void onCansel() {

            }
        });
    }

    /**
     * 更新价格
     */
    private void updatePrice() {
        // Recomputes the total over the checked items. Example: a checked item priced 12.5 with 3
        // units and another priced 4 with 2 units give 45.5, shown as 45.50 with the label 已选(2).
        allPrice = 0f;
        int allCheck = 0;
        for (ShoppingBean.DataBean.ShoppingTrolleyListBean listBean : shoppingAllTrolleyList) {
            if (listBean.isCheck()) {
                String price = listBean.getPrice();
                int commodityNumber = listBean.getCommodityNumber();
                // Float.valueOf throws on a null or non-numeric price string, which stops the
                // whole calculation and leaves the labels unchanged.
                float myPrice = Float.valueOf(price) * commodityNumber;
                allPrice += myPrice;
                allCheck++;
            }
        }
        // Any single checked item turns the select-all image on; it does not require every item to
        // be checked.
        if (allCheck > 0) {
            isAllCheck = true;
            checkImage.setBackgroundResource(R.mipmap.check);
            checkNumber.setText("已选(" + allCheck + ")");
        } else {
            isAllCheck = false;
            checkImage.setBackgroundResource(R.mipmap.uncheck);
            checkNumber.setText("全选");
        }
        DecimalFormat df = new DecimalFormat("######0.00");
        String format = df.format(allPrice);
        allPriceText.setText(format);
    }

    // 更新数量
    private void updateNumber(final ShoppingBean.DataBean.ShoppingTrolleyListBean bean, final int number, final int posotion) {
        Map<String, String> map = ApiModel.addShopping(bean.getCommodityId(), number + "");
        new OkHttps().put("shoppingTrolley/updateCommodityNumber", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                for (ShoppingBean.DataBean.ShoppingTrolleyListBean rowsBean : shoppingAllTrolleyList) {
                    if (rowsBean.getCommodityId().equals(bean.getCommodityId())) {
                        shoppingAllTrolleyList.remove(posotion);
                        rowsBean.setCommodityNumber(number);
                        shoppingAllTrolleyList.add(posotion, rowsBean);
                        break;
                    }
                }
                shoppingCarAdapter.setUpdate(true);
                shoppingCarAdapter.setData(shoppingAllTrolleyList);
                shoppingCarAdapter.notifyItemChanged(posotion);
                updatePrice();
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

    @Override
    public void onTextChanged(final ShoppingBean.DataBean.ShoppingTrolleyListBean bean, int position, String number) {
        String isRetail = bean.getIsRetail();
        // An empty box counts as 0, which becomes one pack below.
        int commodityNumber = number.isEmpty() ? 0 : Integer.parseInt(number);
        if ("1".equals(isRetail)) {
            int mediumPackage = bean.getMediumPackage();
            commodityNumber = AppUtils.getMaxCommonMultipleNumber(commodityNumber, mediumPackage);
        } else {
            int largePackage = bean.getLargePackage();
            commodityNumber = AppUtils.getMaxCommonMultipleNumber(commodityNumber, largePackage);
        }
        updateNumber(bean, commodityNumber, position);
        // The cart reload is started here directly, not from the success callback of the quantity
        // request.
        initData();
        updatePrice();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
