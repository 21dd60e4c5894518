/*
 * Shows a paged, pull-to-refresh list of coupons loaded from the server. initQuanView requests the
 * current page, and the shared page field decides whether succeed rebuilds the adapter or appends
 * to it. Swipe refresh, an OrderUpdateEvent or a true BuyEvent reload page 1; onLoadMore asks for
 * the next page. The fragment registers with the default EventBus when its view is created and
 * unregisters when the view is destroyed, so events reach it only while the views exist.
 */
package com.telletra.business.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telletra.business.R;
import com.telletra.business.adapter.CouponAdapter;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.bean.CouponBean;
import com.telletra.business.event.BuyEvent;
import com.telletra.business.event.OrderUpdateEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 优惠卷
 */

public class CouponFragment extends BaseFragment implements BaseAdapter.OnLoadMoreListener {


    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout kongbaiImage;//空白展示的页面
    RecyclerView couponRecycleView;
    private CouponAdapter couponAdapter;
    /**
     * 1-based page sent as the "page" parameter: 1 for a fresh list, plus one per load more, so
     * after two load-mores it is 3.
     */
    private int page = 1;
    private OnLoadImageListener onLoadImageListener;

    public void setOnLoadImageListener(OnLoadImageListener onLoadImageListener) {
        this.onLoadImageListener = onLoadImageListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps a recreated view on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 刷新控件变色
        swipeRefreshLayout.setColorSchemeResources(
                R.color.themecolor,
                R.color.themecolor,
                R.color.themecolor,
                R.color.themecolor);
        // init loads the first page and attaches the refresh listener, so swipeRefreshLayout must
        // already be assigned here.
        init();
    }

    /**
     * Resetting to page 1 makes succeed take the else branch and replace the adapter, dropping
     * pages loaded by scrolling.
     */
    @Subscribe
    public void updateOrderState(OrderUpdateEvent updateEvent) {
        page = 1;
        initQuanView();
    }

    /**
     * A false flag is ignored, leaving the list and page as they are.
     */
    @Subscribe
    public void updateInfo(BuyEvent event) {
        if (event.isSuccese) {
            page = 1;
            initQuanView();
        }

    }


    private void init() {
        initQuanView();
        // 刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                page = 1;
                initQuanView();
            }
        });
    }

    private void initQuanView() {

        // Only the argument value "0" sends a request; with any other value this method does
        // nothing and the list keeps what it had.
        String couponindex = getArguments().getString("couponindex");
        if (couponindex.equals("0")) {
            // The base parameters come from ApiModel.getCoupon for the signed-in customer; page is
            // added as text, such as "2" on the first load more.
            Map<String, String> map = ApiModel.getCoupon(UserManager.getUser().getCustomer().getCustomerId());
            map.put("page", page + "");
            new OkHttps().put("coupon/listCanGetCustomerCoupon", map, new OkHttps.OnNetCallBack() {
                @Override
                public void succeed(String result) {
                    swipeRefreshLayout.setRefreshing(false);
                    couponRecycleView.setVisibility(View.VISIBLE);

                    Gson gson = new GsonBuilder()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create();

                    CouponBean couponBean = gson.fromJson(result, CouponBean.class);
                    // The response is appended only when an adapter exists and page is above 1.
                    // Otherwise a new adapter is built, so an append cannot reach a list that was
                    // never shown. A page shorter than 20 rows ends load more, as on page 1.
                    if (couponAdapter != null && page > 1) {
                        couponAdapter.appendData(couponBean.getData());
                        couponAdapter.hasMore(couponBean.getData() != null && couponBean.getData().size() >= 20);
                        couponAdapter.notifyDataSetChanged();
                    } else {
                        showCouponListView(couponBean.getData());

                    }
                }

                // A failure stops the refresh indicator and steps a load-more page back, so the
                // next load asks for the same page again.
                @Override
                public void failed(String error) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (page > 1) {
                        page--;
                    }
                }

                // A login-required result is handled like a failure: the indicator stops and a
                // load-more page is rolled back.
                @Override
                public void gologin() {
                    swipeRefreshLayout.setRefreshing(false);
                    if (page > 1) {
                        page--;
                    }
                }

                @Override
                public void error(String error) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (page > 1) {
                        page--;
                    }
                }
            });
        }
    }


    /**
     * Installs a new adapter and layout manager each time; load more stays on only when this first
     * page has at least 20 rows, so 20 rows enable it and 19 do not.
     */
    private void showCouponListView(List<CouponBean.DataBean> rows) {
        couponAdapter = new CouponAdapter(getActivity());
        couponAdapter.hasMore(rows.size() >= 20);
        couponAdapter.setData(rows);
        couponAdapter.setOnLoadMoreListener(this);
        couponRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        couponRecycleView.setAdapter(couponAdapter);


    }


    @Override
    public void onLoadMore() {
        // page is advanced before the request, so succeed sees the new value and appends; a
        // failure steps it back.
        page++;
        initQuanView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so events stop once the views they update are
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface OnLoadImageListener {
        void onLoadImageClick(CouponBean couponBean, boolean checked);
    }

}
