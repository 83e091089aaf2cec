/*
 * Timer callback that refills an empty running batch, then forces a send attempt.
 */
package com.pelmebex.event.queue

internal class FlushTask(val api:EventQueue):Runnable {
    override fun run() {
        if (api.getRunningCount()==0){
            api!!.refillRunningQueue()
        }
        api!!.scheduleRun(true)
    }

}
