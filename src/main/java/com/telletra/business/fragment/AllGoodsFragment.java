/*
 * Shows a goods list that can be narrowed by a top row of categories, a side list of
 * sub-categories, a history-purchase switch and a right-side drawer of manufacturer, supplier and
 * specification filters. At start-up it fetches the first-level categories, then the second-level
 * ones for the first entry. Each selection feeds typeCode into initMainData, which posts the
 * search with the current page and the applied filters. Each search response both fills the goods
 * list and refreshes the filter options offered in the drawer. The drawer edits pending
 * selections, which become the applied filter only when the confirm button copies them over.
 * Tapping a goods item fetches its price offers and opens either a detail screen or a picker
 * dialog.
 */
package com.telletra.business.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.activity.DrugDetailsActivity;
import com.telletra.business.activity.SearchActivity;
import com.telletra.business.adapter.GoodsLeftAdapter;
import com.telletra.business.adapter.GoodsMainAdapter;
import com.telletra.business.adapter.GoodsSpinnerAdapter;
import com.telletra.business.adapter.GoodsTopAdpater;
import com.telletra.business.adapter.SearchGuigeAdapter;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.base.BaseRowsBean;
import com.telletra.business.bean.OneTypeBean;
import com.telletra.business.bean.SearchDetailsBean;
import com.telletra.business.bean.SearchDetailsChildBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.internet.OkHttps.OnNetCallBack;
import com.telletra.business.utils.AddGouwuCheDialogUtils;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.SeachDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Fragment that is its own load-more listener, goods item listener and click handler for the
 * drawer open and close views; the adapters it builds call back into onLoadMore and onQuanClick.
 */
public class AllGoodsFragment extends BaseFragment implements BaseAdapter.OnLoadMoreListener,GoodsMainAdapter.OnHomeQuanItemClickListner, View.OnClickListener {

    /**
     * 筛选条件
     */
    private List<String> supplierName = new ArrayList<>();
    /**
     * The plural lists and specificationsNames are the drawer's pending choices, drawn as chips by
     * loadRight; supplierName, manufacturerName and specificationsName are the applied values that
     * initMainData sends.
     */
    private List<String> supplierNames = new ArrayList<>();
    private List<String> manufacturerName = new ArrayList<>();
    private List<String> manufacturerNames = new ArrayList<>();
    /**
     * Applied specification, empty when no specification filter is set; only one specification can
     * be chosen at a time.
     */
    private String specificationsName = "";
    private String specificationsNames = "";
    private SearchGuigeAdapter searchGuigeAdapter;
    /**
     * Starts true, matching a specification grid that is visible when the screen opens.
     */
    private boolean isShowGuige = true;
    /**
     * Option lists offered by the search dialogs, replaced on each successful search response by
     * showChangjiaView and showGongyingshangView.
     */
    private List<String> manufacturer = new ArrayList<>();
    private List<String> supplier = new ArrayList<>();

    /**
     * 首页界面控件
     */
    RecyclerView rc_main;
    RecyclerView rl_top;//head
    RecyclerView rl_left;//left
    private PopupWindow mPopupWindow;
    private GoodsTopAdpater goodsTopAdpater;
    private GoodsMainAdapter goodsMainAdapter;
    private GoodsLeftAdapter goodsLeftAdapter;
    private GoodsSpinnerAdapter goodsSpinnerAdapter;
    private RecyclerView rc_spinner;
    LinearLayout home_search_linear;
    LinearLayout history;
    RelativeLayout rl_down;
    /**
     * Second-level category code sent with every goods search; it is empty until the side list
     * first loads, so the first search goes out without one.
     */
    private String typeCode = "";
    /**
     * First-level category code, used only to request the side list.
     */
    private String firstTypeCode = "";
    private List<OneTypeBean.DataBean> FirstList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    TextView tv_history;

