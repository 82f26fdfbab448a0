/*
 * Runs a wrapped Runnable as a task whose time and TaskScope are held by BaseTask, and describes
 * itself by the runnable's class name, hash string, time and scope.
 */
package app.dispatch;

import app.http.TaskScope;

import util.ObjectUtils;

public final class DispatchTask extends BaseTask {
    public final Runnable runnable;

    public DispatchTask(Runnable runnable, long time, TaskScope taskScope) {
        super(time, taskScope);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // An exception from the runnable still propagates to the caller once the finally block has
        // run.
        try {
            this.runnable.run();
        } finally {
            this.scope.getClass();
        }
    }

    @Override
    public final String toString() {
        Runnable runnable = this.runnable;
        // This reads the runnable's class, so a null runnable would throw NullPointerException
        // here.
        return "Task[" + runnable.getClass().getSimpleName() + '@' + ObjectUtils.hashString(runnable) + ", " + this.time + ", " + this.scope + ']';
    }
}
