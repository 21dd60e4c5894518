/*
 * Shows the certificates a customer must provide for a chosen customer type and lets the user
 * submit them for audit. onCreate reads the state extra, and init uses it to set the status header
 * and to decide whether the type row opens a picker; init then takes the type from the logged-in
 * user, fetches the list of types and loads the certificate list. CustomerTypeId, typeNames and
 * typelist are shared by the network callbacks. The picker writes CustomerTypeId and reloads the
 * list, onResume reloads the certificates for the current CustomerTypeId, and tapping a
 * certificate opens UploadActivity with that item and type id. Saving sends an audit request and
 * goes back to MainActivity.
 */
package com.telletra.business.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.telletra.business.MainActivity;
import com.telletra.business.R;
import com.telletra.business.adapter.CertificateAdapter;
import com.telletra.business.bean.CertificateBean;
import com.telletra.business.bean.CustomerTypeBean;
import com.telletra.business.bean.Demo;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 修改资质页
 */
public class NoQualificationActivity extends TitleBarActivity implements CertificateAdapter.OnGotoOrderDetailsListener {

    /**
     * These views are left non-private so NoQualificationActivity_ViewBinding, in the same
     * package, can assign them and set them to null on unbind; tipLinear below is bound the same
     * way.
     */
    RecyclerView recyclerView;
    TextView typeText;
    Button btn_keep;
    RelativeLayout typeRela;
    ImageView img_more;
    ImageView statueImage;
    TextView statusText;
    TextView statusResult1Text;
    TextView statusResult2Text;
    /**
     * Replaced by a new adapter on each showList call, so it always belongs to the list shown
     * last.
     */
    private CertificateAdapter certificateAdapter;

    /**
     * Built again on every tap of the type row, from whatever typeNames holds at that moment.
     */
    private OptionsPickerView pvOptions;
    /**
     * Type names in the order the server sent them; this is the picker's only column.
     */
    private List<String> typeNames = new ArrayList<>();
    /**
     * Type beans in the same order as typeNames, so the picked index also gives the type id.
     */
    private List<CustomerTypeBean.DataBean> typelist = new ArrayList<>();

