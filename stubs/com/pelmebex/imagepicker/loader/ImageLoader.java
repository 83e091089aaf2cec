/*
 * Stand-in for the image picker (com.pelmebex.imagepicker): how the picker's screens load images;
 * the app gives its Glide loader.
 */
package com.pelmebex.imagepicker.loader;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {

    void displayFileImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayUriImage(Activity activity, Uri uri, ImageView imageView, int width, int height);

    void displayUriImagePreview(Activity activity, Uri uri, ImageView imageView, int width, int height);

    void displayFileImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemory(Context context);
}
