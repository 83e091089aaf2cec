/*
 * Implements the event queue with two deques: a running batch of at most five events and an
 * overflow ready queue. enqueue adds to the batch when there is room and calls scheduleRun.
 * scheduleRun either sends the batch on the main scope or posts a FlushTask five seconds later,
 * and FlushTask refills an empty batch and forces a run. After a successful send the batch is
 * rebuilt from the ready queue and the timer is posted again, so sending keeps cycling. pushAsync
 * bypasses both queues, and eventMutex stops the two send paths from interleaving writes to the
 * one shared ReportTrackBean.
 */
package com.pelmebex.event.queue

import com.pelmebex.base.config.UrlConfig
import app.core.AppDataSet
import app.util.isNotNullOrEmpty
import com.pelmebex.event.data.ReportTrackBean
import com.pelmebex.event.data.ReportTrackEvtBean
import java.util.ArrayDeque
import java.util.Deque
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import log.Logger
import handler.AppHandler

class EventQueueImpl : EventQueue {

    private var reportTrackBean: ReportTrackBean? = null
    /**
     * Batch sends are launched in this scope, which runs on the main dispatcher.
     */
    private val scope = MainScope()

    private val runningEvents: Deque<ReportTrackEvtBean> = ArrayDeque()
    /**
     * Holds events that arrive while the batch is full; refillRunningQueue drains it in FIFO
     * order, and unsent batch events are pushed back onto its front.
     */
    private val readyEvents: Deque<ReportTrackEvtBean> = ArrayDeque()

    /**
     * Set while a scheduleRun decision or send is in progress; another call made meanwhile returns
     * without doing anything.
     */
    private var isRunning = AtomicBoolean(false)

    /**
     * A single thread, so pushAsync requests go out one at a time in submission order.
     */
    private var executor = Executors.newSingleThreadExecutor()

    // Guards the shared bean's event list while a request is built and sent.
    private val eventMutex = Mutex()

    // 异步定时器任务
    private var flushTask: FlushTask? = null

    init {
        // The same FlushTask instance is reused for every post, which lets removeCallbacks cancel
        // a pending one.
        flushTask = FlushTask(this)
    }


    /**
     * 异步推送事件（立即发送事件）
     * @param event 事件对象
     */
    override fun pushAsync(event: ReportTrackEvtBean, customId:String?) {
        executor.execute {
            pushDirect(event,customId)
        }
    }

    /**
     * 直接推送事件到网络
     * @param event 事件对象
     */
    private fun pushDirect(event: ReportTrackEvtBean, customId:String?) {
        // runBlocking takes the coroutine Mutex from the executor thread and waits while a batch
        // send holds it.
        runBlocking { eventMutex.lock() }
        try {
            reportTrackBean!!.evts = listOf(event)
            var eventUrl = getBaseUrl() + "zxbEvent"
            // With a customId the URL is the base plus "/cusevt/" plus the id; otherwise it is the
            // base plus "zxbEvent".
            if (customId.isNotNullOrEmpty()) {
                eventUrl = getBaseUrl() + "/cusevt/" + customId
            }
            val exe = EventQueue.eventApi.reportTrackRx(eventUrl, reportTrackBean!!)
            // blockingGet waits on the executor thread for the response, so the mutex stays held
            // until the request completes or throws.
            val response = exe.blockingGet()
            Logger.e("EventQueueApi pushDirect response: $response")
        } catch (e: Exception) {
            Logger.e("EventQueueApi pushDirect error =${e.message}")
            e.printStackTrace()

        } finally {
            eventMutex.unlock()
        }
    }

    override fun getBaseUrl(): String {
        // A configured local server URL takes precedence; otherwise isTrackEnabled chooses between
        // the two fixed hosts.
        UrlConfig.localServerUrl?.let { return it + "event/" }
        return if (AppDataSet.isTrackEnabled()) {
            "https://qa-event.tracking.example/event/"
        } else {
            "https://event.tracking.example/event/"
        }
    }

    override fun setReportTrackBean(reportTrackBean: ReportTrackBean) {
        this.reportTrackBean = reportTrackBean
    }


