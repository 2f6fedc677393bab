// Stand-in for the safe-parcel items of cast.h's list (Play services internals under a shortened
// name), in the plainest form: an object with no fields of its own; fields it does not know are
// skipped.
package com.google.android.gms.b.i;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class a_2 implements Parcelable {

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new a_2();
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /** An object header (id 0x4F45) of length 0. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(0x4F45);
    }
}
