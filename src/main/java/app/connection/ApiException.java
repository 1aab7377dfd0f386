/*
 * An exception carrying a Status, which is passed unchanged to the p_2 superclass.
 */
package app.connection;

import com.google.android.gms.common.api.Status;

import s4.p_2;

public final class ApiException extends p_2 {
    public ApiException(Status status) {
        super(status);
    }
}
