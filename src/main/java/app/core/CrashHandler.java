/*
 * Uncaught-exception handler that reports the failure and then passes it on. uncaughtException
 * pushes the exception message as an event log, hands the thread and throwable to the handler that
 * was the default when this object was built, and finishes all tracked activities. handleException
 * builds a text report in the shared stringBuffer, adding device details, memory figures, and the
 * thread and stack trace in that order. It then sends the report as an error log and writes it to
 * a file under a per-day crash directory. deleteOldCrashLogs empties the current day's directory.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import com.pelmebex.base.work.AppLogTask;

import app.sysinfo.DeviceInfo2;

import androidx.annotation.NonNull;

import dateutil.DateFormatUtil;

import storage.AppStorage;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 捕获异常
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public String tag = CrashHandler.class.getSimpleName();
    public Context context;
    public StringBuffer stringBuffer = new StringBuffer(); // 信息
    public Thread.UncaughtExceptionHandler defaultHandler; // 系统默认的UncaughtException处理类

    public CrashHandler(Context con) {
        super();
        this.context = con;
        // Captured at construction, so this object must be created before it is set as the default
        // handler; otherwise it would capture and call itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler(); // 获取系统默认的异常处理器
    }

    /**
     * 删除当天的crash log
     */
    public static void deleteOldCrashLogs() {
        // Builds the same per-day path that writeCrashLog uses, the private external storage root
        // plus /crash/ and the date as yyyy.MM.dd. Only today's files are removed, and the
        // directory itself stays.
        if (AppStorage.isStorageAvailable()) {
            String fpath = AppStorage.getInstance().getExternalStoragePrivate() +
                "/crash/" + DateFormatUtil.formatNow("yyyy.MM.dd");
            File dirPath = new File(fpath);
            if (dirPath.exists()) {
                final File[] files = dirPath.listFiles();
                // listFiles returns null when the path is not a readable directory, which is
                // treated as zero files.
                int size = (null == files) ? 0 : files.length;
                for (int i=0;i<size;i++) files[i].delete();
            }
        }
    }

    /**
     * 当UncaughtException发生时会回到此方法
     */
    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        // 上报异常事件
        AppLogTask.Companion.get().pushEventLog("AppExceptionHandler", "error="+throwable.getMessage());
        // 交给系统默认的异常处理器
        if (defaultHandler != null) {
            // The previous handler is called before the activities are finished. When none was
            // captured, only the event log and the finishing happen.
            defaultHandler.uncaughtException(thread, throwable);
        }
        // 退出
        AppDataSet.finishAllActivities();
    }

    /**
     * 自定义异常处理,手机信息，异常信息
     */
    public final boolean handleException(Thread thread, Throwable throwable) {
        // Returns false without touching the buffer when either argument is null. Otherwise the
        // three steps append in order and the method returns true.
        if (thread == null || throwable == null) {
            return false;
        }
        appendDeviceInfo();   //获取手机的硬件信息，比如手机型号硬件核心等
        appendRuntimeInfo();  // 获取应用运行时参数，比如系统内存，JVM 内存
        writeCrashLog(thread, throwable); //保存到本地
        return true;
    }

    // 记录错误日志
    public final void pushErrorLog(String msg) {
        AppLogTask.Companion.get().pushErrorLog("GodPath", msg); //记录信息
    }

    /**
     * 获取手机的硬件信息 （比如手机型号硬件核心等）
     */
    public final void appendDeviceInfo() {
        stringBuffer.append("======设备参数信息======\n");
        // Index 0 is written as versionName and index 1 as versionCode.
        Object[] objInfo = DeviceInfo2.getVersionInfo(context);
        stringBuffer.append("versionName = " + objInfo[0] + "\n");
        stringBuffer.append("versionCode = " + objInfo[1] + "\n");
        stringBuffer.append("SDK_INT = " + Build.VERSION.SDK_INT + "\n");
        stringBuffer.append("RELEASE = " + Build.VERSION.RELEASE + "\n");
        stringBuffer.append("PRODUCT = " + Build.PRODUCT + "\n");
        stringBuffer.append("MODEL = " + Build.MODEL + "\n");
        stringBuffer.append("DEVICE = " + Build.DEVICE + "\n");
        stringBuffer.append("DISPLAY = " + Build.DISPLAY + "\n");
        stringBuffer.append("BRAND = " + Build.BRAND + "\n");
        stringBuffer.append("BOARD = " + Build.BOARD + "\n");
        stringBuffer.append("FINGERPRINT = " + Build.FINGERPRINT + "\n");
        stringBuffer.append("ID = " + Build.ID + "\n");
        stringBuffer.append("MANUFACTURER = " + Build.MANUFACTURER + "\n");
        stringBuffer.append("USER = " + Build.USER + "\n");

        String[] arrAbi = Build.SUPPORTED_ABIS;
        // Writes one line per supported ABI, numbered from 0, such as "SUPPORTED_ABIS 0 =
        // arm64-v8a"; a null array adds none.
        int size = (null == arrAbi) ? 0 : arrAbi.length;
        int i = 0;
        for (i=0;i<size;i++) {
            stringBuffer.append("SUPPORTED_ABIS " + i + " = " + arrAbi[i] + "\n");
        }
    }

    /**
     * 获取系统参数
     */
    public final void appendRuntimeInfo() {
        stringBuffer.append("====设备运行时信息=====\n");
        // Indexes 0 to 2 are written as total memory, available memory and the low-memory flag.
        // The last three lines are the process's JVM figures.
        Object[] objInfo = DeviceInfo2.getMemoryInfo(context);
        stringBuffer.append("totalMem = " + objInfo[0] + " \n");   //系统可用内存
        stringBuffer.append("availMem = " + objInfo[1] + " \n");   //系统剩余内存
        stringBuffer.append("lowMemory = " + objInfo[2] + "\n");   //系统是否已处于低内存运行
        stringBuffer.append("maxMemory = " + DeviceInfo2.getAPPMaxMemory() + " \n"); // JVM最大
        stringBuffer.append("allocated = " + DeviceInfo2.getAPPAllocatedMemory() + " \n");  //JVM已分配
        stringBuffer.append("freeMemory = " + DeviceInfo2.getAPPFreeMemory() + " \n");      //JVM空闲
    }

    /**
     * 写入崩溃日志
     */
    public final void writeCrashLog(Thread thread, Throwable throwable) {
        stringBuffer.append("====应用崩溃信息====\n");  // 奔溃信息
        stringBuffer.append("ThreadGroup = " + thread.getThreadGroup().getName() + "\n"); // 线程组
        stringBuffer.append("Thread = " + thread.getName() + "\n"); // 线程
        stringBuffer.append("Priority = " + thread.getPriority() + "\n"); //优先级别
        stringBuffer.append("activeCount = " + Thread.activeCount() + "\n"); // 线程数
        final StringWriter sw = new StringWriter();
        final PrintWriter writer = new PrintWriter(sw);
        // The full stack trace, including causes, is printed into a StringWriter so it can be
        // appended as text.
        throwable.printStackTrace(writer);
        stringBuffer.append(sw.toString());   //错误信息
        writer.close();
        // 记录错误日志
        pushErrorLog(stringBuffer.toString());
        // The whole buffer is sent as an error log before the file is written, so the log is sent
        // even when creating the directory or writing the file throws.
        String fpath = AppStorage.getInstance().getExternalStoragePrivate() +
            "/crash/" + DateFormatUtil.formatNow("yyyy.MM.dd");
        File dirPath = new File(fpath);
        // The day directory is created on first use.
        if (!dirPath.exists()) dirPath.mkdirs();
        DateFormat format = new SimpleDateFormat("yyyyMMdd_HH:mm:ss");
        String timeStamp = format.format(new Date());
        // The name joins brand, trimmed model and a yyyyMMdd_HH:mm:ss stamp, as in
        // Brand-Model-<stamp>.txt, so reports written within the same second share a name.
        String fileName = Build.BRAND + "-" + Build.MODEL.trim() + "-" + timeStamp + ".txt";
        AppStorage.getInstance().writeToFile(stringBuffer.toString(), dirPath, fileName, false);
    }

}
