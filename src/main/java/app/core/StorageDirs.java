/*
 * Gives the files and directories the app uses, built from the private storage roots that the
 * AppStorage singleton returns. Most getters create the directory with mkdirs when it is missing,
 * so a caller can write into the returned path at once. Per-job trees sit under the private cache
 * root as <index>/copy with preview and source inside, <index>/<eliminate>/decode and
 * <index>/link. Per-user trees sit under the private storage root as <userSn>/errorPhoto, models,
 * localprint, resource_download and uncompress. The update-file getters fall back to the external
 * storage root when no cache root exists.
 */
package app.core;

import android.os.Environment;

import com.pelmebex.base.config.UserConfig;

import storage.AppStorage;

import java.io.File;

/**
 * @function: 存储路径
 */

public class StorageDirs {

    /**
     * Calls getCopyDir first, which creates <cache>/<index>/copy, so the full chain exists before
     * preview is added.
     */
    public static File getPreviewDir(String index) {
        File path = new File(getCopyDir(index), "preview");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    public static File getCopyDir(String index) {
        File path = new File(AppStorage.getInstance().getExternalStoragePrivateCache() + "/" + index + "/copy");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    public static File getSourceDir(String index) {
        File path = new File(getCopyDir(index), "source");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    /**
     * For index "7" and eliminate "x", this resolves to <cache>/7/x/decode, and getBaseDir creates
     * the parent.
     */
    public static File getDecodeDir(String index,String eliminate) {
        File path = new File(getBaseDir(index,eliminate), "decode");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    /**
     * eliminate is joined into the path as given, so a value that contains slashes produces deeper
     * nesting.
     */
    public static File getBaseDir(String index,String eliminate) {
        File path = new File(AppStorage.getInstance().getExternalStoragePrivateCache() + "/" + index + "/"+eliminate);
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }
    public static File getLinkDir(String index) {
        File path = new File(AppStorage.getInstance().getExternalStoragePrivateCache() + "/" + index+ "/link");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    public static File getCaptureDir() {
        File path = new File(AppStorage.getInstance().getExternalStoragePrivateCache(), "capture");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    public static File getAppCacheParent() {
        File path = new File(AppStorage.getInstance().getExternalStoragePrivate(), "app_cache");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    /**
     * It is the only getter here that checks for a null cache root. A null return makes getApkFile
     * and getGfdApkFile fall back to the external storage root.
     */
    public static File getAppUpdatePath() {
        if (AppStorage.getInstance().getExternalStoragePrivateCache() == null) {
            return null;
        }
        File cache = new File(AppStorage.getInstance().getExternalStoragePrivateCache());
        File path = new File(cache.getAbsolutePath() +"/app");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    public static File getDatTempParent() {
        File path = new File(AppStorage.getInstance().getExternalStoragePrivate(), "t_dat");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    public static File getDocTempParent() {
        File path = new File(AppStorage.getInstance().getExternalStoragePrivate(), "t_doc");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    public static File getFontTempParent() {
        File path = new File(AppStorage.getInstance().getExternalStoragePrivate(), "t_font");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }



    /**
     * getGfdApkFile appends this suffix after ".apk", so version 25 gives "25.apk.kfb".
     */
    public static String getGfdSuffix() {
        return ".kfb";
    }

    public static File getPhotoTempParent() {
        // The leading slash in the child name is still resolved beneath the parent by File, which
        // gives <private>/t_pic.
        File path = new File(AppStorage.getInstance().getExternalStoragePrivate(), "/t_pic");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    public static File getTxVideoCacheParent() {
        File path = new File(AppStorage.getInstance().getExternalStoragePrivate(), "tx_video_cache");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    public static File getPrivateDir(String dirName) {
        File path = new File(AppStorage.getInstance().getExternalStoragePrivate() + "/" + dirName);
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    /**
     * Only the target path is returned. No file is created, and the parent exists only when the
     * update directory resolved.
     */
    public static File getApkFile(int version) {
        File appUpdatePath = getAppUpdatePath();
        if (appUpdatePath == null){
            return new File(Environment.getExternalStorageDirectory(),version + ".apk");
        }
        return new File(appUpdatePath, version + ".apk");
    }

    public static File getGfdApkFile(int version) {
        File appUpdatePath = getAppUpdatePath();
        if (appUpdatePath == null){
            return new File(Environment.getExternalStorageDirectory(),version + ".apk"+getGfdSuffix());
        }
        return new File(appUpdatePath, version + ".apk"+getGfdSuffix());
    }

    /**
     * Creates <private>/<userSn>/errorPhoto but not the file itself.
     */
    public static File getErrorPhotoFile( String userSn,String fileName) {
        File cacheDir = new File(AppStorage.getInstance().getExternalStoragePrivate(), userSn +"/errorPhoto");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, fileName);
    }
    /**
     * Uses the same directory as getModelDir, so a model file returned here always lies inside
     * that directory.
     */
    public static File getModelFile( String userSn,String modelName) {
        File cacheDir = new File(AppStorage.getInstance().getExternalStoragePrivate(), userSn +"/models");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, modelName);
    }
    public static File getModelDir( String userSn) {
        File cacheDir = new File(AppStorage.getInstance().getExternalStoragePrivate(), userSn +"/models");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }
    /**
     * getLocalPrintDir creates the per-user directory; the file itself is not created.
     */
    public static File getLocalPrintFile(String userSn, String fileName) {
        return new File(getLocalPrintDir(userSn), fileName);
    }





    public static File getLocalPrintDir(String userSn ) {
        File cacheDir = new File(AppStorage.getInstance().getExternalStoragePrivate(), userSn + "/localprint");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public static File getResourceDownloadDir(String userSn ) {
        File cacheDir = new File(AppStorage.getInstance().getExternalStoragePrivate(), userSn + "/resource_download");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * Unlike the other per-user getters, this takes the user from UserConfig.getUserSn() rather
     * than from a parameter.
     */
    public static File getTextPrintFile(String fileName) {
        File cacheDir = new File(AppStorage.getInstance().getExternalStoragePrivate()+"/"+ UserConfig.getUserSn()+"/textprint/");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, fileName);
    }
    public static File getUncompressDir( String userSn) {
        File cacheDir = new File(AppStorage.getInstance().getExternalStoragePrivate(), userSn +"/uncompress");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }
    /**
     * mkdirs runs on the returned path itself, so <uncompress>/<cyzId> comes back as an existing
     * directory rather than a file.
     */
    public static File getUncompressFile( String userSn, String cyzId) {
        File file = new File(getUncompressDir(userSn), cyzId);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
