package app.tasks;

/**
 * A library internal (Play services tasks) that R8 merged into VolumeUiHelper's companion; only the members it uses. No job of the app reaches it. Completes its result task once all the given tasks have completed.
 */
public class AllTasksListener implements TaskListener {
    private final Task result;
    private int remaining;

    public AllTasksListener(int count, Task result) {
        this.remaining = count;
        this.result = result;
    }

    @Override
    public void onComplete(Task task) {
        boolean last;
        synchronized (this) {
            last = --remaining == 0;
        }
        if (last) {
            // Succeeds even when a task failed; Play services' whenAll would fail then.
            result.setResult(null);
        }
    }
}
