package app.util;

/**
 * A library internal (a buffer segment of okio's pool) that R8 merged into VolumeUiHelper's
 * companion; only the fields recycle and take use. No job of the app reaches it.
 */
public final class Segment {
    public Segment next;
    public Segment prev;
    public boolean shared;
    public int pos;
    public int limit;
}
