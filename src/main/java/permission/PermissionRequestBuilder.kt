/*
 * One shared builder holds a single request at a time. newRequest must come first to clear
 * whatever the previous caller set, and a request started before the last one is answered replaces
 * its listener. request checks every permission against the top activity, or the application
 * context when there is none. It either answers onGranted at once without starting anything, or
 * hands the permissions and hint settings to MPermissionActivity as intent extras.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import com.blankj.utilcode.util.ActivityUtils
import com.pelmebex.permission.MPermissionActivity

/**
 * Runtime permission requests: `PermissionRequestBuilder.get().newRequest().permissions(...)
 * .request(listener)`. Permissions already granted are answered at once; otherwise
 * MPermissionActivity asks the system, and when the user denies with [showHint] set it explains
 * with [hintText] and offers the app's settings page. The answer goes to the listener, which the
 * activity takes from [getListener].
 */
class PermissionRequestBuilder private constructor() {

    /**
     * Set by request and cleared by newRequest and dismiss, so after either of those getListener
     * returns null.
     */
    private var listener: PermissionListener? = null
    private var permissions: Array<out String> = emptyArray()
    private var hintText: String? = null
    private var hintTitle: String? = null
    private var showHint = false
    private var type = MPermissionActivity.typeDefault

    /** Starts a new request (forgets the last one). */
    fun newRequest(): PermissionRequestBuilder = apply {
        listener = null
        permissions = emptyArray()
        hintText = null
        hintTitle = null
        showHint = false
        type = MPermissionActivity.typeDefault
    }

    /** Same as [newRequest]. */
    fun reset(): PermissionRequestBuilder = newRequest()

    /**
     * Stores the vararg array as given. With no permissions at all, all() on the empty array is
     * true, so request answers onGranted with nothing.
     */
    fun permissions(vararg permissions: String): PermissionRequestBuilder = apply { this.permissions = permissions }

    /** Same as [permissions]. */
    fun setPermissions(vararg permissions: String): PermissionRequestBuilder = permissions(*permissions)

    /** The explanation shown after a denial. */
    fun hintText(text: String?): PermissionRequestBuilder = apply { hintText = text }

    /** Same as [hintText]. */
    fun setTipMessage(text: String?): PermissionRequestBuilder = hintText(text)

    fun hintTitle(title: String?): PermissionRequestBuilder = apply { hintTitle = title }

    /** Whether a denial is explained (with a way to the settings page). */
    fun showHint(show: Boolean): PermissionRequestBuilder = apply { showHint = show }

    /** Same as [showHint]. */
    fun setShowTip(show: Boolean): PermissionRequestBuilder = showHint(show)

    /** Checks the permissions one by one (MPermissionActivity.typeOther) instead of all at once. */
    fun checkOneByOne(oneByOne: Boolean): PermissionRequestBuilder = apply {
        // Passing false restores typeDefault, so the last call wins.
        type = if (oneByOne) MPermissionActivity.typeOther else MPermissionActivity.typeDefault
    }

    /** The listener of the running request. */
    fun getListener(): PermissionListener? = listener

    /** Asks for the permissions; the answer goes to [listener]. */
    fun request(listener: PermissionListener) {
        this.listener = listener
        // The top activity is preferred. With only the application context, the intent below needs
        // FLAG_ACTIVITY_NEW_TASK to start.
        val context: Context = ActivityUtils.getTopActivity() ?: AppContextHolder.getConfig().applicationContext
        val requested = permissions
        // A single missing permission sends the whole set to the activity, including the ones
        // already granted.
        if (requested.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            listener.onGranted(*requested)
            return
        }
        // map builds a fresh Array<String>, because putExtra takes String[] while the stored
        // vararg is typed Array<out String>. title and content stay null when no hint was set.
        val intent = Intent(context, MPermissionActivity::class.java)
            .putExtra("permission", requested.map { it }.toTypedArray())
            .putExtra("type", type)
            .putExtra("title", hintTitle)
            .putExtra("content", hintText)
            .putExtra("show", showHint)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Ends the request: its listener gets nothing more. */
    fun dismiss() {
        // Drops only the listener; it doesn't close a permission screen that is already open.
        listener = null
    }

    /** Same as [dismiss]. */
    fun release() = dismiss()

    companion object {
        private val INSTANCE by lazy { PermissionRequestBuilder() }

        @JvmStatic
        fun get(): PermissionRequestBuilder = INSTANCE
    }
}
