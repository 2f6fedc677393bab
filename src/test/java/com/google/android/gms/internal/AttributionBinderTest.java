/*
 * Sends transactions to an anonymous l11 stub, the way a remote caller would, and reads the
 * replies. Each call writes TOKEN first because the stub checks it. Codes 2 and 3 should answer
 * with q1's text and d1's list, and other codes should be refused. The descriptor query is
 * answered without a token.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttributionBinderTest {

    private static final String TOKEN = "com.google.android.gms.ads.internal.formats.client.IAttributionInfo";

    private final l11 binder = new l11() {
        @Override
        public String q1() {
            return "Ad";
        }

        @Override
        public List<o11> d1() {
            return Arrays.asList(new o11(), new o11());
        }
    };

    private Parcel call(int code, boolean[] handled) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(TOKEN);
        Parcel reply = Parcel.obtain();
        // transact returns onTransact's verdict, which is recorded so that the refused code can be
        // detected.
        handled[0] = binder.transact(code, data, reply, 0);
        // Rewinds the reply so that reading starts at its first written byte.
        reply.setDataPosition(0);
        return reply;
    }

    @Test
    public void answersTheTextAndTheListAndRefusesOtherCodes() throws Exception {
        boolean[] handled = new boolean[1];
        Parcel text = call(2, handled);
        assertTrue(handled[0]);
        // The stub writes a no-exception marker before the value, so it must be consumed before
        // readString.
        text.readException();
        assertEquals("Ad", text.readString());

        Parcel list = call(3, handled);
        list.readException();
        List<Object> items = new ArrayList<>();
        list.readList(items, o11.class.getClassLoader());
        assertEquals(2, items.size());
        assertTrue(items.get(0) instanceof o11);

        // Code 5 is not handled, so transact reports false.
        call(5, handled);
        assertFalse(handled[0]);
        assertEquals(TOKEN, binder.getInterfaceDescriptor());
        Parcel descriptor = Parcel.obtain();
        // INTERFACE_TRANSACTION is handled by Binder itself, which replies with the descriptor
        // even though the data parcel is empty.
        assertTrue(binder.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), descriptor, 0));
        descriptor.setDataPosition(0);
        assertEquals(TOKEN, descriptor.readString());
    }
}
