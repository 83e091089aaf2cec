/*
 * Shows the first step of a device install guide: a step container with back and next actions
 * around a portrait video that plays only while the page is resumed and on screen.
 * InstallGuideScreen turns back presses, container buttons and lifecycle events into two state
 * flags, and their combination becomes SimpleVideoPlayer's isVisible. SimpleVideoPlayer wraps a
 * Jzvd-based view in AndroidView and starts or stops it from three places: a LaunchedEffect keyed
 * on isVisible, the AndroidView update block, and a delayed start posted by the factory. Queued
 * start runnables are removed before each release, so a pending play is dropped when the page
 * hides or is disposed.
 */
package com.ixrirel.model.device.guide

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.jzvd.Jzvd
import com.ixrirel.model.device.R
import device.guide.components.StepGuideContainer
import app.keys.dp20
import app.keys.dp24
import log.Logger

@Composable
fun InstallGuideScreen(
    onBackClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Every write in this file sets videoStopped and pageActive together as opposites, so the
    // player sees them as one on/off signal.
    var videoStopped by remember { mutableStateOf(false) }
    var pageActive by remember { mutableStateOf(true) }

    // 处理系统返回键/NavBar 返回手势
    BackHandler {
        Logger.e("InstallGuideScreen BackHandler触发，停止视频")
        videoStopped = true
        pageActive = false
        onBackClick()
    }

    // 监听页面生命周期，进入离开时自动播放/暂停
    DisposableEffect(lifecycleOwner) {
        // ON_PAUSE and ON_STOP hide the video and ON_RESUME shows it again; other events such as
        // ON_CREATE, ON_START and ON_DESTROY leave the flags unchanged.
        val observer = LifecycleEventObserver { _, event ->
            Logger.e("InstallGuideScreen 生命周期事件: $event")
            when (event) {
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                    Logger.e("InstallGuideScreen 暂停或停止，停止视频")
                    videoStopped = true
                    pageActive = false
                }
                Lifecycle.Event.ON_RESUME -> {
                    Logger.e("InstallGuideScreen 恢复，允许视频播放")
                    videoStopped = false
                    pageActive = true
                }
                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Runs when the screen leaves composition or lifecycleOwner changes; removing the observer
        // stops a stale lifecycle from writing to these flags afterwards.
        onDispose {
            Logger.e("InstallGuideScreen DisposableEffect onDispose")
            videoStopped = true  // 确保释放时停止视频
            pageActive = false
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val text = stringResource(R.string.device_install_title)

    // Both container callbacks mark the video stopped before handing control to the caller's
    // navigation lambda.
    StepGuideContainer(
        stepIndex = 1,
        title = text,
        onBackClick = {
            Logger.e("InstallGuideScreen StepGuideContainer onBackClick")
            videoStopped = true
            pageActive = false
            onBackClick()
        },
        onNextClick = {
            Logger.e("InstallGuideScreen StepGuideContainer onNextClick")
            videoStopped = true
            pageActive = false
            onNextClick()
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dp24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 视频放在Box中
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(9f / 16f),
                contentAlignment = Alignment.Center
            ) {
                // weight(1f) gives the Box the column's leftover height, and aspectRatio(9f / 16f)
                // derives a portrait width from it.
                SimpleVideoPlayer(
                    videoUrl = "https://cdn.example/app/video/3d/eng/confirm_accessories_v3.mp4",
                    modifier = Modifier.fillMaxSize(),
                    isVisible = pageActive && !videoStopped
                )
            }
            Spacer(modifier = androidx.compose.ui.Modifier.height(dp20))
        }
    }
}

/**
 * 简单的视频播放器组件
 */
@Composable
fun SimpleVideoPlayer(
    videoUrl: String,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true
) {
    // Stays null until the AndroidView factory runs, so any effect or dispose call before then
    // does nothing.
    var jzvdStd by remember { mutableStateOf<SimpleJzvdStd?>(null) }
    // Both runnables are remembered so each keeps one identity across recompositions, because
    // removeCallbacks only cancels the exact instance that was posted.
    val factoryAutoPlay = remember {
        Runnable {
            Logger.e("SimpleVideoPlayer factory自动开始播放")
            jzvdStd?.autoPlay()
        }
    }
    val updateAutoPlay = remember { Runnable { jzvdStd?.autoPlay() } }

    // 监听可见性变化，控制播放/停止
    LaunchedEffect(isVisible) {
        Logger.e("SimpleVideoPlayer 可见性变化: $isVisible")
        // A change of isVisible cancels the previous run of this effect, so hiding the page within
        // the 500 ms delay skips that autoPlay call.
        if (!isVisible) {
            Logger.e("SimpleVideoPlayer 页面不可见，停止播放")
            jzvdStd?.removeCallbacks(factoryAutoPlay)
            jzvdStd?.removeCallbacks(updateAutoPlay)
            jzvdStd?.releasePlayer()
            // Releases Jzvd players globally, not just this view, after the local player is
            // released.
            Jzvd.releaseAllVideos()
        } else {
            // 页面可见时，延迟一点确保播放器已准备好
            kotlinx.coroutines.delay(500)
            jzvdStd?.let { player ->
                if (player.state != Jzvd.STATE_PLAYING) {
                    Logger.e("SimpleVideoPlayer 页面可见，自动开始播放")
                    player.autoPlay()
                }
            }
        }
    }

    // The factory runs once per view instance and first releases any other Jzvd video, so only
    // this player is active.
    AndroidView(
        factory = { context ->
            Logger.e("SimpleVideoPlayer AndroidView factory")
            
            // 确保之前的播放器已完全释放
            Jzvd.releaseAllVideos()
            
            SimpleJzvdStd(context).apply {
                // The second argument passes an empty title.
                setUp(videoUrl, "")
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Publishes the new view into state so the effects and dispose block can reach it.
                jzvdStd = this
                
                // 页面可见时自动开始播放
                if (isVisible) {
                    // This posted play is cancelled if the page is hidden or disposed within 800 ms.
                    postDelayed(factoryAutoPlay, 800) // 延迟确保初始化完成
                }
            }
        },
        modifier = modifier,
        update = { player ->
            Logger.e("SimpleVideoPlayer AndroidView update - isVisible: $isVisible, state: ${player.state}")
            // 在update中检查可见性并控制播放
            if (!isVisible) {
                player.removeCallbacks(factoryAutoPlay)
                player.removeCallbacks(updateAutoPlay)
                // Only a playing or paused player is released; a player in any other state just
                // has its queued starts removed.
                if (player.state == Jzvd.STATE_PLAYING || player.state == Jzvd.STATE_PAUSE) {
                    Logger.e("SimpleVideoPlayer update停止播放")
                    player.releasePlayer()
                }
            } else {
                // 可见时，如果未播放则自动播放
                if (player.state == Jzvd.STATE_NORMAL || player.state == Jzvd.STATE_IDLE) {
                    Logger.e("SimpleVideoPlayer update自动开始播放")
                    // update runs again on recompositions where isVisible changes, so a visible
                    // player in NORMAL or IDLE gets a start posted after 300 ms.
                    player.postDelayed(updateAutoPlay, 300)
                }
            }
        }
    )

    // 组件销毁时释放播放器
    DisposableEffect(Unit) {
        // Keyed on Unit, so this cleanup runs once, when the player leaves composition, and
        // mirrors the hidden branch of the LaunchedEffect.
        onDispose {
            Logger.e("SimpleVideoPlayer DisposableEffect onDispose")
            jzvdStd?.removeCallbacks(factoryAutoPlay)
            jzvdStd?.removeCallbacks(updateAutoPlay)
            jzvdStd?.releasePlayer()
            Jzvd.releaseAllVideos()
        }
    }
}

/**
 * Uses the default no-op callbacks, so the buttons in the preview do nothing.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun InstallGuideScreenPreview() {
    InstallGuideScreen()
}
