/*
 * Reads a whole asset file into memory in 4096-byte chunks and decodes it only at the end.
 */
package com.telletra.business.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssertUtils {

    /**
     * Reads a whole file of src/main/assets as UTF-8 text. A missing or unreadable file gives "".
     */
    public static String getFromAssets(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // Decoding the collected bytes at once keeps a UTF-8 character intact even when a read
            // boundary splits it.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
