package app.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.core.FunctionBase;
import app.functions.FunctionAdapter;
import app.lambdas.ConsumerFunction;

/**
 * Adapts a ConsumerFunction to a LiveData Observer. Equality and hash follow the wrapped function,
 * so two wrappers around the same function count as the same observer.
 */
public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final ConsumerFunction function;

    public ObserverFunctionWrapper(int kind, ConsumerFunction consumerFunction) {
        this.kind = kind;
        Intrinsics.checkNotNullParameter(consumerFunction, "function");
        this.function = consumerFunction;
    }

    public final boolean equals(Object obj) {
        // Matches any Observer that is also a FunctionAdapter whose delegate equals this function.
        // kind takes no part in the comparison.
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? com.google.android.material.datepicker.c_2.d(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override // app.functions.FunctionAdapter
    public final FunctionBase getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
