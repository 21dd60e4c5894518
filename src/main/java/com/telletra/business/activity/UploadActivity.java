/*
 * Edits one certificate passed in the starting Intent and saves it. init copies the certificate's
 * name, number, dates, long-term flag and up to three existing images into the views, and wires
 * the image and date clicks. Tapping an image place offers camera or album; the picked file is
 * uploaded, and the reply's data replaces that place's entry in imgs. The title bar's right action
 * sends the form and the non-empty imgs entries in one save request and finishes on success.
 * takePictureManager holds the current capture so permission and activity results can be forwarded
 * to it.
 */
package com.telletra.business.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telletra.business.R;
import com.telletra.business.bean.BaseDataBean;
import com.telletra.business.bean.CertificateBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.captureutils.CaptureUtils;
import com.telletra.business.utils.captureutils.ImageFileUtils;
import com.telletra.business.utils.captureutils.TakePictureManager;
import com.telletra.business.utils.image.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One certificate of NoQualificationActivity's list ("itemInfo"): its number, validity dates and
 * up to three images are edited here, and the title bar's 保存 posts it with the unit type
 * ("customerTypeId") to mallCustomer/saveCertificate.
 */
public class UploadActivity extends TitleBarActivity {

    TextView tv_bitian;
    LinearLayout ll_sfz;
    TextView tv_fyj;
    TextView tv_yj;
    TextView tv_name;
    TextView tv_1;
    EditText ed_number;
    TextView tv_start;
    TextView tv_end;
    CheckBox check_time;
    ImageView img_certificates;
    ImageView img_certificates1;
    TextView tv_name2;
    ImageView img_certificates2;
    LinearLayout ll_zzhm;
    LinearLayout ll_yxq;

