// Stand-in for Play services' task failure listener (an internal under a shortened name).
package com.google.android.gms.e;

public interface b_2 {
    void a(Exception exception);
}
