package app.bitmap;

import java.security.MessageDigest;

import Q1.b_2;
import Q1.e_2;

/**
 * Keeps one digest and one e_2 state for the lifetime of the generator.
 */
public final class DigestKeyGenerator implements b_2 {
    public final e_2 state = new e_2();
    public final MessageDigest digest;

    public DigestKeyGenerator(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final e_2 b() {
        // Returns the same state instance on every call, so callers share it.
        return this.state;
    }
}
