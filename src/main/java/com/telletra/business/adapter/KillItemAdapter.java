/*
 * RecyclerView adapter over a list of flash-sale items that shows image, common name, kill price
 * and manufacturer. Only a tap on the image reaches the listener, which receives the item at that
 * row. The adapter keeps the list reference it is given, so add and refresh change the caller's
 * list in place and then notify the view. setList swaps the list without any notify call, so the
 * caller has to trigger a redraw itself.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.bean.KillBean;
import com.telletra.business.utils.image.GlideUtils;

import java.util.List;

public class KillItemAdapter extends RecyclerView.Adapter<KillItemAdapter.ViewHolder> {
    private List<KillBean.DataBean> mList;
    private Context mContext;
    public interface OnImgClickListener{
        public void OnImgClickListener(KillBean.DataBean data);
    }
    private OnImgClickListener onImgClickListener;
    public KillItemAdapter(Context context, List<KillBean.DataBean> dataList) {
        mList = dataList;
        mContext = context;
    }
    public List<KillBean.DataBean> getList() {
        return mList;
    }
    public void setList(List<KillBean.DataBean> mList) {
        this.mList = mList;
    }
    public void SetOnImgClickListener(OnImgClickListener onImgClickListener){
        this.onImgClickListener = onImgClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.kill_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KillBean.DataBean queryData = mList.get(position);
        GlideUtils.glideLoader(mContext, queryData.getDrugImg(),R.mipmap.kunyi, R.mipmap.kunyi, holder.drugImg, 1, 0);
        holder.drugCommonName.setText(queryData.getDrugCommonName());
        // toString is called directly on the value, so a null kill price throws during binding.
        holder.killPrice.setText(queryData.getKillPrice().toString());
        holder.manufacturer.setText(queryData.getManufacturer());
        holder.drugImg.setOnClickListener(v->{
            // The item is looked up again at click time, using the position captured when the row
            // was bound.
            KillBean.DataBean dataBean = mList.get(position);
            onImgClickListener.OnImgClickListener(dataBean);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView drugImg;
        TextView drugCommonName;
        TextView killPrice;
        TextView manufacturer;
        TextView dateExpiration;
        public ViewHolder(View itemView) {
            super(itemView);
            drugImg = itemView.findViewById(R.id.kill_item_drugImg);
            drugCommonName = itemView.findViewById(R.id.kill_item_drugCommonName);
            killPrice = itemView.findViewById(R.id.kill_item_killPrice);
            manufacturer = itemView.findViewById(R.id.kill_item_manufacturer);
            dateExpiration = itemView.findViewById(R.id.kill_item_dateExpiration);
        }
    }
    public void add(List<KillBean.DataBean> addList) {
        // New items go at the end. With 5 items and 3 added, positions 5 to 7 are announced as
        // inserted, so only those rows are laid out.
        int position = mList.size();
        mList.addAll(position, addList);
        notifyItemRangeInserted(position, addList.size());
    }

    //刷新页面
    public void refresh(List<KillBean.DataBean> newList) {
        // Removing a list from itself empties it; the new items are then copied in and every row
        // is redrawn. If newList is the same list object already held, it ends up empty.
        mList.removeAll(mList);
        mList.addAll(newList);
        notifyDataSetChanged();
    }
}
