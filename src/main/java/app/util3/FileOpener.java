/*
 * Shares an existing file through the system share chooser and checks whether a file has content
 * on disk. shareFile takes the current top activity and uses it for two things: building a content
 * URI from the app's "<package>.provider" FileProvider, and launching an ACTION_SEND chooser that
 * grants the receiver read access. It logs each attempt and shows a toast when the file is missing
 * or the launch throws. isFileReady only inspects the file and touches no UI.
 */
package app.util3;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelmebex.base.R;
import com.pelmebex.beauty.Toast.ToastHelper;

import app.util.AppResourceKt;

import log.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

/**
 * Used as a singleton through INSTANCE, since the constructor is private.
 */
public final class FileOpener {
    @NotNull
    public static final String TAG = "--SystemShareUtils--";
    @NotNull
    public static final FileOpener INSTANCE = new FileOpener();

    private FileOpener() {}

    /**
     * 跳转系统分享
     *
     * @param file 需要分享的文件对象
     * @return 文件存在时返回 true，否则返回 false
     */
    public final boolean shareFile(@Nullable File file) {
        // Resolved on each call, so the chooser opens over whichever activity is in front at that
        // moment.
        Activity activity = ActivityUtils.getTopActivity();
        if (file != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // 设置Uri路径
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
            // 设置分享文件的类型
            intent.setType("application/octet-stream");
            // Without this grant, the receiving app could not open the content URI placed in
            // EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                Logger.info(TAG + " 分享文件 modelFile: " + file.getAbsolutePath());
                activity.startActivity(Intent.createChooser(intent, AppResourceKt.getStringRes(R.string.base_share_file)));
                return true;
            } catch (Exception e) {
                // A failed launch is logged and shown to the user as a toast, and the exception
                // does not reach the caller.
                Logger.error(TAG + " 分享文件失败: " + e.getMessage());
                ToastHelper.getHelper()
                    .showText(AppResourceKt.getStringRes(R.string.base_share_file_failed)
                    );
            }
            return true;
        } else {
            ToastHelper.getHelper()
                       .showText(
                           AppResourceKt.getStringRes(R.string.base_file_not_exists_re_download));
            return false;
        }
    }

    /**
     * True when file is on disk with some content (a download that finished), false for null,
     * missing, a folder or an empty file.
     */
    public static boolean isFileReady(@Nullable File file) {
        // For example, a zero-byte placeholder file returns false because length() is 0, and a
        // directory returns false because isFile() is false.
        return file != null && file.isFile() && file.length() > 0;
    }
}
