/*
 * Lists the coupons the current customer can still claim and lets them claim one. onCreate
 * requests coupon/listCanGetCustomerCoupon, then builds CouponNewAdapter over mList; the success
 * callback refills mList and notifies the adapter. The adapter reports a tap through
 * onTakeCouponClickListener, which sends coupon/getCustomerCoupon and, on success, shows a toast
 * and refetches the list. The title bar's right button opens CouponUseActivity.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telletra.business.R;
import com.telletra.business.adapter.CouponNewAdapter;
import com.telletra.business.bean.CouponBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivity extends TitleBarActivity implements CouponNewAdapter.OnTakeCouponClickListener{


    ImageView coupon_view;
    /**
     * Backs the adapter; GetCouponByUser refills it in place rather than replacing it.
     */
    private List<CouponBean.DataBean> mList;
    RecyclerView recyclerViewInventory;
    SmartRefreshLayout refreshLayoutInventory;

    private CouponNewAdapter couponAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon);
        setTitle("领券中心", "我的券");

        // mList is created before the request below, whose success callback also calls
        // couponAdapter. That adapter is only assigned after the request is sent, so the callback
        // must run after onCreate finishes its setup. UserManager must hold a user with a
        // customer.
        mList = new ArrayList<>();


        //网络请求
        GetCouponByUser(UserManager.getUser().getCustomer().getCustomerId());

        couponAdapter = new CouponNewAdapter(this, mList);
        couponAdapter.SetOnTakeCouponClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewInventory.setLayoutManager(manager);
        recyclerViewInventory.setAdapter(couponAdapter);
        // Pull-to-refresh is turned off and the layout is told there is no more data to load.
        refreshLayoutInventory.setEnableRefresh(false);
        refreshLayoutInventory.setNoMoreData(true);


    }


    @Override
    protected void right(View v) {
        startActivity(new Intent(CouponActivity.this, CouponUseActivity.class));
    }

    /**
     * 根据用户查询优惠券
     *
     * @param customerId
     */
    private void GetCouponByUser(String customerId) {
        Map<String, String> params = ApiModel.getCoupon(customerId);
        new OkHttps().put("coupon/listCanGetCustomerCoupon", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                recyclerViewInventory.setVisibility(View.VISIBLE);
                // Date fields in the response are parsed with the pattern year-month-day
                // hour:minute:second; text in another form makes fromJson throw.
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                CouponBean couponBean = gson.fromJson(result, CouponBean.class);
                // Clearing before adding replaces the old entries, so a refetch after a claim
                // shows the server's current set with no duplicates.
                mList.clear();
                mList.addAll(couponBean.getData());
                couponAdapter.notifyDataSetChanged();

            }

            @Override
            public void failed(String result) {
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String error) {
            }
        });

    }


    private void TakeCoupon(CouponBean.DataBean dataBean) {
        // Built inline from the current customer and the tapped coupon's activityId and couponId
        // rather than through ApiModel.
        Map<String, String> params = new HashMap<>();
        params.put("customerId", UserManager.getUser().getCustomer().getCustomerId());
        params.put("activityId", dataBean.getActivityId());
        params.put("couponId", dataBean.getCouponId());
        new OkHttps().put("coupon/getCustomerCoupon", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                AppUtils.toast("领取成功");
                // Refetching after a successful claim makes the list reflect the claim as the
                // server sees it.
                GetCouponByUser(UserManager.getUser().getCustomer().getCustomerId());
            }

            @Override
            public void failed(String result) {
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
    public void onTakeCouponClickListener(CouponBean.DataBean dataBean) {
        TakeCoupon(dataBean);

    }


}
