/*
 * Downloads a compressed native library over HTTP and checks its MD5 against the hash the response
 * supplies. It then decompresses the library, confirms the ELF header, writes it atomically to the
 * per-id path and re-checks the written file. downloadWithRetry wraps fetchSo, which runs
 * checkResponseCode, readResponse and saveFile in that order and always disconnects.
 * fetchRemoteMd5 is a separate HEAD request used to learn the expected hash before downloading.
 * Two hashes are cached through SoHelper: the download md5 of the compressed payload and the file
 * md5 of the decompressed library.
 */
package cn.jiguang.bg;

import android.content.Context;
import android.text.TextUtils;

import log.Logger;
import cn.jiguang.bh.ControlPointRecorder;
import cn.jiguang.bk.CompressUtil;
import cn.jiguang.bk.FileUtil;
import cn.jiguang.bk.Md5Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * so（动态库）下载器
 *
 */
public final class SoDownloader {

    /**
     * Used only to resolve the target path through SoPaths, both when writing and when
     * re-verifying.
     */
    private final Context context;

    public SoDownloader(Context context) {
        this.context = context;
    }

    /**
     * 带重试的下载机制
     *
     * @param url        下载地址
     * @param id         版本标识
     * @param expectedMd5 预期的MD5值，可为null从响应头获取
     * @return 下载结果，失败时success为false
     */
    public SoManager.DownloadResult downloadWithRetry(String url, String id, String expectedMd5) {
        // Three attempts in total, with a 1000 ms sleep between attempts but not after the last
        // one, so at most two sleeps are added.
        final int maxRetries = 3;

        // 控制埋点：下载任务开始
        ControlPointRecorder controlPoint = ControlPointRecorder.getInstance();
        controlPoint.record(3070);

        Logger.debug("JSM", "s d: " + url);

        // Any exception uses up an attempt, including the RuntimeException for an MD5 mismatch, so
        // a bad payload is downloaded again. A successful fetchSo returns at once.
        for (int i = 0; i < maxRetries; i++) {
            try {
                return fetchSo(url, id, expectedMd5);
            } catch (Exception e) {
                // For example, a second failure for id "x" logs "Download with version x 2/3 f:
                // …".
                String errorMsg = String.format("Download with version %s %d/%d f: %s", id, i + 1, maxRetries, e.getMessage());
                Logger.warn("JSM", errorMsg);
                if (i < maxRetries - 1) {
                    SoHelper.sleep(1000L);
                }
            }
        }

        // 控制埋点：下载任务重试失败
        controlPoint.record(3075);

        Logger.error("JSM", String.format("Download with version %s f after %d", id, maxRetries));
        // Returned only after every attempt threw. fetchSo itself never returns a failed result.
        return new SoManager.DownloadResult(false, null, null);
    }

    /**
     * 更新so
     */
    private SoManager.DownloadResult fetchSo(String url, String id, String expectedMd5) throws IOException {

        // Stays null if openConnection throws, so the finally block then passes null to
        // disconnect.
        HttpURLConnection connection = null;

        ControlPointRecorder controlPoint = ControlPointRecorder.getInstance();

        try {
            SoHelper.ConnectionInfo connectionInfo = SoHelper.openConnection(url, "GET", expectedMd5);
            connection = connectionInfo.connection;

            // 检查响应码
            checkResponseCode(connection);

            // 读取响应，使用从connectionInfo获取的md5，而不是参数中的expectedMd5
            SoManager.DownloadResult result = readResponse(connection, connectionInfo.md5);

            // 保存文件并缓存MD5
            saveFile(id, result.data);

            // 保存MD5到本地：传入了expectedMd5就保存它；否则保存响应中的md5
            String md5ToSave = TextUtils.isEmpty(expectedMd5) ? connectionInfo.md5 : expectedMd5;
            // Nothing is cached when both the argument and the header hash are empty.
            if (!TextUtils.isEmpty(md5ToSave)) {
                SoHelper.cacheDownloadMd5(md5ToSave);
                Logger.debug("JSM", "c m: " + md5ToSave);
            }

            // 控制埋点：下载并保存成功
            controlPoint.record(3072);

            // The decompressed bytes are already on disk, so they are dropped before returning.
            // Callers only ever see success and version.
            result.data = null;

            Logger.error("JSM", "download so success");
            return result;

        } finally {
            SoHelper.disconnect(connection);
        }
    }

