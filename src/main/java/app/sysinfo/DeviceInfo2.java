/*
 * Gathers device and app facts for display or diagnostics: app label, version name and code,
 * process names by pid, and memory figures from ActivityManager, the Java runtime and
 * /proc/meminfo. Every method is static and stateless; the pid and RAM lookups with no context
 * argument take the context from AppContextHolder instead. Most memory values pass through
 * NumberUtils.formatSize to become readable strings, while getAppCanUseMemory returns raw bytes.
 * Failures are mostly caught and replaced with fallback values rather than thrown.
 */
package app.sysinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.context.AppContextHolder;
import app.util4.NumberUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class DeviceInfo2 {

	/**
	 * Resolves the label resource id from the package's ApplicationInfo and looks it up through
	 * the caller's resources; a null context or a missing package both yield the same fixed
	 * default label.
	 */
	public static String getAppName(Context context) {
		if(context==null)
			return "小白打印";
		Context applicationContext=context.getApplicationContext();
		try {
			PackageManager pm=applicationContext.getPackageManager();
			PackageInfo pi=pm.getPackageInfo(applicationContext.getPackageName(),0);
			int labelRes=pi.applicationInfo.labelRes;
			return context.getResources().getString(labelRes);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "小白打印";
	}

	/**
	 * 返回版本号.
	 *
	 * @param context
	 * @return 0=versionName 1=versionCode
	 */
	public static Object[] getVersionInfo(Context context) {
		// Slot 0 holds the version name and slot 1 the int version code; if the package lookup
		// fails, both slots stay null.
		Object[] versionInfo = new Object[2];
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionInfo[0] = pi.versionName == null ? "unknow" : pi.versionName;
			versionInfo[1] = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionInfo;
	}

	/**
	 * Falls back to an empty string when the held context is null, but returns null when the
	 * process list is unavailable or no entry has the given pid.
	 */
	public static String getProcessNameByPid(int pid) {
		Context context = AppContextHolder.getConfig().getApplicationContext();
		if (context == null)
			return "";

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();

		if (list == null)
			return null;

		for (ActivityManager.RunningAppProcessInfo pi : list) {
			if (pi.pid == pid) {
				return pi.processName;
			}
		}
		return null;
	}

	/**
	 * Same scan as getProcessNameByPid, except that a null context gives null rather than an empty
	 * string.
	 */
	public static String getProcessNameByPidWithContext(Context context, int pid) {
		if (context == null)
			return null;

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();

		if (list == null)
			return null;

		for (ActivityManager.RunningAppProcessInfo pi : list) {
			if (pi.pid == pid) {
				return pi.processName;
			}
		}
		return null;
	}

	/**
	 * 获取手机内存信息
	 *
	 * @param context
	 * @return 0:total,1:avail (可读性字符串),2:lowMemory<br>
	 */
	public static Object[] getMemoryInfo(Context context) {
		// Slots 0 and 1 are formatted size strings for total and available device RAM, and slot 2
		// is the Boolean lowMemory flag.
		Object[] info = new Object[3];

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memInfo);

		info[0] = NumberUtils.formatSize(memInfo.totalMem);
		info[1] = NumberUtils.formatSize(memInfo.availMem);
		info[2] = memInfo.lowMemory;

		return info;
	}

	/**
	 * A null context gives 1; on API 28 and above the long code is returned, which can carry the
	 * major version in its high bits, and a missing package is thrown to the caller rather than
	 * caught.
	 */
	public static long getVersionCode(Context context) throws PackageManager.NameNotFoundException {
		if(context==null)
			return 1L;
		context=context.getApplicationContext();
		PackageManager pm=context.getPackageManager();
		PackageInfo pi=pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			return pi.getLongVersionCode();
		}
		//noinspection deprecation
		return pi.versionCode;
	}

	/**
	 * A null context gives "1.0.0" and a failed lookup gives "unknow", but a package without a
	 * versionName returns null.
	 */
	public static String getVersionName(Context context) {
		if(context==null)
			return "1.0.0";
		context=context.getApplicationContext();
		PackageManager pm=context.getPackageManager();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "unknow";
	}

	/**
	 * 获取应用已分配的内存.<br>
	 *
	 * @return 可读性字符串
	 */
	public static String getAPPAllocatedMemory() {
		return NumberUtils.formatSize(Runtime.getRuntime().totalMemory());
	}

	public static String getAPPFreeMemory() {
		return NumberUtils.formatSize(Runtime.getRuntime().freeMemory());
	}

	public static String getAPPMaxMemory() {
		return NumberUtils.formatSize(Runtime.getRuntime().maxMemory());
	}

	/**
	 * 当前应用的可用内存
	 *
	 * @return 字节
	 */
	public static long getAppCanUseMemory() {
		// Subtracts the heap in use (total minus free) from the heap ceiling, e.g. max 256 MB,
		// total 64 MB and free 16 MB leave 256 - 48 = 208 MB.
		long max = Runtime.getRuntime().maxMemory();
		long total = Runtime.getRuntime().totalMemory();
		long free = Runtime.getRuntime().freeMemory();
		return max - (total - free);
	}

	/**
	 * 当前应用的可用内存 返回可读性字符串
	 */
	public static String getAppCanUseMemoryValue() {
		return NumberUtils.formatSize(getAppCanUseMemory());
	}

	public static String getRAMAvailMem() {
		Context context = AppContextHolder.getConfig().getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memInfo);
		return NumberUtils.formatSize(memInfo.availMem);
	}

	/**
	 * @return 可读性字符串
	 */
	public static String getRAMTotalMem() {
		Context context = AppContextHolder.getConfig().getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memInfo);
		return NumberUtils.formatSize(memInfo.totalMem);
	}

	/**
	 * 获取系统总内存
	 *
	 * @return 可读性字符串
	 */
	public static String getTotalMemory() {
		String firstLine;
		String[] parts;
		long initial_memory = 0;

		try {
			FileReader fileReader = new FileReader("/proc/meminfo");
			BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
			// Only the first line is read, expected in a form like "MemTotal: 3882000 kB", which
			// splits on whitespace into the label, the number and the unit.
			firstLine = bufferedReader.readLine();

			parts = firstLine.split("\\s+");
			for (String num : parts) {
				// Logs every token, using the whole first line as the log tag.
				Log.i(firstLine, num + "\t");
			}

			// meminfo reports kB
			initial_memory = Integer.valueOf(parts[1]).intValue() * 1024L;
			bufferedReader.close();

		} catch (IOException e) {
			// On a read failure the value stays 0, so a formatted zero size is returned.
			e.printStackTrace();
		}
		return NumberUtils.formatSize(initial_memory);
	}
}
