/*
 * Shows the user's coupons as three CouponFragment tabs in a ViewPager, opening on the tab whose
 * index the caller put in the COUPONINDEX extra. onCreate() sets the layout and title, then init()
 * builds the pages and wires the TabLayout to the pager. tabLayout and viewPager are filled by
 * CouponUseActivity_ViewBinding, so they must be bound before init() runs.
 */
package com.telletra.business.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telletra.business.R;
import com.telletra.business.adapter.FragmentAdapter;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.bean.CouponBean;
import com.telletra.business.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponUseActivity extends TitleBarActivity implements CouponFragment.OnLoadImageListener{
    public static final String COUPONINDEX = "couponindex";
    TabLayout tabLayout;
    ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_use);
        setTitle("我的优惠券","领券中心");
        init();
    }

    private void init() {
        // A missing extra gives 0; ViewPager clamps an out-of-range index, so 5 opens the last of
        // the three tabs.
        final int startIndex = getIntent().getIntExtra(COUPONINDEX, 0);
        List<BaseFragment> mFragments = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CouponFragment couponFragment = new CouponFragment();
            Bundle bundle = new Bundle();
            // The index goes in as a String ("0", "1", "2"), unlike the int read from the intent
            // above.
            bundle.putString(COUPONINDEX,""+i);
            couponFragment.setArguments(bundle);
            couponFragment.setOnLoadImageListener(this);
            mFragments.add(couponFragment);
            if(i==0){
                nameList.add("未使用");
            }else if(1==i){
                nameList.add("已使用");
            }else if(2==i){
                nameList.add("已过期");
            }
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),mFragments,nameList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(startIndex);
        // Called after setAdapter so the tabs are built from the adapter just set.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void right(View view) {
        finish();
    }

    @Override
    public void onLoadImageClick(CouponBean item, boolean isAdd) {

    }
}
