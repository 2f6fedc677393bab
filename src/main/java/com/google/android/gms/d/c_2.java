/*
 * Proxy a_2 bound to the IMessengerCompat descriptor. a(Message) writes the message into a parcel
 * from a() via jl0, then passes it to c as transaction code 1.
 */
package com.google.android.gms.d;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;

import com.google.android.gms.internal.hl0;
import com.google.android.gms.internal.jl0;

public final class c_2 extends hl0 implements a_2 {
    c_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.iid.IMessengerCompat");
    }

    @Override // com.google.android.gms.d.a_2
    public final void a(Message message) {
        Parcel data = a();
        jl0.a(data, message);
        c(1, data);
    }
}
