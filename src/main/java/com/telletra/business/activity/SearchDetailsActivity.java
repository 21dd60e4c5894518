/*
 * Shows a paged product search for the name passed in the intent, with a right-hand drawer that
 * filters by manufacturer, supplier and specification, a category panel, a purchase-history toggle
 * and a floating cart button with a count badge. Every search goes through searchDrug, which reads
 * the shared fields page, typeCode, drugName and the applied filters and sends them to the
 * commodity search endpoint. Its reply fills the result list, and the first reply that carries
 * data also fills the filter choices and the category list. The drawer edits pending selections,
 * and only the confirm button copies them into the applied ones that searches send. Load-more,
 * category choice, reset and the history toggle each set page and call searchDrug again, and
 * tapping a result asks a second endpoint for price rows before opening a detail screen or a
 * chooser dialog.
 */
package com.telletra.business.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.adapter.SearchDetailsAdapter;
import com.telletra.business.adapter.SearchGuigeAdapter;
import com.telletra.business.adapter.SearchResultAdapter;
import com.telletra.business.base.BaseActivity;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.base.BaseRowsBean;
import com.telletra.business.bean.SearchDetailsBean;
import com.telletra.business.bean.SearchDetailsChildBean;
import com.telletra.business.bean.ShoppingCarCountBean;
import com.telletra.business.event.UpdateShoppingCarEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AddGouwuCheDialogUtils;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.SeachDialog;
import com.telletra.business.widget.BadgeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

/**
 * Acts as the click listener for the views routed through onClick, as the load-more listener of
 * the result adapter, as the result-row listener and as the category-row listener.
 */
public class SearchDetailsActivity extends BaseActivity implements View.OnClickListener, BaseAdapter.OnLoadMoreListener,  SearchDetailsAdapter.OnHomeQuanItemClickListner, SearchResultAdapter.OnSearchItemClickListner {
    @BindView(R.id.searchdetails_root)
    LinearLayout rootView;

    @BindView(R.id.searchdetails_back_rela)
    RelativeLayout backRela;

    @BindView(R.id.searchdetails_search_text)
    TextView editText;

    @BindView(R.id.searchdetails_search_clean)
    ImageButton cleanImageButton;

    @BindView(R.id.searchdetails_fenlei)
    Button fenleiButton;

    @BindView(R.id.searchdetails_recycleview)
    RecyclerView detailsRecycleview;

    /**
     * Shown only when page 1 comes back with no rows, in place of the list.
     */
    @BindView(R.id.searchdetails_kongbai)
    LinearLayout kongbaiImage;

    @BindView(R.id.searchdetails_huodong)
    LinearLayout huodongLinear;

    @BindView(R.id.searchdetails_lishi)
    LinearLayout lishiLinear;

    @BindView(R.id.searchdetails_drawerlayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.searchdetails_cha)
    ImageButton chaImageButton;

    @BindView(R.id.searchdetails_changjia_rela)
    RelativeLayout changjiaRela;

    /**
     * The first and second manufacturer rows each show one selected name with its own remove
     * button.
     */
    @BindView(R.id.searchdetails_changjia1_clean)
    ImageButton changjia1Clean;
    @BindView(R.id.searchdetails_changjia1_linear)
    LinearLayout changjia1Linear;

    @BindView(R.id.searchdetails_changjia1_text)
    TextView changjia1Text;


    @BindView(R.id.searchdetails_changjia2_clean)
    ImageButton changjia2Clean;
    @BindView(R.id.searchdetails_changjia2_linear)
    LinearLayout changjia2Linear;

    @BindView(R.id.searchdetails_changjia2_text)
    TextView changjia2Text;

    /**
     * Carries no name; loadRight shows it only when more than two manufacturers are selected, and
     * tapping it opens the picker again.
     */
    @BindView(R.id.searchdetails_changjia3_linear)
    LinearLayout changjia3Linear;



    /**
     * The supplier rows below follow the same scheme as the manufacturer rows above.
     */
    @BindView(R.id.searchdetails_gongyingshang_rela)
    RelativeLayout gongyingshangRela;

