/*
 * Builds a version description line. The constructor formats a fixed set of libraries once, and
 * describe appends whatever the registry holds at call time. Each entry is written as
 * name/version, with single spaces between entries.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Library version object. Provides and generates the text for the library version
 * information.
 */
public final class LibraryVersionList {

    public final String description;
    public final LibraryVersionRegistry registry;

    public LibraryVersionList(Set<LibraryVersion> set, LibraryVersionRegistry analyticsLogger) {
        this.description = formatLibraries(set);
        this.registry = analyticsLogger;
    }

    /**
     * Example: a set holding (core, 1.0) and (ads, 2.1) gives core/1.0 ads/2.1 in the set's
     * iteration order; an empty set gives an empty string with no stray space.
     */
    public static String formatLibraries(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        Set<?> libraries;
        LibraryVersionRegistry analyticsLogger = this.registry;
        // Wraps the registry's set while holding its lock; when it is empty, the fixed description
        // is returned unchanged, otherwise a space and the registry's formatted versions follow
        // it.
        synchronized ((HashSet) analyticsLogger.libraries) {
            libraries = Collections.unmodifiableSet((HashSet) analyticsLogger.libraries);
        }
        if (libraries.isEmpty()) {
            return this.description;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.description);
        sb.append(" ");
        sb.append(formatLibraries(analyticsLogger.getLibraryVersions()));
        return sb.toString();
    }
}
