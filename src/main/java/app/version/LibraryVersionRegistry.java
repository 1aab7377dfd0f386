/*
 * Holds the registered library versions in a set and hands out snapshots of it.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The library versions registered at run time, described by LibraryVersionList. */
public final class LibraryVersionRegistry {
    public final HashSet<LibraryVersion> libraries = new HashSet<>();

    public Set<LibraryVersion> getLibraryVersions() {
        // The copy is taken under the set's own lock and then wrapped read-only, so later
        // registrations never show up in a snapshot already returned; writers that also lock
        // libraries cannot interleave with the copy.
        synchronized (libraries) {
            return Collections.unmodifiableSet(new HashSet<>(libraries));
        }
    }
}
