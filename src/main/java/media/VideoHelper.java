/*
 * Reads video thumbnails, frames and metadata through static methods. The two thumbnail methods
 * delegate to ContentResolver.loadThumbnail. Every other method creates its own
 * MediaMetadataRetriever, sets a source path or URL, and reads one frame or value. It then
 * releases the retriever in finally, so nothing is shared between calls. On a caught failure each
 * method prints the stack trace and returns its starting value: 0, null, a zeroed array, an array
 * of nulls, or the empty string.
 */
package media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Size;

import androidx.annotation.RequiresApi;

import log.Logger;

import java.io.IOException;
import java.util.HashMap;

public class VideoHelper {

    /**
     * Passes a null CancellationSignal, so this load cannot be cancelled.
     */
    public static Bitmap getVideoThumbnail(ContentResolver contentResolver, Uri uri, int width, int height) throws IOException {
        return loadVideoThumbnail(contentResolver, uri, width, height, null);
    }

    /**
     * The width and height are wrapped into a Size and passed as the requested thumbnail size.
     */
    public static Bitmap loadVideoThumbnail(ContentResolver contentResolver, Uri uri, int width, int height, CancellationSignal signal) throws IOException {
        return contentResolver.loadThumbnail(uri, new Size(width, height), signal);
    }

    /**
     * 获得视频的时长
     *
     * @param url 网络路径或本地路径
     * @return 时长秒
     */
    public static long getVideoDuration(String url) {
        long duration = 0;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(url);
            String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds, and integer division truncates it: "90500"
            // becomes 90. If the key is absent, Long.valueOf(null) throws NumberFormatException,
            // which is a subclass of IllegalArgumentException, so it is caught and 0 is returned.
            duration = Long.valueOf(time) / 1000;
            Logger.info("VideoHelper getVideoDuration duration " + duration);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            // release declares IOException, so it is caught here to keep the finally block from
            // throwing. The release runs whether the read succeeded or failed.
            try { if (mmr != null) mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return duration;
    }

    /**
     * 获得视频的缩略图
     *
     * @param url 网络路径或本地路径
     * @return 缩略图
     */
    public static Bitmap getVideoFrame(String url) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            // Any source starting with "http", including "https", uses the overload that takes
            // headers, here an empty map. Anything else is treated as a local path.
            if (url.startsWith("http")) {
                mmr.setDataSource(url, new HashMap());
            } else {
                mmr.setDataSource(url);
            }
            bitmap = mmr.getFrameAtTime();//这里返回的是代表帧的bitmap
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try { if (mmr != null) mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }

    /**
     * 获得视频的缩略图
     * Android api >= 27
     *
     * @param url 网络路径或本地路径
     * @param targetWidth  缩放宽度
     * @param targetHeight 缩放高度
     * @return 缩略图
     */
    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    public static Bitmap getVideoScaledFrame(String url, int targetWidth, int targetHeight) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            if (url.startsWith("http")) {
                mmr.setDataSource(url, new HashMap());
            } else {
                mmr.setDataSource(url);
            }
            //这里返回的是代表帧的bitmap，自定义缩放
            bitmap = mmr.getScaledFrameAtTime(-1L, MediaMetadataRetriever.OPTION_NEXT_SYNC, targetWidth, targetHeight);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try { if (mmr != null) mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }

    /**
     * 获取视频信息
     *
     * @param url 网络路径或本地路径
     * @return 视频信息[0]宽 [1]高 [2]方向 [3]时长毫秒 [4]标题
     */
    public static String[] getVideoInfo(String url) {
        // Each slot stays null when its key is absent or setDataSource fails. [3] holds the raw
        // millisecond string, unlike getVideoDuration, which returns whole seconds.
        String[] info = new String[5];
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(url);
            info[0] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            info[1] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            info[2] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            info[3] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            info[4] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            Logger.info("VideoHelper getVideoInfo width " + info[0] + ",height " + info[1]);
            Logger.info("VideoHelper getVideoInfo rotation " + info[2] + ",duration " + info[3]);
            Logger.info("VideoHelper getVideoInfo title " + info[4]);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try { if (mmr != null) mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return info;
    }

    /**
     * 获得视频方向
     *
     * @param url 网络路径或本地路径
     * @return 方向
     */
    public static int getVideoRotation(String url) {
        int rotation = 0;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(url);
            // The rotation arrives as a string of degrees such as "90". A missing value throws
            // NumberFormatException, which is caught, so the method returns 0.
            rotation = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            Logger.info("VideoHelper getVideoRotation rotation " + rotation);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try { if (mmr != null) mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return rotation;
    }

    /**
     * 获得视频宽高
     *
     * @param url 网络路径或本地路径
     * @return 宽高[0]宽度 [1]高度
     */
    public static int[] getVideoSize(String url) {
        // Both entries start at 0. If the width parses but the height is missing, the
        // NumberFormatException leaves for example {1920, 0}.
        int[] size = new int[2];
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(url);
            size[0] = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            size[1] = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            Logger.info("VideoHelper getVideoSize width " + size[0]);
            Logger.info("VideoHelper getVideoSize height " + size[1]);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try { if (mmr != null) mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return size;
    }

    /**
     * 获得视频的缩略图(安全)
     *
     * @param url 网络路径或本地路径
     * @return 缩略图
     */
    public static Bitmap getVideoFrameSafe(String url){
        Bitmap bitmap = null;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            // There is no http branch here, and only IllegalArgumentException is caught, so other
            // exceptions from the retriever reach the caller.
            mmr.setDataSource(url);
            bitmap = mmr.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try { if (mmr != null) mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }

    /**
     * 获得视频的缩略图(安全  Android api >= 27)
     *
     * @param url 网络路径或本地路径
     * @param targetWidth  缩放宽度
     * @param targetHeight 缩放高度
     * @return 缩略图
     */
    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    public static Bitmap getVideoScaledFrameSafe(String url,int targetWidth, int targetHeight) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(url);
            // Uses the same frame choice and scaling as getVideoScaledFrame, but with the narrower
            // catch of getVideoFrameSafe.
            bitmap = mmr.getScaledFrameAtTime(-1L, MediaMetadataRetriever.OPTION_NEXT_SYNC, targetWidth, targetHeight);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try { if (mmr != null) mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }

    /**
     * 获得视频标题
     *
     * @param url 网络路径或本地路径
     * @return 标题
     */
    public static String getVideoTitle(String url) {
        // The title starts as "", but extractMetadata returns null when the file has no title, so
        // a null can be returned.
        String title = "";
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(url);
            title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            Logger.info("VideoHelper getVideoTitle title " + title);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try { if (mmr != null) mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return title;
    }
}
