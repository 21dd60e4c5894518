/*
 * Builds and shows the app's dialogs. Three methods wrap a plain Dialog in the applyWindowStyle
 * theme around a view the caller supplies, stretch it to full width, set its y offset to the
 * display height, and then apply those attributes. The other methods build AlertDialogs, wire
 * button and row clicks to the nested callback interfaces, and dismiss the dialog after the
 * callback runs. Only showProDialog hands back a dialog the caller still has to show; every other
 * method shows its dialog before returning.
 */
package com.telletra.business.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.utils.image.GlideUtils;

public class DialogUtils {

    // 获取拍照相册等样式的Dialog
    public static Dialog showCaptureDialog(Activity context, View contentView) {
        Dialog captureDialog = new Dialog(context, R.style.applyWindowStyle);
        // The content is full width but only as tall as its own contents, unlike the full-screen
        // search and pro dialogs.
        captureDialog.setContentView(contentView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        final Window window = captureDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The y offset is the full display height in pixels, read from the activity's window
        // manager.
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LayoutParams.MATCH_PARENT;
        wl.height = LayoutParams.WRAP_CONTENT;

        // Changing wl alone does not update the window; the edited attributes only take effect
        // once passed back through onWindowAttributesChanged.
        captureDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        captureDialog.setCanceledOnTouchOutside(true);
        // Shown before returning, so callers get a dialog that is already on screen.
        captureDialog.show();
        return captureDialog;
    }
    // 获取全屏搜索样式的Dialog
    public static Dialog showSearchDialog(Activity context, View contentView) {
        Dialog searchDialog = new Dialog(context, R.style.applyWindowStyle);
        searchDialog.setContentView(contentView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final Window window = searchDialog.getWindow();
        window.setWindowAnimations(R.style.search_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard opens,
        // so the full-screen search layout stays in place.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LayoutParams.MATCH_PARENT;
        wl.height = LayoutParams.MATCH_PARENT;

        searchDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        searchDialog.setCanceledOnTouchOutside(true);
        searchDialog.show();
        return searchDialog;
    }
    // 创建全屏样式的Dialog（不自动显示）
    public static Dialog showProDialog(Activity context, View contentView) {
        // Same setup as showSearchDialog but with its own animation, and it never calls show();
        // the caller decides when to display it.
        Dialog dialog = new Dialog(context, R.style.applyWindowStyle);
        dialog.setContentView(contentView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.showuser_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LayoutParams.MATCH_PARENT;
        wl.height = LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 确认/取消选择对话框
     *
     * */
    public static void showChoiceDialog(Context context, String tips, final OnChoice onChoice) {
        // The title is an empty string, so only the tips message and the two buttons are visible.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(tips)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // There is no explicit dismiss here, because an AlertDialog builder button
                        // closes the dialog after its click.
                        onChoice.onChoice();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The cancel callback runs before the dialog is dismissed.
                        onChoice.onCansel();
                        dialogInterface.dismiss();
                    }
                })
                .create();
        // getButton only returns the buttons once the dialog has been shown, so the colour changes
        // below must come after show().
        dialog.show();
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * 客服对话框
     *
     * */
    public static void showKfuDialog(Activity activity, int type, String tilte,OnCallPhoneListener onCallPhoneListener) {
        // Uses the support-library AlertDialog with the MyDialog theme and the custom dialog_kefu
        // layout instead of builder buttons.
        android.support.v7.app.AlertDialog.Builder alterDiaglog = new android.support.v7.app.AlertDialog.Builder(activity, R.style.MyDialog);//弹出一个使alertDialog悬浮在窗口上的窗口来
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_kefu, null);//填充视图
        alterDiaglog.setView(dialogView);
        final android.support.v7.app.AlertDialog dialog = alterDiaglog.create();
        Button cansel = (Button) dialogView.findViewById(R.id.dialog_kefu_cansel);//取消按钮
        Button hujiao = (Button) dialogView.findViewById(R.id.dialog_kefu_hujiao);//呼叫按钮
        TextView titleText = (TextView) dialogView.findViewById(R.id.dialog_kefu_title);//描述

        titleText.setText(tilte);
        // type 1 labels the action button as a call button, and any other value labels it as a
        // plain confirm.
        if (1 == type) {
            hujiao.setText("呼叫");
        }else {
            hujiao.setText("确定");
        }

        cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        hujiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type 1 the title text is passed to onCall; otherwise onCall receives an
                // empty string.
                if (type == 1) {
                    onCallPhoneListener.onCall(tilte);
                }else {
                    onCallPhoneListener.onCall("");
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** 拨打电话对话框 */
    public static void showPhoneDialog(Activity activity, String phoneNumber1,String phoneNumber2, final OnCallPhoneListener onCallPhoneListener) {
        // Uses the framework AlertDialog, unlike showKfuDialog and showImageDialog, which use the
        // support version.
        AlertDialog.Builder alterDiaglog = new AlertDialog.Builder(activity, R.style.MyDialog);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_phone, null);
        alterDiaglog.setView(dialogView);
        final AlertDialog dialog = alterDiaglog.create();
        Button cansel = (Button) dialogView.findViewById(R.id.dialog_phone_cansel);//取消按钮
        TextView phone1 = (TextView) dialogView.findViewById(R.id.dialog_phone1);//手机号1
        TextView phone2 = (TextView) dialogView.findViewById(R.id.dialog_phone2);//手机号2
        LinearLayout linear1 = (LinearLayout) dialogView.findViewById(R.id.dialog_phone1_linear);//手机号1
        LinearLayout linear2 = (LinearLayout) dialogView.findViewById(R.id.dialog_phone2_linear);//手机号2

        phone1.setText(phoneNumber1);
        phone2.setText(phoneNumber2);
        cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The whole row is the tap target, not just the number text. Each row passes its own
        // number to onCall and then dismisses the dialog.
        linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallPhoneListener.onCall(phoneNumber1);
                dialog.dismiss();
            }
        });
        linear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallPhoneListener.onCall(phoneNumber2);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** 图片查看对话框 */
    public static void showImageDialog(Activity activity, String path) {
        android.support.v7.app.AlertDialog.Builder alterDiaglog = new android.support.v7.app.AlertDialog.Builder(activity, R.style.MyDialog);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_image, null);
        alterDiaglog.setView(dialogView);
        final android.support.v7.app.AlertDialog dialog = alterDiaglog.create();
        ImageView imageView= (ImageView) dialogView.findViewById(R.id.dialog_image);

        // Loads path into the view through GlideUtils, passing the kunyi drawable for both
        // resource arguments.
        GlideUtils.glideLoader(activity,path,R.mipmap.kunyi,R.mipmap.kunyi,imageView,1,0);

        // Tapping the picture itself closes the viewer.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * onChoice fires from the confirm button of showChoiceDialog and onCansel from its cancel
     * button.
     */
    public interface OnChoice {
        void onChoice();
        void onCansel();
    }

    /** 修改手机号成功 */
    public interface OnChangePhoneListener {
        void onSuccesce(String phone);
    }

    /** 拨打电话监听 */
    public interface OnCallPhoneListener {
        /**
         * Receives the chosen number from showPhoneDialog, or from showKfuDialog either the title
         * or an empty string.
         */
        void onCall(String phone);
    }

    /** 点击登录监听 */
    public interface OnLoginListener {
        void onClickLogin();
    }
}
