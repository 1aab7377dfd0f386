package O3;

/** Handles an event delivered by app.task.DispatchRunnable. */
public interface c_2 {
    void a(z4.d_2 event);
}
