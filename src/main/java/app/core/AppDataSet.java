/*
 * Static facade for app-wide constants and a few shared values. Preference reads and writes go
 * through SpHelper under fixed keys. Activity queries and finishing are passed straight to
 * AppLifecycleTracker's static stack. The huaWeiDocPaths set is a single static HashSet that
 * callers add to, remove from and read as the same live instance. Launch helpers open the
 * app-store page, or open a URL after optional install checks, and report a failure with a toast.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pelmebex.base.R;
import com.pelmebex.base.base.BaseApplication;
import com.pelmebex.base.config.AppInstallChecker;
import com.pelmebex.beauty.Toast.ToastHelper;

import app.share.AppLauncher;

import app.context.AppContextHolder;

import log.Logger;

import prefs.SpHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppDataSet {
	public final static String ERROR_TYPE = "error"; //打点错误类型key
	public final static String REFRESH_DEVICE_ACTION = "menu.refresh_device_action"; //打点上报设备增删action
	public final static String FILE_CHOOSEN_ACTION = "miniprograme.file_array_choosen_action"; //MP内选择文件action
	public final static String CAMERA_NORMAL_TYPE = "camera_normal";
	public final static String CAMERA_HULK_TYPE = "camera_hulk";
	public final static int TYPE_FIRST = 1;
	public final static int TYPE_SECOND = 2;
	public final static int TYPE_THIRD = 3;
	/** 全局开关 */
	public volatile static Boolean appEnabled = true;
	/** 请求接口失败重试最大值 */
	public final static int maxRetryCount = 15;
	/** 最大展示广告次数 */
	public final static int maxAdsPerDay = 9;
	/** 弹窗显示最大次数 */
	public final static int maxPopupCount = 5;
	/** 免广超时时间（秒） */
	public final static int adsTimeoutSeconds = 10 * 60;
	/** 上传重试次数 */
	public final static int maxUploadRetry = 15;
	/** 下载重试次数 */
	public final static int maxDownloadRetry = 15;
	/** 最大缓存大小（字节） */
	public final static int maxCacheBytes = 500 * 1024 * 1024;
	/** 最大页数 */
	public final static int maxPageCount = 50;
	/** 建议分组内最大图片个数 */
	public final static int maxImageCount = 50;
	/** 最多视频个数 */
	public final static int maxVideoCount = 9;
	/** 最多文档个数 */
	public final static int maxFileCount = 20;
	/** 最多选择个数 */
	public final static int maxSelectCount = 50;
	/** 标签文档最大数量 */
	public final static int maxTagCount = 10;
	/** 云端文档最大数量 */
	public final static int maxRecentCount = 100;
	/** 云端文档最大数量 */
	public final static int maxHistoryCount = 20;
	/** 缓存最大值（small） */
	public final static int maxCacheSmallBytes = 20 * 1024 * 1024;
	/** 缓存最大值（medium） */
	public final static int maxCacheMediumBytes = 15 * 1024 * 1024;
	/** 缓存最大值（Large） */
	public final static int maxCacheLargeBytes = 100 * 1024 * 1024;
	/** 分钟时间（毫秒） */
	public final static long ONE_MINUTE_MILLIS = 1 * 60 * 1000L;
	/** 转化ACTION */
	public final static String CONVERT_ACTION = "convert";
	/** 断网码 */
	public final static int NO_NETWORK_CODE = -11;
	/** 渠道参数 */
	public final static String CHANNEL_META_KEY = "UMENG_CHANNEL";
	/** 打印渠道key */
	public final static String PRINT_WAY = "printway";
	/** 打印完成 */
	public final static String FINISHED_STATUS = "finished";
	/** 发送动作 */
	public final static String SEND_ACTION = "send";
	
	
	/**
	 * Live set shared by addHuaWeiDocPath, removeHuaWeiDocPath and getHuaWeiDocPath. Adding the
	 * same path twice keeps one entry. The getter returns this instance itself, so a change made
	 * by any caller is seen by every reader.
	 */
	public static Set<String> huaWeiDocPaths = new HashSet<>();   //华为文档选择器，选择的文档列表
	
	
	/**
	 * Only logs the URL, with a null mode, through logH5Url; nothing is opened here.
	 */
	public static void showH5(final String url) {
		logH5Url(url, null);
    }

	/**
	 * The mode argument is unused; only the URL is logged, at error level.
	 */
	public static void logH5Url(final String url, final String mode) {
		Logger.e("AppDataSet showH5 url=" + url);
    }

	/** 不属于指定错误码时返回true */
	public static Boolean isNotBlockedCode(int code) {
		// False for the listed codes 1000 to 1009 and 30001, true for every other value. For
		// example, 1005 gives false, while 1010 or -11 give true. The result is a boxed Boolean.
		switch (code) {
			case 1003:
			case 1000:
			case 1001:
			case 1002:
			case 1004:
			case 1005:
			case 1006:
			case 1007:
			case 1008:
			case 1009:
			case 30001:
				return false;
		}
		return true;
	}

	/** 平台标识 */
	public static String getPlatformTag() {
		return "zxb_android";
	}

	/** 获取meta-data值 */
	public static String getMetaData(String key) {
		// Reads the given key from the application's manifest meta-data. Returns null when the
		// holder's context is null, and also when any step of the lookup throws, for example when
		// the package info can't be found or the app has no meta-data bundle and metaData is null.
		// The exception is only printed.
		try {
			Context context = AppContextHolder.getConfig().getApplicationContext();
			if (context == null) return null;

			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return applicationInfo.metaData.getString(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	//--------------------------------------------------------------------------

	/**
	 * 关闭所有页面
	 */
	public static void finishAllActivities() {
		AppLifecycleTracker.finishAllActivities();
	}

	/**
	 * Reads the flag that setAdsCloseValue stores under key_ads_close.
	 */
	public static boolean getAdsCloseValue() {
		return SpHelper.getBoolean("key_ads_close");
	}

	/**
	 * Returns the tracker's own activity list rather than a copy, so a caller's change reaches the
	 * tracker.
	 */
	public static List<Activity> getActSet() {
		return AppLifecycleTracker.getActSet();
	}

	@Nullable
	public static Activity getCurrActivity() {
		return AppLifecycleTracker.getCurrActivity();
	}

	public static Set<String> getHuaWeiDocPath() {
		return huaWeiDocPaths;
	}

	/** 前一个页面 */
	@Nullable
	public static Activity getPreActivity() {
		return AppLifecycleTracker.getPreActivity();
	}

	/** 当前实际页面 */
	@Nullable
	public static Activity getRealCurrActivity() {
		return AppLifecycleTracker.getRealCurrActivity();
	}

	/** 前一个实际页面 */
	@Nullable
	public static Activity getRealPreActivity() {
		return AppLifecycleTracker.getRealPreActivity();
	}

	/**
	 * 广告视频播放次数是否少于4次
	 */
	public static boolean getVideoAdsPlayTimes() {
		// True while the stored count is below 4: a count of 3 allows one more play, and 4 or more
		// does not. Only countAdsVideoPlay raises the count, and nothing in this class resets it.
		int countTodayAds = SpHelper.getInt("key_ads_video_play_time");
		return countTodayAds < 4;
	}

	/**
	 * 广告视频播放次数加一
	 */
	public static void countAdsVideoPlay() {
		// Reads the current count and writes it back plus one. Starting from 0, three calls leave
		// 3, which still passes getVideoAdsPlayTimes; a fourth call makes it fail.
		int countTodayAds = SpHelper.getInt("key_ads_video_play_time");
		SpHelper.putInt("key_ads_video_play_time", countTodayAds + 1);
	}

	// 取共享参数
	public static boolean getBooleanPref(String key) {
		return SpHelper.getBoolean(key);
	}

	// 取共享参数
	public static int getIntPref(String key) {
		return SpHelper.getInt(key);
	}

	// 取共享参数
	public static boolean isKeyTrue(String key) {
		return SpHelper.getBoolean(key);
	}

	/**
	 * 是否是测试环境
	 */
	public static boolean isTestEnvironment() {
		// Both environment checks read the same network_environment_type value: 1 means test and 2
		// means preview. Any other value makes both return false, so at most one of them is true.
		int netFlag = SpHelper.getInt("network_environment_type");
		return netFlag == 1;
	}

	/**
	 * 是否是预览环境
	 */
	public static boolean isPreviewEnvironment() {
		int netFlag = SpHelper.getInt("network_environment_type");
		return netFlag == 2;
	}

	/** H5启用接口 */
	public static boolean isH5ApiEnabled() {
		// Enabled only for an exact stored value of 1.
		int flag = SpHelper.getInt("key_h5_api");
		return flag == 1;
	}

	/** 埋点调试 */
	public static boolean isTrackEnabled() {
		// Unlike the H5 flag, any positive value turns tracking on, so 2 counts as enabled.
		int flag = SpHelper.getInt("track_set");
		return flag > 0;
	}

	/**
	 * 打开应用市场关于此应用api
	 */
	public static void openMarket() {
		try {
			Uri uri = Uri.parse("market://details?id=" + BaseApplication.Companion.getApplication().getPackageName());
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			// The new-task flag is needed because the intent is started from the application
			// context rather than from an activity.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BaseApplication.Companion.getApplication().startActivity(it);
		} catch (Exception e) {
			// Reached when no app handles the market link or the start fails for another reason;
			// the user sees a toast instead of a crash.
			ToastHelper.getHelper().showText("您的手机没有安装Android应用市场");
			e.printStackTrace();
		}
	}

	// 存共享参数
	public static void putBooleanPref(String key, final boolean value) {
		// Performs the same write as saveBooleanPref; both store the value under the given key.
		SpHelper.putBoolean(key, value);
	}

	// 存共享参数
	public static void saveBooleanPref(String key, final boolean value) {
		SpHelper.putBoolean(key, value);
	}

	// 更新key最大2次
	public static void incrementCappedCounter(String key) {
		// Raises the stored count by one only while it is below 2, so repeated calls go 0, 1, 2
		// and then stay at 2.
		if (getIntPref(key) < 2) {
			SpHelper.putInt(key, getIntPref(key) + 1);
		}
	}
	
	//华为文档选择器，选择的文档路径
	public static void addHuaWeiDocPath(String docPath) {
		huaWeiDocPaths.add(docPath);
	}
	public static void removeHuaWeiDocPath(String docPath) {
		huaWeiDocPaths.remove(docPath);
	}

	/**
	 * The argument is stored as-is under key_ads_close, the key that getAdsCloseValue reads.
	 */
	public static void setAdsCloseValue(boolean needShow) {
		SpHelper.putBoolean("key_ads_close", needShow);
	}

	/**
	 * Empty hook; calling it has no effect.
	 */
	public static void onErrorReported(Context context, Throwable error, String mode) {
	}

	/**
	 * Also empty; no URL is opened or logged.
	 */
	public static void onH5Open(Context context, String url) {
	}

	/**
	 * Checks run in the order checkTb, checkJd, checkPdd, and only for flags set to true. The
	 * first app found missing shows its toast, and the method returns without opening the URL.
	 * With all three flags false, the URL opens directly. The flags are unboxed, so each must be
	 * non-null.
	 */
	public static void openWithInstallCheck(Context context, @NonNull String url, Boolean checkTb, Boolean checkJd , Boolean checkPdd) {
		if (checkTb) {
			// 检查是否安装了淘宝应用
			if (!AppInstallChecker.instance.isTaobaoInstalled(context)) {
				ToastHelper.getHelper().showText(context.getString(R.string.base_tip_taobao_install));
				return;
			}
		}
		if (checkJd) {
			// 检查是否安装了京东应用
			if (!AppInstallChecker.instance.isJdInstalled(context)) {
				ToastHelper.getHelper().showText(context.getString(R.string.base_tip_jingdong_install));
				return;
			}
		}
		if (checkPdd) {
			// 检查是否安装了拼多多应用
			if (!AppInstallChecker.instance.isPinduoduoInstalled(context)) {
				ToastHelper.getHelper().showText(context.getString(R.string.base_tip_pinduoduo_install));
				return;
			}
		}
		// 打开 URL
		AppLauncher.openUrl(context, url);
	}
}
