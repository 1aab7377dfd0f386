/*
 * A poolable holder for a MessageDigest, for Glide's FactoryPools; getVerifier returns the
 * StateVerifier created with each instance, which the pool uses to track its recycled state.
 */
package app.bitmap;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class DigestKeyGenerator implements FactoryPools.Poolable {
    public final StateVerifier state = StateVerifier.newInstance();
    public final MessageDigest digest;

    public DigestKeyGenerator(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.state;
    }
}
