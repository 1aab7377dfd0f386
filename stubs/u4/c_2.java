package u4;

/** Told when a service client has fetched its remote service. */
public interface c_2 {
    void onRemoteService(Object service);
}
