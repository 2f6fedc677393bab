// Stand-in for the Runnable that Play services' success listener entry queues (an internal under
// a shortened name): hands the task's result to m's listener while it is still set.
package com.google.android.gms.e;

final class n<TResult> implements Runnable {

    private final m<TResult> a;
    private final e<TResult> b;

    n(m<TResult> entry, e<TResult> task) {
        this.a = entry;
        this.b = task;
    }

    @Override
    public final void run() {
        synchronized (a.b) {
            if (a.c != null) {
                a.c.a(b.b());
            }
        }
    }
}
