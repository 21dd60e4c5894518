/*
 * Shows a bottom dialog that lists rows for one product, lets the user raise or lower each row's
 * cart quantity, re-sorts the list by price or expiry date, and loads further pages.
 * showAddGouwuCheDialog must run first: it stores the row list, listener and page, builds the
 * adapter and registers this object as the adapter's click listener. Add and delete clicks pass
 * through addGouwucheNumber or deleteGouwucheNumber to updateNumber, which sends the quantity to
 * the server and patches the matching row in rowsBeans. Sort clicks and load-more go through
 * loadData, which replaces rowsBeans on page 1 and appends to the adapter on later pages.
 */
package com.telletra.business.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.adapter.SearchDetaislChildAdapter;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.AddShoppingBean;
import com.telletra.business.bean.SearchDetailsChildBean;
import com.telletra.business.event.UpdateShoppingCarEvent;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddGouwuCheDialogUtils implements SearchDetaislChildAdapter.OnSearchDetailsItemClickListner{

    /**
     * Two-state toggles holding "1" or "2". Each header click flips its flag and takes the sort
     * order for the next request from the flag's old value. The two flags are independent, so
     * switching columns does not reset the other one.
     */
    private String priceType="1",XiaoQiType="1";
    private Activity context;
    private Dialog captureDialog;
    public OnSearchGouWuCheListener onSearchGouWuCheListener;
    private SearchDetaislChildAdapter searchDetaislChildAdapter;
    private List<SearchDetailsChildBean.DataBean.RowsBean> rowsBeans;
    /**
     * Page sent by loadData. Sort clicks reset it to 1 and load-more increments it before the
     * request.
     */
    private int mPage=1;
    /**
     * Both stay empty until a sort header is clicked, so load-more before any sort sends empty
     * sort and order values.
     */
    private String sortType ="",orderType ="";

    @Override
    public void onSearchGuigeAddItemClick(SearchDetailsChildBean.DataBean.RowsBean rowsBean) {
        addGouwucheNumber(rowsBean);
    }

    @Override
    public void onSearchGuigeDeleteItemClick(SearchDetailsChildBean.DataBean.RowsBean rowsBean) {
        deleteGouwucheNumber(rowsBean);
    }

    @Override
    public void onSearchItemClick(SearchDetailsChildBean.DataBean.RowsBean rowsBean) {
        // The dialog is dismissed before the listener runs, so the listener receives the row with
        // the dialog already gone.
        captureDialog.dismiss();
        onSearchGouWuCheListener.onItemClick(rowsBean);
    }

    public interface OnSearchGouWuCheListener{
        void  onAddMore();
        void onItemFilterClick(String sortType,String orderType,String type);
        void onItemClick(SearchDetailsChildBean.DataBean.RowsBean data);
    }

    /**
     * Subtracts one package step from the current count: the medium package for retail rows ("1"),
     * otherwise the large package. For example, number 12 with mediumPackage 6 on a retail row
     * sends 6. The result is passed on as computed, without a floor at zero.
     */
    private void deleteGouwucheNumber(SearchDetailsChildBean.DataBean.RowsBean data){
        String isRetail = data.getIsRetail();
        int number=data.getNumber();
        if ("1".equals(isRetail)){//零售
            int mediumPackage = data.getMediumPackage();
            number = number-mediumPackage;
        }else{
            int largePackage = data.getLargePackage();
            number = number-largePackage;
        }
        updateNumber(data,number,false);
    }

    /**
     * isAdd picks the endpoint. The add path sends the step size as the quantity, while the update
     * path sends the absolute new total. Both send a PUT built by ApiModel.addShopping from the
     * commodity ID and the quantity as a string.
     */
    private void updateNumber(final SearchDetailsChildBean.DataBean.RowsBean data, final int newNumber, final boolean isAdd){
        String url="";
        if (isAdd){
            url="shoppingTrolley/add";
        }else {
            url="shoppingTrolley/updateCommodityNumber";
        }
        Map<String,String> map = ApiModel.addShopping(data.getCommodityId(),newNumber+"");
        new OkHttps().put(url, map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                // Posted on every success before the response is parsed, so cart subscribers
                // refresh even if no row matches below.
                EventBus.getDefault().post(new UpdateShoppingCarEvent());
                AddShoppingBean addShoppingBean = new Gson().fromJson(result, AddShoppingBean.class);
                // Patches only the first row with the same commodityId. The add path takes the
                // server's returned data as the new count, and the update path reuses the number
                // it sent. If no row matches, the list is unchanged but the adapter is still
                // refreshed.
                for (int i=0;i<rowsBeans.size();i++){
                    if (!rowsBeans.get(i).getCommodityId().equals(data.getCommodityId())){
                        continue;
                    }else{
                        SearchDetailsChildBean.DataBean.RowsBean rowsBean=rowsBeans.get(i);
                        int number=0;
                        if (isAdd){
                            number=addShoppingBean.getData();
                        }else{
                            number=newNumber;
                        }
                        rowsBean.setNumber(number);
                        // Removing and re-adding at index i keeps the row in its position; the
                        // same object, now with its new number, is reinserted.
                        rowsBeans.remove(i);
                        rowsBeans.add(i, rowsBean);
                        break;
                    }
                }
                searchDetaislChildAdapter.setData(rowsBeans);
                searchDetaislChildAdapter.notifyDataSetChanged();
            }
            // On failure, login-required or error callbacks nothing is updated, and the row keeps
            // its previous number on screen.
            @Override
            public void failed(String s) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String s) {

            }
        });
    }

    /**
     * Sends only the package step as the quantity, not the old count plus the step; the total
     * shown afterwards is whatever the server returns. For example, a retail row with
     * mediumPackage 6 sends "6".
     */
    private void addGouwucheNumber(SearchDetailsChildBean.DataBean.RowsBean data){
        String isRetail = data.getIsRetail();
        int number=0;
        if ("1".equals(isRetail)){//零售
            number = data.getMediumPackage();
        }else{
            number = data.getLargePackage();
        }
        updateNumber(data,number,true);
    }

    /**
     * The page argument seeds mPage, and num is used only for the total label. The passed list
     * becomes rowsBeans, the list that updateNumber patches.
     */
    public void showAddGouwuCheDialog(Activity context, List<SearchDetailsChildBean.DataBean.RowsBean> rowsBeans, final String drugSkuId , final String supplierId , int page, int num, OnSearchGouWuCheListener onSearchGouWuCheListener) {
        this.mPage =page;
        this.onSearchGouWuCheListener=onSearchGouWuCheListener;
        this.context = context;
        this.rowsBeans = rowsBeans;
        final View captureView = context.getLayoutInflater().inflate(R.layout.addgouwuche_choose_dialog, null);
        // Kept in a field so that onSearchItemClick and the clean button can dismiss the same
        // dialog.
        captureDialog = DialogUtils.showCaptureDialog(context, captureView);

        LinearLayout addgouwuche_price_linear = (LinearLayout) captureDialog.findViewById(R.id.addgouwuche_price_linear);
        final ImageView addgouwuche_price_image = (ImageView) captureDialog.findViewById(R.id.addgouwuche_price_image);
        LinearLayout addgouwuche_xiaoqi_linear = (LinearLayout) captureDialog.findViewById(R.id.addgouwuche_xiaoqi_linear);
        final ImageView addgouwuche_xiaoqi_image = (ImageView) captureDialog.findViewById(R.id.addgouwuche_xiaoqi_image);
        TextView addgouwuche_total = (TextView) captureDialog.findViewById(R.id.addgouwuche_total);
        ImageButton addgouwuche_clean = (ImageButton) captureDialog.findViewById(R.id.addgouwuche_clean);
        RecyclerView addgouwuche_recycleview = (RecyclerView) captureDialog.findViewById(R.id.addgouwuche_recycleview);

        addgouwuche_total.setText("共"+num+"个效期");

        addgouwuche_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureDialog.dismiss();
            }
        });

        addgouwuche_price_linear.setOnClickListener(new View.OnClickListener() {//排序类型
            @Override
            public void onClick(View view) {
                // Every re-sort starts again from page 1, so loadData replaces the list instead of
                // appending to it.
                mPage=1;
                // Worked through from the default flag "1": the first click flips it to "2",
                // requests price ASC and shows icon paixu1. The second click flips it back,
                // requests DESC and shows paixu2. The expiry icon is reset to paixu0 in both
                // cases.
                if ("1".equals(priceType)){
                    priceType="2";
                    addgouwuche_price_image.setBackgroundResource(R.mipmap.paixu1);
                    addgouwuche_xiaoqi_image.setBackgroundResource(R.mipmap.paixu0);
                    sortType ="price";
                    orderType ="ASC";
                    loadData(drugSkuId,supplierId,sortType,orderType);
                }else{
                    priceType="1";
                    addgouwuche_price_image.setBackgroundResource(R.mipmap.paixu2);
                    addgouwuche_xiaoqi_image.setBackgroundResource(R.mipmap.paixu0);
                    sortType ="price";
                    orderType ="DESC";
                    loadData(drugSkuId,supplierId,sortType,orderType);
                }
            }
        });

        addgouwuche_xiaoqi_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage=1;
                // Mirrors the price toggle in the opposite order: from the default "1", the first
                // click requests dateExpiration DESC and the second requests ASC.
                if ("1".equals(XiaoQiType)){
                    XiaoQiType="2";
                    addgouwuche_price_image.setBackgroundResource(R.mipmap.paixu0);
                    addgouwuche_xiaoqi_image.setBackgroundResource(R.mipmap.paixu2);
                    sortType ="dateExpiration";
                    orderType ="DESC";
                    loadData(drugSkuId,supplierId,sortType,orderType);
                }else{
                    XiaoQiType="1";
                    addgouwuche_price_image.setBackgroundResource(R.mipmap.paixu0);
                    addgouwuche_xiaoqi_image.setBackgroundResource(R.mipmap.paixu1);
                    sortType ="dateExpiration";
                    orderType ="ASC";
                    loadData(drugSkuId,supplierId,sortType,orderType);
                }
            }
        });

        searchDetaislChildAdapter = new SearchDetaislChildAdapter(context);
        searchDetaislChildAdapter.setData(rowsBeans);
        searchDetaislChildAdapter.setOnItemClickListner(this);
        boolean hasMore =true;
        // Load-more is offered only when the first list has at least 10 rows, the same threshold
        // that loadData uses when page 1 is reloaded.
        if (rowsBeans.size() < 10){
            hasMore=false;
        }
        searchDetaislChildAdapter.hasMore(hasMore);
        // Advances the page before the request and reuses whichever sort was chosen last.
        searchDetaislChildAdapter.setOnLoadMoreListener(()->{//再次回调加载更多
            mPage++;
            loadData(drugSkuId,supplierId,sortType,orderType);
        });
        addgouwuche_recycleview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addgouwuche_recycleview.setAdapter(searchDetaislChildAdapter);
    }

    private void loadData(String drugSkuId,String supplierId,String sortType,String orderType){
        // mPage is read at call time, so the value sent is the one already reset or incremented by
        // the caller.
        Map<String, String> map = ApiModel.search2(drugSkuId,supplierId ,sortType, orderType,mPage);
        new OkHttps().put("commodity/searchPrice", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                SearchDetailsChildBean searchDetailsChildBean = new Gson().fromJson(result,SearchDetailsChildBean.class);
                // A null data block shows a toast on any page and leaves the list and load-more
                // state as they are.
                if (searchDetailsChildBean.getData()!=null){
                    if (searchDetailsChildBean.getData().getRows()!=null&&searchDetailsChildBean.getData().getRows().size()>0){
                        if (mPage>1){
                            searchDetaislChildAdapter.appendData(searchDetailsChildBean.getData().getRows());
                            searchDetaislChildAdapter.notifyDataSetChanged();
                        }else{
                            // Page 1 replaces the rowsBeans field, so later quantity updates
                            // search the newly loaded list.
                            rowsBeans=searchDetailsChildBean.getData().getRows();
                            searchDetaislChildAdapter.setData(rowsBeans);
                            searchDetaislChildAdapter.hasMore(rowsBeans.size() >= 10);
                            searchDetaislChildAdapter.notifyDataSetChanged();
                        }
                    }else{
                        // An empty page after the first turns load-more off. An empty first page
                        // leaves the adapter showing the old rows.
                        if (mPage>1){
                            searchDetaislChildAdapter.hasMore(false);
                            //没数据了
                        }
                    }
                }else{
                    AppUtils.toast("无其他效期产品!");
                }
            }
            // Network failures are ignored; the list stays as it was and mPage keeps any
            // increment.
            @Override
            public void failed(String s) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String s) {

            }
        });
    }

}
