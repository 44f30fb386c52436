/*
 * Wraps a lambda as an Observer that passes each changed value to it. Equality and hash code
 * follow the wrapped lambda, so two adapters around the same function count as one observer.
 */
package com.zennerio.wallet.ui.swap

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SwapObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
