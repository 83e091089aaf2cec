/*
 * Reacts to a Boolean signal: on true, calls onFinish on each view model in a softly held list.
 */
package com.pelmebex.base.base

import androidx.lifecycle.Observer
import java.lang.ref.SoftReference

class HideDialogObserver<M : BaseViewModel>(viewModel: ArrayList<M>) : Observer<Any> {

    var mViewModel: SoftReference<ArrayList<M>>? = SoftReference(viewModel)

    fun hideDialogs(iFlag: Boolean) {
        if (iFlag) {
            // Nothing is finished once the reference is nulled or has been collected.
            mViewModel?.get()?.forEach {
                it.onFinish()
            }
        }
    }

    override fun onChanged(t: Any) {
        hideDialogs(t as Boolean)
    }
}
