/*
 * Hosts four fragments behind a radio-group tab bar and keeps the shopping-cart tab's badge
 * matched to the server's cart count. onCreate sets the layout and a transparent status bar with
 * light icons, builds the tabs, then registers with EventBus. Each UpdateShoppingCarEvent posted
 * after that re-runs initShoppingCarCount, which requests the count and writes it to
 * mShoppingCarRadioButton. Back sends the user to the home screen instead of closing the activity.
 */
package com.telletra.business;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telletra.business.adapter.FragmentTabAdapter;
import com.telletra.business.base.BaseActivity;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.bean.ShoppingCarCountBean;
import com.telletra.business.event.UpdateShoppingCarEvent;
import com.telletra.business.fragment.AllGoodsFragment;
import com.telletra.business.fragment.HomeFragment;
import com.telletra.business.fragment.MineFragment;
import com.telletra.business.fragment.ShoppingCarFragment;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.widget.radiobutton.BadgeRadioButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements FragmentTabAdapter.OnTabCheckedListener {

    FrameLayout frameLayout;

    BadgeRadioButton mHomeRadioButton;
    BadgeRadioButton mShoppingCarRadioButton;
    BadgeRadioButton mMineRadioButton;
    RadioGroup radioGroup;

    public FragmentTabAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init(), because initView dereferences radioGroup and
        // mShoppingCarRadioButton, which nothing in this class assigns.
        setContentView(R.layout.activity_main);
        transparentStatusBar();
        AppUtils.setAndroidNativeLightStatusBar(this, true);
        init();
        // Registration comes after init, so an UpdateShoppingCarEvent posted during setup is not
        // delivered here; the first count comes from the request made in initView.
        EventBus.getDefault().register(this);

    }

    private void init() {


        initView();
    }



    private void initView() {
        // The badge request is sent before the tabs exist; its callback only touches
        // mShoppingCarRadioButton, so the order does not matter to the tabs.
        initShoppingCarCount();
        List<BaseFragment> fragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        ShoppingCarFragment shoppingCarFragment = new ShoppingCarFragment();
        MineFragment mineFragment = new MineFragment();
        AllGoodsFragment allGoodsFragment = new AllGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("", true);
        homeFragment.setArguments(bundle);

        // FragmentTabAdapter receives the fragments in this order alongside radioGroup, so
        // reordering the list changes which fragment goes with each position.
        fragments.add(homeFragment);
        fragments.add(allGoodsFragment);
        fragments.add(shoppingCarFragment);
        fragments.add(mineFragment);
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.content, radioGroup, 0);
        tabAdapter.setOnTabCheckedListener(this);


    }

    @Override
    public void onTabChecked(RadioGroup group, int checkedId, int index) {

    }

    @Override
    public void onBackPressed() {
        // Not calling super.onBackPressed() keeps this activity from finishing; the intent brings
        // the home screen to the front, and NEW_TASK lets it start outside this task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Subscribe
    public void updateInfo(UpdateShoppingCarEvent updateShoppingCarEvent) {
        // Any post of this event triggers a fresh request; the event's contents are not read.
        initShoppingCarCount();
    }

    private void initShoppingCarCount() {
        // The request carries an empty parameter map, and the JSON reply is parsed into
        // ShoppingCarCountBean.
        OkHttps okHttps = new OkHttps();
        Map<String, String> map = new HashMap<>();
        okHttps.put("shoppingTrolley/count", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                ShoppingCarCountBean shoppingBean = new Gson().fromJson(result, ShoppingCarCountBean.class);
                if (shoppingBean.getData() != null) {
                    try {
                        // Any exception while converting the count, such as a value
                        // Integer.valueOf cannot parse, falls to the catch and shows 0.
                        int num = Integer.valueOf(shoppingBean.getData().getValidCommodityCount());
                        // Counts are clamped at zero: a count of 5 gives a badge of 5, while 0 or
                        // -2 both give 0.
                        if (num > 0) {
                            mShoppingCarRadioButton.setBadgeNumber(num);
                        } else {
                            mShoppingCarRadioButton.setBadgeNumber(0);

                        }

                    } catch (Exception e) {
                        mShoppingCarRadioButton.setBadgeNumber(0);
                    }
                } else {
                    mShoppingCarRadioButton.setBadgeNumber(0);
                }
            }

            // On failed, gologin or error the badge keeps its previous value.
            @Override
            public void failed(String errorResult) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String errorMsg) {

            }
        });
    }
}
