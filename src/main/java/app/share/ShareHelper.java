/*
 * Builds and starts share intents for text, files and images, either through a chooser or aimed at
 * one package and activity, and checks whether apps are installed. The per-app wrappers call
 * isAppInstalled first. They then either show a toast or forward fixed package and activity names
 * to shareFiles, shareImages or shareTextToTarget. Those three follow one pattern: validate the
 * input, call setupStrictMode, build an ACTION_SEND or ACTION_SEND_MULTIPLE intent, optionally pin
 * it to a target, and start it inside a chooser. Problems become long toasts, except that
 * shareTextToTarget lets exceptions from startActivity reach the caller.
 */
package app.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ShareHelper {
    public static void shareToQq(Context context, String shareText) {
        // Unlike the file and image wrappers, no isAppInstalled check runs before sharing.
        shareTextToTarget(context, shareText, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
    }

    public static void shareToWeChat(Context context, String shareText) {
        shareTextToTarget(context, shareText, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * A match is case-insensitive. When nothing matches, the method returns false, because the
     * flag is never set to true.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean is = false;
        // From API 23, only apps with a MAIN/LAUNCHER activity are found, via
        // queryIntentActivities with MATCH_ALL. An installed app with no launcher entry therefore
        // reports false on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ResolveInfo info = list.get(i);
                String pn = info.activityInfo.applicationInfo.packageName;
                if (pn.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        } else {
            // Before API 23, every installed package is scanned by name.
            List<PackageInfo> installedList = pm.getInstalledPackages(0);
            for (int i = 0; i < installedList.size(); i++) {
                PackageInfo pi = installedList.get(i);
                String pn = pi.packageName;
                if (pn.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return is;
    }

    /**
     * Sets the process VM policy from a new builder. shareFiles, shareImages and shareTextToTarget
     * each call this after their input check and before building the intent.
     */
    public static void setupStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public static Uri getFileUri(Context context, File file) {
        Uri uri= null;
        String filePath = file.getAbsolutePath();
        try {
            // Android 7.0 及以上通过媒体库获取 content:// uri
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The title is the file name with the current millis appended, so a.jpg at 1000
                // gives a.jpg1000. Each call therefore adds a separately titled copy to the
                // MediaStore.
                uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, file.getName() + System.currentTimeMillis(), null));
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return uri;
    }

    public static void shareFile(Context context, String filePath) {
        // A single file goes to the system chooser with no fixed target.
        shareFiles(context, filePath, null, null, null);
    }

    public static void shareFiles(Context context, String filePath, List<String> filePathList, String pkgName, String clsName) {
        String shareText = "分享";
        if (filePath== null && filePathList == null) {
            showToast(context, "找不到您要分享的文件");
            return;
        }
        setupStrictMode();
        try {
            if (filePath != null) {
                File file = new File(filePath);
                if (!file.exists()) {
                    showToast(context, "文件不存在，请检查后重试");
                    return;
                }
                Intent intent = new Intent();
                // The target is applied only when both names are non-null. For the one package
                // compared here, only setPackage is used, so clsName is ignored and the system
                // resolves the activity inside that package.
                if (pkgName != null && clsName != null) {
                    if (pkgName.equals("com.sina.weibo")) {
                        intent.setPackage(pkgName);
                    } else {
                        ComponentName comp = new ComponentName(pkgName, clsName);
                        intent.setComponent(comp);
                    }
                }
                intent.setAction(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authority is this app's package name plus .fileprovider, so a FileProvider
                // with that authority must be declared. Its path config must also cover the file,
                // or getUriForFile throws into the catch.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("application/*");
                context.startActivity(Intent.createChooser(intent, shareText));
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                // The loop stops at the first missing path and reports its 1-based position: i = 2
                // reports the third file, and nothing is shared. An empty list passes the loop and
                // sends ACTION_SEND_MULTIPLE with no streams.
                for (int i = 0; i < filePathList.size(); i++) {
                    File file = new File(filePathList.get(i));
                    if (!file.exists()) {
                        showToast(context, "第" + (i + 1) + "个文件不存在，请检查后重试");
                        return;
                    }
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    uris.add(uri);
                }
                Intent intent = new Intent();
                if (pkgName != null && clsName != null) {
                    if (pkgName.equals("com.sina.weibo")) {
                        intent.setPackage(pkgName);
                    } else {
                        ComponentName comp = new ComponentName(pkgName, clsName);
                        intent.setComponent(comp);
                    }
                }
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                // The whole Uri list goes in one EXTRA_STREAM, which is the form
                // ACTION_SEND_MULTIPLE reads.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("application/*");
                context.startActivity(Intent.createChooser(intent, shareText));
            }
        } catch (Exception e) {
            showToast(context, "分享失败，未知错误");
        }
    }

    public static void shareFileToDingTalk(Context context, String filePath) {
        // Checking the install first means a missing app shows a toast instead of a failed launch.
        // When the app is present, the path is shared with a fixed package and activity.
        boolean is = isAppInstalled(context, "com.alibaba.android.rimet");
        if (is) {
            shareFiles(context, filePath, null, "com.alibaba.android.rimet", "com.alibaba.android.rimet.biz.BokuiActivity");
        } else {
            showToast(context, "您还没有安装钉钉");
        }
    }

    public static void shareFileToQq(Context context, String filePath) {
        // Only the full package name is checked here, so a device with only the lite package shows
        // the toast.
        boolean is = isAppInstalled(context, "com.tencent.mobileqq");
        if (is) {
            shareFiles(context, filePath, null, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        } else {
            showToast(context, "您还没有安装QQ");
        }
    }

    public static void shareFileToWeChat(Context context, String filePath) {
        boolean is = isAppInstalled(context, "com.tencent.mm");
        if (is) {
            shareFiles(context, filePath, null, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        } else {
            showToast(context, "您还没有安装微信");
        }
    }

    public static void shareFileToWeibo(Context context, String filePath) {
        boolean is = isAppInstalled(context, "com.sina.weibo");
        if (is) {
            // Because of the setPackage branch in shareFiles, the activity name passed here is not
            // used.
            shareFiles(context, filePath, null, "com.sina.weibo", "com.sina.weibo.weiyou.share.WeiyouShareDispatcher");
        } else {
            showToast(context, "您还没有安装新浪微博");
        }
    }

    public static void shareImage(Context context, String filePath) {
        shareImages(context, filePath, null, null, null);
    }

    public static void shareImages(Context context, String filePath, List<String> filePathList, String pkgName, String clsName) {
        String shareText = "分享";
        if (filePath== null && filePathList == null) {
            showToast(context, "找不到您要分享的图片文件");
            return;
        }
        setupStrictMode();
        try {
            if (filePath != null) {
                File file = new File(filePath);
                if (!file.exists()) {
                    showToast(context, "图片不存在，请检查后重试");
                    return;
                }
                Intent intent = new Intent();
                if (pkgName != null && clsName != null) {
                    if (pkgName.equals("com.sina.weibo")) {
                        intent.setPackage(pkgName);
                    } else {
                        ComponentName comp = new ComponentName(pkgName, clsName);
                        intent.setComponent(comp);
                    }
                }
                intent.setAction(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                context.startActivity(Intent.createChooser(intent, shareText));
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < filePathList.size(); i++) {
                    File file = new File(filePathList.get(i));
                    if (!file.exists()) {
                        // The report is 1-based, so the first missing image at index 0 is reported
                        // as 第1张.
                        showToast(context, "第" + (i + 1) + "张图片不存在，请检查后重试");
                        return;
                    }
                    Uri uri = getFileUri(context, new File(filePathList.get(i)));
                    uris.add(uri);
                }
                Intent intent = new Intent();
                if (pkgName != null && clsName != null) {
                    if (pkgName.equals("com.sina.weibo")) {
                        intent.setPackage(pkgName);
                    } else {
                        ComponentName comp = new ComponentName(pkgName, clsName);
                        intent.setComponent(comp);
                    }
                }
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("image/*");
                context.startActivity(Intent.createChooser(intent, shareText));
            }
        } catch (Exception e) {
            showToast(context, "分享失败，未知错误");
        }
    }

    public static void shareImageList(Context context, List<String> imageList) {
        // A null list, together with the null filePath, makes shareImages show its not-found
        // toast.
        shareImages(context, null, imageList, null, null);
    }

    public static void shareImagesToDingTalk(Context context, List<String> imageList) {
        boolean is = isAppInstalled(context, "com.alibaba.android.rimet");
        if (is) {
            // Only the list branch of shareImages runs, so these images are converted through
            // getFileUri.
            shareImages(context, null, imageList, "com.alibaba.android.rimet", "com.alibaba.android.rimet.biz.BokuiActivity");
        } else {
            showToast(context, "您还没有安装钉钉");
        }
    }

    public static void shareImageToQq(Context context, String filePath) {
        boolean is = isAppInstalled(context, "com.tencent.mobileqq");
        if (is) {
            // The single path goes through the FileProvider branch of shareImages.
            shareImages(context, filePath, null, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        } else {
            showToast(context, "您还没有安装QQ");
        }
    }

    public static void shareImagesToQq(Context context, List<String> imageList) {
        boolean is = isAppInstalled(context, "com.tencent.mobileqq");
        if (is) {
            shareImages(context, null, imageList, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        } else {
            showToast(context, "您还没有安装QQ");
        }
    }

    public static void shareImageToQzone(Context context, String filePath) {
        // The package checked and targeted here is com.qzone, not the package used by the QQ
        // wrappers.
        boolean is = isAppInstalled(context, "com.qzone");
        if (is) {
            shareImages(context, filePath, null, "com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
        } else {
            showToast(context, "您还没有安装QQ空间");
        }
    }

    public static void shareImagesToQzone(Context context, List<String> imageList) {
        boolean is = isAppInstalled(context, "com.qzone");
        if (is) {
            shareImages(context, null, imageList, "com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
        } else {
            showToast(context, "您还没有安装QQ空间");
        }
    }

    public static void shareImageToWeChat(Context context, String filePath) {
        boolean is = isAppInstalled(context, "com.tencent.mm");
        if (is) {
            shareImages(context, filePath, null, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        } else {
            showToast(context, "您还没有安装微信");
        }
    }

    public static void shareImagesToWeChat(Context context, List<String> imageList) {
        boolean is = isAppInstalled(context, "com.tencent.mm");
        if (is) {
            shareImages(context, null, imageList, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        } else {
            showToast(context, "您还没有安装微信");
        }
    }

    public static void shareImageToWeChatTimeline(Context context, String filePath) {
        boolean is = isAppInstalled(context, "com.tencent.mm");
        if (is) {
            // The package is the same as in shareImageToWeChat; only the activity name differs.
            shareImages(context, filePath, null, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        } else {
            showToast(context, "您还没有安装微信");
        }
    }

    public static void shareImagesToWeChatTimeline(Context context, List<String> imageList) {
        boolean is = isAppInstalled(context, "com.tencent.mm");
        if (is) {
            shareImages(context, null, imageList, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        } else {
            showToast(context, "您还没有安装微信");
        }
    }

    public static void shareImageToWeibo(Context context, String filePath) {
        boolean is = isAppInstalled(context, "com.sina.weibo");
        if (is) {
            // Because this package hits the setPackage branch, EditActivity is never set as a
            // component.
            shareImages(context, filePath, null, "com.sina.weibo", "com.sina.weibo.EditActivity");
        } else {
            showToast(context, "您还没有安装新浪微博");
        }
    }

    public static void shareImagesToWeibo(Context context, List<String> imageList) {
        boolean is = isAppInstalled(context, "com.sina.weibo");
        if (is) {
            shareImages(context, null, imageList, "com.sina.weibo", "com.sina.weibo.EditActivity");
        } else {
            showToast(context, "您还没有安装新浪微博");
        }
    }

    public static void shareText(Context context, String shareText) {
        // Null names leave the intent untargeted, so the chooser lists all text/plain receivers.
        shareTextToTarget(context, shareText, null, null);
    }

    public static void shareTextToTarget(Context context, String shareText, String pkgName, String clsName) {
        // TextUtils.isEmpty treats null and "" the same, and both only show a toast.
        if (TextUtils.isEmpty(shareText)) {
            showToast(context, "您分享的内容为空");
            return;
        }
        setupStrictMode();
        Intent intent = new Intent();
        // The targeting rule matches shareFiles: both names are needed, and the one compared
        // package gets only setPackage.
        if (pkgName != null && clsName != null) {
            if (pkgName.equals("com.sina.weibo")) {
                intent.setPackage(pkgName);
            } else {
                ComponentName comp = new ComponentName(pkgName, clsName);
                intent.setComponent(comp);
            }
        }
        intent.setAction(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");
        // There is no try/catch here, so an exception from startActivity propagates, unlike in
        // shareFiles and shareImages.
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void shareTextToDingTalk(Context context, String shareText) {
        // No install check precedes this call, unlike shareFileToDingTalk, which targets the same
        // activity.
        shareTextToTarget(context, shareText, "com.alibaba.android.rimet", "com.alibaba.android.rimet.biz.BokuiActivity");
    }
}
