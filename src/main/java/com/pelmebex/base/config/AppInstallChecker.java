/*
 * Checks whether an app is installed by asking the PackageManager for its package info and
 * treating a NameNotFoundException as absent. Each isXxxInstalled helper passes one of the
 * package-name constants to isPackageInstalled through the shared instance.
 */
package com.pelmebex.base.config;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public final class AppInstallChecker {
   @NonNull
   public static final String wechatPackage = "com.tencent.mm";
   @NonNull
   public static final String alipayPackage = "com.eg.android.AlipayGphone";
   @NonNull
   public static final String taobaoPackage = "com.taobao.taobao";
   @NonNull
   public static final String jdPackage = "com.jingdong.app.mall";
   @NonNull
   public static final String tmallPackage = "com.tmall.wireless";
   @NonNull
   public static final String pinduoduoPackage = "com.xunmeng.pinduoduo";
   @NonNull
   public static final String qqLitePackage = "com.tencent.qqlite";
   @NonNull
   public static final AppInstallChecker instance = new AppInstallChecker();

   /**
    * Returns false without a lookup when either argument is null; otherwise it returns true only
    * if getPackageInfo returns without throwing. Only NameNotFoundException is caught, so any
    * other exception from the package manager reaches the caller.
    */
   public final boolean isPackageInstalled(Context context, String packageName) {
      if (context != null && packageName != null) {
         boolean result = false;

         try {
            // The returned info is discarded, and only whether the call throws decides the result.
            // On Android 11 and later, a package not visible to this app under package visibility
            // rules also throws here, giving false.
            context.getPackageManager().getPackageInfo(packageName, 256);
            result = true;
         } catch (PackageManager.NameNotFoundException e) {
         }

         return result;
      } else {
         return false;
      }
   }

   public final boolean isAlipayInstalled(@Nullable Context context) {
      return this.isPackageInstalled(context, alipayPackage);
   }

   public final boolean isJdInstalled(@Nullable Context context) {
      return this.isPackageInstalled(context, jdPackage);
   }

   public final boolean isPinduoduoInstalled(@Nullable Context context) {
      return this.isPackageInstalled(context, pinduoduoPackage);
   }

   public final boolean isQqLiteInstalled(@Nullable Context context) {
      return this.isPackageInstalled(context, qqLitePackage);
   }

   public final boolean isTmallInstalled(@Nullable Context context) {
      return this.isPackageInstalled(context, tmallPackage);
   }

   public final boolean isTaobaoInstalled(@Nullable Context context) {
      return this.isPackageInstalled(context, taobaoPackage);
   }

   public final boolean isWeChatInstalled(@Nullable Context context) {
      return this.isPackageInstalled(context, wechatPackage);
   }
}
