/*
 * Holds one target screen's pixel width and height; getxPX and getyPX return them for
 * DimenGenerator's folder names and scaling factors.
 */
package app.dimen;

public class ScreenSize {
    public int width;

    public int height;

    public int getxPX() {
        return width;
    }

    public int getyPX() {
        return height;
    }

    public void setxPX(int width) {
        this.width = width;
    }

    public void setyPX(int height) {
        this.height = height;
    }

    public ScreenSize(int width, int height) {
        super();
        this.width = width;
        this.height = height;
    }

}
