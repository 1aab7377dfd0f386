package storage;

/**
 * A library internal that R8 merged into DeferredTask (branch 7); only the members that branch uses. No job of the app reaches it.
 */
public interface Store {
    void saveAll(String store, java.util.List items);
}
