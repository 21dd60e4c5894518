/*
 * Shows the refund details of one order. onCreate reads an order id and a phone number from the
 * launching Intent, then initData sends order/orderRefundDetail through OkHttps.put. On success it
 * parses the JSON with Gson and hands the data object to showView, which fills the reason, the
 * amount and the item count, and lists the items with a TuiKuanAdapter. Tapping the balance row
 * opens YueActivity, and the title bar's right image opens a phone dialog whose chosen number goes
 * to the dialer.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telletra.business.R;
import com.telletra.business.adapter.TuiKuanAdapter;
import com.telletra.business.bean.TuiKuanBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;

import java.util.Map;

//退款详情的页面
public class TuikuanDetailsActivity extends TitleBarActivity {
    @BindView(R.id.tuikuan_reson_top)
    TextView resonTop;
    @BindView(R.id.tuikuan_reson)
    TextView reson;
    @BindView(R.id.tuikuan_money)
    TextView money;
    @BindView(R.id.tuikuan_linear)
    LinearLayout yuelinear;
    @BindView(R.id.tuikuan_total)
    TextView total;
    @BindView(R.id.tuikuan_recycleview)
    RecyclerView recyclerView;
    /**
     * Phone number from the "orderphone" extra; it may be null, and then right() shows no dialog.
     */
    private String orderPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuandetails);
        setTitle("退款详情");
        setRightImageview(R.mipmap.kefu);
        // getStringExtra returns null when the extra is missing, and that null order id is passed
        // on to the request as is.
        String orderid = getIntent().getStringExtra("orderid");
        orderPhone = getIntent().getStringExtra("orderphone");
        initData(orderid);
    }

    private void initData(String orderid) {
        yuelinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TuikuanDetailsActivity.this, YueActivity.class);
                startActivity(intent);
            }
        });
        // The request parameters are built from the order id by ApiModel.
        Map<String, String> map = ApiModel.aginBuyOrder(orderid);
        OkHttps okHttps = new OkHttps();
        okHttps.put("order/orderRefundDetail", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                Gson gson = new Gson();
                TuiKuanBean tuiKuanBean = gson.fromJson(result, TuiKuanBean.class);
                // The views are filled only when the response carries a data object; otherwise the
                // page keeps its layout defaults.
                if (tuiKuanBean.getData() != null) {
                    showView(tuiKuanBean.getData());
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

    private void showView(TuiKuanBean.DataBean data) {
        String backRemark = data.getBackRemark();
        // With no remark, both the reason label and its text are hidden rather than shown empty.
        if(TextUtils.isEmpty(backRemark)){
            resonTop.setVisibility(View.GONE);
            reson.setVisibility(View.GONE);
        }else{
            // Removes every "<br/>" and turns each literal backslash-t backslash-n followed by two
            // spaces into the same pair without the spaces, so "a<br/>b" becomes "ab".
            String newreson = backRemark.replace("<br/>", "").replace("\\t\\n  ", "\\t\\n");
            reson.setText(newreson);
        }
        money.setText(data.getBackPrice());
        // A null commodity list counts as 0, so the total text is still set.
        total.setText("共" + (data.getCommodity() == null ? 0 : data.getCommodity().size()) + "种商品");
        // The adapter and layout manager are attached only when there is at least one item.
        if (data.getCommodity() != null && data.getCommodity().size() > 0) {
            TuiKuanAdapter tuiKuanAdapter = new TuiKuanAdapter(TuikuanDetailsActivity.this);
            tuiKuanAdapter.setData(data.getCommodity());
            recyclerView.setLayoutManager(new LinearLayoutManager(TuikuanDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(tuiKuanAdapter);
        }
    }

    @Override
    protected void right(View view) {
        super.right(view);
        // The dialog opens only for a non-empty order phone and a logged-in user; otherwise the
        // tap does nothing beyond super.right.
        if (!TextUtils.isEmpty(orderPhone) && UserManager.isLoggedIn()) {
            DialogUtils.showPhoneDialog(TuikuanDetailsActivity.this, orderPhone, SPUtils.getString(TuikuanDetailsActivity.this, "phone", "kefuphone", null), new DialogUtils.OnCallPhoneListener() {
                @Override
                public void onCall(String telePhone) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + telePhone);
                    intent.setData(data);
                    startActivity(intent);
                }
            });
        }
    }
}
