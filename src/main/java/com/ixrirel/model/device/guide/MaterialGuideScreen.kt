/*
 * Shows one guide step that plays a video inside StepGuideContainer and ends the flow once the
 * connect view model reports that setup is complete. Two remembered flags, isPaused and isPlaying,
 * are cleared by system back, the back and next clicks, ON_PAUSE or ON_STOP, and disposal. They
 * are set again only on ON_RESUME, and the player is visible only while isPlaying is true and
 * isPaused is false. When setupComplete turns true, an event is posted on the bus before onFinish
 * is called.
 */
package com.ixrirel.model.device.guide

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ixrirel.model.device.R
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.pelmebex.base.bean.CommonEvent
import device.guide.components.StepGuideContainer
import bus.EventBus
import app.keys.dp20
import app.keys.dp24
import log.Logger

@Composable
internal fun MaterialGuideScreen(
    onBack: () -> Unit = {},
    onNext: () -> Unit = {},
    devConnectVm: DeviceConnectVm,
    onFinish: () -> Unit = {}
) {

    val lifecycleOwner = LocalLifecycleOwner.current
    // Every handler in this file changes both flags together, so the player's isVisible follows
    // isPlaying alone.
    val isPaused = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(true) }

    // System back stops the video before delegating to onBack, so the player turns invisible even
    // if the caller keeps this screen composed.
    BackHandler {
        Logger.e("MaterialGuideScreen BackHandler触发，停止视频")
        isPaused.value = true
        isPlaying.value = false
        onBack()
    }

    // The effect is keyed on the current value, so it restarts each time setupComplete changes,
    // and only a change to true acts. If the value is still true when the screen enters
    // composition again, the event is posted and onFinish is called again.
    LaunchedEffect(devConnectVm.setupComplete.value) {
        if (devConnectVm.setupComplete.value) {
            // Posting happens before onFinish is called.
            EventBus.getDefault().with("device_info_change_event", CommonEvent::class.java)
                .post(CommonEvent())
            onFinish()
        }
    }

    // 监听生命周期事件
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            Logger.e("MaterialGuideScreen 生命周期事件: $event")
            // ON_CREATE, ON_START and ON_DESTROY fall into the empty branch and leave the flags
            // unchanged.
            when (event) {
                Lifecycle.Event.ON_PAUSE,
                Lifecycle.Event.ON_STOP -> {
                    // 应用进入后台或暂停，停止视频
                    Logger.e("MaterialGuideScreen 暂停或停止，停止视频")
                    isPaused.value = true
                    isPlaying.value = false
                }

                // This is the only path that turns playback back on, for example when the app
                // returns to the foreground after ON_STOP.
                Lifecycle.Event.ON_RESUME -> {
                    // 应用恢复，允许视频播放
                    Logger.e("MaterialGuideScreen 恢复，允许视频播放")
                    isPaused.value = false
                    isPlaying.value = true
                }

                else -> {}
            }
        }

        // The effect is keyed on lifecycleOwner, so a new owner removes this observer in onDispose
        // and registers a fresh one on the new lifecycle.
        lifecycleOwner.lifecycle.addObserver(observer)

        // This stops the video when the screen leaves composition, not only when the owner
        // changes.
        onDispose {
            Logger.e("MaterialGuideScreen DisposableEffect onDispose")
            isPaused.value = true
            isPlaying.value = false
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val title = stringResource(R.string.device_material_enter_title)
    StepGuideContainer(
        stepIndex = 2,
        title = title,
        onBackClick = {
            Logger.e("MaterialGuideScreen StepGuideContainer onBackClick")
            // 立即停止视频，确保在点击时就停止
            isPaused.value = true
            isPlaying.value = false
            onBack()
        },
        onNextClick = {
            Logger.e("MaterialGuideScreen StepGuideContainer onNextClick")
            // 立即停止视频，确保在点击时就停止
            isPaused.value = true
            isPlaying.value = false
            onNext()
        },
        content = {
            //视频自适应，播放窗口9：16，
            val videoUrl =
                 "https://cdn.example/app/video/3d/eng/material_supply_v3.mp4"

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dp24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the box the column's leftover height, and aspectRatio keeps
                // width to height at 9:16 within it, so a box 360 wide is 640 tall.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(9f / 16f),
                    contentAlignment = Alignment.Center
                ) {
                    // The player fills the box's height, and its visibility is derived from both
                    // flags on every recomposition.
                    SimpleVideoPlayer(
                        videoUrl = videoUrl,
                        modifier = Modifier.fillMaxHeight(),
                        isVisible = isPlaying.value && !isPaused.value
                    )
                }
                // This keeps a fixed gap below the video at the bottom of the column.
                Spacer(modifier = Modifier.height(dp20))
            }
        }
    )
}
