package app.layout.widget;

/**
 * 矩形
 */
public class Rectangle {

    /**
     * 矩形的左
     */
    public int left;

    /**
     * 矩形的上
     */
    public int top;

    /**
     * 矩形的宽度
     */
    public int width;

    /**
     * 矩形的高度
     */
    public int height;

    /**
     * 矩形是否包含指定的点
     *
     * @param x x坐标
     * @param y y坐标
     * @return 包含返回true，否则返回false
     */
    public boolean contains(int x, int y) {
        // The right and bottom edges are exclusive, so with left 0 and width 10, x 10 is outside.
        return x >= left && x < left + width && y >= top && y < top + height;
    }

    /**
     * 填充，在指定的vertical和horizontal轴上在边上填充间距
     *
     * @param hGrow 水平间距
     * @param vGrow 垂直间距
     */
    public void grow(int hGrow, int vGrow) {
        left -= hGrow;
        top -= vGrow;
        // The rectangle grows on both sides, so width gains twice hGrow. Negative values shrink it
        // and can make width negative.
        width += 2 * hGrow;
        height += 2 * vGrow;
    }

    /**
     * 本矩形的左上角是否位于指定的矩形内
     *
     * @param rect 待测的矩形
     * @return 位于其内返回true，否则返回false
     */
    public boolean intersects(Rectangle rect) {
        // Only this rectangle's top-left corner is tested. A rectangle that overlaps but starts
        // left of or above rect returns false.
        return left >= rect.left
                && left < rect.left + rect.width
                && top >= rect.top
                && top < rect.top + rect.height;
    }

    /**
     * 修改矩形的区域大小和位置
     *
     * @param x      矩形左边新坐标
     * @param y      矩形上边新坐标
     * @param width  矩形新的宽度
     * @param height 矩形新的高度
     */
    public void setBounds(int x, int y, int width, int height) {
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    /**
     * 获得矩形的中心点X坐标
     *
     * @return 中心点X坐标
     */
    public int getCenterX() {
        // Integer division truncates: left 0 with width 5 gives 2.
        return left + width / 2;
    }

    /**
     * 获得矩形的中心点Y坐标
     *
     * @return 中心点Y坐标
     */
    public int getCenterY() {
        return top + height / 2;
    }

}
