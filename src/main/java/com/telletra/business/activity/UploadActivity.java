package com.telletra.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.bean.CertificateBean;
import com.telletra.business.utils.image.GlideUtils;

/**
 * One certificate of NoQualificationActivity's list ("itemInfo"): its name, number, validity
 * dates and images.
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

    private CertificateBean.DataBean.CertificatesListBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        item = (CertificateBean.DataBean.CertificatesListBean) getIntent().getSerializableExtra("itemInfo");
        setTitle(item.getCertificateName());
        init();
    }

    private void init() {
        tv_bitian.setVisibility("Y".equals(item.getCertificateRequiredType()) ? View.VISIBLE : View.GONE);
        tv_name.setText(item.getCertificateName());
        ed_number.setText(item.getCertificateCode());
        tv_start.setText(item.getValidityStart());
        tv_end.setText(item.getValidityEnd());
        if (!TextUtils.isEmpty(item.getImg())) {
            String[] str = item.getImg().split(",");
            GlideUtils.glideLoader(this, str[0], R.mipmap.kunyi3, R.mipmap.kunyi3, img_certificates, 1, 0);
            if (str.length > 1) {
                GlideUtils.glideLoader(this, str[1], R.mipmap.kunyi3, R.mipmap.kunyi3, img_certificates1, 1, 0);
            }
        }
    }
}
