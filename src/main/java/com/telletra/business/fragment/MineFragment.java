/*
 * Drives the account screen: it inflates the layout, wires every tap to another screen or a dial
 * dialog, and refreshes its data from the server each time it resumes. onResume sends two
 * requests, one for the customer profile and one for order counts. Their success callbacks fill
 * the header, the certification label, the sales contact row, the balance and the five order
 * badges. The profile result is kept in baseInfoBean and copied into the cached user, where the
 * qualification button and the reminder dialog later read it. The reminder dialog appears only
 * while the customer's auditStatus is 0 and today's date and phone differ from the pair saved in
 * preferences.
 */
package com.telletra.business.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telletra.business.R;
import com.telletra.business.activity.FapiaoActivity;
import com.telletra.business.activity.NoQualificationActivity;
import com.telletra.business.activity.OrderActivity;
import com.telletra.business.activity.QualificationManagerActivity;
import com.telletra.business.activity.SettingActivity;
import com.telletra.business.activity.YueActivity;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.bean.BaseInfoBean;
import com.telletra.business.bean.LoginUserBean;
import com.telletra.business.bean.OrderCountBean;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;
import com.telletra.business.utils.UserManager;
import com.telletra.business.utils.image.GlideUtils;
import com.telletra.business.widget.BadgeView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class MineFragment extends BaseFragment {
    /**
     * The fields annotated with BindView are assigned by MineFragment_ViewBinding, and binding
     * fails if any of these ids is missing from the inflated layout or has another view type.
     */
    @BindView(R.id.mine_icon_message)
    ImageButton messageImageButton;
    @BindView(R.id.mine_icon_set)
    ImageButton setImageButton;
    @BindView(R.id.mine_youhuiquan_rela)
    RelativeLayout youhuiquanRela;
    @BindView(R.id.mine_jifen_rela)
    RelativeLayout jifenRela;
    @BindView(R.id.mine_yue_rela)
    RelativeLayout yueRela;
    @BindView(R.id.mine_user_linkman_linear)
    LinearLayout linkLinear;
    @BindView(R.id.mine_user_linkman)
    TextView linkMan;
    @BindView(R.id.mine_user_phone)
    TextView linkManPhone;
    @BindView(R.id.mine_user_avable)
    ImageView avableImageView;
    @BindView(R.id.mine_user_name)
    TextView nameText;
    @BindView(R.id.mine_youhuiquan)
    TextView youhuiquanText;
    @BindView(R.id.mine_jifen)
    TextView jifenText;
    @BindView(R.id.mine_yue)
    TextView yueText;
    @BindView(R.id.mine_allorder)
    Button allOrderButon;
    @BindView(R.id.mine_daifukuan_rela)
    RelativeLayout daifukuanRela;
    /**
     * Badges for the five order states; initOrderState hides each one whose count is zero and
     * shows the count otherwise.
     */
    @BindView(R.id.mine_daifukuan_text)
    BadgeView daifukuanText;
    @BindView(R.id.mine_yifukuan_rela)
    RelativeLayout yifukuanRela;
    @BindView(R.id.mine_yifukuan_text)
    BadgeView yifukuanText;
    @BindView(R.id.mine_daichuku_rela)
    RelativeLayout daichukuRela;
    @BindView(R.id.mine_daichuku_text)
    BadgeView daichukuText;
    @BindView(R.id.mine_peisong_rela)
    RelativeLayout peisongRela;
    @BindView(R.id.mine_peisong_text)
    BadgeView peisongText;
    @BindView(R.id.mine_finish_rela)
    RelativeLayout finishRela;
    @BindView(R.id.mine_finish_text)
    BadgeView finishText;
    @BindView(R.id.mine_mingxi)
    Button yueButton;
    @BindView(R.id.mine_fapiao)
    Button fapiaoButton;
    @BindView(R.id.mine_quehuo)
    Button quehuoButton;//缺货登记
    @BindView(R.id.mine_guanzhu)
    Button guanzhuButton;//商品关注
    @BindView(R.id.mine_guanli)
    Button guanliButton;//资质管理
    @BindView(R.id.mine_jianyi)
    Button jianyiButton;//意见反馈
    @BindView(R.id.mine_order1)
    Button daifukuanButton;
    @BindView(R.id.mine_order2)
    Button yifukuanButton;
    @BindView(R.id.mine_order3)
    Button daichukuButton;
    @BindView(R.id.mine_order4)
    Button peisongButton;
    @BindView(R.id.mine_order5)
    Button finishButton;
    /**
     * Certification label, set in initBaseInfo from auditStatus and, for status 1, from
     * certificatesValidity.
     */
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.mine_kefu)
    LinearLayout kefu;
    /**
     * Customer service number, read from preferences rather than from the profile response.
     */
    @BindView(R.id.mine_kefu_phone)
    TextView phone;
    /**
     * Last parsed profile response from initBaseInfo; showDialog reads the phone from it, so it
     * must be set before the dialog opens.
     */
    private BaseInfoBean baseInfoBean;
    /**
     * Created once with the fragment, so the today string for the daily reminder is the date this
     * fragment instance was constructed, not the date of each resume.
     */
    private Calendar calendar=Calendar.getInstance();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init only attaches listeners, so it relies on the bound view fields already being
        // assigned when it runs.
        init();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both requests repeat on every resume, so the profile, label and badges also refresh
        // after returning from any screen opened here.
        initBaseInfo();
        initOrderState();
    }
    /**
     * Fetches the five order counts with an empty request map and shows each one on its badge; the
     * failed, gologin and error callbacks do nothing, so on any failure the badges keep what they
     * showed before.
     */
    private void initOrderState() {
        new OkHttps().put("order/orderCount", new HashMap<>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String response) {
                OrderCountBean orderCountBean = new Gson().fromJson(response, OrderCountBean.class);
                // A response without data leaves all five badges unchanged.
                if (orderCountBean.getData() != null) {
                    OrderCountBean.DataBean data = orderCountBean.getData();
                    int waitPayCount = data.getWaitPayCount();
                    int payCount = data.getPayCount();
                    int outOfTheLibraryCount = data.getOutOfTheLibraryCount();
                    int deliveryCount = data.getDeliveryCount();
                    int endCount = data.getEndCount();
                    // Each count follows the same rule: zero hides the badge, a value above 99
                    // reads 99+, and any other value is shown as is; for example 7 shows 7 and 150
                    // shows 99+.
                    if (waitPayCount == 0) {
                        daifukuanText.setVisibility(View.GONE);
                    } else {
                        daifukuanText.setVisibility(View.VISIBLE);
                        daifukuanText.setText(waitPayCount > 99 ? "99+" : "" + waitPayCount);
                    }
                    if (payCount == 0) {
                        yifukuanText.setVisibility(View.GONE);
                    } else {
                        yifukuanText.setVisibility(View.VISIBLE);
                        yifukuanText.setText(payCount > 99 ? "99+" : "" + payCount);
                    }
                    if (outOfTheLibraryCount == 0) {
                        daichukuText.setVisibility(View.GONE);
                    } else {
                        daichukuText.setVisibility(View.VISIBLE);
                        daichukuText.setText(outOfTheLibraryCount > 99 ? "99+" : "" + outOfTheLibraryCount);
                    }
                    if (deliveryCount == 0) {
                        peisongText.setVisibility(View.GONE);
                    } else {
                        peisongText.setVisibility(View.VISIBLE);
                        peisongText.setText(deliveryCount > 99 ? "99+" : "" + deliveryCount);
                    }
                    if (endCount == 0) {
                        finishText.setVisibility(View.GONE);
                    } else {
                        finishText.setVisibility(View.VISIBLE);
                        finishText.setText(endCount > 99 ? "99+" : "" + endCount);
                    }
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
    /**
     * Fetches the customer profile, stores it in baseInfoBean and the cached user, then fills the
     * header, certification label, contact row and balance; the three non-success callbacks leave
     * the screen as it was.
     */
    private void initBaseInfo() {
        new OkHttps().put("mallCustomer/getInfo", new HashMap<>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String response) {
                baseInfoBean = new Gson().fromJson(response, BaseInfoBean.class);
                // Copying the profile into the cached user lets the qualification button read a
                // current auditStatus without sending its own request.
                LoginUserBean user = UserManager.getUser();
                user.setCustomer(baseInfoBean.getData());
                // The image address passed is empty, and both fallback images are the bundled
                // useravable drawable.
                GlideUtils.glideLoader(getActivity(), "", R.mipmap.useravable, R.mipmap.useravable, avableImageView, 1, 0);
                nameText.setText(baseInfoBean.getData().getCompanyName());
                // The reminder is considered only for auditStatus 0, the same status the label
                // shows as 未认证.
                if (baseInfoBean.getData().getAuditStatus()==0){
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
                    String today=sdf.format(calendar.getTime());
                    // The saved date and phone are joined the same way as today's pair; if a
                    // lookup returns null, string concatenation turns it into the text null, so
                    // the first check never matches and the dialog shows. With a pair saved on an
                    // earlier day the date part differs, so it shows again; once showDialog saves
                    // today's pair, a later resume on the same day with the same phone finds a
                    // match and skips it.
                    String savedPingjie=SPUtils.getString(getContext(),"time","last_time",null)+SPUtils.getString(getContext(),"time","phone",null);
                    String pingjie=today+baseInfoBean.getData().getPhone();
                    if (!pingjie.equals(savedPingjie)){
                        showDialog();
                    }
                }
                // Status 0, 2 and 3 each set their own text with the same color; status 1 branches
                // further on certificate validity.
                if (baseInfoBean.getData().getAuditStatus()==0){
                    tv_state.setText("未认证");
                    tv_state.setTextColor(Color.parseColor("#FB602D"));
                }else if (baseInfoBean.getData().getAuditStatus()==1){
                    // Under status 1, validity 0 and 1 both read as certified, while 2 and 3 give
                    // the expired and the expiring labels in one shared color; any other validity
                    // leaves the label's previous text and color in place.
                    if (baseInfoBean.getData().getCertificatesValidity()==0||baseInfoBean.getData().getCertificatesValidity()==1){
                        tv_state.setText("已认证");
                        tv_state.setTextColor(Color.parseColor("#67C23A"));
                    }else if (baseInfoBean.getData().getCertificatesValidity() == 2){
                        tv_state.setText("部分证件已过期");
                        tv_state.setTextColor(Color.parseColor("#F1A33A"));
                    }else if (baseInfoBean.getData().getCertificatesValidity()==3){
                        tv_state.setText("部分证件即将过期");
                        tv_state.setTextColor(Color.parseColor("#F1A33A"));
                    }
                }else if (baseInfoBean.getData().getAuditStatus()==2){
                    tv_state.setText("已驳回");
                    tv_state.setTextColor(Color.parseColor("#FB602D"));
                }else if (baseInfoBean.getData().getAuditStatus()==3){
                    tv_state.setText("审核中");
                    tv_state.setTextColor(Color.parseColor("#FB602D"));
                }else {
                    // Only this branch changes the label's visibility; the other branches set text
                    // and color only.
                    tv_state.setVisibility(View.GONE);
                }
                // The contact row shows only when a contact name is present; the phone text set
                // here is what the row's click listener dials.
                if (TextUtils.isEmpty(baseInfoBean.getData().getPartnerLinkName())) {
                    linkLinear.setVisibility(View.GONE);
                } else {
                    linkLinear.setVisibility(View.VISIBLE);
                    linkMan.setText("责任业务员(" + baseInfoBean.getData().getPartnerLinkName() + ")：");
                    linkManPhone.setText(baseInfoBean.getData().getPartnerPhone());
                }
                // Coupon and points counters are set to 0 on every response, whatever the profile
                // contains.
                youhuiquanText.setText("0");
                jifenText.setText("0");
                yueText.setText(baseInfoBean.getData().getBalance());
                // The same stored value as the service row's dial dialog, from the phone
                // preference file under the kefuphone key.
                phone.setText(SPUtils.getString(getActivity(),"phone","kefuphone",null));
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
     * Builds the reminder dialog from dialog_mine and records today's date and the profile phone
     * as soon as it is shown; it reads baseInfoBean, which is why it is only called from the
     * profile success callback.
     */
    private void showDialog(){
        final AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
        final View view=getLayoutInflater(null).inflate(R.layout.dialog_mine,null);
        builder.setView(view);
        final AlertDialog dialog=builder.create();
        dialog.show();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
        String today=sdf.format(calendar.getTime());
        // Saving here, not in a button handler, means the dialog does not come back that day for
        // this phone even if the user leaves it without tapping anything.
        SPUtils.saveString(getContext(),"time","last_time",today);
        SPUtils.saveString(getContext(),"time","phone",baseInfoBean.getData().getPhone());
        // Removing the window background after show leaves only the inflated layout drawn as the
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(null);
        ImageButton cancelButton=view.findViewById(R.id.img_cancel);
        RelativeLayout rl_sure=view.findViewById(R.id.rl_sure);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirm area opens NoQualificationActivity with state 0, the same extra the
        // qualification button sends for a customer with auditStatus 0.
        rl_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NoQualificationActivity.class).putExtra("state", "0"));
            }
        });

    }

    private void init() {
        initListener();
    }
    /**
     * Attaches all tap handlers once per view creation; OrderActivity gets orderindex 0 from the
     * all-orders button and 1 to 5 from the five status buttons, in the same order as the five
     * badges.
     */
    private void initListener() {
        allOrderButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("orderindex", 0));
            }
        });
        // The balance detail button and the balance block both open YueActivity.
        yueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), YueActivity.class));
            }
        });
        // ischoice is passed as false for this entry into FapiaoActivity.
        fapiaoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FapiaoActivity.class).putExtra("ischoice", false));
            }
        });
        // The message, coupon and points entries open no screen and only show a toast.
        messageImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.toast("功能暂未开发");
            }
        });
        youhuiquanRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.toast("功能暂未开发");
            }
        });
        jifenRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.toast("功能暂未开发");
            }
        });
        yueRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), YueActivity.class));
            }
        });
        setImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        // The service row hands the stored number to DialogUtils; on confirm, ACTION_DIAL opens
        // the dialer with the number filled in and does not place the call itself.
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showKfuDialog(getActivity(), 1, SPUtils.getString(getActivity(),"phone","kefuphone",null), new DialogUtils.OnCallPhoneListener() {//客服
                    @Override
                    public void onCall(String telePhone) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + telePhone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
        });
        linkLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does nothing while the contact phone text is empty; otherwise it uses
                // the same dial dialog and ACTION_DIAL intent as the service row.
                if (!TextUtils.isEmpty(linkManPhone.getText().toString())) {
                    DialogUtils.showKfuDialog(getActivity(), 1, linkManPhone.getText().toString(), new DialogUtils.OnCallPhoneListener() {
                        @Override
                        public void onCall(String telePhone) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + telePhone);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        // Does nothing when not logged in; otherwise auditStatus comes from the customer that
        // initBaseInfo stored in the cached user, so it reflects the last successful profile
        // response. Status 0 opens NoQualificationActivity with the status as a string extra, and
        // every other status opens QualificationManagerActivity.
        guanliButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserManager.isLoggedIn()) {
                    int auditStatus = UserManager.getUser().getCustomer().getAuditStatus();
                    if (auditStatus == 0) {
                        startActivity(new Intent(getActivity(), NoQualificationActivity.class).putExtra("state", "" + auditStatus));
                    } else {
                        startActivity(new Intent(getActivity(), QualificationManagerActivity.class));
                    }
                }
            }
        });
        // Indices 1 to 5 here must stay in line with the order tabs OrderActivity expects, since
        // the index is the only thing each button passes.
        daifukuanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("orderindex", 1));
            }
        });
        yifukuanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("orderindex", 2));
            }
        });
        daichukuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("orderindex", 3));
            }
        });
        peisongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("orderindex", 4));
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("orderindex", 5));
            }
        });
    }

}
