// Stand-in for Play services' task completion listener (an internal under a shortened name).
package com.google.android.gms.e;

public interface a_2<TResult> {
    void a(e<TResult> task);
}
