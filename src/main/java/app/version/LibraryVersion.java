/*
 * Immutable pair of a library name and a version string, compared, hashed and printed by both
 * fields.
 */
package app.version;


/**
 * Data object describing a library version
 */
public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        this.libraryName = str;
        // A null version is rejected here with NullPointerException; the name is stored as given.
        if (str2 != null) {
            this.version = str2;
            return;
        }
        throw new NullPointerException("Null version");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with 1000003 by XOR and multiplication, then XORs in the version
        // hash, so objects equal in both fields get equal hashes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as LibraryVersion{libraryName=core, version=1.2}.
        StringBuilder q6 = new StringBuilder("LibraryVersion{libraryName=");
        q6.append(this.libraryName);
        q6.append(", version=");
        return q6.append(this.version).append("}").toString();
    }
}
