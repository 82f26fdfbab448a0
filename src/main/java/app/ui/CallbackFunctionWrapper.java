package app.ui;

import kotlin.jvm.internal.Intrinsics;

import app.lambdas.ConsumerFunction;
import app.misc.ActivityResultHandler;
import ps.ooredoo.danden.fragments.FragmentMore;
import ps.ooredoo.danden.fragments.FragmentPlayer;

/**
 * Passes an activity result unchanged to the wrapped function.
 */
public final class CallbackFunctionWrapper implements ActivityResultHandler {
    public final int kind;
    public final ConsumerFunction function;

    public CallbackFunctionWrapper(int i, ConsumerFunction consumerFunction) {
        this.kind = i;
        this.function = consumerFunction;
    }

    @Override // app.misc.ActivityResultHandler
    public final void onResult(Object obj) {
        int i = this.kind;
        ConsumerFunction consumerFunction = this.function;
        // Both branches forward obj the same way, so the value of kind does not change what
        // happens here.
        switch (i) {
            case 0:
                int i2 = FragmentMore.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(consumerFunction, "$tmp0");
                consumerFunction.invoke(obj);
                break;
            default:
                int i3 = FragmentPlayer.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(consumerFunction, "$tmp0");
                consumerFunction.invoke(obj);
                break;
        }
    }
}
