/*
 * Stateless static helpers shared by the screens. They cover toasts through the application
 * context, network and version lookups, and checks for phone numbers and letter-digit strings.
 * Others hide the keyboard, set the status bar, install a downloaded package, read a file as
 * Base64 and round a number down to a step. toast depends on AppAplication.onCreate having set the
 * instance.
 */
package com.telletra.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.telletra.business.internet.AppAplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

    public static void toast(String msg) {
        // The application context lets this run without an activity at hand.
        Toast.makeText(AppAplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 是否有网络
     */
    public static boolean judgeNetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as having no network rather than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 means the version could not be read; getVersionName gives "" in the same case.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        // The second digit must be 3 to 9: "13000000000" passes, while "12000000000" and any
        // 10-digit string fail.
        return !TextUtils.isEmpty(mobiles) && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 只含字母和数字，且两种都有
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                isDigit = true;
            } else if (Character.isLetter(c)) {
                isLetter = true;
            }
        }
        // The loop counts letters in any script, and the regex then limits the string to ASCII
        // letters and digits. "abc123" passes, "abc" and "123" fail, "ab_12" fails, and "" fails
        // because neither flag is set.
        return isDigit && isLetter && str.matches("^[a-zA-Z0-9]+$");
    }

    public static void hideInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Nothing happens when no view has focus, because the window token comes from the
            // focused view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 状态栏文字颜色：dark 为 true 时深色文字（浅色状态栏）
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit keeps the other system-UI flags already on the decor view.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 安装下载的安装包：Android 7.0 起经 FileProvider（清单中的 .fileprovider）以 content:// 交给安装器并授予读取权限
     */
    public static void installAPK(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 文件内容转 Base64
     */
    public static String fileToBase64(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at end of file, and the > 0 test ends the loop there.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // NO_WRAP leaves out line breaks, so the result fits in one request parameter.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // Any read error gives null, not an empty string.
            return null;
        }
    }

    /**
     * Rounds inputNum down to the nearest multiple of countNum, but never below countNum itself.
     * For example, 17 with a step of 5 gives 15, and 3 with a step of 5 counts down 2, 1, 0 and
     * then jumps to 5; 0 gives 5 too. A countNum of zero counts as 1.
     */
    public static int getMaxCommonMultipleNumber(int inputNum, int countNum) {
        countNum = Math.max(countNum, 1);
        while (inputNum < 1 || inputNum % countNum != 0) {
            inputNum--;
            if (inputNum < 1) {
                // countNum % countNum is 0, so after this jump the loop always ends.
                inputNum = countNum;
            }
        }
        return inputNum;
    }
}
