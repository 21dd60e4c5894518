/*
 * Shows a paged list of orders for the "orderindex" argument, loaded through OkHttps.put to
 * "order/list", and routes each row action from OrderAdapter to a network call, an activity or a
 * host listener. The first load starts in onViewCreated. Pull-to-refresh, any OrderUpdateEvent and
 * a successful BuyEvent reset page to 1 and reload, while the adapter's load-more callback
 * advances page. A page-1 response builds a new adapter and a later page appends to the existing
 * one. Reorder and confirm post OrderUpdateEvent on success, which this fragment also receives, so
 * the list reloads after them.
 */
package com.telletra.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telletra.business.R;
import com.telletra.business.activity.OrderDetailsActivity;
import com.telletra.business.activity.ShoppingCarActivity;
import com.telletra.business.activity.WuliuActivity;
import com.telletra.business.adapter.OrderAdapter;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.bean.OrderListBean;
import com.telletra.business.event.BuyEvent;
import com.telletra.business.event.OrderUpdateEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.PayUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both adapter callbacks itself, so the adapter built in showOrderListView reports row
 * actions and load-more requests straight back to this fragment.
 */
public class OrderFragment extends BaseFragment implements OrderAdapter.OnOrderListItemClickListner, BaseAdapter.OnLoadMoreListener {
    /**
     * OrderFragment_ViewBinding assigns these three views, and its unbind sets them back to null.
     */
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shown in place of the list when page 1 comes back with no rows.
     */
    @BindView(R.id.shoppingcar_kongbai)
    LinearLayout kongbaiImage;
    @BindView(R.id.order_recycleview)
    RecyclerView recyclerView;
    /**
     * Stays null until the first non-empty page arrives, and is replaced by a new instance on
     * every page-1 load.
     */
    private OrderAdapter orderAdapter;
    /**
     * This is the 1-based page sent to "order/list". Refresh and update events reset it to 1,
     * onLoadMore increments it, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Must be set by the host before a row's load or update action fires, because loadImage calls
     * it with no null check.
     */
    private OnLoadImageListener onLoadImageListener;

    public void setOnLoadImageListener(OnLoadImageListener onLoadImageListener) {
        this.onLoadImageListener = onLoadImageListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // greenrobot EventBus throws if the same subscriber registers twice, so the check keeps a
        // re-created view from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.themecolor,
                R.color.themecolor,
                R.color.themecolor,
                R.color.themecolor);

