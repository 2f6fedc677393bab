// Stand-in for Play services' completion listener entry (an internal under a shortened name): runs
// the listener on its executor once the task has completed.
package com.google.android.gms.e;

import java.util.concurrent.Executor;

final class i<TResult> implements o<TResult> {

    private final Executor executor;
    private final a_2<TResult> listener;

    public i(Executor executor, a_2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void a(final e<TResult> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(task);
            }
        });
    }
}
