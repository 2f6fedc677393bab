// Stand-in for Play services' completion listener entry (an internal under a shortened name): runs
// the listener on its executor once the task has completed.
package com.google.android.gms.e;

import java.util.concurrent.Executor;

final class i<TResult> implements o<TResult> {

    private final Executor a;
    private final a_2<TResult> b;

    public i(Executor executor, a_2<TResult> listener) {
        this.a = executor;
        this.b = listener;
    }

    @Override
    public final void a(final e<TResult> task) {
        a.execute(new Runnable() {
            @Override
            public void run() {
                b.a(task);
            }
        });
    }
}
