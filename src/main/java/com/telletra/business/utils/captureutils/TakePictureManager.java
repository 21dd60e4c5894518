package com.telletra.business.utils.captureutils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a picture with the camera or picks one from the album, cuts it to the size set by
 * setTailor and writes it to the file of ImageFileUtils. The screen forwards its
 * onActivityResult (request codes 101 camera, 102 album) and onRequestPermissionsResult here.
 * successful() gets the file and a progress dialog that is already showing; the screen dismisses
 * it when it is done with the file.
 */
public class TakePictureManager {
    /**
     * The screen must pass these request codes through unchanged: 101 and 102 to
     * attachToActivityForResult, 104 to onRequestPermissionsResult.
     */
    private static final int CODE_CAMERA = 101;
    private static final int CODE_ALBUM = 102;
    private static final int CODE_PERMISSION = 104;

    private Activity activity;
    private takePictureCallBackListener listener;
    private boolean isTailor = false;
    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;
    /**
     * Where the camera writes the full picture; null when the media store gave no place, then
     * the camera's small preview picture is used.
     */
    private Uri cameraUri;
    /**
     * The launch code kept while the permission dialog is open, so a granted result starts the
     * camera or album that asked for it.
     */
    private int waitingCode;

    public TakePictureManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The picture is cut to the aspectX:aspectY ratio around its centre and scaled to
     * outputX x outputY.
     */
    public void setTailor(int aspectX, int aspectY, int outputX, int outputY) {
        this.isTailor = true;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        this.listener = listener;
    }

    public void startTakeWayByCarema() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        // Storage permission is asked for only on versions before Android 10, for the media store
        // entry the camera writes into.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        start(CODE_CAMERA, permissions);
    }

    public void startTakeWayByAlbum() {
        // The album asks for no runtime permission here, so start launches it right away.
        start(CODE_ALBUM, new ArrayList<String>());
    }

    private void start(int code, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Only permissions not yet granted are requested; when none are missing the launch happens
        // at once.
        if (denied.isEmpty()) {
            launch(code);
        } else {
            waitingCode = code;
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), CODE_PERMISSION);
        }
    }

    private void launch(int code) {
        Intent intent;
        if (code == CODE_CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // An empty media store entry is created first so the camera writes the full-size
            // picture there.
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            if (cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            }
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        activity.startActivityForResult(intent, code);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != CODE_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // The launch happens only when every requested permission was granted; otherwise failed(0,
        // …) lists all the refused ones.
        if (denied.isEmpty()) {
            launch(waitingCode);
        } else {
            listener.failed(0, denied);
        }
    }

    /**
     * A cancelled camera or album does nothing; a picture that cannot be read or written calls
     * failed(1, empty list).
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Camera results are read from the place given at launch; album results carry the picked
        // picture's uri in the intent.
        Uri source = requestCode == CODE_CAMERA ? cameraUri : (data == null ? null : data.getData());
        Bitmap bitmap = null;
        try {
            if (source != null) {
                InputStream in = activity.getContentResolver().openInputStream(source);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A camera that did not write to the given place still hands back its small preview.
        if (bitmap == null && data != null && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        File outFile = null;
        if (bitmap != null) {
            try {
                // The cut happens before the write, so with setTailor the file holds only the cut
                // picture.
                outFile = ImageFileUtils.saveBitmap(isTailor ? tailor(bitmap) : bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (outFile == null) {
            listener.failed(1, new ArrayList<String>());
            return;
        }
        // Back cannot cancel the dialog; it stays up until the listener dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("上传中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // filePath is a file uri of the cache file, not the media store uri.
        listener.successful(isTailor, outFile, Uri.fromFile(outFile), progressDialog);
    }

    private Bitmap tailor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Cross-multiplying compares the picture's ratio with aspectX:aspectY without fractions.
        // Example: 4000x3000 at 1:1 keeps width 3000 and cuts from x = 500.
        if (width * aspectY > height * aspectX) {
            width = height * aspectX / aspectY;
        } else {
            height = width * aspectY / aspectX;
        }
        // Integer halving gives the left or top edge the smaller share of an odd difference; e.g.
        // a difference of 3 trims 1 on the left and 2 on the right.
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        // The result is always exactly outputX x outputY, whatever the source size.
        return Bitmap.createScaledBitmap(cut, outputX, outputY, true);
    }

    public interface takePictureCallBackListener {
        void successful(boolean isTailor, File outFile, Uri filePath, ProgressDialog progressDialog);

        /**
         * errorCode 0 means permissions were refused and the list holds them; 1 means the picture
         * could not be read or written and the list is empty.
         */
        void failed(int errorCode, List<String> deniedPermissions);
    }
}
