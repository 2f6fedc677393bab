/*
 * Pairs a c_2 listener with its executor for one task. a ignores tasks that did not succeed and
 * checks under the lock that the listener is still set. It then runs an n on the executor outside
 * the lock.
 */
package com.google.android.gms.e;

import java.util.concurrent.Executor;

final class m<TResult> implements o<TResult> {

    private final Executor executor;

    c_2<? super TResult> listener;
    final Object lock = new Object();

    public m(Executor executor, c_2<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override // com.google.android.gms.e.o
    public final void a(e<TResult> task) {
        if (task.d()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new n(this, task));
        }
    }
}