    /**
     * 修复队列数据方法
     */
    override fun refillRunningQueue() {
        // Uses the same monitor as enqueue and the post-send handler, so the batch cannot change
        // while it is rebuilt.
        synchronized(this@EventQueueImpl) {

            Logger.e("EventQueueApi fixQueueData readyEvent=${readyEvents.size}")

            // The batch is discarded and rebuilt from the ready queue: with 12 ready events, 5
            // move to running and 7 remain; with 3 ready, all 3 move.
            runningEvents.clear()
            if (readyEvents.size > 0) {
                var amount = readyEvents.size;
                if (amount > EventQueue.MAX_RUNNING_EVENTS)
                    amount = EventQueue.MAX_RUNNING_EVENTS

                for (i in 0..amount - 1) {
                    try {
                        // poll returns null on an empty deque, and a null result is skipped.
                        val event = readyEvents.poll()
                        event?.let {
                            runningEvents.offer(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.e("EventQueueApi fixQueueData e=${e.message}")
                        break
                    }
                }
            }

            Logger.e(
                "EventQueueApi runningEvent=${runningEvents.size}, readyEvent=${readyEvents.size}"
            )

        }
    }


    /**
     * 将事件加入队列
     * @param event 事件对象
     */
    override fun enqueue(event: ReportTrackEvtBean) {
        synchronized(this@EventQueueImpl) {
            Logger.e("EventQueueApi enqueue event=$event")
            // Below the cap the event joins the batch and an unforced run is attempted, but that
            // run sends only once the batch holds five events.
            if (runningEvents.size < EventQueue.MAX_RUNNING_EVENTS) {
                runningEvents.offer(event)
                scheduleRun(false)
            } else {
                // A full batch sends the event to the ready queue; refillRunningQueue moves it
                // into a later batch.
                readyEvents.offer(event)
            }
        }
    }


    /**
     * 是否开始执行任务
     * @param isForce 是否强制执行
     */
    override fun scheduleRun(isForce: Boolean) {
        Logger.e(
            "EventQueueApi isRunning=${isRunning.get()} " + "runningEvent=${runningEvents.size}, isForce=$isForce"
        )

        if (isRunning.get()) {
            return
        }

        isRunning.set(true)
        // Without a bean there is nothing to send into, so the flag is cleared and the events stay
        // queued.
        if (reportTrackBean == null) {
            isRunning.set(false)
            return
        }
        // 取消任务
        flushTask?.let {
            // Cancels any pending timer, so the five-second wait restarts from this call.
            AppHandler.handler.removeCallbacks(it)
        }

        // Sends when the batch is full, or when forced with a non-empty batch. For example, 3
        // running and unforced re-arms the timer, while 3 running and forced by FlushTask sends. A
        // forced call with an empty batch also re-arms the timer.
        if (runningEvents.size == EventQueue.MAX_RUNNING_EVENTS || isForce) {
            // 这里队列有数据, 则进行处理

            if (isForce && runningEvents.isEmpty()) {
                // 未到达执行的数量，则启动一个定时器来处理
                AppHandler.handler.postDelayed(
                    flushTask!!, 5 * 1000L
                )
                isRunning.set(false)
                return
            }

        } else {
            // 未到达执行的数量，则启动一个定时器来处理
            AppHandler.handler.postDelayed(
                flushTask!!, 5 * 1000L
            )

            isRunning.set(false)
            return
        }

        scope.launch {
            eventMutex.lock()
            try {
                // Snapshot taken at send time; events enqueued while the request is pending are
                // not part of it.
                val sent = runningEvents.toList()
                reportTrackBean!!.evts = sent
                Logger.e(
                    "EventQueueApi run evt=$reportTrackBean"
                )
                val response = EventQueue.eventApi.reportTrack(getBaseUrl() + "zxbEvent", reportTrackBean!!)
                Logger.e(
                    "EventQueueApi run $response"
                )
                reportTrackBean!!.evts = null
                // On the main handler, events added after the snapshot are found by identity and
                // moved back to the front of the ready queue in order, and then the batch is
                // rebuilt. For example, with sent [a,b,c] and running [a,b,c,d], d goes to the
                // front of ready and refill takes up to five events.
                AppHandler.handler.post {
                    synchronized(this@EventQueueImpl) {
                        runningEvents.filter { e -> sent.none { it === e } }
                            .asReversed().forEach { readyEvents.offerFirst(it) }
                        refillRunningQueue()
                    }
                }
                AppHandler.handler.postDelayed(
                    flushTask!!, 5 * 1000L
                )
            } catch (e: Exception) {
                Logger.e(
                    "EventQueueApi run error =${e.message}"
                )
                e.printStackTrace()
                AppHandler.handler.postDelayed(
                    flushTask!!, 5 * 1000L
                )
            } finally {
                eventMutex.unlock()
            }
            // Runs after both success and failure, so a failed send does not leave the queue
            // locked. On failure a new timer is posted in the catch block.
            isRunning.set(false)
        }


    }


    override fun getRunningCount(): Int {
        return runningEvents.size
    }
}