    private CertificateBean certificateBean;
    private CustomerTypeBean customerTypeBean;
    /**
     * Current type id kept as a string. It is set first from the user in initBaseInfo, then by the
     * picker, by initTypeText and by initMainList's "0" branch, and is sent to UploadActivity.
     */
    private String CustomerTypeId;
    /**
     * Read once in onCreate; init and the type row's click listener compare it with "2" and "0".
     */
    private String state;
    private String id;
    LinearLayout tipLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noqualification);
        setTitle("资质管理");
        // The extra is read before init because init branches on state at once.
        state = getIntent().getStringExtra("state");
        init();
    }

    /**
     * Concatenating with "" gives the id's string form, e.g. an id of 3 becomes "3". This must run
     * before initMainList, which chooses its request by comparing CustomerTypeId with "0".
     */
    private void initBaseInfo() {
        CustomerTypeId = "" + UserManager.getUser().getCustomer().getCustomerTypeId();
        typeText.setText(UserManager.getUser().getCustomer().getCustomerTypeName());
    }

    /**
     * Hands every call to the base class unchanged.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    private void init() {
        // State "2" shows the not-certified banner and "0" shows tipLinear. In both of these the type
        // row has the more arrow and can open the picker. Any other state hides the arrow and
        // makes the row inert.
        if (state.equals("2")) {
            img_more.setVisibility(View.VISIBLE);
            tipLinear.setVisibility(View.GONE);
            statueImage.setBackgroundResource(R.mipmap.noqualification);
            statusText.setText("未认证");
            statusResult1Text.setText("请尽快完善以下信息");
            statusResult2Text.setVisibility(View.GONE);
        } else if (state.equals("0")) {
            tipLinear.setVisibility(View.VISIBLE);
            img_more.setVisibility(View.VISIBLE);
        } else {
            img_more.setVisibility(View.INVISIBLE);
            tipLinear.setVisibility(View.GONE);
        }
        // initBaseInfo comes first because initMainList reads the CustomerTypeId it sets;
        // initTypeList does not depend on either of them.
        initBaseInfo();
        initTypeList();
        initMainList();
        typeRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is checked again here, so in any state other than "2" or "0" a tap on
                // the row does nothing.
                if (state.equals("2") || state.equals("0")) {
                    loadtypeView();
                }
            }
        });
        btn_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击保存按钮--提交审核
                Map<String, String> map = ApiModel.get_type_list();
                // ApiModel.get_type_list() takes no arguments, so nothing from this screen, such
                // as CustomerTypeId, is passed into the body of this request.
                new OkHttps().put("mallCustomer/submitAudit", map, new OkHttps.OnNetCallBack() {
                    @Override
                    public void succeed(String response) {
                        AppUtils.toast("上传成功");
                        startActivity(new Intent(NoQualificationActivity.this, MainActivity.class));
                        // finish() takes this screen off the back stack, so Back from MainActivity
                        // does not come back to it.
                        NoQualificationActivity.this.finish();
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
        });
    }

    /**
     * onResume also runs right after onCreate. On first display, initTypeText's request therefore
     * goes out next to initMainList's, and whichever answer arrives last decides the list shown.
     * It also runs again when returning from UploadActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initTypeText();
    }

    /**
     * Fetches the certificates for the current CustomerTypeId. When the answer has a non-null
     * list, it shows the server's type name, rebuilds the list and adopts the server's type id; a
     * null list changes nothing on screen.
     */
    private void initTypeText() {

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setIndeterminate(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setMessage("loading...");
        progress.setCancelable(false);
        Map<String, String> map = ApiModel.get_zhengjian_list(CustomerTypeId);
        new OkHttps().put("mallCustomer/getCertificate", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String response) {
                progress.dismiss();
                // This local variable hides the certificateBean field, so the field keeps its
                // earlier value here.
                CertificateBean certificateBean = new Gson().fromJson(response, CertificateBean.class);
                if (certificateBean.getData().getCertificatesList() != null) {
                   certificateAdapter = null;
                    typeText.setText(certificateBean.getData().getCustomerTypeName());
                    showList(certificateBean.getData().getCertificatesList());
                    // From now on the picker, later reloads and UploadActivity use the type id the
                    // server sent back.
                    CustomerTypeId = certificateBean.getData().getCustomerTypeId() + "";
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

    public void aa(List<? extends Demo> demos) {

    }

    /**
     * Loads the certificate list for CustomerTypeId. For "0" it sends an empty type id, stores the
     * parsed bean in the field and takes the type name and id from the answer. Example: a user
     * whose type id is 0 gets "0", the request carries "", and a reply with id 5 sets
     * CustomerTypeId to "5". Any other id keeps the current text and id and only replaces the
     * list. In both branches a null list leaves the screen as it was.
     */
    private void initMainList() {
        if (CustomerTypeId.equals("0")) {
            final Map<String, String> map = ApiModel.get_zhengjian_list("");
            new OkHttps().put("mallCustomer/getCertificate", map, new OkHttps.OnNetCallBack() {
                @Override
                public void succeed(String response) {
                    certificateBean = new Gson().fromJson(response, CertificateBean.class);
                    if (certificateBean.getData().getCertificatesList() != null) {
                        showList(certificateBean.getData().getCertificatesList());
                        typeText.setText(certificateBean.getData().getCustomerTypeName());
                        CustomerTypeId = certificateBean.getData().getCustomerTypeId() + "";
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
        } else {
            final Map<String, String> map = ApiModel.get_zhengjian_list(CustomerTypeId);
            new OkHttps().put("mallCustomer/getCertificate", map, new OkHttps.OnNetCallBack() {
                @Override
                public void succeed(String response) {
                    CertificateBean certificateBean = new Gson().fromJson(response, CertificateBean.class);
                    if (certificateBean.getData().getCertificatesList() != null) {
                        showList(certificateBean.getData().getCertificatesList());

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

    }


    /**
     * Called only from init. Its entries are added to both lists without clearing them first.
     */
    private void initTypeList() {  //生成单位类型的下拉列表
        final Map<String, String> map = ApiModel.get_type_list();
        new OkHttps().put("mallCustomer/getCustomerType", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String response) {
                customerTypeBean = new Gson().fromJson(response, CustomerTypeBean.class);
                // The two lists are filled in the same order, so a picker index on typeNames maps to
                // the same entry in typelist. If the fetch fails, both stay empty and the picker
                // has nothing to choose.
                for (int i = 0; i < customerTypeBean.getData().size(); i++) {
                    typeNames.add(customerTypeBean.getData().get(i).getCustomerTypeName());
                }
                typelist.addAll(customerTypeBean.getData());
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

    /**
     * Builds a new adapter and layout manager on each call and registers this activity as the tap
     * listener, so onGotoOrderDetails receives the tapped item.
     */
    private void showList(List<CertificateBean.DataBean.CertificatesListBean> certificatesList) {
        certificateAdapter = new CertificateAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        certificateAdapter.setData(certificatesList);
        certificateAdapter.setOnGotoOrderDetailsListener(this);
        recyclerView.setAdapter(certificateAdapter);
    }

    /**
     * Opens a one-column picker over typeNames. A selection sets the shown name and CustomerTypeId
     * from the same index, and initMainList then reloads. Because the new id is normally not "0",
     * that reload only replaces the list.
     */
    private void loadtypeView() {

        pvOptions = new OptionsPickerView.Builder(NoQualificationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both typeNames and typelist, so both must still be the same length
                // here. Before the types load, or after their fetch failed, there is nothing to pick.
                if (typeNames.isEmpty()) {
                    return;
                }
                typeText.setText(typeNames.get(options1));
                CustomerTypeId = typelist.get(options1).getCustomerTypeId() + "";
                //刷新下界面
                initMainList();
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("单位类型")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLinkage(true)
                .setCyclic(false, false, false)
                .setSelectOptions(16, 0, 0)
                .setOutSideCancelable(true)
                .build();

        pvOptions.setPicker(typeNames);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 1, the type is reset from the logged-in user and the list reloaded,
        // which discards a type picked on this screen.
        if (requestCode == 1) {
            initBaseInfo();
            initMainList();
        }
    }

    @Override
    public void onGotoOrderDetails(CertificateBean.DataBean.CertificatesListBean item) {
        // This uses startActivity, not startActivityForResult, so the refresh on return comes from
        // onResume, not from onActivityResult.
        startActivity(new Intent(this, UploadActivity.class).putExtra("itemInfo", item).putExtra("customerTypeId", CustomerTypeId));
    }
}
