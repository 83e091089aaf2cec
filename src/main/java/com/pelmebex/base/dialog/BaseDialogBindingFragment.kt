/*
 * Gives data-binding dialogs a ready mDataBind before initView runs on its root.
 */
package com.pelmebex.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * BaseDialogFragment whose layout is a data-binding layout: onCreateView binds [setLayoutId] as
 * mDataBind (with the dialog as its lifecycle owner), then calls initView with its root.
 */
abstract class BaseDialogBindingFragment<T : ViewDataBinding> : BaseDialogFragment() {

    /**
     * lateinit, so reading it before onCreateView throws.
     */
    lateinit var mDataBind: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment adds the returned root itself.
        mDataBind = DataBindingUtil.inflate(inflater, setLayoutId(), container, false)
        // The fragment is the owner, so LiveData in the layout follows the dialog fragment's
        // lifecycle.
        mDataBind.lifecycleOwner = this
        initView(mDataBind.root)
        return mDataBind.root
    }
}
