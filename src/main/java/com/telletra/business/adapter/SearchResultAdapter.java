/*
 * Lists search suggestions by name and reports each tap with that name and the row's codeType as a
 * string, through the listener set by setOnItemClickListner.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.base.BaseAdapter;
import com.telletra.business.base.BaseRowsBean;

public class SearchResultAdapter extends BaseAdapter<BaseRowsBean, SearchResultAdapter.InflateViewHolder> {
    private OnSearchItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnSearchItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }


    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemViewId(int viewType) {
        return R.layout.inflate_searchresult;
    }

    @Override
    protected InflateViewHolder createViewHolder(ViewGroup parent, View inflate, int viewType) {
        return new InflateViewHolder(inflate);
    }

    @Override
    protected void onBindData(final InflateViewHolder holder, final BaseRowsBean item, int position) {
        // The suggestion's name is shown in the changjia view.
        holder.changjia.setText(item.getName());
        //整个条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string hands the listener a String whatever codeType's type;
                // a null becomes "null".
                onItemClickListner.onSearchItemClick(item.getName(), item.getCodeType() + "");
            }
        });
    }

    //自定义点击事件接口
    public interface OnSearchItemClickListner {
        /**
         * Receives the tapped suggestion's name and its codeType as text.
         */
        void onSearchItemClick(String name, String codeType);

    }

    public class InflateViewHolder extends BaseViewHolder {
        TextView changjia, name;

        public InflateViewHolder(View itemView) {
            super(itemView);
            changjia = itemView.findViewById(R.id.inflate_searchresult_changjia);
            name = itemView.findViewById(R.id.inflate_searchresult_name);
        }
    }
}
