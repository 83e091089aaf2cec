/*
 * Stand-in for PhotoView 1.x (uk.co.senab.photoview): holds the tap listener type that PhotoView
 * takes; the zooming itself is done in PhotoView.
 */
package uk.co.senab.photoview;

import android.view.View;

/**
 * Unlike the library's public class, which is built on an ImageView and does the zooming, this
 * stub cannot be created.
 */
public final class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }

    /** A single tap on the view, at x and y in the view's pixels. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
