/*
 * Exposes the application through getInstance, stores the customer-service phone in shared
 * preferences and listens on the default EventBus for version-check events. Each VerssionEvent,
 * handled on the main thread, asks the server for the newest version and shows a dialog over the
 * activity on top of AppManager's stack. Choosing 立即更新 downloads the package behind a progress
 * dialog. The offering flag is shared across these callbacks: it is set when a check starts and
 * cleared on cancel, 以后再说, download end, failure or error, so overlapping events bring up only one
 * dialog.
 */
package com.telletra.business.internet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telletra.business.R;
import com.telletra.business.bean.VerssionBean;
import com.telletra.business.event.VerssionEvent;
import com.telletra.business.utils.DownAppUtils;
import com.telletra.business.utils.SPUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppAplication extends Application {
    /**
     * Null until onCreate runs; getInstance callers such as AppUtils.toast depend on it being set.
     */
    private static AppAplication instance;
    /** 新版本提示框或其下载还开着：其间再有 101 的回答不再提示 */
    private boolean offering;

    public static AppAplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 客服热线：随安装包发布的设置，各页面从 SP "phone"/"kefuphone" 读取
        SPUtils.saveString(this, "phone", "kefuphone", getString(R.string.kefu_phone));
        // onVerssion only receives VerssionEvent posts once this object is registered.
        EventBus.getDefault().register(this);
    }

    /**
     * 版本更新：前台页面查询新版本，提示更新内容，下载并安装
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerssion(VerssionEvent event) {
        if (offering) {
            return;
        }
        offering = true;
        // Needs at least one activity on AppManager's stack, because Stack.peek throws
        // EmptyStackException when it is empty. The same activity then hosts both dialogs and the
        // download.
        final Activity activity = AppManager.getAppManager().getStack().peek();
        new OkHttps().verssion("appVersion/getNewVersion", new HashMap<String, String>(), new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                // succeed gets the raw JSON text; Gson maps it onto VerssionBean, and only its
                // data part is used below.
                final VerssionBean.DataBean data = new Gson().fromJson(result, VerssionBean.class).getData();
                // isCompel "1" marks a forced update: the dialog cannot be cancelled and the
                // negative button gets a null label, which leaves only 立即更新.
                new AlertDialog.Builder(activity).setTitle("发现新版本").setMessage(data.getRemark())
                        .setCancelable(!"1".equals(data.getIsCompel()))
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Back or a tap outside a cancelable dialog lands here, so the
                                // next event can prompt again.
                                offering = false;
                            }
                        })
                        .setNegativeButton("1".equals(data.getIsCompel()) ? null : "以后再说", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                offering = false;
                            }
                        })
                        .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TextView jindu = new TextView(activity);
                                // The progress dialog cannot be cancelled and stays up until
                                // onLoadApp dismisses it; its text view jindu goes to
                                // DownAppUtils.loadAppOnNet together with the package address.
                                final AlertDialog progress = new AlertDialog.Builder(activity).setTitle("正在下载")
                                        .setView(jindu).setCancelable(false).show();
                                DownAppUtils.loadAppOnNet(activity, data.getAndroidApkUrl(), jindu, new DownAppUtils.OnLoadAppListener() {
                                    @Override
                                    public void onLoadApp() {
                                        // offering is cleared only when the download reports back,
                                        // so events that arrive during the download are ignored.
                                        offering = false;
                                        progress.dismiss();
                                    }
                                });
                            }
                        }).show();
            }

            @Override
            public void failed(String msg) {
                // failed and error both clear offering, so a later event can check again.
                offering = false;
            }

            @Override
            public void gologin() {
            }

            @Override
            public void error(String errorMsg) {
                offering = false;
            }
        });
    }
}
