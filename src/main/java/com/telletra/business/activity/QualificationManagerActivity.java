/*
 * Shows the logged-in customer's qualification audit status and company details, then fetches and
 * lists their certificates. showBaseInfo reads the customer from UserManager and keeps it, with
 * its audit status, in fields that the title bar's right action reads later. initQualification
 * posts to the certificate-list endpoint. On success, showView fills the RecyclerView and makes
 * each item's image click open a dialog pager over the response's image list.
 */
package com.telletra.business.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telletra.business.R;
import com.telletra.business.adapter.ImgPagerAdapter;
import com.telletra.business.adapter.QualificationManagerAdapter;
import com.telletra.business.bean.LoginUserBean;
import com.telletra.business.bean.QualificationBean;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;

import java.util.HashMap;
import java.util.List;

/**
 * Uses TitleBarActivity for the title bar, whose right-hand action arrives through the right(View)
 * override.
 */
public class QualificationManagerActivity extends TitleBarActivity {

    // Views are bound by QualificationManagerActivity_ViewBinding
    ImageView statueImage;
    TextView statusText;
    TextView statusResult1Text;
    TextView statusResult2Text;
    TextView usernameText;
    TextView danweimingchengText;
    TextView addreesText;
    TextView locationText;
    TextView suoshudanweiText;
    TextView typeText;
    TextView linkmanText;
    TextView zuojiText;
    RecyclerView recyclerView;
    /**
     * Kept by showBaseInfo so that right() can forward the customer's remark.
     */
    private LoginUserBean.CustomerBean customer;
    /**
     * Audit status code as handled in showBaseInfo: 1 approved, 2 rejected, 3 under review; any
     * other value leaves the status views as laid out.
     */
    private int auditStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init writes to the bound view fields, so it runs only after the layout is set.
        setContentView(R.layout.activity_qualificationmanager);
        // A plain title first; showBaseInfo replaces it with one carrying a right-hand action for
        // statuses 1 to 3.
        setTitle("资质管理");
        init();
    }

    /**
     * The base info is filled synchronously, while the certificate list appears later, when the
     * network callback returns.
     */
    private void init() {
        //显示基本信息
        showBaseInfo();

        //显示资质列表
        initQualification();
    }

    /**
     * Picks the icon, the status texts and the right-action title from auditStatus, then fills the
     * company fields for every status.
     */
    private void showBaseInfo() {
        customer = UserManager.getUser().getCustomer();
        auditStatus = customer.getAuditStatus();
        if(1==auditStatus){
            statueImage.setBackgroundResource(R.mipmap.zizhi_finish);
            statusText.setText("已认证");
            setTitle("资质管理", "变更");
            statusResult1Text.setText("你的资质已审核通过，你可以在平台上进行药品采购。");
            statusResult2Text.setVisibility(View.GONE);
        }else if(2 == auditStatus){
            statueImage.setBackgroundResource(R.mipmap.zizhi_bohui);
            statusText.setText("已驳回");
            setTitle("资质管理", "变更");
            statusResult1Text.setText("你的资质信息被驳回，请重新提交！");
            statusResult2Text.setVisibility(View.VISIBLE);
            statusResult2Text.setText("驳回原因："+customer.getRemark());
        }else if(3==auditStatus){
            statueImage.setBackgroundResource(R.mipmap.zizhi_shenhehzong);
            statusText.setText("审核中");
            setTitle("资质管理", "变更",getResources().getColor(R.color.gray_1));
            statusResult1Text.setText("你的资质信息已提交审核，请耐心等待审核结果。");
            statusResult2Text.setVisibility(View.GONE);
        }
        usernameText.setText(customer.getLoginName());
        danweimingchengText.setText(customer.getCompanyName());
        addreesText.setText(customer.getCompanyAddress());
        locationText.setText(customer.getAddress());
        suoshudanweiText.setText(customer.getAreaToString());
        typeText.setText(customer.getCustomerTypeName());
        linkmanText.setText(customer.getLinkName());
        zuojiText.setText(customer.getCompanyLandline());
    }

    /**
     * For status 3 this shows a toast. Any other status opens NoQualificationActivity with the
     * status as a string (2 becomes "2") and the remark.
     */
    @Override
    protected void right(View view) {
        super.right(view);
        if(3!=auditStatus) {
            startActivity(new Intent(this, NoQualificationActivity.class).putExtra("state",auditStatus+"").putExtra("reason",customer.getRemark()));
        }else{
            Toast.makeText(this, "你的资料正在审核中，不可进行变更！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The request carries an empty parameter map.
     */
    private void initQualification() {
        new OkHttps().put("mallCustomer/getCertificateList", new HashMap<>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {
                QualificationBean qualificationBean = new Gson().fromJson(data, QualificationBean.class);
                // A null or empty list hides the RecyclerView rather than showing it empty.
                if (qualificationBean.getData()!=null&&qualificationBean.getData().size()>0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    showView(qualificationBean.getData(),qualificationBean.getImageList());
                }else{
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(String message) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String errorMsg) {

            }
        });
    }

    /**
     * Builds a new adapter on each call, sets a vertical list, and hooks the image clicks.
     */
    private void showView(List<QualificationBean.DataBean> data, final List<String> imageList) {
        QualificationManagerAdapter qualificationManagerAdapter = new QualificationManagerAdapter(QualificationManagerActivity.this);
        qualificationManagerAdapter.setData(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(QualificationManagerActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(qualificationManagerAdapter);
        qualificationManagerAdapter.setOnItemClickListner(new QualificationManagerAdapter.OnItemClickListener() {
            @Override
            public void onImgClick(QualificationBean.DataBean item, int position) {
                // The dialog content comes from dialog_img; the pager inside it shows the whole
                // imageList.
                AlertDialog.Builder builder = new AlertDialog.Builder(QualificationManagerActivity.this);
                View view = getLayoutInflater().inflate(R.layout.dialog_img, null);
                builder.setView(view);
                final android.app.AlertDialog dialog = builder.create();
                dialog.show();
                // Clearing the window background after show() leaves only the inflated view
                // visible, with no default dialog frame.
                dialog.getWindow().setBackgroundDrawable(null);
                dialog.setCanceledOnTouchOutside(true);
                RelativeLayout rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
                ViewPager vpImg = (ViewPager) view.findViewById(R.id.vpImg);
                XBanner xBanner = (XBanner) view.findViewById(R.id.xb_img);
                // Chooses the image the pager opens on. If the clicked item's img contains a
                // comma, the adapter position is used. Otherwise it is the index of the last
                // imageList entry equal to img: for [a,b,c] and "b" it gives 1. With no match, or
                // an empty list, it stays 0.
                int currPosition = 0;
                for (int i = 0; i < imageList.size(); i++) {
                    if(item.getImg().contains(",")){
                        currPosition = position;
                    }else {
                        if (item.getImg().equals(imageList.get(i))) {  //匹配图片位置
                            currPosition = i;
                        }
                    }
                }
                ImgPagerAdapter adapter = new ImgPagerAdapter(imageList,QualificationManagerActivity.this);

                vpImg.setAdapter(adapter);
                vpImg.setCurrentItem(currPosition);
                // A tap on the pager closes the dialog.
                vpImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

}
