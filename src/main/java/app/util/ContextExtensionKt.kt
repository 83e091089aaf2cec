/*
 * Context helpers that unwrap to an Activity, show or hide the soft keyboard, guard fragment
 * commits, open a map and find the visible fragment. findActivity unwraps exactly one wrapper
 * layer. findVisibleFragment depends on it, so it returns null whenever that unwrapping fails. An
 * Activity passed in directly passes the ContextThemeWrapper branch, because its base context is
 * not an Activity.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.appcompat.view.ContextThemeWrapper as ThemedContextWrapper
import dagger.hilt.android.internal.managers.ViewComponentManager
import com.pelmebex.base.base.BaseActivity
import com.pelmebex.beauty.Toast.ToastHelper

/**
 * Any other context type, including a plain Application context, returns null.
 */
fun Context.findActivity(): Activity? {
    val context = this
    return when (context) {
        is ViewComponentManager.FragmentContextWrapper -> context.baseContext as? Activity
        is ContextThemeWrapper -> context.baseContext as? Activity ?: context as? Activity
        is ThemedContextWrapper -> context.baseContext as? Activity
        else -> null
    }
}

/**
 * Does nothing when the receiver is null or the service is missing.
 */
fun Activity?.hideKeyboard(editText: EditText) {
    val inputMethodManager = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
}

/**
 * The field is made focusable before requestFocus so that the focus request can succeed.
 */
fun Activity?.showKeyboard(editText: EditText) {
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
    editText.requestFocus()

    val inputMethodManager = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
}

// Skips the commit once the activity has saved its state.
fun FragmentTransaction.commitIfStateSaved(activity: BaseActivity<*>) {
    // The transaction is dropped, not deferred, so callers cannot rely on it being applied later.
    if (activity.isSaveState) return

    commit()
}

/**
 * Unlike findActivity, this casts directly and throws ClassCastException when the context is not
 * an Activity.
 */
fun Context.unwrapActivity(): Activity {
    return when (this) {
        is ViewComponentManager.FragmentContextWrapper -> baseContext as Activity
        else -> this as Activity
    }
}

fun Context.getColorValue(@ColorRes attrResId: Int): Int {
    return ContextCompat.getColor(this, attrResId)
}

/**
 * Null coordinates do nothing. For example, lat 31.2 and lng 121.5 give the URI geo:31.2,121.5.
 */
fun Context.openMap(lat: Double?, lng: Double?) {
    if (lat == null || lng == null)
        return
    val uri = Uri.parse("geo:$lat,$lng")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // With no app to handle the intent, a toast is shown instead of calling startActivity, which
    // would throw ActivityNotFoundException.
    if (intent.resolveActivity(packageManager) == null) {
        ToastHelper.getHelper().showText("请先安装第三方导航软件")
        return
    }
    startActivity(intent)
}

fun Context.findVisibleFragment(): Fragment? {
    val context = this
    // findLast returns the last matching fragment in the manager's list, the one most recently
    // added among those visible.
    val fragment = (context.findActivity() as? FragmentActivity)?.supportFragmentManager?.fragments?.findLast { it != null && it.isAdded && it.isVisible && !it.isDetached && !it.isHidden }
    return fragment
}
