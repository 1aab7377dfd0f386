package z2;

/** Told the result of a connection attempt. */
public interface d_2 {
    void a(w2.b_2 result);
}
