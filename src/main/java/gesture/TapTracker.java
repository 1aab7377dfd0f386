/*
 * Keeps tap state in public fields for its driver; onTap does nothing unless a subclass overrides
 * it.
 */
package gesture;

/**
 * A double-tap helper that ActionTouchListener (kind 2 and up) drives: the time of the last tap,
 * whether a tap sequence is running, and what a tap does. Nothing in the app constructs it.
 */
public class TapTracker {
    public long lastTapTime;
    public boolean active;

    public void onTap() {
    }
}
