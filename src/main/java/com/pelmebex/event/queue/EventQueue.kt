/*
 * Declares the event-report queue contract and holds its shared pieces: a BannerService built from
 * GfdApiClient with REST_KEY, and a lazily created EventQueueImpl singleton. Callers get the queue
 * from obtainQueue and set a ReportTrackBean, because nothing is sent without one. They can then
 * push single events immediately or enqueue them for batched delivery driven by scheduleRun.
 */
package com.pelmebex.event.queue

import com.pelmebex.bridge.net.BannerService
import com.pelmebex.event.data.ReportTrackBean
import com.pelmebex.event.data.ReportTrackEvtBean
import oj.BaseApiClient
import oj.GfdApiClient

interface EventQueue {
    companion object {

        /**
         * Built when the companion is first initialized, and used by both the immediate and the
         * batched send paths.
         */
        val eventApi: BannerService = GfdApiClient.getClient().createService(
            BannerService::class.java, BaseApiClient.REST_KEY
        )

        /**
         * Public and mutable; obtainQueue only creates an instance while this is null.
         */
        var instance: EventQueue? = null


        /**
         * 获取EventQueueApi的实例，如果实例不存在，则使用双重检查锁定方式创建
         * @return EventQueueApi的实例
         */
        fun obtainQueue(): EventQueue {
            // The empty let yields Unit for a non-null instance, so the run block executes only
            // when instance is null.
            instance?.let {

            } ?: run {
                synchronized(EventQueue::class.java) {
                    // Checked again inside the lock, so two threads that both passed the outer
                    // check create only one EventQueueImpl.
                    if (instance == null) {
                        instance = EventQueueImpl()
                    }
                }
            }
            return instance!!
        }

        /**
         * Batch cap: enqueue fills the running queue up to this size, and reaching it lets
         * scheduleRun send without waiting for the timer.
         */
        const val MAX_RUNNING_EVENTS = 5
        const val MAX_READY_EVENTS = 5
    }

    fun getBaseUrl(): String
    fun setReportTrackBean(reportTrackBean: ReportTrackBean)

    /**
     * 修复队列数据方法
     */
    fun refillRunningQueue()


    /**
     * 异步推送事件（立即发送事件）
     * @param event 事件对象
     */
    fun pushAsync(event: ReportTrackEvtBean, customId:String?)


    /**
     * 将事件加入队列
     * @param event 事件对象
     */
    fun enqueue(event: ReportTrackEvtBean)

    /**
     * 是否开始执行任务
     * @param isForce 是否强制执行
     */
    fun scheduleRun(isForce: Boolean)


    /**
     * FlushTask treats zero as the signal to refill from the ready queue before forcing a run.
     */
    fun getRunningCount(): Int
}
