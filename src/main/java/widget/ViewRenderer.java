/*
 * Contract for a renderer that creates a spinner of a given size, receives layout bounds and draws
 * its content onto a canvas.
 */
package widget;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public interface ViewRenderer {

    @NonNull
    public RendererHost.Spinner createSpinner(int w, int h);

    public void layout(boolean changed, int left, int top, int right, int bottom);

    public void drawContent(@NonNull Canvas canvas);


}
