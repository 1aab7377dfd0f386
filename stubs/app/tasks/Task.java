package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A library internal (Play services tasks) that R8 merged into VolumeUiHelper's companion; only the members it uses. No job of the app reaches it.
 */
public class Task {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    /**
     * Returns the result even when incomplete or failed; the Play services one throws then.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * A second call overwrites here; the Play services one throws.
     */
    public void setResult(Object value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        flush();
    }

    public void setException(Exception e) {
        synchronized (this) {
            exception = e;
            complete = true;
        }
        flush();
    }

    /**
     * These three run the listener on any completion; Play services runs each only on success,
     * failure or cancellation.
     */
    public Task addOnSuccessListener(Executor executor, TaskListener listener) {
        return listen(executor, listener);
    }

    public Task addOnFailureListener(Executor executor, TaskListener listener) {
        return listen(executor, listener);
    }

    public Task addOnCanceledListener(Executor executor, TaskListener listener) {
        return listen(executor, listener);
    }

    /** A task completed by what the continuation makes of this one. */
    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        listen(executor, done -> {
            try {
                Task made = continuation.then(done);
                made.listen(Runnable::run, m -> {
                    if (m.isSuccessful()) {
                        next.setResult(m.getResult());
                    } else {
                        next.setException(m.getException());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    private Task listen(Executor executor, TaskListener listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    private void flush() {
        List<Runnable> calls;
        synchronized (this) {
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }

    /** Makes the next task from a completed one. */
    public interface Continuation {
        Task then(Task task) throws Exception;
    }
}
