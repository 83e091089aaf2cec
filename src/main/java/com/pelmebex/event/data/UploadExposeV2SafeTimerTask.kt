/*
 * Timer tick that cancels its PositionTimer once mapContain reports the item or the visibility
 * check fails. When the row root's top equals the stored position, it also requires
 * isAreaVisibleV2 to pass before launching task3 with the timer on a background coroutine;
 * otherwise it stores the new top. If the top is steady but the area check fails, nothing happens
 * on this tick and the timer keeps running.
 */
package com.pelmebex.event.data

import androidx.databinding.ViewDataBinding

import app.device.DisplayUtils

import com.pelmebex.bridge.base.PositionTimer

import app.list.BindingListAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.TimerTask

/**
 * 定时器判断是否存在 不存在就 上传数据
 */
class UploadExposeV2SafeTimerTask(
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
            // The literal 1 and the screen height taken from the binding root's context are passed
            // to isAreaVisibleV2 as they are.
            if (isAreaVisibleV2(holder,
                    index,
                    1,
                    DisplayUtils.getScreenHeight(bind.root.context)
                )
            ) {
                CoroutineScope(Dispatchers.Default).launch {
                    task3(holder, timer, mapContain, index, exposeBlock)
                }
            }


        } else { //有滑动数据 那我们就等待一下 记录下最新数据
            // Example: the stored position is 40 and the top is now 0, so 0 is stored and the area
            // check waits for a tick where the top stays 0.
            timer.setPosition(bind.getRoot().getTop())
        }
    }
}
