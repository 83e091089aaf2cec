/*
 * Holds only the nested BindingViewHolder, which carries a row's ViewBinding and a mutable timer
 * slot; the outer class has no members of its own.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.Timer

/**
 * Binding-row list adapter: each row's holder keeps the row's binding and the exposure timer that
 * com.pelmebex.event.data polls while the row stands still.
 */
abstract class BindingAdapter {

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
        /** The row's running exposure timer (a PositionTimer), if any. */
        var timer: Timer? = null
    }
}
