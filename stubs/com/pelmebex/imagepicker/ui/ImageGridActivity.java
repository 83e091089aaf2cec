/*
 * Stand-in for the image picker (com.pelmebex.imagepicker.ui): the screen that picks images.
 * It hands the choice to the system's picker (several images when the configuration's multiMode
 * allows, up to selectLimit) or, with the boolean extra "TAKE", to the camera; each image is
 * copied into the app's cache so that it has both a content uri and a file path. The result is
 * RESULT_OK with the ArrayList<ImageItem> "extra_result_items" (also kept as the configuration's
 * selected images), or RESULT_CANCELED with no data.
 */
package com.pelmebex.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.pelmebex.imagepicker.ImagePickerConfig;
import com.pelmebex.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The configuration's crop, camera, style and focus settings are never read here, so a picked
 * image is never cropped and the grid shows no camera cell; the ImagePicker library instead shows
 * its own image grid and, in single mode with crop on, opens its crop screen before returning.
 */
public class ImageGridActivity extends Activity {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_TAKE = "TAKE";
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // The picker or camera is already open.
        }
        ImagePickerConfig config = ImagePickerConfig.getInstance();
        Intent intent;
        int request;
        if (getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
            // No EXTRA_OUTPUT is given, so the system camera returns only a small thumbnail Bitmap
            // in the "data" extra, and that thumbnail is what gets saved; the ImagePicker library
            // instead hands the camera a file to write the full-size photo to.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            request = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.getMultiMode() && config.getSelectLimit() > 1);
            request = REQUEST_GALLERY;
        }
        try {
            startActivityForResult(intent, request);
        } catch (ActivityNotFoundException e) {
            config.showMessage("No app on this device can " + (request == REQUEST_CAMERA ? "take photos" : "pick images"));
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_GALLERY) {
                int limit = Math.max(1, ImagePickerConfig.getInstance().getSelectLimit());
                for (Uri uri : pickedUris(data)) {
                    if (items.size() >= limit) {
                        break;
                    }
                    ImageItem item = copyToCache(uri);
                    if (item != null) {
                        items.add(item);
                    }
                }
            } else if (requestCode == REQUEST_CAMERA) {
                Bundle extras = data.getExtras();
                Object photo = extras == null ? null : extras.get("data");
                if (photo instanceof Bitmap) {
                    ImageItem item = saveToCache((Bitmap) photo);
                    if (item != null) {
                        items.add(item);
                    }
                }
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ImagePickerConfig.getInstance().setSelectedImages(items);
            Intent result = new Intent();
            result.putExtra(EXTRA_RESULT_ITEMS, items);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File cacheDir() {
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private ImageItem copyToCache(Uri uri) {
        String name = displayName(uri);
        File file = new File(cacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            ImagePickerConfig.getInstance().showMessage("Could not read the image " + name);
            return null;
        }
        ImageItem item = new ImageItem();
        item.name = name;
        item.path = file.getAbsolutePath();
        item.uri = uri;
        return item;
    }

    private ImageItem saveToCache(Bitmap bitmap) {
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        File file = new File(cacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            file.delete();
            ImagePickerConfig.getInstance().showMessage("Could not save the photo");
            return null;
        }
        ImageItem item = new ImageItem();
        item.name = name;
        item.path = file.getAbsolutePath();
        item.uri = Uri.fromFile(file);
        return item;
    }

    private String displayName(Uri uri) {
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Not every uri can be queried; the path's last part is used then.
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "image";
        }
        return name.replace('/', '_').replace('\\', '_');
    }
}
