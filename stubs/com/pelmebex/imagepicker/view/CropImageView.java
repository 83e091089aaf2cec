/*
 * Stand-in for the image picker (com.pelmebex.imagepicker.view): the crop frame's shapes, which the
 * app sets on the picker's configuration.
 */
package com.pelmebex.imagepicker.view;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Style {
        RECTANGLE,
        CIRCLE
    }
}
