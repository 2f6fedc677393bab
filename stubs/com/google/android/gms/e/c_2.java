// Stand-in for Play services' task success listener (an internal under a shortened name).
package com.google.android.gms.e;

public interface c_2<TResult> {
    void a(TResult result);
}
