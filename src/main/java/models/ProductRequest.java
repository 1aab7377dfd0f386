/*
 * Immutable pair of strings for one row; both fields are final, and the constructor checks neither
 * for null.
 */
package models;

/**
 * One row of the language list: the language code (the key the pick is saved under) and the name
 * the row shows.
 */
public final class ProductRequest {
    public final String key;
    public final String label;

    public ProductRequest(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
