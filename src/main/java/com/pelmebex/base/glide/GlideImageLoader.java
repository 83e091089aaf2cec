/*
 * Wraps Glide behind one shared instance to load images from URLs, file paths, URIs and resource
 * ids into ImageViews, and implements the image picker's ImageLoader interface. Nearly every
 * loader first returns early on a null context, and often also on an empty path or a null URI. It
 * also returns when given an Activity that is finishing or destroyed, since Glide.with rejects a
 * destroyed activity. Each loader then builds one request with its own mix of placeholder, error
 * image, crop, corner transformation and caching, and starts it with into. The methods share no
 * state beyond the singleton.
 */
package com.pelmebex.base.glide;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelmebex.base.R;
import com.pelmebex.imagepicker.loader.ImageLoader;

import app.util.StringExtensionKt;
import util.RoundedImageUtils;

import transform.ShapeTransformation;
import transform.CornerTransformation;

import java.io.File;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader implements ImageLoader {


    /**
     * INSTANCE is created when this holder class is first initialised, which the JVM does once and
     * thread-safely.
     */
    public static class SingletonHolder {

        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
        public static GlideImageLoader getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static GlideImageLoader get() {

        return GlideImageLoader.SingletonHolder.getInstance();
    }

    private GlideImageLoader() {
    }

    public final boolean isContextNull(Context context) {
        return context == null;
    }

    /**
     * True for a null context or a null or empty path, so the caller returns without touching the
     * view.
     */
    public final boolean isContextOrPathEmpty(Context context, String path) {
        return context == null || TextUtils.isEmpty(path);
    }

    /**
     * Used by the URI loaders in place of the path check.
     */
    public final boolean isContextOrUriNull(Context context, Uri uri) {
        return context == null || uri == null;
    }

    @Override
    public void displayFileImage(Activity activity, String url, ImageView imageView, int w, int h) {
        if (isContextOrPathEmpty(activity, url)) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Uri.fromFile turns the raw path into a file URI. override resizes the result to w by h
        // pixels, and DiskCacheStrategy.ALL keeps both the source data and the resized result on
        // disk.
        Glide.with(activity)
                .load(Uri.fromFile(new File(url)))
                .error(R.drawable.base_img_placeholder_logo)
                .placeholder(R.drawable.base_img_placeholder_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(w, h)
                .into(imageView);

    }

    @Override
    public void displayUriImage(Activity activity, Uri uri, ImageView imageView, int w, int h) {
        if (isContextOrUriNull(activity, uri)) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The same request as displayFileImage, for a URI that is already built.
        Glide.with(activity)
                .load(uri)
                .error(R.drawable.base_img_placeholder_logo)
                .placeholder(R.drawable.base_img_placeholder_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(w, h)
                .into(imageView);

    }

    @Override
    public void displayUriImagePreview(Activity activity, Uri uri, ImageView imageView, int w, int h) {
        if (isContextOrUriNull(activity, uri)) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Preview loads keep the image's natural size, with no placeholder or error image.
        Glide.with(activity)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    @Override
    public void displayFileImagePreview(Activity activity, String url, ImageView imageView, int w, int h) {
        if (isContextOrPathEmpty(activity, url)) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        Glide.with(activity)
                .load(Uri.fromFile(new File(url)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    @Override
    public void clearMemory(Context context) {
        // Clears only Glide's memory cache, which Glide requires to be done on the main thread.
        Glide.get(context).clearMemory();
    }

    public void preloadImage(Activity activity, String url) {
        if (isContextOrPathEmpty(activity, url)) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // preload fetches and caches the url at its original size without a target view, so a
        // later load of it can come from cache.
        Glide.with(activity).load(url).preload();
    }

    public void loadCroppedWithError(Context context, String url, ImageView imageView, boolean squared, float radius, int errorImage) {
        if (isContextOrPathEmpty(context, url)) {
            return;
        }

        // Only an Activity context is checked for closing; any other context goes straight to
        // Glide.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // Because a transformation is set, into does not add the crop that the view's scaleType
        // would otherwise imply.
        RequestBuilder builder = Glide.with(context)
                                      .load(url)
                                      .apply(RequestOptions.bitmapTransform(new CornerTransformation(squared, radius)))
                                      .error(errorImage);
        builder.into(imageView);
    }

    public void loadAny(Context context, Object model, ImageView imageView) {
        // Uses a default corner radius of 10.
        loadAnyWithRadius(context, model, imageView, 10);
    }

    public void loadAnyWithRadius(Context context, Object model, ImageView imageView, int radius) {
        if (isContextNull(context)) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // Strings are split by isHttpUrl into remote urls and local paths, and Integer models are
        // resource ids. Any other type, null included, loads nothing. Unlike loadImage, an empty
        // string is not rejected here.
        if (model instanceof String) {
            String url = (String) model;
            if (StringExtensionKt.isHttpUrl((String) model)) {
                RoundedImageUtils.loadRoundedUrl(imageView, context, url, radius);
            } else {
                RoundedImageUtils.loadRoundedPath(imageView, context, url, radius);
            }
        } else if (model instanceof Integer) {
            RoundedImageUtils.loadRoundedResource(imageView, context, (Integer)model, radius);
        }
    }

    public void loadCircleWithDefault(Context context, String url, ImageView imageView) {
        // Only a null context or a closing activity stops this load; an empty url still reaches
        // Glide.
        if (isContextNull(context)) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // A null url ends as a failed load, so base_shape_default_image is shown.
        RequestBuilder builder = Glide.with(context)
                                      .load(url)
                                      .transform(new ShapeTransformation())
                                      .circleCrop()
                                      .error(R.drawable.base_shape_default_image);
        builder.into(imageView);
    }

    public void loadCircleWithError(Activity activity, String url, ImageView imageView, int errorImage) {
        if (isContextOrPathEmpty(activity, url)) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // circleCrop crops to the largest centred circle, and errorImage is the drawable resource
        // shown when the load fails.
        RequestBuilder builder = Glide.with(activity)
                                      .load(url)
                                      .circleCrop()
                                      .error(errorImage);
        builder.into(imageView);
    }

    public void clearMemoryCache(Activity activity) {
        // Same effect as clearMemory, but takes an Activity.
        Glide.get(activity).clearMemory();
    }

    public void loadCircleWithPlaceholder(Activity activity, String url, ImageView imageView, int placeholderImage, int errorImage) {
        if (isContextOrPathEmpty(activity, url)) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The placeholder shows while loading and errorImage shows on failure; Glide does not
        // circle-crop either of them.
        RequestBuilder builder = Glide.with(activity)
                                      .load(url)
                                      .circleCrop()
                                      .placeholder(placeholderImage)
                                      .error(errorImage);
        builder.into(imageView);
    }

    public void loadFileWithPlaceholder(Activity activity, String url, ImageView imageView) {
        if (isContextOrPathEmpty(activity, url)) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The same logo serves as the placeholder during the load and as the error image.
        int resId = R.drawable.base_img_placeholder_logo;
        RequestBuilder builder = Glide.with(activity)
                                      .load(Uri.fromFile(new File(url)))
                                      .error(resId)
                                      .placeholder(resId);
        builder.into(imageView);
    }

    public void loadRoundedFileNoMemoryCache(Activity activity, String url, ImageView imageView, int radius) {
        if (isContextOrPathEmpty(activity, url)) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The RoundedCorners radius is in pixels. skipMemoryCache forces a fresh decode on each
        // call, while disk caching still applies.
        RequestBuilder builder = Glide.with(activity)
                                      .load(Uri.fromFile(new File(url)))
                                      .transform(new RoundedCorners(radius))
                                      .skipMemoryCache(true);
        builder.into(imageView);
    }

    public void loadUriNoDiskCache(Activity activity, Uri uri, ImageView imageView) {
        if (isContextOrUriNull(activity, uri)) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // DiskCacheStrategy.NONE writes nothing to disk, so changed content behind the same URI is
        // read again, although a copy in the memory cache can still be reused.
        Glide.with(activity)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public void loadCircleUrl(Context context, String path, ImageView imageView) {
        if (isContextOrPathEmpty(context, path)) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }

        RequestBuilder builder = Glide.with(context)
                                      .load(path)
                                      .circleCrop();
        builder.into(imageView);
    }

    public void loadUrl(Activity activity, String url, ImageView imageView) {
        // Same as loadImage, for Activity callers.
        loadImage(activity, url, imageView);
    }

    /**
     * Loads url into imageView as it is; nothing happens for a null context, an empty url or a
     * closing activity.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        if (isContextOrPathEmpty(context, url)) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        RequestBuilder builder = Glide.with(context).load(url);
        builder.into(imageView);
    }

    public void loadUri(Activity activity, Uri uri, ImageView imageView) {
        if (isContextOrUriNull(activity, uri)) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // A plain load with no placeholder, error image or cache settings, so Glide's defaults
        // apply, including the crop implied by the view's scaleType.
        Glide.with(activity)
                .load(uri)
                .into(imageView);
    }

    public void loadFile(Activity activity, String url, ImageView imageView) {
        if (isContextOrPathEmpty(activity, url)) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Same as loadUri once the path is converted with Uri.fromFile; whether the file exists is
        // not checked first.
        Glide.with(activity)
                .load(Uri.fromFile(new File(url)))
                .into(imageView);
    }

    /**
     * Resource loads have no path to check, so only the context and the activity state are
     * checked.
     */
    public void loadCircleResource(Activity activity, int resourceId, ImageView imageView) {
        if (isContextNull(activity)) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        RequestBuilder builder = Glide.with(activity)
                .load(resourceId)
                .circleCrop();
        builder.into(imageView);
    }

    public void loadRoundedResource(Activity activity, int resourceId, ImageView imageView, int radius, RoundedCornersTransformation.CornerType cornerType) {
        if (isContextNull(activity)) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The 0 is the margin of RoundedCornersTransformation; cornerType picks which corners are
        // rounded by radius pixels.
        RequestBuilder builder = Glide.with(activity)
                .load(resourceId)
                .placeholder(R.drawable.base_img_placeholder_logo)
                .error(R.drawable.base_img_placeholder_logo)
                .transform(new RoundedCornersTransformation(radius, 0, cornerType));
        builder.into(imageView);
    }

    public void loadRoundedWithPlaceholder(Context context, String url, ImageView imageView, int errorRes, int radius, RoundedCornersTransformation.CornerType cornerType) {
        // An empty url is not checked, unlike most other loaders.
        if (isContextNull(context)) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // A null url goes straight to the errorRes drawable.
        RequestBuilder builder = Glide.with(context)
                .load(url)
                .error(errorRes)
                .transform(new RoundedCornersTransformation(radius, 0, cornerType));
        builder.into(imageView);
    }

    public void loadCircleWithLogo(Context context, String logo, ImageView imageView) {
        if (isContextNull(context)) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }
        // With no empty check, a null logo fails and shows the placeholder logo as the error
        // image.
        RequestBuilder builder = Glide.with(context)
                .load(logo)
                .error(R.drawable.base_img_placeholder_logo)
                .transform(new ShapeTransformation());
        builder.into(imageView);
    }


    public void loadResourceWithPlaceholder(Context context, int id, ImageView imageView) {
        if (isContextNull(context)) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        int resId = R.drawable.base_img_placeholder_logo;
        // The same logo serves as both the placeholder and the error image around the resource
        // load.
        RequestBuilder builder = Glide.with(context)
                .load(id)
                .placeholder(resId)
                .error(resId);
        builder.into(imageView);
    }

    public void loadResourceWithError(Activity activity, int id, ImageView imageView) {
        if (isContextNull(activity) || (Objects.nonNull(activity) && (activity.isFinishing() || activity.isDestroyed()))) {
            return;
        }

        int resId = R.drawable.base_img_placeholder_logo;
        RequestBuilder builder = Glide.with(activity).load(id).error(resId);
        builder.into(imageView);
    }

    public void loadGifResource(Activity activity, int id, ImageView imageView) {
        if (isContextNull(activity) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // asGif decodes only GIF data, so a resource that is not a GIF fails; RESOURCE caches the
        // decoded result rather than the source.
        RequestBuilder builder = Glide.with(activity)
                .asGif()
                .load(id)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        builder.into(imageView);
    }

    public void loadGifUrl(Activity activity, String path, ImageView imageView) {
        if (isContextNull(activity) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Same as loadGifResource, but for a url or path string.
        RequestBuilder builder = Glide.with(activity)
                .asGif()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        builder.into(imageView);
    }

    public void loadFitCenter(Context context, String url, ImageView imageView) {
        if (isContextOrPathEmpty(context, url)) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // FitCenter scales the image to fit inside the view's size while keeping its aspect ratio.
        RequestBuilder builder = Glide.with(context)
                .load(url)
                .transform(new FitCenter());
        builder.into(imageView);
    }

    public void loadWithError(Context context, String url, ImageView imageView, int errorImage) {
        if (isContextOrPathEmpty(context, url)) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // errorImage is shown on failure, and there is no placeholder while loading.
        RequestBuilder builder = Glide.with(context)
                .load(url)
                .error(errorImage);
        builder.into(imageView);
    }

    public void loadFitCenterNoCache(Context context, String url, ImageView imageView) {
        if (isContextOrPathEmpty(context, url)) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // Both caches are bypassed, so every call fetches and decodes the url again.
        RequestBuilder builder = Glide.with(context)
                .load(url)
                .transform(new FitCenter())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        builder.into(imageView);
    }

    public void loadWithPlaceholderAndError(Activity activity, String url, ImageView imageView, int placeholder, int errorImage) {
        if (isContextOrPathEmpty(activity, url)) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Disk caching is off, but the memory cache is still used.
        RequestBuilder builder = Glide.with(activity)
                .load(url)
                .error(errorImage)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        builder.into(imageView);
    }

    public void loadWithOptions(Context context, String url, ImageView imageView, RequestOptions options) {
        if (isContextOrPathEmpty(context, url)) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // A null options value falls back to loading at the image's original size instead of the
        // view's size; FitCenter is then added to whichever options are used.
        if (options == null) {
            options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
        RequestBuilder builder = Glide.with(context)
                .load(url)
                .apply(options)
                .transform(new FitCenter());
        builder.into(imageView);
    }

}
