/*
 * Shows a dialog offering a photo source and reports the user's choice to a listener.
 * showCaptureDialog inflates the layout, hands it to DialogUtils to build the dialog, wires four
 * click handlers and then shows the dialog. Every handler dismisses the dialog first. Only mAlbum
 * and mTake go on to call the listener.
 */
package com.telletra.business.utils.captureutils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telletra.business.R;
import com.telletra.business.utils.DialogUtils;

public class CaptureUtils {
    /**
     * Holds the listener from the latest call; the click handlers use the method parameter, which
     * shadows this field, not the field itself.
     */
    public OnCaptureListener onCaptureListener;

    public void showCaptureDialog(final Activity context, final OnCaptureListener onCaptureListener) {
        this.onCaptureListener = onCaptureListener;
        // Inflated with a null root, so the root's layout params from the XML are not applied
        // until the dialog attaches the view.
        final View captureView = context.getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        final Dialog captureDialog = DialogUtils.showCaptureDialog(context, captureView);
        LinearLayout mPhotoChoseView = captureView.findViewById(R.id.photo_chose_view);
        Button mAlbum = captureView.findViewById(R.id.x);
        Button mTake = captureView.findViewById(R.id.z);
        Button mCancel = captureView.findViewById(R.id.q);

        // A tap on this container closes the dialog without notifying the listener, the same as
        // mCancel.
        mPhotoChoseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureDialog.dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureDialog.dismiss();
            }
        });
        mAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureDialog.dismiss();
                // Dismissal happens before the callback, so the listener runs while the dialog is
                // already closing.
                onCaptureListener.onPickTure();
            }
        });
        mTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureDialog.dismiss();
                onCaptureListener.onCapture();

            }
        });
        // Shown last, so all four handlers are attached before the user can tap anything.
        captureDialog.show();
    }

    public interface OnCaptureListener {
        void onCapture();

        void onPickTure();
    }
}
