package X;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * A library internal (a single-process data store) that R8 merged into ActionLambda (kind 2):
 * only the members that branch uses. No job of the app reaches it.
 */
public class F_2 {
    public static final Set<String> y = new HashSet<>();
    public static final Object z = new Object();
    public final Sink v = new Sink();
    public final File file;

    public F_2(File file) {
        this.file = file;
    }

    public File b() {
        return file;
    }

    /** Where the store's final state goes. */
    public static class Sink {
        public void d(Object message) {
        }
    }
}
