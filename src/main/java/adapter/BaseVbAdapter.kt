/*
 * Passes layout id 0 to BaseQuickAdapter and builds each row's holder by reflection instead. It
 * walks the subclass's generic superclasses to find the ViewBinding type argument, calls that
 * class's static inflate(LayoutInflater, ViewGroup, boolean) with false for attaching, and wraps
 * the result in a VBViewHolder.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelmebex.base.recycleview.VBViewHolder
import java.lang.reflect.ParameterizedType

/**
 * BRVAH adapter whose rows are ViewBinding items: each row's binding class is the VB type argument
 * of the subclass, inflated through its static inflate(LayoutInflater, ViewGroup, boolean).
 */
abstract class BaseVbAdapter<T, VB : ViewBinding>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {

    /**
     * The lookup and reflective call run on every holder creation; a binding class without that
     * exact inflate signature makes getMethod throw NoSuchMethodException.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val inflate = bindingClass().getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        val binding = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return VBViewHolder(binding)
    }

    /** The first ViewBinding type argument found up the subclass chain. */
    private fun bindingClass(): Class<*> {
        // Example: for class A : BaseBindingAdapter<Item, RowBinding>, the first superclass is
        // parameterized with Item and RowBinding; Item is not a ViewBinding but RowBinding is, so
        // RowBinding is returned. The VB type variable of BaseVbAdapter itself is not a Class, so
        // it is skipped.
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach { arg ->
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) return arg
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as? Class<*>)?.genericSuperclass
            }
        }
        throw IllegalStateException("${javaClass.name} names no ViewBinding type argument")
    }
}
