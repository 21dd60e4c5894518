/*
 * Searches orders by keyword and shows them in a paged list with actions for each order. A search
 * from the keyboard or the cansel button sets keyword, resets page to 1 and calls initData.
 * initData sends order/list through OkHttps.put and then either builds a new OrderAdapter or
 * appends rows to the current one. The adapter calls onLoadMore for further pages and the
 * onOrderList* methods for item actions. Some of these open other screens or the pay dialog, and
 * others send order/again or order/confirm, each posting an OrderUpdateEvent on success.
 */
package com.telletra.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.adapter.OrderAdapter;
import com.telletra.business.base.BaseActivity;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.OrderListBean;
import com.telletra.business.event.OrderUpdateEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.AppManager;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.PayUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own adapter listener: OrderAdapter calls onLoadMore and the onOrderList*
 * methods below.
 */
public class OrderSearchActivity extends BaseActivity implements BaseAdapter.OnLoadMoreListener,OrderAdapter.OnOrderListItemClickListner {

    LinearLayout ll_back;
    Button cansel;
    ImageButton cleanButton;
    EditText editText;
    RecyclerView recyclerView;
    /**
     * kongbai is shown in place of recyclerView when the first page comes back empty.
     */
    ImageView kongbai;

    /**
     * The page number starts at 1. A new search resets it to 1, and each load-more step adds one
     * (taken back when that page fails).
     */
    private int page = 1;
    /**
     * keyword is read only when a search starts, so typing without searching does not change what
     * later pages request.
     */
    private String keyword;
    /**
     * Stays null until the first non-empty result, and is replaced by a new adapter on each later
     * page-1 result.
     */
    private OrderAdapter orderAdapter;
    /**
     * Set in onCreate, and loadImage calls it directly, so it must be set before any list item can
     * be clicked.
     */
    private OnLoadImageListener onLoadImageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordersearch);
        // The view fields are used right after setContentView, so they must be bound by then.
        editText.setHint("请输入商品名/厂家/供应商");
        init();
        // "上传/更新电汇凭证" is handed on to the order screen that opened this one: it holds the
        // camera/album flow and gets its results, so this screen closes first.
        setOnLoadImageListener(new OnLoadImageListener() {
            @Override
            public void onLoadImageClick(OrderListBean.DataBean.RowsBean rowsBean, boolean add) {
                finish();
                // Every OrderActivity found in AppManager's stack gets the call. If there is none,
                // the click only closes this screen.
                for (Activity activity : AppManager.getAppManager().getStack()) {
                    if (activity instanceof OrderActivity) {
                        ((OrderActivity) activity).onLoadImageClick(rowsBean, add);
                    }
                }
            }
        });
    }

    private void init() {
        initListener();
    }

    private void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher below, which hides this button; the results
                // already shown stay.
                editText.setText("");
            }
        });
        cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cansel button starts the same search as the keyboard's search action.
                keyword = editText.getText().toString();
                page = 1;
                initData();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible only while the field holds text. For example, typing
                // "a" shows it, and deleting back to "" hides it.
                String s = editText.getText().toString();
                if (s.length() > 0) {
                    cleanButton.setVisibility(View.VISIBLE);
                } else {
                    cleanButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = editText.getText().toString();
                    page = 1;
                    initData();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs after a search.
                return false;
            }
        });
    }

    private void initData() {
        // The first argument is always "0". The page is sent as a string, and keyword may be
        // empty when the search field is blank.
        Map<String, String> params = ApiModel.getOrderDetailsList("0", "" + page, keyword);
        new OkHttps().put("order/list", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {
                OrderListBean orderListBean = new Gson().fromJson(data, OrderListBean.class);
                // A result counts as non-empty only if data, its rows and at least one row are all
                // present; a missing data or rows object takes the empty branch.
                if (orderListBean.getData() != null && orderListBean.getData().getRows() != null && orderListBean.getData().getRows().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    kongbai.setVisibility(View.GONE);
                    // Page 1 replaces the list with a new adapter, and later pages append to the
                    // current one. For example, a search sends page 1 and builds an adapter, and
                    // one load-more sends page 2 and appends those rows.
                    if (orderAdapter == null || page < 2) {
                        showOrderListView(orderListBean.getData().getRows());
                    } else {
                        orderAdapter.appendData(orderListBean.getData().getRows());
                        orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page after the first keeps the list and turns off load-more. page
                    // keeps its incremented value, since only failed and error step it back.
                    if (page > 1) {
                        kongbai.setVisibility(View.GONE);
                        orderAdapter.hasMore(false);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        kongbai.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void failed(String error) {
                // a failed load-more asks for the same page next time
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String error) {
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void showOrderListView(List<OrderListBean.DataBean.RowsBean> rowsBeans) {
        orderAdapter = new OrderAdapter(this);
        // A full page is taken as 20 rows: 20 or more turns load-more on, and fewer turns it off.
        // For example, 13 rows means no further request.
        orderAdapter.hasMore(rowsBeans.size() >= 20);
        orderAdapter.setData(rowsBeans);
        orderAdapter.setOnLoadMoreListener(this);
        orderAdapter.setOnItemClickListner(this);
        // A new layout manager and adapter are set each time, so the list starts again from the
        // top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderAdapter);
    }


    @Override
    public void onLoadMore() {
        // The page number is incremented before the request is sent, so the new value is used in
        // the request for the next page; a failed request steps it back.
        page++;
        initData();
    }

    @Override
    public void onOrderListClick(OrderListBean.DataBean.RowsBean rowsBean) {
        startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("orderid", rowsBean.getOrderId()));
    }

    @Override
    public void onOrderListGoumaiClick(OrderListBean.DataBean.RowsBean rowsBean) {
        buyAgin(rowsBean);
    }

    @Override
    public void onOrderListPay(OrderListBean.DataBean.RowsBean rowsBean) {
        // The pay result code is not used, so the list is not reloaded after paying.
        new PayUtils().showPayDialog(this, rowsBean.getOrderId(), new PayUtils.OnPayListener() {
            @Override
            public void onPay(int code) {
            }
        });
    }

    @Override
    public void onOrderListOkClick(OrderListBean.DataBean.RowsBean rowsBean) {
        confirm(rowsBean.getOrderId());
    }

    @Override
    public void onOrderListLoadClick(OrderListBean.DataBean.RowsBean rowsBean) {
        // add is true from the load click and false from the update click below, and it is passed
        // on unchanged to OrderActivity.
        loadImage(rowsBean, true);
    }

    @Override
    public void onOrderListWuliuClick(OrderListBean.DataBean.RowsBean rowsBean) {
        startActivity(new Intent(this, WuliuActivity.class).putExtra("orderid", rowsBean.getOrderId()));
    }

    @Override
    public void onOrderListAginClick(OrderListBean.DataBean.RowsBean rowsBean) {
        // Only broadcasts an OrderUpdateEvent; it sends no request and does not reload this list.
        EventBus.getDefault().post(new OrderUpdateEvent());
    }

    @Override
    public void onOrderListUpdateClick(OrderListBean.DataBean.RowsBean rowsBean) {
        loadImage(rowsBean, false);
    }

    /**
     * 再次购买
     */
    private void buyAgin(OrderListBean.DataBean.RowsBean rowsBean) {
        Map<String, String> params = ApiModel.aginBuyOrder(rowsBean.getOrderId());
        new OkHttps().put("order/again", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {
                // The update event is posted before ShoppingCarActivity opens. failed and error
                // show nothing.
                EventBus.getDefault().post(new OrderUpdateEvent());
                startActivity(new Intent(OrderSearchActivity.this, ShoppingCarActivity.class));
            }

            @Override
            public void failed(String error) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String error) {

            }
        });
    }

    /**
     * 确认订单
     */
    private void confirm(String orderId) {
        // Builds its params with the same ApiModel.aginBuyOrder helper as buyAgin, from the order
        // id alone, and sends them to order/confirm.
        Map<String, String> params = ApiModel.aginBuyOrder(orderId);
        new OkHttps().put("order/confirm", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {
                EventBus.getDefault().post(new OrderUpdateEvent());
                // Resetting page to 1 makes initData build a new adapter for the current keyword,
                // so the confirmed order shows its new state.
                page = 1;
                initData();
            }

            @Override
            public void failed(String error) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String error) {

            }
        });
    }

    /**
     * 上传图片
     */
    private void loadImage(OrderListBean.DataBean.RowsBean rowsBean, boolean add) {
        onLoadImageListener.onLoadImageClick(rowsBean, add);
    }

    public void setOnLoadImageListener(OnLoadImageListener onLoadImageListener) {
        this.onLoadImageListener = onLoadImageListener;
    }

    //加载图片
    public interface OnLoadImageListener {
        void onLoadImageClick(OrderListBean.DataBean.RowsBean rowsBean, boolean add);
    }

}
