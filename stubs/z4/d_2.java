package z4;

/** An event with its payload. */
public class d_2 {
    public final Object payload;

    public d_2(Object payload) {
        this.payload = payload;
    }
}