    RelativeLayout goods_search;
    DrawerLayout drawerLayout;
    TextView changjia1Text;
    ImageButton changjia1Clean;
    LinearLayout changjia1Linear;
    TextView changjia2Text;
    ImageButton changjia2Clean;
    LinearLayout changjia2Linear;
    LinearLayout changjia3Linear;
    RelativeLayout changjiaRela;
    TextView gongyingshang1Text;
    ImageButton gongyingshang1Clean;
    LinearLayout gongyingshang1Linear;
    TextView gongyingshang2Text;
    ImageButton gongyingshang2Clean;
    LinearLayout gongyingshang2Linear;
    LinearLayout gongyingshang3Linear;
    RelativeLayout gongyingshangRela;
    RecyclerView guigeRecycleview;
    Button guigeImageButton;
    TextView guigeTips;
    TextView reseatText;
    TextView okText;
    ImageView guigeImage;
    LinearLayout kongbaiImage;
    LinearLayout shuaixuanLinear;
    ImageButton chaImageButton;

    /**
     * One-based page of the goods search; every new filter or category resets it to 1, and
     * onLoadMore raises it.
     */
    private int page=1;
    /**
     * "1" while the history-purchase switch is on and empty otherwise; passed through unchanged to
     * ApiModel.search1.
     */
    private String isHistoryBuy="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_all_goods, container, false);

