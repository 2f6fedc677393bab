/*
 * Converts an IBinder into an a_2. Null yields null, and a same-process object registered under
 * the IMessengerCompat descriptor is returned as is. Anything else is wrapped in a c_2 proxy.
 */
package com.google.android.gms.d;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.il0;

public abstract class b_2 extends il0 implements a_2 {
    public static a_2 a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.iid.IMessengerCompat");
        if (queryLocalInterface instanceof a_2) {
            return (a_2) queryLocalInterface;
        }
        return new c_2(iBinder);
    }
}
