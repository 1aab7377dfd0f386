package app.continuation;

import java.util.ArrayList;
import java.util.List;

import app.tasks.Task;

/**
 * A library internal (Play services tasks) that R8 merged into VolumeUiHelper's companion; only the members it uses. No job of the app reaches it. Collects the results of the given tasks into a list.
 */
public class KnobTouchListener implements Task.Continuation {
    private final List<Task> tasks;

    public KnobTouchListener(List<Task> tasks) {
        this.tasks = tasks;
    }

    @Override
    public Task then(Task done) {
        List<Object> results = new ArrayList<>();
        for (Task task : tasks) {
            results.add(task.getResult());
        }
        Task result = new Task();
        result.setResult(results);
        return result;
    }
}
