/*
 * Wraps install checks, shop deep-link building and app launches behind static methods that take a
 * Context and keep no state. Most install checks pass one fixed package name to
 * ShareHelper.isAppInstalled, while isQqInstalled scans the package list itself so that either of
 * two package names counts. Each launcher builds a MAIN intent aimed at a fixed activity, or a
 * VIEW intent for a URI, and starts it. A failure is caught, its stack trace is printed, and a
 * long toast is shown, except in openUrl, which only logs.
 */
package app.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

/**
 * Every member is static, so callers use the class without creating an instance.
 */
public class AppLauncher {
    // 检测是否安装了支付宝
    public static boolean isAlipayInstalled(Context context) {
        // The result follows ShareHelper.isAppInstalled, including its API-level branch and
        // case-insensitive match, so it can differ between API levels.
        return ShareHelper.isAppInstalled(context, "com.eg.android.AlipayGphone");
    }

    // 检测是否安装了钉钉
    public static boolean isDingTalkInstalled(Context context) {
        return ShareHelper.isAppInstalled(context, "com.alibaba.android.rimet");
    }

    // 检测是否安装了QQ邮箱
    public static boolean isQqMailInstalled(Context context) {
        return ShareHelper.isAppInstalled(context, "com.tencent.androidqqmail");
    }

    // 检测是否安装了京东
    public static boolean isJdInstalled(Context context) {
        return ShareHelper.isAppInstalled(context, "com.jingdong.app.mall");
    }

    // 检测是否安装了拼多多
    public static boolean isPinduoduoInstalled(Context context) {
        return ShareHelper.isAppInstalled(context, "com.xunmeng.pinduoduo");
    }

    // 检测是否安装了QQ
    public static boolean isQqInstalled(Context context) {
        // This scans installed packages directly instead of delegating, so that either of two
        // package names returns true. It also has no launcher-query branch for API 23 and above.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedList = pm.getInstalledPackages(0);
        // A null or empty list skips the loop and the method returns false.
        if (installedList != null && installedList.size() > 0) {
            int len = installedList.size();
            for (int i = 0; i < len; i++) {
                PackageInfo pi = installedList.get(i);
                String pn = pi.packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    // 检测是否安装了天猫
    public static boolean isTmallInstalled(Context context) {
        return ShareHelper.isAppInstalled(context, "com.tmall.wireless");
    }

    // 检测是否安装了淘宝
    public static boolean isTaobaoInstalled(Context context) {
        return ShareHelper.isAppInstalled(context, "com.taobao.taobao");
    }

    // 检测是否安装了微信
    public static boolean isWeChatInstalled(Context context) {
        return ShareHelper.isAppInstalled(context, "com.tencent.mm");
    }

    // 检测是否安装了WPS
    public static boolean isWpsInstalled(Context context) {
        return ShareHelper.isAppInstalled(context, "cn.wps.moffice_eng");
    }

    public static String buildJdShopUrl(String shopId) {
        // shopId is placed verbatim inside a quoted JSON value. For example, 123 gives
        // ...\"shopId\":\"123\",... The result is a URI string that openUrl can hand to
        // ACTION_VIEW.
        String url ="openApp.jdMobile://virtual?params={\"category\":\"jump\",\"des\":\"jshopMain\",\"shopId\":\"" + shopId + "\",\"sourceType\":\"M_sourceFrom\",\"sourceValue\":\"dp\"}";
        return url;
    }

    public static String buildTmallShopUrl(String shopId) {
        String url = "tmall://page.tm/shop?shopId=" + shopId;
        return url;
    }

    public static String buildTaobaoShopUrl(String shopId) {
        // The id is appended as the shop_id query value, so 77 ends in ?shop_id=77.
        String url = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=" + shopId;
        return url;
    }

    // 打开钉钉
    public static void openDingTalk(Context context) {
        try {
            Intent intent = new Intent();
            // Naming the activity directly means that a missing package or activity makes
            // startActivity throw, and the catch turns that into a toast.
            ComponentName comp = new ComponentName("com.alibaba.android.rimet", "com.alibaba.android.rimet.biz.LaunchHomeActivity");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.MAIN");
            // NEW_TASK lets the launch work from a non-Activity context, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "请确认是否安装了钉钉");
        }
    }

    // 打开QQ邮箱
    public static void openQqMail(Context context) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.androidqqmail", "com.tencent.qqmail.launcher.desktop.LauncherActivity");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.MAIN");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "请确认是否安装了QQ邮箱");
        }
    }

    // 打开应用市场
    public static void openAppMarket(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "您的手机没有安装Android应用市场");
        }
    }

    // 打开QQ
    public static void openQq(Context context) {
        try {
            Intent intent = new Intent();
            // The full package name is targeted here, even though isQqInstalled also accepts the
            // lite package.
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.MAIN");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "请确认是否安装了QQ");
        }
    }

    // 打开 url
    public static void openUrl(Context context, String url) {
        try {
            // No NEW_TASK flag is set here, unlike the other launchers, so the context must be
            // able to start activities without it.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // A null url, or a scheme that no app handles, ends in the catch, which only prints
            // the stack trace.
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打开微信
    public static void openWeChat(Context context) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.MAIN");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "请确认是否安装了微信");
        }
    }

    // 打开WPS
    public static void openWps(Context context) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.MAIN");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "请确认是否安装了WPS应用");
        }
    }

    // 显示提示
    public static void showToast(Context context, String text) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