    /**
     * Read from the "itemInfo" extra in onCreate; the code relies on it being non-null from then
     * on.
     */
    private CertificateBean.DataBean.CertificatesListBean item;
    private String customerTypeId;
    /**
     * One entry per image place: the address of an image the certificate already has, the id
     * file/uploadToRedis answered for a newly picked one, or "" while the place is empty.
     */
    private String[] imgs = {"", "", ""};
    /**
     * Replaced by each new capture. It is null until the first one, and again in a recreated
     * screen.
     */
    private TakePictureManager takePictureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        item = (CertificateBean.DataBean.CertificatesListBean) getIntent().getSerializableExtra("itemInfo");
        customerTypeId = getIntent().getStringExtra("customerTypeId");
        // The certificate's name doubles as the title, and the right text 保存 leads to right
        // through the title bar listener.
        setTitle(item.getCertificateName(), "保存");
        init();
    }

    private void init() {
        // Shown only when the required type is "Y"; any other value, null included, hides it.
        tv_bitian.setVisibility("Y".equals(item.getCertificateRequiredType()) ? View.VISIBLE : View.GONE);
        tv_name.setText(item.getCertificateName());
        ed_number.setText(item.getCertificateCode());
        tv_start.setText(item.getValidityStart());
        tv_end.setText(item.getValidityEnd());
        // 有效期类型 2 为长期有效
        check_time.setChecked(2 == item.getValidityType());
        // Index i here pairs with index i of imgs, so each place's view and stored value stay
        // together.
        final ImageView[] imageViews = {img_certificates, img_certificates1, img_certificates2};
        if (!TextUtils.isEmpty(item.getImg())) {
            // Existing images come as one comma-separated string and at most three are taken. For
            // example, "a,b,c,d" fills places 0 to 2 and drops "d", while "a" fills place 0 and
            // leaves places 1 and 2 as "".
            String[] imgUrls = item.getImg().split(",");
            for (int i = 0; i < imgUrls.length && i < imgs.length; i++) {
                imgs[i] = imgUrls[i];
                GlideUtils.glideLoader(this, imgUrls[i], R.mipmap.kunyi3, R.mipmap.kunyi3, imageViews[i], 1, 0);
            }
        }
        for (int i = 0; i < imageViews.length; i++) {
            // index is copied into a final local so each listener keeps its own place number.
            final int index = i;
            imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCameryDialog(index, imageViews[index]);
                }
            });
        }
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared picker writes straight into tv_start; the value saved later is
                // whatever text the label holds.
                FilterTimeActivity.pickDate(UploadActivity.this, tv_start);
            }
        });
        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterTimeActivity.pickDate(UploadActivity.this, tv_end);
            }
        });
    }

    /**
     * 保存证件：长期有效时不带截止日期
     */
    @Override
    protected void right(View view) {
        super.right(view);
        List<String> imgList = new ArrayList<>();
        // Only non-empty places are collected, so gaps close up: {"x", "", "z"} is sent as "x,z".
        for (String s : imgs) {
            if (!TextUtils.isEmpty(s)) {
                imgList.add(s);
            }
        }
        // The validity type is "2" when the long-term box is ticked and "1" otherwise. When it is
        // "2", the end date is sent as "" even if tv_end shows one.
        Map<String, String> map = ApiModel.saveCertificate(customerTypeId, item.getCertificateName(),
                ed_number.getText().toString(), check_time.isChecked() ? "2" : "1", tv_start.getText().toString(),
                check_time.isChecked() ? "" : tv_end.getText().toString(), TextUtils.join(",", imgList));
        // The screen closes only on success; the other callbacks do nothing, so a refused save
        // keeps the edits on screen.
        new OkHttps().put("mallCustomer/saveCertificate", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String json) {
                AppUtils.toast("保存成功");
                finish();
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

    /**
     * 显示拍照dialog，拍好或选好的图片上传后放在第 index 个图片位
     */
    private void showCameryDialog(final int index, final ImageView imageView) {
        // The file name is set per place, "certificate" plus the index, before either capture way
        // starts.
        ImageFileUtils.setFileName(this, "certificate" + index);
        // One listener serves both ways; it carries index and imageView so the upload lands in the
        // tapped place.
        final TakePictureManager.takePictureCallBackListener listener = new TakePictureManager.takePictureCallBackListener() {
            @Override
            public void successful(boolean type, File outFile, Uri mImageUri, ProgressDialog progressDialog) {
                uploadFile(index, imageView, outFile, progressDialog);
            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {

            }
        };
        new CaptureUtils().showCaptureDialog(this, new CaptureUtils.OnCaptureListener() {
            @Override
            public void onCapture() {
                // Each choice builds a fresh manager with the same crop settings and listener, and
                // keeps it in the field for the result forwarding below.
                takePictureManager = new TakePictureManager(UploadActivity.this);
                takePictureManager.setTailor(1, 1, 500, 500);
                takePictureManager.setTakePictureCallBackListener(listener);
                takePictureManager.startTakeWayByCarema();
            }

            @Override
            public void onPickTure() {
                takePictureManager = new TakePictureManager(UploadActivity.this);
                takePictureManager.setTailor(1, 1, 500, 500);
                takePictureManager.setTakePictureCallBackListener(listener);
                takePictureManager.startTakeWayByAlbum();
            }
        });
    }

    private void uploadFile(final int index, final ImageView imageView, final File file, final ProgressDialog progressDialog) {
        // The whole file is read into one Base64 string, which ApiModel.loadImage turns into the
        // upload body.
        String imageBase64 = AppUtils.fileToBase64(file.getPath());
        new OkHttps().put("file/uploadToRedis", ApiModel.loadImage(imageBase64), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String json) {
                progressDialog.dismiss();
                // The local file is shown, not a downloaded copy. The reply's data string becomes
                // this place's imgs entry and replaces any earlier address.
                GlideUtils.glideLoader(UploadActivity.this, file, R.mipmap.kunyi3, R.mipmap.kunyi3, imageView);
                imgs[index] = new Gson().fromJson(json, BaseDataBean.class).getData();
            }

            @Override
            public void failed(String message) {
                // On failure imgs[index] keeps its previous value, so the place still holds its
                // earlier image, if it had one.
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

    /**
     * Both result hooks do nothing but forward to the manager that started the capture.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // not to a screen recreated since the capture started
        if (takePictureManager != null) {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every request code; only the two capture codes are passed on.
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照、相册的请求码（界面重建后不再转交）
        if ((requestCode == 101 || requestCode == 102) && takePictureManager != null) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }
    }
}
