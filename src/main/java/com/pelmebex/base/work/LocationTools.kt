/*
 * Keeps one shared object that reads the device position through the platform LocationManager,
 * taken from the application context, and returns it as [longitude, latitude]. getCurrentLocation
 * waits at most 4 seconds. Below API 28 it returns the last cached fix at once. From API 28 on it
 * registers a listener on the first enabled provider, GPS before network, and resumes with the
 * first update. checkGps and openGps check location permissions through PermissionHelper first,
 * and openGps then opens the system location settings screen.
 */
package com.pelmebex.base.work

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.pelmebex.base.config.PermissionHelper
import app.context.AppContextHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import log.Logger

class LocationTools {

    /**
     * The application context is held, so this process-wide singleton does not keep an Activity
     * alive.
     */
    private val context: Context = AppContextHolder.getConfig().applicationContext

    private var manager: LocationManager

    init {
        manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }


    private fun openGPS(activity: Activity) {
        Logger.e("LocationTools openGPS ")

        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        //此为设置完成后返回到获取界面
        activity.startActivityForResult(intent, 0)
    }

    companion object {

        fun get(): LocationTools {
            return SingletonHolder.holder
        }
    }

    object SingletonHolder {
        /**
         * The holder is created when SingletonHolder is first touched through get(), so the
         * LocationManager lookup in init runs at that point.
         */
        @SuppressLint("StaticFieldLeak")
        val holder: LocationTools = LocationTools()
    }

    /**
     * 判断GPS是否打开
     *
     * @return true 表示开启
     */
    fun checkGps(): Boolean {
        //先判断权限是否有
        return if (!hasPermission()) {
            // Without location permission this reports false even when the GPS provider is on.
            false
        } else manager.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
    }

    suspend fun getCurrentLocation(): DoubleArray? {
        // If no result arrives within 4000 ms, the block is cancelled, the cancellation handler
        // removes the listener, and the caller gets null.
        return withTimeoutOrNull(4000) {
            Logger.e("LocationTools getCurrentLocation ")
            suspendCancellableCoroutine<DoubleArray?> { cont ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    // A missing cached fix yields [0.0, 0.0] from getLocation, not null; only a
                    // SecurityException gives null here.
                    val lastKnown = try {
                        getLocation()
                    } catch (e: SecurityException) {
                        Logger.e("LocationTools getCurrentLocation SecurityException $e")
                        null
                    }
                    cont.resume(lastKnown)
                } else {
                    // This flag stops a second resume of the continuation, which would throw, when
                    // a fix and an error path both fire.
                    var isResumed = false
                    val listener = object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            if (!isResumed) {
                                Logger.e("LocationTools onLocationChanged $location")
                                // Updates are removed on the first fix, so later callbacks do not
                                // arrive.
                                manager.removeUpdates(this)
                                cont.resume(doubleArrayOf(location.longitude, location.latitude))
                                isResumed = true
                            }
                        }

                        override fun onProviderEnabled(provider: String) {
                            Logger.e("LocationTools onProviderEnabled provider:$provider")
                        }

                        override fun onProviderDisabled(provider: String) {
                            Logger.e("LocationTools onProviderDisabled provider:$provider")
                        }
                    }

                    cont.invokeOnCancellation {
                        Logger.e("LocationTools getCurrentLocation cancel")
                        manager.removeUpdates(listener)
                    }

                    try {
                        // GPS is chosen when enabled; network is used only when GPS is off; with
                        // neither enabled the call resumes with null at once.
                        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstOrNull { manager.isProviderEnabled(it) }
                        if(provider != null){
                            // Updates come at most every 1000 ms or 1 m and are delivered on the
                            // main thread.
                            manager.requestLocationUpdates(provider, 1000L, 1f, listener, Looper.getMainLooper())
                        }else{
                            if(!isResumed){
                                cont.resume(null)
                                isResumed = true
                            }
                        }
                    } catch (e: SecurityException) {
                        manager.removeUpdates(listener)
                        Logger.e("LocationTools getCurrentLocation SecurityException $e")
                        if(!isResumed){
                            cont.resume(null)
                            isResumed = true
                        }
                    }
                }
            }

        }
    }

    @SuppressLint("MissingPermission")
    fun getLocation(): DoubleArray {
        // The GPS cached fix is preferred, and the network one is read only when GPS has none.
        var location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }
        Logger.e("LocationTools getLocation $location")
        if (location == null) {
            // When neither provider has a cached fix, the result is [0.0, 0.0] in longitude,
            // latitude order.
            return doubleArrayOf(0.0, 0.0)
        }
        val longitude = location.longitude
        val latitude = location.latitude
        return doubleArrayOf(longitude, latitude)
    }

    //动态判断权限
    fun hasPermission(): Boolean {

        // Every permission in LOCATION_PERMISSIONS must be granted for this to return true.
        return PermissionHelper.hasAllPermissions(context, *PermissionHelper.LOCATION_PERMISSIONS)
    }

    fun openGps(activity: Activity) {
        Logger.e("LocationTools openGps ")

        // Without permission it returns quietly and the settings screen is not opened.
        if (!hasPermission()) {
            return
        }
        openGPS(activity)
    }
}
