// Stand-in for a Play In-App Review library internal: its tagged logger.
package logging;

public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }
}
