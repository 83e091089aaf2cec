/*
 * Timer tick for BindingAdapter holders that cancels its PositionTimer when mapContain is true or
 * the item fails the visibility check. When the row's top matches the position stored on the
 * timer, it launches task2 on a background coroutine; otherwise it records the new top and waits.
 * Cancel calls here are not wrapped in try/catch.
 */
package com.pelmebex.event.data

import androidx.databinding.ViewDataBinding

import com.pelmebex.bridge.base.PositionTimer

import adapter.BindingAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.TimerTask

/**
 * 定时器判断是否存在 不存在就 上传数据
 */
class UploadExposeTimerTask(
    private val mapContain: () -> Boolean,
    private val timer: PositionTimer,
    private val holder: BindingAdapter.BindingViewHolder<*>,
    private val index: Int,
    private val bind: ViewDataBinding,
    private val exposeBlock: () -> Unit
) :
    TimerTask() {
    override fun run() {
        //本地已经存在了  那么就 不需要计时了
        if (mapContain.invoke()) {
            timer.cancel()
            return
        }
        //现在不可见了 取消这个计时器
        if (!isVisible(holder, index)) {
            timer.cancel()
            return
        }
        //没滑动的话，检查可见
        if (timer.getPosition() == bind.getRoot().getTop()) {
            CoroutineScope(Dispatchers.Default).launch {
                // Attaches this timer to the holder before task2 runs, inside the background
                // coroutine rather than on the timer thread.
                holder.timer = timer
                task2(holder, mapContain, index, exposeBlock)
            }
        } else { //有滑动数据 那我们就等待一下 记录下最新数据
            timer.setPosition(bind.getRoot().getTop())
        }
    }
}
