package com.google.android.gms.e;

import java.util.concurrent.Executor;

final class m<TResult> implements o<TResult> {

    private final Executor a;

    c_2<? super TResult> c;
    final Object b = new Object();

    public m(Executor executor, c_2<? super TResult> listener) {
        this.a = executor;
        this.c = listener;
    }

    @Override // com.google.android.gms.e.o
    public final void a(e<TResult> task) {
        // Only successful tasks reach this listener; failed tasks are ignored here.
        if (task.d()) {
            // The listener is checked under the lock, but execution is queued outside it.
            synchronized (b) {
                if (c == null) {
                    return;
                }
            }
            a.execute(new n(this, task));
        }
    }
}
