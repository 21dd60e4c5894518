/*
 * Renders home-page sections from a list of SettingDataListBean in two view types. Identifier "ad"
 * becomes an image banner, and any other identifier becomes a floor with a title image above a
 * horizontal inner list built by HomeYaoPinAdapter. Banner taps, title-image taps and inner-item
 * taps all go to the one OnHomeListItemClickListner, each with its own bean. onBindViewHolder
 * calls getItemViewType again, so the type has to depend only on the data at that position.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telletra.business.R;
import com.telletra.business.bean.HomeBean;
import com.telletra.business.utils.image.GlideUtils;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeBean.TemplateBean.SettingDataListBean> settingDataListBeans;

    private OnHomeListItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnHomeListItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public HomeListAdapter(Context context, List<HomeBean.TemplateBean.SettingDataListBean> settingDataListBeans) {
        this.context = context;
        this.settingDataListBeans = settingDataListBeans;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the banner layout; every other value falls through to the floor layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.inflate_home_image, parent, false);
            MyViewHolderOne one = new MyViewHolderOne(view);
            return one;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.infalte_home_list, parent, false);
        MyViewHolderTwo two = new MyViewHolderTwo(view);
        return two;

    }

    @Override
    public int getItemViewType(int position) {
        String identifier = settingDataListBeans.get(position).getIdentifier();
        // Example: "ad" gives 0, while "floor" or a null identifier gives 1, because
        // "ad".equals(null) is false.
        if ("ad".equals(identifier)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the data rather than from the holder, so the cast below matches
        // only while the list entry is unchanged between create and bind.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                final MyViewHolderOne one = (MyViewHolderOne) holder;
                final HomeBean.TemplateBean.SettingDataListBean settingDataListBean = settingDataListBeans.get(position);
                // Ad rows must carry a non-null AdInfo, because its URL is read here without a
                // check.
                String imgUrl = settingDataListBean.getAdInfo().getImgUrl();
                GlideUtils.glideLoader(context, imgUrl, R.mipmap.kunyi2, R.mipmap.kunyi2, one.imageView,1,0);
                one.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListner.onHomeImageClick(settingDataListBean);
                    }
                });

                break;
            case 1:

                final MyViewHolderTwo two = (MyViewHolderTwo) holder;
                HomeBean.TemplateBean.SettingDataListBean floorBean = settingDataListBeans.get(position);
                // Floor rows must carry a non-null FloorTitle for the image load and the click.
                final HomeBean.TemplateBean.SettingDataListBean.FloorTitleBean floorTitle = settingDataListBeans.get(position).getFloorTitle();
                GlideUtils.glideLoader(context, floorTitle.getImgUrl(), R.mipmap.kunyi2, R.mipmap.kunyi2, two.imageView,1,0);
                // Only the title image is clickable here; taps on items go through the inner
                // adapter.
                two.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListner.onHomeRecordImageClick(floorTitle);
                    }
                });
                List<HomeBean.TemplateBean.SettingDataListBean.DataBean> data = floorBean.getData();
                // A fresh inner adapter and layout manager are made on every bind, so a recycled
                // floor row shows only the current floor's items. Inner taps are forwarded to the
                // outer listener.
                HomeYaoPinAdapter homeYaoPinAdapter = new HomeYaoPinAdapter(context);
                homeYaoPinAdapter.setOnItemClickListner(new HomeYaoPinAdapter.OnRecordItemClickListner() {

                    @Override
                    public void onRecordClick(HomeBean.TemplateBean.SettingDataListBean.DataBean dataBean) {
                        onItemClickListner.onHomeListClick(dataBean);
                    }

                });
                homeYaoPinAdapter.setData(data);

                two.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                two.recyclerView.setAdapter(homeYaoPinAdapter);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return settingDataListBeans.size();
    }

    public class MyViewHolderOne extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyViewHolderOne(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.infalte_home_image);
        }
    }

    public class MyViewHolderTwo extends RecyclerView.ViewHolder {
        ImageView imageView;
        RecyclerView recyclerView;

        public MyViewHolderTwo(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.inflate_home_list_image);
            recyclerView = (RecyclerView) view.findViewById(R.id.inflate_home_list_recycleview);
        }
    }

    /**
     * One listener receives all three kinds of tap; it must be set before the list can be tapped,
     * because each handler calls it directly.
     */
    public interface OnHomeListItemClickListner {
        void onHomeImageClick(HomeBean.TemplateBean.SettingDataListBean settingDataListBean);

        void onHomeListClick(HomeBean.TemplateBean.SettingDataListBean.DataBean data);

        void onHomeRecordImageClick(HomeBean.TemplateBean.SettingDataListBean.FloorTitleBean floorTitle);

    }

}
