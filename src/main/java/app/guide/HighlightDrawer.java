/*
 * Strategy for rendering a highlight shape, bounded by the rectangle passed in.
 */
package app.guide;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface HighlightDrawer {
    /**
     * 子类负责自行绘制挖空图形
     *
     * @param canvas    画布
     * @param rectSrc   高亮信息的矩形
     */
    void draw(Canvas canvas, RectF rectSrc);
}
