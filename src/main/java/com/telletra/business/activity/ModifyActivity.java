/*
 * Shows the signed-in customer's profile and lets it be edited and saved. On creation, init wires
 * the buttons and showBaseInfo fetches the profile with a PUT request. That fetch fills the
 * read-only text views and copies their text into matching edit fields. The update button's own
 * label holds the mode: from the "编辑" label a click swaps text views for edit fields (more of
 * them, plus the area picker, when auditStatus is 0), and from "保存" it checks three required
 * fields and calls update, which sends the edited values and closes the screen on success. The
 * area picker is built by next and loadAreaView from a three-level region list in assets, and it
 * writes the chosen third-level id into areaCode.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.telletra.business.R;
import com.telletra.business.base.BaseActivity;
import com.telletra.business.bean.AreaBean;
import com.telletra.business.bean.BaseInfoBean;
import com.telletra.business.bean.LoginUserBean;
import com.telletra.business.bean.ProvinceBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.AssertUtils;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyActivity extends BaseActivity {
    @BindView(R.id.shoppingcar_back)ImageButton backButton;
    @BindView(R.id.tv_user)TextView tv_user;
    @BindView(R.id.tv_phone)TextView tv_phone;
    @BindView(R.id.tv_company)TextView tv_company;
    @BindView(R.id.tv_company_type)TextView tv_company_type;
    @BindView(R.id.tv_company_address)TextView tv_company_address;
    @BindView(R.id.tv_area)TextView tv_area;
    @BindView(R.id.tv_receive_address)TextView tv_receive_address;
    @BindView(R.id.tv_contacts)TextView tv_contacts;
    @BindView(R.id.tv_link_type)TextView tv_link_type;
    @BindView(R.id.tv_partner)TextView tv_partner;

    @BindView(R.id.ed_link_type)EditText ed_link_type;
    @BindView(R.id.ed_contacts)EditText ed_contacts;
    @BindView(R.id.ed_company_address)EditText  ed_company_address;
    @BindView(R.id.ed_company)EditText  ed_company;
    @BindView(R.id.ed_receive_address)EditText ed_receive_address;



    @BindView(R.id.btn_update)Button updateButton;
    @BindView(R.id.btn_change_phone)Button btn_change_phone;
    @BindView(R.id.ll_area)LinearLayout ll_area;
    /**
     * Audit state copied from the fetched profile; 0 also unlocks the receiving address and the
     * area picker. It keeps its default of 0 if the fetch never succeeds.
     */
    private int auditStatus;
    /**
     * Region code sent by update: it starts empty, takes the profile's area on load and is
     * replaced by the id picked in the third wheel.
     */
    private String areaCode ="";
    /**
     * Built anew on every tap of the area row.
     */
    private OptionsPickerView pvOptions;
    /**
     * First picker level: one entry per top-level region, in asset order.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Second level, indexed by first-level position.
     */
    private ArrayList<ArrayList<ProvinceBean>> options2Items = new ArrayList<>();
    /**
     * Third level, indexed by first-level and then second-level position.
     */
    private ArrayList<ArrayList<ArrayList<ProvinceBean>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);
        init();
    }

    private void init() {
        showBaseInfo();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_change_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Passes the phone number as currently shown, which is empty if the profile has
                 // not loaded yet.
                 startActivity(new Intent(ModifyActivity.this,ChangePhoneActivity.class).putExtra("phonenumber",tv_phone.getText().toString()));
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any label other than "编辑" is treated as save mode.
                String buttonText = updateButton.getText().toString();
                if("编辑".equals(buttonText)){
                    updateButton.setText("保存");
                    if(auditStatus == 0){
                        tv_company_address.setVisibility(View.GONE);
                        ed_company_address.setVisibility(View.VISIBLE);
                        tv_contacts.setVisibility(View.GONE);
                        ed_contacts.setVisibility(View.VISIBLE);
                        tv_link_type.setVisibility(View.GONE);
                        ed_link_type.setVisibility(View.VISIBLE);
                        tv_company.setVisibility(View.GONE);
                        ed_company.setVisibility(View.VISIBLE);
                        tv_receive_address.setVisibility(View.GONE);
                        ed_receive_address.setVisibility(View.VISIBLE);
                        // The area row only gets the edit look and a click listener here, so the
                        // picker can only be opened in this mode.
                        tv_area.setBackground(getDrawable(R.drawable.edit_background));
                        ll_area.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.hideInputMethod(ModifyActivity.this);
                                next();
                            }
                        });
                    }else{
                        // Other audit states leave the receiving address and area read-only.
                        tv_company.setVisibility(View.GONE);
                        ed_company.setVisibility(View.VISIBLE);
                        tv_company_address.setVisibility(View.GONE);
                        ed_company_address.setVisibility(View.VISIBLE);
                        tv_contacts.setVisibility(View.GONE);
                        ed_contacts.setVisibility(View.VISIBLE);
                        tv_link_type.setVisibility(View.GONE);
                        ed_link_type.setVisibility(View.VISIBLE);
                    }
                }else{
                    // The checks stop at the first empty field, so one click shows at most one
                    // toast and the button stays in save mode for another try. Company name and
                    // receiving address are not checked.
                    if(ed_company_address.getText().toString().isEmpty()){
                        AppUtils.toast("单位地址不能为空");
                    }else if(ed_contacts.getText().toString().isEmpty()){
                        AppUtils.toast("联系人不能为空");
                    }else if(ed_link_type.getText().toString().isEmpty()){
                        AppUtils.toast("联系方式不能为空");
                    }else{
                        // The label is reset before the request is sent; update() restores
                        // "保存" if the request fails, so the edits can be saved again.
                        updateButton.setText("编辑");
                        AppUtils.hideInputMethod(ModifyActivity.this);
                        update();
                    }
                }
            }
        });
    }
    /**
     * Sends the edit fields' text rather than the text views', so hidden fields still send the
     * copies made at load; areaCode goes along unchanged unless the picker set it.
     */
    private void update() {
                Map<String,String> map = ApiModel.updata_basic(ed_company_address.getText().toString(),
                ed_contacts.getText().toString(),
                ed_link_type.getText().toString(),
                ed_company.getText().toString(),
                areaCode,
                ed_receive_address.getText().toString());
        // Success closes the screen, while failure or error only restores the save label and
        // leaves the edit fields shown; gologin does nothing.
        new OkHttps().put("mallCustomer/upInfoBasic", map, new
                OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String back) {
                        AppUtils.toast("修改成功");
                        finish();
                    }


                    @Override
                    public void failed(String response) {
                        updateButton.setText("保存");
                    }

                    @Override
                    public void gologin() {

                    }

                    @Override
                    public void error(String error) {
                        updateButton.setText("保存");
                    }
                });
    }

    /**
     * The request is sent with an empty map. The failure callbacks do nothing, so after a failed
     * fetch the views stay blank, auditStatus stays 0 and areaCode stays empty.
     */
    private void showBaseInfo(){
        new OkHttps().put("mallCustomer/getInfo", new HashMap<String, String>(), new OkHttps
                .OnNetCallBack() {

            @Override
            public void succeed(String response) {
                final BaseInfoBean baseInfoBean = new Gson().fromJson(response, BaseInfoBean
                        .class);
                // Replaces the customer record on the user object held by UserManager with the
                // freshly fetched data.
                LoginUserBean user = UserManager.getUser();
                user.setCustomer(baseInfoBean.getData());
                auditStatus = baseInfoBean.getData().getAuditStatus();
                areaCode = baseInfoBean.getData().getArea();
                tv_user.setText(baseInfoBean.getData().getLoginName());
                tv_phone.setText(baseInfoBean.getData().getPhone());
                tv_company.setText(baseInfoBean.getData().getCompanyName());
                tv_company_type.setText(baseInfoBean.getData().getCustomerTypeName());
                tv_company_address.setText(baseInfoBean.getData().getCompanyAddress());
                tv_area.setText(baseInfoBean.getData().getAreaToString());
                tv_receive_address.setText(baseInfoBean.getData().getAddress());
                tv_contacts.setText(baseInfoBean.getData().getLinkName());
                tv_link_type.setText(baseInfoBean.getData().getCompanyLandline());
                tv_partner.setText(baseInfoBean.getData().getPartnerLinkName()+" "+baseInfoBean.getData().getPartnerPhone());
                // Edit fields start as copies of the shown text, so a save without changes sends
                // the loaded values back.
                ed_link_type.setText(tv_link_type.getText().toString());
                ed_contacts.setText(tv_contacts.getText().toString());
                ed_company_address.setText(tv_company_address.getText().toString());
                ed_company.setText(tv_company.getText().toString());
                ed_receive_address.setText(tv_receive_address.getText().toString());
            }
            @Override
            public void failed(String response) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String error) {}

        });
    }
    /**
     * Reads and parses the asset file on every tap; if the data list is null or empty, nothing
     * opens.
     */
    private void next() {
        String areaJson = AssertUtils.getFromAssets(this, "area.txt");
        AreaBean areaBean = new Gson().fromJson(areaJson, AreaBean.class);
        if(areaBean.getData() != null && areaBean.getData().size() >0){
            loadAreaView(areaBean.getData());
        }
    }

    private void loadAreaView(List<AreaBean.DataBean> areaBeen) {
        // drop entries from an earlier opening so the picker is not filled twice
        options1Items.clear();
        // The line above already clears options1Items; the other two levels are cleared here for the
        // same reason. All three lists must stay index-aligned: options2Items.get(i) holds the
        // children of options1Items.get(i).
        options2Items.clear();
        options3Items.clear();
        // First pass: one first-level entry per region, with empty strings for the last two
        // constructor arguments.
        for (int i = 0; i < areaBeen.size(); i++) {
            options1Items.add(new ProvinceBean(areaBeen.get(i).getAreaId(),areaBeen.get(i).getName(),"",""));
        }
        // Second pass: for region i, a list of its children in order. A region without children
        // still adds an empty list, which keeps positions aligned.
        for (int i = 0; i < areaBeen.size(); i++) {
            ArrayList<ProvinceBean> options2Items_01 = new ArrayList<>();
            for (int j = 0; j < areaBeen.get(i).getChildren().size(); j++) {
                String areaName = areaBeen.get(i).getChildren().get(j).getName();
                options2Items_01.add(new ProvinceBean(areaBeen.get(i).getChildren().get(j).getAreaId(),areaName, "", ""));
            }
            options2Items.add(options2Items_01);
        }
        // Third pass: for region i and child j, the list of j's children. For example, a region
        // whose two children hold 3 and 1 entries gives options2Items.get(i) a size of 2 and
        // options3Items.get(i) the shape [[a,b,c],[d]].
        for (int i = 0; i < areaBeen.size(); i++) {
            ArrayList<ArrayList<ProvinceBean>> options3Items_01 = new ArrayList<>();
            for (int j = 0; j < areaBeen.get(i).getChildren().size(); j++) {
                ArrayList<ProvinceBean> districtItems = new ArrayList<>();
                for(int k = 0; k < areaBeen.get(i).getChildren().get(j).getChildren().size(); k++)
                districtItems.add(new ProvinceBean(areaBeen.get(i).getChildren().get(j).getChildren().get(k).getAreaId(), areaBeen.get(i).getChildren().get(j).getChildren().get(k).getName(), "", ""));
                options3Items_01.add(districtItems);
            }
            options3Items.add(options3Items_01);
        }

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three wheel positions index the aligned lists; with positions 0, 1, 0 in the
                // example above, opt3bean is d.
                ProvinceBean opt1bean = options1Items.get(options1);
                ProvinceBean opt2bean = options2Items.get(options1).get(option2);
                ProvinceBean opt3bean = options3Items.get(options1).get(option2).get(options3);
                // Only the third-level id is kept as areaCode; the label joins the three names
                // with "/", as in "A/B/C".
                areaCode = opt3bean.getId();
                tv_area.setText(opt1bean.getName() + "/" + opt2bean.getName() + "/" + opt3bean.getName());
            }
        }).setSubmitText("确定")//确定按钮文字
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
                .setLinkage(true)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(16, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        // The lists are handed over as built and the picker is shown at once.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
}
