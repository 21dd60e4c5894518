/*
 * Adapter for BaseRowsBean rows in the home record layout. Its holder looks up image, name,
 * specification, manufacturer and two price views, but binding only styles the second price and
 * sets no text or image. onRecordClick takes no argument, so a listener cannot learn from the call
 * which row was chosen.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.base.BaseRowsBean;

public class HomeYaoPinRecordAdapter extends BaseAdapter<BaseRowsBean, HomeYaoPinRecordAdapter.InflateViewHolder> {
    private int index = 0;

    public void setOnItemClickListner(OnRecordItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public interface OnRecordItemClickListner {

        void onRecordClick();
    }

    private OnRecordItemClickListner onItemClickListner;


    public HomeYaoPinRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_home_record;
    }

    @Override
    protected HomeYaoPinRecordAdapter.InflateViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new HomeYaoPinRecordAdapter.InflateViewHolder(itemView);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void onBindData(HomeYaoPinRecordAdapter.InflateViewHolder holder, BaseRowsBean item, int position) {
        // The paint's flags are set to the strike-through flag alone, which marks the second price
        // as struck out. Because this runs on every bind, recycled rows keep the style too.
        holder.price2.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * The view ids reuse the medicine row prefix, so inflate_home_record must define all six
     * views; findViewById returns null for any it lacks.
     */
    public class InflateViewHolder extends BaseAdapter.BaseViewHolder {
        ImageView imageView;
        TextView name;
        TextView guige;
        TextView yaodian;
        TextView price1;
        TextView price2;

        public InflateViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.inflate_home_yaopin_image);
            name = itemView.findViewById(R.id.inflate_home_yaopin_name);
            guige = itemView.findViewById(R.id.inflate_home_yaopin_guige);
            yaodian = itemView.findViewById(R.id.inflate_home_yaopin_yaodian);
            price1 = itemView.findViewById(R.id.inflate_home_yaopin_price1);
            price2 = itemView.findViewById(R.id.inflate_home_yaopin_price2);
        }
    }

}
