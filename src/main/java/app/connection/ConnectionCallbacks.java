/*
 * Callbacks for a connection that succeeds or is suspended with an integer reason.
 */
package app.connection;

public interface ConnectionCallbacks {
    void onConnectionSuspended(int reason);

    void onConnected();
}
