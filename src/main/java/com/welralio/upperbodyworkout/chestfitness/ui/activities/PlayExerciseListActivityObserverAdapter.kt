/*
 * Wraps a Kotlin function as a lifecycle Observer that forwards each onChanged value to that
 * function.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import androidx.lifecycle.Observer

internal class PlayExerciseListActivityObserverAdapter<T> constructor(
    private val function: Function1<T, Unit>
) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Two wrappers are equal only when both are Observers exposing the same function delegate.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (other is Observer<*>) {
            if (other is kotlin.jvm.internal.FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
        return false
    }

    /**
     * The hash follows the same delegate as equals, so equal wrappers also hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
       return function
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
