/*
 * Shows an order-details dialog listing finished order items with a total line. It inflates
 * orderdetails_dialog and lets DialogUtils.showCaptureDialog display it at full width and content
 * height, closing on an outside touch. It then fills the views in place and binds the rows to a
 * vertical RecyclerView.
 */
package com.telletra.business.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.adapter.OrderDetailsDialogAdapter;
import com.telletra.business.bean.OrderFinishBean;

import java.util.List;

public class    OrderDetaislDialogUtils {
    public void showOrderDetailsDialog(Activity context, List<OrderFinishBean.DataBean.ListBean> rowsBeans, String totle) {

        View captureView = context.getLayoutInflater().inflate(R.layout.orderdetails_dialog, null);
        // The dialog is already visible when this returns, so the views below are filled in while
        // it is on screen.
        final Dialog captureDialog = DialogUtils.showCaptureDialog(context, captureView);

        TextView total;
        ImageButton clean;
        RecyclerView recyclerView;
        // Views are looked up on the dialog, which searches the content view that
        // showCaptureDialog set.
        total = (TextView) captureDialog.findViewById(R.id.orderdetails_total);
        clean = (ImageButton) captureDialog.findViewById(R.id.orderdetails_clean);
        recyclerView = (RecyclerView) captureDialog.findViewById(R.id.orderdetails_recycleview);

        // totle is shown exactly as passed in, with no formatting.
        total.setText(totle);

        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureDialog.dismiss();
            }
        });

        OrderDetailsDialogAdapter orderDetailsDialogAdapter = new OrderDetailsDialogAdapter(context);
        // rowsBeans goes to the adapter unchanged, and the layout manager lists the items top to
        // bottom without reversing them.
        orderDetailsDialogAdapter.setData(rowsBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(orderDetailsDialogAdapter);
    }
}
