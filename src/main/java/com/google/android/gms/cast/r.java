package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.wm;

import java.util.ArrayList;

public final class r implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = wm.a(parcel);
        ArrayList arrayList = null;
        Bundle bundle = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is held in the low 16 bits of the header
            int fieldId = 65535 & readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        wm.f(parcel, readInt);
                    } else {
                        intValue = wm.h(parcel, readInt);
                    }
                } else {
                    bundle = wm.q(parcel, readInt);
                }
            } else {
                arrayList = wm.c(parcel, readInt, com.google.android.gms.b.i.a_2.CREATOR);
            }
        }
        wm.e(parcel, end);
        return new h(arrayList, bundle, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new h[size];
    }
}
