// Stand-in for Play services' preconditions (an internal under a shortened name).
package com.google.android.gms.common.internal;

public final class h0 {

    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void b(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
