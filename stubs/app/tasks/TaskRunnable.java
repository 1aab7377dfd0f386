package app.tasks;

import java.util.concurrent.Callable;

/**
 * A library internal (Play services tasks) that R8 merged into VolumeUiHelper's companion; only the members it uses. No job of the app reaches it. Runs a callable and completes the task with its outcome.
 */
public class TaskRunnable implements Runnable {
    private final Task task;
    private final Callable<?> callable;

    public TaskRunnable(Task task, Callable<?> callable, int kind, boolean flag) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
