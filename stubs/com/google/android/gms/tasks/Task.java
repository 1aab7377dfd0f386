// Stand-in for Google Play services tasks (com.google.android.gms.tasks.Task): the stand-in services
// (Remote Config here) finish their work at once, so a task is complete when it is handed out and a
// listener added to it runs at once.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Runs inline here; Play services posts listeners to the main thread.
        listener.onComplete(this);
        return this;
    }
}