    @BindView(R.id.searchdetails_gongyingshang1_clean)
    ImageButton gongyingshang1Clean;
    @BindView(R.id.searchdetails_gongyingshang1_linear)
    LinearLayout gongyingshang1Linear;
    @BindView(R.id.searchdetails_gongyingshang1_text)
    TextView gongyingshang1Text;

    @BindView(R.id.searchdetails_gongyingshang2_clean)
    ImageButton gongyingshang2Clean;
    @BindView(R.id.searchdetails_gongyingshang2_linear)
    LinearLayout gongyingshang2Linear;
    @BindView(R.id.searchdetails_gongyingshang2_text)
    TextView gongyingshang2Text;

    @BindView(R.id.searchdetails_gongyingshang3_linear)
    LinearLayout gongyingshang3Linear;


    @BindView(R.id.searchdetails_shuaixuan_linear)
    LinearLayout shuaixuanLinear;

    @BindView(R.id.searchdetails_fenleirecycleview)
    RecyclerView fenleiRecycleview;

    @BindView(R.id.searchdetails_fenleirecycleview_rela)
    RelativeLayout fenleiRela;

    @BindView(R.id.searchdetails_zhiding_image)
    ImageView zhidingImage;

    /**
     * Shown while the list is dragged, in place of the scroll-to-top image.
     */
    @BindView(R.id.searchdetails_zhiding_number)
    LinearLayout zhidingNumber;
    /**
     * Holds the 1-based position of the first visible row, set in onScrolled.
     */
    @BindView(R.id.searchdetails_zhiding_number1)
    TextView zhidingNumber1;
    /**
     * Holds the total hit count from the last search reply that carried data.
     */
    @BindView(R.id.searchdetails_zhiding_number2)
    TextView zhidingNumber2;

    @BindView(R.id.searchdetails_zhiding_button)
    Button zhidingButton;

    @BindView(R.id.searchdetails_zhiding_rela)
    RelativeLayout zhidingRela;

    @BindView(R.id.searchdetails_gouwuche_rela)
    RelativeLayout gouwucheRela;

    @BindView(R.id.searchdetails_okText)
    TextView okText;
    @BindView(R.id.searchdetails_reseaText)
    TextView reseatText;

    @BindView(R.id.searchdetails_guigeTips)
    TextView guigeTips;

    @BindView(R.id.searchdetails_guigeImage)
    ImageView guigeImage;

    @BindView(R.id.searchdetails_guige_image_button)
    Button guigeImageButton;

    @BindView(R.id.searchdetails_guige_recycleview)
    RecyclerView guigeRecycleview;

    @BindView(R.id.tv_history)
    TextView tv_history;

    /**
     * Created by closeGouwuche and reused by openGouwuche.
     */
    private AnimatorSet animatorSet;
    /**
     * True while the cart button is slid in during a drag, so repeated drag states do not restart
     * the slide-in; cleared when scrolling stops and in onResume.
     */
    private boolean isOpen = false;
    /**
     * Whether the specification grid is expanded; the toggle button flips it.
     */
    private boolean isShowGuige = true;

    /**
     * The manufacturer and supplier choice lists are taken from the first search reply with data
     * and handed to the picker dialogs.
     */
    private List<String> manufacturer = new ArrayList<>();//生产厂家数据
    private List<String> supplier = new ArrayList<>();//供应商数据


    /**
     * Only its text is set here, from the cart count reply.
     */
    BadgeView badgeView;
    private SearchDetailsAdapter searchDetailsAdapter;

    private LinearLayoutManager linearLayoutManager;

    private SearchGuigeAdapter searchGuigeAdapter;


    public final static String SEARCHNAME = "searchname";

    /**
     * 1-based page sent with each search; onLoadMore adds one and a failed or errored page above 1
     * steps it back.
     */
    private int page = 1;
    /**
     * Overwritten by every searchDrug call, so later searches reuse the last name.
     */
    private String drugName = "";//搜索品名
    /**
     * The applied specification is what searches send; the one on the next line is the pending
     * drawer choice, copied over only on confirm.
     */
    private String appliedSpecification = "";//搜索规格
    private String specificationsNames = "";//搜索规格
    /**
     * An empty code stands for all categories; the first row of the category panel sets it back to
     * empty.
     */
    private String typeCode = "";

