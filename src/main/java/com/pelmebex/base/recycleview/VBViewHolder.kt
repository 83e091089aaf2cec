package com.pelmebex.base.recycleview

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述：封装ViewHolder
 */
class VBViewHolder<VB : ViewBinding>(val vb: VB) : BaseViewHolder(vb.root)
