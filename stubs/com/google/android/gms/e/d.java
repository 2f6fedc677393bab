// Stand-in for Play services' runtime execution exception (an internal under a shortened name):
// what a failed task's result getter throws, wrapping the failure.
package com.google.android.gms.e;

public final class d extends RuntimeException {
    public d(Throwable cause) {
        super(cause);
    }
}
