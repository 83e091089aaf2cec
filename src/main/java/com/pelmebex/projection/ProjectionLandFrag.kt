/*
 * Shows a landscape list of TV devices found on the network and sends the video given in the
 * arguments to the one the user taps. Once location permission is granted, the device events
 * collected from DeviceSearchHelper keep the adapter's list up to date. The helper is then added
 * as a lifecycle observer, and a later check shows an empty hint if no device was found. A
 * LiveData value of 1 from the helper fills in the Wi-Fi text.
 */
package com.pelmebex.projection

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.util.isNotEmptyCollection
import com.pelmebex.base.base.BaseFragmentX
import com.pelmebex.base.config.PermissionHelper
import com.pelmebex.projection.databinding.PjFragLandProjectionBinding
import kotlinx.coroutines.delay
import log.Logger

class ProjectionLandFrag : BaseFragmentX<PjFragLandProjectionBinding>() {
    /**
     * Read from the arguments in onLazyLoad; stays null if the fragment is created without get.
     */
    private var videoUrl: String? = null
    private var videoName: String? = null
    var tvAdapter: TvDeviceLandAdapter? = null
    var searchHelper: DeviceSearchHelper? = null
    override fun onLazyLoad() {
        // Guards the later mContext!! used to build the search helper.
        if (mContext == null) return
        videoUrl = arguments?.getString("key_share_url")
        videoName = arguments?.getString("key_resource_name")
        mDatabind.pjDescPic.showRemoteFile(
            mContext,
            "https://static.example/app/3d/img/pj_projection_desc_land_v3.png"
        )

        tvAdapter = TvDeviceLandAdapter()
        mDatabind.pjSearchListRv.adapter = tvAdapter
        searchHelper = DeviceSearchHelper(mContext!!)

        PermissionHelper.requestPermissions(
            PermissionHelper.LOCATION_PERMISSIONS,
            getString(R.string.pj_permission_hint)
        ) {
            if (it) {
                processMain {
                    // Collection restarts each time the lifecycle reaches CREATED again and is
                    // cancelled when it drops below it.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        searchHelper?.state?.collect { device ->
                            Logger.e("ProjectionAct currentThread=${Thread.currentThread().name} $device")
                            when (device.state) {
                                // An added device is appended to the devices already in the list.
                                TvDeviceState.TV_ADD -> tvAdapter?.setDataAll(
                                    ArrayList<TvDevice>(tvAdapter?.data.orEmpty()).apply { add(device) }
                                )
                                // Rebuilds the list without every entry whose id matches, so all
                                // duplicates with that id go; two null ids also count as equal
                                // under TextUtils.equals.
                                TvDeviceState.TV_REMOVED -> {
                                    val oldData = arrayListOf<TvDevice>()
                                    tvAdapter?.data?.forEach { oldDevice ->
                                        if (!TextUtils.equals(oldDevice.id, device.id)) oldData.add(
                                            oldDevice
                                        )
                                    }
                                    tvAdapter?.data = oldData
                                }
                                else -> {}
                            }
                            // Runs after every event, including ignored states, so the result flag
                            // is true only while at least one device is listed.
                            mDatabind.setResult(
                                tvAdapter?.data?.let { data -> isNotEmptyCollection(data) } ?: false
                            )
                        }
                    }
                }
                // The helper gets lifecycle callbacks only after this 200 ms delay, so the empty
                // check below runs about 5.2 s after permission is granted.
                processDelay(200) {
                    lifecycle.addObserver(searchHelper!!)
                    // Show the empty hint if no device turned up during the search window
                    delay(5000)
                    if (tvAdapter?.data.isNullOrEmpty()) {
                        mDatabind.pjSearchNothing.visibility = View.VISIBLE
                    } else {
                        mDatabind.pjSearchNothing.visibility = View.GONE
                    }
                }
            }
        }
        // Registered whether or not permission is granted.
        searchHelper?.liveData?.observe(this) {
            if (it == 1) {
                val wifiName: String? = searchHelper?.wifiState?.get()
                mDatabind.wifi = String.format(getString(R.string.pj_wifi_hint), wifiName)
            }
        }
        // The url and name come from the arguments and may be null.
        tvAdapter?.setOnClick {
            searchHelper?.pushVideo(it.id, videoUrl, videoName)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.pj_frag_land_projection
    }

    companion object {
        /**
         * The keys must match the ones onLazyLoad reads.
         */
        fun get(url: String, videoName: String?): ProjectionLandFrag {
            val fragment = ProjectionLandFrag()
            val bundle = Bundle().apply {
                putString("key_share_url", url)
                putString("key_resource_name", videoName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
