// Stand-in for Google Play services' Status (com.google.android.gms.common.api.Status): the outcome
// of a call to a Google service, which a failed call's exception carries. No such service is
// reached here.
package com.google.android.gms.common.api;

public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
