/*
 * Lists qualification certificates, each row showing name, code, start and end dates, a status
 * badge, and one or two images. onBindData works in stages. Requirement flags decide which detail
 * rows stay visible, and the validity fields pick the badge text, background and colour. The
 * validity type then switches between two state views, and the comma-separated image field chooses
 * one or two images. Image taps go to the OnItemClickListener stored by setOnItemClickListner; the
 * handlers call it directly, so it must be set before images can be tapped.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.QualificationBean;
import com.telletra.business.utils.image.GlideUtils;

public class QualificationManagerAdapter extends BaseAdapter<QualificationBean.DataBean, QualificationManagerAdapter.InflateViewHolder> {

    public QualificationManagerAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener onItemClickListner;

    public void setOnItemClickListner(OnItemClickListener onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_qualificationmanager;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(final InflateViewHolder holder, final QualificationBean.DataBean item, final int position) {
        //绑定数据
        if (item.getRequiredCertificateCode().equals("Y")) {
            // The certificate-code row shows for codes Y and O and is hidden for N or any other
            // value. INVISIBLE keeps its space, so the row layout doesn't shift.
            holder.ll_zzhm.setVisibility(View.VISIBLE);
        } else if (item.getRequiredCertificateCode().equals("N")) {
            holder.ll_zzhm.setVisibility(View.INVISIBLE);
        } else if (item.getRequiredCertificateCode().equals("O")) {
            holder.ll_zzhm.setVisibility(View.VISIBLE);
        } else {
            holder.ll_zzhm.setVisibility(View.INVISIBLE);
        }
        // The validity row follows the same rule, using the validity-type flag: Y or O shows it,
        // anything else hides it.
        if (item.getRequiredValidityType().equals("Y")) {
            //有效期
            holder.ll_yxq.setVisibility(View.VISIBLE);
        } else if (item.getRequiredValidityType().equals("N")) {
            holder.ll_yxq.setVisibility(View.INVISIBLE);
        } else if (item.getRequiredValidityType().equals("O")) {
            holder.ll_yxq.setVisibility(View.VISIBLE);
        } else {
            holder.ll_yxq.setVisibility(View.INVISIBLE);
        }
        // Status picks the badge. 0 is always normal, and 1 uses the remaining days alone. 2
        // counts as normal when the end date is the string "0" or the validity type isn't 1;
        // otherwise it uses the same day thresholds. Any other status leaves the badge as the
        // holder last showed it.
        int status = item.getValidity();
        int mValidityDay = item.getLaveDay();
        if (status == 0) {
            //正常
            holder.status.setText("正常");
            holder.relativeLayout.setBackgroundResource(R.drawable.qualification_zhengchang);
            holder.status.setTextColor(Color.parseColor("#FF67C23A"));
        } else if (status == 1) {
            // Days above 30 are normal, and 0 or fewer are expired. From 1 to 30 the day count is
            // followed by 天后过期, so 12 reads 12天后过期. The three conditions cover every int, so one
            // branch always runs.
            if (mValidityDay > 30) {
                //正常
                holder.status.setText("正常");
                holder.relativeLayout.setBackgroundResource(R.drawable.qualification_zhengchang);
                holder.status.setTextColor(Color.parseColor("#FF67C23A"));
            } else if (mValidityDay > 0 && mValidityDay <= 30) {
                //即将过期
                holder.status.setText(mValidityDay + "天后过期");
                holder.relativeLayout.setBackgroundResource(R.drawable.qualification_guoqi);
                holder.status.setTextColor(Color.parseColor("#FFFF7F7F"));
            } else if (mValidityDay <= 0) {
                //已过期
                holder.status.setText("已过期");
                holder.relativeLayout.setBackgroundResource(R.drawable.qualification_yiguoqi);
                holder.status.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
        } else if (status == 2) {
            String mendDate = item.getValidityEnd();
            int mValidityType = item.getValidityType();
            // The end date is compared as text, so only an exact "0" counts here.
            if (mendDate.equals("0")) {
                //正常
                holder.status.setText("正常");
                holder.relativeLayout.setBackgroundResource(R.drawable.qualification_zhengchang);
                holder.status.setTextColor(Color.parseColor("#FF67C23A"));
            } else {

                // Only validity type 1 applies the day thresholds; any other type is shown as
                // normal.
                if (mValidityType == 1) {
                    if (mValidityDay > 30) {
                        //正常
                        holder.status.setText("正常");
                        holder.relativeLayout.setBackgroundResource(R.drawable.qualification_zhengchang);
                        holder.status.setTextColor(Color.parseColor("#FF67C23A"));
                    } else if (mValidityDay > 0 && mValidityDay <= 30) {
                        //即将过期
                        holder.status.setText(mValidityDay + "天后过期");
                        holder.relativeLayout.setBackgroundResource(R.drawable.qualification_guoqi);
                        holder.status.setTextColor(Color.parseColor("#FFFF7F7F"));
                    } else if (mValidityDay <= 0) {
                        //已过期
                        holder.status.setText("已过期");
                        holder.relativeLayout.setBackgroundResource(R.drawable.qualification_yiguoqi);
                        holder.status.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                } else {
                    holder.status.setText("正常");
                    holder.relativeLayout.setBackgroundResource(R.drawable.qualification_zhengchang);
                    holder.status.setTextColor(Color.parseColor("#FF67C23A"));
                }
            }
        }

        // Validity type 2 shows tv_state in place of the ll_state group; every other type shows
        // the group and hides tv_state.
        if (item.getValidityType() == 2) {
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.ll_state.setVisibility(View.GONE);
        } else {
            holder.tv_state.setVisibility(View.GONE);
            holder.ll_state.setVisibility(View.VISIBLE);
        }

        // Only the first two comma-separated entries are used. With two or more, each entry has
        // everything from 原件 onward cut off and both images show, so "u1原件,u2" loads u1 and u2.
        // With one entry the cut is at 复印件 instead, so "u1复印件" loads u1 and the second image is
        // hidden.
        String[] imgs = item.getImg().split(",");

        if (imgs.length > 1) {
            String img1 = imgs[0];
            String img2 = imgs[1];
            if (img1.indexOf("原件") != -1) {
                img1 = img1.substring(0, img1.indexOf("原件"));
            }
            if (img2.indexOf("原件") != -1) {
                img2 = img2.substring(0, img2.indexOf("原件"));
            }
            // The second image is made visible explicitly because a recycled holder may have
            // hidden it for a single-image item.
            holder.imageView1.setVisibility(View.VISIBLE);
            GlideUtils.glideLoader(context, img1, R.mipmap.kunyi3, R.mipmap.kunyi3, holder.imageView, 1, 0);
            GlideUtils.glideLoader(context, img2, R.mipmap.kunyi3, R.mipmap.kunyi3, holder.imageView1, 1, 0);
        } else {
            String img = imgs[0];
            if (img.indexOf("复印件") != -1) {
                img = img.substring(0, img.indexOf("复印件"));
            }
            holder.imageView1.setVisibility(View.GONE);
            GlideUtils.glideLoader(context, img, R.mipmap.kunyi3, R.mipmap.kunyi3, holder.imageView, 1, 0);
        }

        // When empty, the layout's own label shows, not the previous item's explanation.
        if (!TextUtils.isEmpty(item.getCertificateCodeExplanation())) {
            holder.tv_name.setText(item.getCertificateCodeExplanation());
        } else {
            holder.tv_name.setText("证件号码：");
        }
        holder.name.setText(item.getCertificateName());//证书名称
        holder.number.setText(item.getCertificateCode());//证书编码
        holder.time1.setText(item.getValidityStart());//起始日期
        holder.time2.setText(item.getValidityEnd());//截止日期
        //bindEvent
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onImgClick(item, position);
            }
        });
        // The first image reports the row's position and the second reports position + 1. In row 3
        // the two images report 3 and 4, which is the same number the next row's first image
        // reports.
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onImgClick(item, position + 1);
            }
        });
    }

    public class InflateViewHolder extends BaseViewHolder {
        LinearLayout ll_zzhm, ll_yxq;
        RelativeLayout rl_img;
        TextView tv_state;
        LinearLayout ll_state;
        RelativeLayout relativeLayout;
        TextView name;
        TextView status;
        ImageView imageView;
        ImageView imageView1;
        TextView tv_name;
        TextView number;
        TextView time1;
        TextView time2;

        public InflateViewHolder(View itemView) {
            super(itemView);
            ll_zzhm = itemView.findViewById(R.id.ll_zzhm);
            ll_yxq = itemView.findViewById(R.id.ll_yxq);
            rl_img = itemView.findViewById(R.id.rl_img);
            tv_state = itemView.findViewById(R.id.tv_state);
            ll_state = itemView.findViewById(R.id.ll_state);
            relativeLayout = itemView.findViewById(R.id.inflate_qualification_status_rela);
            name = itemView.findViewById(R.id.inflate_qualification_name);
            status = itemView.findViewById(R.id.inflate_qualification_status);
            imageView = itemView.findViewById(R.id.inflate_qualification_image);
            imageView1 = itemView.findViewById(R.id.inflate_qualification_image1);
            tv_name = itemView.findViewById(R.id.tv_name);
            number = itemView.findViewById(R.id.inflate_qualification_number);
            time1 = itemView.findViewById(R.id.inflate_qualification_time1);
            time2 = itemView.findViewById(R.id.inflate_qualification_time2);
        }
    }

    public interface OnItemClickListener {
        void onImgClick(QualificationBean.DataBean item, int position);
    }
}
