/*
 * Shows the user's balance, income and spending totals and a paged list of balance entries fetched
 * from mallCustomer/balanceList. init sends one request built from the shared filter fields
 * (startTime, endTime, dateSegmentType) and page. Its callback fills the header labels and then
 * builds the list, appends to it, or shows the empty view. Picking a date filter opens
 * FilterTimeActivity; its result rewrites the filter fields, resets page to 1 and calls init
 * again. Scrolling to the end raises page and calls init, and tapping an entry opens
 * OrderDetailsActivity for its order id.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.adapter.YueAdapter;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.YueBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class YueActivity extends TitleBarActivity implements BaseAdapter.OnLoadMoreListener, YueAdapter.OnGotoOrderDetailsListener {
    /**
     * Created anew by showView on each first-page response; load-more responses append to the
     * current one.
     */
    private YueAdapter yueAdapter;

    @BindView(R.id.yue_yue)
    TextView yue;
    @BindView(R.id.yue_rili)
    LinearLayout riliLinear;
    @BindView(R.id.yue_rili_text)
    TextView riliText;
    @BindView(R.id.yue_shouru)
    TextView shouruText;
    @BindView(R.id.yue_zhichu)
    TextView zhichuText;
    @BindView(R.id.yue_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.shoppingcar_kongbai)
    LinearLayout kongbaiImage;

    /**
     * Start and end of a custom date range; both are empty when a preset or no filter is chosen.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Preset period sent with each request; onActivityResult clears it when a custom range or no
     * filter is chosen.
     */
    private String dateSegmentType = "3";
    /**
     * 1-based page number sent with each request; any value above 1 marks a load-more request.
     */
    private int page=1;

    private static final int GOTOFILTERTIMECODE = 291;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yue);
        setTitle("我的余额");
        init();
    }

    private void init() {
        //mallCustomer/balanceList	用户余额明细接口

        Map<String , String> params = ApiModel.showYue(startTime,endTime,page+"",dateSegmentType);
        new OkHttps().put("mallCustomer/balanceList", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {

                // The header totals are rewritten on every response, including load-more pages.
                YueBean yueBean=new Gson().fromJson(data,YueBean.class);
                yue.setText("" + yueBean.getBalance());
                shouruText.setText("收入" + yueBean.getIncome()+"元");
                zhichuText.setText("支出" + yueBean.getPay()+"元");
                if (yueBean.getData()!=null&&yueBean.getData().getRows()!=null&&yueBean.getData().getRows().size()>0) {
                    kongbaiImage.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Example: after two pages, onLoadMore sets page to 3 and the rows are
                    // appended. A filter change resets page to 1, so showView replaces the
                    // adapter.
                    if (page>1){
                        yueAdapter.appendData(yueBean.getData().getRows());
                        yueAdapter.notifyDataSetChanged();
                    }else{
                        showView(yueBean.getData().getRows());
                    }
                } else {
                    // An empty load-more page stops further paging and leaves page raised. An
                    // empty first page swaps the list for the empty view.
                    if (page>1){
                        yueAdapter.hasMore(false);
                    }else{
                        recyclerView.setVisibility(View.GONE);
                        kongbaiImage.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void failed(String failed) {
                // a failed load-more steps back, so the next one asks for the same page again
                if (page>1){
                    page--;
                }
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String error) {
                if (page>1){
                    page--;
                }
            }
        });

        // The listener is set again on every init call and replaces the previous one.
        riliLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YueActivity.this, FilterTimeActivity.class);
                startActivityForResult(intent, GOTOFILTERTIMECODE);
            }
        });
    }

    private void showView(List<YueBean.DataBean.RowsBean> data) {

        yueAdapter = new YueAdapter(YueActivity.this);
        yueAdapter.setData(data);
        yueAdapter.setOnGotoOrderDetailsListener(this);
        yueAdapter.setOnLoadMoreListener(this);
        // A first page of 20 or more rows enables load-more; for example, 15 rows leaves it off.
        yueAdapter.hasMore(data.size()>=20?true:false);
        recyclerView.setLayoutManager(new LinearLayoutManager(YueActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(yueAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request, including one that matches none of the branches below,
        // resets page to 1 and reloads with the current filter fields.
        if (requestCode == GOTOFILTERTIMECODE) {
            if (resultCode == 293) {
                startTime = data.getStringExtra("starttime");
                endTime = data.getStringExtra("endtime");
                riliText.setText(startTime + "至" + endTime);
                // A custom range and a preset exclude each other: each branch clears the other's
                // fields.
                dateSegmentType="";
            } else if (resultCode == 292) {
                dateSegmentType = data.getStringExtra("timetype");
                // Only "1" and "7" get their own labels; any other type is labelled 本月.
                riliText.setText("1".equals(dateSegmentType) ? "今日" : "7".equals(dateSegmentType) ? "近7日" : "本月");
                startTime = "";
                endTime = "";
            } else if (resultCode == 294) {
                startTime = "";
                endTime = "";
                dateSegmentType = "";
                riliText.setText("时间");
            }
            page=1;
            init();
        }
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request; a failed request steps it back.
        page++;
        init();
    }

    @Override
    public void onGotoOrderDetails(String orderId) {
        startActivity(new Intent(YueActivity.this,OrderDetailsActivity.class).putExtra("orderid",orderId));
    }
}
