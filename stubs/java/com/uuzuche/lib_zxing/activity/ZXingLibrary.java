// Stand-in for lib_zxing's ZXingLibrary: a no-op init (nothing here scans or shows QR codes).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    /**
     * The library stores the screen's density and size here for its scan views.
     */
    public static void initDisplayOpinion(Context context) {
    }
}
