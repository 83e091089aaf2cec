/*
 * Writes one report per call to a text file on a background executor: a timestamp, the caller's
 * message, the app version and Android build fields, then the stack trace. Files go under the
 * app's private external storage in an EPBox folder with one subfolder per day, and each file is
 * named after the current epoch milliseconds.
 */
package com.pelmebex.network.util;

import android.content.Context;
import android.os.Build;

import app.context.AppContextHolder;
import dateutil.DateFormatUtil;
import app.sysinfo.DeviceInfo2;
import storage.AppStorage;
import app.task.TaskExecutor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 将异常信息与设备参数写入本地日志文件的工具
 */
public class LogWriteUtil {

    public static void writeError(Throwable throwable) {
        // Delegates with an empty message, so the report's message line is blank.
        writeError("", throwable);
    }

    public static void writeError(String msg, Throwable throwable) {
        // Everything runs on TaskExecutor, so this returns before the file exists and the caller
        // never sees a failure.
        TaskExecutor.getInstance().execute(() -> {
            String day = DateFormatUtil.format("yyyy.MM.dd");
            String directoryName = AppStorage.getInstance().getExternalStoragePrivate() + "/EPBox/" + day;
            File root = new File(directoryName);
            // mkdirs creates EPBox and the day folder together when either is missing.
            if (!root.exists()) {
                root.mkdirs();
            }
            final String filename = System.currentTimeMillis() + ".txt";
            File file = new File(root, filename);
            PrintWriter printWriter = null;
            try {
                Context context = AppContextHolder.getConfig().getApplicationContext();
                printWriter = new PrintWriter(new FileWriter(file));
                printWriter.println(DateFormatUtil.format("yyyy.MM.dd HH:mm:ss"));
                printWriter.println(msg);
                printWriter.println("======设备参数信息======");
                Object[] objects = DeviceInfo2.getVersionInfo(context);
                // Prints elements 0 and 1 of the returned array as the version name and version
                // code.
                printWriter.println("versionName：" + objects[0] + "，versionCode：" + objects[1]);
                printWriter.println("SDK_INT：" + Build.VERSION.SDK_INT);
                printWriter.println("RELEASE：" + Build.VERSION.RELEASE);
                printWriter.println("PRODUCT：" + Build.PRODUCT);
                printWriter.println("MODEL：" + Build.MODEL);
                printWriter.println("DEVICE：" + Build.DEVICE);
                printWriter.println("DISPLAY：" + Build.DISPLAY);
                printWriter.println("BRAND：" + Build.BRAND);
                printWriter.println("BOARD：" + Build.BOARD);
                printWriter.println("FINGERPRINT：" + Build.FINGERPRINT);
                printWriter.println("ID：" + Build.ID);
                printWriter.println("MANUFACTURER：" + Build.MANUFACTURER);
                printWriter.println("USER：" + Build.USER);
                printWriter.println("======异常信息======");
                // The stack trace is written last, after the exception section header.
                throwable.printStackTrace(printWriter);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The only IOException comes from opening the FileWriter, in which case
                // printWriter is still null; PrintWriter itself suppresses write errors, so close
                // here finishes any partial report.
                if (printWriter != null) {
                    printWriter.flush();
                    printWriter.close();
                }
            }
        });
    }
}
