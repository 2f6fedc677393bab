// Stand-in for Play services' parcel writer helpers (an internal under a shortened name).
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class jl0 {

    /** Writes an optional Parcelable: a presence int, then the object. */
    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
