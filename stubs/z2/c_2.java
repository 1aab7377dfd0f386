package z2;

/** Told when a connection fails. */
public interface c_2 {
    void p(w2.b_2 result);
}
