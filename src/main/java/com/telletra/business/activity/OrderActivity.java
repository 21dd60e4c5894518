/*
 * Shows the user's orders in eight tabs, one OrderFragment per tab, and lets a fragment ask for an
 * image to be taken or picked and uploaded for an order. Each fragment gets its tab index as a
 * string argument and this activity as its image listener. onLoadImageClick opens the capture
 * dialog, TakePictureManager delivers the picture, and uploadFile sends it in two chained requests
 * before posting an OrderUpdateEvent. takePictureManager and progress are shared between these
 * steps, and permission and activity results must reach the same manager that started the capture.
 */
package com.telletra.business.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telletra.business.R;
import com.telletra.business.adapter.FragmentAdapter;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.bean.BaseDataBean;
import com.telletra.business.bean.OrderListBean;
import com.telletra.business.event.OrderUpdateEvent;
import com.telletra.business.fragment.OrderFragment;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.captureutils.CaptureUtils;
import com.telletra.business.utils.captureutils.ImageFileUtils;
import com.telletra.business.utils.captureutils.TakePictureManager;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单界面
 */

public class OrderActivity extends TitleBarActivity implements OrderFragment.OnLoadImageListener {

    TabLayout tabLayout;
    ViewPager viewPager;
    private TakePictureManager takePictureManager;
    /**
     * The dialog handed over by the picture manager's success callback. uploadFile dismisses it in
     * the failed and error branches of both requests and after the second request succeeds.
     */
    private ProgressDialog progress;
    /**
     * The same key is used for the int intent extra that picks the starting tab and for each
     * fragment's string argument.
     */
    public static final String ORDERINDEX = "orderindex";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setTitle("我的订单");
        setRightImageview(R.mipmap.icon_history_search);
        init();
    }

    @Override
    protected void right(View view) {
        super.right(view);
        startActivity(new Intent(this, OrderSearchActivity.class));
    }

    private void init() {
        Intent intent = getIntent();
        // Without the extra the first tab, index 0, is selected; an extra of 4, for example, opens
        // the fifth tab.
        int orderindex = intent.getIntExtra(ORDERINDEX, 0);
        List<BaseFragment> mFragments = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        // Fragment i gets "i" as its argument, and name i is added in the same pass, so the
        // fragment and title lists line up position by position across all eight pages.
        for (int i = 0; i < 8; i++) {
            OrderFragment orderFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ORDERINDEX, i + "");
            orderFragment.setArguments(bundle);
            orderFragment.setOnLoadImageListener(this);
            mFragments.add(orderFragment);
            if (i == 0) {
                nameList.add("全部");
            } else if (1 == i) {
                nameList.add("待付款");
            } else if (2 == i) {
                nameList.add("已付款");
            } else if (3 == i) {
                nameList.add("待出库");
            } else if (4 == i) {
                nameList.add("配送中");
            } else if (5 == i) {
                nameList.add("已完成");
            } else if (6 == i) {
                nameList.add("已取消");
            } else if (7 == i) {
                nameList.add("退货退款");
            }
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, nameList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(orderindex);
        // Tabs are built from the pager's adapter, so this comes after setAdapter and
        // setCurrentItem.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * item and isAdd are captured by the callbacks and passed on to uploadFile. Whichever choice
     * the user makes, a new TakePictureManager replaces the field, so later permission and
     * activity results go to the manager that is running now.
     */
    private void showCameryDialog(final OrderListBean.DataBean.RowsBean item, final boolean isAdd) {
        ImageFileUtils.setFileName(this, "userheadurl_one");
        CaptureUtils captureUtils = new CaptureUtils();
        captureUtils.showCaptureDialog(this, new CaptureUtils.OnCaptureListener() {
            @Override
            public void onCapture() {
                takePictureManager = new TakePictureManager(OrderActivity.this);
                //裁剪
                takePictureManager.setTailor(1, 1, 500, 500);
                takePictureManager.startTakeWayByCarema();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isTailor, File outFile, Uri filePath, ProgressDialog dialog) {
                        // Kept in the field so both requests in uploadFile can dismiss the dialog
                        // when they end.
                        progress = dialog;
                        uploadFile(outFile, item, isAdd);
                    }

                    @Override
                    public void failed(int errorEvent, List<String> event) {

                    }
                });
            }

            @Override
            public void onPickTure() {

                takePictureManager = new TakePictureManager(OrderActivity.this);
                //裁剪
                takePictureManager.setTailor(1, 1, 500, 500);
                takePictureManager.startTakeWayByAlbum();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isTailor, File outFile, Uri filePath, ProgressDialog dialog) {
                        progress = dialog;
                        uploadFile(outFile, item, isAdd);
                    }

                    @Override
                    public void failed(int errorEvent, List<String> event) {

                    }
                });
            }
        });
    }


    private void uploadFile(File file, final OrderListBean.DataBean.RowsBean item, final boolean isAdd) {
        // Any CR or LF characters are removed and the path trimmed before encoding; for example
        // "/x/a.jpg\n" becomes "/x/a.jpg".
        String filepath = file.getPath().replace("\r", "").replace("\n", "").trim();
        String imageBase64 = AppUtils.fileToBase64(filepath);
        Map<String, String> map = ApiModel.loadImage(imageBase64);
        new OkHttps().put("order/uploadTelegraphicTransferFile", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String response) {
                BaseDataBean baseDataBean = new Gson().fromJson(response, BaseDataBean.class);
                // Two steps run in sequence. The image is uploaded first, then the returned file
                // reference is saved against the order.
                Map<String, String> map = ApiModel.saveImage(item.getOrderId(), baseDataBean.getData());
                new OkHttps().put("order/saveOrderOtt", map, new OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String response) {
                        progress.dismiss();
                        // Posted only after both requests have succeeded, so EventBus subscribers
                        // to OrderUpdateEvent hear of the change only once it has been saved.
                        EventBus.getDefault().post(new OrderUpdateEvent());
                        // isAdd, which comes from the fragment's isLoad flag, only picks the
                        // success toast; both requests are the same either way.
                        if (isAdd) {
                            AppUtils.toast("成功上传电汇凭证！");
                        } else {
                            AppUtils.toast("成功更新电汇凭证！");
                        }
                    }

                    @Override
                    public void failed(String error) {
                        progress.dismiss();
                    }

                    @Override
                    public void gologin() {

                    }

                    @Override
                    public void error(String errorMsg) {
                        progress.dismiss();
                    }
                });
            }

            @Override
            public void failed(String error) {
                progress.dismiss();
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String errorMsg) {
                progress.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // takePictureManager is still null until the user picks camera or album, and is gone again
        // when the screen was recreated meanwhile.
        if (takePictureManager != null) {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these codes are forwarded, as they are the ones the picture manager handles for its
        // camera, album and crop results; not to a screen recreated meanwhile.
        if ((requestCode == 101 || requestCode == 102 || requestCode == 103) && takePictureManager != null) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLoadImageClick(OrderListBean.DataBean.RowsBean rowsBean, boolean isLoad) {
        // Fragments reach this method through the listener set on each of them in init.
        showCameryDialog(rowsBean,isLoad);
    }
}
