/*
 * A placeholder fragment that inflates the base empty layout and loads nothing when lazy loading
 * fires; getInstance just returns a new instance.
 */
package com.pelmebex.base.ui.frag

import app.binding.EmptyFragmentBinding
import com.pelmebex.base.R
import com.pelmebex.base.base.BaseFragmentX

class EmptyFragment : BaseFragmentX<EmptyFragmentBinding>() {

    companion object {
        fun getInstance(): EmptyFragment = EmptyFragment()
    }

    override fun setLayoutId(): Int = R.layout.base_fragment_empty

    override fun onLazyLoad() {}
}
