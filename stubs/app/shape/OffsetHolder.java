package app.shape;

/**
 * A library internal (Material's shape drawable and its state) that R8 merged into
 * VolumeUiHelper.updateParentOffset; only the members it uses. No job of the app reaches it.
 */
public class OffsetHolder {
    public final State state = new State();

    public void refresh() {
    }

    public static class State {
        public Config config;
        public float parentOffset;
    }

    public static class Config {
        public boolean enabled;
    }
}
