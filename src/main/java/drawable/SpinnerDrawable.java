/*
 * Draws a twelve-spoke loading spinner that turns in 30° jumps. A ValueAnimator counting 30 to
 * 3600 over ten seconds, repeated forever, feeds onAnimationUpdate, which snaps the value to a
 * multiple of 30, stores it in rotation and invalidates. draw rotates the canvas by rotation and
 * paints one cached spoke path twelve times with rising alpha. start and stop attach and detach
 * the update listener, so redraws are driven only while the animator runs.
 */
package drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public int rotation = 0;
    public ValueAnimator animator;

    public int lastWidth = 0, lastHeight = 0;
    public Path spokePath = new Path();

    public SpinnerDrawable() {
        super();
        // With a null (linear) interpolator, 30..3600 over 10000 ms gives roughly ten turns per
        // cycle.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000L);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Example: width 220 gives r=10, so the spoke's bar spans x 170–210 with round caps
        // reaching out to 160 and 220.
        float r = Math.max(1, width / 22f);//半径至少为1

        // The path is rebuilt only when the bounds size changes.
        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width - r, height / 2f, r, Path.Direction.CW);
            spokePath.addRect(width - r * 5, height / 2f - r, width - r, height / 2f + r, Path.Direction.CW);
            spokePath.addCircle(width - r * 5, height / 2f, r, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }


        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((i + 5) * 17);
            // The rotation comes before each draw, so the first spoke sits at rotation+30°.
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        // Integer division snaps to steps of 30, so 59 becomes 30 and 60 stays 60.
        rotation = progress / 30 * 30;
        invalidateSelf();
    }

}
