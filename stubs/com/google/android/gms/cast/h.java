// Stand-in for the Play services cast object that cast.r reads (an internal under a shortened
// name): it holds the list, the Bundle and the int read from the parcel.
package com.google.android.gms.cast;

import android.os.Bundle;

import java.util.List;

public final class h {

    final List<com.google.android.gms.b.i.a_2> a;
    final Bundle b;
    final int c;

    h(List<com.google.android.gms.b.i.a_2> list, Bundle bundle, int value) {
        this.a = list;
        this.b = bundle;
        this.c = value;
    }
}
