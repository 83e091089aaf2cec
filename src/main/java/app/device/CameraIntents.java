/*
 * Launches the system camera for one photo and chooses where the picture is written: either a new
 * MediaStore image row or a file on storage, shared through FileProvider on newer platforms. Both
 * launch methods start the camera for a result with the caller's requestCode and return the
 * location to read once that result arrives, or null when the camera cannot be launched.
 * buildTimestampFileName supplies the MediaStore display name.
 */
package app.device;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import storage.AppStorage;

public class CameraIntents {


    /**
     * Builds prefix + yyyyMMdd_HHmmss in the device time zone + ext, e.g. "IMG_" + a 15-character
     * stamp + ".jpg"; two calls in the same second give the same name.
     */
    public static String buildTimestampFileName(
            String prefix, String ext) {
        return prefix + new SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.CHINA).
                format(new Date(System.currentTimeMillis())) + ext;
    }

    /**
     * Returns null without launching when no activity handles ACTION_IMAGE_CAPTURE. The MediaStore
     * row is inserted before launch so the camera writes into it, and its URI is what the caller
     * reads back. If insert returns null, the camera still starts with a null output and null is
     * returned.
     */
    public static Uri startImageCaptureToMediaStore(Activity activity, int requestCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        boolean canStartActivity = cameraIntent.resolveActivity(activity.getPackageManager())
                != null;
        if (canStartActivity) {
            // Create the ContentValues to describe image
            ContentValues values = new ContentValues();
            // Build file name from timestamp
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    buildTimestampFileName("IMG_", ".jpg"));
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/JPEG");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/PhotoBox");

            // Create the URI
            Uri imageUri =  activity.getContentResolver().
                    insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // Launch the intent
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            activity.startActivityForResult(cameraIntent, requestCode);

            // Return the URI
            return imageUri;
        }
        return null;
    }

    /**
     * Returns null at once on devices without a camera. The file goes under DCIM/camera on mounted
     * external storage, otherwise into the data directory.
     */
    public static File startCameraCaptureToFile(Activity activity, int requestCode, String authority) {
        boolean hasCamera = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        File photoFile = null;
        if (!hasCamera)
            return  null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File parent = AppStorage.isExternalStorageMounted() ? new File(Environment.getExternalStorageDirectory(), "/DCIM/camera/") : Environment.getDataDirectory();
            photoFile = AppStorage.getInstance().createFile(parent, "IMG_", ".jpg");
            if (photoFile != null) {
                Uri photoUri;
                // Up to API level 23 a file URI is passed; from 24 on, file URIs handed to other
                // apps are refused, so a FileProvider content URI is used, and each package that
                // can handle the intent is granted read and write access to it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    // Android 7.0以前用法
                    photoUri = Uri.fromFile(photoFile);
                } else {
                    // Android 7.0及以上用法 ，authority授权名与 AndroidManifest.xml里的provider的 android:authorities 属性一样
                    photoUri = FileProvider.getUriForFile(activity, authority, photoFile);
                    List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        activity.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }
        }
        // The intent is started even when no file could be created, so the camera then keeps the
        // picture itself and null is returned; null is also returned when no camera activity exists.
        try {
            activity.startActivityForResult(takePictureIntent, requestCode);
        } catch (ActivityNotFoundException e) {
            return null;
        }
        return photoFile;
    }
}
