/*
 * Contract for a connectable client: listener registration, connect and disconnect, state queries,
 * feature and scope lists, and remote-service access with a callback or with scopes.
 */
package app.connection;

import java.util.Set;

import z2.h_2;

public interface ClientConnection {
    void addConnectionListener(z2.d_2 listener);

    void connect();

    void disconnect();

    w2.d_2[] getAvailableFeatures();

    void getRemoteService(u4.c_2 callback);

    void getRemoteServiceWithScopes(h_2 accessor, Set scopes);

    String getRemoteServiceName();

    int getMinApkVersion();

    Set getScopes();

    boolean isConnected();

    boolean isConnecting();

    boolean requiresSignIn();

    void setAttributionTag(String tag);
}
