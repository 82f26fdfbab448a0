/*
 * Adapts a Kotlin one-argument function into an ActivityResultCallback so that an activity result
 * launcher hands its result straight to that function. The kind value picks a branch, and both
 * branches check the function for null and then pass the result object to it unchanged.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.functions.Function1;
import ps.ooredoo.danden.fragments.FragmentMore;

public final class CallbackFunctionWrapper implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult. Any value other than 0 takes the default branch.
     */
    public final int kind;
    public final Function1 function;

    public CallbackFunctionWrapper(int i, Function1 consumerFunction) {
        this.kind = i;
        this.function = consumerFunction;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Function1 consumerFunction = this.function;
        switch (i) {
            case 0:
                int i2 = FragmentMore.DEFAULT_VALUE;
                // The constructor does not check the function, so a null function fails here, when
                // the result arrives, rather than when the wrapper is built.
                Intrinsics.checkNotNullParameter(consumerFunction, "$tmp0");
                consumerFunction.invoke(obj);
                break;
            default:
                Intrinsics.checkNotNullParameter(consumerFunction, "$tmp0");
                consumerFunction.invoke(obj);
                break;
        }
    }
}
