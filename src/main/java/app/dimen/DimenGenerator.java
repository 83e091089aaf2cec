/*
 * Writes Android dimension resource files that rescale a base design size to each screen in a
 * fixed list. Callers set the base width and height with setSize and the output root with setPath,
 * then invoke run. For each screen, run creates a values folder holding two files, one of x dimens
 * and one of y dimens. writeDimens fills one file with a dimen per base unit, scaled to that
 * screen's pixels.
 */
package app.dimen;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 生成屏幕适配文件
 */
public class DimenGenerator implements Runnable {

    /**
     * Target screens as width by height in pixels; run visits them in this order, and the folder
     * name puts the height first.
     */
    public static List<ScreenSize> sizes = new ArrayList<ScreenSize>();
    static {
        sizes.add(new ScreenSize(480, 800));
        sizes.add(new ScreenSize(480, 854));
        sizes.add(new ScreenSize(540, 960));
        sizes.add(new ScreenSize(600, 1024));
        sizes.add(new ScreenSize(768, 1024));
        sizes.add(new ScreenSize(720, 1184));
        sizes.add(new ScreenSize(720, 1196));
        sizes.add(new ScreenSize(720, 1280));
        sizes.add(new ScreenSize(768, 1280));
        sizes.add(new ScreenSize(800, 1280));
        sizes.add(new ScreenSize(1080, 1776));
        sizes.add(new ScreenSize(1080, 1794));
        sizes.add(new ScreenSize(1080, 1812));
        sizes.add(new ScreenSize(1080, 1920));
        sizes.add(new ScreenSize(1200, 1920));
        sizes.add(new ScreenSize(1080, 2016));
        sizes.add(new ScreenSize(1080, 2040));
        sizes.add(new ScreenSize(1080, 2160));
        sizes.add(new ScreenSize(1440, 2560));
    }

    /**
     * Output root joined to folder names by plain concatenation, so it must end with a path
     * separator.
     */
    public String path;

    public int width;

    public int height;

    @Override
    public void run() {
        // One buffer shared by every writeDimens call, which clears it before each line.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < sizes.size(); i++) {
            ScreenSize size = sizes.get(i);
            File file = new File(this.path + "values-" + size.getyPX() + "x" + size.getxPX());
            if (!file.exists()) {
                file.mkdirs();
            }
            File fileX = new File(file, "lay_x." + "xml");
            // writeDimens opens the file in append mode, so deleting it first keeps each run from
            // piling onto earlier output.
            fileX.delete();
            writeDimens(fileX, stringBuffer, size, "x");
            File fileY = new File(file, "lay_y." + "xml");
            fileY.delete();
            writeDimens(fileY, stringBuffer, size, "y");
        }
    }

    public final void writeDimens(File file, StringBuffer stringBuffer, ScreenSize size, String type) {
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
            bufferedWriter.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
            bufferedWriter.write("<resources>\n");
            // The number of entries equals the base width or height, so a base of zero writes an
            // empty resources element.
            int limit = ("x".equals(type) ? width : height);
            for (int i = 1; i < limit + 1; i++) {
                stringBuffer.setLength(0);
                stringBuffer.append("    <dimen name=\"" + type + i + "\">");
                // Each value is target pixels over base size, times i; with a base width of 360
                // and a 720-wide screen, x1 is 2.0px and x360 is 720.0px.
                stringBuffer.append((((float) ("x".equals(type) ? (size.getxPX()) : (size.getyPX()))) / ("x".equals(type) ? width : height)) * i + "px</dimen>\n");
                bufferedWriter.write(stringBuffer.toString());
            }
            bufferedWriter.write("</resources>");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置原始xy大小
     *
     * @param x
     * @param y
     */
    public void setSize(int x, int y) {
        this.width = x;
        this.height = y;
    }

    /**
     * 设置输出文件目录
     *
     * @param path
     */
    public void setPath(String path) {
        this.path = path;
    }
}
