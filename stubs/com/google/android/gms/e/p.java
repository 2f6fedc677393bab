// Stand-in for Play services' task listener queue (an internal under a shortened name): each
// listener added is taken out when a completed task is handed to it, so it runs once.
package com.google.android.gms.e;

import java.util.ArrayDeque;
import java.util.Queue;

final class p<TResult> {

    private final Object lock = new Object();
    private final Queue<o<TResult>> queue = new ArrayDeque<>();

    public final void a(o<TResult> listener) {
        synchronized (lock) {
            queue.add(listener);
        }
    }

    public final void a(e<TResult> task) {
        while (true) {
            o<TResult> listener;
            synchronized (lock) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.a(task);
        }
    }
}
