package w2;

/** A connection attempt's result; r is its status code, 0 for success. */
public class b_2 {
    public final int r;

    public b_2(int statusCode) {
        this.r = statusCode;
    }
}
