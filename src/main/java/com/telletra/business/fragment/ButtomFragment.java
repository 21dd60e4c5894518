/*
 * Inflates fragment_buttom and, once the view exists, fills a two-column grid with ten empty
 * BaseRowsBean rows through HomeYaoPinRecordAdapter; nothing is fetched.
 */
package com.telletra.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletra.business.R;
import com.telletra.business.adapter.HomeYaoPinRecordAdapter;
import com.telletra.business.base.BaseFragment;
import com.telletra.business.base.BaseRowsBean;

import java.util.ArrayList;
import java.util.List;

public class ButtomFragment extends BaseFragment {


    /**
     * initQuanView calls this without a null check, so it must be assigned by the time
     * onViewCreated reaches that call.
     */
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buttom, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        initQuanView();
    }

    private void initQuanView() {
        List<BaseRowsBean> list = new ArrayList<>();
        // Ten default rows; with a span of 2 the grid shows five rows of two cells.
        for (int i = 0; i < 10; i++) {

            BaseRowsBean baseRowsBean = new BaseRowsBean();
            list.add(baseRowsBean);

        }

        HomeYaoPinRecordAdapter homeYaoPinAdapter = new HomeYaoPinRecordAdapter(getActivity());
        homeYaoPinAdapter.setData(list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView.setAdapter(homeYaoPinAdapter);
    }
}
