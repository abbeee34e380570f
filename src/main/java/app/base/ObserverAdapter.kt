/*
 * Lets a plain Kotlin function act as a LiveData Observer of any value, with kind naming the
 * function type it is cast to before it is called or compared. onChanged forwards each emitted
 * value, null included, to that function. equals and hashCode both go through getFunctionDelegate,
 * which returns the wrapped function itself. Two adapters around equal functions therefore compare
 * equal whatever their kinds, and an observer map or set treats them as one entry. A function that
 * does not match its kind fails with ClassCastException on the first call to any of these methods.
 */
package app.base

import androidx.lifecycle.Observer
import home.Callback1
import home.Callback2
import home.Callback3
import home.Callback4
import home.Callback5
import home.Callback6
import home.ChangeFunction
import home.ObserverCallback
import kotlin.jvm.internal.FunctionAdapter
import lambdas.ValueFunction
import lambdas.ValueFunctionTwo

// Wraps a function as a LiveData observer; kind selects the function's concrete type.
class ObserverAdapter(val function: Function1<*, *>, val kind: Int) : Observer<Any?>, FunctionAdapter {
    /**
     * Kinds 0 and 4–7 share ObserverCallback, and 9, 11, 13 and 15 share Callback1. Any kind above 15 or below 0
     * maps to Callback6. A function of the wrong type throws ClassCastException here.
     */
    override fun getFunctionDelegate() : Function<*> = when(kind){
        // Each branch returns the same reference it was given; the cast only checks its type.
        0 -> function as ObserverCallback
        1 -> function as ValueFunction
        2 -> function as ValueFunctionTwo
        3 -> function as ChangeFunction
        4 -> function as ObserverCallback
        5 -> function as ObserverCallback
        6 -> function as ObserverCallback
        7 -> function as ObserverCallback
        8 -> function as Callback2
        9 -> function as Callback1
        10 -> function as Callback3
        11 -> function as Callback1
        12 -> function as Callback4
        13 -> function as Callback1
        14 -> function as Callback5
        15 -> function as Callback1
        else -> function as Callback6
    }
    /**
     * The branch chosen here must match getFunctionDelegate's table, since both cast by the same
     * kind; with kind 8, for example, the function must be a Callback2 in both.
     */
    override fun onChanged(t: Any?) {
        when(kind){
            // The value is passed through unchanged; a null emission reaches the function as null.
            0 -> (function as ObserverCallback).invoke(t)
            1 -> (function as ValueFunction).invoke(t)
            2 -> (function as ValueFunctionTwo).invoke(t)
            3 -> (function as ChangeFunction).invoke(t)
            4 -> (function as ObserverCallback).invoke(t)
            5 -> (function as ObserverCallback).invoke(t)
            6 -> (function as ObserverCallback).invoke(t)
            7 -> (function as ObserverCallback).invoke(t)
            8 -> (function as Callback2).invoke(t)
            9 -> (function as Callback1).invoke(t)
            10 -> (function as Callback3).invoke(t)
            11 -> (function as Callback1).invoke(t)
            12 -> (function as Callback4).invoke(t)
            13 -> (function as Callback1).invoke(t)
            14 -> (function as Callback5).invoke(t)
            15 -> (function as Callback1).invoke(t)
            else -> (function as Callback6).invoke(t)
        }
    }
    /**
     * Every branch runs the same test, so kind never changes the outcome: the other object must be
     * both an Observer and a FunctionAdapter, and the two delegates are compared with the wrapped
     * function's own equals.
     */
    override fun equals(other: Any?): Boolean {
        return when(kind){
            // Two adapters around one function instance are equal even with different kinds, as
            // long as each kind's cast succeeds.
            0 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            6 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            7 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            8 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            9 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            10 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            11 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            12 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            13 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            14 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            15 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals, so equal adapters land in the
     * same hash bucket.
     */
    override fun hashCode(): Int {
        return when(kind){
            // An adapter whose kind does not fit its function throws here too, because the hash
            // first casts through getFunctionDelegate.
            0 -> getFunctionDelegate().hashCode()
            1 -> getFunctionDelegate().hashCode()
            2 -> getFunctionDelegate().hashCode()
            3 -> getFunctionDelegate().hashCode()
            4 -> getFunctionDelegate().hashCode()
            5 -> getFunctionDelegate().hashCode()
            6 -> getFunctionDelegate().hashCode()
            7 -> getFunctionDelegate().hashCode()
            8 -> getFunctionDelegate().hashCode()
            9 -> getFunctionDelegate().hashCode()
            10 -> getFunctionDelegate().hashCode()
            11 -> getFunctionDelegate().hashCode()
            12 -> getFunctionDelegate().hashCode()
            13 -> getFunctionDelegate().hashCode()
            14 -> getFunctionDelegate().hashCode()
            15 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }
}
