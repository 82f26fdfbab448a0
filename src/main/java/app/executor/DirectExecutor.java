package app.executor;

import java.util.concurrent.Executor;

// Runs every task right away on the calling thread.
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();
    @Override
    public final void execute(Runnable runnable) {
        // Exceptions thrown by the task propagate straight to the caller of execute.
        runnable.run();
    }
}
