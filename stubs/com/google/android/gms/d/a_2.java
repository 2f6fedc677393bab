// Stand-in for Play services' IMessengerCompat interface (an internal under a shortened name).
package com.google.android.gms.d;

import android.os.IInterface;
import android.os.Message;

public interface a_2 extends IInterface {
    void a(Message message);
}
