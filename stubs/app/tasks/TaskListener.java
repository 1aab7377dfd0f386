package app.tasks;

/**
 * A library internal (Play services tasks) that R8 merged into VolumeUiHelper's companion; only the members it uses. No job of the app reaches it.
 */
public interface TaskListener {
    void onComplete(Task task);
}
