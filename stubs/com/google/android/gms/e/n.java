// Stand-in for the Runnable that Play services' success listener entry queues (an internal under
// a shortened name): hands the task's result to m's listener while it is still set.
package com.google.android.gms.e;

final class n<TResult> implements Runnable {

    private final m<TResult> entry;
    private final e<TResult> task;

    n(m<TResult> entry, e<TResult> task) {
        this.entry = entry;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (entry.lock) {
            if (entry.listener != null) {
                entry.listener.a(task.b());
            }
        }
    }
}
