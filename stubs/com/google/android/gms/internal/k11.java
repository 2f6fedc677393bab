// Stand-in for Play services' IAttributionInfo interface (an internal under a shortened name).
package com.google.android.gms.internal;

import android.os.IInterface;

import java.util.List;

public interface k11 extends IInterface {
    String q1();

    List<o11> d1();
}
