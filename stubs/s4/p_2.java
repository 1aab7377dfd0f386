package s4;

import com.google.android.gms.common.api.Status;

/** A failed call to a Google service, carrying the service's status. */
public class p_2 extends Exception {
    public final Status status;

    public p_2(Status status) {
        super(String.valueOf(status));
        this.status = status;
    }
}
