/*
 * A singleton coroutine dispatcher that hands each runnable to the scheduler of
 * DispatcherHolder.instance, always under DispatchConfig.blockingScope. dispatch and dispatchYield
 * differ only in the final flag they pass: false for a normal dispatch, true for a yield.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import app.http.TaskScope;

public final class TaskDispatcher extends CoroutineDispatcher {
    public static final TaskDispatcher instance = new TaskDispatcher();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        CopiedRBTRepository copiedRBTRepository = DispatcherHolder.instance;
        TaskScope taskScope = DispatchConfig.blockingScope;
        copiedRBTRepository.scheduler.dispatch(runnable, taskScope, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        CopiedRBTRepository copiedRBTRepository = DispatcherHolder.instance;
        TaskScope taskScope = DispatchConfig.blockingScope;
        copiedRBTRepository.scheduler.dispatch(runnable, taskScope, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        com.bumptech.glide.d_2.g(i);
        // A limit at or above DispatchConfig.poolSize restricts nothing, so this same dispatcher
        // is returned. Smaller limits get the superclass's limited view.
        if (i >= DispatchConfig.poolSize) {
            return this;
        }
        return super.limitedParallelism(i);
    }
}
