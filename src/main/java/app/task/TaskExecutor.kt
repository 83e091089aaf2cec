/*
 * Hands tasks to one process-wide cached thread pool, which is created lazily on the first
 * getInstance call; execute and run do the same thing.
 */
package app.task

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's background executor: `TaskExecutor.getInstance().execute { }` runs work off the main
 * thread, on a shared pool of daemon threads.
 */
class TaskExecutor private constructor() {

    /**
     * A cached pool reuses idle threads and starts a new one when none is free, so tasks never
     * wait in a queue. The threads are daemons, named app-task-1, app-task-2 and so on, and don't
     * keep the JVM alive.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool(object : ThreadFactory {
        private val count = AtomicInteger()
        override fun newThread(r: Runnable): Thread =
            Thread(r, "app-task-${count.incrementAndGet()}").apply { isDaemon = true }
    })

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    /** Same as [execute]. */
    fun run(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val INSTANCE by lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor = INSTANCE
    }
}