        return inflate;
    }

    /**
     * Wires the screen after inflation. initFirstData and initMainData both send requests here, so
     * a first goods search with an empty typeCode runs alongside the category chain, which later
     * searches again with the first sub-category.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPopupWindow = new PopupWindow(getContext());
        // Locked closed, the drawer cannot be swiped open, but openDrawer from the filter view
        // still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        goods_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens a separate screen; no filter or category state is passed to it.
                startActivity(new Intent(getActivity(), SearchActivity.class ));
            }
        });
        initFirstData();
        initSpinner();
        initMainData(isHistoryBuy);

        initListener();
    }

    /**
     * Registers every handler; called once from onViewCreated after the first requests have been
     * sent.
     */
    private void initListener() {
        tv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("size",""+(int)tv_history.getTextSize());
                // The on/off state of the history filter is read back from the label's colour,
                // which each branch sets. Either way the list starts again at page 1.
                page = 1;
                if (tv_history.getCurrentTextColor()!=Color.parseColor("#FF2F9FFE")){
                    tv_history.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv_history.setTextColor(Color.parseColor("#FF2F9FFE"));
                    // Only the list request changes with the switch; the drawer filters and the
                    // selected category stay as they are.
                    isHistoryBuy="1";
                    initMainData(isHistoryBuy);
                }else {
                    tv_history.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tv_history.setTextColor(Color.parseColor("#333333"));
                    isHistoryBuy="";
                    initMainData(isHistoryBuy);
                }

            }
        });

        shuaixuanLinear.setOnClickListener(this);
        chaImageButton.setOnClickListener(this);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer redraws the chips from the pending lists, so choices left
                // unconfirmed from an earlier visit still show.
                loadRight();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // The header row and the third, overflow row both open the full manufacturer dialog, which
        // is the only way to see selections past the second.
        changjiaRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangjia();
            }
        });

        changjia3Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangjia();
            }
        });

        // Removes only the first pending manufacturer; e.g. [A, B, C] becomes [B, C], and
        // loadRight then shows B and C with the overflow row hidden. The applied filter is
        // untouched until confirm.
        changjia1Clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manufacturerNames != null && manufacturerNames.size() > 0) {
                    manufacturerNames.remove(0);
                }
                loadRight();

            }
        });

        // Removes the second pending entry when there are at least two; e.g. [A, B, C] becomes [A,
        // C].
        changjia2Clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manufacturerNames != null && manufacturerNames.size() > 1) {
                    manufacturerNames.remove(1);
                }
                loadRight();

            }
        });

        gongyingshangRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGongyingshang();
            }
        });

        gongyingshang3Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGongyingshang();
            }
        });

        // Supplier chips mirror the manufacturer ones: index 0 here and index 1 below, each
        // followed by a chip redraw.
        gongyingshang1Clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (supplierNames != null && supplierNames.size() > 0) {
                    supplierNames.remove(0);
                }
                loadRight();
            }
        });

        gongyingshang2Clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (supplierNames != null && supplierNames.size() > 1) {
                    supplierNames.remove(1);
                }
                loadRight();
            }
        });


        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The applied filter fields take copies of the drawer lists, so later edits in the
                // drawer, such as the clean buttons or the dialog results, change the filter sent
                // with the next page request only once confirmed here.
                manufacturerName = new ArrayList<>(manufacturerNames);
                supplierName = new ArrayList<>(supplierNames);
                specificationsName = specificationsNames;
                page = 1;
                initMainData(isHistoryBuy);
                // Confirm closes the drawer, whereas reset below reloads the list but leaves the
                // drawer open.
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });

        // Reset clears both the applied and the pending filters, deselects the specification grid
        // and reloads page 1 at once, without waiting for confirm.
        reseatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The applied lists are emptied in place before the pending ones.
                manufacturerName.clear();
                supplierName.clear();
                specificationsName = "";
                manufacturerNames.clear();
                supplierNames.clear();
                specificationsNames = "";
                if (searchGuigeAdapter != null) {
                    // -1 marks no cell in the grid.
                    searchGuigeAdapter.setItem(-1);
                    searchGuigeAdapter.notifyDataSetChanged();
                }
                loadRight();
                page = 1;
                initMainData(isHistoryBuy);
            }
        });

        guigeImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //此处isShowGuige用于判断view的可见状态(true:可见......false:隐藏....)
                if (isShowGuige) {
                    // The tip text offers the opposite action: expand while the grid is hidden,
                    // collapse while it is shown.
                    guigeTips.setText("展开");
                    guigeRecycleview.setVisibility(View.GONE);
                    isShowGuige = false;
                } else {
                    guigeTips.setText("收起");
                    isShowGuige = true;
                    guigeRecycleview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens the search dialog over the latest manufacturer options with the pending selection. Its
     * result replaces the pending list in place, so the same list object keeps serving loadRight
     * and the clean buttons.
     */
    private void openChangjia() {
        new SeachDialog().showSearchDialog(getActivity(), "生产厂家", manufacturer, manufacturerNames, new SeachDialog.OnSearchListener() {
            @Override
            public void onSearch(List<String> names) {
                // A null result means nothing is chosen and empties the pending list.
                if (names == null) {
                    manufacturerNames.clear();
                } else {
                    // Copying into a new list before clearing keeps the result whole even when
                    // names is the very list passed in as the current selection.
                    List<String> listData = new ArrayList<>();
                    for (String name : names) {
                        listData.add(name);
                    }
                    manufacturerNames.clear();
                    manufacturerNames.addAll(listData);
                }
                loadRight();
            }
        });
    }

    /**
     * Same flow as openChangjia, over the supplier options and pending supplier names.
     */
    private void openGongyingshang() {
        new SeachDialog().showSearchDialog(getActivity(), "供应商", supplier, supplierNames, new SeachDialog.OnSearchListener() {
            @Override
            public void onSearch(List<String> names) {
                if (names == null) {
                    supplierNames.clear();
                } else {
                    List<String> listData = new ArrayList<>();
                    for (String name : names) {
                        listData.add(name);
                    }
                    supplierNames.clear();
                    supplierNames.addAll(listData);
                }
                loadRight();
            }
        });
    }

    /**
     * Rebuilds the two-column specification grid from the names in a search response, wrapping
     * each name in a BaseRowsBean for the adapter.
     */
    private void showGuigeView(List<String> specifications) {
        List<BaseRowsBean> rowsBeans = new ArrayList<>();
        // With a null or empty specification list nothing is rebuilt, so the previous adapter and
        // its selection stay on screen. searchGuigeAdapter also stays null until the first
        // non-empty list arrives, and the reset button skips it until then.
        if (specifications != null && specifications.size() > 0) {
            for (int i = 0; i < specifications.size(); i++) {
                BaseRowsBean baseRowsBean = new BaseRowsBean();
                baseRowsBean.setName(specifications.get(i));
                rowsBeans.add(baseRowsBean);
            }
            searchGuigeAdapter = new SearchGuigeAdapter(getContext());
            searchGuigeAdapter.setData(rowsBeans);
            searchGuigeAdapter.setOnItemClickListner(new SearchGuigeAdapter.OnSearchGuigeItemClickListner() {
                @Override
                public void onSearchGuigeItemClick(String name, int position) {
                    // Tapping the chosen specification again clears it, and tapping another
                    // replaces it. E.g. pick X and then tap X again: specificationsNames becomes
                    // empty and setItem(-1) removes the mark.
                    if (!TextUtils.isEmpty(specificationsNames) && specificationsNames.equals(name)) {
                        specificationsNames = "";
                        searchGuigeAdapter.setItem(-1);
                    } else {
                        specificationsNames = name;
                        searchGuigeAdapter.setItem(position);
                    }
                    searchGuigeAdapter.notifyDataSetChanged();
                }
            });
            guigeRecycleview.setLayoutManager(new GridLayoutManager(getContext(), 2));
            guigeRecycleview.setAdapter(searchGuigeAdapter);
        }
    }

    /**
     * Empties the previous option list, then keeps the response list itself as the new supplier
     * options.
     */
    private void showGongyingshangView(List<String> suppliers) {
        supplier.clear();
        supplier = suppliers;
    }

    /**
     * Same as showGongyingshangView for manufacturer options; the parameter shadows the field,
     * hence the use of this.
     */
    private void showChangjiaView(List<String> manufacturer) {
        this.manufacturer.clear();
        this.manufacturer = manufacturer;
    }


    /**
     * Shows at most two chips per group. One name shows row one; two names show rows one and two;
     * three or more also show the overflow row, while the texts still show only the first two. An
     * empty or null list hides all three rows.
     */
    private void loadRight() {
        if (manufacturerNames != null && manufacturerNames.size() != 0) {
            if (manufacturerNames.size() == 1) {
                changjia1Linear.setVisibility(View.VISIBLE);
                changjia2Linear.setVisibility(View.GONE);
                changjia3Linear.setVisibility(View.GONE);
                changjia1Text.setText(manufacturerNames.get(0));
            } else if (manufacturerNames.size() == 2) {
                changjia1Linear.setVisibility(View.VISIBLE);
                changjia2Linear.setVisibility(View.VISIBLE);
                changjia3Linear.setVisibility(View.GONE);
                changjia1Text.setText(manufacturerNames.get(0));
                changjia2Text.setText(manufacturerNames.get(1));
            } else if (manufacturerNames.size() > 2) {
                changjia1Linear.setVisibility(View.VISIBLE);
                changjia2Linear.setVisibility(View.VISIBLE);
                changjia3Linear.setVisibility(View.VISIBLE);
                changjia1Text.setText(manufacturerNames.get(0));
                changjia2Text.setText(manufacturerNames.get(1));
            }
        } else {
            changjia1Linear.setVisibility(View.GONE);
            changjia2Linear.setVisibility(View.GONE);
            changjia3Linear.setVisibility(View.GONE);
        }

        if (supplierNames != null && supplierNames.size() != 0) {
            if (supplierNames.size() == 1) {
                gongyingshang1Linear.setVisibility(View.VISIBLE);
                gongyingshang2Linear.setVisibility(View.GONE);
                gongyingshang3Linear.setVisibility(View.GONE);
                gongyingshang1Text.setText(supplierNames.get(0));
            } else if (supplierNames.size() == 2) {
                gongyingshang1Linear.setVisibility(View.VISIBLE);
                gongyingshang2Linear.setVisibility(View.VISIBLE);
                gongyingshang3Linear.setVisibility(View.GONE);
                gongyingshang1Text.setText(supplierNames.get(0));
                gongyingshang2Text.setText(supplierNames.get(1));
            } else if (supplierNames.size() > 2) {
                gongyingshang1Linear.setVisibility(View.VISIBLE);
                gongyingshang2Linear.setVisibility(View.VISIBLE);
                gongyingshang3Linear.setVisibility(View.VISIBLE);
                gongyingshang1Text.setText(supplierNames.get(0));
                gongyingshang2Text.setText(supplierNames.get(1));
            }
        } else {
            gongyingshang1Linear.setVisibility(View.GONE);
            gongyingshang2Linear.setVisibility(View.GONE);
            gongyingshang3Linear.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the goods search for the current typeCode, page and applied filters and applies the
     * response. Each list is sent as comma-joined text with a trailing comma, e.g. [A, B] becomes
     * "A,B,"; an empty list sends an empty string.
     */
    private void initMainData(String isHistoryBuy) {
        StringBuilder manufacturerText = new StringBuilder();
        StringBuilder supplierText = new StringBuilder();
        if (manufacturerName != null && manufacturerName.size() > 0) {
            for (String s : manufacturerName) {
                manufacturerText.append(s + ",");
            }
        } else {
            manufacturerText.append("");
        }

        if (supplierName != null && supplierName.size() > 0) {
            for (String s : supplierName) {
                supplierText.append(s + ",");
            }
        } else {
            supplierText.append("");
        }

        // The wait dialog shown here is dismissed in every callback branch.
        showWaitDialog();
        // The third argument is always empty here.
        Map<String, String> searchMap = ApiModel.search1(typeCode, page + "", "", manufacturerText.toString(), supplierText.toString(), specificationsName,isHistoryBuy);
        new OkHttps().put("commodity/commoditySearch", searchMap, new OnNetCallBack() {
            @Override
            public void succeed(String netCallBack) {
                SearchDetailsBean searchDetailsBean = new Gson().fromJson(netCallBack, SearchDetailsBean.class);
                showLoadDialog.dismiss();
                // Filter options refresh on every response, load-more pages included, before the
                // rows are handled.
                if (searchDetailsBean.getData()!=null){
                    showChangjiaView(searchDetailsBean.getData().getManufacturer());
                    showGongyingshangView(searchDetailsBean.getData().getSupplierName());
                    showGuigeView(searchDetailsBean.getData().getSpecifications());
                }

                // Rows are used only when data is present and rows is non-empty; any other reply
                // takes the empty-result branch.
                if (searchDetailsBean.getData() != null && searchDetailsBean.getData().getRows() != null && searchDetailsBean.getData().getRows().size() > 0) {
                    rc_main.setVisibility(View.VISIBLE);
                    // Page 1 replaces the adapter outright through loadSearchDataView, while later
                    // pages append to the existing one.
                    if (page > 1) {
                        goodsMainAdapter.appendData(searchDetailsBean.getData().getRows());
                        goodsMainAdapter.notifyDataSetChanged();
                    } else {
                        loadSearchDataView(searchDetailsBean.getData().getRows());
                        goodsMainAdapter.notifyDataSetChanged();
                    }
                    kongbaiImage.setVisibility(View.GONE);
                } else {
                    showLoadDialog.dismiss();
                    // An empty later page turns load-more off and keeps the rows already shown; an
                    // empty first page swaps the list for the empty placeholder.
                    if (page > 1) {
                        goodsMainAdapter.hasMore(false);
                    } else {
                        kongbaiImage.setVisibility(View.VISIBLE);
                        rc_main.setVisibility(View.GONE);
                        kongbaiImage.setVisibility(View.VISIBLE);
                    }
                }

            }

            // A failure steps a load-more page back, so the next load asks for the same page again.
            @Override
            public void failed(String netCallBack) {
                showLoadDialog.dismiss();
                if (page > 1) {
                    page--;
                }
            }

            // Login-required and error replies dismiss the dialog and roll the page back in the
            // same way as failed.
            @Override
            public void gologin() {
                showLoadDialog.dismiss();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void error(String onError) {
                showLoadDialog.dismiss();
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Creates a fresh adapter for a first page, dropping any pages loaded before. Load-more stays
     * on only for a full page: 20 rows keep it on, 19 turn it off.
     */
    private void loadSearchDataView(List<SearchDetailsBean.RowsBean> rows) {
        goodsMainAdapter = new GoodsMainAdapter(getContext());
        goodsMainAdapter.setData(rows);
        goodsMainAdapter.hasMore(rows.size()<20?false:true);
        goodsMainAdapter.setOnItemClickListner(this);
        goodsMainAdapter.setOnLoadMoreListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rc_main.setLayoutManager(linearLayoutManager);
        rc_main.setAdapter(goodsMainAdapter);
    }

    private void initSpinner() {
    }

    /**
     * Shows the first-level categories as a four-column grid in a focusable drop-down anchored
     * under home_search_linear, dismissed by an outside touch. Opening it resets firstTypeCode to
     * the first category. A tap on a cell selects that category, reloads the side list and
     * searches again.
     */
    private void showpop() {
        mPopupWindow.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.pop_spinner, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(home_search_linear, 0, 0);
        rc_spinner = mPopupWindow.getContentView().findViewById(R.id.rc_spinner);
        goodsSpinnerAdapter = new GoodsSpinnerAdapter(getContext(), FirstList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rc_spinner.setAdapter(goodsSpinnerAdapter);
        rc_spinner.setLayoutManager(manager);
        firstTypeCode = FirstList.get(0).getTypeCode();
        goodsSpinnerAdapter.setGetListener(new GoodsTopAdpater.GetListener() {
            @Override
            public void onClick(int position) {
                goodsSpinnerAdapter.setmPosition(position);
                goodsSpinnerAdapter.notifyDataSetChanged();
                firstTypeCode = FirstList.get(position).getTypeCode();
                initLeftData();
                initMainData(isHistoryBuy);
            }
        });

    }

    /**
     * 请求第一级数据
     */
    private void initFirstData() {
        // Starts the category chain. The response fills the top row and is kept in FirstList, and
        // its first entry becomes firstTypeCode for the side-list request. Failures are ignored,
        // leaving the row empty.
        Map<String, String> oneTypeCode = ApiModel.get_OneType();
        new OkHttps().put("commodity/getOneTypeCode", oneTypeCode, new OnNetCallBack() {
            @Override
            public void succeed(String netCallBack) {

                OneTypeBean oneTypeBean = new Gson().fromJson(netCallBack, OneTypeBean.class);
                if (oneTypeBean != null) {
                    showToplist(oneTypeBean.getData());
                    goodsTopAdpater.notifyDataSetChanged();//刷新一级列表
                    FirstList = oneTypeBean.getData();
                    firstTypeCode = FirstList.get(0).getTypeCode();
                    initLeftData();//根据一级列表请求二级列表
                }
            }

            @Override
            public void failed(String netCallBack) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String onError) {

            }
        });
    }


    /**
     * Requests the sub-categories of firstTypeCode. Both branches rebuild the side list; with an
     * empty list, showLeftlist keeps the old typeCode and sends no search.
     */
    private void initLeftData() {
        Map<String, String> twoTypeCode = ApiModel.get_TwoType(firstTypeCode);
        new OkHttps().put("commodity/getTwoTypeCode", twoTypeCode, new OnNetCallBack() {
            @Override
            public void succeed(String netCallBack) {

                OneTypeBean oneTypeBean = new Gson().fromJson(netCallBack, OneTypeBean.class);
                if (oneTypeBean != null && oneTypeBean.getData().size() != 0) {
                    showLoadDialog.dismiss();
                    showLeftlist(oneTypeBean.getData());
                    goodsLeftAdapter.notifyDataSetChanged();//刷新首页左侧边列表
                    kongbaiImage.setVisibility(View.GONE);
                } else {
                    kongbaiImage.setVisibility(View.GONE);
                    showLoadDialog.dismiss();
                    showLeftlist(oneTypeBean.getData());
                    goodsLeftAdapter.notifyDataSetChanged();//刷新首页左侧边列表
                }


            }

            @Override
            public void failed(String netCallBack) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String onError) {

            }
        });
    }

    /**
     * 首页左侧列表数据
     */
    private void showLeftlist(List<OneTypeBean.DataBean> list) {
        // A new adapter is built on each call, so any earlier selection mark in the side list is
        // dropped.
        goodsLeftAdapter = new GoodsLeftAdapter(getContext(), list);
        rl_left.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rl_left.setAdapter(goodsLeftAdapter);
        if (list.size() != 0) {
            // The first sub-category becomes the current typeCode and a search follows at once, so
            // each non-empty side-list load ends in a goods search.
            typeCode = list.get(0).getTypeCode();
            Log.e("第一次111111", typeCode);
            initMainData(isHistoryBuy);
        }
        goodsLeftAdapter.setGetListener(new GoodsTopAdpater.GetListener() {
            @Override
            public void onClick(int position) {
                // A side tap restarts at page 1 for the tapped sub-category; list is the one this
                // adapter was built from.
                page = 1;
                goodsLeftAdapter.setmPosition(position);
                goodsLeftAdapter.notifyDataSetChanged();
                typeCode = list.get(position).getTypeCode();
                initMainData(isHistoryBuy);
            }
        });


    }

    /**
     * 首页上方列表数据
     */
    private void showToplist(List<OneTypeBean.DataBean> list) {
        goodsTopAdpater = new GoodsTopAdpater(getContext(), list);
        rl_top.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rl_top.setAdapter(goodsTopAdpater);
        goodsTopAdpater.setGetListener(new GoodsTopAdpater.GetListener() {
            @Override
            public void onClick(int position) {
                // A top tap sends two goods searches: initMainData right away with the previous
                // typeCode, then another with the new first sub-category once initLeftData
                // returns.
                page = 1;
                goodsTopAdpater.setmPosition(position);
                goodsTopAdpater.notifyDataSetChanged();
                firstTypeCode = list.get(position).getTypeCode();
                initLeftData();
                initMainData(isHistoryBuy);
            }
        });
    }


    /**
     * Fetches the price offers for the tapped item's SKU at that supplier, first page, with no
     * sort.
     */
    @Override
    public void onQuanClick(SearchDetailsBean.RowsBean data) {
        loadSearchTwoData(data.getDrugSkuId(), data.getSupplierId(), "", "", 1);
    }

    /**
     * The page parameter shadows the field, so paging in the offer dialog never touches the
     * goods-list page.
     */
    private void loadSearchTwoData(String skuid, String supplierId, String sort, String order, int page) {
        Map<String, String> map = ApiModel.search2(skuid, supplierId, sort, order, page);

        new OkHttps().put("commodity/searchPrice", map, new OnNetCallBack() {
            @Override
            public void succeed(String netCallBack) {
                SearchDetailsChildBean searchDetailsChildBean = new Gson().fromJson(netCallBack, SearchDetailsChildBean.class);
                if (searchDetailsChildBean.getData() != null) {
                    if (searchDetailsChildBean.getData().getRows() != null && searchDetailsChildBean.getData().getRows().size() > 0) {
                        // Several offers open a picker dialog whose item tap opens the detail
                        // screen; a single offer opens the detail screen directly with its
                        // commodity id.
                        if (searchDetailsChildBean.getData().getRows().size() > 1) {

                            List<SearchDetailsChildBean.DataBean.RowsBean> rows = searchDetailsChildBean.getData().getRows();
                            new AddGouwuCheDialogUtils().showAddGouwuCheDialog(Objects.requireNonNull(getActivity()), rows, skuid, supplierId, page, searchDetailsChildBean.getData().getTotal(), new AddGouwuCheDialogUtils.OnSearchGouWuCheListener() {
                                @Override
                                public void onItemClick(SearchDetailsChildBean.DataBean.RowsBean row) {
                                    startActivity(new Intent(getContext(),DrugDetailsActivity.class).putExtra("commodityid",row.getCommodityId()));
                                }

                                @Override
                                public void onAddMore() {

                                }

                                @Override
                                public void onItemFilterClick(String sid, String sort, String order) {

                                }
                            });
                        } else {
                            startActivity(new Intent(getContext(),DrugDetailsActivity.class).putExtra("commodityid",searchDetailsChildBean.getData().getRows().get(0).getCommodityId()));
                        }
                    } else {
                        // Rows null or empty: there is no offer to open.
                        AppUtils.toast("无其他效期产品!");
                    }
                } else {
                    AppUtils.toast("无其他效期产品!");
                }
            }

            @Override
            public void failed(String netCallBack) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String onError) {

            }
        });

    }

    @Override
    public void onLoadMore() {
        // The page counter is raised before the request. A failed request lowers it again, so the
        // next load-more asks for the same page.
        page++;
        initMainData(isHistoryBuy);
    }

    /**
     * Dispatches by view id for the views registered with this listener: the filter view opens the
     * drawer and the close button shuts it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchdetails_huodong:
                // This id only shows a toast and triggers no other action.
                AppUtils.toast("功能开放中...");
                break;
            case R.id.searchdetails_shuaixuan:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.searchdetails_cha:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
        }
    }
}
