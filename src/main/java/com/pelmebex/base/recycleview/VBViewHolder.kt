package com.pelmebex.base.recycleview

import binding.RootBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述：封装ViewHolder
 */
class VBViewHolder<VB : RootBinding>(val vb: VB) : BaseViewHolder(vb.root)
