/*
 * A static alias for AnalyticsLogger.INSTANCE; the private constructor keeps the holder from being
 * instantiated.
 */
package app.logging;

import app.version.AnalyticsLogger;

/** Holds the app's logger. */
public final class LoggerHolder {
    public static final AnalyticsLogger logger = AnalyticsLogger.INSTANCE;

    private LoggerHolder() {
    }
}
