/*
 * Binder stub for the IAttributionInfo descriptor. onTransact first offers each call to zza, then
 * answers code 2 with the string from q1 and code 3 with the list from d1. It returns false for
 * any other code.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import java.util.List;

public abstract class l11 extends il0 implements k11 {
    public l11() {
        attachInterface(this, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (zza(code, data, reply, flags)) {
            return true;
        }
        if (code == 2) {
            String text = q1();
            reply.writeNoException();
            reply.writeString(text);
        } else if (code != 3) {
            return false;
        } else {
            List<o11> items = d1();
            reply.writeNoException();
            reply.writeList(items);
        }
        return true;
    }
}
