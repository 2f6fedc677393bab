package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class r implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        Bundle bundle = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header
            int fieldId = 65535 & header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                }
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, header, com.google.android.gms.b.i.a_2.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new h(arrayList, bundle, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new h[size];
    }
}
