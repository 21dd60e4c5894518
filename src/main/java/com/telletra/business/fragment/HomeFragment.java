/*
 * Builds the home screen: on view creation and on each pull-to-refresh, init sends two requests,
 * one for a headline list shown in a scrolling ticker and one for a page template whose banner,
 * icon grid and floor list are filled by the show methods. Each section is made visible only when
 * its data list is non-empty and is hidden otherwise. Taps come back through the adapter listener
 * interfaces this class implements. The banner listener and three of those listener methods map a
 * jumpPage code to a screen: "0" search results, "1" a web page with the customer id appended, "2"
 * product details, "3" a plain web page.
 */
package com.telletra.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telletra.business.R;
import com.telletra.business.activity.CouponActivity;
import com.telletra.business.activity.DrugDetailsActivity;
import com.telletra.business.activity.KillActivity;
import com.telletra.business.activity.SearchActivity;
import com.telletra.business.activity.SearchDetailsActivity;
import com.telletra.business.activity.WebActivity;
import com.telletra.business.activity.YaoToutiaoActivity;
import com.telletra.business.adapter.FragmentAdapter;
import com.telletra.business.adapter.HomeListAdapter;
import com.telletra.business.adapter.HomeQuanAdapter;
import com.telletra.business.adapter.HomeRecordAdapter;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.bean.HomeBean;
import com.telletra.business.bean.YaoTouTiaoBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.UserManager;
import com.telletra.business.utils.image.GlideUtils;
import com.telletra.business.widget.ScrollTextView;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements HomeRecordAdapter.OnRecordItemClickListner, HomeQuanAdapter.OnHomeQuanItemClickListner, View.OnClickListener, HomeListAdapter.OnHomeListItemClickListner {
    @BindView(R.id.home_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_saoyisao)
    LinearLayout saoyisao;
    @BindView(R.id.home_message)
    LinearLayout message;
    @BindView(R.id.home_banner)
    XBanner xBanner;
    @BindView(R.id.home_recycleview_record)
    RecyclerView recordRecyclerView;
    @BindView(R.id.home_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.home_scrolltextview_linear)
    LinearLayout scrollViewLinear;
    @BindView(R.id.home_scrolltextview)
    ScrollTextView scrollTextView;
    @BindView(R.id.home_search)
    RelativeLayout searchRela;
    /**
     * Minimum gap in milliseconds between two accepted banner taps.
     */
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Static, so the time of the last accepted banner tap is shared by every HomeFragment
     * instance; it starts at 0, so the first tap always passes the gap check.
     */
    private static long lastClickTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_homes, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same theme colour is passed four times, so the spinner does not cycle colours.
        swipeRefreshLayout.setColorSchemeResources(R.color.themecolor, R.color.themecolor, R.color.themecolor, R.color.themecolor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull re-runs init, which re-sends both requests and rebuilds the sections
                // from the answers.
                init();
            }
        });

        // Loads the page once when the view is created; later loads come only from pulls.
        init();
    }

    /**
     * Starts the headline request and the template request, then attaches the click listeners. The
     * listeners are set again on every refresh, which replaces them rather than adding more, since
     * setOnClickListener keeps one listener per view.
     */
    private void init() {
        showAdView();
        new OkHttps().put("appCms/getCurTemplate", new HashMap<>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String resultMsg) {
                // The three sections below are all rebuilt from this one parsed template.
                HomeBean homeBean = new Gson().fromJson(resultMsg, HomeBean.class);
                // The refresh indicator is turned off on every answer. When the template is null,
                // the sections keep what they showed before.
                swipeRefreshLayout.setRefreshing(false);
                if (homeBean.getTemplate() != null) {
                    showHomeView(homeBean.getTemplate());
                    showRecordView(homeBean.getTemplate());
                    showListView(homeBean.getTemplate());
                }

            }

            // Failure, login and error callbacks only turn the refresh indicator off; the
            // sections keep what they showed before.
            @Override
            public void failed(String resultMsg) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void gologin() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void error(String resultMsg) {
                swipeRefreshLayout.setRefreshing(false);
            }


        });
        initListener();
    }

    /**
     * Puts a new adapter over the latest settingDataList on each call, laid out vertically; a null
     * or empty list hides the view so an older list is not left showing.
     */
    private void showListView(final HomeBean.TemplateBean template) {
        if (template.getSettingDataList() != null && template.getSettingDataList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            HomeListAdapter homeListAdapter = new HomeListAdapter(getActivity(), template.getSettingDataList());
            homeListAdapter.setOnItemClickListner(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(homeListAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * On success, a page with at least one row shows the ticker, while a missing page, missing
     * rows or zero rows hide it. The failure callbacks are empty, so the ticker keeps its previous
     * state, and unlike the template request this one never touches the refresh indicator.
     */
    private void showAdView() {
        Map<String, String> map = ApiModel.heardList("1");
        new OkHttps().put("headline/list", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String resultMsg) {
                YaoTouTiaoBean yaoTouTiaoBean = new Gson().fromJson(resultMsg, YaoTouTiaoBean.class);
                if (yaoTouTiaoBean.getPage() != null && yaoTouTiaoBean.getPage().getRows() != null && yaoTouTiaoBean.getPage().getRows().size() > 0) {
                    scrollViewLinear.setVisibility(View.VISIBLE);
                    initScrollViewText(yaoTouTiaoBean.getPage().getRows());
                } else {
                    scrollViewLinear.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(String resultMsg) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String resultMsg) {

            }


        });
    }

    /**
     * Same show-or-hide rule as the other sections, keyed on iconData.
     */
    private void showRecordView(HomeBean.TemplateBean template) {
        if (template.getIconData() != null && template.getIconData().size() > 0) {
            recordRecyclerView.setVisibility(View.VISIBLE);
            initRecordView(template.getIconData());
        } else {
            recordRecyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Same show-or-hide rule, keyed on bannerData.
     */
    private void showHomeView(HomeBean.TemplateBean template) {
        if (template.getBannerData() != null && template.getBannerData().size() > 0) {
            xBanner.setVisibility(View.VISIBLE);
            showBaner(template.getBannerData());
        } else {
            xBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the banner entries into a new list and hands it to XBanner with null as the second
     * argument; loadImage then draws each page from its entry's image URL, cropped to fill the
     * view.
     */
    private void showBaner(List<HomeBean.TemplateBean.BannerDataBean> bannerData) {
        final List<HomeBean.TemplateBean.BannerDataBean> imageList = new ArrayList<>();
        for (HomeBean.TemplateBean.BannerDataBean bannerDataBean : bannerData) {
            imageList.add(bannerDataBean);
        }
        xBanner.setData(imageList, null);

        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is one of the entries passed to setData, so this cast matches what was
                // stored.
                HomeBean.TemplateBean.BannerDataBean bannerDataBean = (HomeBean.TemplateBean.BannerDataBean) model;
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.glideLoader(getActivity(), bannerDataBean.getImgUrl(), 0, 0, imageView, 1, 0);
            }
        });
        if (xBanner != null) {
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    if (xBanner != null) {
                        // ignore repeated taps within MIN_CLICK_DELAY_TIME
                        long curClickTime = System.currentTimeMillis();
                        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                            lastClickTime = curClickTime;
                            HomeBean.TemplateBean.BannerDataBean bannerDataBean = ((HomeBean.TemplateBean.BannerDataBean) model);
                            String jumpPage = bannerDataBean.getJumpPage();
                            // jumpPage "0" opens search results only when the link id is 1; any
                            // other id, and any jumpPage other than "0" to "3", starts nothing.
                            if ("0".equals(jumpPage)) {
                                int id = bannerDataBean.getLinkAddress().getId();
                                if (1 == id) {
                                    startActivity(new Intent(getActivity(), SearchDetailsActivity.class).putExtra("searchname", bannerDataBean.getLinkAddress().getKeywords()));
                                }
                            } else if ("1".equals(jumpPage)) {
                                // The customer id is joined with "&customerId=", so an outlink of
                                // x?a=1 for customer 42 becomes x?a=1&customerId=42; the outlink
                                // is expected to carry a query part already.
                                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("webview_url", bannerDataBean.getLinkAddress().getOutlink() + "&customerId=" + UserManager.getUser().getCustomer().getCustomerId()).putExtra("webview_name", "专题页"));
                            } else if ("2".equals(jumpPage)) {
                                startActivity(new Intent(getActivity(), DrugDetailsActivity.class).putExtra("commodityid", bannerDataBean.getLinkAddress().getCommodityId()));
                            } else if ("3".equals(jumpPage)) {
                                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("webview_url", bannerDataBean.getLinkAddress().getOutlink()));
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * Creates number ButtomFragments, each given its position as the string argument "index" (for
     * 3: "0", "1", "2"), plus one tab name per fragment, and wraps both lists in a FragmentAdapter
     * on the activity's fragment manager.
     */
    private void initButtom(int number) {
        List<BaseFragment> mFragments = new ArrayList<BaseFragment>();

        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            ButtomFragment buttomFragment = new ButtomFragment();
            Bundle bundle = new Bundle();
            bundle.putString("index", i + "");
            buttomFragment.setArguments(bundle);
            mFragments.add(buttomFragment);
            nameList.add("下标显示的" + i);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager(), mFragments, nameList);
    }

    private void initListener() {
        searchRela.setOnClickListener(this);
        saoyisao.setOnClickListener(this);
        message.setOnClickListener(this);
    }

    /**
     * Keeps only non-null titles, in row order, so three rows with one null title give a two-line
     * ticker. A tap anywhere on the ticker opens the headline screen without passing which title
     * was shown.
     */
    private void initScrollViewText(List<YaoTouTiaoBean.PageBean.RowsBean> list) {
        List<String> titleList = new ArrayList<>();
        for (YaoTouTiaoBean.PageBean.RowsBean rowsBean : list) {
            if (rowsBean.getTitle() != null) {
                titleList.add(rowsBean.getTitle());
            }
        }
        scrollTextView.setList(titleList);
        scrollTextView.startScroll();
        scrollTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), YaoToutiaoActivity.class));
            }
        });
    }

    /**
     * A new adapter is built on each refresh, shown in a grid of 5 columns per row.
     */
    private void initRecordView(List<HomeBean.TemplateBean.IconDataBean> recordData) {
        HomeRecordAdapter homeRecordAdapter = new HomeRecordAdapter(getActivity());
        homeRecordAdapter.setData(recordData);
        homeRecordAdapter.setOnItemClickListner(this);
        recordRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recordRecyclerView.setAdapter(homeRecordAdapter);
    }

    private void initQuanView() {

    }

    private void initXianShiView() {

    }

    /**
     * Icon taps use the same jumpPage table as banners, plus link id 5 under "0", which opens
     * search results by category: an empty search name, the link keywords as typeCode and the top
     * class name as name.
     */
    @Override
    public void onRecordClick(final HomeBean.TemplateBean.IconDataBean iconDataBean) {
        String jumpPage = iconDataBean.getJumpPage();
        if ("0".equals(jumpPage)) {
            int id = iconDataBean.getLinkAddress().getId();
            if (1 == id) {
                startActivity(new Intent(getActivity(), SearchDetailsActivity.class).putExtra("searchname", iconDataBean.getLinkAddress().getKeywords()));
            }else if (5 == id) {
                startActivity(new Intent(getActivity(), SearchDetailsActivity.class).putExtra("searchname", "").putExtra("typeCode", iconDataBean.getLinkAddress().getKeywords()).putExtra("name", iconDataBean.getLinkAddress().getTopClassName()));
            }
        } else if ("1".equals(jumpPage)) {
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("webview_url", iconDataBean.getLinkAddress().getOutlink() + "&customerId=" + UserManager.getUser().getCustomer().getCustomerId()).putExtra("webview_name", "专题页"));
        } else if ("2".equals(jumpPage)) {
            startActivity(new Intent(getActivity(), DrugDetailsActivity.class).putExtra("commodityid", iconDataBean.getLinkAddress().getCommodityId()));
        } else if ("3".equals(jumpPage)) {
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("webview_url", iconDataBean.getLinkAddress().getOutlink()));
        }
    }

    @Override
    public void onQuanClick() {

    }

    @Override
    public void onClick(View v) {
        // Only the search view's id is matched; the other two views registered in initListener
        // fall through the switch.
        switch (v.getId()) {
            case R.id.home_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * A product tap always opens product details for that entry's commodity id, with no jumpPage
     * check.
     */
    @Override
    public void onHomeListClick(final HomeBean.TemplateBean.SettingDataListBean.DataBean dataBean) {
        startActivity(new Intent(getActivity(), DrugDetailsActivity.class).putExtra("commodityid", dataBean.getCommodityId()));

    }

    /**
     * The keyword check and the jumpPage check are separate if chains, so an ad whose keyword
     * picks CouponActivity or KillActivity can also start a second activity from its jumpPage. For
     * jumpPage "2" the product id comes from the first entry of the floor's data list, not from
     * the link address, so that list must be non-empty.
     */
    @Override
    public void onHomeImageClick(final HomeBean.TemplateBean.SettingDataListBean settingDataListBean) {
        String jumpPage = settingDataListBean.getAdInfo().getJumpPage();

        String keyWords = settingDataListBean.getAdInfo().getKeywords();
        if ("优惠券".equals(keyWords)) {
            startActivity(new Intent(getActivity(), CouponActivity.class).putExtra("imgUrl", settingDataListBean.getAdInfo().getImgUrl()));
        } else if ("秒杀".equals(keyWords)) {
            startActivity(new Intent(getActivity(), KillActivity.class).putExtra("imgUrl", settingDataListBean.getAdInfo().getImgUrl()));
        }
        if ("0".equals(jumpPage)) {
            int id = settingDataListBean.getAdInfo().getLinkAddress().getId();
            if (1 == id) {
                startActivity(new Intent(getActivity(), SearchDetailsActivity.class).putExtra("searchname", settingDataListBean.getAdInfo().getLinkAddress().getKeywords()));
            }else if (5 == id) {
                startActivity(new Intent(getActivity(), SearchDetailsActivity.class).putExtra("searchname", "").putExtra("typeCode", settingDataListBean.getAdInfo().getLinkAddress().getKeywords()).putExtra("name", settingDataListBean.getAdInfo().getLinkAddress().getTopClassName()));
            }
        } else if ("1".equals(jumpPage)) {
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("webview_url", settingDataListBean.getAdInfo().getLinkAddress().getOutlink() + "&customerId=" + UserManager.getUser().getCustomer().getCustomerId()).putExtra("webview_name", "专题页"));
        } else if ("2".equals(jumpPage)) {
            startActivity(new Intent(getActivity(), DrugDetailsActivity.class).putExtra("commodityid", settingDataListBean.getData().get(0).getCommodityId()));
        } else if ("3".equals(jumpPage)) {
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("webview_url", settingDataListBean.getAdInfo().getLinkAddress().getOutlink()));
        }
    }

    /**
     * Floor title taps follow the same table, except that link id 5 reads typeCode and name from
     * the title bean itself (its keywords and txt) rather than from its link address.
     */
    @Override
    public void onHomeRecordImageClick(final HomeBean.TemplateBean.SettingDataListBean.FloorTitleBean floorTitleBean) {
        String jumpPage = floorTitleBean.getJumpPage();
        if ("0".equals(jumpPage)) {
            int id = floorTitleBean.getLinkAddress().getId();
            if (1 == id) {
                startActivity(new Intent(getActivity(), SearchDetailsActivity.class).putExtra("searchname", floorTitleBean.getLinkAddress().getKeywords()));
            }else if (5 == id) {
                startActivity(new Intent(getActivity(), SearchDetailsActivity.class).putExtra("searchname", "").putExtra("typeCode", floorTitleBean.getKeywords()).putExtra("name", floorTitleBean.getTxt()));
            }
        } else if ("1".equals(jumpPage)) {
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("webview_url",floorTitleBean.getLinkAddress().getOutlink() + "&customerId=" + UserManager.getUser().getCustomer().getCustomerId()).putExtra("webview_name", "专题页"));
        } else if ("2".equals(jumpPage)) {
            startActivity(new Intent(getActivity(), DrugDetailsActivity.class).putExtra("commodityid", floorTitleBean.getLinkAddress().getCommodityId()));
        } else if ("3".equals(jumpPage)) {
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("webview_url", floorTitleBean.getLinkAddress().getOutlink()));
        }
    }
}
