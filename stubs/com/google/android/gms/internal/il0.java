// Stand-in for Play services' binder stub base (an internal under a shortened name): a Binder that
// is its own IInterface. zza has the first say on each call: it answers the binder's system calls
// and otherwise takes the interface token from the request.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class il0 extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code > LAST_CALL_TRANSACTION) {
            try {
                return super.onTransact(code, data, reply, flags);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}
