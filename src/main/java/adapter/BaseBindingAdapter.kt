package adapter

import androidx.viewbinding.ViewBinding

/**
 * BRVAH adapter over data-binding rows; the row binding is the VB type argument of the subclass.
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(data: MutableList<T>? = null) :
    BaseVbAdapter<T, VB>(data)
