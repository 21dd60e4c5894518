/*
 * Lists headline items in a paged RecyclerView and opens a tapped item in WebActivity. initData
 * fetches the page number held in the page field. Page 1 builds the adapter through showView, and
 * later pages, requested through the adapter's load-more callback, are appended to it. An empty
 * first page swaps the list for a blank-state image. A failed later request steps page back, so
 * the next load-more asks for the same page again.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telletra.business.R;
import com.telletra.business.adapter.YaotoutiaoAdapter;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.YaoTouTiaoBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class YaoToutiaoActivity extends TitleBarActivity implements BaseAdapter.OnLoadMoreListener, YaotoutiaoAdapter.OnYaotoutiaoItemClickListner {

    RecyclerView recyclerView;
    ImageView kongbaiImage;
    /**
     * Current page, starting at 1; onLoadMore raises it before each fetch and the failure
     * callbacks lower it.
     */
    private int page = 1;
    private YaotoutiaoAdapter yaotoutiaoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaotoutiao);
        setTitle("药头条");
        init();
    }

    private void init() {
        initData();
    }

    private void initData() {
        Map<String, String> params = ApiModel.heardList(page + "");
        new OkHttps().put("headline/list", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {
                final YaoTouTiaoBean yaoTouTiaoBean = new Gson().fromJson(data, YaoTouTiaoBean.class);
                // A response counts as having items only when the page, its rows and at least one
                // row are all present.
                if (yaoTouTiaoBean.getPage() != null && yaoTouTiaoBean.getPage().getRows() != null && yaoTouTiaoBean.getPage().getRows().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (page > 1) {
                        yaotoutiaoAdapter.appendData(yaoTouTiaoBean.getPage().getRows());
                        yaotoutiaoAdapter.notifyDataSetChanged();
                    } else {
                        showView(yaoTouTiaoBean.getPage().getRows());
                    }
                } else {
                    // An empty later page only turns off load-more, while an empty first page
                    // hides the list and shows the blank image.
                    if (page > 1) {
                        yaotoutiaoAdapter.hasMore(false);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        kongbaiImage.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void failed(String data) {
                // Rolling back keeps page on the last page that loaded; for example, a failed
                // request for page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
            }
            @Override
            public void gologin() {
            }
            @Override
            public void error(String msg) {
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void showView(List<YaoTouTiaoBean.PageBean.RowsBean> data) {
        yaotoutiaoAdapter = new YaotoutiaoAdapter(this);
        yaotoutiaoAdapter.setData(data);
        // Load-more starts on only if the first page has at least 20 rows: 20 rows enable it, 15
        // do not. Later pages stop it only when one comes back empty.
        yaotoutiaoAdapter.hasMore(data.size() >= 20);
        yaotoutiaoAdapter.setOnLoadMoreListener(this);
        yaotoutiaoAdapter.setOnItemClickListner(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(yaotoutiaoAdapter);
    }

    @Override
    public void onLoadMore() {
        page++;
        initData();
    }

    @Override
    public void onYaotoutiaoClick(String id, String name) {
        // The item id is appended to a fixed page address as a query parameter. The title extra
        // differs from the topic-page string, so WebActivity shows no cart badge for it.
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("webview_url", "http://www.shop.example/commonStatic/ytt/index.html?id=" + id)
                .putExtra("webview_name", "详情")
                .putExtra("webview_isshare", true));
    }
}
