/*
 * One lazily created instance reads the application context from AppContextHolder on every access,
 * so that holder must be filled before first use. Channel state comes from the system
 * NotificationManager. Both isChannelEnabled and channel create the channel first through
 * ensureChannel, so an id never asked about before reads as enabled rather than missing.
 * ChannelRequest is an inner class, so it shares that instance's context and picks the settings
 * page only when send runs.
 */
package notification

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.context.AppContextHolder

/**
 * The app's notification channels: whether a channel may show notifications, and the system
 * settings page where the user turns it on (`channel(id, name).send(activity, tag)`).
 */
class NotificationHelper private constructor() {

    private val context: Context
        get() = AppContextHolder.getConfig().applicationContext

    /** Creates channel [channelId] (named [channelName]) when it doesn't exist yet. */
    fun ensureChannel(channelId: String, channelName: String) {
        // Channels exist only from API 26 on; earlier versions have no channel to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(channelId) == null) {
            // IMPORTANCE_DEFAULT is only the starting value: this runs only when the lookup found
            // nothing, so a user's later change to the channel is kept.
            manager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    /** True when the app's notifications are on and channel [channelId] isn't muted. */
    fun isChannelEnabled(channelId: String, channelName: String): Boolean {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        // Below API 26 the app-wide switch is the only one, so passing it is enough.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        ensureChannel(channelId, channelName)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A channel that still can't be found gives null, which differs from IMPORTANCE_NONE and
        // so counts as enabled.
        return manager.getNotificationChannel(channelId)?.importance != NotificationManager.IMPORTANCE_NONE
    }

    /** Same as [isChannelEnabled]. */
    fun isNotificationEnabled(channelId: String, channelName: String): Boolean = isChannelEnabled(channelId, channelName)

    /** The settings request for channel [channelId]. */
    fun channel(channelId: String, channelName: String): ChannelRequest {
        ensureChannel(channelId, channelName)
        return ChannelRequest(channelId)
    }

    /** Opens the notification settings of one channel. */
    inner class ChannelRequest(private val channelId: String) {
        /**
         * Opens, from [activity] (the app's context when null), the system page where channel
         * [tag] (else this request's channel) is turned on: the app's notification page while the
         * app's notifications are off, else the channel's page.
         */
        fun send(activity: Activity?, tag: String? = null) {
            val from: Context = activity ?: context
            val id = tag ?: channelId
            // The app-wide switch is read at send time, not when the request was built.
            val appEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            // A channel's page can't turn it on while the app's notifications are off, so the app
            // page is opened first in that case, and always below API 26.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appEnabled) {
                Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, id)
            } else {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
            // Starting an activity from a non-activity context requires a new task.
            if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        }
    }

    companion object {
        private val INSTANCE by lazy { NotificationHelper() }

        @JvmStatic
        fun getDefault(): NotificationHelper = INSTANCE
    }
}
