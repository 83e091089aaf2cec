package app.function

import kotlin.jvm.internal.FunctionBase

/**
 * Function type that receives all of its arguments as a single vararg array.
 */
@SinceKotlin("1.3")
public interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    /**
     * Returns the arity of this function.
     */
    override val arity: Int


    /**
     * All arguments arrive in one array, so the call itself does not enforce arity.
     */
    public operator fun invoke(vararg args: Any?): R
}
