/*
 * Binds each certificate into a list row: a required marker, the name, whether an image has been
 * uploaded, and an expiry status badge. onBindData derives the badge from the item's validity,
 * validityType, validityEnd and laveDay fields. Every branch sets the badge's text, text colour
 * and background, so a recycled row never keeps an earlier item's badge. Tapping a row passes the
 * whole certificate to the listener set through setOnGotoOrderDetailsListener. That listener must
 * be set before rows are tapped, because the click calls it without a check.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.bean.CertificateBean;

public class CertificateAdapter extends BaseAdapter<CertificateBean.DataBean.CertificatesListBean, CertificateAdapter.InflateViewHolder> {

    private OnGotoOrderDetailsListener onGotoOrderDetailsListener;

    public CertificateAdapter(Context context) {
        super(context);
    }

    public void setOnGotoOrderDetailsListener(OnGotoOrderDetailsListener onGotoOrderDetailsListener) {
        this.onGotoOrderDetailsListener = onGotoOrderDetailsListener;
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.item_certificate;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup viewGroup, View itemView, int viewType) {

        return new InflateViewHolder(itemView);
    }

    @Override
    protected void onBindData(InflateViewHolder holder, CertificateBean.DataBean.CertificatesListBean item, int position) {

        // A new click listener is attached on each bind, so a tap reports the item the row
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGotoOrderDetailsListener.onGotoOrderDetails(item);
            }
        });
        // Only the exact value "Y" shows the required marker; any other value hides it.
        if (item.getCertificateRequiredType().equals("Y")) {

            holder.tv_xin.setVisibility(View.VISIBLE);

        } else {

            holder.tv_xin.setVisibility(View.GONE);

        }
        holder.tv_name.setText(item.getCertificateName());

        // Without an image the badge is hidden, though the code below still fills in its text and
        // colours.
        if (TextUtils.isEmpty(item.getImg())) {
            holder.tv_upload.setText("未上传");
            holder.tv_upload.setTextColor(Color.parseColor("#FFF53D3D"));
            holder.tv_state.setVisibility(View.GONE);
        } else {
            holder.tv_upload.setText("已上传");
            holder.tv_upload.setTextColor(Color.parseColor("#FF666666"));
            holder.tv_state.setVisibility(View.VISIBLE);
        }
        // Validity 1 applies the day thresholds whenever validityType is 1. Validity 2 applies the
        // same thresholds only when validityEnd is also set. Any other combination shows the
        // normal label.
        if (item.getValidity() == 1) {
            if (item.getValidityType() == 1) {
                // 按天数
                if (item.getLaveDay() <= 0) {
                    holder.tv_state.setText("已过期");
                    holder.tv_state.setTextColor(Color.parseColor("#FFFFFFFF"));
                    holder.tv_state.setBackgroundColor(Color.parseColor("#FFACACAC"));
                } else if (item.getLaveDay() >= 1 && item.getLaveDay() <= 30) {
                    holder.tv_state.setText(item.getLaveDay() + "天后过期");
                    holder.tv_state.setTextColor(Color.parseColor("#FFFF7F7F"));
                    holder.tv_state.setBackgroundColor(Color.parseColor("#FFFFF0F0"));
                } else {
                    holder.tv_state.setText("正常情况");
                    holder.tv_state.setTextColor(Color.parseColor("#FF67C23A"));
                    holder.tv_state.setBackgroundColor(Color.parseColor("#FFECF9E5"));
                }

            } else {
                // 默认正常
                holder.tv_state.setText("正常情况");
                holder.tv_state.setTextColor(Color.parseColor("#FF67C23A"));
                holder.tv_state.setBackgroundColor(Color.parseColor("#FFECF9E5"));
            }

        } else if (item.getValidity() == 2) {

            // A null validityEnd skips the day count entirely, even when laveDay is set.
            if (item.getValidityEnd() != null) {

                if (item.getValidityType() == 1) {
                    if (item.getLaveDay() <= 0) {
                        holder.tv_state.setText("已过期");
                        holder.tv_state.setTextColor(Color.parseColor("#FFFFFFFF"));
                        holder.tv_state.setBackgroundColor(Color.parseColor("#FFACACAC"));
                    } else if (item.getLaveDay() >= 1 && item.getLaveDay() <= 30) {
                        holder.tv_state.setText(item.getLaveDay() + "天后过期");
                        holder.tv_state.setTextColor(Color.parseColor("#FFFF7F7F"));
                        holder.tv_state.setBackgroundColor(Color.parseColor("#FFFFF0F0"));
                    } else {
                        holder.tv_state.setText("正常情况");
                        holder.tv_state.setTextColor(Color.parseColor("#FF67C23A"));
                        holder.tv_state.setBackgroundColor(Color.parseColor("#FFECF9E5"));
                    }

                } else {
                    holder.tv_state.setText("正常情况");
                    holder.tv_state.setTextColor(Color.parseColor("#FF67C23A"));
                    holder.tv_state.setBackgroundColor(Color.parseColor("#FFECF9E5"));
                }

            } else {
                // 默认正常
                holder.tv_state.setText("正常情况");
                holder.tv_state.setTextColor(Color.parseColor("#FF67C23A"));
                holder.tv_state.setBackgroundColor(Color.parseColor("#FFECF9E5"));
            }

        } else {
            // 默认正常
            holder.tv_state.setText("正常情况");
            holder.tv_state.setTextColor(Color.parseColor("#FF67C23A"));
            holder.tv_state.setBackgroundColor(Color.parseColor("#FFECF9E5"));
        }

    }

    /**
     * Looks up the four row views once per holder, so onBindData only sets their contents.
     */
    public class InflateViewHolder extends BaseViewHolder {
        TextView tv_xin;
        TextView tv_name;
        TextView tv_state;
        TextView tv_upload;

        public InflateViewHolder(View itemView) {
            super(itemView);
            tv_xin = (TextView) itemView.findViewById(R.id.tv_xin);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_upload = (TextView) itemView.findViewById(R.id.tv_upload);

        }
    }

    /**
     * Receives the tapped row's item itself rather than an id.
     */
    public interface OnGotoOrderDetailsListener {
        void onGotoOrderDetails(CertificateBean.DataBean.CertificatesListBean certificate);
    }
}
