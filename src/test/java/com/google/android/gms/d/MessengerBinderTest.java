/*
 * Expects b_2.a to map null to null and to return a binder that attached itself under TOKEN
 * unchanged. Any other binder should come back as a c_2 whose a(Message) arrives as transaction 1.
 */
package com.google.android.gms.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessengerBinderTest {

    private static final String TOKEN = "com.google.android.gms.iid.IMessengerCompat";

    @Test
    public void localBinderIsItselfAndRemoteOneGetsTheMessageAsCallOne() {
        assertNull(b_2.a((IBinder) null));

        b_2 local = new b_2() {
            @Override
            public void a(Message message) {
            }
        };
        // Attaching under TOKEN is what lets the lookup find a local object, so no proxy is built.
        local.attachInterface(local, TOKEN);
        assertSame(local, b_2.a(local));

        int[] code = new int[1];
        Message[] received = new Message[1];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                data.enforceInterface(TOKEN);
                // The stub reads the Message only after a nonzero leading int, so the proxy must
                // write that flag first.
                if (data.readInt() != 0) {
                    received[0] = Message.CREATOR.createFromParcel(data);
                }
                return true;
            }
        };
        a_2 proxy = b_2.a(remote);
        assertTrue(proxy instanceof c_2);
        // obtain(null, 7, 1, 2) sets what 7, arg1 1 and arg2 2; checking what and arg2 on the
        // other side shows the fields crossed the parcel.
        proxy.a(Message.obtain(null, 7, 1, 2));
        assertEquals(1, code[0]);
        assertEquals(7, received[0].what);
        assertEquals(2, received[0].arg2);
    }
}
