/*
 * Builds a parcel by hand in the length-prefixed field layout and checks what r's createFromParcel
 * reads from it. begin writes a field header and a zero placeholder length; end patches that
 * placeholder once the field's bytes are in. Every begin therefore needs a matching end with its
 * returned position. written nests a list, an unknown field, a bundle and an int inside one
 * object.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.b.i.a_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastParcelTest {

    private static final int OBJECT = 0x4F45;

    /** Starts a field whose length follows its header; returns where the length goes. */
    private static int begin(Parcel parcel, int id) {
        // With the upper 16 bits all set, the header says its length is in the next int; the lower
        // bits carry the field id.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int now = parcel.dataPosition();
        // start sits just past the placeholder, so the length int is at start - 4. For example, a
        // field written from 100 to 112 stores 12, and the position then returns to 112.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(now - start);
        parcel.setDataPosition(now);
    }

    private static Parcel written(int extraLength) {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, OBJECT);
        int list = begin(parcel, 2);
        parcel.writeTypedList(Arrays.asList(new a_2(), new a_2()));
        end(parcel, list);
        int unknown = begin(parcel, 9);
        parcel.writeString("skipped");
        end(parcel, unknown);
        int bundle = begin(parcel, 3);
        Bundle values = new Bundle();
        values.putString("name", "living room");
        parcel.writeBundle(values);
        end(parcel, bundle);
        // (4 << 16) | 4 is 0x00040004: size 4 in the upper half and id 4 in the lower. The 42 that
        // follows therefore needs no length word.
        parcel.writeInt((4 << 16) | 4);
        parcel.writeInt(42);
        end(parcel, object);
        if (extraLength != 0) {
            // Rewrites the object's length so that it runs extraLength bytes past the end of the
            // data.
            parcel.setDataPosition(object - 4);
            parcel.writeInt(parcel.dataSize() - object + extraLength);
        }
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void readsTheListBundleAndIntSkippingUnknownFields() {
        // Nothing is asserted about field 9; reaching the bundle and the int behind it shows that
        // it was stepped over by its length.
        h read = (h) new r().createFromParcel(written(0));
        assertEquals(2, read.a.size());
        assertEquals("living room", read.b.getString("name"));
        assertEquals(42, read.c);
    }

    @Test
    public void refusesAnObjectLongerThanItsParcel() {
        try {
            new r().createFromParcel(written(8));
            fail();
        } catch (SafeParcelReader.ParseException expected) {
        }
    }
}