        // Runs after registration and binding, since init uses swipeRefreshLayout and starts the
        // first request.
        init();
    }

    /**
     * Also receives the OrderUpdateEvent this fragment posts after reorder, confirm and the agin
     * click, so each of those reloads from page 1.
     */
    @Subscribe
    public void updateOrderState(OrderUpdateEvent event) {
        page = 1;
        initOrderView();
    }

    @Subscribe
    public void updateInfo(BuyEvent event) {
        // A failed purchase leaves the list and page unchanged.
        if (event.isSuccese) {
            page = 1;
            initOrderView();
        }
    }

    private void init() {
        initOrderView();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initOrderView();
            }
        });
    }

    private void initOrderView() {
        // The fragment must be created with arguments. The page goes out as a decimal string, so
        // page 3 is sent as "3", followed by an empty third value.
        String orderIndex = getArguments().getString("orderindex");
        Map<String, String> map = ApiModel.getOrderDetailsList(orderIndex, page + "", "");
        new OkHttps().put("order/list", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String json) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                OrderListBean orderBean = new Gson().fromJson(json, OrderListBean.class);
                // Only a response with at least one row changes the visible list. Missing data,
                // missing rows and an empty row list all go to the else branch.
                if (orderBean.getData() != null && orderBean.getData().getRows() != null && orderBean.getData().getRows().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    kongbaiImage.setVisibility(View.GONE);

                    // For example, after onLoadMore moves page from 1 to 2, page 2's rows are
                    // added after page 1's and the whole set is redrawn.
                    if ((orderAdapter != null) && (page > 1)) {
                        orderAdapter.appendData(orderBean.getData().getRows());
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        // Reached for page 1, or when no adapter exists yet, so every refresh
                        // discards the old adapter and its rows.
                        showOrderListView(orderBean.getData().getRows());
                    }

                } else {
                    if (page > 1) { //如果有次数，就已经加载出来了。
                        kongbaiImage.setVisibility(View.GONE);
                        // A later page that comes back empty keeps the rows already shown and
                        // switches the adapter's hasMore flag off.
                        orderAdapter.hasMore(false);
                    } else {
                        // Page 1 came back empty, so the empty-state layout replaces the list.
                        recyclerView.setVisibility(View.GONE);
                        kongbaiImage.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A failure stops the refresh indicator and steps a load-more page back, so the next
            // load asks for the same page again.
            @Override
            public void failed(String json) {
                swipeRefreshLayout.setRefreshing(false);
                if (page > 1) {
                    page--;
                }
            }

            // Gets the same rollback as failed, so a later load-more asks for the same page again.
            @Override
            public void gologin() {
                swipeRefreshLayout.setRefreshing(false);
                if (page > 1) {
                    page--;
                }
            }

            // Same rollback as failed and gologin.
            @Override
            public void error(String msg) {
                swipeRefreshLayout.setRefreshing(false);
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * A full page is taken to be 20 rows. With 20 or more rows load-more stays on, and with 13 it
     * is off. The layout manager is also replaced on each call.
     */
    private void showOrderListView(List<OrderListBean.DataBean.RowsBean> orders) {
        orderAdapter = new OrderAdapter(getActivity());
        orderAdapter.hasMore(orders.size() >= 20);
        orderAdapter.setData(orders);
        orderAdapter.setOnLoadMoreListener(this);
        orderAdapter.setOnItemClickListner(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the response sees page > 1 and appends; a
        // failure steps it back.
        page++;
        initOrderView();
    }

    @Override
    public void onOrderListClick(OrderListBean.DataBean.RowsBean order) {
        // The details screen gets only the order id, under the "orderid" extra.
        startActivity(new Intent(getActivity(), OrderDetailsActivity.class).putExtra("orderid", order.getOrderId()));
    }

    @Override
    public void onOrderListGoumaiClick(OrderListBean.DataBean.RowsBean order) {
        buyAgin(order);
    }

    /**
     * On success this posts OrderUpdateEvent, which reloads this list from page 1, and then opens
     * the shopping cart. The failure callbacks leave the screen as it is.
     */
    private void buyAgin(OrderListBean.DataBean.RowsBean order) {
        Map<String, String> map = ApiModel.aginBuyOrder(order.getOrderId());
        new OkHttps().put("order/again", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String json) {
                EventBus.getDefault().post(new OrderUpdateEvent());
                startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
            }

            @Override
            public void failed(String json) {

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
    public void onOrderListPay(OrderListBean.DataBean.RowsBean order) {
        // The pay dialog is given the current activity and the order id.
        new PayUtils().showPayDialog(getActivity(), order.getOrderId(), new PayUtils.OnPayListener() {
            @Override
            public void onPay(int payWay) {
            }
        });
    }

    @Override
    public void onOrderListOkClick(OrderListBean.DataBean.RowsBean order) {
        confirm(order.getOrderId());
    }

    private void confirm(String orderid) {
        // Builds its request map with the same ApiModel.aginBuyOrder helper as reorder, so both
        // requests carry only the order id.
        Map<String, String> map = ApiModel.aginBuyOrder(orderid);
        new OkHttps().put("order/confirm", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String json) {
                // Refreshes this list through updateOrderState, as reorder does.
                EventBus.getDefault().post(new OrderUpdateEvent());
            }

            @Override
            public void failed(String json) {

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
    public void onOrderListLoadClick(OrderListBean.DataBean.RowsBean order) {
        loadImage(order, true);
    }

    @Override
    public void onOrderListUpdateClick(OrderListBean.DataBean.RowsBean order) {
        loadImage(order, false);
    }

    /**
     * isAdd is true when it comes from the load action and false when it comes from the update
     * action. The host listener decides what to do with it.
     */
    private void loadImage(OrderListBean.DataBean.RowsBean order, boolean isAdd) {
        onLoadImageListener.onLoadImageClick(order, isAdd);
    }

    @Override
    public void onOrderListWuliuClick(OrderListBean.DataBean.RowsBean order) {
        // The tracking screen, like the details screen, gets only the "orderid" extra.
        startActivity(new Intent(getActivity(), WuliuActivity.class).putExtra("orderid", order.getOrderId()));
    }

    @Override
    public void onOrderListAginClick(OrderListBean.DataBean.RowsBean order) {
        // Sends no request. It only triggers the page-1 reload in updateOrderState.
        EventBus.getDefault().post(new OrderUpdateEvent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (orderAdapter != null) {
            orderAdapter.cancelAllTimers();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Implemented by the host to handle a row's load or update action, with isAdd telling which of
     * the two was used.
     */
    public interface OnLoadImageListener {
        void onLoadImageClick(OrderListBean.DataBean.RowsBean order, boolean isAdd);
    }
}
