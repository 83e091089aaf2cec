/*
 * Runs a runtime permission request and reports the outcome to a PermissionListener taken from
 * PermissionRequestBuilder. onCreate reads the permission array, the mode and the dialog texts
 * from intent extras, then requests the permissions at once. onRequestPermissionsResult either
 * sends the granted names to onGranted and finishes, or hands the still-denied names to
 * showRationale. showRationale either reports straight away or opens a dialog whose positive
 * button leads to the app's system settings page, and onActivityResult rechecks when the user
 * comes back. The permissions field is shared: it starts as the requested array and is narrowed by
 * showRationale, so later reports only cover the names that were passed to it.
 */
package com.pelmebex.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.pelmebex.base.R;
import com.pelmebex.base.base.BaseTransparent2Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import permission.PermissionListener;
import permission.PermissionRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class MPermissionActivity extends BaseTransparent2Activity {
    /**
     * Mode value that onCreate compares against; any "type" extra other than this value takes the
     * per-permission path with requestCodeSecond.
     */
    public static int typeDefault = 1;  //单次检查权限
    public static int typeOther = 2;     //逐个检查权限

    /**
     * The request codes tell the callbacks apart: 3 and 4 come back through
     * onRequestPermissionsResult and pick its branch, while 5 comes back through onActivityResult.
     */
    public static final int requestCodeFirst = 3;       //单次检查的请求码
    public static final int requestCodeSecond = 4;       //逐个检查的请求码
    public static final int requestCodeSettings = 5;    //跳转设置权限页面

    public String tag = MPermissionActivity.class.getSimpleName();
    public PermissionListener listener;

    public boolean showDialog;
    public int permissionType;//1-单次检查  2-逐个检查
    public String dialogTitle, dialogContent, appLabel, positiveText, negativeText;
    /**
     * Read by reportPermissionState, so it must hold the names to recheck at the moment a report
     * is sent.
     */
    public String[] permissions = null;

    public final void notifyGranted(String... strings) {   //发送允许权限
        if (this.listener != null) {
            this.listener.onGranted(strings);
        }
    }

    public final void notifyResult(Map<String, Boolean> map) {   //发送请求结果
        if (this.listener != null) {
            this.listener.onDenied(map);
        }
    }

    /**
     * Reports and finishes at once, with no dialog, when the "show" extra was false, the array is
     * null or empty, or its first name is empty.
     */
    public final void showRationale(String... split) {
        if (!showDialog || split == null || split.length == 0 || TextUtils.isEmpty(split[0])){
            reportPermissionState();
            finish();
            return;
        }

        // Kept so that the report sent after returning from settings rechecks exactly these names.
        permissions = split;
        // Not cancelable, so back or an outside tap cannot close it; the only exits are the two
        // buttons, which both end in a report.
        new AlertDialog.Builder(this)
                .setTitle(dialogTitle)
                .setMessage(dialogContent)
                .setCancelable(false)
                .setNegativeButton(negativeText, (dialog, which) ->{onNegativeClick(dialog, which);})
                .setPositiveButton(positiveText, (dialog, which) -> {onPositiveClick(dialog, which);})
                .create()
                .show();

    }

    public final void onNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        reportPermissionState();   //拒绝，返回权限拒绝回调
        finish();
    }

    public final void onPositiveClick(DialogInterface dialog, int which) {
        //去设置界面开启
        Uri uri = Uri.parse("package:" + getPackageName());
        // Code 5 makes onActivityResult run reportPermissionState when settings closes; this
        // activity stays open until then.
        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), requestCodeSettings);
        dialog.dismiss();
    }

    /**
     * Puts only the names that are still not granted into the map, each mapped to
     * shouldShowRequestPermissionRationale. If every name was granted in the meantime, onDenied is
     * still called, with an empty map.
     */
    public final void reportPermissionState() {
        Map<String, Boolean> result = new HashMap<>();

        // A null array counts as zero names and yields an empty map.
        int length = permissions == null ? 0 : permissions.length;
        for (int i = 0; i < length; i++) {
            String permission = permissions[i];
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {     //是否允许授权
                result.put(permission, ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
            }
        }
        notifyResult(result);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; if it is null, both notify methods do nothing, but the activity still
        // requests and finishes.
        listener = PermissionRequestBuilder.get().getListener();
        Intent intent = getIntent();

        permissions = intent.getStringArrayExtra("permission");
        // A missing "type" extra defaults to 1, the single-check mode.
        permissionType = intent.getIntExtra("type", 1);

        //AlertDialog
        dialogTitle = intent.getStringExtra("title");
        dialogContent = intent.getStringExtra("content");
        showDialog = intent.getBooleanExtra("show", false);

        // Concatenating with an empty string turns the CharSequence label into the String used in
        // the default dialog text.
        appLabel = getApplicationInfo().loadLabel(getPackageManager()) + "";

        if (TextUtils.isEmpty(dialogTitle)){
            dialogTitle =getString(R.string.pm_title);
        }
        if (TextUtils.isEmpty(dialogContent)){
            // The default text joins two resource strings with a blank line; the second is
            // formatted with the app label.
            dialogContent = getString(R.string.pm_content_first_half) + "\n\n" + getString(R.string.pm_content_second_half, appLabel);
        }

        negativeText = getString(R.string.pm_negative);
        positiveText = getString(R.string.pm_positive);

        if (permissionType == typeDefault){
            ActivityCompat.requestPermissions(this, permissions, requestCodeFirst);  //请求权限

        }else {
            ActivityCompat.requestPermissions(this, permissions, requestCodeSecond);  //请求权限
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == requestCodeFirst) {   //单次检查权限
            // In single mode the whole array is reported as granted only when every permission in
            // it is granted.
            boolean allGranted = permissions.length > 0;
            // An empty array starts as false, so it goes to showRationale rather than onGranted,
            // and that then reports an empty map and finishes.
            for (String permission : permissions) {
                // Uses the current permission state rather than grantResults.
                allGranted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (allGranted) {
                notifyGranted(permissions);  //返回已允许权限
                finish();  //允许直接结束页面
                return;
            }
            // Passes the whole array, including names already granted; reportPermissionState later
            // filters those out.
            showRationale(permissions);   //判断是否展示Rationale弹窗

        } else {
            // Names are joined with a "-" after each one and split again below.
            StringBuilder builderA = new StringBuilder();  //已允许权限拼接
            StringBuilder builderB = new StringBuilder();  //未允许权限拼接

            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    builderA.append(permission).append("-");
                } else {
                    builderB.append(permission).append("-");
                }
            }

            //判断是否都已通过授权
            String[] others = builderB.toString().split("-");
            // String.split drops trailing empty strings, so "a-b-" gives ["a","b"], but "" gives
            // [""], which has length 1; the isEmpty check on the builder is what detects that
            // every name was granted.
            boolean isBlank = others.length == 0 || TextUtils.isEmpty(builderB.toString());

            if (isBlank) {    //全部已授权
                // The trailing "-" is dropped by split, so only the granted names are sent.
                notifyGranted(builderA.toString().split("-"));  //返回已允许权限
                finish();  //允许直接结束页面

            }else {
                // Unlike single mode, only the denied names are passed on, so any later report
                // covers just these.
                showRationale(others);   //判断是否展示Rationale弹窗
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a return from the settings page triggers a recheck; any other request code just
        // finishes.
        if (requestCode == requestCodeSettings) {    //从手动跳转设置页面返回
            reportPermissionState();
        }
        finish();
    }




}
