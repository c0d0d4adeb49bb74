package app.concurrent;

import java.util.concurrent.Executor;

// Runs each task right away on the calling thread.
final class DirectExecutor implements Executor {
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(final Runnable command) {
        // Runs on the caller's thread, so anything the task throws reaches the caller of execute.
        command.run();
    }

    private DirectExecutor() {
    }
}
