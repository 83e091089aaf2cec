/*
 * Shows a picture from an app asset, a file, a URI string or a remote URL in a subsampling zoom
 * view, and scales it to fill the padded content area. Each show method installs the load listener
 * before it sets the source, so the loaded callback runs fitToScreen and then turns zoom off.
 * fitToScreen jumps to the scale from getExpandScale, and animateToFill eases to it. Remote URLs
 * are first downloaded to a file by Glide.
 */
package com.pelmebex.beauty.image;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class CogasPhotoView extends SubsamplingScaleImageView {
    public CogasPhotoView(Context context) {
        super(context);
    }

    public CogasPhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Returns 0 while the source size or the content size is still unknown, and both callers treat
     * 0 as "do nothing". Portrait or square images fill the content width and landscape images
     * fill the content height. With 1080x1800 content, a 540x1600 image gives 1080/540 = 2.0 and a
     * 2000x1000 image gives 1800/1000 = 1.8.
     */
    private float getExpandScale() {
        int imageWidth = getSWidth();
        int imageHeight = getSHeight();

        int calWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int calHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (imageWidth == 0 || imageHeight == 0) {
            return 0;
        }
        if (calWidth == 0 || calHeight == 0) {
            return 0;
        }
        if (imageWidth <= imageHeight) {
            return calWidth * 1f / imageWidth * 1f;
        }
        return calHeight * 1f / imageHeight * 1f;
    }

    public void showAsset(String name) {
        attachImageListener();
        setImage(ImageSource.asset(name));
    }

    public void showFile(File file) {
        attachImageListener();
        setImage(ImageSource.uri(file.getAbsolutePath()));
    }

    public void showUri(String uri) {
        attachImageListener();
        setImage(ImageSource.uri(uri));
    }

    public void showRemoteFile(Context context, String uri) {
        attachImageListener();
        // The image is set only in onResourceReady; onLoadCleared is empty, so clearing the
        // request leaves the image already shown.
        Glide.with(context).asFile().load(uri).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                setImage(ImageSource.uri(resource.getAbsolutePath()));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }


    /**
     * 饱和显示
     */
    public void fitToScreen() {
        float scale = getExpandScale();
        if (scale == 0) {
            return;
        }
        // Centres on the top middle of the source, so a tall image starts at its top edge, and
        // makes double-tap zoom target the same scale.
        setScaleAndCenter(scale, new PointF(getSWidth() / 2f, 0));
        setDoubleTapZoomScale(scale);
    }

    /**
     * 动画饱和显示
     */
    public void animateToFill() {
        float scale = getExpandScale();
        if (scale == 0) {
            return;
        }
        int imageWidth = getSWidth();
        int imageHeight = getSHeight();
        int calWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int calHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each branch stores its builder, which is then started below.
        SubsamplingScaleImageView.AnimationBuilder animationBuilder = null;
        //计算图片高宽比
        float ratio = (imageHeight * 1f / imageWidth * 1f);
        // A height-to-width ratio above 1.5 counts as a long image. A 1000x2000 image gives 2.0
        // and is centred on its top middle. A 1000x1200 image gives 1.2 and is centred on the
        // point at half the content width and height.
        if (ratio > 1.5f) {//高宽比大于1.5，表示为长图
            animationBuilder = animateScaleAndCenter(scale, new PointF(imageWidth / 2f, 0));
            animationBuilder.withEasing(SubsamplingScaleImageView.EASE_OUT_QUAD);
        } else {
            animationBuilder = animateScaleAndCenter(scale, new PointF(calWidth / 2f, calHeight / 2f))
                    .withEasing(SubsamplingScaleImageView.EASE_OUT_QUAD);
        }
        if (animationBuilder != null) {
            animationBuilder.start();
        }
        setDoubleTapZoomScale(scale);
    }

    public final void attachImageListener() {
        setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onImageLoaded() {
                super.onImageLoaded();
                // Runs here because getExpandScale needs the source size, which is known only once
                // the image has loaded.
                fitToScreen();
                setZoomEnabled(false);
            }
        });
    }
}
