/*
 * A singleton facade whose getters read the active values straight from the FirebaseRemoteConfig
 * instance on every call; it keeps no state of its own. Until fetchTask's task completes, the
 * getters return defaults or values activated earlier.
 */
package app.config;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's access to Remote Config: its flags and numbers (ad switches, screens shown at start,
 * the music feature, click counts), read from FirebaseRemoteConfig.
 */
public final class RemoteConfigHolder {
    private static final RemoteConfigHolder INSTANCE = new RemoteConfigHolder();

    private RemoteConfigHolder() {
    }

    public static RemoteConfigHolder getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public long getNumber(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    /** Fetches the values and activates them; the task tells when that is done. */
    public Task<Boolean> fetchTask() {
        // The task's result is true only when newly fetched values were activated; it is false
        // when the values were already current.
        return FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }
}
