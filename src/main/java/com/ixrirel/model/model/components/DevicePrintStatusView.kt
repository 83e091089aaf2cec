/*
 * Shows the last finished print job as a dismissible bar with optional satisfaction feedback. The
 * host passes a job to setLastFinishJob or bindLastFinishJob, which stores it in lastFinishJob and
 * fills the labels. Completed jobs without feedback show the satisfied and unsatisfied buttons,
 * and every other job shows the detail link. Each click handler reads the stored job, reports
 * through onSatisfactionCallback or navigates with TheRouter, then hides the bar. Binding a null
 * job hides the bar but keeps the job stored earlier, so later clicks still act on it.
 */
package com.ixrirel.model.model.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.LastFinishJobBean
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.bridge.extension.setThrottledClick as clickWithDebounce
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.therouter.TheRouter
import app.model.databinding.DevicePrintStatusBinding
import app.util.getStringRes

class DevicePrintStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    /**
     * Inflated without attaching so that init can add the root explicitly; hiding binding.root
     * later hides the content while this layout stays in the hierarchy.
     */
    private val binding = DevicePrintStatusBinding.inflate(LayoutInflater.from(context), this, false)
    private var lastFinishJob: LastFinishJobBean? = null
    /**
     * Captured at construction, before any job is bound, so it always holds the layout's own
     * status text for the non-completed branch to restore.
     */
    private val defaultStatusText: CharSequence = binding.lastPrintStatus.text
    /**
     * Invoked only when a job with a non-null sn is stored; the flag is true from the satisfied
     * button and false from the unsatisfied one.
     */
    var onSatisfactionCallback: ((jobSn: String, isSatisfied: Boolean) -> Unit)? = null
    
    init {
        addView(binding.root)
        bindClickListeners()
    }
    
    /**
     * Runs once from init; each handler hides the bar after acting.
     */
    fun bindClickListeners() {
        binding.ivCloseBar.clickWithDebounce {
            onCloseBarClick()
        }
        binding.modelPrintSatisfied.clickWithDebounce {
            onSatisfiedClick()
        }
        binding.modelPrintUnsatisfied.clickWithDebounce {
            onUnsatisfiedClick()
        }
        binding.tvLastPrintView.clickWithDebounce {
            onLastPrintClick()
        }
    }
    
    private fun onCloseBarClick() {
        binding.root.setGone()
    }
    
    /**
     * With no stored job or no sn, the click only hides the bar.
     */
    private fun onSatisfiedClick() {
        lastFinishJob?.let { job ->
            job.sn?.let { jobSn ->
                onSatisfactionCallback?.invoke(jobSn, true)
            }
        }
        binding.root.setGone()
    }
    
    /**
     * Reports dissatisfaction first, then opens the feedback screen keyed by the same sn; both
     * steps are skipped when there is no sn.
     */
    private fun onUnsatisfiedClick() {
        lastFinishJob?.let { job ->
            job.sn?.let { jobSn ->
                onSatisfactionCallback?.invoke(jobSn, false)
                TheRouter
                    .build("/model/model_print_feedback")
                    .withString("printSn", jobSn)
                    .navigation()
            }
        }
        binding.root.setGone()
    }
    
    /**
     * Navigates even with no stored job, in which case both fields of the route bean are null.
     */
    private fun onLastPrintClick() {
        val bean = RouteArgsBean().apply {
            printSn = lastFinishJob?.sn
            deviceSn = lastFinishJob?.deviceSn
        }
        TheRouter.build("/model/model_print_history_detail_act")
            .withParcelable("key_args_bean", bean)
            .navigation()
        binding.root.setGone()
    }
    
    /**
     * The two modes are exclusive: true shows both feedback buttons and hides the detail link, and
     * false does the reverse.
     */
    private fun setGroupVisibility(visible: Boolean) {
        if (visible) {
            binding.modelPrintSatisfied.setVisible()
            binding.modelPrintUnsatisfied.setVisible()
            binding.tvLastPrintView.setGone()
        } else {
            binding.modelPrintSatisfied.setGone()
            binding.modelPrintUnsatisfied.setGone()
            binding.tvLastPrintView.setVisible()
        }
    }
    
    fun bindLastFinishJob(job: LastFinishJobBean?) {
        if (job == null) {
            binding.root.setGone()
            return
        }
        lastFinishJob = job
        binding.root.setVisible()
        
        // A null modelName leaves just the prefix label, for example "<last print label>" with
        // nothing after it.
        binding.lastPrintText.text = "${getStringRes(R.string.model_last_print)}${job.modelName ?: ""}"
        
        // Prefers the finish time, falls back to the creation time, and ends with an empty string
        // so the label never shows "null".
        val timeText = job.printFinishAtFormat ?: job.createdAtFormat ?: ""
        binding.lastPrintTime.text = "${getStringRes(R.string.model_print_time)}$timeText"
        
        // Only "completed" gets a status text; other statuses restore the layout's original text
        // and change color.
        if (job.status == "completed") {
            binding.lastPrintStatus.text = getStringRes(R.string.model_print_completed)
            binding.lastPrintStatus.setTextColor(
                ContextCompat.getColor(context, R.color.base_green_00)
            )
            // The satisfied check below then sets the same three views again for completed jobs.
            setGroupVisibility(true)
            
            // Feedback already given: only offer the detail link
            if (job.satisfied != null) {
                binding.modelPrintSatisfied.setGone()
                binding.modelPrintUnsatisfied.setGone()
                binding.tvLastPrintView.setVisible()
            } else {
                binding.modelPrintSatisfied.setVisible()
                binding.modelPrintUnsatisfied.setVisible()
                binding.tvLastPrintView.setGone()
            }
        } else {
            binding.lastPrintStatus.text = defaultStatusText
            binding.lastPrintStatus.setTextColor(
                ContextCompat.getColor(context, R.color.base_yellow_fd)
            )
            setGroupVisibility(false)
        }
    }
    
    /**
     * Public alias that behaves exactly like bindLastFinishJob.
     */
    fun setLastFinishJob(job: LastFinishJobBean?) {
        bindLastFinishJob(job)
    }
}
