/*
 * Collects the second registration step: company name, address, contact person and a
 * province/city/district area. It submits these together with the data passed in from the previous
 * screen. The text watchers and the area picker run the same completeness check to switch the
 * register button between a gray and an active background, and registInfo checks the fields again
 * before posting. The picker is built from a bundled asset file into three parallel nested lists,
 * and the chosen district id is kept in areaCode for the request. The title bar's right action
 * opens a customer-service call dialog.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.telletra.business.R;
import com.telletra.business.bean.AreaBean;
import com.telletra.business.bean.ProvinceBean;
import com.telletra.business.bean.RegistInfoBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.AssertUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegistInfoActivity extends TitleBarActivity {
    /**
     * Extra keys for the intent: DATA carries the earlier step's payload, which is handed as-is to
     * ApiModel.register2.
     */
    public static final String DATA = "data";
    public static final String CODE = "code";
    /**
     * PHONE is read from this activity's intent and sent on to the success screen under the same
     * key.
     */
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    public static final String YAOQINGMA = "yaoqingma";
    // Views are bound by RegistInfoActivity_ViewBinding
    Button registButton;
    EditText mingchengEdit;
    EditText dizhiEdit;
    EditText lianxirenEdit;
    Button quyuButton;
    TextView quyuText;
    /**
     * Built fresh on each area tap and shown at once.
     */
    private OptionsPickerView pvOptions;
    /**
     * Three parallel lists indexed by the picker's wheel positions: options1Items[i] is province
     * i, options2Items[i][j] is city j of that province, and options3Items[i][j][k] is district k
     * of that city.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean>>> options3Items = new ArrayList<>();
    /**
     * District id from the last picker selection; it stays empty until the select callback sets
     * it.
     */
    private String areaCode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registinfo);
        // The right-hand title action goes to right(), which opens the hotline dialog.
        setTitle("注册", "客服热线");
        init();

    }

    private void init() {
        registButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registInfo();
            }
        });
        quyuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is closed before the picker opens, so it does not cover the
                // wheels.
                AppUtils.hideInputMethod(RegistInfoActivity.this);
                // Each tap reads the asset again and rebuilds the picker.
                next();
            }
        });

        /*监听单位名称是否输入*/
        mingchengEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Gray background if the name, address or contact is empty, or if the area label still
            // reads "所属区域"; active background otherwise. With the name and address filled but the
            // contact empty, for example, it stays gray. The other two watchers and the picker
            // callback repeat this same check.
            @Override
            public void afterTextChanged(Editable s) {
                String name = mingchengEdit.getText().toString();
                String address = dizhiEdit.getText().toString();
                String linkman = lianxirenEdit.getText().toString();
                String area = quyuText.getText().toString();
                if(TextUtils.isEmpty(name)||TextUtils.isEmpty(address)||TextUtils.isEmpty(linkman)||"所属区域".equals(area)){
                    registButton.setBackgroundResource(R.drawable.graylogin);
                }else{
                    registButton.setBackgroundResource(R.drawable.login);
                }
            }
        });
        /*监听单位地址是否输入*/
        dizhiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = mingchengEdit.getText().toString();
                String address = dizhiEdit.getText().toString();
                String linkman = lianxirenEdit.getText().toString();
                String area = quyuText.getText().toString();
                if(TextUtils.isEmpty(name)||TextUtils.isEmpty(address)||TextUtils.isEmpty(linkman)||"所属区域".equals(area)){
                    registButton.setBackgroundResource(R.drawable.graylogin);
                }else{
                    registButton.setBackgroundResource(R.drawable.login);
                }
            }
        });
        /*监听联系人是否输入*/
        lianxirenEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = mingchengEdit.getText().toString();
                String address = dizhiEdit.getText().toString();
                String linkman = lianxirenEdit.getText().toString();
                String area = quyuText.getText().toString();
                if(TextUtils.isEmpty(name)||TextUtils.isEmpty(address)||TextUtils.isEmpty(linkman)||"所属区域".equals(area)){
                    registButton.setBackgroundResource(R.drawable.graylogin);
                }else{
                    registButton.setBackgroundResource(R.drawable.login);
                }
            }
        });
    }

    //注册
    private void registInfo() {
        // getStringExtra gives null when the extra is absent; that value still goes into register2
        // unchanged.
        String data = getIntent().getStringExtra(DATA);
        // Final so that the success callback can forward it.
        final String phone = getIntent().getStringExtra(PHONE);
        String mingcheng = mingchengEdit.getText().toString();
        String dizhi = dizhiEdit.getText().toString();
        String lianxiren = lianxirenEdit.getText().toString();
        String quyu = quyuText.getText().toString();
        // Checks run in screen order; the first one that fails shows its toast and stops the
        // submit.
        if (TextUtils.isEmpty(mingcheng)) {
            AppUtils.toast("请输入单位名称");
            return;
        }
        if (TextUtils.isEmpty(dizhi)) {
            AppUtils.toast("请输入单位地址");
            return;
        }
        if (TextUtils.isEmpty(lianxiren)) {
            AppUtils.toast("请输入联系人");
            return;
        }
        if ("所属区域".equals(quyu)) {
            AppUtils.toast("请选择所属区域");
            return;
        }
        // areaCode holds the district id chosen in the picker, not the label text.
        Map<String, String> params = ApiModel.register2(data, mingcheng, dizhi, lianxiren, areaCode);
        new OkHttps().put("login/registerTwo", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String data) {
                // Only loginName is taken from the response and forwarded, together with the phone
                // from this activity's own intent.
                RegistInfoBean registInfoBean = new Gson().fromJson(data,RegistInfoBean.class);
                startActivity(new Intent(RegistInfoActivity.this, RegistSuccessActivity.class)
                        .putExtra(PHONE,phone)
                        .putExtra("loginName",registInfoBean.getLoginName()));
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

    //获取区域
    private void next() {
        // Reads area.txt from assets on every call and parses it as AreaBean.
        String areaJson = AssertUtils.getFromAssets(this, "area.txt");
        AreaBean areaBean = new Gson().fromJson(areaJson, AreaBean.class);
        // Null or empty data means no picker is shown at all.
        if (areaBean.getData() != null && areaBean.getData().size() > 0) {
            loadAreaView(areaBean.getData());
        }
    }

    //显示区域
    private void loadAreaView(List<AreaBean.DataBean> data) {
        // Clearing first keeps repeated taps from appending a second copy of every province.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < data.size(); i++) {//遍历省份
            options1Items.add(new ProvinceBean(data.get(i).getAreaId(), data.get(i).getName(), "", ""));
        }
        // Walks the provinces in the same order as the first pass, so options2Items[i] matches
        // options1Items[i].
        for (int i = 0; i < data.size(); i++){//遍历该省份的所有城市
            ArrayList<ProvinceBean> options2Items_01= new ArrayList<>();

            for (int j = 0; j < data.get(i).getChildren().size(); j++){
                options2Items_01.add(new ProvinceBean(
                        data.get(i).getChildren().get(j).getAreaId(),
                        data.get(i).getChildren().get(j).getName(),
                        "", ""));
            }
            options2Items.add(options2Items_01);
        }

        // Third pass, again in province and city order, so options3Items[i][j] lines up with
        // options2Items[i][j].
        for (int i = 0; i < data.size(); i++){//遍历该省份的所有城市的区县
            ArrayList<ArrayList<ProvinceBean>> options3Items_01 = new ArrayList<>();
            for (int j = 0; j < data.get(i).getChildren().size(); j++){
                ArrayList<ProvinceBean>districtItems = new ArrayList<>();
                for (int k = 0; k < data.get(i).getChildren().get(j).getChildren().size(); k++) {
                    districtItems.add(new ProvinceBean(
                            data.get(i).getChildren().get(j).getChildren().get(k).getAreaId(),
                            data.get(i).getChildren().get(j).getChildren().get(k).getName(),
                            "", ""));
                }
                options3Items_01.add(districtItems);
            }
            options3Items.add(options3Items_01);
        }

        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ProvinceBean province = options1Items.get(options1);
                ProvinceBean city = options2Items.get(options1).get(option2);
                ProvinceBean district = options3Items.get(options1).get(option2).get(options3);
                // The district's id is what gets submitted; the province and city are used only
                // for the label.
                areaCode = district.getId();
                // The label joins the three names with no separator: province A, city B and
                // district C give "ABC". This also replaces the "所属区域" text that the completeness
                // check looks for.
                quyuText.setText(province.getName()+city.getName()+district.getName());
                // A darker text color marks the label as a real selection.
                quyuText.setTextColor(Color.parseColor("#333333"));
                //监听所属区域改变
                String name = mingchengEdit.getText().toString();
                String address = dizhiEdit.getText().toString();
                String linkman = lianxirenEdit.getText().toString();
                String area = quyuText.getText().toString();
                // The same check as in the text watchers, re-run because the area label has just
                // changed.
                if(TextUtils.isEmpty(name)||TextUtils.isEmpty(address)||TextUtils.isEmpty(linkman)||"所属区域".equals(area)){
                    registButton.setBackgroundResource(R.drawable.graylogin);
                }else{
                    registButton.setBackgroundResource(R.drawable.login);
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(true)//设置联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(16, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        // The three nested lists feed the linked wheels, so each index path used in the callback
        // exists.
        pvOptions.setPicker(options1Items, options2Items,options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Shows the service dialog with the number stored under "phone"/"kefuphone" (null if none).
     * Calling opens the dialer through ACTION_DIAL with a tel: URI, which only pre-fills the
     * number and does not place the call.
     */
    @Override
    protected void right(View v) {
        super.right(v);
        DialogUtils.showKfuDialog(RegistInfoActivity.this, 1, SPUtils.getString(this,"phone", "kefuphone", null), new DialogUtils.OnCallPhoneListener() {
            @Override
            public void onCall(String phone) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }
}
