/*
 * Wraps a Kotlin one-argument function as a LiveData Observer that passes each new value to the
 * function. Equality and hashing follow the wrapped function, so two wrappers around the same
 * function count as the same observer, for example when one is passed to removeObserver.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    public ObserverFunctionWrapper(int kind, Function1 consumerFunction) {
        this.kind = kind;
        // The null check runs at construction, so onChanged and hashCode never see a null
        // function.
        Intrinsics.checkNotNullParameter(consumerFunction, "function");
        this.function = consumerFunction;
    }

    public final boolean equals(Object obj) {
        // This compares against any object that is both an Observer and a FunctionAdapter, not
        // only this class. kind takes no part in equality.
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        // Hashes the function alone, which matches equals.
        return this.function.hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
