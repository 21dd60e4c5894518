/*
 * Shows one shipment from JSON passed in the fragment arguments under BASEINFO. A header shows the
 * express company followed by the express number, the logged-in user's address appears below it,
 * and the exp info entries are listed in a vertical RecyclerView. Everything is read once in
 * onViewCreated, and no request is made.
 */
package com.telletra.business.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.adapter.WuliuAdapter;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.bean.WuliuBean;
import com.telletra.business.utils.UserManager;
import com.google.gson.Gson;

import butterknife.BindView;

public class WuliuFragment extends BaseFragment {
    @BindView(R.id.fragment_wuliu_baoguohao)
    TextView baoguoText;
    @BindView(R.id.fragment_wuliu_address)
    TextView addressText;
    @BindView(R.id.fragment_wuliu_recycleview)
    RecyclerView recyclerView;
    /**
     * The value under this key must be JSON for WuliuBean.DataBean, because init parses it and
     * uses the result without a null check.
     */
    public static final String BASEINFO="baseinfo";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wuliu, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        String dataInfo = getArguments().getString(BASEINFO);
        WuliuBean.DataBean dataBean = new Gson().fromJson(dataInfo, WuliuBean.DataBean.class);
        // Company and number are joined with no separator, so "X" and "123" give "X123".
        baoguoText.setText(dataBean.getExpressCompany()+dataBean.getExpressNo());
        // Only a logged-in user gets an address line. Otherwise addressText keeps whatever the
        // layout gives it.
        if (UserManager.isLoggedIn()) {
            addressText.setText("[收货地址]"+UserManager.getUser().getCustomer().getAddress());
        }
        // The adapter is built fresh with the parsed entries and isn't kept in a field, since the
        // data never changes after init.
        WuliuAdapter adapter=new WuliuAdapter(getActivity());
        adapter.setData(dataBean.getExpInfo());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
    }
}
