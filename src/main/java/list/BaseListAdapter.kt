/*
 * The quick-adapter base is given layout id 0, so rows never come from a layout resource. Instead,
 * onCreateDefViewHolder asks createBinding for a VB, and createBinding finds the subclass's
 * concrete VB class by walking the class hierarchy and calls that class's static inflate through
 * reflection. Subclasses may override createBinding to inflate directly.
 */
package list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelmebex.base.recycleview.VBViewHolder
import java.lang.reflect.ParameterizedType

/**
 * A list adapter whose rows are view bindings of type VB: each row inflates VB through the
 * binding's own static inflate(LayoutInflater, ViewGroup, boolean).
 */
abstract class BaseListAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, VBViewHolder<VB>>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        return VBViewHolder(createBinding(LayoutInflater.from(parent.context), parent))
    }

    @Suppress("UNCHECKED_CAST")
    open fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB {
        val bindingClass = bindingClass()
            ?: throw IllegalStateException("${javaClass.name} does not name its binding class")
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // attachToParent is false because the RecyclerView adds the row view itself.
        return inflate.invoke(null, inflater, parent, false) as VB
    }

    /** The class given for VB by the subclass. */
    private fun bindingClass(): Class<*>? {
        var type: Class<*>? = javaClass
        // Stops at the class whose direct generic superclass is BaseListAdapter<T, VB>; its type
        // argument 1 is VB.
        while (type != null && type != BaseListAdapter::class.java) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseListAdapter::class.java) {
                return superType.actualTypeArguments.getOrNull(1) as? Class<*>
            }
            type = type.superclass
        }
        return null
    }
}
