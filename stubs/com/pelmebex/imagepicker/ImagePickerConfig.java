/*
 * Stand-in for the image picker (com.pelmebex.imagepicker): the picker's shared configuration (image
 * loader, single or multiple choice, limit, camera and crop options) and the images chosen last.
 * ImageGridActivity reads it when it picks.
 */
package com.pelmebex.imagepicker;

import android.content.Context;

import com.pelmebex.imagepicker.bean.ImageItem;
import com.pelmebex.imagepicker.loader.ImageLoader;
import com.pelmebex.imagepicker.messaging.MessageHelper;
import com.pelmebex.imagepicker.view.CropImageView;

import java.util.ArrayList;

public class ImagePickerConfig {

    private static final ImagePickerConfig INSTANCE = new ImagePickerConfig();

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private boolean showCamera;
    private boolean crop;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private MessageHelper.MessageCallback messageCallback;
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static ImagePickerConfig getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean getMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setMessageCallback(Context context, MessageHelper.MessageCallback callback) {
        this.messageCallback = callback;
    }

    /** Shows a message of the picker (used by ImageGridActivity) through the app's callback. */
    public void showMessage(String message) {
        if (messageCallback != null) {
            messageCallback.onMessage(message);
        }
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public void setSelectedImages(ArrayList<ImageItem> selectedImages) {
        this.selectedImages = selectedImages == null ? new ArrayList<>() : selectedImages;
    }
}
