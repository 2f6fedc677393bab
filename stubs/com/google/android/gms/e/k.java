// Stand-in for Play services' failure listener entry (an internal under a shortened name): runs
// the listener on its executor with the failure of a task that failed.
package com.google.android.gms.e;

import java.util.concurrent.Executor;

final class k<TResult> implements o<TResult> {

    private final Executor executor;
    private final b_2 listener;

    public k(Executor executor, b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void a(final e<TResult> task) {
        if (task.c() && !task.d()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.a(task.a());
                }
            });
        }
    }
}
