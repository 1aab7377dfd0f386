package app.text;

/**
 * A Kotlin standard-library string helper that R8 merged into the app's classes: the message of
 * coerceIn for an empty range.
 */
public final class ClassRef {
    private ClassRef() {
    }

    public static String concat(int value, String before, String after) {
        return before + value + after;
    }
}
