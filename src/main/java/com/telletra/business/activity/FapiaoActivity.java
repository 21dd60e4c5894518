/*
 * Lets the user view and save invoice details of two kinds, ordinary and special, or pick no
 * invoice, and returns the pick to the caller when started with the ISCHOICE extra. onCreate reads
 * that extra, then init loads the saved records from customerInvoice/getInvoiceInfo, keeps their
 * ids and fills the form with the ordinary record. The three top buttons set index to 1, 2 or 3
 * and switch the form through showPutong, showZhuan or showNo. okButton then finishes at once for
 * index 3 or calls commit, which checks the input and sends customerInvoice/updateInvoiceInfo. For
 * the special kind, an image taken by camera or album through TakePictureManager is uploaded by
 * uploadFile, whose returned id commit sends; permission and activity results are forwarded to
 * that manager.
 */
package com.telletra.business.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telletra.business.R;
import com.telletra.business.bean.BaseDataBean;
import com.telletra.business.bean.FapiaoBean;
import com.telletra.business.bean.SaveFapiaoBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.captureutils.CaptureUtils;
import com.telletra.business.utils.captureutils.ImageFileUtils;
import com.telletra.business.utils.captureutils.TakePictureManager;
import com.telletra.business.utils.image.GlideRoundTransform;
import com.telletra.business.utils.image.GlideUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 发票管理
 */
public class FapiaoActivity extends TitleBarActivity implements View.OnClickListener{

    /**
     * Views are assigned by ButterKnife when the layout is bound, and each id must exist in
     * activity_fapiao; they are set back to null on unbind.
     */
    @BindView(R.id.fapiao_fapiao)
    LinearLayout fapiaoLinear;
    @BindView(R.id.fapiao_no)
    TextView noText;
    @BindView(R.id.fapiao_top_putong)
    Button putongButton;
    @BindView(R.id.fapiao_top_zhuanyong)
    Button zhuanyongButton;
    @BindView(R.id.fapiao_top_buxuyao)
    Button buxuyaoButton;
    /**
     * Hidden outside choice mode, so the third option is offered only when a caller asks for a
     * pick.
     */
    @BindView(R.id.fapiao_top_buxuyao_rela)
    RelativeLayout buxuyaoRela;
    @BindView(R.id.fapiao_computername)
    TextView companyName;
    /**
     * Holds the special-invoice part of the form; it is shown only by showZhuan and hidden by
     * showPutong.
     */
    @BindView(R.id.fapiao_zhuanpiao_linear)
    LinearLayout zhuanpiaoLinear;
    @BindView(R.id.fapiao_image)
    ImageView imageView;
    @BindView(R.id.fapiao_address_tip)
    TextView addressTip;
    @BindView(R.id.fapiao_address)
    EditText address;
    @BindView(R.id.fapiao_shibiehao)
    EditText shibiehao;
    @BindView(R.id.fapiao_kaihuhang)
    EditText kaihuhang;
    @BindView(R.id.fapiao_count)
    EditText bankAccount;
    /**
     * Four markers beside the fields; kind 1 shows only bitian1, kind 2 hides all four, and kind 3
     * leaves them as they were.
     */
    @BindView(R.id.fapiao_bitian1)
    TextView bitian1;
    @BindView(R.id.fapiao_bitian2)
    TextView bitian2;
    @BindView(R.id.fapiao_bitian3)
    TextView bitian3;
    @BindView(R.id.fapiao_bitian4)
    TextView bitian4;
    @BindView(R.id.fapiao_ok)
    Button okButton;

    /**
     * Set from the ISCHOICE extra; it picks the title and button text, and decides whether a save
     * ends with setResult or with a toast.
     */
    private boolean isChoice;
    /**
     * Result code passed to setResult on both paths that return a pick to the caller.
     */
    public static final int FAPIAOFINISH = 294;
    /**
     * Extra keys of the returned intent: FILEID carries the saved record id, FILEINDEX the kind as
     * a string.
     */
    public static final String FILEID = "fileid";
    public static final String FILEINDEX = "fileindex";
    public static final String ISCHOICE = "ischoice";
    /**
     * Null until the load succeeds; showPutong and showZhuan test it, so a tab tapped before then
     * only switches the layout.
     */
    private FapiaoBean fapiaoBean;

