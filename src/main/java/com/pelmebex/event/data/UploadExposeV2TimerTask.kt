/*
 * Timer tick for BindingAdapter holders that cancels its PositionTimer once mapContain is true or
 * the item fails the visibility check, swallowing any cancel error. When the row's top matches the
 * stored position and isAreaVisibleV2 passes, it launches task3 with the timer on a background
 * coroutine; a moved top is stored instead. A steady top that fails the area check leaves the
 * timer running.
 */
package com.pelmebex.event.data

import androidx.databinding.ViewDataBinding

import app.device.DisplayUtils

import com.pelmebex.bridge.base.PositionTimer

import adapter.BindingAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.TimerTask

/**
 * 定时器判断是否存在 不存在就 上传数据
 */
class UploadExposeV2TimerTask(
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
            // The screen height comes from the holder's itemView context here, and the literal 1
            // is passed through unchanged.
            if (isAreaVisibleV2(holder,
                    index,
                    1,
                    DisplayUtils.getScreenHeight(holder.itemView.context)
                )
            ) {
                // task3 is given the timer along with the holder, the check, the index and the
                // exposure callback.
                CoroutineScope(Dispatchers.Default).launch {
                    task3(holder, timer, mapContain, index, exposeBlock)
                }
            }


        } else { //有滑动数据 那我们就等待一下 记录下最新数据
            // Example: the stored position is 200 and the top is now 180, so 180 is stored and the
            // next tick compares against it.
            timer.setPosition(bind.getRoot().getTop())
        }
    }
}