    /**
     * 读取HTTP响应并进行MD5校验，和解压
     */
    private SoManager.DownloadResult readResponse(HttpURLConnection connection, String expectedMd5) throws IOException {
        ControlPointRecorder controlPoint = ControlPointRecorder.getInstance();
        InputStream inputStream;
        inputStream = connection.getInputStream();
        if (inputStream == null) {
            controlPoint.record(3096); // 输入流为空
            throw new IOException("Input stream is null");
        }
        byte[] buffer;
        // The server's declared length is passed through limitContentLength before it bounds
        // readAll.
        int contentLength = SoHelper.limitContentLength(connection.getContentLength());
        try{
            buffer = SoHelper.readAll(inputStream, contentLength);
            // Any zero-length buffer from readAll throws the size-limit IOException.
            if (buffer.length == 0) {
                controlPoint.record(3095);
                throw new IOException("File size exceeds maximum allowed size");
            }
        } catch (IOException e) {
            // The size-limit IOException above is also caught here, so that path records two
            // control points before rethrowing.
            controlPoint.record(3097);
            throw e;
        }

        // 校验MD5（始终校验）
        String calculatedMd5 = Md5Util.md5(buffer);
        // A null expected hash never equals a non-null computed one, so a response without an MD5
        // always fails here.
        if (!TextUtils.equals(calculatedMd5, expectedMd5)) {
            controlPoint.record(3086);
            Logger.error("JSM", "m f: " + expectedMd5 + " vs " + calculatedMd5);
            throw new RuntimeException("MD5 validation failed");
        }
        controlPoint.record(3087);
        Logger.debug("JSM", "m ok");
        
        byte[] dat;
        // 解压缩
        try {
            // Decompression runs only after the MD5 check passes, so corrupt payloads never reach
            // it.
            dat = CompressUtil.decompress(buffer);
            controlPoint.record(3089);
        } catch (Exception e) {
            controlPoint.record(3088);
            Logger.error("JSM", "decompress err: " + e.getMessage());
            throw e;
        }

        // 尝试提取版本信息
        String soVersion = SoVersionReader.read(dat);
        if (soVersion != null) {
            Logger.debug("JSM", "v info: " + soVersion);
        }

        return new SoManager.DownloadResult(true, soVersion, dat);
    }

    /**
     * 尝试从远程获取MD5信息
     *
     * @param url 下载地址
     * @return 远程文件的MD5值，如果获取失败返回null
     */
    public String fetchRemoteMd5(String url) {
        // Same three-attempt, one-second-apart pattern as downloadWithRetry, but with HEAD so only
        // headers are fetched.
        final int maxRetries = 3;

        // 控制埋点：md5预检查开始
        ControlPointRecorder controlPoint = ControlPointRecorder.getInstance();
        controlPoint.record(3077);

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        for (int i = 0; i < maxRetries; i++) {
            HttpURLConnection connection = null;
            try {
                SoHelper.ConnectionInfo connectionInfo = SoHelper.openConnection(url, "HEAD", null);
                connection = connectionInfo.connection;
                String remoteMd5 = connectionInfo.md5;

                Logger.debug("JSM", "m check: " + (remoteMd5 != null ? "has value" : "none"));

                // An empty header is not an exception, so the next attempt starts immediately
                // without sleeping.
                if (!TextUtils.isEmpty(remoteMd5)) {
                    // 控制埋点：md5预检查成功
                    controlPoint.record(3078);
                    return remoteMd5;
                } else {
                    // 控制埋点：md5预检查为空
                    controlPoint.record(3079);
                }
            } catch (Exception e) {
                String errorMsg = String.format("%s %d/%d f: %s", "Pre-check MD5", i + 1, maxRetries, e.getMessage());
                Logger.warn("JSM", errorMsg);
                if (i < maxRetries - 1) {
                    SoHelper.sleep(1000L);
                }
            } finally {
                // Runs for every attempt, so each loop iteration closes its own connection.
                SoHelper.disconnect(connection);
            }
        }

        // 控制埋点：md5预检查失败
        controlPoint.record(3080);

        Logger.error("JSM", String.format("%s f after %d", "Pre-check MD5", maxRetries));

        // Also returned early for an empty url, before any request or retry.
        return null;
    }

