/*
 * A single-method callback that receives a w2.b_2 result through onResult.
 */
package app.connection;

public interface ResultCallback {
    void onResult(w2.b_2 result);
}