    /**
     * Each applied list is what searches send; the pending list below it is what the drawer shows
     * and edits.
     */
    private List<String> appliedManufacturers = new ArrayList<>();//搜索生产厂家

    private List<String> manufacturerNames = new ArrayList<>();//搜索生产厂家

    private List<String> appliedSuppliers = new ArrayList<>();//搜索供应商

    private List<String> supplierNames = new ArrayList<>();//搜索供应商


    /**
     * Set by the first search reply that carries data; after that the filter choices and the
     * category list are never rebuilt.
     */
    private boolean isLoad = false;

    private String isHistoryBuy = "";// "1" while 历史购买 is on; every later search sends it

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchdetails);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止滑动
        // Slides the cart button 80 pixels to the right so it starts out tucked away.
        closeGouwuche();
        // The guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String searchName = getIntent().getStringExtra(SEARCHNAME);
        editText.setText(searchName);
        // A category from the intent is used only when both its label and its code are present.
        if (getIntent().getStringExtra("name") != null && getIntent().getStringExtra("typeCode") != null) {
            typeCode = getIntent().getStringExtra("typeCode");
            page = 1;
            fenleiButton.setText(getIntent().getStringExtra("name"));
        }
        // The first search never sends the history flag.
        searchDrug(searchName, "");
        initListener();
    }

    @Subscribe
    public void updateShoppingCarCount(UpdateShoppingCarEvent updateShoppingCarEvent) {
        initShoppingCarCount();
    }

    /**
     * Posts an empty parameter map; on success the badge shows the valid item count, or "0" when
     * the reply has no data. Failures leave the badge as it was.
     */
    private void initShoppingCarCount() {
        Map<String, String> params = new HashMap<>();
        new OkHttps().put("shoppingTrolley/count", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                ShoppingCarCountBean shoppingBean = new Gson().fromJson(result, ShoppingCarCountBean.class);
                if (shoppingBean.getData() != null) {
                    badgeView.setText(shoppingBean.getData().getValidCommodityCount());
                } else {
                    badgeView.setText("0");
                }
            }
            @Override
            public void failed(String error) {
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String errorMsg) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        boolean drawerOpen = drawerLayout.isDrawerOpen(Gravity.RIGHT);
        if (drawerOpen) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            if (fenleiRela.getVisibility() == View.VISIBLE) {
                fenleiRela.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting isOpen lets the next drag slide the cart button in again, and the count is
        // refreshed each time the screen comes back to the front, for example after the cart
        // screen.
        isOpen = false;
        initShoppingCarCount();
    }

    private void initListener() {
        tv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the current text size in pixels.
                Log.e("size", "" + (int) tv_history.getTextSize());
                // The state is read back from the label's colour, which each branch sets.
                if (tv_history.getCurrentTextColor() != Color.parseColor("#FF2F9FFE")) {
                    // On: 16sp in blue. Off: 15sp in grey. The colour is also what the next tap
                    // tests.
                    tv_history.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv_history.setTextColor(Color.parseColor("#FF2F9FFE"));
                    // The history flag is kept for later load-more and filter searches; the search
                    // starts again from page 1.
                    isHistoryBuy = "1";
                    page = 1;
                    // Uses the stored name from the last search together with the applied filters.
                    searchDrug(drugName, "1");
                } else {
                    tv_history.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tv_history.setTextColor(Color.parseColor("#333333"));
                    isHistoryBuy = "";
                    page = 1;
                    searchDrug(drugName, "");
                }
            }
        });
        // These views share the onClick switch below.
        rootView.setOnClickListener(this);
        fenleiRela.setOnClickListener(this);
        shuaixuanLinear.setOnClickListener(this);
        fenleiButton.setOnClickListener(this);
        huodongLinear.setOnClickListener(this);
        lishiLinear.setOnClickListener(this);
        cleanImageButton.setOnClickListener(this);
        chaImageButton.setOnClickListener(this);
        zhidingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps straight to the first row without a smooth scroll.
                detailsRecycleview.scrollToPosition(0);
            }
        });
        backRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Redraws the drawer's selected rows each time it opens, so they match the pending
                // lists.
                loadRight();
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

        });
        //滑动监听器
        detailsRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops the cart button slides out and the top arrow returns; on
                // the first drag after that the position counter shows and the button slides in.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isOpen = false;
                    closeGouwuche();
                    zhidingImage.setVisibility(View.VISIBLE);
                    zhidingNumber.setVisibility(View.GONE);
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState && !isOpen) {
                    zhidingImage.setVisibility(View.GONE);
                    zhidingNumber.setVisibility(View.VISIBLE);
                    isOpen = true;
                    openGouwuche();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // linearLayoutManager is the one set in loadSearchDataView; a first visible index
                // of 0 shows as "1".
                int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                zhidingNumber1.setText("" + (firstVisible + 1));
            }
        });
        // Tapping the search text closes this screen rather than editing here.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        changjiaRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChangjia();
            }
        });

        changjia3Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChangjia();
            }
        });


        // Removing the first pending name moves the second up. For example [A, B, C] becomes [B,
        // C], so loadRight shows B and C and hides the third row. The applied filter is unchanged
        // until confirm.
        changjia1Clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (manufacturerNames != null && manufacturerNames.size() > 0) {
                    manufacturerNames.remove(0);
                }
                loadRight();

            }
        });

        changjia2Clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check skips the removal when there is no second name.
                if (manufacturerNames != null && manufacturerNames.size() > 1) {
                    manufacturerNames.remove(1);
                }
                loadRight();
            }
        });

        gongyingshangRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGongyingshang();
            }
        });

        gongyingshang3Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGongyingshang();
            }
        });


        gongyingshang1Clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (supplierNames != null && supplierNames.size() > 0) {
                    supplierNames.remove(0);
                }
                loadRight();
            }
        });

        gongyingshang2Clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (supplierNames != null && supplierNames.size() > 1) {
                    supplierNames.remove(1);
                }
                loadRight();
            }
        });

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This applies the drawer selection to the search. The applied lists are copies,
                // so later edits in the drawer change the filter only when applied.
                appliedManufacturers = new ArrayList<>(manufacturerNames);
                appliedSuppliers = new ArrayList<>(supplierNames);
                appliedSpecification = specificationsNames;
                page = 1;
                searchDrug(drugName, isHistoryBuy);
                drawerLayout.closeDrawer(Gravity.RIGHT);// 关闭侧滑栏
            }
        });

        // Reset clears the filters and searches again from page 1, keeping the name, category and
        // history flag.
        reseatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the applied and the pending lists are cleared.
                appliedManufacturers.clear();
                appliedSuppliers.clear();
                appliedSpecification = "";
                manufacturerNames.clear();
                supplierNames.clear();
                specificationsNames = "";
                // Passing -1 unmarks every specification cell. showGuigeView builds the adapter
                // only when the first reply listed at least one specification.
                if (searchGuigeAdapter != null) {
                    searchGuigeAdapter.setItem(-1);
                    searchGuigeAdapter.notifyDataSetChanged();
                }
                loadRight();
                page = 1;
                searchDrug(drugName, isHistoryBuy);
            }
        });

        // Toggles the specification grid between shown and hidden and swaps the label text to
        // match.
        guigeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowGuige) {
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
        // Opens the cart screen; coming back runs onResume, which refreshes the badge.
        gouwucheRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SearchDetailsActivity.this, ShoppingCarActivity.class));
            }
        });
    }


    /**
     * Opens the picker with the supplier choices from the first reply and the current pending
     * selection, then redraws the drawer rows with the result.
     */
    private void openGongyingshang() {
        new SeachDialog().showSearchDialog(this, "供应商", supplier, supplierNames, new SeachDialog.OnSearchListener() {
            @Override
            public void onSearch(List<String> search) {
                // A null result from the dialog means the selection was cleared. Otherwise the
                // names are copied into the existing pending list, so the list object stays the
                // same one the dialog was given.
                if (search == null) {
                    supplierNames.clear();
                } else {
                    List<String> listData = new ArrayList<>();
                    for (String name : search) {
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
     * Draws the pending manufacturer and supplier selections the same way for each list. An empty
     * or null list hides all three rows. One name fills row 1, two fill rows 1 and 2, and more
     * than two fill rows 1 and 2 and show the third "more" row. For example [A, B, C, D] shows A,
     * B and the more row.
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
     * Same as openGongyingshang, using the manufacturer choices and the pending manufacturer list.
     */
    private void openChangjia() {
        new SeachDialog().showSearchDialog(this, "生产厂家", manufacturer, manufacturerNames, new SeachDialog.OnSearchListener() {
            @Override
            public void onSearch(List<String> searchData) {
                if (searchData == null) {
                    manufacturerNames.clear();
                } else {
                    List<String> listData = new ArrayList<>();
                    for (String name : searchData) {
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
     * @param name          品名搜索
     * @param isHistoryBuy 是否历史购买  1是  默认""
     */
    private void searchDrug(String name, String isHistoryBuy) {
        // Stores the name so load-more, reset, confirm and category changes repeat the same query.
        drugName = name;
        // Each applied name is followed by a comma, so ["X", "Y"] is sent as "X,Y," and an empty
        // list as "".
        StringBuilder manufacturerlist = new StringBuilder();
        StringBuilder supplierlist = new StringBuilder();
        if (appliedManufacturers != null && appliedManufacturers.size() > 0) {
            for (String selected : appliedManufacturers) {
                manufacturerlist.append(selected + ",");
            }
        } else {
            manufacturerlist.append("");
        }
        if (appliedSuppliers != null && appliedSuppliers.size() > 0) {
            for (String selected : appliedSuppliers) {
                supplierlist.append(selected + ",");
            }
        } else {
            supplierlist.append("");
        }

        // The wait dialog is dismissed in each of the four callbacks.
        showWaitDialog();
        // The isHistoryBuy argument hides the field of the same name, so the value sent is the
        // argument; the specification sent is the applied one, not the pending one.
        Map<String, String> params = ApiModel.search1(typeCode, page + "", drugName, manufacturerlist.toString(), supplierlist.toString(), appliedSpecification, isHistoryBuy);
        new OkHttps().put("commodity/commoditySearch", params, new OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String result) {
                        // When the reply has no data, nothing but the dialog changes and the list
                        // keeps its previous rows.
                        SearchDetailsBean searchDetailsBean = new Gson().fromJson(result, SearchDetailsBean.class);
                        showLoadDialog.dismiss();

                        if (searchDetailsBean.getData() != null) {
                            zhidingNumber2.setText(searchDetailsBean.getData().getTotal() + "");
                            // Filter choices and categories come only from the first reply with
                            // data, so they describe that first query even after the name or
                            // filters change.
                            if (!isLoad) {
                                isLoad = true;
                                showChangjiaView(searchDetailsBean.getData().getManufacturer());//manufacturer ----生产厂家
                                showGongyingshangView(searchDetailsBean.getData().getSupplierName());//supplier------供应商
                                showGuigeView(searchDetailsBean.getData().getSpecifications());
                                showFenLeiView(searchDetailsBean.getData().getOneTypeCodeList());
                            }
                            if (searchDetailsBean.getData().getRows() != null && searchDetailsBean.getData().getRows().size() > 0) {
                                zhidingRela.setVisibility(View.VISIBLE);
                                detailsRecycleview.setVisibility(View.VISIBLE);
                                // Later pages are appended to the existing adapter; page 1 builds
                                // a fresh adapter, which also resets the load-more state.
                                if (page > 1) {
                                    searchDetailsAdapter.appendData(searchDetailsBean.getData().getRows());
                                    searchDetailsAdapter.notifyDataSetChanged();
                                } else {
                                    loadSearchDataView(searchDetailsBean.getData().getRows());
                                }
                                kongbaiImage.setVisibility(View.GONE);
                            } else {
                                // An empty later page just stops load-more; an empty page 1 hides
                                // the list and the scroll-to-top bar and shows the empty view.
                                if (page > 1) {
                                    searchDetailsAdapter.hasMore(false);
                                } else {
                                    kongbaiImage.setVisibility(View.VISIBLE);
                                    detailsRecycleview.setVisibility(View.GONE);
                                    zhidingRela.setVisibility(View.GONE);
                                }

                            }
                        }
                    }

                    @Override
                    public void failed(String error) {
                        showLoadDialog.dismiss();
                        // Stepping page back means the next load-more asks for the same page
                        // again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void gologin() {
                        // A login prompt only closes the dialog and leaves page as it is.
                        showLoadDialog.dismiss();
                    }

                    @Override
                    public void error(String errorMsg) {
                        showLoadDialog.dismiss();
                        if (page > 1) {
                            page--;
                        }
                    }
                }
        );
    }

    /**
     * Builds the category panel with a leading "全部分类" row whose empty code clears the category
     * filter, followed by one row per category in the reply. Since isLoad guards the call, this
     * runs only once.
     */
    private void showFenLeiView(List<SearchDetailsBean.OneTypeCodeBean> oneTypeCodeList) {
        List<BaseRowsBean> list = new ArrayList<>();
        BaseRowsBean baseRowsBean = new BaseRowsBean();//全部菜单栏。
        baseRowsBean.setName("全部分类");
        baseRowsBean.setCodeType("");
        list.add(baseRowsBean);
        if (oneTypeCodeList != null && oneTypeCodeList.size() > 0) {
            for (int i = 0; i < oneTypeCodeList.size(); i++) {
                BaseRowsBean typeRow = new BaseRowsBean();
                typeRow.setName(oneTypeCodeList.get(i).getName());
                typeRow.setCodeType(oneTypeCodeList.get(i).getTypeCode());
                list.add(typeRow);
            }
        }
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(this);
        searchResultAdapter.setData(list);
        searchResultAdapter.setOnItemClickListner(this);
        fenleiRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fenleiRecycleview.setAdapter(searchResultAdapter);
    }

    /**
     * Replaces the result adapter with one holding the given first page. Load-more stays on only
     * when the page holds at least 20 rows, so 20 rows allow a next page and 19 do not. The layout
     * manager is kept for the scroll listener.
     */
    private void loadSearchDataView(List<SearchDetailsBean.RowsBean> rows) {
        searchDetailsAdapter = new SearchDetailsAdapter(this);
        searchDetailsAdapter.setData(rows);
        searchDetailsAdapter.hasMore(rows.size() >= 20);
        searchDetailsAdapter.setOnItemClickListner(this);
        searchDetailsAdapter.setOnLoadMoreListener(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        detailsRecycleview.setLayoutManager(linearLayoutManager);
        detailsRecycleview.setAdapter(searchDetailsAdapter);
    }


    //规格模块
    private void showGuigeView(List<String> list) {
        List<BaseRowsBean> listData = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                BaseRowsBean baseRowsBean = new BaseRowsBean();
                baseRowsBean.setName(list.get(i));
                listData.add(baseRowsBean);
            }
            searchGuigeAdapter = new SearchGuigeAdapter(this);
            searchGuigeAdapter.setData(listData);
            searchGuigeAdapter.setOnItemClickListner(new SearchGuigeAdapter.OnSearchGuigeItemClickListner() {
                @Override
                public void onSearchGuigeItemClick(String name, int position) {
                    // Tapping the selected specification unmarks it and clears the pending value;
                    // tapping another one selects it instead. Either way the search uses it only
                    // after confirm.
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
            guigeRecycleview.setLayoutManager(new GridLayoutManager(this, 2));
            guigeRecycleview.setAdapter(searchGuigeAdapter);
        }
    }

    /**
     * The old choice list is cleared, then the field is pointed at the reply's list, or at null
     * when the reply has none.
     */
    private void showGongyingshangView(List<String> list) {
        supplier.clear();
        supplier = list;
    }


    private void showChangjiaView(List<String> list) {
        manufacturer.clear();
        manufacturer = list;
    }

    /**
     * Slides the cart button from its resting place 80 pixels to the right over 500 ms, building a
     * new AnimatorSet each time.
     */
    private void closeGouwuche() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(gouwucheRela, "translationX", 0, 80);//执行动画类型
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Slides the cart button from 80 pixels right back to its resting place over 500 ms, reusing
     * the last AnimatorSet when there is one.
     */
    private void openGouwuche() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(gouwucheRela, "translationX", 80, 0);//执行动画类型
        if (animatorSet != null) {
            animatorSet.playTogether(objectAnimator);
            animatorSet.setDuration(500);
            animatorSet.start();
        } else {
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimator);
            animatorSet.setDuration(500);
            animatorSet.start();
        }

    }

    @Override
    public void onClick(View view) {
        // Handles the views registered with this listener in initListener; ids with no case here
        // do nothing.
        switch (view.getId()) {
            // The category button opens the category panel, and tapping the panel's backdrop
            // closes it again.
            case R.id.searchdetails_fenlei:
                fenleiRela.setVisibility(View.VISIBLE);
                break;
            case R.id.searchdetails_fenleirecycleview_rela:
                fenleiRela.setVisibility(View.GONE);
                break;
            // Clears only the shown text; no new search is made.
            case R.id.searchdetails_search_clean:
                editText.setText("");
                break;
            case R.id.searchdetails_shuaixuan:
                // Opening the drawer fires onDrawerOpened, which redraws the selected rows.
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.searchdetails_cha:
                drawerLayout.closeDrawer(Gravity.RIGHT);// 关闭侧滑栏
                fenleiRela.setVisibility(View.GONE);
                break;
            case R.id.searchdetails_huodong:
                // The activity entry only shows a notice and closes the category panel.
                AppUtils.toast("功能开放中...");
                fenleiRela.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The next page number is sent with the last search name, the filters that were last
        // applied and the history flag.
        page++;
        searchDrug(drugName, isHistoryBuy);
    }

    @Override
    public void onQuanClick(SearchDetailsBean.RowsBean rowsBean) {
        loadSearchTwoData(rowsBean.getDrugSkuId(), rowsBean.getSupplierId(), "", "", 1);
    }

    /**
     * The page parameter hides the field of the same name, so the search paging is not touched.
     * When the reply has more than one row a chooser dialog opens, one row opens the detail screen
     * directly, and no rows or no data shows a notice. Failures, errors and login prompts show
     * nothing.
     */
    private void loadSearchTwoData(final String drugSkuId, final String supplierId, final String sort, final String order, final int page) {
        Map<String, String> map = ApiModel.search2(drugSkuId, supplierId, sort, order, page);
        new OkHttps().put("commodity/searchPrice", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                SearchDetailsChildBean searchDetailsChildBean = new Gson().fromJson(result, SearchDetailsChildBean.class);
                if (searchDetailsChildBean.getData() != null) {
                    if (searchDetailsChildBean.getData().getRows() != null && searchDetailsChildBean.getData().getRows().size() > 0) {
                        if (searchDetailsChildBean.getData().getRows().size() > 1) {
                            List<SearchDetailsChildBean.DataBean.RowsBean> listData = searchDetailsChildBean.getData().getRows();
                            AddGouwuCheDialogUtils addGouwuCheDialogUtils = new AddGouwuCheDialogUtils();
                            addGouwuCheDialogUtils.showAddGouwuCheDialog(SearchDetailsActivity.this, listData, drugSkuId, supplierId, page, searchDetailsChildBean.getData().getTotal(), new AddGouwuCheDialogUtils.OnSearchGouWuCheListener() {
                                @Override
                                public void onItemClick(SearchDetailsChildBean.DataBean.RowsBean item) {
                                    // Opens the detail screen for the chosen row, passing its
                                    // commodity id under "commodityid".
                                    startActivity(new Intent(SearchDetailsActivity.this, DrugDetailsActivity.class).putExtra("commodityid", item.getCommodityId()));
                                }

                                @Override
                                public void onItemFilterClick(String skuidId, String prie, String nature) {

                                }

                                @Override
                                public void onAddMore() {

                                }
                            });
                        } else {
                            startActivity(new Intent(SearchDetailsActivity.this, DrugDetailsActivity.class).putExtra("commodityid", searchDetailsChildBean.getData().getRows().get(0).getCommodityId()));
                        }
                    } else {
                        AppUtils.toast("无其他效期产品!");
                    }
                } else {
                    AppUtils.toast("无其他效期产品!");
                }
            }

            @Override
            public void failed(String error) {
            }

            @Override
            public void gologin() {
            }

            @Override
            public void error(String errorMsg) {

            }
        });
    }

    @Override
    public void onSearchItemClick(String name,String typeCode) {
        // Choosing a category replaces the code, closes the panel and starts again from page 1,
        // keeping the current name, applied filters and history flag.
        this.typeCode = typeCode;
        fenleiRela.setVisibility(View.GONE);
        page = 1;
        fenleiButton.setText(name);
        searchDrug(drugName, isHistoryBuy);
    }
}
