// Stand-in for a Google Mobile Ads SDK internal (the SDK's log settings), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package settings;

import java.util.Set;

public interface LogSettings {
    boolean isVerboseEnabled();

    boolean isStackEnabled();

    Set getTags();

    int getLogLevel();
}
