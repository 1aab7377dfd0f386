package app.tasks;

import java.util.concurrent.CountDownLatch;

/**
 * A library internal (Play services tasks) that R8 merged into VolumeUiHelper's companion; only the members it uses. No job of the app reaches it. Releases a waiting thread when the task completes.
 */
public class AwaitListener implements TaskListener {
    public final Object r = new CountDownLatch(1);

    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) r).countDown();
    }
}
