package com.telletra.business.utils.captureutils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The file a picked picture is written to before it is handed to the screen. Each name maps to one
 * file in the app's cache folder, so a new picture under the same name replaces the old one.
 */
public class ImageFileUtils {
    private static File imageFile;

    /**
     * Must be called before a picture is taken or picked.
     */
    public static void setFileName(Context context, String fileName) {
        // The same name always gives the same path, so a later saveBitmap overwrites the previous
        // picture under that name.
        imageFile = new File(context.getCacheDir(), fileName + ".jpg");
    }

    /**
     * Writes the bitmap as JPEG to the file named by setFileName and returns that file.
     */
    public static File saveBitmap(Bitmap bitmap) throws IOException {
        // FileOutputStream empties an existing file first, and the stream is closed even when
        // compress throws.
        FileOutputStream out = new FileOutputStream(imageFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return imageFile;
    }
}
