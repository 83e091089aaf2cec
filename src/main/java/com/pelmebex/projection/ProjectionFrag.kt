/*
 * Shows the TV devices found on the network and sends this fragment's video url and name to
 * whichever device the user taps. After location permission is granted, each event from the search
 * helper's state flow adds or removes an adapter row and then sets the binding's result flag. The
 * helper is added as a lifecycle observer after processDelay(200), and 5 seconds later the empty
 * hint is shown if no device is listed. A wifi hint is filled in when the helper's liveData emits
 * 1.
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
import com.pelmebex.projection.databinding.PjFragProjectionBinding
import kotlinx.coroutines.delay
import log.Logger

/**
 * Instances come from get, which stores the url and name in arguments
 * read back in onLazyLoad.
 */
class ProjectionFrag : BaseFragmentX<PjFragProjectionBinding>() {
    /**
     * Created in onLazyLoad, and its data is rebuilt on each add or remove event. That data is
     * also read for the empty hint and the result flag.
     */
    var tvAdapter: TvDeviceAdapter? = null
    var searchHelper: DeviceSearchHelper? = null
    private var videoUrl: String? = null
    private var videoName: String? = null

    companion object {
        fun get(url: String, name: String?): ProjectionFrag {
            val frag = ProjectionFrag()
            val bundle = Bundle()
            bundle.putString("key_share_url", url)
            bundle.putString("key_resource_name", name)
            frag.arguments = bundle
            return frag
        }
    }

    override fun setLayoutId() = R.layout.pj_frag_projection

    /**
     * Returns early when there is no context, so the views, adapter and search helper are not set
     * up.
     */
    override fun onLazyLoad() {
        mContext ?: return

        // Either value may be null if the fragment was not built through get, and pushVideo
        // receives them as read.
        videoUrl = arguments?.getString("key_share_url")
        videoName = arguments?.getString("key_resource_name")

        mDatabind.pjDescPic.showRemoteFile(mContext, "https://images.example/app/image/home/pj_projection_desc.png")
        tvAdapter = TvDeviceAdapter()
        mDatabind.pjSearchListRv.adapter = tvAdapter

        searchHelper = DeviceSearchHelper(mContext!!)
        PermissionHelper.requestPermissions(PermissionHelper.LOCATION_PERMISSIONS, getString(R.string.pj_permission_hint)) { granted ->
            if (granted) {
                processMain {
                    // Collection is cancelled when the lifecycle falls below CREATED and restarts
                    // if it reaches CREATED again.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        // If the helper is null, this block ends without collecting.
                        val sharedFlow = searchHelper?.state ?: return@repeatOnLifecycle
                        sharedFlow.collect { device ->
                            Logger.e("ProjectionAct currentThread=${Thread.currentThread().name} $device")
                            when (device.state) {
                                // An added device is appended to the devices already listed and
                                // the list is set through setDataAll.
                                TvDeviceState.TV_ADD -> {
                                    val list = mutableListOf<TvDevice>()
                                    tvAdapter?.data?.let { list.addAll(it) }
                                    list.add(device)
                                    tvAdapter?.setDataAll(list)
                                }

                                // Rows whose id matches the removed device's id are dropped; for
                                // example, listed ids a, b, c with b removed leaves a, c.
                                TvDeviceState.TV_REMOVED -> {
                                    val list = mutableListOf<TvDevice>()
                                    tvAdapter?.data?.forEach {
                                        if (!TextUtils.equals(it.id, device.id)) {
                                            list.add(it)
                                        }
                                    }
                                    tvAdapter?.setData(list)
                                }

                                else -> {}
                            }
                            // True when the adapter holds at least one device; a null adapter or
                            // null data gives false.
                            val all = tvAdapter?.data?.isNotEmptyCollection() ?: false
                            mDatabind.result = all
                        }
                    }
                }

                processDelay(200) {
                    // The observer is added only on this granted path, so the helper gets
                    // lifecycle callbacks only after permission.
                    lifecycle.addObserver(searchHelper!!)

                    // show the empty hint if nothing was found after searching for a while
                    delay(5000)
                    // This check runs once, so devices listed after it do not change the hint.
                    if (tvAdapter?.data.isNullOrEmpty()) {
                        mDatabind.pjSearchNothing.visibility = View.VISIBLE
                    } else {
                        mDatabind.pjSearchNothing.visibility = View.GONE
                    }
                }
            }
        }

        // Registered whether or not permission is granted; only the value 1 updates the text,
        // formatting the wifi value into the hint string.
        searchHelper?.liveData?.observe(this) {
            if (it == 1) {
                val wifi = searchHelper?.wifiState?.get()
                mDatabind.wifi = String.format(getString(R.string.pj_wifi_hint), wifi)
            }
        }

        // A tap sends the tapped device's id together with the url and name read from arguments.
        tvAdapter?.setOnClick { it ->
            searchHelper?.pushVideo(it.id, videoUrl, videoName)
        }
    }
}
