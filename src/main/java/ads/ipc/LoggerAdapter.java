/*
 * Holds a log level and two boolean switches next to a target, which the chosen constructor makes
 * either a LogSink or a set of tags. The getters serve the LogSettings interface. The log methods
 * forward to the sink with the stored level and switches.
 */
package ads.ipc;

import java.util.HashSet;
import java.util.Set;
import logging.LogSink;
import settings.LogSettings;

public final class LoggerAdapter implements LogSettings {
    public final Object target;
    public final boolean stackEnabled;
    public final int logLevel;
    public final boolean verboseEnabled;

    public LoggerAdapter(LogSink logger, int logLevel, boolean stackEnabled, boolean verboseEnabled) {
        this.target = logger;
        this.logLevel = logLevel;
        this.stackEnabled = stackEnabled;
        this.verboseEnabled = verboseEnabled;
    }

    /**
     * Built this way, target is a HashSet, so getTags and the plain getters work, but the log
     * methods would fail their LogSink cast with ClassCastException.
     */
    public LoggerAdapter(HashSet tags, boolean enableLogging, int logLevel, boolean verboseEnabled) {
        this.target = tags;
        this.stackEnabled = enableLogging;
        this.logLevel = logLevel;
        this.verboseEnabled = verboseEnabled;
    }

    @Override
    public boolean isVerboseEnabled() {
        return verboseEnabled;
    }

    @Override
    public boolean isStackEnabled() {
        return stackEnabled;
    }

    @Override
    public Set getTags() {
        return (HashSet) target;
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    /**
     * Each log method passes the three stored settings first, then the message and up to three
     * values. Unused value slots are padded with null.
     */
    public void logWithValue(Object o, String s) {
        ((LogSink) target).write(logLevel, stackEnabled, verboseEnabled, s, o, null, null);
    }

    public void logWithTwoValues(Object o, Object o2, String s) {
        ((LogSink) target).write(logLevel, stackEnabled, verboseEnabled, s, o, o2, null);
    }

    public void logMessageOnly(String s) {
        ((LogSink) target).write(logLevel, stackEnabled, verboseEnabled, s, null, null, null);
    }

    public void logWithThreeValues(String s, Object o, Object o2, Object o3) {
        ((LogSink) target).write(logLevel, stackEnabled, verboseEnabled, s, o, o2, o3);
    }
}
