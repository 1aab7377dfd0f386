/*
 * An unchecked exception that names a feature; its message is "Missing " plus
 * String.valueOf(feature), so a null feature reads "Missing null".
 */
package app.connection;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final w2.d_2 feature;

    public MissingFeatureException(w2.d_2 feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
