package z2;

import java.util.Set;

/** A service client: on success it fetches the remote service for its scopes; p hears failures. */
public abstract class e_2 {
    public c_2 p;

    public abstract void i(h_2 accessor, Set scopes);

    public abstract Set t();
}
