/*
 * Shows shipment tracking for one order as tabs, one per package. init sends the order id from the
 * intent to the order express detail endpoint. On a non-empty result, showView builds one
 * WuliuFragment per package, passes each its package as JSON, and attaches them to the ViewPager
 * and TabLayout. The title bar's right button lets logged-in users dial a contact number.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telletra.business.R;
import com.telletra.business.adapter.FragmentAdapter;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.bean.LoginUserBean;
import com.telletra.business.bean.WuliuBean;
import com.telletra.business.fragment.WuliuFragment;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WuliuActivity extends TitleBarActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    private String orderPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wliu);
        setTitle("物流详情");
        setRightImageview(R.mipmap.kefu);
        // The customer's partner phone is read once at start and is the first number the call
        // dialog offers.
        LoginUserBean.CustomerBean customer = UserManager.getUser().getCustomer();
        orderPhone = customer.getPartnerPhone();
        init();
    }

    private void init() {
        String orderid = getIntent().getStringExtra("orderid");
        // The request parameters for this order id are built with ApiModel.aginBuyOrder.
        Map<String, String> params = ApiModel.aginBuyOrder(orderid);
        new OkHttps().put("order/orderExpressDetail", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {
                WuliuBean wuliuBean = new Gson().fromJson(data, WuliuBean.class);
                // A missing or empty package list, like any failed callback, leaves the pager
                // without an adapter, so no tabs appear.
                if (wuliuBean.getData() != null && wuliuBean.getData().size() > 0) {
                    showView(wuliuBean.getData());
                }
            }

            @Override
            public void failed(String data) {
            }

            @Override
            public void gologin() {
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    private void showView(List<WuliuBean.DataBean> data) {
        //  碎片集合
        List<BaseFragment> mFragments = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            WuliuFragment wuliuFragment = new WuliuFragment();
            Bundle bundle = new Bundle();
            // Each package is handed to its fragment as a JSON string under the baseinfo key.
            bundle.putString("baseinfo", new Gson().toJson(data.get(i)));
            wuliuFragment.setArguments(bundle);
            // Tab titles count from 1, so three packages are titled 包裹1, 包裹2 and 包裹3.
            nameList.add("包裹" + (i + 1));
            mFragments.add(wuliuFragment);
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, nameList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void right(View v) {
        super.right(v);
        // Guests get no dialog. For logged-in users the dialog offers the partner phone and the
        // stored service phone, and the chosen number opens the dialer pre-filled instead of
        // placing the call.
        if (UserManager.isLoggedIn()) {
            DialogUtils.showPhoneDialog(WuliuActivity.this, orderPhone, SPUtils.getString(this, "phone", "kefuphone", null), new DialogUtils.OnCallPhoneListener() {
                @Override
                public void onCall(String phone) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
            });
        }
    }
}
