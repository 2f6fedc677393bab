// Stand-in for Play services' failure listener entry (an internal under a shortened name): runs
// the listener on its executor with the failure of a task that failed.
package com.google.android.gms.e;

import java.util.concurrent.Executor;

final class k<TResult> implements o<TResult> {

    private final Executor a;
    private final b_2 b;

    public k(Executor executor, b_2 listener) {
        this.a = executor;
        this.b = listener;
    }

    @Override
    public final void a(final e<TResult> task) {
        if (task.c() && !task.d()) {
            a.execute(new Runnable() {
                @Override
                public void run() {
                    b.a(task.a());
                }
            });
        }
    }
}