    /**
     * 原子性地保存文件
     *
     * @param data   要保存的数据
     */
    private void saveFile(String id, byte[] data) throws IOException {
        // Rejects empty or non-ELF data before touching disk. It then writes atomically and
        // re-reads the file to confirm its size and MD5.
        ControlPointRecorder controlPoint = ControlPointRecorder.getInstance();

        // 数据验证
        if (data == null || data.length == 0) {
            controlPoint.record(3090); // 数据为空
            throw new IOException("Downloaded data is null or empty");
        }

        // 验证数据格式是否为有效的ELF文件
        if (!isElf(data)) {
            controlPoint.record(3091); // 数据格式验证失败
            Logger.error("JSM", "d invalid");
            throw new IOException("Downloaded data validation failed");
        }

        // 计算下载数据的 MD5
        String downloadedDataMd5 = Md5Util.md5(data);
        String filePath = SoPaths.getSoPath(context, id);

        // 原子性地保存文件
        if (FileUtil.writeAtomically(new File(filePath), data)) {
            // After writing, the file is read back from disk rather than assumed correct, so a
            // truncated or altered write is caught.
            if (verifySavedFile(id, data.length, downloadedDataMd5)) {
                controlPoint.record(3093); // 文件保存并验证成功

                Logger.debug("JSM", "s ok:  " + data.length);

                // 缓存MD5
                if (!TextUtils.isEmpty(downloadedDataMd5)) {
                    // The file md5 is cached only after verification passes. On any earlier
                    // failure the previously cached value is left unchanged.
                    SoHelper.cacheFileMd5(downloadedDataMd5);
                    Logger.debug("JSM", "c m: " + downloadedDataMd5);
                }
            } else {
                controlPoint.record(3094); // 保存后验证失败
                throw new IOException("Saved file integrity verification failed");
            }
        } else {
            controlPoint.record(3092); // 文件保存失败
            throw new IOException("Failed to save file atomically");
        }
    }

    /**
     * 检查HTTP响应码
     */
    private void checkResponseCode(HttpURLConnection connection) throws IOException {
        int responseCode = connection.getResponseCode();
        // Only 200 is accepted. Any other code, including other 2xx codes, throws and counts as a
        // failed attempt.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            ControlPointRecorder controlPoint = ControlPointRecorder.getInstance();
            controlPoint.record(3085); // 响应码错误
            throw new IOException("Download failed with response code: " + responseCode);
        }
    }

    /**
     * 验证保存的文件完整性
     */
    private boolean verifySavedFile(String id, long expectedSize, String expectedMd5) {
        try {
            String filePath = SoPaths.getSoPath(context, id);
            File file = new File(filePath);
            // The cheap existence and size checks run first, so the full-file MD5 is computed only
            // when the length already matches.
            if (!file.exists() || file.length() != expectedSize) {

                Logger.error("JSM", "s mismatch");
                return false;
            }

            // 验证MD5
            String savedMd5 = FileUtil.md5OfFile(filePath);
            if (!TextUtils.equals(savedMd5, expectedMd5)) {
                Logger.error("JSM", "s verify f");
                return false;
            }

            return true;
        } catch (Exception e) {
            Logger.error("JSM", "s verify err: " + e.getMessage());
            return false;
        }
    }

    private boolean isElf(byte[] data) {
        // Fewer than four bytes cannot hold the header, so the data is rejected.
        if (data == null || data.length < 4) {
            return false;
        }
        // 检查ELF文件头 (0x7f454c46)
        return data[0] == 0x7f && data[1] == 'E' && data[2] == 'L' && data[3] == 'F';
    }
}
