// Stand-in for a Google Mobile Ads SDK internal (the SDK's log sink), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package logging;

public interface LogSink {
    void write(int level, boolean stack, boolean verbose, String message, Object a, Object b, Object c);
}
