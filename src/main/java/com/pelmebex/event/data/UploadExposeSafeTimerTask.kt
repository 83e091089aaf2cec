/*
 * Timer tick that stops its PositionTimer once mapContain reports the item or the visibility check
 * fails, and otherwise compares the row root's top with the top stored on the timer. An unchanged
 * top between two ticks hands off to task2 on a background coroutine, and a changed top is stored
 * for the next tick.
 */
package com.pelmebex.event.data

import androidx.databinding.ViewDataBinding

import com.pelmebex.bridge.base.PositionTimer

import app.list.BindingListAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.TimerTask

/**
 * 定时器判断是否存在 不存在就 上传数据
 */
class UploadExposeSafeTimerTask(
    private val mapContain: () -> Boolean,
    private val timer: PositionTimer,
    private val holder: BindingListAdapter.BindingViewHolder,
    private val index: Int,
    private val bind: ViewDataBinding,
    private val exposeBlock: () -> Unit
) :
    TimerTask() {
    override fun run() {
        //本地已经存在了  那么就 不需要计时了
        if (mapContain.invoke()) {
            // Cancel errors are printed and swallowed, so the early return still happens.
            try {
                timer.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        //现在不可见了 取消这个计时器
        if (!isVisible(holder, index)) {
            try {
                timer.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        //没滑动的话，检查可见
        if (timer.getPosition() == bind.getRoot().getTop()) {
            CoroutineScope(Dispatchers.Default).launch {
                task2(holder, mapContain, index, exposeBlock)
            }
        } else { //有滑动数据 那我们就等待一下 记录下最新数据
            // Example: the stored position is 0 and the top is now 120, so 120 is stored; the next
            // tick dispatches only if the top is still 120.
            timer.setPosition(bind.getRoot().getTop())
        }
    }
}
