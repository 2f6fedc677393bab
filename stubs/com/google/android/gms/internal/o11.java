// Stand-in for the items of IAttributionInfo's list (Play services internals under a shortened
// name), in the plainest form that Parcel.writeList writes.
package com.google.android.gms.internal;

import java.io.Serializable;

public final class o11 implements Serializable {
}
