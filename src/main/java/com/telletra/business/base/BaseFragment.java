/*
 * Base for the app's fragments. ButterKnife binds against the created view in onViewCreated, so
 * bound fields are still null inside onCreateView. showWaitDialog builds a new progress dialog on
 * the host activity on each call.
 */
package com.telletra.business.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;

import com.telletra.business.R;

import butterknife.ButterKnife;

public class BaseFragment extends Fragment {
    protected Dialog showLoadDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * 等待对话框
     */
    protected void showWaitDialog() {
        showLoadDialog = new Dialog(getActivity(), R.style.MyDialog);
        showLoadDialog.setContentView(new ProgressBar(getActivity()));
        showLoadDialog.show();
    }
}