    /**
     * Record ids from the server for the ordinary and special invoice. They stay empty when the
     * load returns no data or no record of that type.
     */
    private String filePuRedisId = "";
    private String fileZhuanRedisId = "";
    /**
     * Id returned by the last image upload; empty until an upload succeeds, and sent by commit
     * only for kind 2.
     */
    private String fileZhuanId = "";
    /**
     * Handed over by the picture manager's success callback so uploadFile can dismiss it when the
     * request ends.
     */
    private ProgressDialog progressDialog;
    /**
     * True when the loaded special record already has invoiceInfo, which lets commit accept kind 2
     * without a new upload; only showZhuan sets it.
     */
    private boolean isShow = false;
    /**
     * Chosen kind: 1 ordinary, 2 special, 3 none; it starts at 1 to match the form that init
     * shows.
     */
    private int index = 1;
    /**
     * Created anew for each capture or album pick; the permission and activity result handlers
     * forward to it only while it is non-null.
     */
    private TakePictureManager takePictureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fapiao);
        // Read before the title and button text are set, since both depend on it.
        isChoice = this.getIntent().getBooleanExtra(ISCHOICE, false);
        if (isChoice) {
            setTitle("选择发票");
            okButton.setText("确认");
        } else {
            setTitle("发票管理");
            // Only the two invoice kinds stay available outside choice mode.
            buxuyaoRela.setVisibility(View.GONE);
            okButton.setText("保存");
        }
        // The listeners are set and the load is started only after the layout and title are in
        // place.
        init();

    }

    private void init(){
        initListener();
        // The request body is empty; the response is parsed into fapiaoBean, and when getData is
        // null the form stays blank with no tab highlighted.
        new OkHttps().put("customerInvoice/getInvoiceInfo", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String json) {
                Gson gson = new Gson();
                fapiaoBean = gson.fromJson(json, FapiaoBean.class);
                if (fapiaoBean.getData() != null) {
                    // Both ids are stored before the form is shown, so a later save updates the
                    // existing server records; a type with no record keeps its empty id.
                    if (fapiaoBean.getData().getOrdinaryInvoice() != null) {
                        filePuRedisId = fapiaoBean.getData().getOrdinaryInvoice().getCiId();
                    }
                    if (fapiaoBean.getData().getSpecialInvoice() != null) {
                        fileZhuanRedisId = fapiaoBean.getData().getSpecialInvoice().getCiId();
                    }
                    // 默认显示普通发票
                    showPutong();
                }
            }

            @Override
            public void failed(String message) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String throwable) {

            }
        });
    }

    private void initListener() {
        putongButton.setOnClickListener(this);
        zhuanyongButton.setOnClickListener(this);
        buxuyaoButton.setOnClickListener(this);
        imageView.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        // Each tab resets index before redrawing, so okButton always acts on the tab shown last.
        switch (v.getId()) {
            case R.id.fapiao_top_putong:
                // 普通发票
                index = 1;
                addressTip.setText("地址");
                bitian1.setVisibility(View.VISIBLE);
                bitian2.setVisibility(View.GONE);
                bitian3.setVisibility(View.GONE);
                bitian4.setVisibility(View.GONE);
                showPutong();
                break;
            case R.id.fapiao_top_zhuanyong:
                // 专用发票
                addressTip.setText("地址（专票要求的公司地址）：");
                bitian1.setVisibility(View.GONE);
                bitian2.setVisibility(View.GONE);
                bitian3.setVisibility(View.GONE);
                bitian4.setVisibility(View.GONE);
                index = 2;
                showZhuan();
                break;
            case R.id.fapiao_top_buxuyao:
                // 不需要开发票
                index = 3;
                showNo();
                break;
            // For index 3 nothing is sent: the caller gets FILEINDEX "3" and an empty FILEID.
            // Kinds 1 and 2 go through commit.
            case R.id.fapiao_ok:
                // 根据index保存数据
                if ((3 == index)) {
                    Intent intent = new Intent();
                    intent.putExtra(FILEINDEX, "" + index);
                    intent.putExtra(FILEID, "");
                    setResult(FAPIAOFINISH, intent);
                    finish();
                } else {
                    commit();
                }
                break;
            // Tapping the image opens the camera-or-album choice, whose upload fills fileZhuanId.
            case R.id.fapiao_image:
                showCameryDialog();
                break;

        }
    }

    /**
     * Hides the whole form and shows noText, and marks the third button with fapiao_light and the
     * other text colour.
     */
    private void showNo(){
        fapiaoLinear.setVisibility(View.GONE);
        noText.setVisibility(View.VISIBLE);
        if (isChoice){
            okButton.setText("确定");
        }else {
            okButton.setText("保存");
        }

        putongButton.setBackgroundResource(R.drawable.fapiao_gray);
        zhuanyongButton.setBackgroundResource(R.drawable.fapiao_gray);
        buxuyaoButton.setBackgroundResource(R.drawable.fapiao_light);

        putongButton.setTextColor(Color.parseColor("#FF333333"));
        zhuanyongButton.setTextColor(Color.parseColor("#FF333333"));
        buxuyaoButton.setTextColor(Color.parseColor("#FF2F9FFE"));
    }

    /**
     * Shows both form sections and fills them from the special record. When that record is
     * missing, the fields keep their current text and isShow keeps its last value.
     */
    private void showZhuan(){
        zhuanpiaoLinear.setVisibility(View.VISIBLE);
        fapiaoLinear.setVisibility(View.VISIBLE);
        noText.setVisibility(View.GONE);
        if (isChoice){
            okButton.setText("确定");
        }else {
            okButton.setText("保存");
        }

        putongButton.setBackgroundResource(R.drawable.fapiao_gray);
        zhuanyongButton.setBackgroundResource(R.drawable.fapiao_light);
        buxuyaoButton.setBackgroundResource(R.drawable.fapiao_gray);

        putongButton.setTextColor(Color.parseColor("#FF333333"));
        zhuanyongButton.setTextColor(Color.parseColor("#FF2F9FFE"));
        buxuyaoButton.setTextColor(Color.parseColor("#FF333333"));

        if (fapiaoBean != null && fapiaoBean.getData() != null && fapiaoBean.getData().getSpecialInvoice() != null) {
            companyName.setText(fapiaoBean.getData().getSpecialInvoice().getCompany());
            address.setText(fapiaoBean.getData().getSpecialInvoice().getAddress());
            shibiehao.setText(fapiaoBean.getData().getSpecialInvoice().getDutyNumber());
            kaihuhang.setText(fapiaoBean.getData().getSpecialInvoice().getDepositBank());
            bankAccount.setText(fapiaoBean.getData().getSpecialInvoice().getBankAccount());
            // Example: invoiceInfo "" gives isShow false, so commit for kind 2 then needs a fresh
            // upload.
            if (TextUtils.isEmpty(fapiaoBean.getData().getSpecialInvoice().getInvoiceInfo())){
                isShow = false;
            } else {
                isShow = true;
            }
            // Loads the stored invoiceInfo image into imageView, the same view that uploadFile
            // later replaces with the new picture.
            GlideUtils.glideLoader(this, fapiaoBean.getData().getSpecialInvoice().getInvoiceInfo(), 0, 0, imageView, 1, 0);
        }
    }

    /**
     * Hides the special-only section and fills the shared fields from the ordinary record. When
     * that record is null, the text typed or loaded before stays.
     */
    private void showPutong(){
        zhuanpiaoLinear.setVisibility(View.GONE);
        fapiaoLinear.setVisibility(View.VISIBLE);
        noText.setVisibility(View.GONE);
        if (isChoice){
            okButton.setText("确定");
        }else {
            okButton.setText("保存");
        }

        putongButton.setBackgroundResource(R.drawable.fapiao_light);
        zhuanyongButton.setBackgroundResource(R.drawable.fapiao_gray);
        buxuyaoButton.setBackgroundResource(R.drawable.fapiao_gray);

        putongButton.setTextColor(Color.parseColor("#FF2F9FFE"));
        zhuanyongButton.setTextColor(Color.parseColor("#FF333333"));
        buxuyaoButton.setTextColor(Color.parseColor("#FF333333"));

        if (fapiaoBean != null && fapiaoBean.getData() != null && fapiaoBean.getData().getOrdinaryInvoice() != null) {
            companyName.setText(fapiaoBean.getData().getOrdinaryInvoice().getCompany());
            address.setText(fapiaoBean.getData().getOrdinaryInvoice().getAddress());
            shibiehao.setText(fapiaoBean.getData().getOrdinaryInvoice().getDutyNumber());
            kaihuhang.setText(fapiaoBean.getData().getOrdinaryInvoice().getDepositBank());
            bankAccount.setText(fapiaoBean.getData().getOrdinaryInvoice().getBankAccount());
        }
    }

    /**
     * 保存发票信息，index为1表示普通发票，2表示专用发票
     */
    private void commit() {
        // 根据index向后台传入不同类型的数据
        String address_  = address.getText().toString();
        // The four shared fields are read for both kinds; only the address is checked, and only
        // for kind 1.
        String shibiehao_ = shibiehao.getText().toString();
        String kaihuhang_ = kaihuhang.getText().toString();
        String bankAccount_ = bankAccount.getText().toString();

        if (1 == index){
            if (TextUtils.isEmpty(address_)){
                AppUtils.toast("请输入公司地址");
                return;
            }
        } else {
            // Kind 2 passes when a new image id exists or the loaded record already had an image.
            if (TextUtils.isEmpty(fileZhuanId) && !isShow){
                AppUtils.toast("请上传开票信息");
                return;
            }
        }

        // 普通发票 type 为1
        // 专用发票 type 为2
        Map<String, String> map = ApiModel.saveFapiao(1 == index ? "1" : "2",
                1 == index ? filePuRedisId : fileZhuanRedisId, address_, shibiehao_, kaihuhang_, bankAccount_, 2 == index ? fileZhuanId : "");
        // Example: index 2 sends type "2", fileZhuanRedisId and fileZhuanId; index 1 sends type
        // "1", filePuRedisId and an empty file id. An empty record id is sent when no record of
        // that kind was loaded.
        new OkHttps().put("customerInvoice/updateInvoiceInfo", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String json) {
                Gson gson = new Gson();
                SaveFapiaoBean saveFapiaoBean = gson.fromJson(json, SaveFapiaoBean.class);

                // In choice mode the caller gets the index and the ciId of the first element of
                // the response data, so that list must not be empty.
                if (isChoice) {
                    Intent intent = new Intent();
                    if (3 == index) {
                        intent.putExtra(FILEID, "");
                    } else if (1 == index) {
                        intent.putExtra(FILEID, "" + saveFapiaoBean.getData().get(0).getCiId());
                    } else if (2 == index) {
                        intent.putExtra(FILEID, "" + saveFapiaoBean.getData().get(0).getCiId());
                    }
                    intent.putExtra(FILEINDEX, "" + index);
                    setResult(FAPIAOFINISH, intent);
                    finish();
                } else {
                    // Outside choice mode the screen closes without a result after a toast.
                    AppUtils.toast("保存成功");
                    finish();
                }
            }

            @Override
            public void failed(String message) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String throwable) {

            }
        });
    }

    private void saveFapiao() {
    }

    /**
     * 显示拍照dialog
     */
    private void showCameryDialog() {
        // The file name is set before the dialog opens. Both options then build a new
        // TakePictureManager with the same setTailor call and callback, so either path ends in
        // uploadFile.
        ImageFileUtils.setFileName(this, "userheadurl_one");
        CaptureUtils captureUtils = new CaptureUtils();
        captureUtils.showCaptureDialog(this, new CaptureUtils.OnCaptureListener() {
            @Override
            public void onCapture() {
                takePictureManager = new TakePictureManager(FapiaoActivity.this);
                takePictureManager.setTailor(1, 1, 500, 500);
                takePictureManager.startTakeWayByCarema();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean type, File outFile, Uri mImageUri, ProgressDialog progressDialog) {
                        // The dialog is kept in the field so that uploadFile's callbacks can
                        // dismiss it.
                        FapiaoActivity.this.progressDialog = progressDialog;
                        uploadFile(outFile);
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {

                    }
                });
            }

            @Override
            public void onPickTure() {
                takePictureManager = new TakePictureManager(FapiaoActivity.this);
                takePictureManager.setTailor(1, 1, 500, 500);
                takePictureManager.startTakeWayByAlbum();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean type, File outFile, Uri mImageUri, ProgressDialog progressDialog) {
                        FapiaoActivity.this.progressDialog = progressDialog;
                        uploadFile(outFile);
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {

                    }
                });
            }
        });


    }

    private void uploadFile(final File file) {
        // The path has CR and LF removed and is trimmed before the file is read and Base64-encoded
        // for the upload parameters.
        String imageBase64 = AppUtils.fileToBase64(file.getPath().replace("\r", "").replace("\n", "").trim());
        Map<String, String> params = ApiModel.loadImage(imageBase64);
        new OkHttps().put("file/uploadToRedis", params, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String json) {
                // Dismissed first on success, and also in failed and error; gologin leaves it
                // open.
                progressDialog.dismiss();
                Gson gson = new Gson();
                BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);

                // The local file, not a server copy, is shown with rounded corners and no disk
                // cache, with kunyi as placeholder and error image.
                RequestOptions mRequestOptions = new RequestOptions()
                        .placeholder(R.mipmap.kunyi)
                        .error(R.mipmap.kunyi)
                        .transform(new GlideRoundTransform(FapiaoActivity.this))
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(FapiaoActivity.this)
                        .load(file)
                        .apply(mRequestOptions)
                        .into(imageView);

                // The id is stored after the image is shown; from then on commit for kind 2 passes
                // its image check even if isShow is false.
                fileZhuanId = baseDataBean.getData();
            }

            @Override
            public void failed(String message) {
                progressDialog.dismiss();
            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String throwable) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // takePictureManager is assigned only after a capture option is chosen, and is gone again
        // when the screen was recreated meanwhile. Permission results are forwarded to it.
        if (takePictureManager != null) {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照、相册、裁剪的请求码
        if ((requestCode == 101
                || requestCode == 102
                || requestCode == 103) && takePictureManager != null) {
            // Only these request codes are passed to the picture manager. Other results, and a
            // result that reaches a screen recreated meanwhile, are handled only by super.
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

}
