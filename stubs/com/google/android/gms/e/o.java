// Stand-in for Play services' queued task listener (an internal under a shortened name): told of
// the task once it has completed.
package com.google.android.gms.e;

interface o<TResult> {
    void a(e<TResult> task);
}
